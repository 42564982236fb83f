package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import java.util.Random;

/**
 * A Thread whose constructor builds the Handler. Messages are therefore handled on the thread that
 * creates this object, not inside this thread's own run.
 */
class GameThread extends Thread{

    /**
     * The handler casts this to MainActivity on almost every message, so it must hold a
     * MainActivity before the first message arrives.
     */
    Context mContext;

    ///new game,
    final int m_finalnAnimationDelayTime = 10;

    final int m_finalfTimeWaringTime = 10;
    final float m_finalfStartEumpyoYRatio = 0.6f;

    int mnDuckNum = 1;

    final int m_fnGameMaxCountInTotovilGame = 2;
    final int m_fnTimeMaxCountInTotovilGame = 1;
    boolean m_bGameCorrectAnswer = false;
    int m_nGameCurrentCountInTotovilGame = 0;
    int m_nTimeCurrentCountInTotovilGame = 0;

    final float m_ffRatioAdjust = 0.9f;

    final int fmnEumypoBackRectGap = 20;
    /**
     * These must match the 13 white and 9 black keys that the touch handler's loops scan with
     * hard-coded bounds.
     */
    final int fmnWhiteGunbanMax = 13;
    final int fmnBlackGunbanMax = 9;

    ///end new game,

    int nMonkeySizeWidth = 254;
    int nMonkeySizeHeight = 264;
    int nAirplaneSizeWidth = 450;
    int nAirplaneSizeHeight = 320;

    final int nFuitAndWordSizeWidth = 340;
    final int nFruitAndWordSizeHeight = 200;

    int nScoreBoardSizeWidth = 80;
    int nScoreBoardSizeHeight = 80;

    int nPressFruitSizeWidth = 115;
    int nPressFruitSizeHeight = 120;

    final int nNumberSizeWidth =60;
    final int nNumberSizeHeight =60;

    final int nBadSelImagMax = 35;

    int nHeightFromEarch = 480;

    final int nMarginFormLeft = 20;
    final int nMarginFromTop = 0;
    final int nMarginFromTop2 = 200;

    int nMarginFormEarthForBoard = 120;
    int nMarginFromLeftForBoard = 20;
    int nSkipGapForBoard = 20;

    int nMarginFormEarthForPressFruit = 135;
    final int nScoreBoardCount = 10;

    final int nPressFruitCount = 10;
    int nSkipGapForPressFruit = 33;
    final int nGameMax = 10;

    final int nOriginalWidth = 2560;
    final int nOriginalHeight = 1390;

    final int mf_nStartGap = 110;

    int nGameFinished = 0;
    int nGameFinishedOnceDraw = 0;
    int nGameCount = 0;
    /**
     * Sized by nGameMax, so it holds 10 results, one per game.
     */
    int[] nGameResultArray = new int[nGameMax]; // 공던지는결과

    String[] asFruitName = new String[nGameMax];

    int nFruitLaunchEnable = 1;

    Paint paintMain = new Paint(Paint.ANTI_ALIAS_FLAG);

    boolean canRun = true;  // thread 종료제어용
    public boolean canRun2 = true; // LockCanvas에서 예외발생하면 대기하기위한용
    public boolean canRun3 = true;
    public boolean mFollowSound = true;
    Random mRandom = new Random();

    int nMonkeyPosX = 0;
    int nMonkeyPosY = 0;
    int nMonkeyState = 0; //0 - normal , 1- fear

    int nAirplanePosX = 0;
    int nAirplanePosY = 0;
    int nAirplaneState = 0;

    int nFruitAndWordPosX = 0;
    int nFruitAndWordPosY = 0;
    int nFruitAndWordState = 0;

    int nScoreBoardPosX = 0;
    int nScoreBoardPosY = 0;
    int nScoreBoardState = 0;

    int nPressFruitPosY = 0;
    /**
     * Both arrays have nPressFruitCount (10) slots; index them only from 0 to 9.
     */
    int[] nPressFruitArrayPosX = new int[nPressFruitCount];
    int[] nPressFruitArrayPosY = new int[nPressFruitCount];

    int nResultGame = -1; //-1:종료안됨, 0:실패,1:성공

    int nMonkeyGoodBadSelCount = 0; // 애니메이션 진행카운트용, 0 : 기본상태, monkey  kind 0,1,2,3

    boolean isWait = false;
    int nSountEnable = 1; //소리출력제어 0: 금지, 1: 허용

    int nIsStartProcessing = 0;
    int nTextSizeTemp = 80;

    boolean mbMusicPlay = true; // player play 시 정지 했다가 다시 플레이 시키기 위해서,

    boolean mbMusicInstrument = false; // 악기 소리 체크

    public int mnFunction = 6; // 체크는 0 부터 나오고 여기는 1 부터 갯수가 나온다. / 9 이면 0~ 8

    GameEumpyoDataClass mnGameEumpyoDataClass[];
    public int mn_SelectNumInSheet = 0;

    int mnMoveDrawStart = 0;
    int mnRepresentiveWidth = 0;
    int mnRepresentiveHeight = 0;
    int mnRepresentiveWidthCenterPosX = 0;
    int mnRepresentiveWidthCenterPosY = 0;
    int mnGiyukWidth = 0;
    int mnGiyukHeight = 0;
    int mnGiyukWidthCenterPosX = 0;
    int mnGiyukWidthCenterPosY = 0;
    int mnAnswerWidth = 0;
    int mnAnswerHeight = 0;
    int mnAnswerWidthCenterPosX = 0;
    int mnAnswerWidthCenterPosY = 0;
    int mnAnswerMovingWidth = 0;
    int mnAnswerMovingHeight = 0;
    int mnAnswerMovingWidthCenterPosX = 0;
    int mnAnswerMovingWidthCenterPosY = 0;

    int mnAni02_01_01_Width = 0;
    int mnAni02_01_01_Height = 0;
    int mnAni02_01_01_WidthCenterPosX = 0;
    int mnAni02_01_01_WidthCenterPosY = 0;
    int mnAni02_01_01_WidthCenterPosYMain = 0;

    int mnAni02_01_01_Width_00 = 0;
    int mnAni02_01_01_Height_00 = 0;
    int mnAni02_01_01_WidthCenterPosX_00 = 0;
    int mnAni02_01_01_WidthCenterPosY_00 = 0;

    int mnAni04_10_01_Width = 0;
    int mnAni04_10_01_Height = 0;
    int mnAni04_10_01_WidthCenterPosX = 0;
    int mnAni04_10_01_WidthCenterPosY = 0;

    int mnNieunWidth = 0;
    int mnNieunHeight = 0;
    int mnNieunWidthCenterPosX = 0;
    int mnNieunWidthCenterPosY = 0;

    int mnPianoWhiteStartPosX[];
    int mnPianoWhiteStartPosY[];
    int mnPianoWhiteEndPosX[];
    int mnPianoWhiteEndPosY[];
    int mnPianoBlackStartPosX[];
    int mnPianoBlackStartPosY[];
    int mnPianoBlackEndPosX[];
    int mnPianoBlackEndPosY[];

    int mnWaterWidth = 0;

    int mnRIDSound02_01;
    int mnRIDSound02_02;

    public GameThread(Context context)
    {
        // initial values of the members kept with the rest of the class
        mnDigeutWidth = 0;
        mnDigeutHeight = 0;
        mnDigeutWidthCenterPosX = 0;
        mnDigeutWidthCenterPosY = 0;

        // A ratio of 1 means no scaling until real ratios are computed.
        mfTotRatioWidth = 1f;
        mfTotRatioHeight = 1f;

        mfTotRatioWidthSongList = -1f;
        mfTotRatioHeightSongList = 1f;

        mfTotRatioWidth2 = 1f;
        mfTotRatioHeight2 = 1f;

        mnCharMoveGap = 25;
        mnCharMovePosX = 0;
        mnCharMovePosY = 0;
        mnDrawCharCount = 0;

        mnWordBagWidth = 0;
        mnWordBagHeight = 0;
        mnWordHiBagWidth = 0;
        mnWordHiBagHeight = 0;
        mnWordBagImageWidth = 0;
        mnWordBagImageHeight = 0;

        mnWordBagCenterPosX = 0;
        mnWordBagCenterPosY = 0;
        mnWordHiBagCenterPosX = 0;
        mnWordHiBagCenterPosY = 0;
        mnWordBagImageCenterPosX = 0;
        mnWordBagImageCenterPosY = 0;
        mnBeweenWordBagAndImageCenterPoxX1 = 0;
        mnBeweenWordBagAndImageCenterPoxY1 = 0;
        mnBeweenWordBagAndImageCenterPoxX2 = 0;
        mnBeweenWordBagAndImageCenterPoxY2 = 0;

        mnWordNabiWidth = 0;
        mnWordNabiHeight = 0;
        mnWordHiNabiWidth = 0;
        mnWordHiNabiHeight = 0;
        mnWordNabiImageWidth = 0;
        mnWordNabiImageHeight = 0;

        mnWordNabiCenterPosX = 0;
        mnWordNabiCenterPosY = 0;
        mnWordHiNabiCenterPosX = 0;
        mnWordHiNabiCenterPosY = 0;
        mnWordNabiImageCenterPosX = 0;
        mnWordNabiImageCenterPosY = 0;
        mnBeweenWordNabiAndImageCenterPoxX1 = 0;
        mnBeweenWordNabiAndImageCenterPoxY1 = 0;
        mnBeweenWordNabiAndImageCenterPoxX2 = 0;
        mnBeweenWordNabiAndImageCenterPoxY2 = 0;

        mnBlackGunbanWidth = 0;
        mnBlackGunbanHeight = 0;
        mnBlackGunbanCenterPosX = 0;
        mnBlackGunbanCenterPosY = 0;
        mnBlackGunbanHiWidth = 0;
        mnBlackGunbanHiHeight = 0;
        mnBlackGunbanHiCenterPosX = 0;
        mnBlackGunbanHiCenterPosY = 0;

        mnWaterHeight = 0;
        mnWaterCenterPosX = 0;
        mnWaterCenterPosY = 0;

        mnPianoImageWidth = 0;
        mnPianoImageHeight = 0;
        mnPianoImageCenterPosX = 0;
        mnPianoImageCenterPosY = 0;

        mnBigPianoImageWidth = 0;
        mnBigPianoImageHeight = 0;
        mnBigPianoImageCenterPosX = 0;
        mnBigPianoImageCenterPosY = 0;

        mnTempoWidth = 0;
        mnTempoHeight = 0;
        mnTempoCenterPosX = 0;
        mnTempoCenterPosY = 0;

        mnRabbitWidth = 0;
        mnRabbitHeight = 0;
        mnRabbitCenterPosX = 0;
        mnRabbitCenterPosY = 0;

        mnPreviewPlayWidth = 0;
        mnPreviewPlayHeight = 0;
        mnPreviewPlayCenterPosX = 0;
        mnPreviewPlayCenterPosY = 0;
        mnPreviewPlayPosX = 0;
        mnPreviewPlayPosY = 0;
        mnRabbitPlayPosX = 0;
        mnRabbitPlayPosY = 0;
        mnInstrumentPosX = 0;
        mnInstrumentPosY = 0;

        mnPressType = -1; // 0 : 흰색 ,1 : 검은색
        mnPressNum = -1; // 흰색  0~   12 , 검은색 0~8

        mnHiPressCount = 0;
        mnMusicLoadCount = 0; // 악보 악보 읽기 횟수
        mnPlayNumCount = 0;

        mnRegionX = 0;
        mnRegionY = 0;
        mnRegionEndX = 0;
        mnRegionEndY = 0;

        mnWordSelect = 0; // 글자 중단위 선택
        mnWordWriteCount = 0; // 글자 쓰기 횟수.
        mnAniSpeed = 3;
        mnPressReamin = -1; // press text remain  count

        mbDecreaseVolStart = false;
        // The countdown starts at the maximum, so a fade begins from its full 30 steps.
        mnbDecreaseVolCount = 30;
        mnMaxDecreaseVol = 30;

        mnLylicsNum = -1; // 가사 코드값

        mThemeMode = 4;
        mTheme1MaxNum = 28;
        mTheme2MaxNum = 28;
        mTheme3MaxNum = 28;
        mTheme4MaxNum = 28;

        mTheme1AniCount = 1;
        mTheme2AniCount = 5;
        mTheme3AniCount = 1;
        mTheme4AniCount = 5;

        mnThemeTitle_Width = 0;
        mnThemeTitle_Height = 0;
        mnThemeTitle_WidthCenterPosX = 0;
        mnThemeTitle_WidthCenterPosY = 0;
        mnTriUp_Width = 0;
        mnTriUp_Height = 0;
        mnTriUp_WidthCenterPosX = 0;
        mnTriUp_WidthCenterPosY = 0;
        mnTriUpHi_Width = 0;
        mnTriUpHi_Height = 0;
        mnTriUpHi_WidthCenterPosX = 0;
        mnTriUpHi_WidthCenterPosY = 0;

        mnTriDown_Width = 0;
        mnTriDown_Height = 0;
        mnTriDown_WidthCenterPosX = 0;
        mnTriDown_WidthCenterPosY = 0;
        mnTriDownHi_Width = 0;
        mnTriDownHi_Height = 0;
        mnTriDownHi_WidthCenterPosX = 0;
        mnTriDownHi_WidthCenterPosY = 0;

        mnPlusBtn_Width = 0;
        mnPlusBtn_Height = 0;
        mnPlusBtn_WidthCenterPosX = 0;
        mnPlusBtn_WidthCenterPosY = 0;
        mnMinusBtn_Width = 0;
        mnMinusBtn_Height = 0;
        mnMinusBtn_WidthCenterPosX = 0;
        mnMinusBtn_WidthCenterPosY = 0;

        mbGameCorrect = false;

        nTotalImageMaxSize = 5;

        mnTempo = 10;
        mnTempo2 = 9;
        // Tempo starts at 10, two steps inside each end of the 8..12 range.
        f_tempo_min = 8;
        f_tempo_max = 12;

        mnVolumeControl = 0;
        // Volume starts at 0, the top of the -10..0 range.
        f_vol_min = -10;
        f_vol_max = 0;

        mnButtonPressed = 0; // 오래누를 때 텀을 주어서 체크 하기 위해서,
        mnBreakPianoWidth = 0;
        mnBreakPianoHeight = 0;
        mnBreakPianoCenterPosX = 0;
        mnBreakPianoCenterPosY = 0;

        mnRecordingPlayingMode = 0; // 1 : recording 2: playing
        mnTempRanDomSelect = 0;
        mnTempRandomValue01 = 0;
        mnTempRandomValue02 = 0;
        mnDuckMode = 0;

        mnPreviousView = 0;
        mnLoadingMusicNum = 0;

        mfnImageButtonSize = 64;
        mnTotalImageButtonCount = 2;

        mnSelectionNum = 0;
        mnCharImageNum = 0;

        mnTutoringCount = 0;// 튜토링 카운트 체크
        mnTutoringAnswer = 0;
        mnTutoringType = 0;

        mnTutoringModeState = 0;// 튜토링모드 체크
        mnSelectionModeStateNum = 0;

        mfnImageButtonStateModeSize = 5;
        mnMoveDrawStartModeState = 0;

        mnGameCorrectInCorrectAnswerEnd = 0;

        m_nCurrentGamePos = -1;

        m_nGameStartOrNot = 0;
        m_nMP3PlayStateInTotovil = 0; // 토토빌에서 답해주기 위한 상태값

        mnLanuageTypeSetting = 0;
        m_bTutoringQuestion = false;

        mnFingerStartType = 0;

        mnSongListSelectedNum = 0;
        m_fFontRatio = 1f;
        m_finalWidth = 2125;
        m_nfinalHeight = 1195;

        m_finalnMenuSize = 4;
        m_nfinalBeeIconHeightUnitSize = 7;

        m_nTotalBeeHouseSize = 9;
        m_nTotalBeeRowSize = 4;
        m_nTotalBeeColumnSize = 7;
        m_nTotalBeeLastColumnSize = 8;

        m_nDivisionYPos01 = 0;
        m_nDivisionYPos02 = 0;
        m_nDivisionYPos03 = 0;
        m_nDivisionYPos04 = 0;
        m_nDivisionUnit = 0;

        m_nCountValueTemp = 0;
        m_nCountValueTemp2 = 0;
        m_nCountValueTemp3 = 0;
        m_nCountValueWarning01 = 0;

        // Every timer starts as null, so anything that cancels or reuses one must check for null
        // first.
        mtimerTurtoring = null;
        mnPlayTimerTurtoring = 0;

        mtimer = null;
        mnPlayTimer = 0;

        mtimer3 = null;
        mnPlayTimer3 = 0;

        mtimer2 = null;
        mnPlayTimer2 = 0;

        mtimerTotovil = null;
        mnPlayTimerTotovil = 0;

        mAniDrawImageCount = 0;

        m_nEffectSoundButtonNormal = 0;

        m_nEffectSelSection = 0;

        m_nInstrumentPreNum = 0;

        mnSheetSetNo = 0;
        mnSheetSetNo_01 = 0;

        // A Handler built with no Looper argument binds to the constructing thread's Looper.
        // Constructing this on a thread without a Looper throws.
        handler = new Handler()
        {
            public void handleMessage(Message msg)
            {
                // Messages are routed only by msg.what; any code not listed here is ignored.
                if(msg.what == 1)
                {
                    Log.d("test", "thread running");
                }
                else if( msg.what == 126) // 전달받은 값들을 바로 여기다가 처리하는게아니고 여기서 다용받은다음 다시 전달하는 형태로 코딩,
                {
                    ((MainActivity)mContext).mGameView.keyProcessBooks_02_temp(msg.arg1);
                }
                else if( msg.what == 450)
                {
                    ((MainActivity)mContext).PlaySystemImageMP3Change( 184 );
                }
                else if ( msg.what == 451)
                {
                    ((MainActivity)mContext).PlaySystemImageMP3Change( 255 );
                }
                else if( msg.what == 533) // 전달받은 값들을 바로 여기다가 처리하는게아니고 여기서 다용받은다음 다시 전달하는 형태로 코딩,
                {
                    ((MainActivity)mContext).mGameView.keyProcessBooks_totovil_temp(msg.arg1);
                }
                else if( msg.what == 5112 ) // total house mp3 play
                {
                    // Both switches run for every 5112 message. arg1 values 1 to 9 are handled by
                    // this one, and 15 or 16 by the second.
                    switch(msg.arg1)
                    {
                        case 1:
                            ImageAndPlayCorrectAnswerMP3InTotovilGame_01();
                            break;
                        case 2:
                            ImageAndPlayInCorrectAnswerMP3InTotovilGame_01();
                            break;
                        case 3:
                            ImageAndPlayCorrectAnswerMP3InTotovilGame_02();
                            break;
                        case 4:
                            ImageAndPlayInCorrectAnswerMP3InTotovilGame_02();
                            break;
                        // Case 5 has no break, so it plays the question and then also runs case
                        // 6's correct-answer sound.
                        case 5:
                            ImageAndPlayQuestionMP3InTotovilGame();
                            // falls through
                        case 6:
                            PlayCorrectAnswerMP3InTotovilGame_01();
                            break;
                        case 7:
                            PlayCorrectAnswerMP3InTotovilGame_02();
                            break;
                        case 8:
                            PlayInCorrectAnswerMP3InTotovilGame_01();
                            break;
                        case 9:
                            PlayInCorrectAnswerMP3InTotovilGame_02();
                            break;
                        default:
                            break;
                    }
                    // This switch is independent of the first one. No arg1 value matches both.
                    switch( msg.arg1 )
                    {
                        case 15: //inCorrect
                            SystemGameInCorrectAnswerImageAndMP3();
                            break;
                        case 16:
                            ((MainActivity)mContext).PlaySystemImageMP3Change( 184 );
                            break;
                        default:
                            break;
                    }
                }
                else if( msg.what == 5113 )
                {
                    switch( msg.arg1 )
                    {
                        case 1:
                            TimeOverMP3PlayInTotovilGame();
                            break;
                        case 2:
                            WrongButtonMP3PlayInTotovilGame();
                            break;
                        case 3:
                            GameEndMP3PlayInTotovilGame();
                            break;
                        default:
                            break;
                    }
                }
                else if( msg.what == 5110 ) // tutoring mp3 play
                {
                    switch( msg.arg1 )
                    {
                        case 1:
                            PlayProcessSheetSound();
                            break;
                        case 2:
                            PlayProcessSheetSoundMoving();
                            break;
                        case 3:
                            SoundPlayProcessResouceID(mnRIDSound02_01);
                            break;
                        case 4:
                            SoundPlayProcessResouceID(mnRIDSound02_02);
                            break;
                        case 5:
                            ImageAndPlayCorrectAnswerInTotovilGame_01();
                            // The flag is set before the sheet sound call so that it is already 1
                            // while that call runs.
                            mnGameCorrectInCorrectAnswerEnd = 1;
                            PlayProcessSheetSoundInTutoring();
                            break;
                        case 6:
                            PlayProcessQuestionSoundInTutoring();
                            break;
                        case 7:
                            PlayProcessGuideSoundInTutoring();
                            break;
                        case 8:
                            PlayProcessCorrectAnswerSoundInTutoring();
                            break;
                        case 9:
                            PlayProcessInCorrectAnswerSoundInTutoring();
                            break;
                        case 10:
                            PlayProcessSheetSoundLeftInMemoryGame();
                            break;
                        case 11:
                            PlayProcessSheetSoundRightInMemoryGame();
                            break;
                        case 12:
                            // The same ordering as case 5 applies: set the flag, then play.
                            mnGameCorrectInCorrectAnswerEnd = 1;
                            PlayProcessSheetSoundInTutoring();
                            break;
                        default:
                            break;
                    }
                }
                else if( msg.what == 6100)
                {
                    ((MainActivity)mContext).PlaySystemImageMP3Change( 9 );
                }

                else if( msg.what == 2000)
                {
                    // The draw state is switched before the sound starts.
                    mnMoveDrawStart = 5;
                    PlayProcessSheetSound();
                }
                else if (msg.what == 100)
                {
                    ((MainActivity) MainActivity.mContext).mpBackground.start();
                    //touch lock 해제.
                    ((MainActivity) mContext).m_boolKeyLock = 0;

                    // States 3 and 4 both start the next game. Every other value advances the
                    // tutoring instead.
                    if( m_nGameStartOrNot == 3 )
                    {
                        ((MainActivity)mContext).mGameView.NexgGameStartInTotovilGame();
                    }
                    else if( m_nGameStartOrNot == 4 )
                    {
                        ((MainActivity)mContext).mGameView.NexgGameStartInTotovilGame();
                    }
                    else {
                        // The count goes up before GoToNextGame_02 runs, so that call sees the new
                        // count.
                        mnTutoringCount++;
                        GoToNextGame_02(6, 13, 2, 1);
                        // This is checked after GoToNextGame_02, so it sees whatever draw state
                        // that call leaves. State 18 gets no question sound.
                        if (mnMoveDrawStart != 18)
                        {
                            PlayProcessQuestionSoundInTutoring();
                        }
                    }
                }// if ( msg.what == 100)
                else if ( msg.what == 101 )
                {
                    mnTutoringCount++;
                    GoToNextGame_02(5,6,2,0);
                    PlayProcessQuestionSoundInTutoring();
                }
                else if ( msg.what == 102 ) // tutoring
                {
                    mnTutoringCount++;
                    GoToNextGame_02( 12, 2, 1 , 1   );
                    // This is assigned after the call, so 12 wins over any draw state
                    // GoToNextGame_02 may have set.
                    mnMoveDrawStart = 12;
                    PlayProcessQuestionSoundInTutoring();
                }
                else if ( msg.what == 103 ) // tutoring
                {
                    mnTutoringCount++;
                    GoToNextGame_02( 19,10, 1 , 0   );

                    // This is assigned after the call, so 15 is the state the question sound
                    // starts under.
                    mnMoveDrawStart = 15;
                    PlayProcessQuestionSoundInTutoring();
                }
                else if ( msg.what == 104 ) // tutoring
                {
                    mnMoveDrawStart = 19;
                    PlayProcessGuideSoundInTutoring();
                }
                else if ( msg.what == 2 )
                {
                    ProcessVoiceInput();
                }
                else if ( msg.what == 3 )
                {
                    // onClick
                    int nPosX = msg.arg1;
                    int nPosY = msg.arg2;
                    int nPressFlagLess = -1; // pressed black key index, -1: none

                    //piano
                    //check black
                    for(int nvI=0;nvI<9;nvI++)
                    {
                        if( nPosX > mnPianoBlackStartPosX[nvI]   && nPosX < mnPianoBlackEndPosX[nvI]  && nPosY > mnPianoBlackStartPosY[nvI]  && nPosY <  mnPianoBlackEndPosY[nvI] )
                        {
                            mnPressType = 1;
                            mnPressNum = nvI;
                            nPressFlagLess = nvI;
                            break; //누르고 나서 처리해야 하므로.
                        }
                    }
                    // Scans only the first mnMusicLoadCount notes, so the array must be at least
                    // that long. A note breaks only if it is drawn, its key type and number equal
                    // the pressed key, and IsMaxBottom accepts its end Y.
                    for ( int nInner = 0; nInner < mnMusicLoadCount ; nInner++ )
                    {
                        if( mnGameEumpyoDataClass[nInner].mboolDraw )
                        {
                            if( mnPressType == mnGameEumpyoDataClass[nInner].mnGunBanType && mnPressNum == mnGameEumpyoDataClass[nInner].mnGunBanNum )
                            {
                                if( IsMaxBottom( mnPressType, mnPressNum ,  mnGameEumpyoDataClass[nInner].mnPosEndPosY )   )
                                {
                                    mnGameEumpyoDataClass[nInner].mboolBreak = true;
                                    Log.d("test","break press================");

                                    if( IsNoDrawItem() )
                                    {
                                        // The next note is only revealed when IsNoDrawItem allows
                                        // it. The guard keeps nInner + 1 within the loaded range.
                                        // The loop continues afterwards, so a note revealed here
                                        // is tested again in the next iteration of this same
                                        // touch.
                                        if ( nInner < mnMusicLoadCount - 1 )
                                            mnGameEumpyoDataClass[nInner + 1].mboolDraw = true;
                                    }
                                }
                            }
                        }
                    }

                    // -1, meaning no black key was hit, falls into default, which checks the white
                    // keys. For indexes 0..8 the pairs are passed as they stand. For example,
                    // black key 2 plays (3,0) and black key 8 plays (4,1).
                    switch (nPressFlagLess)
                    {
                        case 0:
                            SoundPlayPianoBlack(2,4);
                            break;
                        case 1:
                            SoundPlayPianoBlack(2,5);
                            break;
                        case 2:
                            SoundPlayPianoBlack(3,0);
                            break;
                        case 3:
                            SoundPlayPianoBlack(3,1);
                            break;
                        case 4:
                            SoundPlayPianoBlack(3,3);
                            break;
                        case 5:
                            SoundPlayPianoBlack(3,4);
                            break;
                        case 6:
                            SoundPlayPianoBlack(3,5);
                            break;
                        case 7:
                            SoundPlayPianoBlack(4,0);
                            break;
                        case 8:
                            SoundPlayPianoBlack(4,1);
                            break;
                        default:
                        {
                            //check basic
                            int nPressWhite = -1; // pressed white key index, -1: none
                            // The white arrays must hold at least 13 entries. Like the black
                            // check, a hit needs the point strictly inside the rectangle.
                            for(int nvI=0;nvI<13;nvI++)
                            {
                                if( nPosX > mnPianoWhiteStartPosX[nvI]   && nPosX < mnPianoWhiteEndPosX[nvI]  && nPosY > mnPianoWhiteStartPosY[nvI]  && nPosY <  mnPianoWhiteEndPosY[nvI] )
                                {
                                    mnPressType = 0;
                                    mnPressNum = nvI;
                                    nPressWhite = nvI;
                                    break;
                                }
                            }

                            // This is the same note scan as for black keys, now using the
                            // white-key press values.
                            for ( int nInner = 0; nInner < mnMusicLoadCount ; nInner++ )
                            {
                                if( mnGameEumpyoDataClass[nInner].mboolDraw )
                                {
                                    if( mnPressType == mnGameEumpyoDataClass[nInner].mnGunBanType && mnPressNum == mnGameEumpyoDataClass[nInner].mnGunBanNum )
                                    {
                                        if( IsMaxBottom( mnPressType, mnPressNum ,  mnGameEumpyoDataClass[nInner].mnPosEndPosY )   )
                                        {
                                            mnGameEumpyoDataClass[nInner].mboolBreak = true;

                                            Log.d("test","break press================");

                                            if( IsNoDrawItem() )
                                            {
                                                if ( nInner < mnMusicLoadCount - 1 )
                                                    mnGameEumpyoDataClass[nInner + 1].mboolDraw = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // White index 0..12 maps in order to pairs (2,4) through (4,2). The
                            // second value runs 0..6 before the first value steps up. For example,
                            // index 3 plays (3,0) and index 10 plays (4,0). -1 plays nothing.
                            switch (nPressWhite)
                            {
                                case 0:
                                    SoundPlayPianoWhite(2,4);
                                    break;
                                case 1:
                                    SoundPlayPianoWhite(2,5);
                                    break;
                                case 2:
                                    SoundPlayPianoWhite(2,6);
                                    break;
                                case 3:
                                    SoundPlayPianoWhite(3,0);
                                    break;
                                case 4:
                                    SoundPlayPianoWhite(3,1);
                                    break;
                                case 5:
                                    SoundPlayPianoWhite(3,2);
                                    break;
                                case 6:
                                    SoundPlayPianoWhite(3,3);
                                    break;
                                case 7:
                                    SoundPlayPianoWhite(3,4);
                                    break;
                                case 8:
                                    SoundPlayPianoWhite(3,5);
                                    break;
                                case 9:
                                    SoundPlayPianoWhite(3,6);
                                    break;
                                case 10:
                                    SoundPlayPianoWhite(4,0);
                                    break;
                                case 11:
                                    SoundPlayPianoWhite(4,1);
                                    break;
                                case 12:
                                    SoundPlayPianoWhite(4,2);
                                    break;

                                default:
                                    break;
                            }
                            // This break leaves the outer switch. Without it the block would end
                            // without one.
                            break;
                        }
                    }// switch

                }
                else if ( msg.what == 4 ) // character touch
                {
                    // The draw state changes before the character sound starts.
                    mnMoveDrawStart = 2;
                    SoundPlayCharacter( mnSelectionNum, 1 );
                }
                else if ( msg.what == 5 ) // next start button mnMoveDrawStart = 3
                {
                    // The draw state is set to 3 before the sheet sound plays.
                    mnMoveDrawStart = 3;
                    PlayProcessSheetSound();
                }
            }
        };
    }

}
