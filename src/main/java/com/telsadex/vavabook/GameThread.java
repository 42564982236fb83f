package com.telsadex.vavabook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the drawing, sound, timer and game state as fields of a Thread subclass. The final fields
 * that have an initializer below are constants; each final field declared without one is assigned
 * exactly once by the constructor, or the class does not compile.
 *
 * A Thread whose constructor builds the Handler. Messages are therefore handled on the thread that
 * creates this object, not inside this thread's own run.
 *
 * Loop thread for the surface. canRun ends the loop, canRun3 idles it, and canRun2 selects between
 * drawing and HID-only processing.
 *
 * Game loop thread for the finger, tutoring and Totovil game screens. Every screen change clears
 * canRun2 first, pauses briefly, changes the drawing fields, then sets canRun2 back to true, so
 * the drawing routine and buttons stay blocked during the change.
 *
 * Thread that holds the scaled bitmaps and layout positions for the menu, piano, duck, song list
 * and tempo screens.
 *
 * A thread that holds the piano screen layout: scaled bitmaps and the pixel rectangles of the
 * keys, all derived from width and height. Coordinates are screen pixels with the origin at the
 * top left.
 *
 * Holds the bitmaps and screen positions for one round. mContext must be a MainActivity, because
 * every image read goes through its data sheet and shared buffer.
 *
 * Loads two picture options (Giyuk and Nieun), centres them on a width x height screen, and picks
 * which one is the answer.
 *
 * mnMoveDrawStart selects what each draw call paints. The draw methods advance it themselves
 * through the brush stages.
 *
 * Timers that run the game countdowns and the per-state drawing routines that
 * paint the title, the word bag, the answer images and the character onto the canvas.
 *
 * Holds the state of the running game and advances it each time a sound finishes.
 *
 * Game state for falling notes and the sound and image helpers.
 *
 * Holds the state of one game round: the current row in the game-setting table, the wrong-answer
 * and time-over counters, and the routines that start, advance and end a round.
 *
 * Routines that load, scale and play the Totovil game images and MP3 sounds
 * for the current game position.
 */
class GameThread extends Thread {
    /**
     * A java.util.Timer runs its tasks on its own background thread, not on this GameThread. Once
     * a Timer is cancelled it rejects further scheduling with IllegalStateException, so restarting
     * a countdown needs a new Timer instance.
     */
    private Timer mtimer;
    private int mnPlayTimer;

    private Timer mtimer3;
    private int mnPlayTimer3;

    private Timer mtimerTutoring;
    private int mnPlayTimerTutoring;

    Timer mtimer2;
    /**
     * 1 while the delayed task is scheduled or running, 0 otherwise. TimerStart2 does nothing
     * while it is 1, so at most one task is pending.
     */
    int mnPlayTimer2;

    /**
     * Same role as mnPlayTimer2, for the compost balance game timer: 1 while scheduled or running.
     */
    public int mnPlayTimerTotovil;
    private Timer mtimerTotovil;

    /**
     * A TimerTask instance can be scheduled only once. Scheduling the same task again, even after
     * cancel(), throws IllegalStateException, so each start needs a new task object. Cancelling a
     * task does not cancel its Timer, and cancelling the Timer does not reset the task.
     */
    private TimerTask cTimerTaskDoing; // Timer Task.
    private TimerTask cTimerTaskDoing2; // Timer Task.
    private TimerTask cTimerTaskDoing3; // Timer Task.
    private TimerTask cTimerTaskDoingTutoring; // Timer Task.
    private TimerTask cTimerTaskDoingTotovil; // Timer Task.

    //쓰레드가 돌고있다.
    boolean canRun = true; // thread 종료제어용
    /**
     * This flag is cleared while a load rewrites the bitmap and its size and position fields. It
     * is set back to true on each path that cleared it.
     */
    // canRun2: LockCanvas에서 예외발생하면 대기하기위한용
    // canRun2: 이미지 리프레쉬 쓰레드 정지용.
    // canRun2: 해당 쓰레드 작동 플랙
    public boolean canRun2 = true, canRun3 = true;

    /** The m n function. */
    // 기능별 그림 디스플레이 위해 변수.
    // ---------------------------------------------------------------------------------
    // 기본 쓰레드 메인 화면 컨트롤
    // ---------------------------------------------------------------------------------
    //함수위치
    //0:Full, 1:Simple에서 Touch되었다.
    public int mnFunction = 6; // 체크는 0 부터 나오고 여기는 1 부터 갯수가 나온다. / 9 이면 0~ 8

    // 시트 번호.
    /**
     * This is 1-based; the sheet is read at mn_SelectNumInSheet - 1.
     */
    public int mn_SelectNumInSheet = 0; //ExcelView 에서 현재 Touch된 Position
    // 붓 변수들 MoveDrawFunction_01(..)전용
    // ---------------------------------------------------------------------------------
    // (동영상처럼 플래이 구조를 기본 함수 구성하기 위한값 들)
    // ---------------------------------------------------------------------------------
    /**
     * Step counter for the current game. Negative values are intro steps. In function 7, mode 0,
     * the value -5 means sound completions change nothing.
     * -1 and -2 show the title and 1 starts the sequence. Higher values select the drawing step,
     * and some branches advance it themselves.
     * This selects the branch in MoveDrawFunction_00_11_02 and MoveDrawFunction_00_10_02. -3 draws
     * the title image.
     */
    // 모드 변수
    int mnMoveDrawStart = 0; //그리기 단계

    String mstrMusicTitle;

    public boolean mFollowSound = true;

    public boolean mbDecreaseVolStart;
    public int mnDecreaseVolCount;
    int mnMaxDecreaseVol;

    // 기본 그림.
    Bitmap mbitmapRepresentive;
    // mnRepresentiveWidth: 넓이
    // mnRepresentiveHeight: 높이
    int mnRepresentiveWidth = 0, mnRepresentiveHeight = 0;
    // mnRepresentiveWidthCenterPosX: 중앙이동 x
    // mnRepresentiveWidthCenterPosY: 중앙이동 y
    int mnRepresentiveWidthCenterPosX = 0, mnRepresentiveWidthCenterPosY = 0;

    // 기역 카드 이미지
    Bitmap mbitmapGiyuk[]; //5개의 Draw Resource를 담고 있음
    // 기역, 니은 크기와 좌표
    //캘릭터 이동 일반함수
    // mnGiyukWidth: 캐릭터 크기
    int mnGiyukWidth = 0, mnGiyukHeight = 0;
    // mnGiyukWidthCenterPosX: 기윽 이동 x
    // mnGiyukWidthCenterPosY: 기윽 이동 y
    // mnGiyukWidthCenterPosX: 캐릭터 이동Draw시 가운데 점을 잡고 X좌표이동시킴
    // mnGiyukWidthCenterPosY: 캐릭터 이동Draw시 가운데 점을 잡고 Y좌표이동시킴
    int mnGiyukWidthCenterPosX = 0, mnGiyukWidthCenterPosY = 0; //기윽.

    Bitmap mbitmapAnswer[]; // 정답 이미지
    int mnAnswerWidth = 0, mnAnswerHeight = 0;
    // mnAnswerWidthCenterPosY: Answer Title 이 Width 중앙에 오도록 한다.
    int mnAnswerWidthCenterPosX = 0, mnAnswerWidthCenterPosY = 0;
    int mnAnswerValue;

    // mbitmapCardBack: 카드 뒷면 이미지 resource by bitmap
    Bitmap mbitmapCardFront, mbitmapCardBack;

    // 정답 애니메이션 이미지
    Bitmap mbitmapAnswerMoving[]; //정답이 이동하는것.
    int mnAnswerMovingWidth = 0, mnAnswerMovingHeight = 0;
    int mnAnswerMovingWidthCenterPosX = 0, mnAnswerMovingWidthCenterPosY = 0;

    Bitmap mbitmapAniTheme02_01_01[];
    int mnAni02_01_01_Width = 0, mnAni02_01_01_Height = 0;
    int mnAni02_01_01_WidthCenterPosX = 0, mnAni02_01_01_WidthCenterPosY = 0,
            mnAni02_01_01_WidthCenterPosYMain = 0;

    Bitmap mAniTitle02_01_01, mAniTitle02_01_01_00;
    int mnAni02_01_01_Width_00 = 0, mnAni02_01_01_Height_00 = 0;
    int mnAni02_01_01_WidthCenterPosX_00 = 0, mnAni02_01_01_WidthCenterPosY_00 = 0;

    Bitmap mAniTitle04_10_01;
    int mnAni04_10_01_Width = 0, mnAni04_10_01_Height = 0;
    int mnAni04_10_01_WidthCenterPosX = 0, mnAni04_10_01_WidthCenterPosY = 0;

    Bitmap mbitmapNieun[]; // 니은 카드 이미지
    int mnNieunWidth = 0, mnNieunHeight = 0;
    int mnNieunWidthCenterPosX = 0, mnNieunWidthCenterPosY = 0; //니은.

    Bitmap mbitmapDigeut[];
    int mnDigeutWidth, mnDigeutHeight;
    int mnDigeutWidthCenterPosX, mnDigeutWidthCenterPosY;

    /**
     * Screen size divided by 2500 x 1400. Set on every call to PlayPlayInstrument.
     * This scale is applied to the decoded width. A 640-pixel image with a ratio of 0.5 becomes
     * 320 wide.
     */
    // # 현재 화면에 출력되는 Totovil Y축 출력 비율
    float mfTotRatioWidth, mfTotRatioHeight;
    float mfTotRatioWidthSongList, mfTotRatioHeightSongList;
    /** The m f tot ratio width2. */
    /** The m f tot ratio height2. */
    float mfTotRatioWidth2, mfTotRatioHeight2;

    //캐릭터가 한번에 이동되는 거리를 결정
    int mnCharMoveGap; // 붓이 움직일 간격.
    // 이동하는 그림 위치값.
    //글자 이동 표시를 위한 변수 - x, y좌표
    int mnCharMovePosX; // 붓이 움직일 위치.
    int mnCharMovePosY; // 붓이 움직일 위치.

    /** The m n draw char count. */
    /* 이미지 draw 좌표 변수 */
    // 애니메이션 프레임 지연 카운트
    int mnDrawCharCount; //전체 애니 속도를 표시하기 위한 카운트

    int mnWordBagWidth;
    int mnWordBagHeight;
    int mnWordHiBagWidth;
    int mnWordHiBagHeight;
    int mnWordBagImageWidth;
    int mnWordBagImageHeight;
    int mnWordBagCenterPosX;
    int mnWordBagCenterPosY;
    int mnWordHiBagCenterPosX;
    int mnWordHiBagCenterPosY;
    int mnWordBagImageCenterPosX;
    int mnWordBagImageCenterPosY;
    //종이봉투가 이미지와 분리되서 그려지는
    int mnBetweenWordBagAndImageCenterPosX1;
    int mnBetweenWordBagAndImageCenterPosY1;
    int mnBetweenWordBagAndImageCenterPosX2;
    int mnBetweenWordBagAndImageCenterPosY2;

    //종이봉투랑 이미지를 합쳐서 다 그린다.
    Bitmap bitmapWordBag, bitmapWordHiBag, bitmapWordBagImage;

    int mnWordNabiWidth;
    int mnWordNabiHeight;
    int mnWordHiNabiWidth;
    int mnWordHiNabiHeight;
    int mnWordNabiImageWidth;
    int mnWordNabiImageHeight;
    int mnWordNabiCenterPosX;
    int mnWordNabiCenterPosY; // 낱말 출력 높이.
    int mnWordHiNabiCenterPosX;
    int mnWordHiNabiCenterPosY;
    int mnWordNabiImageCenterPosX;
    int mnWordNabiImageCenterPosY; // 낱말 이미지 출력 높이.
    int mnBetweenWordNabiAndImageCenterPosX1; // 낱말 (Word) 출력 위치.
    int mnBetweenWordNabiAndImageCenterPosY1;
    int mnBetweenWordNabiAndImageCenterPosX2; // 이미지(Image) 출력 위치.
    int mnBetweenWordNabiAndImageCenterPosY2;

    Bitmap bitmapWordNabi, bitmapWordHiNabi, bitmapWordNabiImage;

    int mnBlackGunbanWidth;
    int mnBlackGunbanHeight;
    int mnBlackGunbanCenterPosX;
    int mnBlackGunbanCenterPosY;

    Bitmap bitmapBlackGunban;

    int mnBlackGunbanHiWidth;
    int mnBlackGunbanHiHeight;
    int mnBlackGunbanHiCenterPosX;
    int mnBlackGunbanHiCenterPosY;

    Bitmap bitmapBlackGunbanHi;

    int mnWaterWidth = 0;
    int mnWaterHeight;
    int mnWaterCenterPosX;
    int mnWaterCenterPosY;

    Bitmap bitmapWater;

    /** The m n piano image width. */
    int mnPianoImageWidth;
    /** The m n piano image height. */
    int mnPianoImageHeight;
    /** The m n piano image center pos x. */
    int mnPianoImageCenterPosX;
    /** The m n piano image center pos y. */
    int mnPianoImageCenterPosY;

    /** The bitmap piano image. */
    Bitmap bitmapPianoImage;

    /** The m n big piano image width. */
    int mnBigPianoImageWidth;
    /** The m n big piano image height. */
    int mnBigPianoImageHeight;
    /** The m n big piano image center pos x. */
    int mnBigPianoImageCenterPosX;
    /** The m n big piano image center pos y. */
    int mnBigPianoImageCenterPosY;

    /** The bitmap big piano image. */
    Bitmap bitmapBigPianoImage;

    /** The m n tempo width. */
    int mnTempoWidth;
    /** The m n tempo height. */
    int mnTempoHeight;
    /** The m n tempo center pos x. */
    int mnTempoCenterPosX;
    /** The m n tempo center pos y. */
    int mnTempoCenterPosY;

    /** The bitmap tempo. */
    Bitmap bitmapTempo;

    Bitmap bitmapBreakPiano;
    int mnBreakPianoWidth;
    int mnBreakPianoHeight;
    int mnBreakPianoCenterPosX;
    int mnBreakPianoCenterPosY;

    int mnRabbitWidth;
    int mnRabbitHeight;
    int mnRabbitCenterPosX;
    int mnRabbitCenterPosY;

    Bitmap bitmapRabbit;

    int mnPreviewPlayWidth;
    int mnPreviewPlayHeight;
    int mnPreviewPlayCenterPosX;
    int mnPreviewPlayCenterPosY;
    int mnPreviewPlayPosX, mnPreviewPlayPosY;

    int mnRabbitPlayPosX, mnRabbitPlayPosY;
    int mnInstrumentPosX, mnInstrumentPosY;

    Bitmap bitmapPreviewPlay;

    int mnPressType;
    int mnPressNum;
    int mnHiPressCount;

    /**
     * MediaPlayer and SoundPool both hold native playback resources that are freed only by
     * release(). After release() neither object can be used again and must be recreated.
     */
    MediaPlayer mpAirplane;
    SoundPool spAirplane;
    int nddAirplane;
    int nddCurSound;

    int mnPlayingText_Width, mnPlayingText_Height;
    int mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY;

    Bitmap mbitmapPlayingText;

    int mnRecordingText_Width, mnRecordingText_Height;
    int mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY;

    int mnMusicLoadCount;
    Bitmap mbitmapRecordingText;

    int mnRIDSound01_01;
    int mnRIDSound01_02;
    int mnRIDSound02_01;
    int mnRIDSound02_02;

    int mnPlayNumCount;

    int mnRegionX;
    int mnRegionY;
    int mnRegionEndX;
    int mnRegionEndY;

    // 가사 글자 쓰는 부분 처리에 쓰임.
    int mnWordSelect;
    int mnWordWriteCount;

    /**
     * Number of 50 ms frames each brush stage is held.
     * This is the number of 50 ms waits before the next animation frame. 0 advances a frame on
     * every call.
     */
    //전체 애니 속도
    // 몇번viewUpdate에따라 다음 이미지를 보여줄것인가? 변수
    int mnAniSpeed; //애니메이션속도.
    int mnPressRemain;

    /** The bitmap duck. */
    Bitmap[][] bitmapDuck;

    int mnDuckNum = 1;

    /** The m n duck width. */
    int[][] mnDuckWidth;
    /** The m n duck height. */
    int[][] mnDuckHeight;
    /** The m n duck center pos x. */
    int[][] mnDuckCenterPosX;
    /** The m n duck center pos y. */
    int[][] mnDuckCenterPosY;

    Bitmap resultBitmap;
    Bitmap resultBitmap2;

    /**
     * 1 shows the recording label and 2 the playing label, in states 9, 10 and 20.
     */
    int mnRecordingPlayingMode; // 녹음-> 재생 표시용.

    int mnTempRandomSelect;
    int mnTempRandomValue01;
    int mnTempRandomValue02;

    int mnDuckMode;

    int mnPreviousView;

    Bitmap[] bitmapWhiteGunban;
    Bitmap[] bitmapWhiteGunbanHi;
    Bitmap[] bitmapWhiteGunbanSp;

    Bitmap[] bitmapWaterBreak;

    int mnWaterBreakWidth[];
    int mnWaterBreakHeight[];
    int mnWaterBreakCenterPosX[];
    int mnWaterBreakCenterPosY[];

    int mnTempoTempCount[];

    int mnWhiteGunbanHeight[];
    int mnWhiteGunbanWidth[];
    int mnWhiteGunbanCenterPosX[];
    int mnWhiteGunbanCenterPosY[];

    int mnWhiteGunbanHiHeight[];
    int mnWhiteGunbanHiWidth[];
    int mnWhiteGunbanHiCenterPosX[];
    int mnWhiteGunbanHiCenterPosY[];

    int mnWhiteGunbanSpHeight[];
    int mnWhiteGunbanSpWidth[];
    int mnWhiteGunbanSpCenterPosX[];
    int mnWhiteGunbanSpCenterPosY[];

    //퇴비 발란스 게임용 변수
    // 토토비일때 그림
    Bitmap m_TotovilBitmap; //조작하는 통이미지
    int m_nTotovilWidth;
    int m_nTotovilHeight;
    /**
     * These hold the top-left corner that centres the scaled bitmap on the width x height area.
     * For a width of 800 and a scaled width of 300, X is 400 - 150 = 250.
     */
    int m_nTotovilCenterPosX;
    int m_nTotovilCenterPosY;

    Bitmap m_TotovilBitmap2;
    /**
     * This second set is written only by SystemGameCorrectInCorrectImage2, so a second image can
     * be held without replacing m_TotovilBitmap.
     */
    int m_nTotovilWidth2;
    int m_nTotovilHeight2;
    int m_nTotovilCenterPosX2;
    int m_nTotovilCenterPosY2;

    int mnSongListBackCenterPosX;
    int mnSongListBackCenterPosY;

    // mnSongListCenterPosX: 버튼센터 위치 좌표x
    // mnSongListCenterPosY: 버튼센터 위치 좌표y
    int mnSongListCenterPosX[], mnSongListCenterPosY[], mnSongListWidth[],
            mnSongListHeight[];

    Bitmap bitmapSongListBack;
    int mnSongListBackWidth;
    int mnSongListBackHeight;

    Bitmap[] bitmapSongList;

    int mnSongListHighWidth[];
    int mnSongListHighHeight[];
    int mnSongListHighCenterPosX[]; //버튼센터 위치 좌표x
    int mnSongListHighCenterPosY[]; //버튼센터 위치 좌표y

    Bitmap[] bitmapSongListHigh; //버튼이미지화.

    // mbMusicPlay: player play 시 정지 했다가 다시 플레이 시키기 위해서,
    // mbMusicInstrument: 악기 소리 체크
    boolean mbMusicPlay = true, mbMusicInstrument = false;

    /** The m str image title. */
    String[] mStrImageTitle;
    /** The m str image title state mode. */
    String[] mStrImageTitleStateMode;

    //--------------------------------------------------------------------------
    // 맨 처음에 타이틀을 보여주는 부분
    /* 이미지 변수 */
    //주제를 표시해줄 타이틀
    Bitmap mBitmapThemeTitle; // 기본 타이틀 이미지 resource by bitmap
    int mnThemeTitle_Width, mnThemeTitle_Height;
    int mnThemeTitle_WidthCenterPosX, mnThemeTitle_WidthCenterPosY;

    /** The m str image title eng. */
    String[] mStrImageTitleEng;
    /** The m str image title state mode eng. */
    String[] mStrImageTitleStateModeEng;

    Bitmap mBitmapTriUp, mBitmapTriUpHi, mBitmapTriDown, mBitmapTriDownHi;

    int mnTriUp_Width, mnTriUp_Height;
    int mnTriUp_WidthCenterPosX, mnTriUp_WidthCenterPosY;
    int mnTriUpHi_Width, mnTriUpHi_Height;
    int mnTriUpHi_WidthCenterPosX, mnTriUpHi_WidthCenterPosY;

    int mnTriDown_Width, mnTriDown_Height;
    int mnTriDown_WidthCenterPosX, mnTriDown_WidthCenterPosY;
    int mnTriDownHi_Width, mnTriDownHi_Height;
    int mnTriDownHi_WidthCenterPosX, mnTriDownHi_WidthCenterPosY;

    int m_nInstrumentPreNum;

    int mnSelectionModeStateNum;

    final int mfnImageButtonStateModeSize;

    /**
     * This selects the branch in MoveDrawFunction_00_10_01 and MoveDrawFunction_00_04_m_01, and
     * some branches of MoveDrawFunction_00_10_02.
     */
    int mnMoveDrawStartModeState;

    boolean mbGameCorrect; // 정답이면 다음 그림 리프레쉬.
    int mnSheetSetNo, mnSheetSetNo_01;
    /**
     * The values 1 and 2 make the m_TotovilBitmap overlay draw.
     */
    int mnGameCorrectInCorrectAnswerEnd;

    /**
     * Index into m_aDataStorageGameSettingItem, or -1 when no item is selected.
     */
    int m_nCurrentGamePos; // 현재 진행 중인 게임 항목
    int m_nGameStartOrNot; // Game을 시작여부를 판단하는 변수 0 : 시작 전

    /**
     * The value 5 draws the overlay only when mnGameCorrectInCorrectAnswerEnd is not 1 or 2.
     * Sound step of the quiz flow. Values 1 to 6 and 8 to 9 are read below, and 0 means idle.
     * Every branch sets the next step before it starts the next sound, so the next completion
     * enters the right branch.
     */
    int m_nMP3PlayStateInTotovil; // MP3 연주 상태 0 : 연주중 아님

    int mnTempo;

    int mnTempo2;

    /**
     * Being final, these limits are fixed per instance once set. Changing them means changing the
     * constructor or initializer that assigns them, not assigning them at run time.
     */
    final int f_tempo_min, f_tempo_max;

    int mnVolumeControl;
    final int f_vol_min, f_vol_max;

    // 동작 구별용.
    int mnButtonPressed;

    /* work data */
    // ---------------------------------------------------------------------------------
    // 메인 엑티비티 세팅 및 각종 정보
    // ---------------------------------------------------------------------------------
    /**
     * The handler casts this to MainActivity on almost every message, so it must hold a
     * MainActivity before the first message arrives.
     */
    Context mContext; // 콘텍스트입니다.

    int mnLyricsNum;

    //오디오 설정값 0 = 한국어, 1 = 일본어
    int mnLanguageTypeSetting; //언어타입 - 0:한국어, 그 외:일본어

    Bitmap mBitmapPlusBtn;
    Bitmap mBitmapMinusBtn;

    int mnPlusBtn_Width, mnPlusBtn_Height;
    int mnPlusBtn_WidthCenterPosX, mnPlusBtn_WidthCenterPosY;

    int mnMinusBtn_Width, mnMinusBtn_Height;
    int mnMinusBtn_WidthCenterPosX, mnMinusBtn_WidthCenterPosY;

    final int mnTotalImageButtonCount;

    final int mfnImageButtonSize;

    float m_fFontRatio;

// Start the Main GamePlay settings.

    final int fmnEumypoBackRectGap = 20;

    final int mf_nStartGap = 110;

    Paint paintMain = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Game Show Icon.
    // Monkey Image.
    Bitmap imgMonkey;

    final float m_finalfStartEumpyoYRatio = 0.6f;

    int nMonkeySizeWidth = 254, nMonkeySizeHeight = 264;
    // nMonkeyState: 0 - normal , 1- fear
    int nMonkeyPosX = 0, nMonkeyPosY = 0, nMonkeyState = 0;
    int nMonkeyGoodBadSelCount = 0; // 애니메이션 진행카운트용, 0 : 기본상태, monkey  kind 0,1,2,3

    // Airplane Image.
    Bitmap imgAirplane;
    int nAirplaneSizeWidth = 450, nAirplaneSizeHeight = 320;
    int nAirplanePosX = 0, nAirplanePosY = 0, nAirplaneState = 0;

    // Fruit and Word Image.
    Bitmap imgFruitAndWord;
    final int nFruitAndWordSizeWidth = 340;
    final int nFruitAndWordSizeHeight = 200;
    int nFruitAndWordPosX = 0, nFruitAndWordPosY = 0, nFruitAndWordState = 0;

    // Score Board Image.
    Bitmap imgScoreBoard, imgScoreBoardSuccess, imgScoreBoardFail;
    int nScoreBoardSizeWidth = 80, nScoreBoardSizeHeight = 80, nScoreBoardPosX = 0,
            nScoreBoardPosY = 0, nScoreBoardState = 0;
    // Press Fruit Image.
    Bitmap[] imgFruits;
    // nResultGame: -1:종료안됨, 0:실패,1:성공
    int nPressFruitSizeWidth = 115, nPressFruitSizeHeight = 120, nPressFruitPosY = 0, nResultGame = -1;

    Bitmap[] imgBadSel;

    //Image : standard
    Bitmap imgScoreStr, imgScoreNum[]; //게임 성공 실패 표시.

    final int nNumberSizeWidth = 60, nNumberSizeHeight = 60;

    final int nBadSelImagMax = 35;

    // Init First Position.
    int nHeightFromEarth = 480;
    final int nMarginFromLeft = 20, nMarginFromTop = 0, nMarginFromTop2 = 200;
    // second
    int nMarginFromEarthForBoard = 120, nMarginFromLeftForBoard = 20, nSkipGapForBoard = 20;
    // Third
    int nMarginFromEarthForPressFruit = 135, nSkipGapForPressFruit = 33;
    // Game Count
    final int nScoreBoardCount = 10;
    final int nPressFruitCount = 10;
    /**
     * Both arrays have nPressFruitCount (10) slots; index them only from 0 to 9.
     */
    int[] nPressFruitArrayPosX = new int[nPressFruitCount];
    int[] nPressFruitArrayPosY = new int[nPressFruitCount];

    final int nGameMax = 10;
    final int nOriginalWidth = 2560;
    final int nOriginalHeight = 1390;

    int nGameFinished = 0;
    int nGameFinishedOnceDraw = 0;

    int nGameCount = 0;
    /**
     * Sized by nGameMax, so it holds 10 results, one per game.
     */
    int[] nGameResultArray = new int[nGameMax]; // 공던지는결과

    int nFruitLaunchPosX, nFruitLaunchEnable = 1;
    int nMarginFromRight;

    // One Time Launch Draw.
    int nSelectFruit;

    Random mRandom = new Random();
    String[] asFruitName = new String[nGameMax];
    // Game Control Logic.

    boolean isWait = false; //쓰레드가 일시중지되고있다.

    int nSoundEnable = 1; //소리출력제어 0: 금지, 1: 허용

    int nIsStartProcessing = 0;

    int nTextSizeTemp = 80; //화면에 표시 글씨크기

    // ---------------------------------------------------------------------------------
    // Tutoring 상태 변수들
    // ---------------------------------------------------------------------------------
    int mnTutoringCount;
    //정답 체크용
    int mnTutoringAnswer; //[tutoring mode]

    int mnTutoringType;

    //0 NoUse  1:Active
    int mnTutoringModeState; //[tutoring mode]

    boolean m_bTutoringQuestion;

    final float m_ffRatioAdjust = 0.9f;

    int mnFingerStartType;

    int mnSongListSelectedNum; //[song List]

    /**
     * Queue is the java.util interface. poll() and peek() return null when the queue is empty,
     * while remove() and element() throw NoSuchElementException. Callers should pick the form that
     * matches how they handle an empty queue.
     */
    Queue<GameEumpyoDataClass> mMainQueue;
    GameEumpyoDataClass[] mGameEumpyoData;

    final int nTotalImageMaxSize;

    // 피아노 버튼 터치 좌표값.
    int mnPianoWhiteStartPosY[];
    /**
     * Thirteen white key hit rectangles. Both the start and the end coordinates are inside the
     * key.
     */
    int mnPianoWhiteStartPosX[];
    int mnPianoWhiteEndPosX[];
    int mnPianoWhiteEndPosY[];

    /**
     * Nine black key hit rectangles. All share one top row.
     */
    int mnPianoBlackStartPosX[];
    int mnPianoBlackStartPosY[];
    int mnPianoBlackEndPosX[];
    int mnPianoBlackEndPosY[];

    int mnLoadingMusicNum;

    /**
     * Indexed as mnImageButtonNum[mnSelectionNum-1], so mnSelectionNum is 1-based and must be at
     * least 1 whenever mnMoveDrawStart is positive in functions 7 and 3.
     */
    int mnImageButtonNum[];

    int mnSelectionNum; // 선택한 항목번호

    /* 이미지 성질 변수 */
    // 출력할 마지막 글자 인덱스
    int mnCharImageNum; //보여지는 문자 갯수 -1

    int mThemeCommonAniCount;

    String m_strTemp01;
    String m_strTemp02;
    String m_strFileName;

    int mThemeCommonMaxNum;

    // 테마 관련 변수들.
    int mThemeMode;

    int mTheme1MaxNum;
    int mTheme2MaxNum;
    int mTheme3MaxNum;
    int mTheme4MaxNum;

    int mTheme1AniCount;
    int mTheme2AniCount;
    int mTheme3AniCount;
    int mTheme4AniCount;

    final int m_finalfTimeWaringTime = 10;
    final int m_finalnAnimationDelayTime = 10;

    ImageInfoClass m_MenuImage01;

    // Top Title.
    ImageInfoClass m_TopTitle;

    // Bottom Title.
    ImageInfoClass m_BottomTitle;

    // Top Logo.
    ImageInfoClass m_TopLogo;

    // Top Logo Home.
    ImageInfoClass m_TopLogoHome;

    // 전체 배경화면.
    ImageInfoClass m_BackgroundImage;

    final int m_finalnMenuSize;

    int m_nWidth;
    int m_nHeight;

    float m_fWidthRatio;
    float m_fHeightRatio;

    final int m_fnGameMaxCountInTotovilGame = 2;
    final int m_fnTimeMaxCountInTotovilGame = 1;
    boolean m_bGameCorrectAnswer = false;
    int m_nGameCurrentCountInTotovilGame = 0; // 현재오답 카운트
    // 쓰레드 조정용 변수들
    /**
     * Also raised by the wrong-answer routines when the wrong-answer limit is reached.
     */
    int m_nTimeCurrentCountInTotovilGame = 0; // 시간 초과시 현재오답 카운트

    int m_finalWidth; // 기준 해상도
    int m_nfinalHeight;

    /**
     * This is the 20-call blink counter for image 27.
     */
    int m_nCountValueTemp;
    /**
     * This is the 20-call blink counter for image 28 in mode 4.
     */
    int m_nCountValueTemp2;
    /**
     * This is the 30-call image cycle counter in mode 5.
     */
    int m_nCountValueTemp3;

    int m_nCountValueWarning01;

    ImageInfoClass[] m_BeeHouseIcon;

    final int m_nfinalBeeIconHeightUnitSize;

    ImageInfoClass[][] m_BeeIcon;
    final int m_nTotalBeeHouseSize;
    final int m_nTotalBeeRowSize;
    final int m_nTotalBeeColumnSize;
    final int m_nTotalBeeLastColumnSize;

    int m_nDivisionYPos01;
    int m_nDivisionYPos02;
    int m_nDivisionYPos03;
    int m_nDivisionYPos04;

    int m_nDivisionUnit;

    ImageInfoClass[] m_LastBeeIcon;

    //컨트롤위함 및 쓰레드 제어
    /**
     * A successful lockCanvas() on this holder must always be paired with unlockCanvasAndPost() on
     * the same canvas, even if drawing fails part way. lockCanvas() can return null while the
     * surface is not yet created or has been destroyed, so drawing must handle a null canvas.
     */
    SurfaceHolder mHolder; //Surface를 대행하는 객체

    /** The surface width and height. */
    //각 이미지의 좌표 등 변수 셋팅 - 오브젝트 그림들 변수 셋팅
    // ---------------------------------------------------------------------------------
    // 전체화면 크기 설정 관련 변수들
    // ---------------------------------------------------------------------------------
    // 스크린 사이즈 정보
    // width: 절대 너비 크기
    // height: 절대 높이 크기
    int width, height;
    float fWidthRatio, fHeightRatio;

    Bitmap imgBack; // 배경화면 셋팅.
    Bitmap imgBack2;
    Bitmap imageBackInstrument;
    Bitmap imageBackPlayMusic;
    Bitmap imageBackPlayList;

    /**
     * The number of white and black key hit rectangles; the touch handler's loops scan this many.
     */
    final int fmnWhiteGunbanMax = 13;
    final int fmnBlackGunbanMax = 9;

    /**
     * This is an index into mbitmapAnswerMoving and must stay below m_nMovingCountNum while a
     * moving frame is drawn.
     */
    int mAniDrawImageCount; // 애니메이션 draw 카운팅변수

    int m_nEffectSoundButtonNormal;
    int m_nEffectSelSection;

    /* 메시지 및 shared data */
    /**
     * A Handler delivers posted work on the thread of the Looper it is bound to, not on this
     * GameThread. Code posted through it can therefore run at the same time as this thread's own
     * work. Being final, it must be assigned by every constructor.
     */
    final Handler handler;

    public GameThread(Context context)
    {
        mContext = context;

        // The instrument screen's arrays (PlayPlayInstrument, GamePlayMusicDataLoad): 7 key images,
        // 3 water-break frames, 13 white and 9 black key rectangles.
        bitmapWhiteGunban = new Bitmap[7];
        bitmapWhiteGunbanHi = new Bitmap[7];
        bitmapWhiteGunbanSp = new Bitmap[7];
        mnWhiteGunbanWidth = new int[7];
        mnWhiteGunbanHeight = new int[7];
        mnWhiteGunbanCenterPosX = new int[7];
        mnWhiteGunbanCenterPosY = new int[7];
        mnWhiteGunbanHiWidth = new int[7];
        mnWhiteGunbanHiHeight = new int[7];
        mnWhiteGunbanHiCenterPosX = new int[7];
        mnWhiteGunbanHiCenterPosY = new int[7];
        mnWhiteGunbanSpWidth = new int[7];
        mnWhiteGunbanSpHeight = new int[7];
        mnWhiteGunbanSpCenterPosX = new int[7];
        mnWhiteGunbanSpCenterPosY = new int[7];
        bitmapWaterBreak = new Bitmap[3];
        mnWaterBreakWidth = new int[3];
        mnWaterBreakHeight = new int[3];
        mnWaterBreakCenterPosX = new int[3];
        mnWaterBreakCenterPosY = new int[3];
        mnPianoWhiteStartPosX = new int[fmnWhiteGunbanMax];
        mnPianoWhiteStartPosY = new int[fmnWhiteGunbanMax];
        mnPianoWhiteEndPosX = new int[fmnWhiteGunbanMax];
        mnPianoWhiteEndPosY = new int[fmnWhiteGunbanMax];
        mnPianoBlackStartPosX = new int[fmnBlackGunbanMax];
        mnPianoBlackStartPosY = new int[fmnBlackGunbanMax];
        mnPianoBlackEndPosX = new int[fmnBlackGunbanMax];
        mnPianoBlackEndPosY = new int[fmnBlackGunbanMax];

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
        mnBetweenWordBagAndImageCenterPosX1 = 0;
        mnBetweenWordBagAndImageCenterPosY1 = 0;
        mnBetweenWordBagAndImageCenterPosX2 = 0;
        mnBetweenWordBagAndImageCenterPosY2 = 0;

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
        mnBetweenWordNabiAndImageCenterPosX1 = 0;
        mnBetweenWordNabiAndImageCenterPosY1 = 0;
        mnBetweenWordNabiAndImageCenterPosX2 = 0;
        mnBetweenWordNabiAndImageCenterPosY2 = 0;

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
        mnPressRemain = -1; // press text remain  count

        mbDecreaseVolStart = false;
        // The countdown starts at the maximum, so a fade begins from its full 30 steps.
        mnDecreaseVolCount = 30;
        mnMaxDecreaseVol = 30;

        mnLyricsNum = -1; // 가사 코드값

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
        mnTempRandomSelect = 0;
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

        mnLanguageTypeSetting = 0;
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
        mtimerTutoring = null;
        mnPlayTimerTutoring = 0;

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
                    int nPressBlack = -1; // pressed black key index, -1: none

                    //piano
                    //check black
                    for(int nvI=0;nvI<fmnBlackGunbanMax;nvI++)
                    {
                        if( nPosX > mnPianoBlackStartPosX[nvI]   && nPosX < mnPianoBlackEndPosX[nvI]  && nPosY > mnPianoBlackStartPosY[nvI]  && nPosY <  mnPianoBlackEndPosY[nvI] )
                        {
                            mnPressType = 1;
                            mnPressNum = nvI;
                            nPressBlack = nvI;
                            break; //누르고 나서 처리해야 하므로.
                        }
                    }
                    // Scans only the first mnMusicLoadCount notes, so the array must be at least
                    // that long. A note breaks only if it is drawn, its key type and number equal
                    // the pressed key, and IsMaxBottom accepts its end Y.
                    for ( int nInner = 0; nInner < mnMusicLoadCount ; nInner++ )
                    {
                        if( mGameEumpyoData[nInner].mboolDraw )
                        {
                            if( mnPressType == mGameEumpyoData[nInner].mnGunBanType && mnPressNum == mGameEumpyoData[nInner].mnGunBanNum )
                            {
                                if( IsMaxBottom( mnPressType, mnPressNum ,  mGameEumpyoData[nInner].mnPosEndPosY )   )
                                {
                                    mGameEumpyoData[nInner].mboolBreak = true;
                                    Log.d("test","break press================");

                                    if( IsNoDrawItem() )
                                    {
                                        // The next note is only revealed when IsNoDrawItem allows
                                        // it. The guard keeps nInner + 1 within the loaded range.
                                        // The loop continues afterwards, so a note revealed here
                                        // is tested again in the next iteration of this same
                                        // touch.
                                        if ( nInner < mnMusicLoadCount - 1 )
                                            mGameEumpyoData[nInner + 1].mboolDraw = true;
                                    }
                                }
                            }
                        }
                    }

                    // -1, meaning no black key was hit, falls into default, which checks the white
                    // keys. For indexes 0..8 the pairs are passed as they stand. For example,
                    // black key 2 plays (3,0) and black key 8 plays (4,1).
                    switch (nPressBlack)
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
                            for(int nvI=0;nvI<fmnWhiteGunbanMax;nvI++)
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
                                if( mGameEumpyoData[nInner].mboolDraw )
                                {
                                    if( mnPressType == mGameEumpyoData[nInner].mnGunBanType && mnPressNum == mGameEumpyoData[nInner].mnGunBanNum )
                                    {
                                        if( IsMaxBottom( mnPressType, mnPressNum ,  mGameEumpyoData[nInner].mnPosEndPosY )   )
                                        {
                                            mGameEumpyoData[nInner].mboolBreak = true;

                                            Log.d("test","break press================");

                                            if( IsNoDrawItem() )
                                            {
                                                if ( nInner < mnMusicLoadCount - 1 )
                                                    mGameEumpyoData[nInner + 1].mboolDraw = true;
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

	/**
	 * Sets the imate titleand eng title.
	 */
	void SetImageTitleandEngTitle(){
		mStrImageTitle[0] = "경찰차";
		mStrImageTitle[1] = "자전거";
		mStrImageTitle[2] = "자동차";
		mStrImageTitle[3] = "버스";
		mStrImageTitle[4] = "전철";
		mStrImageTitle[5] = "구급차";
		mStrImageTitle[6] = "기차";
		mStrImageTitle[7] = "비행기";
		mStrImageTitle[8] = "헬리콥터";
		mStrImageTitle[9] = "굴착기";
		mStrImageTitle[10] = "트럭";
		mStrImageTitle[11] = "배";
		mStrImageTitle[12] = "오토바이";
		mStrImageTitle[13] = "보드";
		mStrImageTitle[14] = "스키";
		mStrImageTitle[15] = "인라인";
		mStrImageTitle[16] = "스케이트";
		mStrImageTitle[17] = "행글라이더";
		mStrImageTitle[18] = "보트";
		mStrImageTitle[19] = "탱크";
		mStrImageTitle[20] = "잠수함";
		mStrImageTitle[21] = "엘리베이터";
		mStrImageTitle[22] = "에스컬레이터";
		mStrImageTitle[23] = "회전목마";
		mStrImageTitle[24] = "소방차";
		mStrImageTitle[25] = "유모차";
		mStrImageTitle[26] = "우주선";
		mStrImageTitle[27] = "눈썰매";


		mStrImageTitleEng[0] = "police car";
		mStrImageTitleEng[1] = "bicycle";
		mStrImageTitleEng[2] = "vehicle";
		mStrImageTitleEng[3] = "bus";
		mStrImageTitleEng[4] = "subway";
		mStrImageTitleEng[5] = "ambulance";
		mStrImageTitleEng[6] = "train";
		mStrImageTitleEng[7] = "airplane";
		mStrImageTitleEng[8] = "helicopter";
		mStrImageTitleEng[9] = "excavator";
		mStrImageTitleEng[10] = "truck";
		mStrImageTitleEng[11] = "cruise";
		mStrImageTitleEng[12] = "motorcycle";
		mStrImageTitleEng[13] = "board";
		mStrImageTitleEng[14] = "ski";
		mStrImageTitleEng[15] = "inline";
		mStrImageTitleEng[16] = "skates";
		mStrImageTitleEng[17] = "hang glider";
		mStrImageTitleEng[18] = "boat";
		mStrImageTitleEng[19] = "tank";
		mStrImageTitleEng[20] = "submarine";
		mStrImageTitleEng[21] = "elevator";
		mStrImageTitleEng[22] = "escalator";
		mStrImageTitleEng[23] = "carousel";
		mStrImageTitleEng[24] = "fire engine";
		mStrImageTitleEng[25] = "baby carriage";
		mStrImageTitleEng[26] = "spacecraft";
		mStrImageTitleEng[27] = "sled";
		
		mStrImageTitleStateMode[0] = "사자";
		mStrImageTitleStateMode[1] = "토끼";
		mStrImageTitleStateMode[2] = "오리";
		mStrImageTitleStateMode[3] = "기린";
		mStrImageTitleStateMode[4] = "코끼리";

		mStrImageTitleStateModeEng[0] = "lion";
		mStrImageTitleStateModeEng[1] = "rabbit";
		mStrImageTitleStateModeEng[2] = "duck";
		mStrImageTitleStateModeEng[3] = "jiraffe";
		mStrImageTitleStateModeEng[4] = "elephant";

	}
	
	/**
	 * Image button num init.
	 */
	void ImageButtonNumInit(){
		// This assumes mnImageButtonNum has at least 64 entries.
		for(int loopi=0; loopi<64; loopi++){
			mnImageButtonNum[loopi] = 0;
		}
	}
	

	/**
	 * Increase total image button count.
	 *
	 * @param nImageButtonNum the n image button num
	 */
	void IncreaseTotalImageButtonCount(int nImageButtonNum){
		// The argument is 1-based, so it must be from 1 to the array length. From 0 after
		// ImageButtonNumInit, the count goes 1, 2, 1, 2 on each press, so 0 still means the button
		// was never pressed.
		mnImageButtonNum[nImageButtonNum-1]++;
		if(mnImageButtonNum[nImageButtonNum-1] > 2)
			mnImageButtonNum[nImageButtonNum-1] = 1;
	}
	
	

	/**
	 * Play process word.
	 *
	 * @param nWordSelect the w word select
	 */
	public void PlayProcessWord(int nWordSelect){
		// While mnFunction is 2 and drawing has started (state 1), the argument is ignored. Every
		// second call plays the sound for the stored mnWordSelect, moves to state 2 and resets
		// both counters. A stored selection other than 0 or 1 never leaves state 1. In every other
		// case the argument is stored and state 1 begins.
		if(mnFunction == 2 && mnMoveDrawStart == 1){
			if(mnWordSelect == 0){
				mnWordWriteCount++;
				if(mnWordWriteCount >= 2){
					SoundPlayProcess("han_gabang.mp3");
					mnMoveDrawStart = 2;
					mnDrawCharCount = 0;
					mnWordWriteCount = 0;
				}
			} else if(mnWordSelect == 1){
				mnWordWriteCount++;
				if(mnWordWriteCount >= 2){
					SoundPlayProcess("han_nabi.mp3");
					mnMoveDrawStart = 2;
					mnDrawCharCount = 0;
					mnWordWriteCount = 0;
				}
			}
		} else {
			mnWordSelect = nWordSelect;
			mnMoveDrawStart = 1;
		}
	}

	/**
	 * Load piano image.
	 */
	void LoadPianoImage(){		
		
		int nRow = 0;
		// Instruments 0 to 6 each have their own image row. Any other value falls back to the
		// default row.
		switch(((MainActivity)mContext).nInstrument){			
			case 0:
				nRow = 124;
				break;
			case 1:
				nRow = 125;
				break;
			case 2:
				nRow = 126;
				break;
			case 3:
				nRow = 127;
				break;
			case 4:
				nRow = 128;
				break;
			case 5:
				nRow = 260;
				break;
			case 6:
				nRow = 129;
				break;
			default:
				nRow = 130;
				break;
		}	
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(nRow);
		Bitmap bmpPiano;
		// The decode reads m_byImageBuffer, so it must follow the PlayOnlySystemImageForOnlyInfo
		// call for the same row, as in every loader here.
		bmpPiano = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		int nTotImageWidth = 	bmpPiano.getWidth();
		int nTotImageHeight = 	bmpPiano.getHeight();


		// The small image is the source halved, then scaled by the ratio and halved again. For
		// example, a 400x300 source at ratio 1.5 becomes 200x150, then 150x112. The position is
		// the top-left corner that centres the image: on a 1080-wide surface, 540 - 75 = 465.
		nTotImageWidth = nTotImageWidth/2;
		nTotImageHeight = nTotImageHeight/2;
		mnPianoImageWidth = (int)((nTotImageWidth * mfTotRatioWidth)/(float)2);
		mnPianoImageHeight = (int)((nTotImageHeight * mfTotRatioHeight)/(float)2);	
		mnPianoImageCenterPosX = (int)((float)width/(float)2) - (int)((float)mnPianoImageWidth/(float)2);
		mnPianoImageCenterPosY = (int)((float)height/(float)2) - (int)((float)mnPianoImageHeight/(float)2);
		bitmapPianoImage = Bitmap.createScaledBitmap(bmpPiano, mnPianoImageWidth, mnPianoImageHeight, false);
		

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(nRow);
		Bitmap bmpBigPiano;
		bmpBigPiano = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		nTotImageWidth = 	bmpBigPiano.getWidth();
		nTotImageHeight = 	bmpBigPiano.getHeight();
		mnBigPianoImageWidth = (int)((nTotImageWidth * mfTotRatioWidth)*0.7);
		mnBigPianoImageHeight = (int)((nTotImageHeight * mfTotRatioHeight)*0.7);				
		mnBigPianoImageCenterPosX = (int)((float)width/(float)2) - (int)((float)mnBigPianoImageWidth/(float)2);
		mnBigPianoImageCenterPosY = (int)((float)height/(float)2) - (int)((float)mnBigPianoImageHeight/(float)1.2);
		bitmapBigPianoImage = Bitmap.createScaledBitmap(bmpBigPiano, mnBigPianoImageWidth, mnBigPianoImageHeight, false);
	}


	/**
	 * Play play duck init.
	 */
	public void PlayPlayDuckInit(){

		canRun2 = false;
		BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = 1;
		options2.inPurgeable=true;
		options2.inDither=true;		
	
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(75);
		Bitmap backgroundimage2;
		backgroundimage2 = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		// fixed image size!!!!
		int nTotImageWidth = 	1044;
		int nTotImageHeight = 	800;
		Log.d("test size3", "size:"+nTotImageWidth+"---"+nTotImageHeight);

        mfTotRatioWidth2 = ((float)width)/(float)nTotImageWidth;
		mfTotRatioHeight2 = ((float)height)/(float)nTotImageHeight;
		imgBack2 = Bitmap.createScaledBitmap(backgroundimage2, width, height, false);

		canRun2 = true;
	}

	/**
	 * Play duck.
	 *
	 * @param nStringLength the n string length
	 */
	public void PlayDuck(int nStringLength){

		// This pauses 100 ms after clearing canRun2, before the duck bitmaps are replaced. An
		// interruption is only logged, and loading continues.
		canRun2 = false;		

		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}


		float fDiffY  = 30;
		float fDrawWidth = 450;

		float fTotRatioWidth = mfTotRatioWidth2;
		float fTotRatioHeight = mfTotRatioHeight2;

		// There are 8 rows of 4 ducks, taken from image rows 76 to 107. Each duck is
		// ratio/2.5*450, which is ratio*180 pixels, so 360 at ratio 2.0. X steps by (width-200)/8.
		// At width 1280 that step is 135, so row r sits at 30 + 135*r.
		int nSpaceX = (width-200)/8;
		
		for(int loopRow=0; loopRow<8; loopRow++){
			for(int loopCol=0; loopCol<4; loopCol++){
				((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(loopRow*4+loopCol+76);
				Bitmap bmpDuck;		
				bmpDuck = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
	        			
				mnDuckWidth[loopRow][loopCol] = (int)(((float)(fTotRatioWidth/2.5)) * fDrawWidth);
				
				mnDuckHeight[loopRow][loopCol] = (int)(fDrawWidth * ((float)(fTotRatioHeight/2.5)));

				mnDuckCenterPosX[loopRow][loopCol] = 30 + (nSpaceX*loopRow);
				// rows are stacked upward from the bottom; middle columns are raised more
				int nBaseY = height - mnDuckHeight[loopRow][loopCol] - 50;
				int nSpaceY = nBaseY/4;
				// The extra lift is 0, 1, 2, 3 times 30 for rows 0 to 3 and 3, 2, 1, 0 times 30
				// for rows 4 to 7. Rows 3 and 4 are each raised by 90 px.
				if(loopRow <= 3)
					mnDuckCenterPosY[loopRow][loopCol] = nBaseY - (nSpaceY*loopCol) - (3-Math.abs(loopRow-3))*(int)fDiffY;
				else
					mnDuckCenterPosY[loopRow][loopCol] = nBaseY - (nSpaceY*loopCol) - (3-Math.abs(loopRow-4))*(int)fDiffY;

				bitmapDuck[loopRow][loopCol] = Bitmap.createScaledBitmap(bmpDuck, mnDuckWidth[loopRow][loopCol], mnDuckHeight[loopRow][loopCol] , false);
			}
		}
		canRun2 = true;		
	}
	
	
	/**
	 * Play instrumet_ song list.
	 */
	public void PlayPlayInstrument_SongList(boolean bInit){
		
		// When bInit is false, there is no pause and canRun2 keeps its value while the arrays are
		// replaced.
		if(bInit == true){
			canRun2 = false;		
	
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		int nSpaceX = width/10;
		int nSpaceXRight = width/2;
		int nSpaceY = height/7;
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(137);
		Bitmap bmpSongListBack;
		bmpSongListBack = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		bitmapSongListBack = Bitmap.createScaledBitmap(bmpSongListBack, width, height, false);
			
		// Plain entries come from rows 148 to 157 and highlighted entries from rows 138 to 147,
		// with the same layout. Indices 0 to 4 go in a column at width/10 and indices 5 to 9 at
		// width/2. Y is (k+1)*height/7, so at a height of 700 the rows are at 100, 200, 300, 400
		// and 500.
		for(int loopi=0; loopi<10; loopi++){
			((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(loopi+148);
			Bitmap bmpSongList;		
			bmpSongList = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
			       			
			int nTotSongListWidth = 	bmpSongList.getWidth();	
    		int nTotSongListHeight = 	bmpSongList.getHeight();		   		 
    		mnSongListWidth[loopi] = (int)(nTotSongListWidth*mfTotRatioWidthSongList);
			mnSongListHeight[loopi] = (int)(nTotSongListHeight*mfTotRatioHeightSongList);
			if(loopi < 5){
				mnSongListCenterPosX[loopi] = nSpaceX;
				mnSongListCenterPosY[loopi] = (loopi+1)*nSpaceY;
			} else {
				mnSongListCenterPosX[loopi] = nSpaceXRight;
				mnSongListCenterPosY[loopi] = (loopi-5+1)*nSpaceY;
			}
			bitmapSongList[loopi] = Bitmap.createScaledBitmap(bmpSongList, mnSongListWidth[loopi], mnSongListHeight[loopi], false);
		}
		
		for(int loopi=0; loopi<10; loopi++){
			((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(loopi+138);
			Bitmap bmpSongList;		
			bmpSongList = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
			       			
			int nTotSongListWidth = 	bmpSongList.getWidth();	
    		int nTotSongListHeight = 	bmpSongList.getHeight();		   		 
    		mnSongListHighWidth[loopi] = (int)(nTotSongListWidth*mfTotRatioWidthSongList);
			mnSongListHighHeight[loopi] = (int)(nTotSongListHeight*mfTotRatioHeightSongList);
			if(loopi < 5){
				mnSongListHighCenterPosX[loopi] = nSpaceX;
				mnSongListHighCenterPosY[loopi] = (loopi+1)*nSpaceY;
			} else {
				mnSongListHighCenterPosX[loopi] = nSpaceXRight;
				mnSongListHighCenterPosY[loopi] = (loopi-5+1)*nSpaceY;
			}
			
			bitmapSongListHigh[loopi] = Bitmap.createScaledBitmap(bmpSongList, mnSongListHighWidth[loopi], mnSongListHighHeight[loopi], false);
		}
		if(bInit == true){
			canRun2 = true;		
		}
		
	}


	/**
	 * Tempo image load.
	 */
	public void TempoImageLoad() {
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(238 + (mnTempo - f_tempo_min));
		Bitmap bmp;
		bmp = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		
		int nTotTempoWidth = 	bmp.getWidth();
		int nTotTempoHeight = 	bmp.getHeight();	
			
		// The tempo image is 1.6 times the screen ratio.
		mnTempoWidth = (int)((nTotTempoWidth*mfTotRatioWidth)*1.6f);
		mnTempoHeight = (int)((nTotTempoHeight*mfTotRatioHeight)*1.6f);				
		mnTempoCenterPosX = 10;
		// The tempo image is centred vertically on y = 55 and clamped at the top edge. A height of
		// 80 gives 15, and a height of 150 gives -20, which becomes 0. X stays fixed at 10 px on
		// every screen size.
		mnTempoCenterPosY = 55 - (int)((float)mnTempoHeight/(float)2);
		
		if(mnTempoCenterPosY < 0)
			mnTempoCenterPosY = 0;
		
		bitmapTempo = Bitmap.createScaledBitmap(bmp, mnTempoWidth, mnTempoHeight, false);

	}

	// Loads the instrument screen images and lays out the piano keys.
	public void PlayPlayInstrument(boolean bReStart)
	{
		// On a restart, canRun2 is cleared and the method waits 100 ms before bitmaps and
		// positions are replaced. It is set true again only at the very end. An interrupt during
		// the wait is printed and loading carries on.
		if( bReStart)
		{
			canRun2 = false;

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		mnFunction = 4;
		mbMusicPlay = true;
		mbMusicInstrument = false;	
		
		
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inDither = true;
		
		Log.d("test size3", "size:"+2500+"---"+1400);
		// Scale factors are relative to a 2500 x 1400 layout, so both are 1.0 at that size. At
		// 1920x1080 they are 0.768 and about 0.771. Only images sized from their own pixel size
		// are affected by them.
		mfTotRatioWidth = (float) width/(float) 2500;
		mfTotRatioHeight = (float) height/(float) 1400;

		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(258);
		// mContext must be a MainActivity, or every cast here throws ClassCastException. width and
		// height must already be positive, because createScaledBitmap throws
		// IllegalArgumentException for a zero size.
		imageBackInstrument = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length),width,height,false);
		
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(259);
		imageBackPlayMusic = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length),width,height,false);
		
			
		// Key sizes come from the screen size, not from the images. At 1920x1080: nPianoAdd =
		// 120, nWhiteGunbanAdd = 360, nBlackGunbanAdd = 60 and nBlackGunbanCenCalAdd = 216.
		// Integer division drops remainders: at width 1000 a key is 62 px wide.
		int nPianoAdd = (int)(width/16.0f);
		int nWhiteGunbanAdd = height/3;
		int nBlackGunbanAdd = nPianoAdd/2;
		int nBlackGunbanCenCalAdd = (int)((float)(nWhiteGunbanAdd *3)/(float)5);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(110);
		// Every decode reads the shared m_byImageBuffer right after the
		// PlayOnlySystemImageForOnlyInfo call above it. Keep each call and its decode together,
		// since the next call comes before the next read.
		Bitmap bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		
		int widthOrig = bitmapOrig.getWidth();
		int heightOrig = bitmapOrig.getHeight();
		// The arrays must be allocated before this call: at least 7 entries for the white key
		// arrays, 3 for the water break arrays, 13 for the white key positions and 9 for the black
		// key positions.
		mnWhiteGunbanWidth[0] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[0] = (int) (heightOrig*mfTotRatioHeight);
		// The size that reaches createScaledBitmap is always nPianoAdd by nWhiteGunbanAdd. All
		// 21 white key bitmaps (plain, Hi and Sp) therefore share one size, whatever the source
		// image is.
		mnWhiteGunbanWidth[0] = nPianoAdd;
		mnWhiteGunbanHeight[0] = nWhiteGunbanAdd;
		// The CenterPos values are top-left corners that centre a bitmap on the screen. At width
		// 1920, a 120 px key gives 960 - 60 = 900.
		mnWhiteGunbanCenterPosX[0] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[0]/2.0f);
		mnWhiteGunbanCenterPosY[0] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[0]/2.0f);
		// Passing false scales by nearest pixel, with no smoothing.
		bitmapWhiteGunban[0] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[0],mnWhiteGunbanHeight[0],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(111);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[1] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[1] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[1] = nPianoAdd;
		mnWhiteGunbanHeight[1] = nWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[1] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[1]/2.0f);
		mnWhiteGunbanCenterPosY[1] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[1]/2.0f);
		bitmapWhiteGunban[1] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[1],mnWhiteGunbanHeight[1],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(112);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[2] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[2] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[2] = nPianoAdd;
		mnWhiteGunbanHeight[2] = nWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[2] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[2]/2.0f);
		mnWhiteGunbanCenterPosY[2] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[2]/2.0f);
		bitmapWhiteGunban[2] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[2],mnWhiteGunbanHeight[2],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(113);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[3] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[3] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[3] = nPianoAdd;
		mnWhiteGunbanHeight[3] = nWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[3] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[3]/2.0f);
		mnWhiteGunbanCenterPosY[3] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[3]/2.0f);
		bitmapWhiteGunban[3] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[3],mnWhiteGunbanHeight[3],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(114);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[4] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[4] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[4] = nPianoAdd;
		mnWhiteGunbanHeight[4] = nWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[4] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[4]/2.0f);
		mnWhiteGunbanCenterPosY[4] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[0]/2.0f);
		bitmapWhiteGunban[4] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[4],mnWhiteGunbanHeight[4],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(115);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[5] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[5] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[5] = nPianoAdd;
		mnWhiteGunbanHeight[5] = nWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[5] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[5]/2.0f);
		mnWhiteGunbanCenterPosY[5] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[5]/2.0f);
		bitmapWhiteGunban[5] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[5],mnWhiteGunbanHeight[5],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(116);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[6] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[6] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[6] = nPianoAdd;
		mnWhiteGunbanHeight[6] = nWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[6] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[6]/2.0f);
		mnWhiteGunbanCenterPosY[6] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[6]/2.0f);
		bitmapWhiteGunban[6] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[6],mnWhiteGunbanHeight[6],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(117);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[0] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[0] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[0] = nPianoAdd;
		mnWhiteGunbanHiHeight[0] = nWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[0] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[0]/2.0f);
		mnWhiteGunbanHiCenterPosY[0] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[0]/2.0f);
		bitmapWhiteGunbanHi[0] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[0],mnWhiteGunbanHiHeight[0],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(118);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[1] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[1] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[1] = nPianoAdd;
		mnWhiteGunbanHiHeight[1] = nWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[1] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[1]/2.0f);
		mnWhiteGunbanHiCenterPosY[1] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[1]/2.0f);
		bitmapWhiteGunbanHi[1] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[1],mnWhiteGunbanHiHeight[1],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(119);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[2] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[2] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[2] = nPianoAdd;
		mnWhiteGunbanHiHeight[2] = nWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[2] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[2]/2.0f);
		mnWhiteGunbanHiCenterPosY[2] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[2]/2.0f);
		bitmapWhiteGunbanHi[2] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[2],mnWhiteGunbanHiHeight[2],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(120);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[3] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[3] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[3] = nPianoAdd;
		mnWhiteGunbanHiHeight[3] = nWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[3] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[3]/2.0f);
		mnWhiteGunbanHiCenterPosY[3] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[3]/2.0f);
		bitmapWhiteGunbanHi[3] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[3],mnWhiteGunbanHiHeight[3],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(121);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[4] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[4] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[4] = nPianoAdd;
		mnWhiteGunbanHiHeight[4] = nWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[4] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[4]/2.0f);
		mnWhiteGunbanHiCenterPosY[4] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[0]/2.0f);
		bitmapWhiteGunbanHi[4] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[4],mnWhiteGunbanHiHeight[4],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(122);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[5] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[5] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[5] = nPianoAdd;
		mnWhiteGunbanHiHeight[5] = nWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[5] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[5]/2.0f);
		mnWhiteGunbanHiCenterPosY[5] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[5]/2.0f);
		bitmapWhiteGunbanHi[5] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[5],mnWhiteGunbanHiHeight[5],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(123);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[6] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[6] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[6] = nPianoAdd;
		mnWhiteGunbanHiHeight[6] = nWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[6] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[6]/2.0f);
		mnWhiteGunbanHiCenterPosY[6] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[6]/2.0f);
		bitmapWhiteGunbanHi[6] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[6],mnWhiteGunbanHiHeight[6],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(166);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[0] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[0] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[0] = nPianoAdd;
		mnWhiteGunbanSpHeight[0] = nWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[0] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[0]/2.0f);
		mnWhiteGunbanSpCenterPosY[0] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[0]/2.0f);
		bitmapWhiteGunbanSp[0] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[0],mnWhiteGunbanSpHeight[0],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(167);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[1] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[1] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[1] = nPianoAdd;
		mnWhiteGunbanSpHeight[1] = nWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[1] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[1]/2.0f);
		mnWhiteGunbanSpCenterPosY[1] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[1]/2.0f);
		bitmapWhiteGunbanSp[1] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[1],mnWhiteGunbanSpHeight[1],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(168);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[2] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[2] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[2] = nPianoAdd;
		mnWhiteGunbanSpHeight[2] = nWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[2] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[2]/2.0f);
		mnWhiteGunbanSpCenterPosY[2] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[2]/2.0f);
		bitmapWhiteGunbanSp[2] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[2],mnWhiteGunbanSpHeight[2],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(169);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[3] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[3] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[3] = nPianoAdd;
		mnWhiteGunbanSpHeight[3] = nWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[3] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[3]/2.0f);
		mnWhiteGunbanSpCenterPosY[3] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[3]/2.0f);
		bitmapWhiteGunbanSp[3] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[3],mnWhiteGunbanSpHeight[3],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(170);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[4] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[4] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[4] = nPianoAdd;
		mnWhiteGunbanSpHeight[4] = nWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[4] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[4]/2.0f);
		mnWhiteGunbanSpCenterPosY[4] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[0]/2.0f);
		bitmapWhiteGunbanSp[4] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[4],mnWhiteGunbanSpHeight[4],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(171);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[5] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[5] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[5] = nPianoAdd;
		mnWhiteGunbanSpHeight[5] = nWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[5] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[5]/2.0f);
		mnWhiteGunbanSpCenterPosY[5] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[5]/2.0f);
		bitmapWhiteGunbanSp[5] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[5],mnWhiteGunbanSpHeight[5],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(172);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[6] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[6] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[6] = nPianoAdd;
		mnWhiteGunbanSpHeight[6] = nWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[6] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[6]/2.0f);
		mnWhiteGunbanSpCenterPosY[6] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[6]/2.0f);
		bitmapWhiteGunbanSp[6] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[6],mnWhiteGunbanSpHeight[6],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(108);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		// The black key bitmap is 1.5 times the black key step wide: (int)(60 * 1.5) = 90 at width
		// 1920.
		mnBlackGunbanWidth = (int)(nBlackGunbanAdd*1.5f);
		mnBlackGunbanHeight = nBlackGunbanCenCalAdd; //==> *(3/5);
		mnBlackGunbanCenterPosX = (int)(width/2.0f) - (int)(mnBlackGunbanWidth/2.0f);
		mnBlackGunbanCenterPosY = (int)(height/2.0f) - (int)(mnBlackGunbanHeight/2.0f);
		bitmapBlackGunban = Bitmap.createScaledBitmap(bitmapOrig,mnBlackGunbanWidth,mnBlackGunbanHeight,false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(109);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnBlackGunbanHiWidth = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnBlackGunbanHiHeight = (int) (heightOrig*mfTotRatioHeight*0.75f);
		// The Hi black key takes exactly the plain black key's size and centre, so the two can be
		// drawn in the same place.
		mnBlackGunbanHiWidth = mnBlackGunbanWidth;
		mnBlackGunbanHiHeight = mnBlackGunbanHeight;
		mnBlackGunbanHiCenterPosX = (int)(width/2.0f) - (int)(mnBlackGunbanHiWidth/2.0f);
		mnBlackGunbanHiCenterPosY = (int)(height/2.0f) - (int)(mnBlackGunbanHiHeight/2.0f);
		bitmapBlackGunbanHi = Bitmap.createScaledBitmap(bitmapOrig,mnBlackGunbanHiWidth,mnBlackGunbanHiHeight,false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(132);
		
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		// The cast happens before the division, so the value is truncated twice. A 600 px wide
		// source at ratio 0.768 gives (int)460.8 = 460, then /3 = 153.
		mnWaterWidth = (int) (widthOrig*mfTotRatioWidth)/3;
		mnWaterHeight = (int) (heightOrig*mfTotRatioHeight)/6;
		mnWaterCenterPosX = (int)(width/2.0f) - (int)(mnWaterWidth/2.0f);
		mnWaterCenterPosY = (int)(height/2.0f) - (int)(mnWaterHeight/2.0f);
		bitmapWater = Bitmap.createScaledBitmap(bitmapOrig,mnWaterWidth,mnWaterHeight,false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(133);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWaterBreakWidth[0] = (int) (widthOrig*mfTotRatioWidth)/3;
		mnWaterBreakHeight[0] = (int) (heightOrig*mfTotRatioHeight)/3;
		mnWaterBreakCenterPosX[0] = (int)(width/2.0f) - (int)(mnWaterBreakWidth[0]/2.0f);
		mnWaterBreakCenterPosY[0] = (int)(height/2.0f) - (int)(mnWaterBreakHeight[0]/2.0f);
		bitmapWaterBreak[0] = Bitmap.createScaledBitmap(bitmapOrig,mnWaterBreakWidth[0],mnWaterBreakHeight[0],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(134);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWaterBreakWidth[1] = (int) (widthOrig*mfTotRatioWidth)/3;
		// Break image 1 is scaled to half the scaled source height, while images 0 and 2 use a
		// third.
		mnWaterBreakHeight[1] = (int) (heightOrig*mfTotRatioHeight)/2;
		mnWaterBreakCenterPosX[1] = (int)(width/2.0f) - (int)(mnWaterBreakWidth[1]/2.0f);
		mnWaterBreakCenterPosY[1] = (int)(height/2.0f) - (int)(mnWaterBreakHeight[1]/2.0f);
		bitmapWaterBreak[1] = Bitmap.createScaledBitmap(bitmapOrig,mnWaterBreakWidth[1],mnWaterBreakHeight[1],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(135);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWaterBreakWidth[2] = (int) (widthOrig*mfTotRatioWidth)/3;
		mnWaterBreakHeight[2] = (int) (heightOrig*mfTotRatioHeight)/3;
		mnWaterBreakCenterPosX[2] = (int)(width/2.0f) - (int)(mnWaterBreakWidth[2]/2.0f);
		mnWaterBreakCenterPosY[2] = (int)(height/2.0f) - (int)(mnWaterBreakHeight[2]/2.0f);
		bitmapWaterBreak[2] = Bitmap.createScaledBitmap(bitmapOrig,mnWaterBreakWidth[2],mnWaterBreakHeight[2],false);
		
		LoadPianoImage();
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(211+mnSongListSelectedNum);
		// The image loaded here depends on mnSongListSelectedNum, which must be set before this
		// method runs.
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();

		
		// Scaled to the full screen width and a fixed 110 px height that does not follow
		// mfTotRatioHeight.
		mnRabbitWidth = width;
		mnRabbitHeight = 110;
		mnRabbitCenterPosX = (int)(width/2.0f) - (int)(mnRabbitWidth/2.0f);
		mnRabbitCenterPosY = (int)(height/2.0f) - (int)(mnRabbitHeight/2.0f);
		bitmapRabbit = Bitmap.createScaledBitmap(bitmapOrig,mnRabbitWidth,mnRabbitHeight,false);
		
		TempoImageLoad();

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(131);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnPreviewPlayWidth = (int) (widthOrig*mfTotRatioWidth);
		mnPreviewPlayHeight = (int) (heightOrig*mfTotRatioHeight);
		mnPreviewPlayCenterPosX = (int)(width/2.0f) - (int)(mnPreviewPlayWidth/2.0f);
		mnPreviewPlayCenterPosY = (int)(height/2.0f) - (int)(mnPreviewPlayHeight/2.0f);
		bitmapPreviewPlay = Bitmap.createScaledBitmap(bitmapOrig,mnPreviewPlayWidth,mnPreviewPlayHeight,false);
		
		// The preview play position is a fixed 50, 50 and does not scale with the screen.
		mnPreviewPlayPosX = 50;
		mnPreviewPlayPosY = 50;
		// mnPianoImageWidth and mnPianoImageHeight are read here, after LoadPianoImage() has run.
		// The instrument image sits 50 px from the right edge with its vertical centre at y = 55.
		// An 80 px tall image starts at 15, and one taller than 110 px starts above the top edge.
		mnInstrumentPosX = width-mnPianoImageWidth-50;
		mnInstrumentPosY = 55-mnPianoImageHeight/2;
		

		// Thirteen white keys, each nPianoAdd wide, starting one key width in from the left edge.
		// At width 1920 they run from 120 to 1680, which leaves 240 px on the right. Start Y is
		// height minus a third minus a twenty-fourth: 1080 - 360 - 45 = 675. End Y is the last
		// pixel row, 1079, so the end is inclusive.
		for(int i=0; i<fmnWhiteGunbanMax; i++)
		{
			mnPianoWhiteStartPosX[i] = nPianoAdd*i+nPianoAdd;
			mnPianoWhiteStartPosY[i] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/8);
			mnPianoWhiteEndPosX[i] = mnPianoWhiteStartPosX[i] + nPianoAdd*1;
			mnPianoWhiteEndPosY[i] = height-1;
		}
		// Black key 0 starts at nBlackGunbanAdd/2*3*2 + nBlackGunbanAdd/4, evaluated left to
		// right in integers. At width 1920: 60/2 = 30, then *3*2 = 180, then +15 = 195, ending at
		// 255. It straddles the 240 px boundary between white key 0 (120..240) and white key 1
		// (240..360).
		mnPianoBlackStartPosX[0] = nBlackGunbanAdd/2*3*2+(nBlackGunbanAdd/4);
		// Black keys start height/3/7 above the white row, while white keys use /8. At 1080 high,
		// black tops sit at 669 and white tops at 675. All nine keys share one top row, and each
		// end Y is built from [0]'s start.
		mnPianoBlackStartPosY[0] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[0] = mnPianoBlackStartPosX[0] + nBlackGunbanAdd;
		// Black hit boxes are nBlackGunbanCenCalAdd tall: 216 at 1080 high, ending at 885. Their
		// width is nBlackGunbanAdd (60 at width 1920), narrower than the 90 px black bitmap.
		mnPianoBlackEndPosY[0] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		// Every other black key is key 0 shifted by whole white-key widths: offsets 1, 3, 4, 6, 7,
		// 8, 10 and 11. Offsets 2, 5 and 9 are skipped, which leaves the gaps between the groups.
		// Because all shifts are tied to [0], moving key 0 moves the whole row.
		mnPianoBlackStartPosX[1] = mnPianoBlackStartPosX[0] + nPianoAdd*1;
		mnPianoBlackStartPosY[1] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[1] = mnPianoBlackEndPosX[0] + nPianoAdd*1;
		mnPianoBlackEndPosY[1] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[2] = mnPianoBlackStartPosX[0] + nPianoAdd*3;
		mnPianoBlackStartPosY[2] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[2] = mnPianoBlackEndPosX[0] + nPianoAdd*3;
		mnPianoBlackEndPosY[2] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[3] = mnPianoBlackStartPosX[0] + nPianoAdd*4;
		mnPianoBlackStartPosY[3] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[3] = mnPianoBlackEndPosX[0] + nPianoAdd*4;
		mnPianoBlackEndPosY[3] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[4] = mnPianoBlackStartPosX[0] + nPianoAdd*6;
		mnPianoBlackStartPosY[4] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[4] = mnPianoBlackEndPosX[0] + nPianoAdd*6;
		mnPianoBlackEndPosY[4] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[5] = mnPianoBlackStartPosX[0] + nPianoAdd*7;
		mnPianoBlackStartPosY[5] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[5] = mnPianoBlackEndPosX[0] + nPianoAdd*7;
		mnPianoBlackEndPosY[5] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[6] = mnPianoBlackStartPosX[0] + nPianoAdd*8;
		mnPianoBlackStartPosY[6] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[6] = mnPianoBlackEndPosX[0] + nPianoAdd*8;
		mnPianoBlackEndPosY[6] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[7] = mnPianoBlackStartPosX[0] + nPianoAdd*10;
		mnPianoBlackStartPosY[7] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[7] = mnPianoBlackEndPosX[0] + nPianoAdd*10;
		mnPianoBlackEndPosY[7] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[8] = mnPianoBlackStartPosX[0] + nPianoAdd*11;
		mnPianoBlackStartPosY[8] = height-nWhiteGunbanAdd-(nWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[8] = mnPianoBlackEndPosX[0] + nPianoAdd*11;
		mnPianoBlackEndPosY[8] = mnPianoBlackStartPosY[0] + nBlackGunbanCenCalAdd;
		
		mnRegionX=0;
		mnRegionEndX = width-1;
		// The region is a full-width band directly above the white keys, a quarter of their height
		// tall. With 360 px keys on a 1080 high screen it runs from 629 to 719. It reads
		// mnWhiteGunbanHeight[0], so it must stay after that value is set.
		mnRegionY=height-1-mnWhiteGunbanHeight[0]-(mnWhiteGunbanHeight[0]/4);
		mnRegionEndY=height-1-mnWhiteGunbanHeight[0];
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(136);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();

		// The break piano size depends on mnWaterWidth and mnWaterHeight, so it must stay after
		// the water image is sized. It is 40 px wider than the water image and the same height.
		mnBreakPianoWidth = mnWaterWidth + 40;
		mnBreakPianoHeight = mnWaterHeight;
		mnBreakPianoCenterPosX = (int)(width/2.0f) - (int)(mnBreakPianoWidth/2.0f);
		mnBreakPianoCenterPosY = (int)(height/2.0f) - (int)(mnBreakPianoHeight/2.0f);
		bitmapBreakPiano = Bitmap.createScaledBitmap(bitmapOrig,mnBreakPianoWidth,mnBreakPianoHeight,false);

		GamePlayMusicDataLoad();
		
		// These fields are reset after GamePlayMusicDataLoad(), so any value the load leaves in
		// them is replaced.
		mnLyricsNum = 0;
		mnWordSelect = 0;
		mnMoveDrawStart = 1;
		
		// Only the restart path sets canRun2 back. A first call leaves canRun2 as the caller had
		// it.
		if( bReStart)
			canRun2 = true;
		 
	}

	void ChangeTitleImage(long lAddr, long lSize) {
		// The refresh thread is held off while the title bitmap is replaced, and allowed to run
		// again only after the new bitmap is assigned.
		canRun2 = false;
		((MainActivity) mContext).ReadImageBuffer(lAddr, lSize);

		// The decode reads the shared m_byImageBuffer, so it has to follow ReadImageBuffer
		// directly, before any other read refills the buffer.
		mBitmapThemeTitle = Bitmap.createScaledBitmap(
				BitmapFactory.decodeByteArray(
						((MainActivity) mContext).m_byImageBuffer, 0,
						((MainActivity) mContext).m_byImageBuffer.length),
				width, height, false);

		canRun2 = true;
	}

	void ChangeTitleImageForSongList(long lAddr, long lSize) {
		((MainActivity) mContext).ReadImageBuffer(lAddr, lSize);

		mBitmapThemeTitle = Bitmap.createScaledBitmap(
				BitmapFactory.decodeByteArray(
						((MainActivity) mContext).m_byImageBuffer, 0,
						((MainActivity) mContext).m_byImageBuffer.length),
				width, height, false);
	}

	void CurrentSheetImageSetting() {

		BitmapFactory.Options options = new BitmapFactory.Options();

		((MainActivity) mContext).ReadImageBuffer(
				((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_lImageAddress,
				((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_lImageSize);

		Bitmap bmpTitle = BitmapFactory.decodeByteArray(
				((MainActivity) mContext).m_byImageBuffer, 0,
				((MainActivity) mContext).m_byImageBuffer.length);

		// A 200 px title becomes 360 px. At a 1920 wide view (ratio 1.5) that is 540 px, centred
		// at 960 - 270 = 690.
		float fScale = 1.8f;

		int nWidth = (int) (bmpTitle.getWidth() * fScale);
		int nHeight = (int) (bmpTitle.getHeight() * fScale);

		// mfTotRatioWidth and mfTotRatioHeight are set in PlayFunctionModeSetting. Until then they
		// are 0 and this size comes out as 0.
		mnThemeTitle_Width = (int) ((nWidth * mfTotRatioWidth));

		mnThemeTitle_Height = (int) ((nHeight * mfTotRatioHeight));

		mnThemeTitle_WidthCenterPosX = (int) (width / 2.0f)
				- (int) (mnThemeTitle_Width / 2.0f);
		mnThemeTitle_WidthCenterPosY = (int) (height / 2.0f)
				- (int) (mnThemeTitle_Height / 2.0f);

		// The bitmap is stretched to the full view; the computed title size and position are kept
		// only in the fields above.
		mBitmapThemeTitle = Bitmap.createScaledBitmap(bmpTitle,
				width, height, false);
	}

	public void PlayFunctionModeSetting(int nFunction) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		// The moving picture starts from the bottom right corner of the view.
		mnCharMovePosX = width;
		mnCharMovePosY = height;

		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inDither = true;

		// 이미지 로드부분.
		((MainActivity) mContext)
				.PlayOnlySystemImageForOnlyInfo(173);
		Bitmap bmpBack = BitmapFactory.decodeByteArray(
				((MainActivity) mContext).m_byImageBuffer, 0,
				((MainActivity) mContext).m_byImageBuffer.length);

		Log.d("test size3", "size:" + 1280 + "---" + 720);

		// Layout is scaled from a 1280x720 design. A 1920x1080 view gives 1.5 for both ratios.
		mfTotRatioWidth = (float) width / 1280;
		mfTotRatioHeight = (float) height / 720;

		// Fonts scale from a 1920 wide design: 1.0 at 1920 and about 0.667 at 1280.
		m_fFontRatio = width / 1920f;

		imgBack = Bitmap.createScaledBitmap(bmpBack, width, height, false);

		// 현재 시트 이미지 설정.
		((MainActivity) mContext).ReadImageBuffer(
				((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_lImageAddress,
				((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_lImageSize);

		Bitmap bmpTitle = BitmapFactory.decodeByteArray(
				((MainActivity) mContext).m_byImageBuffer, 0,
				((MainActivity) mContext).m_byImageBuffer.length);

		float fScale = 1.8f;

		int nWidth = (int) (bmpTitle.getWidth() * fScale);
		int nHeight = (int) (bmpTitle.getHeight() * fScale);

		mnThemeTitle_Width = (int) ((nWidth * mfTotRatioWidth));

		mnThemeTitle_Height = (int) ((nHeight * mfTotRatioHeight));

		mnThemeTitle_WidthCenterPosX = (int) (width / 2.0f)
				- (int) (mnThemeTitle_Width / 2.0f);
		mnThemeTitle_WidthCenterPosY = (int) (height / 2.0f)
				- (int) (mnThemeTitle_Height / 2.0f);

		mBitmapThemeTitle = Bitmap.createScaledBitmap(bmpTitle,
				width, height, false);

		mnLyricsNum = 0;
		mnWordSelect = 0;
		mnFunction = nFunction;
		mnMoveDrawStart = -1;// 동작없음.
	}

	/**
	 * A selection of 1 marks button 2 as pressed; any other value marks button 1. A right answer
	 * starts motion 2 and a wrong one motion 3.
	 */
	void Game01Answer(int nAnswerSelect) {
		// 버튼 정보.
		if (nAnswerSelect == 1) {
			mnButtonPressed = 2;
		} else {
			mnButtonPressed = 1;
		}

		if (mnAnswerValue == nAnswerSelect) {
			mbGameCorrect = true;
			mnWordSelect = 1; // 맞는 이미지 설정.
			if (mnAnswerValue == 1) {

				mnMoveDrawStart = 2;

				((MainActivity) mContext)
						.PlaySystemImageMP3Change(174);

			} else {

				mnMoveDrawStart = 2;

				((MainActivity) mContext)
						.PlaySystemImageMP3Change(174);
			}
		} else {
			mnMoveDrawStart = 3;
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(174);
		}
	}

	void Game02Answer(int nAnswerSelect) {
		// 버튼 정보.
		if (nAnswerSelect == 1) {
			mnButtonPressed = 2;
		} else {
			mnButtonPressed = 1;
		}

		// mnWordSelect is set whenever the answer is 1, whatever was chosen. A wrong choice leaves
		// the motion state and mbGameCorrect unchanged.
		if (mnAnswerValue == 1) {

			mnWordSelect = 1; // 맞는 이미지 설정.

			if (nAnswerSelect == 1) {
				mnMoveDrawStart = 1;
				mbGameCorrect = true;
			}
		} else {
			if (nAnswerSelect != 1) {
				mnMoveDrawStart = 1;
				mbGameCorrect = true;
			}
		}
	}

	public void ImageLoadPlayAni02() {
		canRun2 = false;
		mbGameCorrect = false;

		switch (mThemeMode) {
		case 1:
			mThemeCommonMaxNum = mTheme1MaxNum;
			mThemeCommonAniCount = mTheme1AniCount;
			break;
		case 2:
			mThemeCommonMaxNum = mTheme2MaxNum;
			mThemeCommonAniCount = mTheme2AniCount;
			break;
		case 3:
			mThemeCommonMaxNum = mTheme3MaxNum;
			mThemeCommonAniCount = mTheme3AniCount;
			break;
		case 4:
			mThemeCommonMaxNum = mTheme4MaxNum;
			mThemeCommonAniCount = mTheme4AniCount;
			break;
		// Any mode outside 1 to 4 uses theme 4's counts.
		default:
			mThemeCommonMaxNum = mTheme4MaxNum;
			mThemeCommonAniCount = mTheme4AniCount;
			break;
		}

		// 1부터 최대 번호까지의 임의 번호 두 개.
		int nRandNum1 = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);
		int nRandNum2 = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);
		// 같으면 다음 번호로 바꿈.
		if (nRandNum2 == nRandNum1) {
			nRandNum2++;
			if (nRandNum2 > mThemeCommonMaxNum) {
				nRandNum2 = 1;
			}
		}

		String sTitle;
		if (((MainActivity) mContext).mnLanguage == 1) {
			sTitle = String.format("theme%d_%02d_text",
					mThemeMode, nRandNum1);
		} else {
			// 영어 사용시.
			sTitle = String.format("theme%d_%02d_text_e",
					mThemeMode, nRandNum1);
		}
		// With a single-frame theme all five names repeat frame 01; otherwise they run 01 to 05,
		// for example theme2_07_03.
		String sFileNameArray_02[] = new String[5];
		for (int i = 0; i < 5; i++) {
			if (mThemeCommonAniCount == 1) {
				sFileNameArray_02[i] = String.format("theme%d_%02d_01",
						mThemeMode, nRandNum1);
			} else {
				sFileNameArray_02[i] = String.format("theme%d_%02d_%02d",
						mThemeMode, nRandNum1,
						i + 1);
			}
		}

		if (((MainActivity) mContext).mnLanguage == 1) {
			sTitle = String.format("theme%d_%02d_text",
					mThemeMode, nRandNum2);
		} else {
			// 영어 사용시.
			sTitle = String.format("theme%d_%02d_text_e",
					mThemeMode, nRandNum2);
		}

		String sFileNameArray_01[] = new String[5];
		for (int i = 0; i < 5; i++) {
			if (mThemeCommonAniCount == 1) {
				sFileNameArray_01[i] = String.format("theme%d_%02d_01",
						mThemeMode, nRandNum2);
			} else {
				sFileNameArray_01[i] = String.format("theme%d_%02d_%02d",
						mThemeMode, nRandNum2,
						i + 1);
			}
		}

		// mn_SelectNumInSheet is 1-based here, so 1 picks the first sheet item; a value of 0 would
		// index -1 and throw.
		long lAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_lPresentiveImageStarAddr;
		long lSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_lPresentiveImageStartSize;

		Log.d("testResult", "test:" + lAddr + ":test2:" + lSize);

		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inPurgeable = true;
			options.inDither = true;
			((MainActivity) mContext).ReadImageBuffer(lAddr, lSize);

			Bitmap bmpRepresentive = BitmapFactory.decodeByteArray(
					((MainActivity) mContext).m_byImageBuffer, 0,
					((MainActivity) mContext).m_byImageBuffer.length);

			int nImageWidth = (int) (bmpRepresentive.getWidth() / 1.0f);
			int nImageHeight = (int) (bmpRepresentive.getHeight() / 1.0f);

			// The image keeps its aspect ratio at 90% of the screen-scaled size. A 400x300 image
			// on a 1920x1080 view becomes 540x405.
			mnRepresentiveWidth = (int) (nImageWidth * mfTotRatioWidth * 0.9f);
			mnRepresentiveHeight = (int) (nImageHeight * mfTotRatioHeight * 0.9f);

			mnRepresentiveWidthCenterPosX = (int) ((this.width / 2.0f))
					- ((int) (mnRepresentiveWidth / 2.0f));
			// The image is centred, then raised by a sixth of its height. For 1080 high and 405
			// tall: 540 - 202 - 67 = 271.
			mnRepresentiveWidthCenterPosY = ((int) (this.height / 2.0f))
					- ((int) (mnRepresentiveHeight / 2.0f))
					- (mnRepresentiveHeight / 6);

			// This is the bottom edge of the image, 271 + 405 = 676 in the same example.
			mnAni02_01_01_WidthCenterPosY = (mnRepresentiveWidthCenterPosY)
					+ mnRepresentiveHeight;

			Log.d("test size", "size01:" + nImageWidth + "---" + nImageHeight + "---"
					+ mnRepresentiveWidth + "---" + mnRepresentiveHeight);

			mbitmapRepresentive = Bitmap.createScaledBitmap(bmpRepresentive,
					mnRepresentiveWidth, mnRepresentiveHeight, false);
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inDither = true;

		// The answer is 1 or 2 with equal odds; Game01Answer and Game02Answer compare the player's
		// choice against it.
		mnAnswerValue = (int) (Math.random() * 2 + 1);

		if (mnAnswerValue == 1) {

			if (mThemeMode == 1 || mThemeMode == 3) {
				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				}

			} else {
				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							nRandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							nRandNum1);
				}
			}

		} else {
			if (mThemeMode == 1 || mThemeMode == 3) {
				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							nRandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							nRandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum2);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							nRandNum2);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum2);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							nRandNum2);
				}

			} else {
				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							nRandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							nRandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							nRandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							nRandNum2);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							nRandNum2);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							nRandNum2);
				} else {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							nRandNum2);
				}

			}
		}

		// Refresh resumes only after the new images and answer are in place.
		canRun2 = true;
	}

	//----------------------------------------------------------------------------------------------
	// Loads the Giyuk, Nieun, card and answer bitmaps for a round from the image data of the main
	// activity and scales them to the screen.
	public void ImageLoadPlayAni02_00(int nRandomValue01, int nRandomValue02, int nAnswerValue){
		// The correctness flag is cleared at the start of every round, before any image work.
		mbGameCorrect = false;
		// Any theme mode other than 1, 2 or 3 falls back to theme 4's limits.
		switch(mThemeMode){
			case 1:
				mThemeCommonMaxNum = mTheme1MaxNum;
				mThemeCommonAniCount = mTheme1AniCount;
				break;
			case 2:
				mThemeCommonMaxNum = mTheme2MaxNum;
				mThemeCommonAniCount = mTheme2AniCount;
				break;
			case 3:
				mThemeCommonMaxNum = mTheme3MaxNum;
				mThemeCommonAniCount = mTheme3AniCount;
				break;
			default:
				mThemeCommonMaxNum = mTheme4MaxNum;
				mThemeCommonAniCount = mTheme4AniCount;
				break;
			}


		mnTempRandomValue01 = nRandomValue01;
		mnTempRandomValue02 = nRandomValue02;

		// With nSampleSize and fover both at 1, images decode and measure at their full stored
		// size. Raising either one shrinks every derived size below.
		int nSampleSize = 1;
		float fover = 1.0f;
		int nFrame = 0;

		Bitmap bitmap = null;
		
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = nSampleSize;
        options.inPurgeable = true;
        options.inDither = true;
        
		// The loop runs once and fills only slot 0, so mbitmapGiyuk needs at least one slot. The
		// same holds for mbitmapNieun and mbitmapAnswer.
		for(nFrame = 0; nFrame < 1; nFrame++){
			// mnTempRandomValue01 is 1-based: item n sits at index n-1, so 0 or a value past the
			// sheet length throws ArrayIndexOutOfBoundsException.
			long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lPresentiveImageStarAddr;
			long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lPresentiveImageStartSize;

			((MainActivity) mContext).ReadImageBuffer(lImageStartAddr, lImageSize);
            // The decode reads the whole shared m_byImageBuffer, so ReadImageBuffer must run right
            // before it. decodeByteArray returns null for bytes it cannot decode, and getWidth
            // below then throws.
            bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);
            
            int nWidth = (int)((float)bitmap.getWidth() / fover);
            int nHeight = (int)((float)bitmap.getHeight() / fover);

            // Size is source pixels times screen ratio times 0.9. For example, a 400x300 image
            // with both ratios at 1.5 gives 540x405. A ratio of 0 gives size 0, and
            // createScaledBitmap throws for that.
            mnGiyukWidth = (int)((float)nWidth * mfTotRatioWidth * 0.9f);
            mnGiyukHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

            
            // This centres the image and then lifts it by a sixth of its height. On a 1080x1920
            // screen with 540x405: X = 540-270 = 270, Y = 960-202 = 758, then 758-67 = 691.
            mnGiyukWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnGiyukWidth / 2.0f));
            mnGiyukWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnGiyukHeight / 2.0f));
            mnGiyukWidthCenterPosY -= (mnGiyukHeight / 6);

			// This is the bottom edge of the Giyuk image (691+405 = 1096 in the example above).
			mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY + mnGiyukHeight;


			Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnGiyukWidth + "---" + mnGiyukHeight);

            // With filtering off, scaling keeps hard pixel edges and does no smoothing.
            mbitmapGiyuk[nFrame] = Bitmap.createScaledBitmap(bitmap, mnGiyukWidth, mnGiyukHeight, false);

		}

        ((MainActivity) mContext).PlayOnlySystemImageForOnlyInfo(72);
        bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);
		// The front card is the Giyuk width divided by 0.93, and its height is 1.25 times the
		// Giyuk height. With 540x405 that gives 580x506.
		mbitmapCardFront = Bitmap.createScaledBitmap(bitmap, (int)((float)mnGiyukWidth / 0.93f), mnGiyukHeight + (mnGiyukHeight/4), false);
        ((MainActivity) mContext).PlayOnlySystemImageForOnlyInfo(71);
        bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);
		// The back card divides by 0.94 instead (540 gives 574), so it is slightly narrower than
		// the front.
		mbitmapCardBack = Bitmap.createScaledBitmap(bitmap, (int)((float)mnGiyukWidth / 0.94f), mnGiyukHeight + (mnGiyukHeight/4), false);


		for(nFrame = 0; nFrame < 1; nFrame++){
				long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lPresentiveImageStarAddr;
                long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lPresentiveImageStartSize;

				((MainActivity) mContext).ReadImageBuffer(lImageStartAddr, lImageSize);
                bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

				int nWidth = (int)((float)bitmap.getWidth() / fover);
				int nHeight = (int)((float)bitmap.getHeight() / fover);

                mnNieunWidth = (int)((float)nWidth * mfTotRatioWidth * 0.9f);
				mnNieunHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

				mnNieunWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnNieunWidth / 2.0f));
				mnNieunWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnNieunHeight / 2.0f));
				// Unlike Giyuk, Nieun is lifted by mnAni04_10_01_Height. That field is only read
				// here, so it must be set before this call; at 0 the image stays centred.
				mnNieunWidthCenterPosY -= mnAni04_10_01_Height;
				
				// This is the bottom edge of the Nieun image.
				mnAni04_10_01_WidthCenterPosY = mnNieunWidthCenterPosY + mnNieunHeight;

				Log.d("test size", "size02:" + nWidth + "---" + nHeight + "---" + mnNieunWidth + "---" + mnNieunHeight);

                mbitmapNieun[nFrame] = Bitmap.createScaledBitmap(bitmap, mnNieunWidth, mnNieunHeight, false);

        }


		// mnAnswerValue only takes the argument when mnTempRandomSelect is 0. Otherwise the value
		// from the previous round is kept.
		if(mnTempRandomSelect == 0){
			mnAnswerValue = nAnswerValue;
		}

		//정답용 이미지를 찾아낸다.
		if(mnAnswerValue == 1){ //mnTempRandomValue01이 정답
			mnTutoringAnswer = mnTempRandomValue01; 
						
			for(nFrame = 0; nFrame < 1; nFrame++){
				long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lPresentiveImageStarAddr;
				long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lPresentiveImageStartSize;

				((MainActivity) mContext).ReadImageBuffer(lImageStartAddr, lImageSize);
				bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

				int nWidth = (int)((float)bitmap.getWidth() / fover);
				int nHeight = (int)((float)bitmap.getHeight() / fover);

				mnAnswerWidth = (int)((float)nWidth * mfTotRatioWidth * 0.9f);
				mnAnswerHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

				mnAnswerWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnAnswerWidth / 2.0f));
				mnAnswerWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnAnswerHeight / 2.0f));
				mnAnswerWidthCenterPosY -= (mnAnswerHeight / 6);

				Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnAnswerWidth + "---" + mnAnswerHeight);

				mbitmapAnswer[nFrame] = Bitmap.createScaledBitmap(bitmap, mnAnswerWidth, mnAnswerHeight, false);

			}



			// mbitmapAnswerMoving must have at least m_nMovingCountNum slots. Slots past that
			// count keep the bitmaps of an earlier round. The mnAnswerMoving size and position
			// fields are overwritten on every frame, so they end up describing the last frame.
			if(((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_nMovingCountNum > 0){
				for(nFrame = 0; nFrame < ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_nMovingCountNum; nFrame++){

						long lMovingImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lMovingImageStartAddr[nFrame];
						long lMovingImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lMovingImageStartSize[nFrame];

						((MainActivity) mContext).ReadImageBuffer(lMovingImageStartAddr, lMovingImageSize);
						bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

						int nWidth = (int)((float)bitmap.getWidth() / fover);
						int nHeight = (int)((float)bitmap.getHeight() / fover);

                        mnAnswerMovingWidth = (int) ((float) nWidth * mfTotRatioWidth * 0.9f);
						mnAnswerMovingHeight = (int) ((float) nHeight * mfTotRatioHeight * 0.9f);

						mnAnswerMovingWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnAnswerMovingWidth / 2.0f));
						mnAnswerMovingWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnAnswerMovingHeight / 2.0f));
						mnAnswerMovingWidthCenterPosY -= (mnAnswerMovingHeight / 6);

						Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnAnswerMovingWidth + "---" + mnAnswerMovingHeight);

                        mbitmapAnswerMoving[nFrame] = Bitmap.createScaledBitmap(bitmap, mnAnswerMovingWidth, mnAnswerMovingHeight, false);


				}
			}

			if(mThemeMode == 1 || mThemeMode == 3)
			{
				String strAni01;
				String strAni02;
				if(((MainActivity) mContext).mnLanguage == 1){
					strAni01 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue01);
				}else{
					strAni01 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue01);
				}
				if(((MainActivity) mContext).mnLanguage == 1){
					strAni02 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue01);
				}else{
					strAni02 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue01);
				}

			}else{
				String strAni01;
				String strAni02;

				if(((MainActivity) mContext).mnLanguage == 1){
					strAni01 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue01);
				}else{
					strAni01 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue01);
				}
				strAni02 = String.format("theme%d_%02d_02", mThemeMode, mnTempRandomValue01);


			}

		}
		else{ //mnTempRandomValue02가 정답 
			mnTutoringAnswer = mnTempRandomValue02; 

			for(nFrame = 0; nFrame < 1; nFrame++){
				long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lPresentiveImageStarAddr;
            	long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lPresentiveImageStartSize;

				((MainActivity) mContext).ReadImageBuffer(lImageStartAddr, lImageSize);
                bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

				int nWidth = (int)((float)bitmap.getWidth() / fover);
				int nHeight = (int)((float)bitmap.getHeight() / fover);

				mnAnswerWidth = (int)((float)nWidth * mfTotRatioWidth * 0.9f);
				mnAnswerHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

				mnAnswerWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnAnswerWidth / 2.0f));
				mnAnswerWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnAnswerHeight / 2.0f));
				mnAnswerWidthCenterPosY -= (mnAnswerHeight / 6);

				Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnAnswerWidth + "---" + mnAnswerHeight);

				mbitmapAnswer[nFrame] = Bitmap.createScaledBitmap(bitmap, mnAnswerWidth, mnAnswerHeight, false);

			}


			// This branch follows the same rules as the first-item branch, but indexes by
			// mnTempRandomValue02.
			if(((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_nMovingCountNum > 0){
				for(nFrame = 0; nFrame < ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_nMovingCountNum; nFrame++){

						long lMovingImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lMovingImageStartAddr[nFrame];
						long lMovingImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lMovingImageStartSize[nFrame];

						((MainActivity) mContext).ReadImageBuffer(lMovingImageStartAddr, lMovingImageSize);
						bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

						int nWidth = (int)((float)bitmap.getWidth() / fover);
						int nHeight = (int)((float)bitmap.getHeight() / fover);

                        mnAnswerMovingWidth = (int) ((float) nWidth * mfTotRatioWidth * 0.9f);
						mnAnswerMovingHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

						mnAnswerMovingWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnAnswerMovingWidth / 2.0f));
						mnAnswerMovingWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnAnswerMovingHeight / 2.0f));
						mnAnswerMovingWidthCenterPosY -= (mnAnswerMovingHeight / 6);

						Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnAnswerMovingWidth + "---" + mnAnswerMovingHeight);

                        mbitmapAnswerMoving[nFrame] = Bitmap.createScaledBitmap(bitmap, mnAnswerMovingWidth, mnAnswerMovingHeight, false);


				}
			}

			if(mThemeMode == 1 || mThemeMode == 3)
			{
				String strAni01;
				String strAni02;

				if(((MainActivity) mContext).mnLanguage == 1){
					strAni01 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue02);
				}else{
					strAni01 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue02);
				}
				if(((MainActivity) mContext).mnLanguage == 1){
					strAni02 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue02);
				}else{
					strAni02 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue02);
				}

			}else{
				String strAni01;
				String strAni02;

				if(((MainActivity) mContext).mnLanguage == 1){
					strAni01 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue02);
				}else{
					strAni01 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue02);
				}

				strAni02 = String.format("theme%d_%02d_02", mThemeMode, mnTempRandomValue02);


			}

		}







	}

    /* 랜덤번호를 발생하고 시트의 대표 이미지로 기역 비트맵 로딩 */
    public void ImageLoadPlayAni01_00() {
        int i = 0;

        // canRun2 stays false while the bitmaps and positions are rebuilt, and is set true only at
        // the end. If a load throws, it stays false.
        canRun2 = false;
        mbGameCorrect = false;

        // The upper bound for the second number is the sheet's active item count.
        mThemeCommonMaxNum = ((MainActivity) mContext).m_DataStorageSheet.m_nActiveItemNum;

        int nRandValue;
        int nRandValue2;
        // A nonzero mnTempRandomSelect reuses the numbers saved on the last fresh draw, so a
        // reload shows the same pair. mnAnswerValue is also kept in that case.
        if (mnTempRandomSelect == 0) //새 번호를 발생함
        {
            nRandValue = ((MainActivity) mContext).m_RandomProcessClass.GetRandomValue01();
            // Gives a whole number from 1 to mThemeCommonMaxNum inclusive. For example, with max
            // 20, random [0,1) * 20 + 1 truncates to 1..20. With max 0 it is always 1.
            nRandValue2 = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);

            mnTempRandomValue01 = nRandValue;
            mnTempRandomValue02 = nRandValue2;
        } else     //setting값을 유지하고 있어야 함
        {
            nRandValue = mnTempRandomValue01;
            nRandValue2 = mnTempRandomValue02;
        }

        // Sheet numbers are 1-based. A value of 0, or one above the item count, indexes outside
        // m_aDataStorageSheetItem and throws.
        mThemeCommonAniCount = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nRandValue - 1].m_nMovingCountNum;
        Log.d("testVariousValue01", "nRandValue:" + nRandValue + "  nRandValue2:" + nRandValue2 + "  mThemeCommonMaxNum:" + mThemeCommonMaxNum
                + "  mThemeCommonAniCount: " + mThemeCommonAniCount + "  mn_SelectNumInSheet: " + mn_SelectNumInSheet);

        // Names are zero-padded to two digits. For example, theme 2 with number 7 gives
        // theme2_07_text, or theme2_07_text_e when mnLanguage is not 1.
        String strPicture01_01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_text", mThemeMode, nRandValue) : String.format("theme%d_%02d_text_e", mThemeMode, nRandValue);
        String[] strFrameName = new String[5];
        for (i = 0; i < 5; i++) {
            // With one animation frame, all five entries name the same _01 frame; otherwise they
            // run _01 to _05.
            if (mThemeCommonAniCount == 1) {
                strFrameName[i] = String.format("theme%d_%02d_01",
                        mThemeMode, nRandValue);
            }
            else
            {
                strFrameName[i] = String.format("theme%d_%02d_%02d",
                        mThemeMode, nRandValue, i + 1);
            }
        }

        String strPicture02_01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_text", mThemeMode, nRandValue2) : String.format("theme%d_%02d_text_e", mThemeMode, nRandValue2);
        String[] strFrameName2 = new String[5];
        for (i = 0; i < 5; i++) {
            if (mThemeCommonAniCount == 1) {
                strFrameName2[i] = String.format("theme%d_%02d_01",
                        mThemeMode, nRandValue2);
            }
            else
            {
                strFrameName2[i] = String.format("theme%d_%02d_%02d",
                        mThemeMode, nRandValue2, i + 1);
            }
        }

        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inSampleSize = 1;
        bfo.inPurgeable = true;
        bfo.inDither = true;

        // Both fields take the first number, the one whose picture is loaded.
        mn_SelectNumInSheet = nRandValue;
        mnSelectionNum = nRandValue;

        //시트에 저장된 대표 이미지 읽어오기
        long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nRandValue - 1].m_lPresentiveImageStarAddr;
        long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nRandValue - 1].m_lPresentiveImageStartSize;
        ((MainActivity) mContext).ReadImageBuffer(lImageStartAddr,
                lImageSize);
        // decodeByteArray returns null when the buffer is not a decodable image, and then getWidth
        // below throws.
        Bitmap bmpSource01 = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

        double scale = 1.0;
        int src_width = bmpSource01.getWidth();
        int src_height = bmpSource01.getHeight();

        int nWidth = (int) (src_width / scale);
        int nHeight = (int) (src_height / scale);
        // Scaled to the screen ratio and then to 90%. For example, 400x300 with both ratios 1.5
        // gives 540x405.
        mnGiyukWidth = (int) (nWidth * mfTotRatioWidth * 0.9f);    //화면 맞추기
        mnGiyukHeight = (int) (nHeight * mfTotRatioHeight * 0.9f); //화면 맞추기
        mnGiyukWidthCenterPosX = (int) ((float) (width) / 2.0f)       //화면맞춤
                - (int) ((float) (mnGiyukWidth) / 2.0f);
        // Centred vertically, then lifted by a sixth of the image height. For example, with height
        // 1920 and image 405: 960 - 202 - 67 = 691. mnAni02_01_01_WidthCenterPosY is then 1096,
        // the bottom edge.
        mnGiyukWidthCenterPosY = (int) ((float) (height) / 2.0f)      //화면맞춤
                - (int) ((float) (mnGiyukHeight) / 2.0f)
                - (mnGiyukHeight / 6);
        mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY
                + mnGiyukHeight;
        Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnGiyukWidth + "---" + mnGiyukHeight);
        mbitmapGiyuk[0] = Bitmap.createScaledBitmap(bmpSource01, mnGiyukWidth, mnGiyukHeight, false);

        if (mnTempRandomSelect == 0) {
            // Picks 1 or 2, which decides which of the two options is the answer.
            mnAnswerValue = (int) (Math.random() * 2 + 1);
        }
        if ((mThemeMode == 1) || (mThemeMode == 3)) {
            String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
            String strPictureFileName02 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);

        } else {
            String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
            String strPictureFileName02 = String.format("theme%d_%02d_02", mThemeMode, nRandValue);
        }

        canRun2 = true;
    }


    /* 보기번호에 따라 기역 니은 변수 설정 및 사운드 주소 설정 */
    //기역 니은 비트맵을 생성하고 사운드 리소스 주소를 가져옴
    public void ImageLoadPlayAni01() {
        int i = 0;

        // Cleared until both bitmap pairs and the sound ids are set.
        canRun2 = false;
        mbGameCorrect = false;

        //---------------theme1------------------
        if (mThemeMode == 1) {
            // Each theme supplies its own number range and frame count.
            mThemeCommonMaxNum = mTheme1MaxNum;
            mThemeCommonAniCount = mTheme1AniCount;

        }
        //---------------theme2------------------
        else if (mThemeMode == 2) {
            mThemeCommonMaxNum = mTheme2MaxNum;
            mThemeCommonAniCount = mTheme2AniCount;


        }
        //---------------theme3------------------
        else if (mThemeMode == 3) {
            mThemeCommonMaxNum = mTheme3MaxNum;
            mThemeCommonAniCount = mTheme3AniCount;


        }
        //---------------theme4------------------
        else {
            mThemeCommonMaxNum = mTheme4MaxNum;
            mThemeCommonAniCount = mTheme4AniCount;


        }

        int nRandValue;
        int nRandValue2;
        if (mnTempRandomSelect == 0) //새 번호를 발생함
        {
            nRandValue = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);
            nRandValue2 = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);

            //9번, 18번은 건너뜀
            if (nRandValue == 9 || nRandValue == 18) {
                nRandValue++;
            }
            if (nRandValue2 == 9 || nRandValue2 == 18) {
                nRandValue2++;
            }
            //두 번호가 같으면 다음 번호로 바꿈
            if (nRandValue2 == nRandValue) {
                // When both draws match, the second moves on to the next number, skipping 9 and
                // 18, and wraps to 1 after the theme's maximum.
                nRandValue2++;
                if (nRandValue2 == 9 || nRandValue2 == 18) {
                    nRandValue2++;
                }
                if (nRandValue2 > mThemeCommonMaxNum) {
                    nRandValue2 = 1;
                }
            }

            mnTempRandomValue01 = nRandValue;
            mnTempRandomValue02 = nRandValue2;
        } else     //setting값을 유지하고 있어야 함
        {
            nRandValue = mnTempRandomValue01;
            nRandValue2 = mnTempRandomValue02;
        }

        String strPicture01_01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_text", mThemeMode, nRandValue) : String.format("theme%d_%02d_text_e", mThemeMode, nRandValue);
        int[] nIdentifier = new int[5];
        String[] strFrameName = new String[5];
        for (i = 0; i < 5; i++) {
            if (mThemeCommonAniCount == 1) {
                strFrameName[i] = String.format("theme%d_%02d_01",
                        mThemeMode, nRandValue);
                // getIdentifier returns 0 when no drawable has that name.
                nIdentifier[i] = mContext.getResources().getIdentifier(strFrameName[i],
                        "drawable", mContext.getPackageName());
            }
            else
            {
                strFrameName[i] = String.format("theme%d_%02d_%02d",
                        mThemeMode, nRandValue, i + 1);
                nIdentifier[i] = mContext.getResources().getIdentifier(strFrameName[i],
                        "drawable", mContext.getPackageName());
            }
        }

        String strPicture02_01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_text", mThemeMode, nRandValue2) : String.format("theme%d_%02d_text_e", mThemeMode, nRandValue2);
        int[] nIdentifier2 = new int[5];
        String[] strFrameName2 = new String[5];
        for (i = 0; i < 5; i++) {
            if (mThemeCommonAniCount == 1) {
                strFrameName2[i] = String.format("theme%d_%02d_01",
                        mThemeMode, nRandValue2);
                nIdentifier2[i] = mContext.getResources().getIdentifier(strFrameName2[i],
                        "drawable", mContext.getPackageName());
            }
            else
            {
                strFrameName2[i] = String.format("theme%d_%02d_%02d",
                        mThemeMode, nRandValue2, i + 1);
                nIdentifier2[i] = mContext.getResources().getIdentifier(strFrameName2[i],
                        "drawable", mContext.getPackageName());
            }

        }

        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inSampleSize = 1;
        bfo.inPurgeable = true;
        bfo.inDither = true;

        //첫 프레임은 1/1.5 크기로, 다음 프레임은 원래 크기로 생성
        for (i = 0; i < 1; i++) {
            Bitmap bmpSource01 = BitmapFactory.decodeResource(mContext.getResources(),
                    nIdentifier[i]);
            int nWidth = (int) (bmpSource01.getWidth() / 1.5);
            int nHeight = (int) (bmpSource01.getHeight() / 1.5);
            mnGiyukWidth = (int) (nWidth * mfTotRatioWidth);
            mnGiyukHeight = (int) (nHeight * mfTotRatioHeight);
            mnGiyukWidthCenterPosX = (int) ((float) (width) / 2.0f)
                    - (int) ((float) (mnGiyukWidth) / 2.0f);
            mnGiyukWidthCenterPosY = (int) ((float) (height) / 2.0f)
                    - (int) ((float) (mnGiyukHeight) / 2.0f)
                    - (mnGiyukHeight / 6);
            mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY
                    + mnGiyukHeight;
            Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnGiyukWidth + "---" + mnGiyukHeight);
            mbitmapGiyuk[i] = Bitmap.createScaledBitmap(bmpSource01, mnGiyukWidth, mnGiyukHeight, false);
        }

        // Uses the i left at 1 by the loop above. The Giyuk size and position fields are
        // overwritten here, so after this method they describe frame 1, not frame 0.
        Bitmap bmpSource01 = BitmapFactory.decodeResource(mContext.getResources(),
                nIdentifier[i]);
        int nWidth = (int) (bmpSource01.getWidth() / 1.0);
        int nHeight = (int) (bmpSource01.getHeight() / 1.0);
        mnGiyukWidth = (int) (nWidth * mfTotRatioWidth);
        mnGiyukHeight = (int) (nHeight * mfTotRatioHeight);
        mnGiyukWidthCenterPosX = (int) ((float) (width) / 2.0f)
                - (int) ((float) (mnGiyukWidth) / 2.0f);
        mnGiyukWidthCenterPosY = (int) ((float) (height) / 2.0f)
                - (int) ((float) (mnGiyukHeight) / 2.0f)
                - (mnGiyukHeight / 6);
        mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY
                + mnGiyukHeight;
        Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnGiyukWidth + "---" + mnGiyukHeight);
        mbitmapGiyuk[1] = Bitmap.createScaledBitmap(bmpSource01, mnGiyukWidth, mnGiyukHeight, false);

        // Same pattern as the Giyuk frames: runs once for frame 0, then i stays at 1 for the
        // full-size frame 1 below.
        for (i = 0; i < 1; i++) {
            Bitmap bmpSource02 = BitmapFactory.decodeResource(mContext.getResources(),
                    nIdentifier2[i]);
            int nWidth2 = (int) (bmpSource02.getWidth() / 1.5);
            int nHeight2 = (int) (bmpSource02.getHeight() / 1.5);
            mnNieunWidth = (int) (nWidth2 * mfTotRatioWidth);
            mnNieunHeight = (int) (nHeight2 * mfTotRatioHeight);
            mnNieunWidthCenterPosX = (int) ((float) (width) / 2.0f)
                    - (int) ((float) (mnNieunWidth) / 2.0f);
            // Raised by mnAni04_10_01_Height, not by a sixth of its own height as Giyuk is.
            mnNieunWidthCenterPosY = (int) ((float) (height) / 2.0f)
                    - (int) ((float) (mnNieunHeight) / 2.0f)
                    - mnAni04_10_01_Height;
            mnAni04_10_01_WidthCenterPosY = mnNieunWidthCenterPosY
                    + mnNieunHeight;
            Log.d("test size", "size02:" + nWidth2 + "---" + nHeight2 + "---" + mnNieunWidth + "---" + mnNieunHeight);
            mbitmapNieun[i] = Bitmap.createScaledBitmap(bmpSource02, mnNieunWidth, mnNieunHeight, false);
        }

        Bitmap bmpSource02 = BitmapFactory.decodeResource(mContext.getResources(),
                nIdentifier2[i]);
        int nWidth2 = (int) (bmpSource02.getWidth() / 1.0);
        int nHeight2 = (int) (bmpSource02.getHeight() / 1.0);
        mnNieunWidth = (int) (nWidth2 * mfTotRatioWidth);
        mnNieunHeight = (int) (nHeight2 * mfTotRatioHeight);
        mnNieunWidthCenterPosX = (int) ((float) (width) / 2.0f)
                - (int) ((float) (mnNieunWidth) / 2.0f);
        mnNieunWidthCenterPosY = (int) ((float) (height) / 2.0f)
                - (int) ((float) (mnNieunHeight) / 2.0f)
                - mnAni04_10_01_Height;
        mnAni04_10_01_WidthCenterPosY = mnNieunWidthCenterPosY
                + mnNieunHeight;
        Log.d("test size", "size02:" + nWidth2 + "---" + nHeight2 + "---" + mnNieunWidth + "---" + mnNieunHeight);
        mbitmapNieun[1] = Bitmap.createScaledBitmap(bmpSource02, mnNieunWidth, mnNieunHeight, false);

        if (mnTempRandomSelect == 0) {
            mnAnswerValue = (int) (Math.random() * 2 + 1);
        }

        // Only the chosen option gets sound ids. Answer 1 fills mnRIDSound01_xx from the first
        // number. Any other value fills mnRIDSound02_xx from the second number. The other pair
        // keeps its old ids.
        if (mnAnswerValue == 1) {
            // In themes 1 and 3, both sound ids come from the same _01 name, with _e added when
            // the language is not 1. In other themes the second id uses _02 with no language
            // suffix.
            if ((mThemeMode == 1) || (mThemeMode == 3)) {
                String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
                mnRIDSound01_01 = mContext.getResources().getIdentifier(strPictureFileName01,
                        "raw", mContext.getPackageName());
                String strPictureFileName02 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
                mnRIDSound01_02 = mContext.getResources().getIdentifier(strPictureFileName02,
                        "raw", mContext.getPackageName());
                // Only the first sound of the chosen option is played here. The second id is only
                // stored.
                SoundPlayProcessResouceID(mnRIDSound01_01);
            } else {
                String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
                mnRIDSound01_01 = mContext.getResources().getIdentifier(strPictureFileName01,
                        "raw", mContext.getPackageName());
                String strPictureFileName02 = String.format("theme%d_%02d_02", mThemeMode, nRandValue);
                mnRIDSound01_02 = mContext.getResources().getIdentifier(strPictureFileName02,
                        "raw", mContext.getPackageName());
                SoundPlayProcessResouceID(mnRIDSound01_01);
            }
        } else {
            if ((mThemeMode == 1) || (mThemeMode == 3)) {
                String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue2) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue2);
                mnRIDSound02_01 = mContext.getResources().getIdentifier(strPictureFileName01,
                        "raw", mContext.getPackageName());
                String strPictureFileName02 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue2) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue2);
                mnRIDSound02_02 = mContext.getResources().getIdentifier(strPictureFileName02,
                        "raw", mContext.getPackageName());
                SoundPlayProcessResouceID(mnRIDSound02_01);
            } else {
                String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue2) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue2);
                mnRIDSound02_01 = mContext.getResources().getIdentifier(strPictureFileName01,
                        "raw", mContext.getPackageName());
                String strPictureFileName02 = String.format("theme%d_%02d_02", mThemeMode, nRandValue2);
                mnRIDSound02_02 = mContext.getResources().getIdentifier(strPictureFileName02,
                        "raw", mContext.getPackageName());
                SoundPlayProcessResouceID(mnRIDSound02_01);
            }
        }

        canRun2 = true;
    }

	public void ImageLoadPlayAni()
	{
		canRun2 = false;
		mbGameCorrect = false;

		switch(mThemeMode)
		{
			case 1:
				mThemeCommonMaxNum = mTheme1MaxNum;
				mThemeCommonAniCount = mTheme1AniCount;
				break;
			case 2:
				mThemeCommonMaxNum = mTheme2MaxNum;
				mThemeCommonAniCount = mTheme2AniCount;
				break;
			case 3:
				mThemeCommonMaxNum = mTheme3MaxNum;
				mThemeCommonAniCount = mTheme3AniCount;
				break;
			default:	//4
				mThemeCommonMaxNum = mTheme4MaxNum;
				mThemeCommonAniCount = mTheme4AniCount;
				break;
		}

		// Picks a number from 1 to mThemeCommonMaxNum inclusive. With a max of 10,
		// Math.random()*10 lies in [0,10), so after +1 and truncation the result is 1..10. A max
		// of 0 or 1 always yields 1.
		int nGameSolutionNum_01 = (int) (1 + (Math.random() * (mThemeCommonMaxNum - 1 + 1)));
		int nGameSolutionNum_02 = (int) (1 + (Math.random() * (mThemeCommonMaxNum - 1 + 1)));
		// On a repeat, the second pick steps up by one. It goes back to 1 only once it passes
		// mThemeCommonMaxNum, the current theme's maximum.
		if (nGameSolutionNum_02 == nGameSolutionNum_01) {
			nGameSolutionNum_02++;
			if (nGameSolutionNum_02 > mThemeCommonMaxNum) {
				nGameSolutionNum_02 = 1;
			}
		}

		String strRawTextResource_01 ;
		int nRawTextResource_01 = 0;

		// A language value of 1 selects the names without the "_e" suffix. Any other value uses
		// the "_e" variants.
		if( ((MainActivity) mContext).mnLanguage == 1 ){
			strRawTextResource_01 = String.format("theme%d_%02d_text" , mThemeMode , nGameSolutionNum_01 );
			nRawTextResource_01 = mContext.getResources().getIdentifier(strRawTextResource_01, "drawable", mContext.getPackageName());
		}else{
			strRawTextResource_01 = String.format("theme%d_%02d_text_e" , mThemeMode , nGameSolutionNum_01);
			nRawTextResource_01 = mContext.getResources().getIdentifier(strRawTextResource_01, "drawable", mContext.getPackageName());
		}

		String [] strRawImageResource_01 = new String[5] ;
		int [] [] nRawImageResource_01 = new int[1][5] ;
		for (int nIndex = 0; nIndex < 5; nIndex++) {
			// With an animation count of 1, all five slots use the same "_01" frame, so the
			// drawing side can still index five frames. Otherwise the slots are numbered 01..05,
			// e.g. theme2_07_03 for mode 2, number 7, nIndex 2.
			if( mThemeCommonAniCount == 1 ){
				strRawImageResource_01[nIndex] = String.format("theme%d_%02d_01",  mThemeMode  , nGameSolutionNum_01 );
				nRawImageResource_01[0][nIndex] = mContext.getResources().getIdentifier(strRawImageResource_01[nIndex], "drawable", mContext.getPackageName());
			}else{
				strRawImageResource_01[nIndex] = String.format("theme%d_%02d_%02d",  mThemeMode  , nGameSolutionNum_01 , (nIndex+1) );
				nRawImageResource_01[0][nIndex] = mContext.getResources().getIdentifier(strRawImageResource_01[nIndex], "drawable", mContext.getPackageName());
			}
		}

		String strRawTextResource_02 = "";
		int nRawTextResource_02 = 0;

		if( ((MainActivity) mContext).mnLanguage == 1 ) {
			strRawTextResource_02 = String.format("theme%d_%02d_text", mThemeMode, nGameSolutionNum_02);
			nRawTextResource_02 = mContext.getResources().getIdentifier(strRawTextResource_02, "drawable", mContext.getPackageName());
		}else{
			strRawTextResource_02 = String.format("theme%d_%02d_text_e", mThemeMode, nGameSolutionNum_02);
			nRawTextResource_02 = mContext.getResources().getIdentifier(strRawTextResource_02, "drawable", mContext.getPackageName());
		}

		String [] strRawImageResource_02 = new String[5];
		int [] [] nRawImageResource_02 = new int[1][5] ;
		for (int nIndex = 0; nIndex < 5; nIndex++) {
			if( mThemeCommonAniCount == 1 ){
				strRawImageResource_02[nIndex] = String.format("theme%d_%02d_01",  mThemeMode  , nGameSolutionNum_02 );
				nRawImageResource_02[0][nIndex] = mContext.getResources().getIdentifier(strRawImageResource_02[nIndex], "drawable", mContext.getPackageName());
			}else{
				strRawImageResource_02[nIndex] = String.format("theme%d_%02d_%02d",  mThemeMode  , nGameSolutionNum_02 , (nIndex+1) );
				nRawImageResource_02[0][nIndex] = mContext.getResources().getIdentifier(strRawImageResource_02[nIndex], "drawable", mContext.getPackageName());
			}
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		//실행시 재사용.
		options.inPurgeable = true;
		// 이미지를 화면에 그릴때 픽셀당 2바이트의 색상정보 이미지를 동심원으로 부드럽게 잘 표현하기 위해 dither사용
		options.inDither = true;

		/*타이틀은 표현전용이므로 사이즈는 소스 원본을 가지고 비율을 계산...*/
		Bitmap bmpTitle = BitmapFactory.decodeResource(mContext.getResources(),nRawTextResource_01);
		int oldimage01_Width = bmpTitle.getWidth();
		int oldimage01_Height = bmpTitle.getHeight();
		// Scales the source by the screen ratio, e.g. 400 px at 0.5 gives 200 px.
		mnAni02_01_01_Width = (int)(oldimage01_Width*mfTotRatioWidth);
		mnAni02_01_01_Height =  (int)(oldimage01_Height*mfTotRatioHeight);
		// Centres the title horizontally, e.g. (1080/2)-(200/2) = 440.
		mnAni02_01_01_WidthCenterPosX = (int)(width/2.0f)-(int)(mnAni02_01_01_Width/2.0f);
		mnAni02_01_01_WidthCenterPosY = (int)(height/2.0f)-(int)(mnAni02_01_01_Height/2.0f);
		// The mnGiyuk values logged here still hold the sizes from the previous call.
		Log.d("test size", "size01:"+oldimage01_Width+"---"+oldimage01_Height+"---"+mnGiyukWidth+"---"+mnGiyukHeight);

		mAniTitle02_01_01 = Bitmap.createScaledBitmap(bmpTitle,mnAni02_01_01_Width,mnAni02_01_01_Height,false);

		for (int nIndex = 0; nIndex < 5; nIndex++) {
			Bitmap bmpFrame = BitmapFactory.decodeResource(mContext.getResources(), nRawImageResource_01[0][nIndex]);
			int oldimage01_Width01 = (int) (bmpFrame.getWidth()/1.0);
			int oldimage01_Height01 = (int) (bmpFrame.getHeight()/1.0);
			mnGiyukWidth = (int)(oldimage01_Width01*mfTotRatioWidth);
			mnGiyukHeight =  (int)(oldimage01_Height01*mfTotRatioHeight);
			mnGiyukWidthCenterPosX = (int)(width/2.0f)-(int)(mnGiyukWidth/2.0f);
			// Centres the frame, then lifts it by a sixth of its height. On a 1920-high screen
			// with a 600-high frame: 960-300-100 = 560, so the title starts at 1160.
			mnGiyukWidthCenterPosY = (int)(height/2.0f)-(int)(mnGiyukHeight/2.0f)-(mnGiyukHeight/6);
			// The title sits directly below the frame. Each pass overwrites the mnGiyuk fields, so
			// the title follows the size of the last of the five frames.
			mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY+mnGiyukHeight;
			Log.d("test size", "size01:"+oldimage01_Width01+"---"+oldimage01_Height01+"---"+mnGiyukWidth+"---"+mnGiyukHeight);

			// mbitmapGiyuk is allocated outside this method and needs at least five slots.
			mbitmapGiyuk[nIndex] = Bitmap.createScaledBitmap(bmpFrame,mnGiyukWidth,mnGiyukHeight,false);

		}


		// In modes 1 and 3, both sound ids name the same language-dependent "_01" clip. In other
		// modes, the second id is "_02", which has no language suffix.
		if(mThemeMode!=1&&mThemeMode!=3){
			//전체 발음 음성 //문제 : 1번
			String strRawSound_01_01 = "";
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_01 = String.format("theme%d_%02d_01", mThemeMode , nGameSolutionNum_01 );
			}else {
				strRawSound_01_01 = String.format("theme%d_%02d_01_e", mThemeMode, nGameSolutionNum_01);
			}
			mnRIDSound01_01 = mContext.getResources().getIdentifier(strRawSound_01_01, "raw", mContext.getPackageName());

			String strRawSound_01_02 = String.format("theme%d_%02d_02", mThemeMode , nGameSolutionNum_01 );
			mnRIDSound01_02 = mContext.getResources().getIdentifier(strRawSound_01_02, "raw", mContext.getPackageName());
		}else{
			String strRawSound_01_01 = "";
			//전체 발음 음성 //문제 : 1번
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_01 = String.format("theme%d_%02d_01", mThemeMode , nGameSolutionNum_01 );
			}else {
				strRawSound_01_01 = String.format("theme%d_%02d_01_e", mThemeMode, nGameSolutionNum_01);
			}
			mnRIDSound01_01 = mContext.getResources().getIdentifier(strRawSound_01_01, "raw", mContext.getPackageName());

			String strRawSound_01_02 = "";
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_02 = String.format("theme%d_%02d_01", mThemeMode , nGameSolutionNum_01 );
			}else {
				strRawSound_01_02 = String.format("theme%d_%02d_01_e", mThemeMode, nGameSolutionNum_01);
			}

			mnRIDSound01_02 = mContext.getResources().getIdentifier(strRawSound_01_02, "raw", mContext.getPackageName());
		}

		// canRun2 is cleared at entry and set only here, so it reads true only after every bitmap,
		// position and sound id for the new problem is in place.
		canRun2 = true;
	}

	/**
	 * Loads page nPageNum from the data sheet instead of picking at random. The page is 1-based
	 * and must be at least 1, because it is used as nPageNum-1 to index the sheet items.
	 */
	public void ImageLoadPlayAniBooks(int nPageNum)
	{
		canRun2 = false;
		mbGameCorrect = false;

		switch(mThemeMode)
		{
			case 1:
				mThemeCommonMaxNum = mTheme1MaxNum;
				mThemeCommonAniCount = mTheme1AniCount;
				break;
			case 2:
				mThemeCommonMaxNum = mTheme2MaxNum;
				mThemeCommonAniCount = mTheme2AniCount;
				break;
			case 3:
				mThemeCommonMaxNum = mTheme3MaxNum;
				mThemeCommonAniCount = mTheme3AniCount;
				break;
			default:	//4
				mThemeCommonMaxNum = mTheme4MaxNum;
				mThemeCommonAniCount = mTheme4AniCount;
				break;
		}

		int nGameSolutionNum_01 = nPageNum;
		int nGameSolutionNum_02 = nPageNum;

		String strRawTextResource_01 ;

		if( ((MainActivity) mContext).mnLanguage == 1 ){
			strRawTextResource_01 = String.format("theme%d_%02d_text" , mThemeMode , nGameSolutionNum_01 );
		}else{
			strRawTextResource_01 = String.format("theme%d_%02d_text_e" , mThemeMode , nGameSolutionNum_01);
		}

		String [] strRawImageResource_01 = new String[5] ;
		for (int nIndex = 0; nIndex < 5; nIndex++) {
			if( mThemeCommonAniCount == 1 ){
				strRawImageResource_01[nIndex] = String.format("theme%d_%02d_01",  mThemeMode  , nGameSolutionNum_01 );
			}else{
				strRawImageResource_01[nIndex] = String.format("theme%d_%02d_%02d",  mThemeMode  , nGameSolutionNum_01 , (nIndex+1) );
			}
		}

		String strRawTextResource_02 = "";

		if( ((MainActivity) mContext).mnLanguage == 1 ) {
			strRawTextResource_02 = String.format("theme%d_%02d_text", mThemeMode, nGameSolutionNum_02);
		}else{
			strRawTextResource_02 = String.format("theme%d_%02d_text_e", mThemeMode, nGameSolutionNum_02);
		}

		String [] strRawImageResource_02 = new String[5];
		for (int nIndex = 0; nIndex < 5; nIndex++) {
			if( mThemeCommonAniCount == 1 ){
				strRawImageResource_02[nIndex] = String.format("theme%d_%02d_01",  mThemeMode  , nGameSolutionNum_02 );
			}else{
				strRawImageResource_02[nIndex] = String.format("theme%d_%02d_%02d",  mThemeMode  , nGameSolutionNum_02 , (nIndex+1) );
			}
		}

		long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum-1].m_lPresentiveImageStarAddr ;
		long lImageSize  = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum-1].m_lPresentiveImageStartSize;


		Log.d("testResult","test:"+lImageStartAddr+":test2:"+lImageSize);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		//실행시 재사용.
		options.inPurgeable = true;
		// 이미지를 화면에 그릴때 픽셀당 2바이트의 색상정보 이미지를 동심원으로 부드럽게 잘 표현하기 위해 dither사용
		options.inDither = true;

		((MainActivity) mContext).ReadImageBuffer(lImageStartAddr,lImageSize );
		// ReadImageBuffer fills the shared m_byImageBuffer. The decode has to come right after the
		// read, because the next read replaces the buffer contents.
		Bitmap bmpRepresentive = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer,0,((MainActivity) mContext).m_byImageBuffer.length);

		/*타이틀은 표현전용이므로 사이즈는 소스 원본을 가지고 비율을 계산...*/
		//*.9로 보정함.
		int oldimage01_Width = (int) (bmpRepresentive.getWidth()/1.0);
		int oldimage01_Height = (int) (bmpRepresentive.getHeight()/1.0);
		// Book images get an extra 0.9 factor, e.g. 400 px at ratio 1.5 gives 400*1.5*0.9 = 540.
		mnRepresentiveWidth = (int)(oldimage01_Width*mfTotRatioWidth*0.9f);
		mnRepresentiveHeight =  (int)(oldimage01_Height*mfTotRatioHeight*0.9f);
		mnRepresentiveWidthCenterPosX =  (int)(width/2.0f)-(int)(mnRepresentiveWidth/2.0f);
		mnRepresentiveWidthCenterPosY =   (int)(height/2.0f)-(int)(mnRepresentiveHeight/2.0f)-(mnRepresentiveHeight/6);
		// The title Y set here is overwritten by the frame loop whenever the page has at least one
		// moving image.
		mnAni02_01_01_WidthCenterPosY =mnRepresentiveWidthCenterPosY+mnRepresentiveHeight;
		Log.d("test size", "size01:"+oldimage01_Width+"---"+oldimage01_Height+"---"+mnRepresentiveWidth+"---"+mnRepresentiveHeight);

		mbitmapRepresentive = Bitmap.createScaledBitmap(bmpRepresentive,mnRepresentiveWidth,mnRepresentiveHeight,false);

		BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = 1;
		//실행시 재사용.
		options2.inPurgeable = true;
		// 이미지를 화면에 그릴때 픽셀당 2바이트의 색상정보 이미지를 동심원으로 부드럽게 잘 표현하기 위해 dither사용
		options2.inDither = true;

		Bitmap bmpFrame;
		Log.d("testResult","test:"+((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum-1].m_nMovingCountNum);
		// Only m_nMovingCountNum slots are refreshed. Slots past that count keep bitmaps from an
		// earlier load, and the count must not exceed the length of mbitmapGiyuk.
		for( int k = 0 ; k< ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum-1].m_nMovingCountNum ; k++) {
			long lMovingImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum - 1].m_lMovingImageStartAddr[k];
			long lMovingImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum - 1].m_lMovingImageStartSize[k];


			Log.d("testResult","test:"+lMovingImageStartAddr+":test2:"+lMovingImageSize);

			((MainActivity) mContext).ReadImageBuffer(lMovingImageStartAddr,lMovingImageSize );
			bmpFrame = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer,0,((MainActivity) mContext).m_byImageBuffer.length);

			int oldimage01_Width01 = (int) (bmpFrame.getWidth() / 1.0);
			int oldimage01_Height01 = (int) (bmpFrame.getHeight() / 1.0);
			mnGiyukWidth = (int) (oldimage01_Width01 * mfTotRatioWidth * 0.9f);
			mnGiyukHeight = (int) (oldimage01_Height01 * mfTotRatioHeight * 0.9f);
			mnGiyukWidthCenterPosX = (int) (width / 2.0f) - (int) (mnGiyukWidth / 2.0f);
			mnGiyukWidthCenterPosY = (int) (height / 2.0f) - (int) (mnGiyukHeight / 2.0f) - (mnGiyukHeight / 6);
			mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY + mnGiyukHeight;
			Log.d("test size", "size01:" + oldimage01_Width01 + "---" + oldimage01_Height01 + "---" + mnGiyukWidth + "---" + mnGiyukHeight);

			// Frames are stored by their sheet index k, so frame order follows the order of the
			// sheet's address and size arrays.
			mbitmapGiyuk[k] = Bitmap.createScaledBitmap(bmpFrame, mnGiyukWidth, mnGiyukHeight, false);
		}


		if(mThemeMode!=1&&mThemeMode!=3){
			//전체 발음 음성 //문제 : 1번
			String strRawSound_01_01 = "";
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_01 = String.format("theme%d_%02d_01", mThemeMode , nGameSolutionNum_01 );
			}else {
				strRawSound_01_01 = String.format("theme%d_%02d_01_e", mThemeMode, nGameSolutionNum_01);
			}

			String strRawSound_01_02 = String.format("theme%d_%02d_02", mThemeMode , nGameSolutionNum_01 );
		}else{
			String strRawSound_01_01 = "";
			//전체 발음 음성 //문제 : 1번
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_01 = String.format("theme%d_%02d_01", mThemeMode , nGameSolutionNum_01 );
			}else {
				strRawSound_01_01 = String.format("theme%d_%02d_01_e", mThemeMode, nGameSolutionNum_01);
			}

			String strRawSound_01_02 = "";
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_02 = String.format("theme%d_%02d_01", mThemeMode , nGameSolutionNum_01 );
			}else {
				strRawSound_01_02 = String.format("theme%d_%02d_01_e", mThemeMode, nGameSolutionNum_01);
			}
		}

		canRun2 = true;
	}


	/**
	 * Reads the image for the current sheet number and scales it to the full width by height. The
	 * source aspect ratio is not kept.
	 */
	void ChangeTotovilImage(){
		((MainActivity) mContext).ReadImageBuffer(((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_lImageAddress,((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_lImageSize);

		Bitmap bmpSheet = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer,0,((MainActivity) mContext).m_byImageBuffer.length);

		mBitmapThemeTitle = Bitmap.createScaledBitmap(bmpSheet,width,height,false);
	}


	/**
	 * Halves the first image, e.g. 300x120 becomes 150x60. The rect becomes (nX, nY, nX+150,
	 * nY+60). Results are left in resultBitmap and resultBitmap2, so the next call replaces them.
	 */
	Rect InfoSettingImage(int image_resource_id_1, int image_resource_id_2, int nX, int nY){
		Bitmap bmpImage1 = BitmapFactory.decodeResource(mContext.getResources(),image_resource_id_1);
		int oldimage01_Width = bmpImage1.getWidth();
		int oldimage01_Height = bmpImage1.getHeight();

		int nImageWidth = (int)(oldimage01_Width/2.0f);
		int nImageHeight =  (int)(oldimage01_Height/2.0f);
		Log.d("Log0001","value1:"+oldimage01_Width+"value2:"+oldimage01_Height+"value3:"+nImageWidth+"value4:"+nImageHeight+"value5:"+m_nWidth+"value6:"+m_nHeight);
		resultBitmap = Bitmap.createScaledBitmap(bmpImage1,nImageWidth,nImageHeight,false);

		// Any id above -1, including 0, loads a second image at the same halved size. Otherwise
		// resultBitmap2 is set to null.
		if(image_resource_id_2>-1) {
			Bitmap bmpImage2 = BitmapFactory.decodeResource(mContext.getResources(), image_resource_id_2);

			resultBitmap2 = Bitmap.createScaledBitmap(bmpImage2, nImageWidth, nImageHeight, false);
		}else{
			resultBitmap2 = null;
		}
		return new Rect(nX,nY,nImageWidth+nX,nImageHeight+nY);
	}

	/**
	 * Without bTitle, this matches the four-argument form but the rect is anchored at the origin.
	 * With bTitle, both images are stretched to m_nWidth by m_nHeight. nX and nY are not used in
	 * either branch.
	 */
	Rect InfoSettingImage(int image_resource_id_1, int image_resource_id_2, int nX, int nY, boolean bTitle){
		Rect rect;
		int nImageWidth;
		int nImageHeight;
		// Both branches decode the first image even when its size does not feed the result, as in
		// the title branch.
		if( bTitle == false )
		{
			Bitmap bmpImage1 = BitmapFactory.decodeResource(mContext.getResources(),image_resource_id_1);
			int oldimage01_Width = bmpImage1.getWidth();
			int oldimage01_Height = bmpImage1.getHeight();

			nImageWidth = (int)(oldimage01_Width/2.0f);
			nImageHeight =  (int)(oldimage01_Height/2.0f);
			Log.d("Log0001","value1:"+oldimage01_Width+"value2:"+oldimage01_Height+"value3:"+nImageWidth+"value4:"+nImageHeight+"value5:"+m_nWidth+"value6:"+m_nHeight);
			resultBitmap = Bitmap.createScaledBitmap(bmpImage1,nImageWidth,nImageHeight,false);

			if(image_resource_id_2>-1) {
				Bitmap bmpImage2 = BitmapFactory.decodeResource(mContext.getResources(), image_resource_id_2);

				resultBitmap2 = Bitmap.createScaledBitmap(bmpImage2, nImageWidth, nImageHeight, false);
			}else{
				resultBitmap2 = null;
			}
			rect =new Rect(0,0,nImageWidth,nImageHeight);
		}else{
			Bitmap bmpImage1 = BitmapFactory.decodeResource(mContext.getResources(),image_resource_id_1);
			int oldimage01_Width = bmpImage1.getWidth();
			int oldimage01_Height = bmpImage1.getHeight();

			nImageWidth = m_nWidth;
			nImageHeight =  m_nHeight;
			Log.d("Log0001","value1:"+oldimage01_Width+"value2:"+oldimage01_Height+"value3:"+nImageWidth+"value4:"+nImageHeight+"value5:"+m_nWidth+"value6:"+m_nHeight);
			resultBitmap = Bitmap.createScaledBitmap(bmpImage1,nImageWidth,nImageHeight,false);

			if(image_resource_id_2>-1) {
				Bitmap bmpImage2 = BitmapFactory.decodeResource(mContext.getResources(), image_resource_id_2);

				resultBitmap2 = Bitmap.createScaledBitmap(bmpImage2, nImageWidth, nImageHeight, false);
			}else{
				resultBitmap2 = null;
			}
			rect =new Rect(0,0,nImageWidth,nImageHeight);
		}

		return rect;
	}

    void ProcessBeeHouseSelected(int nBeeHouseNum)
    {
    	int i, j, m;
    	int nCount = 0;
    	
    	// nBeeHouseNum must be a house index from 0 to 8. It is stored before any icon is touched,
    	// and InitProcessYoutubeStore later indexes m_BeeHouseIcon with it.
    	MyApplication app = (MyApplication) mContext.getApplicationContext();
		app.m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum = nBeeHouseNum;
		
		for(i = 0; i < m_nTotalBeeHouseSize; i ++)
		{
			if(i == nBeeHouseNum)
			{
				m_BeeHouseIcon[i].SetPoressedState(true);
			}
			else
			{
				m_BeeHouseIcon[i].SetPoressedState(false);
			}
		}
		
		for(i = 0; i < m_nTotalBeeRowSize; i ++)
		{
			for(j = 0; j < m_nTotalBeeColumnSize; j ++)
			{
				nCount ++;
				// nCount runs on across rows, so row i, column j reads icon i*7+j (0 to 27). The
				// row loops must stay in this order for the grid to match the stored icons.
				m_BeeIcon[i][j].SetPoressedState(app.m_classBeeHouseClassPlay.m_classBeeHouse[nBeeHouseNum].m_classBeeIcon[nCount - 1].m_bChecked);
			}
		}
		
		// nCount keeps counting from 28, so this row covers icons 28 to 35. The 36 icons are 4*7
		// plus 8, the same total GetBeeIconSize walks.
		for(m = 0; m < m_nTotalBeeLastColumnSize; m ++)
		{
			nCount ++;
			m_LastBeeIcon[m].SetPoressedState(app.m_classBeeHouseClassPlay.m_classBeeHouse[nBeeHouseNum].m_classBeeIcon[nCount - 1].m_bChecked);
		}
    }
        
    void InitProcessYoutubeStore()
    {
    	int i, j, m;
    	Rect rectPos;
    	
    	m_finalWidth = 1920; 
		m_nfinalHeight = 1080;
		
		Display dp=((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //디스플레이 좌표를 알아냅니다.
        Rect rectTemp = new Rect();
        dp.getRectSize(rectTemp);
        
        m_nWidth = rectTemp.width();
        m_nHeight = rectTemp.height();
		
		// Both ratios are 1.0, so every "* ratio" below leaves positions at raw screen pixels.
		m_fWidthRatio = 1.0f;
		m_fHeightRatio = 1.0f;
		
		// The screen height is split into 13 units. With a height of 1080 the unit is 83, YPos02
		// is 83, YPos03 is 249 and YPos04 is 1080, which is the full height.
		m_nDivisionUnit = (int)((float)m_nHeight / (float)13);
		m_nDivisionYPos01 = 0;
    	m_nDivisionYPos02 = (int)((float)m_nHeight / (float)13);
    	m_nDivisionYPos03 = (int)((float)m_nHeight * 3 / (float)13);
    	m_nDivisionYPos04 = (int)((float)m_nHeight * 13 / (float)13);
		
		m_strTemp01 = "imsi1";
		m_strTemp02 = "imsi2";
		
		m_strFileName = "imsi3";
		
		rectPos = InfoSettingImage(R.drawable.bg_img2, -1, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio), true);
    	// Each ImageInfoClass reads resultBitmap and resultBitmap2 as they stand after the
    	// InfoSettingImage call just before it. Keep each call and its constructor together, in
    	// this order.
    	m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, rectPos);
    	m_BackgroundImage.ProcessCenterPosAllScreen((int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio), (int)((float)m_nWidth * m_fWidthRatio), (int)((float)m_nHeight * m_fHeightRatio));
    	
    	// 타이틀
		rectPos = InfoSettingImage(R.drawable.title_05, -1, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio));
    	m_TopLogo = new ImageInfoClass(resultBitmap, resultBitmap2, rectPos);
    	int nWidth, nHeight = (int)((float)0 * m_fHeightRatio);
    	nWidth = (int)((float)m_nWidth * m_fWidthRatio);
    	nHeight = m_TopLogo.m_nPosRect.height();
    	m_TopLogo.ProcessCenterPos((int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio), nWidth, nHeight);
		
		rectPos = InfoSettingImage(R.drawable.logo_02, R.drawable.logo_02_on, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio));
    	m_TopLogoHome = new ImageInfoClass(resultBitmap, resultBitmap2, rectPos);
    	// The home button is inset 15dp and takes the top logo's height, so it is centred in the
    	// same strip.
    	int nHomeXPos = (int)dpToPixel(mContext, 15);
    	nHeight = (int)((float)0 * m_fHeightRatio);
    	nWidth = m_TopLogoHome.m_nPosRect.width();
    	nHeight = m_TopLogo.m_nPosRect.height();
    	m_TopLogoHome.ProcessCenterPos(nHomeXPos, (int)((float)0 * m_fHeightRatio), nWidth, nHeight);
    	
        nWidth = (int)((float)m_nWidth * m_fWidthRatio);
        nHeight = (int)((float)(m_nDivisionYPos03 - m_nDivisionYPos02) / (float)2);
        
        // Nine equal columns. With a width of 1920 each house cell is 213 wide.
        int beeHouseWidth = (int)((float)m_nWidth / (float)m_nTotalBeeHouseSize);
        
        m_BeeHouseIcon = new ImageInfoClass[m_nTotalBeeHouseSize];
    	for(i = 0; i < m_nTotalBeeHouseSize; i ++)
    	{
    		String strTempNo = String.format("t1_box_no_%02d", i + 1);
            String strTempSelect = String.format("t1_box_be_%02d", i + 1);
            
            rectPos = InfoSettingImage(mContext.getResources().getIdentifier(strTempNo, "drawable", mContext.getPackageName()),mContext.getResources().getIdentifier(strTempSelect, "drawable", mContext.getPackageName()), 0, 0);
            m_BeeHouseIcon[i] = new ImageInfoClass(resultBitmap, resultBitmap2, rectPos);
            m_BeeHouseIcon[i].m_nBeeHouseNum = i;
            
            int nStartXPos = (int)((float)(i * beeHouseWidth) * m_fWidthRatio);
            // Each house sits half a band below YPos02 and is half a band tall. At a height of
            // 1080 that is y 166 with height 83.
            int nStartYPos = (int)((float)(m_nDivisionYPos02 + ((m_nDivisionYPos03 - m_nDivisionYPos02) / 2))* m_fHeightRatio);
            
            m_BeeHouseIcon[i].ProcessCenterPos(nStartXPos, nStartYPos, (int)((float)beeHouseWidth * m_fWidthRatio), nHeight);
    	}
    	
    	// The band from YPos03 to the bottom is split into 7 rows. At 1080, (1080 - 249) / 7 gives
    	// 118, so rows i = 0 to 3 start at 367, 485, 603 and 721.
    	int nGapHeight = (int)((float)(m_nDivisionYPos04 - m_nDivisionYPos03) / (float)m_nfinalBeeIconHeightUnitSize);
        int nGapWidth = (int)((float)m_nWidth / (float)m_nTotalBeeColumnSize);
        
        int nGapWidth02 = (int)((float)m_nWidth / (float)m_nTotalBeeLastColumnSize);
        
        m_BeeIcon = new ImageInfoClass[m_nTotalBeeRowSize][];
        for(i = 0; i < m_nTotalBeeRowSize; i ++)
        {
        	m_BeeIcon[i] = new ImageInfoClass[m_nTotalBeeColumnSize];     
        }
        
        m_LastBeeIcon = new ImageInfoClass[m_nTotalBeeLastColumnSize];
        
        int nCount = 0;
        for(i = 0; i < m_nTotalBeeRowSize; i ++)
        {
        	int nStartXPos = (int)((float)0 * m_fWidthRatio);
            int nStartYPos = (int)((float)(m_nDivisionYPos03 + nGapHeight * (i + 1))* m_fHeightRatio);
            
        	for(j = 0; j < m_nTotalBeeColumnSize; j ++)
        	{
        		nCount ++;
        		
        		// Drawable names run t_btn_no_01 to t_btn_no_36, numbered by nCount. getIdentifier
        		// returns 0 when a name has no drawable.
        		String strTempNo = String.format("t_btn_no_%02d", nCount);
                String strTempSelect = String.format("t_btn_select_%02d", nCount);
                
                rectPos = InfoSettingImage(mContext.getResources().getIdentifier(strTempNo, "drawable", mContext.getPackageName()),mContext.getResources().getIdentifier(strTempSelect, "drawable", mContext.getPackageName()), 0, 0);
                m_BeeIcon[i][j] = new ImageInfoClass(resultBitmap, resultBitmap2, rectPos);
                
                nStartXPos = (int)((float)(j * nGapWidth) * m_fWidthRatio);
                
                m_BeeIcon[i][j].ProcessCenterPos(nStartXPos, nStartYPos, (int)((float)nGapWidth * m_fWidthRatio), (int)((float)nGapHeight * m_fHeightRatio));
        	}
        }
        
        int nStartXPos = (int)((float)0 * m_fWidthRatio);
        // The last row sits at five gaps (839 at a height of 1080). It has 8 columns of m_nWidth /
        // 8 each, where the rows above have 7.
        int nStartYPos = (int)((float)(m_nDivisionYPos03 + nGapHeight * (5))* m_fHeightRatio);
        for(m = 0; m < m_nTotalBeeLastColumnSize; m ++)
        {
        	nCount ++;
        	
        	String strTempNo = String.format("t_btn_no_%02d", nCount);
            String strTempSelect = String.format("t_btn_select_%02d", nCount);
            
            rectPos = InfoSettingImage(mContext.getResources().getIdentifier(strTempNo, "drawable", mContext.getPackageName()),mContext.getResources().getIdentifier(strTempSelect, "drawable", mContext.getPackageName()), 0, 0);
            m_LastBeeIcon[m] = new ImageInfoClass(resultBitmap, resultBitmap2, rectPos);
            
            nStartXPos = (int)((float)(m * nGapWidth02) * m_fWidthRatio);
            m_LastBeeIcon[m].ProcessCenterPos(nStartXPos, nStartYPos, (int)((float)nGapWidth02 * m_fWidthRatio), (int)((float)nGapHeight * m_fHeightRatio));
        }
		
		rectPos = InfoSettingImage(R.drawable.footer2, -1, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio));
    	m_BottomTitle = new ImageInfoClass(resultBitmap, resultBitmap2, rectPos);
    	// The footer is placed its own image height above the bottom edge, so it sits flush with
    	// the bottom.
    	int nStartHeight = (int)((float)(m_nHeight - m_BottomTitle.m_nPosRect.height()) * m_fHeightRatio);
    	nWidth = (int)((float)m_nWidth * m_fWidthRatio);
    	nHeight = m_BottomTitle.m_nPosRect.height();
    	m_BottomTitle.ProcessCenterPos((int)((float)0 * m_fWidthRatio), nStartHeight, nWidth, nHeight);
		
		rectPos = InfoSettingImage(R.drawable.btn_02, R.drawable.btn_02_on, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio));
    	m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, rectPos);
    	nWidth = (int)((float)m_nWidth * m_fWidthRatio);
    	nHeight = (int)((float)m_nDivisionYPos04 * m_fHeightRatio);
    	m_MenuImage01.ProcessCenterPos((int)((float)0 * m_fWidthRatio), nHeight, nWidth, (int)((float)m_nDivisionUnit * 3 * m_fHeightRatio));
        
    	ProcessBeeHouseSelected(((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum);
		m_BeeHouseIcon[((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum].SetPoressedState(true);
    }
    
    public float dpToPixel(Context ct, int dp)
	{ 
		// This converts dp to pixels with the display density. At density 2.0, 15dp gives 30px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ct.getResources().getDisplayMetrics());
	}
    
    /**
     * This counts the checked entries among house nHomeNum's 36 icons, giving a result from 0 to
     * 36.
     */
    int GetBeeIconSize(int nHomeNum)
    {
    	int i;
    	int nCheckedCount = 0;
    	for(i = 0; i < 36; i ++)
    	{
    		if(((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHomeNum].m_classBeeIcon[i].m_bChecked == true)
    		{
    			nCheckedCount ++;
    		}
    	}
    	
    	return nCheckedCount;
    }
    
    void SelectBeeHome(int nXPos, int nYPos)
    {
    	// A hit on the home button returns to main_test. CLEAR_TOP with SINGLE_TOP reuses an
    	// instance already on the stack and finishes the activities above it.
    	if(m_TopLogoHome.CheckPressed(nXPos, nYPos) == true)
		{
			Intent myIntent = null;
			myIntent = new Intent(mContext, main_test.class);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP );
			mContext.startActivity(myIntent);
		}
		// The pressed state is cleared after every touch, whether or not it hit the button.
		m_TopLogoHome.SetPoressedState(false);
    }
    
    void DrawProcessYoutubeStore(Canvas canvas)
    {
	    int i, j, k, m;
	    int nXPos, nYPos, nWidth, nHeight;
	    
	    Rect rRect;
	    Paint paint;
	    
	    // The background is drawn first so that everything after it paints over it.
	    m_BackgroundImage.DrawProcess(canvas);
		
		paint = new Paint();
	    paint.setStyle(Paint.Style.FILL);
	    paint.setColor(Color.WHITE);
	
	    m_TopLogo.DrawProcess(canvas);
	    m_TopLogoHome.DrawProcess(canvas);
	    
	    for(i = 0; i < m_nTotalBeeHouseSize; i ++)
	    {
	    	m_BeeHouseIcon[i].DrawProcess(canvas);
	    	
	    	int nBeeIconSize = GetBeeIconSize(i);
	    	
	    	rRect = m_BeeHouseIcon[i].m_nPosRect;
	    	paint = new Paint();
	        paint.setStyle(Paint.Style.FILL);
	        paint.setColor(Color.BLACK);
	        
	        // The text size depends on the tablet checks. A screen-size result of 213 gets the
	        // smaller tablet size.
	        if(((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true)
	        {
	        	int result;
	        	result =  ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
	        	Log.d("testtest123","nValue: " + result);
	    		
	        	if(result == 213)
				{
	                paint.setTextSize(dpToPixel(mContext, 22));
				}
				else
				{
					paint.setTextSize(dpToPixel(mContext, 30));
				}
	        }
	        else
	        {
	        	paint.setTextSize(dpToPixel(mContext, 15));
	        }
	        
	        paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
	        
	        // 벌 담긴것처럼 ...
	        String strBeeNumber = String.format("%d", nBeeIconSize);
	        
	        Rect bounds = new Rect();
	        paint.getTextBounds(strBeeNumber, 0, strBeeNumber.length(), bounds);
	        // The count is centred under its house icon, with its baseline 15dp below the icon's
	        // bottom.
	        canvas.drawText(strBeeNumber, rRect.left+rRect.width()/2 - bounds.width()/2, rRect.bottom+dpToPixel(mContext, 15),paint);
	    }
	    
	    for(j = 0; j < m_nTotalBeeRowSize; j ++)
        {
        	for(k = 0; k < m_nTotalBeeColumnSize; k ++)
        	{
       			m_BeeIcon[j][k].DrawProcess(canvas);
        	}
        }
        
        for(m = 0; m < m_nTotalBeeLastColumnSize; m ++)
        {
        	m_LastBeeIcon[m].DrawProcess(canvas);
        }
        
        int nGapHeight = (int)((float)(m_nDivisionYPos04 - m_nDivisionYPos03) / (float)m_nfinalBeeIconHeightUnitSize);
        
        nHeight = (int)((float)nGapHeight * m_fHeightRatio);
        
        nHeight = nHeight / 8;
        
        nYPos = (int)((float)(m_nDivisionYPos03 + nGapHeight * 6) * m_fHeightRatio) + nHeight;
        nHeight = nHeight * 7;
        
        nXPos = (int)((float)m_nWidth / (float)(30));
        nWidth = nXPos * 29;
        
        rRect = new Rect(nXPos, nYPos, nWidth, nYPos + nHeight);
        
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        
        if(((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true)
        {
        	int result;
        	result =  ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
        	Log.d("testtest123","nValue: " + result);
    		
        	if(result == 213)
			{
                paint.setTextSize(dpToPixel(mContext, 22));
			}
			else
			{
				paint.setTextSize(dpToPixel(mContext, 30));
			}
        }
        else
        {
        	paint.setTextSize(dpToPixel(mContext, 15));
        }
        
        paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
        
        Rect moveRect = new Rect(); 
        nHeight = (int)((float)(m_nDivisionYPos03 - m_nDivisionYPos02) / (float)2);
        String strBetTitle = "저장할 톡박스를 선택하세요.";
        paint.getTextBounds(strBetTitle, 0, strBetTitle.length(), moveRect);
        
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        
        nHeight = (int)((float)(m_nDivisionYPos04 - m_nDivisionYPos03) / (float)m_nfinalBeeIconHeightUnitSize);
        
        moveRect = new Rect(); 
        strBetTitle = "36개중 원하는 톡버튼을 눌러 영상을 저장하세요.";   
        paint.getTextBounds(strBetTitle, 0, strBetTitle.length(), moveRect);
        
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        
        if(((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true)
        {
        	int result;
        	result =  ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
        	Log.d("testtest123","nValue: " + result);
    		
        	if(result == 213)
			{
                paint.setTextSize(dpToPixel(mContext, 15));
			}
			else
			{
				paint.setTextSize(dpToPixel(mContext, 20));
			}
        }
        else
        {
        	paint.setTextSize(dpToPixel(mContext, 10));
        }
        
        String strVideoTitle = m_strTemp02;
        Rect bounds2 = new Rect();   
    	paint.getTextBounds(strVideoTitle, 0, strVideoTitle.length(), bounds2);
        
    	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    	
    	if(((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true)
        {
        	int result;
        	result =  ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
        	Log.d("testtest123","nValue: " + result);
    		
        	if(result == 213)
			{
                paint.setTextSize(dpToPixel(mContext, 30));
			}
			else
			{
				paint.setTextSize(dpToPixel(mContext, 40));
			}
        }
        else
        {
        	paint.setTextSize(dpToPixel(mContext, 20));
        }
    	
    	// 적당한 스트링으로 
        String strTitle02 = "새로만들기";
    
        // Only names longer than 4 characters lose their last 4 characters, so "song.mp3" shows
        // "song". Null or shorter names keep the default title.
        if(((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay != null && ((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay.length() > 4)
        {
        	strTitle02 = ((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay.substring(0, ((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay.length() - 4);
        }
        
        Rect bounds3 = new Rect();   
    	paint.getTextBounds(strTitle02, 0, strTitle02.length(), bounds3);
        // The title is centred horizontally, with its baseline 30dp from the top.
        canvas.drawText(strTitle02, m_nWidth/2 - bounds3.width() / 2, dpToPixel(mContext, 30),paint);
        // The footer is drawn last, so it stays above any icon that overlaps it.
        m_BottomTitle.DrawProcess(canvas);
    }

	void GamePlayMusicDataLoad()
	{
		mMainQueue = new LinkedList<GameEumpyoDataClass>();

		mnMusicLoadCount = 0;
		GameEumpyoDataClass gedc;
		int nPlayType;
		int nPlayOctave;
		int nPlayKey;
		int nPlayTime;
		int nBakja;



		if(mnLanguageTypeSetting==0)
		{
			((MainActivity)this.mContext).OpenReadFileNameSet("GameRecFileNew01.mir");
		}else
		{
			((MainActivity)this.mContext).OpenReadFileNameSet("GameRecFileNew01_jp.mir");
		}

		try {
			((MainActivity) this.mContext).OpenReadFile();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// On this early return the queue stays empty, and the note array and tempo counts keep
		// their earlier contents.
		if(!((MainActivity)this.mContext).ReadFileSoundFirst())
		{
			return;
		}

		while(((MainActivity) this.mContext).ReadFileSound())
		{
			gedc = new GameEumpyoDataClass();
			gedc.mnGunBanType = ((MainActivity) mContext).nPlayType;

			nPlayType = ((MainActivity)this.mContext).nPlayType;
			nPlayOctave = ((MainActivity)this.mContext).nPlayOctave;
			nPlayKey = ((MainActivity)this.mContext).nPlayKey;
			nPlayTime = ((MainActivity)this.mContext).nPlayTime;
			nBakja = ((MainActivity)this.mContext).nBakja;
			// map octave and key to a white (type 0) or black key index
			int nIndexGun=0;
			// White keys map to 1..12 and black keys to 1..8. An unmatched octave or key leaves
			// index 0.
			if(nPlayType==0)
			{
				switch(nPlayOctave)
				{
					case 2:
					{
						switch(nPlayKey)
						{
							case 5:nIndexGun=1;break;
							case 6:nIndexGun=2;break;
							default:
								break;
						}
							break;
					}
					case 3:
					{
						switch(nPlayKey)
						{
							case 0:nIndexGun=3;break;
							case 1:nIndexGun=4;break;
							case 2:nIndexGun=5;break;
							case 3:nIndexGun=6;break;
							case 4:nIndexGun=7;break;
							case 5:nIndexGun=8;break;
							case 6:nIndexGun=9;break;
							default:
								break;
						}
						break;
					}

					case 4:
					{
						switch(nPlayKey)
						{
							case 0:nIndexGun=10;break;
							case 1:nIndexGun=11;break;
							case 2:nIndexGun=12;break;
							default:
								break;
						}
						break;
					}
					default:
						break;
				}

			}else
			{
				switch(nPlayOctave)
				{
					case 2:
					{
						switch(nPlayKey)
						{
							case 5:nIndexGun=1;break;
							default:
								break;
						}
						break;
					}
					case 3:
					{
						switch(nPlayKey)
						{
							case 0:nIndexGun=2;break;
							case 1:nIndexGun=3;break;
							case 3:nIndexGun=4;break;
							case 4:nIndexGun=5;break;
							case 5:nIndexGun=6;break;
							default:
								break;
						}
						break;
					}

					case 4:
					{
						switch(nPlayKey)
						{
							case 0:nIndexGun=7;break;
							case 1:nIndexGun=8;break;
							default:
								break;
						}
						break;
					}
					default:
						break;
				}

			}

			Log.d("sound","output:"+nPlayType+":"+nPlayOctave+":"+nPlayKey+":"+nPlayTime+":"+nIndexGun);




			gedc.mnGunBanType = nPlayType;
			gedc.mnTime = nPlayTime;
			gedc.mnGunBanNum = nIndexGun;
			gedc.mnBakja = nBakja;

			if(nPlayType==0)
			{
				// The note is centered on its key. Example: a key spanning 100 to 160 with a water
				// width of 20 gives x 120 to 140.
				gedc.mnPosX = (mnPianoWhiteEndPosX[nIndexGun]+mnPianoWhiteStartPosX[nIndexGun])/2-mnWaterWidth/2;
				gedc.mnPosEndPosX = gedc.mnPosX+mnWaterWidth;
				gedc.mnPosY = (int)(mnRabbitHeight*m_finalfStartEumpyoYRatio)+mf_nStartGap;
				// Larger nBakja gives a shorter note: 2→3.0, 4→2.5, 8→2.0, 16→1.5, anything
				// else→1.0 water heights. Example: a height of 40 with nBakja 4 gives 100.
				if(nBakja ==2)
					gedc.mnPosEndPosY = gedc.mnPosY+(int)(mnWaterHeight*3.0f);
				else if(nBakja==4)
					gedc.mnPosEndPosY = gedc.mnPosY+(int)(mnWaterHeight*2.5f);
				else if(nBakja==8)
					gedc.mnPosEndPosY = gedc.mnPosY+(int)(mnWaterHeight*2.0f);
				else if(nBakja==16)
					gedc.mnPosEndPosY = gedc.mnPosY+(int)(mnWaterHeight*1.5f);
				else
					gedc.mnPosEndPosY = gedc.mnPosY+(int)(mnWaterHeight*1.0f);

			}
			else
			{
				gedc.mnPosX = (mnPianoBlackEndPosX[nIndexGun]+mnPianoBlackStartPosX[nIndexGun])/2-mnWaterWidth/2;
				gedc.mnPosEndPosX = gedc.mnPosX+mnWaterWidth;
				gedc.mnPosY = mf_nStartGap;
				gedc.mnPosEndPosY = gedc.mnPosY+mnWaterHeight;
			}
			mMainQueue.offer(gedc);
			mnMusicLoadCount++;
		}

		mnTempoTempCount  = new int[mnMusicLoadCount];
		Arrays.fill(mnTempoTempCount,0);


		mGameEumpyoData = new GameEumpyoDataClass[mnMusicLoadCount];



		int nQueueIndex = 0;
		// Draining the FIFO queue keeps the notes in file order.
		for(int i=0;i<mnMusicLoadCount;i++)
		{
			mGameEumpyoData[nQueueIndex] = mMainQueue.poll();
			nQueueIndex++;
		}
		mGameEumpyoData[0].mboolDraw = true;

		((MainActivity) this.mContext).CloseReadFile();

	}


	public void GameArrayInit()
	{
		this.nGameCount = 0;
		// A value of -1 marks an unplayed round, drawn as an empty board slot.
		for(int i=0;i<nGameMax;i++)
		{
			nGameResultArray[i] = -1;
		}
		// The fruit launch point falls within the left three quarters of the width. nextInt needs
		// a positive bound, so width must be above zero.
		this.nMarginFromRight  = this.width-this.width/4;
		this.nMonkeyPosX = width/2 - nMonkeySizeWidth/2;
		this.nMonkeyPosY = height-nHeightFromEarth;

		this.nAirplanePosX = nMarginFromLeft;
		this.nAirplanePosY = nMarginFromTop;

		this.nFruitAndWordPosX = nAirplaneSizeWidth/4+20;
		this.nFruitAndWordPosY = nMarginFromTop2;

		this.nScoreBoardPosX = nMarginFromLeftForBoard;
		this.nScoreBoardPosY =  height-nMarginFromEarthForBoard;

		this.nPressFruitPosY =  height-nMarginFromEarthForPressFruit;

		this.nFruitLaunchPosX = mRandom.nextInt(this.nMarginFromRight);

		this.nSelectFruit = mRandom.nextInt(10);
		this.nFruitLaunchEnable = 1;

		if(this.nGameFinished==1)
		{

			String.format("0202");

			nSoundEnable = 1;
		}

	}

	/**
	 * Writes into nGameResultArray[nGameCount], so callers must keep nGameCount below 10. A fail
	 * starts the bad-pick animation (monkey state 2), and DrawMonkey ends the game after it. A
	 * success ends the game here once ten rounds are recorded.
	 */
	public void GameCountProcess(int res)
	{

		if(res==0)
		{
			nFruitAndWordState = 0;
			nMonkeyState = 2;
			nAirplaneState = 2;
			nMonkeyGoodBadSelCount = 0;
		}
		this.nGameResultArray[nGameCount] = res;
		this.nGameCount++;

		if(res==1)
		{
			String.format("0204%02d",nSelectFruit);

			if(nGameCount>=nGameMax)
			{
				nMonkeyState = 0;
				nAirplaneState = 1;
				nFruitAndWordState = 0;
				nGameFinished=1;
				nGameFinishedOnceDraw=1;
			}

		}

	}

	/**
	 * In function 4, releasing the touch starts a volume fade from mnMaxDecreaseVol.
	 */
	public void ProcessTouchScreenUp2(int x,int y)
	{
			mnPressRemain = -1;
			mnPressType = -1;
			mnPressNum = -1;
			mnButtonPressed = 0;

			if(this.mnFunction==4)
			{
				mbDecreaseVolStart = true;
				mnDecreaseVolCount = mnMaxDecreaseVol;
			}


	}

	public void ProcessTouchScreenUp3(int x,int y)
	{

		mnButtonPressed = 0;
		mnPressType = -1;

	}


	/**
	 * A touch cancels the fade and is passed to the handler as what 3 with the coordinates.
	 */
	public void ProcessTouchScreen2(int x,int y)
	{
		mbDecreaseVolStart = false;
		Message msg = Message.obtain();
		msg.what = 3;
		msg.arg1 = x;
		msg.arg2 = y;
		handler.sendMessage(msg);


	}

	public void ProcessTouchScreen(int wxPos,int wyPos)
	{
		nIsStartProcessing = 1;
		// Once the game is finished, any tap restarts it.
		if(nGameFinished==1)
		{

			this.GameArrayInit();
			nMonkeyState = 0;
			nAirplaneState = 0;
			nFruitAndWordState = 0;
			nGameFinished=0;

		}else
		{


			if(this.nGameCount>=nGameMax)
				return;
			int nSelect = -1;
			for(int i=0;i<nPressFruitCount;i++)
			{
				int x,y;
				x = nPressFruitArrayPosX[i];
				y = nPressFruitArrayPosY[i];
				// Bounds are strict, so edge pixels miss. Positions come from the last
				// DrawScoreBoard call.
				if((wxPos>x)&&(wxPos < x+nPressFruitSizeWidth) && (wyPos>y)&&(wyPos < y+nPressFruitSizeHeight))
				{
					nSelect = i;
					break;
				}
			}
			if(nSelect>-1)
			{
				// A correct pick of the falling fruit is not scored yet. The monkey starts walking,
				// and the result is settled when the fruit lands. A wrong pick, a pick while no fruit
				// is falling, or a tap outside every fruit fails at once.
				if(nSelect == nSelectFruit && nFruitAndWordState == 1)
				{
					nResultGame = 1;
					nMonkeyState = 1;
				}else
				{
					nResultGame = 0;
					GameCountProcess(0);
				}
			}else
			{
				GameCountProcess(0);
			}

		}
	}



	public void StopThread() {

		canRun = false;

		// notify needs the monitor and wakes a thread waiting on this object.
		synchronized(this) {

			notify();

		}

	}



	public void MoveAirPlane() {

		if(nAirplaneState == 1)
		{

			return;
		}
		if(nSoundEnable==1)
		{
			if(nGameFinished==0)
			{
				mpAirplane.start();
			}

			nSoundEnable = 0;

		}


		nAirplanePosX += 15;

		// At most one fruit is dropped per pass. None is dropped while a fruit is falling or
		// during the bad-pick animation.
		if((this.nAirplanePosX > this.nFruitLaunchPosX && this.nFruitAndWordState ==0))
		{
			if( nMonkeyState != 2 && nFruitLaunchEnable==1 )
			{
				nFruitAndWordState = 1;
				nFruitAndWordPosX = this.nAirplanePosX;
				nFruitAndWordPosY = nMarginFromTop2;
				nSelectFruit = mRandom.nextInt(10);
				this.imgFruitAndWord = imgFruits[nSelectFruit];
				nFruitLaunchEnable = 0;
			}
		}
		// Past the right edge the airplane restarts at x 20 with a new launch point. It stays
		// hidden if a fruit is falling or its state was 2.
		if(nAirplanePosX > width-nAirplaneSizeWidth)
		{
			//비행기가 화면 밖으로 나가면
			if(nFruitAndWordState == 1)
			{
				nAirplaneState = 1;
			}else if(nAirplaneState == 2)
			{
				nAirplaneState = 1;
			}

			this.nFruitLaunchPosX =  mRandom.nextInt(this.nMarginFromRight);
			nAirplanePosX = nMarginFromLeft;
			nFruitLaunchEnable = 1;
			nSoundEnable = 1;
		}

	}

	/**
	 * A fruit falls 3 px per call until it is 150 px below the monkey's top line. A correct pick
	 * then scores only if the monkey has already stopped under the word (state 0). If it is still
	 * walking, the round counts as a fail.
	 */
	public void MoveFruitAndWord() {
		if(nFruitAndWordState==0)
			return;
		this.nFruitAndWordPosY+=3;


		if((this.nFruitAndWordPosY >  height-nHeightFromEarth+150))
		{
			this.nAirplaneState = 0;//이제 비행기 다시 시작
			nFruitAndWordState = 0;
			nFruitAndWordPosY = nMarginFromTop2;
			if(this.nResultGame==1)
			{
				if(nMonkeyState==0)
				{
					this.nResultGame=-1;
					GameCountProcess(1);
				}else
				{
					nMonkeyState = 0;
					this.nResultGame=-1;
					GameCountProcess(0);
				}


			}else
			{
				nMonkeyState = 0;
				this.nResultGame=-1;
				GameCountProcess(0);

				String.format("0206");

			}
		}
	}

	/**
	 * Steps 20 px per call to center the monkey under the word. It stops on the step that crosses
	 * the target, so it can overshoot by up to 19 px. Example: a text x of 300 with a target of
	 * 265 moves to 280, then 260, and stops.
	 */
	public void MoveMonkey() {
		if(nMonkeyState==1)
		{

			Rect bounds = new Rect();
			paintMain.getTextBounds(asFruitName[nSelectFruit], 0, asFruitName[nSelectFruit].length(), bounds);
			int textX = nMonkeyPosX+nMonkeySizeWidth/2 -bounds.width()/2;
			if(textX > nFruitAndWordPosX)
			{
				nMonkeyPosX-=20;
				textX = nMonkeyPosX+nMonkeySizeWidth/2 -bounds.width()/2;
				if(textX<=nFruitAndWordPosX)
				{
					nMonkeyState = 0;
				}
			}else if(textX < nFruitAndWordPosX)
			{
				nMonkeyPosX+=20;
				textX = nMonkeyPosX+nMonkeySizeWidth/2 -bounds.width()/2;
				if(textX>=nFruitAndWordPosX)
				{
					nMonkeyState = 0;
				}
			}
		}


	}

	/**
	 * The bad-pick animation shows one frame per draw for 35 draws, so imgBadSel needs at least 35
	 * frames.
	 */
	public void DrawMonkey(Canvas canvas) {
		if(nMonkeyState==2)
		{
			if(nMonkeyGoodBadSelCount<nBadSelImagMax)
			{
				canvas.drawBitmap(imgBadSel[nMonkeyGoodBadSelCount], nMonkeyPosX, nMonkeyPosY,null);
				nMonkeyGoodBadSelCount++;

				if(this.nGameCount>=nGameMax)
				{
					nAirplaneState = 1;
				}else
				{
					nAirplaneState = 0;
				}



			}else
			{

				String.format("0205");

				if(this.nGameCount>=nGameMax)
				{
					nMonkeyState = 0;
					nAirplaneState = 1;
					nFruitAndWordState = 0;
					nGameFinished=1;
					nGameFinishedOnceDraw=1;
				}
				nMonkeyState = 0;
			}


		}else
		{
			canvas.drawBitmap(imgMonkey, nMonkeyPosX, nMonkeyPosY,null);
		}

	}

	public void TempoControl(int is_Sel)
	{


		if(this.mnFunction==4)
		{
			if(is_Sel==0)
			{
				// Tempo stays within 8..12, and is_Sel 0 speeds it up. Each tempo selects sound
				// 175..179, so for example tempo 10 plays 177.
				if(mnTempo<f_tempo_max)
					mnTempo++;
			}else
			{
				if(mnTempo>f_tempo_min)
					mnTempo--;
			}

			this.TempoImageLoad();
			switch(mnTempo)
			{
				case 8:
				{
					((MainActivity) this.mContext).PlaySystemImageMP3Change(175);
				}break;
				case 9:
				{
					((MainActivity) this.mContext).PlaySystemImageMP3Change(176);
				}break;
				case 10:
				{
					((MainActivity) this.mContext).PlaySystemImageMP3Change(177);
				}break;
				case 11:
				{
					((MainActivity) this.mContext).PlaySystemImageMP3Change(178);
				}break;
				case 12:
				{
					((MainActivity) this.mContext).PlaySystemImageMP3Change(179);
				}break;
			}

		}
	}

	public void DrawAirPlane(Canvas canvas) {

		if(nAirplaneState == 1)
		{
			return;
		}
		canvas.drawBitmap(imgAirplane, nAirplanePosX, nAirplanePosY,null);
	}

	public void DrawFruitAndWord(Canvas canvas) {

		if(nFruitAndWordState==0)
		{
			return;
		}
		// Fruits 0-2 are drawn red, 3-5 blue and 6-9 green.
		if(nSelectFruit<3)
		{
			paintMain.setColor(Color.RED);

		}else if(nSelectFruit<6)
		{
			paintMain.setColor(Color.BLUE);
		}else
		{
			paintMain.setColor(Color.GREEN);
		}

		paintMain.setTextSize(nTextSizeTemp);

		canvas.drawText(asFruitName[nSelectFruit], nFruitAndWordPosX, nFruitAndWordPosY, paintMain);



	}

	/**
	 * Ten score slots are drawn, then an extra gap, then ten fruit buttons whose positions feed
	 * the touch hit test. Example: slot width 30 and gap 5 put the buttons at 350 plus
	 * nSkipGapForPressFruit.
	 */
	public void DrawScoreBoard(Canvas canvas)
	{
		int nOffset = 0;


		for(int i=0;i<nScoreBoardCount;i++)
		{


			if(nGameResultArray[i]==1)
			{
				canvas.drawBitmap(imgScoreBoardSuccess, nScoreBoardPosX+nOffset, nScoreBoardPosY,null);
			}else if(nGameResultArray[i]==0)
			{
				canvas.drawBitmap(imgScoreBoardFail, nScoreBoardPosX+nOffset, nScoreBoardPosY,null);
			}else if(nGameResultArray[i]==-1)
			{
				canvas.drawBitmap(imgScoreBoard, nScoreBoardPosX+nOffset, nScoreBoardPosY,null);
			}

			nOffset+=nScoreBoardSizeWidth+nSkipGapForBoard;
		}
		nOffset+=nSkipGapForPressFruit;

		for(int i=0;i<nPressFruitCount;i++)
		{
			 nPressFruitArrayPosX[i] = nScoreBoardPosX+nOffset;
			 nPressFruitArrayPosY[i] = nPressFruitPosY;

			canvas.drawBitmap(imgFruits[i], nScoreBoardPosX+nOffset, nPressFruitPosY,null);
			nOffset+=nPressFruitSizeWidth+nSkipGapForPressFruit;
		}


	}

	void MoveDrawFunction_SongList(Canvas canvas){
		// Always draws 10 buttons, so all four position arrays and both bitmap arrays need at
		// least 10 entries. Only the selected index uses the highlighted bitmap and positions.
		for(int ii = 0; ii < 10; ii++){
			if(mnSongListSelectedNum == ii){
				canvas.drawBitmap(bitmapSongListHigh[ii], mnSongListHighCenterPosX[ii], mnSongListHighCenterPosY[ii], null);
			}else{
				canvas.drawBitmap(bitmapSongList[ii], mnSongListCenterPosX[ii], mnSongListCenterPosY[ii], null);
			}
		}
	}

	//게임 스코어 그림
	void DrawGameScore(Canvas canvas){
		if(nGameFinished == 1){
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setAlpha(128);

			int ncount = 0;
			// Counts hits among the first 10 results, so nGameResultArray needs at least 10
			// entries.
			for(int ii = 0; ii < nGameMax; ii++){
				if(nGameResultArray[ii] == 1)
					ncount++;
			}
			if(nIsStartProcessing == 1){
				canvas.drawRect(width/2-300, height/2-100, width/2 + 300 , height/2 + 100, paint);
				//
				canvas.drawBitmap(imgScoreStr, width/2 - 300 + 30,height/2-50, null);
				if(ncount == nGameMax){
					canvas.drawBitmap(imgScoreNum[1], width/2 + 100,height/2-30, null);
					canvas.drawBitmap(imgScoreNum[0]   , width/2 + 100 + 60 + 20,height/2-30, null);
				}else {
					canvas.drawBitmap(imgScoreNum[0]   , width/2 + 100,height/2-30, null);
					// ncount is 0 to 9 here, so it indexes imgScoreNum directly as the ones digit
					// with a leading 0. For example, 7 hits draws "0" then "7". 10 is handled
					// above as "1" then "0".
					canvas.drawBitmap(imgScoreNum[ncount]   , width/2 + 100 + 60 + 20,height/2-30, null);
				}
			}else{
				Rect rect = new Rect();
				String str = "게임을 시작하려면 화면을 터치하세요";

				paintMain.getTextBounds(str, 0, str.length(), rect);	//텍스트 폭 구하는 것.

				paintMain.setTextSize(nTextSizeTemp);
				paintMain.setColor(Color.BLUE);
				canvas.drawText(str, width/2 - rect.width()/2, height/2 - rect.height()/2, paintMain);

			}

			// Runs once per finished game because the flag is cleared below. The 500 ms sleep
			// stalls this drawing thread for that one frame.
			if(nGameFinishedOnceDraw == 1){
				SystemClock.sleep(500);

				String str = String.format("0207%04d%03d", 0,ncount);
				nGameFinishedOnceDraw = 0;
			}
		}
	}

	/**
	 * The score overlay is drawn last so it sits on top of the characters.
	 */
	public void DrawCharacters(Canvas canvas){
		DrawMonkey(canvas);
		DrawFruitAndWord(canvas);
		DrawAirPlane(canvas);
		DrawScoreBoard(canvas);
		//
		DrawGameScore(canvas);
	}

	public void StopSound(){
		spAirplane.stop(nddCurSound);
	}


	public void PauseNResume (boolean flag) {
		isWait = flag; 				//쓰레드 일시중지 플랙
		// notify() must be called while holding this object's monitor, otherwise it throws
		// IllegalMonitorStateException. isWait is set first so a woken waiter sees the new value.
		synchronized (this) {
			notify();
		}
	}



	//본인이 선택한 영역에 따라 기타 소리 내기.
	void SoundPlayCharacterStateMode(int nState,int nSelect){
		String sthemeTemp;
		if(((MainActivity)mContext).mnLanguage == 1){//korea

			// For example, mThemeMode 2, nState 5 and nSelect 3 give "theme2_05_03_03".
			sthemeTemp = String.format("theme%d_%02d_03_%02d",mThemeMode,nState  ,nSelect);
		}else{

			if(((MainActivity)mContext).mnLanguage == 1){
				// mnSelectionModeStateNum is 1-based.
				sthemeTemp = mStrImageTitleStateMode[mnSelectionModeStateNum-1];
			}else{
				sthemeTemp = mStrImageTitleStateModeEng[mnSelectionModeStateNum-1];
			}
			// nSelect is 1-based and picks one character. It must be between 1 and the string
			// length, or substring throws.
			String sz = sthemeTemp.substring(nSelect-1,nSelect);

			if(sz.compareToIgnoreCase(" ") == 0){

				((MainActivity)mContext).PlaySystemImageMP3Change(184);
			}else{

				sz = sz.toLowerCase();
				byte [] byArray = sz.getBytes();

				// Byte 97 is ASCII 'a', so 'a' maps to sound 185 and 'c' to 187. A space is
				// handled above as 184.
				int  nLetterIndex = ((int)byArray[0] - 97);
				((MainActivity)mContext).PlaySystemImageMP3Change(185+nLetterIndex);
			}

		}
	}

	//게임모드에서 연주되는 영역 소리 내기.
	void SoundPlayCharacterInTutoring(int nState,int nSelect){
		((MainActivity) mContext).ReadImageBufferAndMP3Play(
				(((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer - 1].m_lEachCharAddress01[nSelect - 1]),
				(((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer - 1].m_lEachCharSize01[nSelect - 1])
		);
	}

	//게임모드에서 연주되는 영역 소리 내기.
	void SoundPlayCharacter(int nState,int nSelect){

		if(((MainActivity)mContext).mnLanguage == 1){//korea
			((MainActivity) mContext).ReadImageBufferAndMP3Play(
					(((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_lEachCharAddress01[nSelect - 1]),
					(((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_lEachCharSize01[nSelect - 1])
			);
		}else{
			String sz = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02.substring(nSelect-1,nSelect);
			// As in SoundPlayCharacterStateMode: 184 for a space, 185 + (letter - 'a') for a letter.
			if(sz.compareToIgnoreCase(" ") == 0){
				((MainActivity)mContext).PlaySystemImageMP3Change(184);
			}else{
				((MainActivity)mContext).PlaySystemImageMP3Change(185 + sz.toLowerCase().charAt(0) - 'a');
			}
		}
	}



	//쓰레드 무한루프 시작
	public void runImsi() {
		while (canRun) { 	//무한루프
			// While canRun3 is false, nothing runs and the flag is polled every 20 ms.
			if(canRun3 == false){
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}

			// While canRun2 is false, HID processing still runs every 1 ms, but nothing is drawn.
			// In mode 4 it runs only while ListMainActivitySong.mContext is null.
			if(canRun2 == false){
				if(mnFunction == 4){
					if(ListMainActivitySong.mContext == null){
						((MainActivity)MainActivity.mContext).HIDProcessBooksMusicRecent16101201();
					}
				}else if(mnFunction == 6){
					((MainActivity)MainActivity.mContext).HIDProcessBooksTotovilRecent16102101();
				}else{
					((MainActivity)MainActivity.mContext).HIDProcessBooksRecent16102301();
				}

				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}

			Canvas canvas = null;

			try {
				canvas = mHolder.lockCanvas(); 	//Surface 정보 얻어오기 위해.
				// 다른  Thread  Surface  정보에  접근하지  못하도록  동기화  블록을  생성
				synchronized (mHolder) {

					//++0. 게임 꾸미기 물항목중 가장 기본항목.
					if(mnFunction == 4){

						if(mnDuckMode == 1){
							Paint paintWhite = new Paint();
							paintWhite.setColor(Color.WHITE);
							paintWhite.setAlpha(255);
							canvas.drawRect(0, 0, width-1, height-1,paintWhite);


							canvas.drawRect(mnRegionX, mnRegionY, mnRegionEndX, mnRegionEndY, paintWhite);

							canvas.drawBitmap(imgBack2, 0, 0, null);
						}else if(mnDuckMode == 2){
							canvas.drawBitmap(bitmapSongListBack, 0, 0, null);
						}
						else{
							if(mbDecreaseVolStart){

								// 1.0 keeps the division in floating point. The count is
								// decremented before use, so the first frame is already below full
								// volume. For example, with a maximum of 50 the first frame gives
								// 49/50 = 0.98. At 0 the fade stops and the count is reset for the
								// next fade.
								double dVolume = 1.0/mnMaxDecreaseVol;
								dVolume = dVolume * --mnDecreaseVolCount;
								((MainActivity)mContext).mp04.setVolume((float)dVolume,(float)dVolume);		//volume조절

								if(mnDecreaseVolCount <=0){
									mbDecreaseVolStart = false;
									mnDecreaseVolCount = mnMaxDecreaseVol;

								}
							}
							if(mbMusicInstrument == false)
								canvas.drawBitmap(imageBackPlayMusic, 0, 0, null);
							else
								canvas.drawBitmap(imageBackInstrument, 0, 0, null);
						}


					}else if(mnFunction < 0 || mnFunction >= 6 ){

					}

					//++0.1 명령별-각종게임화면.
					if(mnFunction == 0){
						// Negative values share the 0 layout, and values above 1 draw nothing.
						// Mode 3 below tests == 0 instead, so there a negative value draws
						// nothing.
						if(mnWordSelect <= 0){
							MoveDrawFunction_01_00(canvas);
						}else if(mnWordSelect == 1){

							MoveDrawFunction_01_01(canvas);
						}
					}else if(mnFunction == 1){
						if(mnWordSelect <= 0){
							MoveDrawFunction_02_00(canvas);
						}else if(mnWordSelect == 1){
							MoveDrawFunction_02_01(canvas);
						}
					}else if(mnFunction == 2){//
						if(mnWordSelect <= 0){
							MoveDrawFunction_00_03(canvas);

						}else if(mnWordSelect == 1){
							MoveDrawFunction_03_01(canvas);
						}
					}else if(mnFunction == 3){//
						if(mnWordSelect == 0){

							// The current sheet's m_nFunction picks the layout: 0 is the game and
							// selection screens, 2 is the tutoring variant, and anything else uses
							// MoveDrawFunction_00.
							if(((MainActivity)mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity)MainActivity.mContext).m_nCurrentSheetNo].m_nFunction == 0){

								{
									if(m_nGameStartOrNot == 0){
										if(this.mnSelectionNum == 0){
											MoveDrawFunction_00_01(canvas);
										}else{
											// mnSelectionNum is 1-based here. Button values other
											// than 1 to 3 draw nothing.
											switch(mnImageButtonNum[mnSelectionNum-1]){
												case 1:
													MoveDrawFunction_00_01(canvas);
													break;
												case 2:
													MoveDrawFunction_00_02(canvas);
													break;
												case 3:
												{
													MoveDrawFunction_00_03(canvas);
												}
												break;
											}
										}
									}else if(m_nGameStartOrNot <= 2){
										MoveDrawFunction_10(canvas);
									}else if(m_nGameStartOrNot == 3){//tutoring
										if(mnTutoringModeState == 1){
											MoveDrawFunction_00_10_01(canvas);
										}else{
											MoveDrawFunction_00_10_02(canvas);
										}
									}else if(m_nGameStartOrNot == 4){
										MoveDrawFunction_00_11_02(canvas);
									}
								}

							}else if(((MainActivity)mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity)MainActivity.mContext).m_nCurrentSheetNo].m_nFunction == 2){

								if(mnTutoringModeState == 1){

									MoveDrawFunction_00_04_m_01(canvas);

								}else{
									MoveDrawFunction_00_04(canvas);
								}

							}else{
								MoveDrawFunction_00(canvas);

							}
						}else if(mnWordSelect == 1){

							MoveDrawFunction_01_01(canvas);
						}
					}else if(mnFunction == 4){

						if(mnDuckMode == 1){
							MoveDrawFunction_06(canvas);
						}else if(mnDuckMode == 2){
							MoveDrawFunction_SongList(canvas);
						}else{
							MoveDrawFunction_05(canvas);
						}

					}else if(mnFunction == 6){

						MoveDrawFunction_08(canvas);

					}else if(mnFunction == 7){

						if(m_nGameStartOrNot == 0){
							if(this.mnSelectionNum == 0){
								MoveDrawFunction_07_01(canvas);
							}else{
								switch(1){
									case 1:
										MoveDrawFunction_07_01(canvas);
										break;
								}
							}
						}else if(m_nGameStartOrNot <= 2){
							MoveDrawFunction_10(canvas);
						}else if(m_nGameStartOrNot == 3){//tutoring
							if(mnTutoringModeState == 1){
								MoveDrawFunction_00_10_01(canvas);
							}else{
								MoveDrawFunction_00_10_02(canvas);
							}
						}else if(m_nGameStartOrNot == 4){
							MoveDrawFunction_00_11_02(canvas);
						}

					}

					// HID processing runs every frame while the canvas is still locked. The sleep
					// below also delays posting the frame.
					if(mnFunction == 4){
						((MainActivity)MainActivity.mContext).HIDProcessBooksMusicRecent16101201();
					}else if(mnFunction == 6){
						((MainActivity)MainActivity.mContext).HIDProcessBooksTotovilRecent16102101();
					}else{
						((MainActivity)MainActivity.mContext).HIDProcessBooksRecent16102301();
					}

					//1. 스레드 데이타 갱신을 위해 sleep();
					if(mnFunction == 4){
						// In instrument mode there is no sleep, so frames are limited only by
						// lockCanvas.
						if(mbMusicInstrument == false){
							try {
								Thread.sleep(12);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}else{
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					}

				} // end synchronized block
			} finally {
				// 예외가 발생하더라도 Canvas 복원을 위해
				if (canvas != null) {
					// Canvas 복원
					mHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}

	//쓰레드 무한루프 시작
	@Override
	public void run() {
		// Same control flow as runImsi but without any drawing. Only the HID processing and the
		// frame sleeps run.
		while (canRun) { 	//무한루프
			if(canRun3 == false){
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}

			if(canRun2 == false){
				if(mnFunction == 4){
					if(ListMainActivitySong.mContext == null){
						((MainActivity)MainActivity.mContext).HIDProcessBooksMusicRecent16101201();
					}
				}else if(mnFunction == 6){
					((MainActivity)MainActivity.mContext).HIDProcessBooksTotovilRecent16102101();
				}else{
					((MainActivity)MainActivity.mContext).HIDProcessBooksRecent16102301();
				}

				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}

			if(mnFunction == 4){
				((MainActivity)MainActivity.mContext).HIDProcessBooksMusicRecent16101201();
			}else if(mnFunction == 6){
				((MainActivity)MainActivity.mContext).HIDProcessBooksTotovilRecent16102101();
			}else{
				((MainActivity)MainActivity.mContext).HIDProcessBooksRecent16102301();
			}

			//1. 스레드 데이타 갱신을 위해 sleep();
			if(mnFunction == 4){
				if(mbMusicInstrument == false){
					try {
						Thread.sleep(12);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}else{
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * 악기 연주 부분을 그림.
	 * 파라미터 (Canvas)
	 * mbMusicPlay에 따라 그리는 부분이 달라짐.
	 * mbMusicPlay가 true 이면 mnLyricsNum시작함.
	 */
	void MoveDrawFunction_05( Canvas canvas )   
	{			
		int i;
		
		int nLineDrawFlag[] = new int[fmnWhiteGunbanMax]; 
		
		int nDrawEndFlag = 1; 
		
		int nEndLine = -1, nFirstDrawLine;
		
		if( mbMusicPlay == true )
		{				
			// 가사 출력
			if( mnLyricsNum >= 0 )
			{
				Paint p = new Paint(); 
				p.setColor( Color.argb(255, 255, 255, 255) );
				p.setAlpha( 255 );
				p.setTextSize(60);
				String singingStr = ((MainActivity)mContext).mstringLyics[mnLyricsNum];
				Rect bounds = new Rect();
				p.getTextBounds(singingStr, 0, singingStr.length(), bounds);
				if( mbMusicInstrument == false )
				{
					canvas.drawText(singingStr, width*1/2 - bounds.width()/2, mnRabbitHeight*1.5f, p);
				}
			}
			
			// Cleared every frame so each key's column can be drawn once again.
			for( i=0; i<fmnWhiteGunbanMax; i++ )
			{
				nLineDrawFlag[i] = 0; 
			}	
			
			// Stages 1 and 2 draw only this image at half the center Y. Notes are moved and drawn
			// only in stage 3.
			if( mnMoveDrawStart == 1 )  
			{	
					if( m_TotovilBitmap != null )				
					{			
						canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY/2, null);	
					}	
			}else if( mnMoveDrawStart == 2 ) 
			{									
					if( m_TotovilBitmap != null )				
					{
						canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY/2, null);
					}					
			}else if( mnMoveDrawStart == 3 )   
			{				
				nFirstDrawLine = 1; 
				// mnTempoTempCount needs at least mnMusicLoadCount entries.
				for( i=0; i<mnMusicLoadCount; i++ )
				{	
					if( mGameEumpyoData[i].mboolDraw == false )
					{								
						continue; 
					}	
					
					// nLineDrawFlag allows one column per key per frame, so mnGunBanNum must lie
					// in 0 to 12.
					if( nLineDrawFlag[mGameEumpyoData[i].mnGunBanNum] == 0 )
					{ 
						int nColor;
						Paint p = new Paint(); 
						p.setStyle(Paint.Style.FILL);
						
						// Only the first drawn note that is not broken gets the yellow column. Its
						// key is kept in nEndLine so the white key loop can draw that key with the
						// Sp image. All other columns are grey.
						if( nFirstDrawLine == 1 && mGameEumpyoData[i].mboolBreak == false ) 
						{
							nColor = Color.argb(128, 255, 255, 0);  
							nEndLine = mGameEumpyoData[i].mnGunBanNum;   
							nFirstDrawLine = 0; 
						}else
						{
							nColor = Color.argb(128, 234, 234, 234);  							
						}
						
						p.setColor( nColor  );	
						p.setAlpha(128);
						canvas.drawRect(mGameEumpyoData[i].mnPosX - fmnEumypoBackRectGap, mf_nStartGap+(int)(mnRabbitHeight*m_finalfStartEumpyoYRatio), 
								mGameEumpyoData[i].mnPosEndPosX + fmnEumypoBackRectGap,
								mnPianoWhiteStartPosY[mGameEumpyoData[i].mnGunBanNum], p); 
						
						nLineDrawFlag[mGameEumpyoData[i].mnGunBanNum] = 1;   
					}	
					
					// Later notes overwrite earlier ones, so the lyric line follows the index of
					// the last drawn note in this loop. In song 0, note 15 picks line 1. A
					// mnLoadingMusicNum outside 0 to 9 leaves the line unchanged. The lyric is
					// drawn at the top of the next frame, so it lags the notes by one frame.
					if( mnLoadingMusicNum == 0 )
					{
						if( i < 11 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 11 && i < 24 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 24 && i < 36 )
						{
							mnLyricsNum = 2; 
						}else if( i >= 36 && i < 49 )
						{
							mnLyricsNum = 3; 
						}else 
						{
							mnLyricsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 1 )
					{
						if( i < 12 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 12 && i < 24 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 24 && i < 36 )
						{
							mnLyricsNum = 2; 
						}else if( i >= 36 && i < 49 )
						{
							mnLyricsNum = 3; 
						}else 
						{
							mnLyricsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 2 )
					{
						if( i < 19 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 19 && i < 34 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 34 && i < 36 )
						{
							mnLyricsNum = 2; 
						}else 
						{
							mnLyricsNum = 2; 
						}
					}else if( mnLoadingMusicNum == 3 )
					{
						if( i < 13 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 13 && i < 27 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 27 && i < 41 )
						{
							mnLyricsNum = 2; 
						}else if( i >= 41 && i < 49 )
						{
							mnLyricsNum = 3; 
						}else 
						{
							mnLyricsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 4 )
					{
						if( i < 11 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 11 && i < 21 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 21 && i < 31 )
						{
							mnLyricsNum = 2; 
						}else if( i >= 31 && i < 41 )
						{
							mnLyricsNum = 3; 
						}else 
						{
							mnLyricsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 5 )
					{
						if( i < 17 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 17 && i < 33 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 33 && i < 49 )
						{
							mnLyricsNum = 2; 
						}else if( i >= 49 && i < 65 )
						{
							mnLyricsNum = 3; 
						}else 
						{
							mnLyricsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 6 )
					{
						if( i < 12 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 12 && i < 22 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 22 && i < 33 )
						{
							mnLyricsNum = 2; 
						}else if( i >= 33 && i < 40 )
						{
							mnLyricsNum = 3; 
						}else 
						{
							mnLyricsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 7 )
					{
						if( i < 15 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 15 && i < 29 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 29 && i < 43 )
						{
							mnLyricsNum = 2; 
						}else if( i >= 43 && i < 57 )
						{
							mnLyricsNum = 3; 
						}else 
						{
							mnLyricsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 8 )
					{
						if( i < 17 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 17 && i < 33 )
						{
							mnLyricsNum = 1; 
						}else if( i >= 33 && i < 49 )
						{
							mnLyricsNum = 2; 
						}else if( i >= 49 && i < 65 )
						{
							mnLyricsNum = 3; 
						}else 
						{
							mnLyricsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 9 )
					{
						if( i < 24 )
						{
							mnLyricsNum = 0; 
						}else if( i >= 24 && i < 45 )
						{
							mnLyricsNum = 1; 
						}else  
						{
							mnLyricsNum = 2; 
						}					
					}
					
				    if( mGameEumpyoData[i].mboolBreak == true ) 
					{
				    	// A broken note slides down 3 pixels a frame at half alpha, with the break
				    	// image at its bottom edge. It stops drawing once its top meets its
				    	// bottom. When mnPressRemain is negative the note is removed at once
				    	// instead, and in view 1 the touch is also ended through
				    	// ProcessTouchScreenUp2.
				    	if( mnPressRemain >= 0 )
				    	{
				    		Paint p = new Paint(); 
							p.setStyle(Paint.Style.FILL);
							p.setColor( Color.argb(255, 0, 0, 255) );
		    				p.setAlpha(128);
		    				mGameEumpyoData[i].mnPosY = mGameEumpyoData[i].mnPosY + 3;
		    				if( mGameEumpyoData[i].mnPosY >= mGameEumpyoData[i].mnPosEndPosY )
		    				{
		    					mGameEumpyoData[i].mnStage = 0;    
		    					mGameEumpyoData[i].mboolDraw = false;	
		    				}else{
		    				
			    				canvas.drawRoundRect( 
			    					new RectF(mGameEumpyoData[i].mnPosX - 20, mGameEumpyoData[i].mnPosY, 
				    							mGameEumpyoData[i].mnPosEndPosX + 20,
				    							mGameEumpyoData[i].mnPosEndPosY), 	
									2, 2, p);
			    				
			    				
			    				canvas.drawBitmap(bitmapBreakPiano, 
											mGameEumpyoData[i].mnPosX - 20, 
											mGameEumpyoData[i].mnPosEndPosY - mnBreakPianoHeight, null); 
		    				}
				    	}else
				    	{
				    		mGameEumpyoData[i].mnStage = 0;    
	    					mGameEumpyoData[i].mboolDraw = false;	
	    					
	    					if( mnPreviousView == 1 )
	    					{
	    						ProcessTouchScreenUp2( 0,  0);
	    					}
				    	}	    			
					}else
					{
						Paint p = new Paint(); 
						p.setStyle(Paint.Style.FILL);
						p.setColor( Color.argb(255, 0, 0, 255) );
						p.setAlpha(255);  
						canvas.drawRoundRect( 
							new RectF(mGameEumpyoData[i].mnPosX - 20, mGameEumpyoData[i].mnPosY, 
											mGameEumpyoData[i].mnPosEndPosX + 20,
											mGameEumpyoData[i].mnPosEndPosY), 			
							2, 2, p);
						
						
						// A note moves only in frames where its counter is 0, and the counter is
						// left at 0 after moving. The step is (mnTempo-8)*mfTotRatioHeight+1, cut
						// to int. With mnTempo 10 and a ratio of 1.5 that is 4 pixels. Top and
						// bottom move by the same amount, so the note keeps its height.
						if( mnTempoTempCount[i] == 0 )
						{						
							if( mnPreviousView == 1 )
							{
								mGameEumpyoData[i].mnPosY = (int) (mGameEumpyoData[i].mnPosY + ((mnTempo-f_tempo_min)*mfTotRatioHeight+1)); // 내려옴.
								mGameEumpyoData[i].mnPosEndPosY = (int) (mGameEumpyoData[i].mnPosEndPosY + ((mnTempo-f_tempo_min)*mfTotRatioHeight+1)); // 내려옴.		

							}else{
								mGameEumpyoData[i].mnPosY = (int) (mGameEumpyoData[i].mnPosY + ((mnTempo-f_tempo_min)*mfTotRatioHeight+1)); // 내려옴.
								mGameEumpyoData[i].mnPosEndPosY = (int) (mGameEumpyoData[i].mnPosEndPosY + ((mnTempo-f_tempo_min)*mfTotRatioHeight+1)); // 내려옴.										
								
							}
							mnTempoTempCount[i] = 0;
						}else
						{
							mnTempoTempCount[i]++; 
						}
					
						// The last note has no successor, so it never starts another.
						if( i < mnMusicLoadCount - 1 ) 
						{
							int nGroundY; 
							// The next note starts falling once this note's top passes a line set
							// by the next note's mnBakja. A value of 2 gives four water heights, 4
							// gives three, 8 gives two and any other value gives one. To that are
							// added 140 and 0.6 of the rabbit height. With mnWaterHeight 50 and
							// mnRabbitHeight 100, mnBakja 4 gives 150+30+110+60 = 350.
							if( mGameEumpyoData[i+1].mnBakja == 2 )
							{
								nGroundY = mnWaterHeight * 4 + 30 + mf_nStartGap+(int)(mnRabbitHeight*m_finalfStartEumpyoYRatio);
							}else if( mGameEumpyoData[i+1].mnBakja == 4 )
							{
								nGroundY = mnWaterHeight * 3 + 30 + mf_nStartGap+(int)(mnRabbitHeight*m_finalfStartEumpyoYRatio);
							}else if( mGameEumpyoData[i+1].mnBakja == 8 )
							{
								nGroundY = mnWaterHeight * 2 + 30 + mf_nStartGap+(int)(mnRabbitHeight*m_finalfStartEumpyoYRatio);
							}else 
							{
								nGroundY = mnWaterHeight * 1 + 30 + mf_nStartGap+(int)(mnRabbitHeight*m_finalfStartEumpyoYRatio);
							}
							
							// 다음 애들이 그려지는 부분.
							if( mGameEumpyoData[i].mnPosY > nGroundY ) 
							{
								mGameEumpyoData[i+1].mboolDraw = true; 
							}
						}	
						
						if( mnPreviousView == 0 )
						{
							// In view 0 the note is only hidden at the key row, and no key is
							// pressed.
							if( mGameEumpyoData[i].mnPosEndPosY > mnPianoWhiteStartPosY[0] )
							{
								mGameEumpyoData[i].mboolDraw = false; 
							}
						}else
						{
							// In view 1 a note that reaches the top of the white keys presses its
							// key and plays it. It then becomes a broken note, so from the next
							// frame it takes the break branch instead of moving here.
							if( mGameEumpyoData[i].mnPosEndPosY > mnPianoWhiteStartPosY[0] )   
							{  
								mnPressType = mGameEumpyoData[i].mnGunBanType; 
								mnPressNum = mGameEumpyoData[i].mnGunBanNum; 
								
								// For nInstrument 7, PlayDuckSound gets the key number less 2, and
								// PlayGunbanNoSound is called in place of PlayGunban.
								if( ((MainActivity)mContext).nInstrument == 7 )
								{
									((MainActivity)mContext).mGameView.PlayDuckSound(mnPressNum-2);
									PlayGunbanNoSound(mnPressType, mnPressNum); 
								}else
								{
									PlayGunban(mnPressType, mnPressNum);       
								}
								
								mGameEumpyoData[i].mboolBreak = true; 
							}
						}
					}
				} // for문				
			}
		 	
			// 모든 그리기가 완료되면 그만 멈춘다.
			for( i=0; i<mnMusicLoadCount; i++ )
			{	
				if( mGameEumpyoData[i].mboolDraw == true )
				{
					nDrawEndFlag = 0;
					break; 
				}
			}	
			if( nDrawEndFlag == 1  )
			{   
				((MainActivity)mContext).StopMP3ProcessBackground(); // 모든 음악 종료
				ProcessTouchScreenUp2( 0,  0);
			}
			
		}	
		
		// 배경  
		if( mbMusicInstrument == false )
		{		
			if( mnPreviousView == 0 )
			{		
				// 토끼 그려줌 
				canvas.drawBitmap(bitmapRabbit, 
								  0, 
								  0, null);
				canvas.drawBitmap(bitmapPianoImage,  
								  mnInstrumentPosX,  
								  mnInstrumentPosY, null);
				canvas.drawBitmap(bitmapTempo,  
								  mnTempoCenterPosX,  
								  mnTempoCenterPosY, null);
				
				Paint p = new Paint(); 
				p.setStyle(Paint.Style.FILL);
				p.setColor(Color.BLUE); 	
				p.setAlpha( 255 );
				p.setTextSize( 90 );
				
				
				String singingStr = mstrMusicTitle;
				Rect bounds = new Rect();
				p.getTextBounds(singingStr, 0, singingStr.length(), bounds);
				
				p.setColor( Color.MAGENTA  ); 	
				p.setAlpha( 255 );
				p.setTextSize( 50 );
				switch( mnTempo )
				{
					case 0:
						
						break; 
				}
			}else
			{				
				// 토끼 그려줌 
				canvas.drawBitmap(bitmapRabbit, 
								  0, 
								  0, null);
				canvas.drawBitmap(bitmapPianoImage,  
								  mnInstrumentPosX,  
								  mnInstrumentPosY, null);
				canvas.drawBitmap(bitmapTempo,  
								  mnTempoCenterPosX,  
								  mnTempoCenterPosY, null);
				
				Paint p = new Paint(); 
				p.setStyle(Paint.Style.FILL);
				p.setColor(Color.BLUE); 	
				p.setAlpha( 255 );
				p.setTextSize( 90 );
				
				String singingStr = mstrMusicTitle;
				Rect bounds = new Rect();
				p.getTextBounds(singingStr, 0, singingStr.length(), bounds);
				
				p.setColor( Color.MAGENTA  ); 	
				p.setAlpha( 255 );
				p.setTextSize( 50 );
				switch( mnTempo )
				{
					case 0:
						break; 
					case 1:
						break; 
					case 2:
						break; 
					case 3:
						break; 
					case 4:
						break; 
					case 5:
						break;
				}
			}		
		}else
		{
			// The big piano image is raised by half of its center Y.
			canvas.drawBitmap(bitmapBigPianoImage, 
							  mnBigPianoImageCenterPosX,  
							  mnBigPianoImageCenterPosY - mnBigPianoImageCenterPosY/2, null); 
		}	
		
		// 흰 건반 이미지는 7개를 차례로 돌려가며 쓴다.
		int nWhiteColor = 6; 
		
		// Keys are drawn after the notes so they cover falling notes, and black keys come after
		// white so they sit on top. Keys 3 to 10 cycle through the 7 white images starting at
		// image 0, so key 9 uses image 6 and key 10 wraps back to image 0.
		for(i=3; i<11; i++)
		{	
			nWhiteColor++; 
			if( nWhiteColor >= 7 )
			{
				nWhiteColor -= 7; 
			}
			
			// mnPressType and mnPressNum are fields, so a pressed key stays lit across frames
			// until they change.
			if( mnPressType == 0 )  // 0 은 흰 거반
			{
				if( mnPressNum == i )
				{
					canvas.drawBitmap(bitmapWhiteGunbanHi[nWhiteColor], 
					          mnPianoWhiteStartPosX[i], 
					          mnPianoWhiteStartPosY[i], null); 
				}else
				{
					if( mnPreviousView == 0 )
					{
						if(  nEndLine == i )
						{
							canvas.drawBitmap(bitmapWhiteGunbanSp[nWhiteColor], 
									          mnPianoWhiteStartPosX[i], 
									          mnPianoWhiteStartPosY[i], null); 
							// Cleared so that only one key gets the Sp image.
							nEndLine = -1; 
						}else
						{
							canvas.drawBitmap(bitmapWhiteGunban[nWhiteColor], 
				          mnPianoWhiteStartPosX[i], 
				          mnPianoWhiteStartPosY[i], null);
						}
						
					}else
					{
						canvas.drawBitmap(bitmapWhiteGunban[nWhiteColor], 
								          mnPianoWhiteStartPosX[i], 
								          mnPianoWhiteStartPosY[i], null);
					}						
				}
			}else
			{
				if( mnPreviousView == 0 )
				{
					if(  nEndLine == i )
					{
						canvas.drawBitmap(bitmapWhiteGunbanSp[nWhiteColor], 
								          mnPianoWhiteStartPosX[i], 
								          mnPianoWhiteStartPosY[i], null); 
						nEndLine = -1; 
					}else
					{
						canvas.drawBitmap(bitmapWhiteGunban[nWhiteColor], 
			          mnPianoWhiteStartPosX[i], 
			          mnPianoWhiteStartPosY[i], null);
					}
				}else
				{
					canvas.drawBitmap(bitmapWhiteGunban[nWhiteColor], 
							          mnPianoWhiteStartPosX[i], 
							          mnPianoWhiteStartPosY[i], null);
				}	
			}
		}
		
			
		for(i=2; i<7; i++)   
		{		
			if( mnPressType == 1 )
			{				
				if( mnPressNum == i )
				{
					canvas.drawBitmap(bitmapBlackGunbanHi, 
					          mnPianoBlackStartPosX[i], 
					          mnPianoBlackStartPosY[i], null);
				}else
				{
					canvas.drawBitmap(bitmapBlackGunban, 
							          mnPianoBlackStartPosX[i], 
							          mnPianoBlackStartPosY[i], null);
				}
			}else
			{			
				canvas.drawBitmap(bitmapBlackGunban, 
					          mnPianoBlackStartPosX[i], 
					          mnPianoBlackStartPosY[i], null);
			}
		}
	}

    // "니은" 붓 그리기.
    void MoveDrawFunction_01_01(Canvas canvas) {
        if (mnMoveDrawStart == 1) {
            // Each frame the brush moves 1/25 of its current X, so it slows as it nears the
            // target. From X 1000 it goes to 960 and then 922. Below 25 the integer gap is 0 and X
            // stops changing.
            mnCharMoveGap = mnCharMovePosX / 25; // 붓의 이동 단위.
            mnCharMovePosX -= mnCharMoveGap; // 붓의 반복위치.

            if (mnNieunWidthCenterPosX >= mnCharMovePosX) {
                mnMoveDrawStart = 2;
                mnDrawCharCount = 0;
            }

            canvas.drawBitmap(mbitmapNieun[0], mnCharMovePosX, mnNieunWidthCenterPosY, null);
        } else if (mnMoveDrawStart == 2) {
            canvas.drawBitmap(mbitmapNieun[0], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            // Stages 2 to 6 each hold for mnAniSpeed frames, and each frame sleeps 50 ms on the
            // calling thread. With mnAniSpeed 10 a stage lasts about 0.5 s plus draw time. An
            // interrupt only cuts one sleep short, because the count was already raised.
            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 3;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 3) {
            // The brush frames need at least five bitmaps, indexes 0 to 4.
            canvas.drawBitmap(mbitmapNieun[1], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 4;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 4) {
            canvas.drawBitmap(mbitmapNieun[2], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 5;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 5) {
            canvas.drawBitmap(mbitmapNieun[3], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 6;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 6) {
            canvas.drawBitmap(mbitmapNieun[4], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 7;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 7) {
            // This method never moves past state 7. The last brush frame stays until
            // mnMoveDrawStart is set from outside.
            canvas.drawBitmap(mbitmapNieun[4], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);
        } else if (mnMoveDrawStart == 8) // 낱말&이미지 같이 그리기.
        {
            // States 8 and 9 draw only the word and its image, without the brush.
            canvas.drawBitmap(bitmapWordHiNabi, mnBetweenWordNabiAndImageCenterPosX1, mnWordNabiCenterPosY, null);
            canvas.drawBitmap(bitmapWordNabiImage, mnBetweenWordNabiAndImageCenterPosX2, mnWordNabiImageCenterPosY, null);
        } else if (mnMoveDrawStart == 9) {
            canvas.drawBitmap(bitmapWordHiNabi, mnBetweenWordNabiAndImageCenterPosX1, mnWordNabiCenterPosY, null);
            canvas.drawBitmap(bitmapWordNabiImage, mnBetweenWordNabiAndImageCenterPosX2, mnWordNabiImageCenterPosY, null);
        } else {
            // Any other state resets the brush to the right and bottom edges, so the next state 1
            // slides in from the screen edge.
            mnCharMovePosX = width;
            mnCharMovePosY = height;
        }
    }

    /**
     * nItemNum counts from 1, and each nSeqNum uses only even slots. nSeqNum 3 reads slot 6. The
     * image is stretched to width by height without keeping its aspect ratio and without
     * filtering, so width and height must be set before this call.
     */
    void LoadTotovilImage(int nItemNum, int nSeqNum) {
        // 데이터 시트에서 그림을 읽어 화면 크기로 맞춘다.
        long lAddressTempThisOnly01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nItemNum - 1].m_lStartAddr[nSeqNum * 2];
        long lSizeTempThisOnly01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nItemNum - 1].m_lStartSize[nSeqNum * 2];
        ((MainActivity) mContext).ReadImageBuffer(lAddressTempThisOnly01, lSizeTempThisOnly01);

        Log.d("testimage04", "nItemNum: " + nItemNum + "nSeqNum: " + nSeqNum + "lAddressTempThisOnly01: " + lAddressTempThisOnly01 + "lSizeTempThisOnly01: " + lSizeTempThisOnly01);
        // The decode reads m_byImageBuffer, so it depends on the ReadImageBuffer call above having
        // run first. BitmapFactory returns null for bytes it cannot decode.
        m_TotovilBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length), width, height, false);
    }

    //테마.
    void MoveDrawFunction_10(Canvas canvas) {
        if (mnMoveDrawStart == -1) {
            Paint titleStringPaint = new Paint();
            titleStringPaint.setStyle(Paint.Style.FILL);
            titleStringPaint.setColor(Color.BLUE);
            titleStringPaint.setAlpha(0xFF);
            titleStringPaint.setTextSize(80.0f);

            String temp = "Song & Chant";
            Rect stringBound = new Rect();
            titleStringPaint.getTextBounds(temp, 0, temp.length(), stringBound);
            canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
        } else if (mnMoveDrawStart == 1) {
            // m_TotovilBitmap must be loaded by LoadTotovilImage before state 1 is drawn.
            canvas.drawBitmap(m_TotovilBitmap, 0, 0, null);
        }

    }

    //이야기들.
    void MoveDrawFunction_08(Canvas canvas) {
        // States -1 and -2 both show the theme title. If no title bitmap is loaded, nothing is
        // drawn.
        if (mnMoveDrawStart == -1 || mnMoveDrawStart == -2) {
            Paint titleStringPaint = new Paint();
            titleStringPaint.setStyle(Paint.Style.FILL);
            titleStringPaint.setColor(Color.BLUE);
            titleStringPaint.setAlpha(0xFF);
            titleStringPaint.setTextSize(80.0f);
            String temp = "Song & Chant";
            Rect stringBound = new Rect();
            titleStringPaint.getTextBounds(temp, 0, temp.length(), stringBound);
            if (mBitmapThemeTitle != null) {
                canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
            }
        } else if (mnMoveDrawStart == 1) {
            // m_TotovilBitmap must be loaded by LoadTotovilImage before state 1 is drawn.
            canvas.drawBitmap(m_TotovilBitmap, 0, 0, null);
        }
    }

    //PictureBook.
    void MoveDrawFunction_01(Canvas canvas) {
        if (mnMoveDrawStart == -1) {

            Paint titleStringPaint = new Paint();
            titleStringPaint.setStyle(Paint.Style.FILL);
            titleStringPaint.setColor(Color.BLUE);
            titleStringPaint.setAlpha(0xFF);
            titleStringPaint.setTextSize(80.0f);
            String temp = "따라 말하기";

            Rect stringBound = new Rect();
            titleStringPaint.getTextBounds(temp, 0, temp.length(), stringBound);
            // drawText takes y as the baseline. The text is centred horizontally, and its bottom
            // sits about half its height above the screen centre. On a 1280-wide screen, text 400
            // wide starts at x 440.
            canvas.drawText(temp, 1 * width / 2 - stringBound.width() / 2, 1 * height / 2 - stringBound.height() / 2, titleStringPaint);
        } else if (mnMoveDrawStart == 1) // "기윽" 붓 그리기.
        {
            // Each frame the brush moves 1/25 of its current X, so it slows as it nears the
            // target. From X 1000 it goes to 960 and then 922. Below 25 the integer gap is 0 and X
            // stops changing.
            mnCharMoveGap = mnCharMovePosX / 25; // 붓의 이동 단위.
            mnCharMovePosX -= mnCharMoveGap; // 붓의 반복위치.

            if (mnGiyukWidthCenterPosX >= mnCharMovePosX) {
                mnMoveDrawStart = 2;
                mnDrawCharCount = 0;

                // The sound starts once, on the frame that moves the state to 2. If no sound ID is
                // set, it falls back to the raw resource "followsound", looked up by name.
                // getIdentifier returns 0 when that name is not found.
                if (mnRIDSound01_02 > 0) {
                    SoundPlayProcessResouceID(mnRIDSound01_02);
                } else {
                    int nDefaultFollowRid = mContext.getResources().getIdentifier("followsound", "raw", mContext.getPackageName());
                    SoundPlayProcessResouceID(nDefaultFollowRid);
                }
            }

            // The brush frames need at least five bitmaps, indexes 0 to 4.
            canvas.drawBitmap(mbitmapGiyuk[0], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
        } else if (mnMoveDrawStart == 2) // 그림.
        {
            canvas.drawBitmap(mbitmapGiyuk[0], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            // Stages 2 to 6 each hold for mnAniSpeed frames, and each frame sleeps 50 ms on the
            // calling thread. With mnAniSpeed 10 a stage lasts about 0.5 s plus draw time. An
            // interrupt only cuts one sleep short, because the count was already raised.
            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 3;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 3) {
            canvas.drawBitmap(mbitmapGiyuk[1], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 4;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 4) {
            canvas.drawBitmap(mbitmapGiyuk[2], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 5;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 5) {
            canvas.drawBitmap(mbitmapGiyuk[3], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 6;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 6) {
            canvas.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 7;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 7) {
            // This method never moves past state 7. The last brush frame stays until
            // mnMoveDrawStart is set from outside.
            canvas.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);
        } else if (mnMoveDrawStart == 8) {
            canvas.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);
        }
        // "mnRecordingPlayingMode == 1"	: 녹음아이콘 출력.
        // "mnRecordingPlayingMode == 2"	: 재생아이콘 출력.
        else if (mnMoveDrawStart == 9 || mnMoveDrawStart == 10 || mnMoveDrawStart == 20)
        {
            // States 9, 10 and 20 keep the final picture and add the recording or playing label.
            // Any mode other than 1 or 2 adds no label.
            canvas.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnRecordingPlayingMode == 1)    // 녹음 모드.
            {
                canvas.drawBitmap(mbitmapRecordingText, mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY, null);
            } else if (mnRecordingPlayingMode == 2) {
                canvas.drawBitmap(mbitmapPlayingText, mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY, null);
            }
        } else {
            // Any other state resets the brush to the right and bottom edges, so the next state 1
            // slides in from the screen edge.
            mnCharMovePosX = width;
            mnCharMovePosY = height;
        }
    }

	//Sheet 표시형태 출력하는 함수 -------------------------------------------
	void MoveDrawFunction_00_02(Canvas canvas)
	{
		if(mnMoveDrawStart == -1 || mnMoveDrawStart == -2)
		{
			//타이틀 화면 출력
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLUE);
			paint.setAlpha(255); //불투명
			paint.setTextSize(80); //글자크기 
			canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
		}
		else if(mnMoveDrawStart == 1)	//처음 움직일때 시작
		{
			// This is sent on every pass that finds state 1 and the state is not changed here, so
			// the messages repeat until something else moves mnMoveDrawStart.
			Message msg = Message.obtain();
			msg.what = 4;
			handler.sendMessage(msg);//핸들러에 메시지를 전달한다.  
		}
		else if(mnMoveDrawStart == 2)	//중앙에 글자 출력
		{
			int nLengthNum = 0;
			// Language 1 uses m_strEachCharacter01 with a 150 px step per character. Any other
			// value uses m_strEachCharacter02 with an 80 px step. mn_SelectNumInSheet is 1-based
			// and must be at least 1, because the item is read at index mn_SelectNumInSheet-1.
			if(((MainActivity)mContext).mnLanguage == 1)
				nLengthNum = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01.length();
			else
				nLengthNum = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02.length();
			
			// The row is centred on its full length even while only part of it is shown. For
			// example, width 1080, 4 characters and a 150 px step give 540 - 300 = 240, so the
			// characters start at 240, 390, 540 and 690.
			int nStartXPos = 0;
			if(((MainActivity)mContext).mnLanguage == 1)
				nStartXPos = width/2 - (nLengthNum * 150) / 2;
			else
				nStartXPos = width/2 - (nLengthNum * 80) / 2;
				
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK);
			paint.setAlpha(255);
			paint.setTextSize(130);
			String strTemp_Text = "";
			if(((MainActivity)mContext).mnLanguage == 1)
				strTemp_Text = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01;
			else
				strTemp_Text = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02;
				
			//가로 세로 크기
			Rect rect = new Rect();
			// The height is measured on the whole string at size 130, so every character shares
			// one baseline at height/2 - rect.height()/2.
			paint.getTextBounds(strTemp_Text, 0, strTemp_Text.length(), rect);
			// Each pass draws one character per index from 0 through mnCharImageNum, so
			// mnCharImageNum must stay below the text's length or substring throws. Raising it by
			// one reveals one more character.
			for(int i=0;i<=mnCharImageNum;i++)
			{
				String strTemp = strTemp_Text.substring(i, i+1);
				
				if(((MainActivity)mContext).mnLanguage == 1)
					canvas.drawText(strTemp, nStartXPos+(i*150), height*1/2 - rect.height()/2, paint); //텍스트 그려주기
				else
					canvas.drawText(strTemp, nStartXPos+(i*80), height*1/2 - rect.height()/2, paint); //텍스트 그려주기
			}		
		}
		else if(mnMoveDrawStart == 3 || mnMoveDrawStart == 4)	//음절 단위로 글자 출력
		{
			int nLengthNum = 0;
			if(((MainActivity)mContext).mnLanguage == 1)
				nLengthNum = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01.length();
			else
				nLengthNum = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02.length();
			
			int nStartXPos = 0;
			if(((MainActivity)mContext).mnLanguage == 1)
				nStartXPos = width/2 - (nLengthNum * 150) / 2;
			else
				nStartXPos = width/2 - (nLengthNum * 80) / 2;
				
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLACK);
			paint.setAlpha(255);
			paint.setTextSize(130);
			String strTemp_Text = "";
			if(((MainActivity)mContext).mnLanguage == 1)
				strTemp_Text = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01;
			else
				strTemp_Text = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02;
				
			//가로 세로 크기
			Rect rect = new Rect();
			paint.getTextBounds(strTemp_Text, 0, strTemp_Text.length(), rect);
			for(int i=0;i<=mnCharImageNum;i++)
			{
				String strTemp = strTemp_Text.substring(i, i+1);
				
				if(((MainActivity)mContext).mnLanguage == 1)
					canvas.drawText(strTemp, nStartXPos+(i*150), height*1/2 - rect.height()/2, paint); //텍스트 그려주기
				else
					canvas.drawText(strTemp, nStartXPos+(i*80), height*1/2 - rect.height()/2, paint); //텍스트 그려주기
			}		
		}
		else if(mnMoveDrawStart == 5 || mnMoveDrawStart == 6)	//그림 출력
		{
			// A zero m_nMovingCountNum shows the still representative picture. Anything else shows
			// mbitmapGiyuk[4], so that array needs at least five entries.
			if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0)
			{
				canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
				DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			}
			else
			{
				canvas.drawBitmap(mbitmapGiyuk[4], mnGiyukWidthCenterPosX , mnGiyukWidthCenterPosY, null);			// 기윽
				DrawTitleProcess(canvas);	//움직이는 그림
			}
		}
		else if(mnMoveDrawStart == 4)
		{
			if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0)
			{
				canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
				DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			}
			else
			{
				canvas.drawBitmap(mbitmapGiyuk[4], mnGiyukWidthCenterPosX , mnGiyukWidthCenterPosY, null);			// 기윽
				DrawTitleProcess(canvas);	//움직이는 그림
			}
		}
		else if(mnMoveDrawStart == 5)
		{
			if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0)
			{
				canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
				DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			}
			else
			{
				canvas.drawBitmap(mbitmapGiyuk[4], mnGiyukWidthCenterPosX , mnGiyukWidthCenterPosY, null);			// 기윽
				DrawTitleProcess(canvas);	//움직이는 그림
			}
					
			if(mnDrawCharCount < mnAniSpeed)
			{
				mnDrawCharCount++;
				try {sleep(50);} catch (InterruptedException e) {e.printStackTrace();}
			}
			else
			{
				mnMoveDrawStart = 6;
				mnDrawCharCount = 0;
			}
		}
		else if(mnMoveDrawStart == 6)
		{
			if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0)
			{
				canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
				DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			}
			else
			{
				canvas.drawBitmap(mbitmapGiyuk[4], mnGiyukWidthCenterPosX , mnGiyukWidthCenterPosY, null);			// 기윽
				DrawTitleProcess(canvas);	//움직이는 그림
			}
					
			if(mnDrawCharCount < mnAniSpeed)
			{
				mnDrawCharCount++;
				try {sleep(50);} catch (InterruptedException e) {e.printStackTrace();}
			}
			else
			{
				mnMoveDrawStart = 7;
				mnDrawCharCount = 0;
			}
		}
		else if(mnMoveDrawStart == 7)	//이미지 교체 (기윽)
		{
			if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0)
			{
				canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
				DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			}
			else
			{
				canvas.drawBitmap(mbitmapGiyuk[4], mnGiyukWidthCenterPosX , mnGiyukWidthCenterPosY, null);			// 기윽
				DrawTitleProcess(canvas);	//움직이는 그림
			}
		}
		else if(mnMoveDrawStart == 8)	//이미지 교체 (기윽)
		{
			if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0)
			{
				canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
				DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			}
			else
			{
				canvas.drawBitmap(mbitmapGiyuk[4], mnGiyukWidthCenterPosX , mnGiyukWidthCenterPosY, null);			// 기윽
				DrawTitleProcess(canvas);	//움직이는 그림
			}
			// State 8 draws one frame and then parks in 20, which the next branch keeps drawing.
			mnMoveDrawStart = 20;
		}
		else if(mnMoveDrawStart == 9 || mnMoveDrawStart == 20)	//그림 고정 출력
		{
			if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0)
			{
				canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
				DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			}
			else
			{
				canvas.drawBitmap(mbitmapGiyuk[4], mnGiyukWidthCenterPosX , mnGiyukWidthCenterPosY, null);			// 기윽
				DrawTitleProcess(canvas);	//움직이는 그림
			}
		}
		else
		{
			//글자 이동 좌표를 화면 크기로 설정
			mnCharMovePosX = width;
			mnCharMovePosY = height;
		}
	}
	
	//롤링 시트 출력하는 함수 ---------------------------------------------------------------------------------------------------------
	void MoveDrawFunction_00_03(Canvas canvas)
	{
		String strTemp = "";
		String strTemp2 = "";
		if(mnMoveDrawStart == -1 || mnMoveDrawStart == -2)
		{
			//타이틀 화면 출력
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.BLUE);
			paint.setAlpha(255); //불투명
			
			// As noted on the field, 0 selects Korean and any other value selects Japanese.
			if(mnLanguageTypeSetting == 0)
			{
				strTemp = "따라 말하기 학습을 시작합니다";
				strTemp2 = "그림을 눌러 보세요.";
			}
			else
			{
				strTemp = "真似して話の学習";
				strTemp2 = "絵を押して見てください。";
			}
			
			paint.setTextSize(100); //글자크기
			Rect rect = new Rect();
			paint.getTextBounds(strTemp, 0, strTemp.length(), rect);
			canvas.drawText(strTemp, width*1/2 - rect.width()/2, height*1/2 - rect.height()*2, paint); //텍스트 그려주기
			
			paint.setTextSize(80); //글자크기
			paint.getTextBounds(strTemp2, 0, strTemp2.length(), rect);
			// The title bitmap is drawn at 0,0 after the text, so it paints over the text wherever
			// they overlap.
			canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
		}
		else if(mnMoveDrawStart == 1)	//처음 움직일때 시작
		{
			Message msg = Message.obtain();
			// The rolling sheet posts 5 where the sheet display posts 4, so the handler can tell
			// the two screens apart.
			msg.what = 5;
			handler.sendMessage(msg);//핸들러에 메시지를 전달한다.  
		}
		else if(mnMoveDrawStart == 2)	//중앙에 그림 출력
		{
			canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
			DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
		}
		else if(mnMoveDrawStart == 3)	//중앙에 이동한 그림 출력
		{
			canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
			DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			
			//변수 초기화
			m_nCountValueTemp = 0;
			m_nCountValueTemp2 = 0;
			m_nCountValueTemp3 = 0;
		}
		else if(mnMoveDrawStart == 4)	//27번 이미지 깜빡임
		{
			// The counter cycles 0 to 19, so image 27 shows for 10 of every 20 frames. Each frame
			// also sleeps 10 ms, so one blink takes at least 200 ms.
			m_nCountValueTemp++;
			if (m_nCountValueTemp >= 20)
				m_nCountValueTemp = 0;
			
			// Images 27 and 28 are drawn before the representative bitmap, so the bitmap covers
			// them wherever they overlap. Image 28 sits at the bitmap's bottom-right corner.
			if(m_nCountValueTemp < 10)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(27, canvas, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, 0);
			((MainActivity)mContext).PlayOnlySystemImageByCordi(28, canvas, mnRepresentiveWidthCenterPosX + mnRepresentiveWidth , mnRepresentiveWidthCenterPosY + mnRepresentiveHeight, 1);
			
			canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
			DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			DrawBottomTitleWarning(canvas);
			
			try {sleep(10);} catch (InterruptedException e) {e.printStackTrace();}
		}
		else if(mnMoveDrawStart == 5)	//27번 이미지 깜빡임
		{
			m_nCountValueTemp++;
			if (m_nCountValueTemp >= 20)
				m_nCountValueTemp = 0;
			
			if(m_nCountValueTemp < 10)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(27, canvas, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, 0);
			((MainActivity)mContext).PlayOnlySystemImageByCordi(28, canvas, mnRepresentiveWidthCenterPosX + mnRepresentiveWidth , mnRepresentiveWidthCenterPosY + mnRepresentiveHeight, 1);
			
			canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
			DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			DrawBottomTitleWarning(canvas);
			
			try {sleep(10);} catch (InterruptedException e) {e.printStackTrace();}
		}
		else if(mnMoveDrawStart == 6)	//28번 이미지 깜빡임
		{
			((MainActivity)mContext).PlayOnlySystemImageByCordi(27, canvas, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, 0);
			
			// Here image 27 stays lit and 28 blinks on its own counter, which has the same
			// 10-of-20 rhythm.
			m_nCountValueTemp2++;
			if (m_nCountValueTemp2 >= 20)
				m_nCountValueTemp2 = 0;
			
			if(m_nCountValueTemp2 < 10)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(28, canvas, mnRepresentiveWidthCenterPosX + mnRepresentiveWidth , mnRepresentiveWidthCenterPosY + mnRepresentiveHeight, 1);
			
			canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
			DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			DrawBottomTitleWarning(canvas);
			
			try {sleep(10);} catch (InterruptedException e) {e.printStackTrace();}
		}
		else if(mnMoveDrawStart == 7)	//29~32번 이미지 순환 출력
		{
			canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
			DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
			
			// This is a 30-frame cycle with 5 frames per image: 32, 31, 30, 29, 30, 31. Because it
			// runs back and forth, it loops without a jump from 29 to 32.
			m_nCountValueTemp3++;
			if (m_nCountValueTemp3 >= 30)
				m_nCountValueTemp3 = 0;
			
			if(m_nCountValueTemp3 < 5)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(32, canvas, width , height/2, 2);
			else if(m_nCountValueTemp3 >= 5 && m_nCountValueTemp3 < 10)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(31, canvas, width , height/2, 2);
			else if(m_nCountValueTemp3 >= 10 && m_nCountValueTemp3 < 15)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(30, canvas, width , height/2, 2);
			else if(m_nCountValueTemp3 >= 15 && m_nCountValueTemp3 < 20)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(29, canvas, width , height/2, 2);
			else if(m_nCountValueTemp3 >= 20 && m_nCountValueTemp3 < 25)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(30, canvas, width , height/2, 2);
			else if(m_nCountValueTemp3 >= 25 && m_nCountValueTemp3 < 30)
				((MainActivity)mContext).PlayOnlySystemImageByCordi(31, canvas, width , height/2, 2);
			
			DrawBottomTitleWarning(canvas);
			try {sleep(10);} catch (InterruptedException e) {e.printStackTrace();}
		}
		else if(mnMoveDrawStart == 8)	//배경음 재생, 키 잠금 해제
		{
			// The state moves to 9 before anything else, so the background music start, the key
			// unlock and PlaySystemImageMP3Change(9) each happen only once.
			mnMoveDrawStart = 9;
			((MainActivity)MainActivity.mContext).mpBackground.start();
			((MainActivity) mContext).m_boolKeyLock = 0; //key lock 푼다.
			
			((MainActivity)mContext).PlaySystemImageMP3Change(9);
			
			canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
			DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
		}
		else if(mnMoveDrawStart == 9)	//그림 고정 출력
		{
			canvas.drawBitmap(mbitmapRepresentive, mnRepresentiveWidthCenterPosX , mnRepresentiveWidthCenterPosY, null);		//대표 그림
			DrawTitleProcessForRepresentive(canvas);	// 그냥 그림
		}
	}

	//=====================================================================
	//=====================================================================
	// 여기는 기억나기 모듈에 대한 부분..........(시작)
	void MoveDrawFunction_07_01(Canvas canvas) {
		// Both MoveDrawFunction methods run one step per call from the mnMoveDrawStart state.
		// Negative states show the title, 1 slides the picture in, 2 to 6 step through frames, 7
		// holds, 8 moves to 20, and 9 or 20 end. Any other value resets the start position.
		if( mnMoveDrawStart	== -1 
				|| mnMoveDrawStart	== -2 || mnMoveDrawStart	== -3 || mnMoveDrawStart	== -5 )	{
			//--------------------------------------------------------------------------
			// 처음에 보여주는 부분
			Paint		paint;
			paint		= new Paint();		
			paint.setStyle(Style.FILL);
			paint.setColor(Color.BLUE);			
			paint.setAlpha(255);
			paint.setTextSize(120);
			
			Rect rect			= new Rect();
			String text			= "탈  것";
			paint.getTextBounds(text, 0, text.length(), rect);
			
			paint.setTextSize(80);
			text				= "그림을 눌러 보세요.";
			paint.getTextBounds(text, 0, text.length(), rect);		
			// The title bitmap is drawn at the origin at its own size, with no scaling to the
			// screen.
			canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
			
		}			
		else if( mnMoveDrawStart	== 1 ) {
			// Each step moves a 25th of the current X, so the slide slows as it nears the left.
			// For example, X 1000 gives a gap of 40 and X 960 next. Below 25 the gap is 0 and X
			// stops, so arrival needs mnRepresentiveWidthCenterPosX to be reached first.
			mnCharMoveGap				= mnCharMovePosX/25;
			mnCharMovePosX				-= mnCharMoveGap;						
			
			// 대표 이미지가 중앙에 도착하면 다음 단계로
			if( mnRepresentiveWidthCenterPosX >= mnCharMovePosX ) {	
				// mn_SelectNumInSheet is 1-based, so it must be at least 1 and no more than the
				// item count.
				if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum > 0 ) {							
					Message message	= Message.obtain();
					message.what	= 5110;
					message.arg1	= 2;
					handler.sendMessage(message);					
				}
				else {
					Message message	= Message.obtain();
					message.what	= 451;	// 기억나기
					handler.sendMessage(message);
				}
				mnMoveDrawStart				= 2;
				mnDrawCharCount				= 0;					
			}		
			
			canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			// Only this method pauses during the slide. MoveDrawFunction_00_01 slides as fast as
			// it is called.
			try { Thread.sleep(10);	} catch (InterruptedException e) {	e.printStackTrace();	}						
		}
		else if( mnMoveDrawStart	== 2 ) {
			// With a moving count of 0 the still picture stays in place. Otherwise mbitmapGiyuk
			// must hold at least five bitmaps, indexes 0 to 4.
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[0], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			// A frame is drawn mnAniSpeed + 1 times before the next state, including the step that
			// switches. For example, mnAniSpeed 10 gives 11 draws and about 500 ms of sleep.
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 3;
				mnDrawCharCount				= 0;
			}
		}
		
		else if( mnMoveDrawStart	== 3 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[1], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 4;
				mnDrawCharCount				= 0;
			}
		}
		
		else if( mnMoveDrawStart	== 4 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[2], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 5;
				mnDrawCharCount				= 0;
			}
		}
		
		else if( mnMoveDrawStart	== 5 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[3], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				// Frame 4 is the last one. States 7, 8, 9 and 20 keep drawing it.
				mnMoveDrawStart				= 6;
				mnDrawCharCount				= 0;
			}		
		}
		
		else if( mnMoveDrawStart	== 6 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 7;
				mnDrawCharCount				= 0;
			}
		}
		else if( mnMoveDrawStart	== 7 ) {
			// State 7 never changes here, so it holds the last frame until mnMoveDrawStart is set
			// from elsewhere.
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
		}
		else if( mnMoveDrawStart	== 8 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			// State 8 draws once and goes straight to 20.
			mnMoveDrawStart				= 20;
		}
		else if( mnMoveDrawStart	== 9 || mnMoveDrawStart	== 20 ) {
			// In this method the end state draws only the name text, not the picture.
			DrawTitleProcessCenter( canvas );
		}
		else {
			// Any other state puts the start at the right and bottom edges, so a later state 1
			// slides in from width.
			mnCharMovePosX				= width;
			mnCharMovePosY				= height;
		}
	}
	//------------------------------------------------------------------------------------
	// 문제 답안 생성하기
	void MoveDrawFunction_00_01(Canvas canvas) {
		// State -5 is not a title state here, so it falls through to the position reset.
		if( mnMoveDrawStart	== -1 
				|| mnMoveDrawStart	== -2 || mnMoveDrawStart	== -3 )	{
			//--------------------------------------------------------------------------
			// 처음에 보여주는 부분
			Paint		paint;
			paint		= new Paint();		
			paint.setStyle(Style.FILL);
			paint.setColor(Color.BLUE);			
			paint.setAlpha(255);
			paint.setTextSize(120);
			
			Rect rect			= new Rect();
			String text			= "탈  것";
			paint.getTextBounds(text, 0, text.length(), rect);
			
			paint.setTextSize(80);
			text				= "그림을 눌러 보세요.";
			paint.getTextBounds(text, 0, text.length(), rect);		
			canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
			
		}			
		else if( mnMoveDrawStart	== 1 ) {
			mnCharMoveGap				= mnCharMovePosX/25;
			mnCharMovePosX				-= mnCharMoveGap;						
			
			// 대표 이미지가 중앙에 도착하면 다음 단계로
			if( mnRepresentiveWidthCenterPosX >= mnCharMovePosX ) {	
				// Here the state becomes 2 before the message is sent. MoveDrawFunction_07_01
				// sends first and sets the state after.
				mnMoveDrawStart				= 2;
				mnDrawCharCount				= 0;
				
				if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum > 0 ) {
					Message message	= Message.obtain();
					message.what	= 5110;
					message.arg1	= 2;
					handler.sendMessage(message);										
				}
				else {
					Message message	= Message.obtain();
					// Items with no moving count send 450 here, where MoveDrawFunction_07_01 sends
					// 451.
					message.what	= 450;	// 문제 답안 생성
					handler.sendMessage(message);
				}				
			}						
			canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
		}
		else if( mnMoveDrawStart	== 2 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[0], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 3;
				mnDrawCharCount				= 0;
			}
		}		
		else if( mnMoveDrawStart	== 3 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[1], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 4;
				mnDrawCharCount				= 0;
			}
		}		
		else if( mnMoveDrawStart	== 4 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[2], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 5;
				mnDrawCharCount				= 0;
			}
		}		
		else if( mnMoveDrawStart	== 5 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[3], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 6;
				mnDrawCharCount				= 0;
			}
		}		
		else if( mnMoveDrawStart	== 6 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			if( mnDrawCharCount < mnAniSpeed ) {
				mnDrawCharCount++;									
				try { Thread.sleep(50);	} catch (InterruptedException e) {	e.printStackTrace();	}
			}						
			else {
				mnMoveDrawStart				= 7;
				mnDrawCharCount				= 0;
			}
		}
		else if( mnMoveDrawStart	== 7 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
		}
		else if( mnMoveDrawStart	== 8 ) {
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
			
			mnMoveDrawStart				= 20;
		}
		else if( mnMoveDrawStart	== 9 || mnMoveDrawStart	== 20 ) {
			// Unlike MoveDrawFunction_07_01, the end state keeps drawing the picture and no text.
			if(  ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0 )
				canvas.drawBitmap( mbitmapRepresentive, mnCharMovePosX, mnRepresentiveWidthCenterPosY, null );
			else
				canvas.drawBitmap( mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null );
		}
		else {
			mnCharMovePosX				= width;
			mnCharMovePosY				= height;
		}
	}	
	//////////////////////////////////////////////////////////////
	// 여기서부터는 Draw Function ......... (시작)	
	void DrawTitleProcess( Canvas canvas ) {
		// 글을 그려 주기 위하여
		Paint		paint;
		paint		= new Paint();		
		paint.setStyle(Style.FILL);
		paint.setColor(Color.BLACK);			
		paint.setAlpha(255);
		paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
	
		// mnLanguage 1 selects m_strEachCharacter01, and any other value selects
		// m_strEachCharacter02.
		int nLan				= ((MainActivity)mContext).mnLanguage;
		String text				= "";
		if( nLan == 1 ) {
			text				= ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01;
		}
		else {
			text				= ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02;
		}
		// The text size is scaled by m_fFontRatio, so 140 is the size at a ratio of 1.
		paint.setTextSize( m_fFontRatio * 140 );		
		Rect rect			= new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		// width * 1/2 is evaluated as (width * 1) / 2, which is half the width. drawText places
		// the baseline at y, so adding the text height keeps the glyphs fully below the Giyuk
		// image.
		canvas.drawText( text, width * 1/2 - rect.width()/2, mnGiyukWidthCenterPosY + mnGiyukHeight + rect.height(), paint);		
	}
	// 화면 아래에 경고 문구를 깜빡이며 보여 주기
	void DrawBottomTitleWarning( Canvas canvas ) {		
		Paint		paint;
		paint		= new Paint();		
		paint.setStyle(Style.FILL);
		paint.setColor(Color.RED);			
		paint.setAlpha(255);
		paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
	
		paint.setTextSize( m_fFontRatio * 80 );		
		Rect rect			= new Rect();
		String text		= "버튼이 동작하지 않습니다.";
		paint.getTextBounds(text, 0, text.length(), rect);
		// The counter cycles 0 to 19, one step per call. The text shows for 10 calls and is hidden
		// for 10, which makes it blink.
		m_nCountValueWarning01++;
		if( m_nCountValueWarning01 >= 20 )
			m_nCountValueWarning01 = 0;
		// After the increment, values 1 to 9 and a wrapped 0 draw the text, and 10 to 19 skip it.
		if( m_nCountValueWarning01 >= 10 ) {}
		else {			
			canvas.drawText( text, width * 1/2 - rect.width()/2, height - rect.height(), paint);						
		}		
	}
	void DrawTitleProcessForRepresentive( Canvas canvas ) {
		// 글을 그려 주기 위하여
		Paint		paint;
		paint		= new Paint();		
		paint.setStyle(Style.FILL);
		paint.setColor(Color.BLACK);			
		paint.setAlpha(255);
		paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
		
		// When m_nEffectSelSection is 1, nothing is drawn.
		if( m_nEffectSelSection == 1 )
			return;
	
		int nLan				= ((MainActivity)mContext).mnLanguage;
		String text				= "";
		if( nLan == 1 ) {
			text				= ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01;
		}
		else {
			text				= ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02;
		}
		paint.setTextSize( m_fFontRatio * 120 );		
		Rect rect			= new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		// The text is centred on the screen and sits below the representative image, whose top is
		// mnRepresentiveWidthCenterPosY.
		canvas.drawText( text, width * 1/2 - rect.width()/2, mnRepresentiveWidthCenterPosY + mnRepresentiveHeight + rect.height(), paint);
	}
	// 메모리 게임에서 보여주는 대표 그림의 이름(mnTempRandomValue01 번째 항목)
	void DrawTitleProcessForRepresentive01InMemoryGame( Canvas canvas ) {
		// 글을 그려 주기 위하여
		Paint		paint;
		paint		= new Paint();		
		paint.setStyle(Style.FILL);
		paint.setColor(Color.BLACK);			
		paint.setAlpha(255);
		paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
		
		int nLan				= ((MainActivity)mContext).mnLanguage;
		String text				= "";
		if( nLan == 1 ) {
			// mnTempRandomValue01 is 1-based, like mn_SelectNumInSheet.
			text				= ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_strEachCharacter01;
		}
		else {
			text				= ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_strEachCharacter02;
		}
		paint.setTextSize( m_fFontRatio * 120 );		
		Rect rect			= new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		// The text is centred over a Giyuk-wide column starting at width/14. For example, a width
		// of 1400 with mnGiyukWidth 200 centres it on X 200.
		int nWidthStart01		= 1 * width / 14;
		int nWidthGap			= 1 * width /28;
		int nWidthEnd01			= 7 * width /14;
		// The baseline is placed one text height below the answer image, so the text sits under
		// it.
		canvas.drawText( text, nWidthStart01 + mnGiyukWidth/2 - rect.width()/2, mnAnswerWidthCenterPosY + mnAnswerHeight + rect.height(), paint);
	}	

	void DrawTitleProcessForRepresentive01InMemoryGameByType(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint wordPaint = new Paint();
		wordPaint.setStyle(Paint.Style.FILL);
    	wordPaint.setColor(Color.BLACK);
    	wordPaint.setAlpha(255);
    	wordPaint.setTypeface(Typeface.create((String)null,Typeface.BOLD));

    	String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1) {
			// mnTempRandomValue01 is 1-based. mnLanguage 1 picks m_strEachCharacter01, and every
			// other value picks m_strEachCharacter02.
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_strEachCharacter01;
		}
		else {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_strEachCharacter02;
		}
    	
    	// The font size scales with the screen. For example, a ratio of 0.5 gives 60.
    	wordPaint.setTextSize(120f * m_fFontRatio);
		Rect tempRC = new Rect();
    	wordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);		
		int left = 1 * width / 14;
		int left01 = 1 * width / 28;
		int right = 7 * width / 14;
		// The text is centred over a character drawn at width/14. For example, width 1400 and
		// mnGiyukWidth 400 centre it at x=300. The baseline sits a quarter of the text height
		// above mid-screen.
		c.drawText(sAnswer, left + mnGiyukWidth/2 - tempRC.width()/2, height/2 - tempRC.height()/4, wordPaint);
	}

	void DrawTitleProcessForRepresentive02InMemoryGame(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint wordPaint = new Paint();
		wordPaint.setStyle(Paint.Style.FILL);
		wordPaint.setColor(Color.BLACK);
		wordPaint.setAlpha(255);
		wordPaint.setTypeface(Typeface.create((String)null,Typeface.BOLD));

		String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1) {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_strEachCharacter01;
		}
		else {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_strEachCharacter02;
		}

		wordPaint.setTextSize(120f * m_fFontRatio);
		Rect tempRC = new Rect();
		wordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);
		int left = 1 * width / 14;
		int right = 7 * width / 14 + mnGiyukWidth/2 - tempRC.width()/2;
		int left01 = 1 * width / 28;
		// x centres the text over a character at width/28 + width/2. For example, width 1400 and
		// mnGiyukWidth 400 centre it at 950. The baseline sits one text height below the answer
		// title area.
		c.drawText(sAnswer, left01 + right, mnAnswerWidthCenterPosY + mnAnswerHeight + tempRC.height(), wordPaint);
	}

	void DrawTitleProcessForRepresentive02InMemoryGameByType(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint wordPaint = new Paint();
		wordPaint.setStyle(Paint.Style.FILL);
		wordPaint.setColor(Color.BLACK);
		wordPaint.setAlpha(255);
		wordPaint.setTypeface(Typeface.create((String)null,Typeface.BOLD));

		String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1) {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_strEachCharacter01;
		}
		else {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_strEachCharacter02;
		}

		wordPaint.setTextSize(120f * m_fFontRatio);
		Rect tempRC = new Rect();
		wordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);
		int left = 1 * width / 14;
		int right = 7 * width / 14 + mnGiyukWidth/2 - tempRC.width()/2;
		int left01 = 1 * width / 28;
		// This uses the same x as DrawTitleProcessForRepresentive02InMemoryGame but the mid-screen
		// baseline of the 01 version.
		c.drawText(sAnswer, left01 + right, height/2 - tempRC.height()/4, wordPaint);
	}

	void DrawTitleProcessForRepresentiveInTutoring(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint wordPaint = new Paint();
		wordPaint.setStyle(Paint.Style.FILL);
    	wordPaint.setColor(Color.BLACK);
    	wordPaint.setAlpha(255);
    	wordPaint.setTypeface(Typeface.create((String)null,Typeface.BOLD));

    	String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1)
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
		else
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter02;
    	
    	wordPaint.setTextSize(120f * m_fFontRatio);
		Rect tempRC = new Rect();
    	wordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);
		// The text is centred across the full width, with its baseline one text height below the
		// answer title area.
		c.drawText(sAnswer, 1 * width / 2 - tempRC.width()/2,mnAnswerWidthCenterPosY + mnAnswerHeight + tempRC.height(), wordPaint);
	}


    void DrawTitleProcessCenter(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint wordPaint = new Paint();
		wordPaint.setStyle(Paint.Style.FILL);
		wordPaint.setColor(Color.BLACK);
		wordPaint.setAlpha(255);
		wordPaint.setTypeface(Typeface.create((String)null,Typeface.BOLD));

		String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1)
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01;
		else
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02;

		wordPaint.setTextSize(200f * m_fFontRatio);
		Rect tempRC = new Rect();
		wordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);
		// y is the text baseline, so the word sits just above the vertical middle rather than
		// centred on it.
		c.drawText(sAnswer, 1 * width / 2 - tempRC.width()/2, 1 * height / 2, wordPaint);
	}

    void MoveDrawFunction_00(Canvas c) 		        //오른쪽에서 날라오는 캐릭터
	{
		// States -1 and -2 show only the theme title image, with no character.
		if(mnMoveDrawStart==-1 || mnMoveDrawStart==-2) {
            Paint paintBkg = new Paint();
            paintBkg.setStyle(Paint.Style.FILL);
            paintBkg.setColor(Color.BLUE);
            paintBkg.setAlpha(255);
            c.drawBitmap(mBitmapThemeTitle, 0, 0, null);
            return;
        }
        else if (mnMoveDrawStart == 1) {
			// Each call moves the character 1/25 of its current x toward the left, so it slows as
			// it nears the target. For example, 1000 gives a gap of 40, leaving 960. Once
			// mnCharMovePosX is under 25 the gap is 0 and the position stops changing.
			mnCharMoveGap = mnCharMovePosX/25;
			mnCharMovePosX -= mnCharMoveGap;
			// Reaching the target switches to state 2, so message 5110 is sent only once per
			// approach. arg1 is 2 when the sheet item's m_nMovingCountNum is positive, otherwise
			// 1.
			if(mnGiyukWidthCenterPosX >= mnCharMovePosX) { //기윽가로그림을 작성하였다
				mnMoveDrawStart = 2;
				mnDrawCharCount = 0;
				if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum > 0){
					Message message = Message.obtain();
					message.what = 5110;
					message.arg1 = 2;
					handler.sendMessage(message);
				}
				else {
					Message message = Message.obtain();
					message.what = 5110;
					message.arg1 = 1;
					handler.sendMessage(message);
				}
			}

			c.drawBitmap(mbitmapGiyuk[0], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
		}
		else if (mnMoveDrawStart == 2) {
			c.drawBitmap(mbitmapGiyuk[0], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
			DrawTitleProcess( c );

			// States 2 to 6 each show one of mbitmapGiyuk[0..4] for mnAniSpeed+1 calls, sleeping
			// 50 ms on all but the last. For example, mnAniSpeed 10 holds each frame about 500 ms,
			// and the caller's thread is blocked during each sleep.
			if(mnDrawCharCount < mnAniSpeed) {
				mnDrawCharCount++;
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				mnMoveDrawStart = 3;
				mnDrawCharCount = 0;
			}
		}
		else if (mnMoveDrawStart == 3) {
			c.drawBitmap(mbitmapGiyuk[1], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
			DrawTitleProcess( c );

			if(mnDrawCharCount < mnAniSpeed) {
				mnDrawCharCount++;
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				mnMoveDrawStart = 4;
				mnDrawCharCount = 0;
			}
		}
		else if (mnMoveDrawStart == 4) {
			c.drawBitmap(mbitmapGiyuk[2], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
			DrawTitleProcess( c );

			if(mnDrawCharCount < mnAniSpeed) {
				mnDrawCharCount++;
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				mnMoveDrawStart = 5;
				mnDrawCharCount = 0;
			}
		}
		else if (mnMoveDrawStart == 5) {
			c.drawBitmap(mbitmapGiyuk[3], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
			DrawTitleProcess( c );

			if(mnDrawCharCount < mnAniSpeed) {
				mnDrawCharCount++;
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				mnMoveDrawStart = 6;
				mnDrawCharCount = 0;
			}
		}
		else if (mnMoveDrawStart == 6) {
			c.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
			DrawTitleProcess( c );

			if(mnDrawCharCount < mnAniSpeed) {
				mnDrawCharCount++;
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else {
				mnMoveDrawStart = 7;
				mnDrawCharCount = 0;
			}
		}
		else if (mnMoveDrawStart == 7) {
			c.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
			DrawTitleProcess( c );
		}
		else if (mnMoveDrawStart == 8) {
			c.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
			//DrawBitmap위에 글자 Draw를 진행한다
			DrawTitleProcess( c );
			// State 8 draws once and then parks in 20, which is drawn the same way as 9.
			mnMoveDrawStart = 20;
		}
		else if (mnMoveDrawStart == 9 || mnMoveDrawStart == 20) {
			c.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
			DrawTitleProcess( c );
		}
		else {
			// Any state not handled above draws nothing and puts the start point back at the right
			// and bottom edges, ready for the next fly-in from state 1.
			mnCharMovePosX = width;
			mnCharMovePosY = height;
		}

	}

	void MoveDrawFunction_02_01(Canvas c)
	{
        if(mnAnswerValue==1) {
            // mnAnswerValue 1 shows giyuk frame 1 with the 02_01_01 title. Any other value shows
            // nieun frame 1 with the 04_10_01 title.
            c.drawBitmap(mbitmapGiyuk[1], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            c.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);
        }
        else {
		    c.drawBitmap(mbitmapNieun[1], mnNieunWidthCenterPosX, mnNieunWidthCenterPosY, null);
            c.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);
        }
    }

    void MoveDrawFunction_06(Canvas c) 		        //6단원에서 duck 움직이도록
	{
		// mnDuckNum is 1-based and must be 1 to 8 so nDuckIndex falls inside the eight ducks drawn
		// below.
		int nDuckIndex = mnDuckNum-1;
		// With -1 the canvas is left untouched.
		if(mnMoveDrawStart==-1)
		    return;

		// States 1 to 7 step the selected duck through frames 0,1,2,3,2,1,0, one frame per call
		// with a 20 ms pause. The other seven ducks always use frame 0, and each frame has its own
		// position in mnDuckCenterPosX and mnDuckCenterPosY.
		if (mnMoveDrawStart == 1) {
			for(int i = 0;i < 8; i++) {
				if(i != nDuckIndex)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[nDuckIndex][0], mnDuckCenterPosX[nDuckIndex][0],
						mnDuckCenterPosY[nDuckIndex][0], null);
			}
			mnMoveDrawStart = 2;

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		else if (mnMoveDrawStart == 2) {
			for(int i = 0;i < 8; i++) {
				if(i != nDuckIndex)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[nDuckIndex][1], mnDuckCenterPosX[nDuckIndex][1],
							mnDuckCenterPosY[nDuckIndex][1], null);
			}
			mnMoveDrawStart = 3;

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		else if (mnMoveDrawStart == 3) {
			for(int i = 0;i < 8; i++) {
				if(i != nDuckIndex)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[nDuckIndex][2], mnDuckCenterPosX[nDuckIndex][2],
							mnDuckCenterPosY[nDuckIndex][2], null);
			}
			mnMoveDrawStart = 4;

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		else if (mnMoveDrawStart == 4) {
			for(int i = 0;i < 8; i++) {
				if(i != nDuckIndex)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[nDuckIndex][3], mnDuckCenterPosX[nDuckIndex][3],
							mnDuckCenterPosY[nDuckIndex][3], null);
			}
			mnMoveDrawStart = 5;

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		else if (mnMoveDrawStart == 5) {
			for(int i = 0;i < 8; i++) {
				if(i != nDuckIndex)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[nDuckIndex][2], mnDuckCenterPosX[nDuckIndex][2],
							mnDuckCenterPosY[nDuckIndex][2], null);
			}
			mnMoveDrawStart = 6;

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		else if (mnMoveDrawStart == 6) {
			for(int i = 0;i < 8; i++) {
				if(i != nDuckIndex)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[nDuckIndex][1], mnDuckCenterPosX[nDuckIndex][1],
							mnDuckCenterPosY[nDuckIndex][1], null);
			}
			mnMoveDrawStart = 7;

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		else if (mnMoveDrawStart == 7) {
			for(int i = 0;i < 8; i++) {
				if(i != nDuckIndex)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[nDuckIndex][0], mnDuckCenterPosX[nDuckIndex][0],
							mnDuckCenterPosY[nDuckIndex][0], null);
			}
			// State 7 repeats the resting frame until mnMoveDrawStart is changed elsewhere.
			mnMoveDrawStart = 7;
		}
		else {
			mnCharMovePosX = width;
			mnCharMovePosY = height;
		}

	}

	public void TimerStartTutoring(int nWaitTime){
		// The flag keeps a second call from scheduling while one wait is still pending.
		if(mnPlayTimerTutoring == 0) {
			cTimerTaskDoingTutoring = new TimerTask() {
				@Override
				public void run() {
					Message message = Message.obtain();
					message.what = 100;
					handler.sendMessage(message);
					// The task cancels its own Timer after sending message 100. This clears the
					// flag so TimerStartTutoring can schedule again.
					TimerCancelTutoring();
				}
			};
			mtimerTutoring = new Timer();
			mnPlayTimerTutoring = 1;

			//Animation 그래픽에 따른 Timer 구동
			mtimerTutoring.schedule(cTimerTaskDoingTutoring, nWaitTime * 1000);
		}
	}

	void TimerCancelTutoring() {
		// The flag check keeps this from touching mtimerTutoring before the first start, and
		// keeps a repeated cancel from doing anything.
		if(mnPlayTimerTutoring == 1) {
			mtimerTutoring.cancel();
			mnPlayTimerTutoring = 0;
		}
	}

	public void TimerStart(){
		if(mnPlayTimer == 0) {
			cTimerTaskDoing = new TimerTask() {
				@Override
				public void run() {
					// The Timer is cancelled and the flag cleared before the state changes, so
					// TimerStart can be armed again right after firing. mnFunction 0 resumes the
					// fly-in animation at state 3, any other value at 2.
					TimerCancel();
					if(mnFunction==0)
						mnMoveDrawStart = 3;
					else
						mnMoveDrawStart = 2;
				}
			};
			mtimer = new Timer();
			mnPlayTimer = 1;
			//Animation 그래픽에 따른 Timer 구동
			mtimer.schedule(cTimerTaskDoing, 2000);
		}
	}

	void TimerCancel() {
		if(mnPlayTimer == 1) {
			mtimer.cancel();
			mnPlayTimer = 0;
		}
	}

	public void TimerStart3(){
		if(mnPlayTimer3 == 0) {
			cTimerTaskDoing3 = new TimerTask() {
				@Override
				public void run() {
					((MainActivity)MainActivity.mContext).m_nFirstStart = 100;
					TimerCancel3();
				}
			};
			mtimer3 = new Timer();
			mnPlayTimer3 = 1;
			//Animation 그래픽에 따른 Timer 구동
			mtimer3.schedule(cTimerTaskDoing3, 1000);
		}
	}

	void TimerCancel3() {
		if(mnPlayTimer3 == 1) {
			mtimer3.cancel();
			mnPlayTimer3 = 0;
		}
	}

    public void TimerStart2()
    {
        // The guard stops a second call from scheduling a duplicate task while one is pending or
        // running.
        if (mnPlayTimer2 == 0) {
            cTimerTaskDoing2 = new TimerTask() {
                @Override
                public void run() {
                    // Switches drawing to state 16. Because m_TotovilBitmap is nulled just below,
                    // that state then draws only mbitmapGiyuk[0].
                    mnMoveDrawStart = 16;

                    TimeOverCountIncreaseAndResultInTotovilGame();
                    m_TotovilBitmap = null;
                    int nCount1 = 0;
                    // Runs for about ten seconds at one second per pass. Even passes show an
                    // image, so 223, 224, 225, 226 and 227 are shown in turn.
                    for (int nCount = 0; nCount < 10; nCount++) {
                        // Timer.cancel does not interrupt a task that is already running, so
                        // clearing this flag, or a restart replacing this task, is what ends the
                        // loop early, within about a second.
                        if (mnPlayTimer2 == 0 || cTimerTaskDoing2 != this) break;
                        //종료 플래그를 줬을 때가 아닐 경우만 수행하도록 한다.

                        if (mnMoveDrawStart == 22) {
                            ((MainActivity) mContext).mp02.pause();
                            // While drawing state 22 holds, mp02 stays paused and the state is
                            // polled once a second. Only a change of state resumes playback and
                            // the loop. Each waiting pass still uses up one of the ten counts.
                            while (true) {
                                if (mnMoveDrawStart == 22) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } else break;
                            }
                            ((MainActivity) mContext).mp02.start();
                        } else {

                            // nCount1 advances only on shown images, so the image numbers stay
                            // consecutive even when a pass was spent waiting in state 22.
                            if (nCount % 2 == 0) {
                                SystemGameCorrectInCorrectImage(223 + nCount1++);
                            }

                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Cancelling the Timer clears the flag, which lets a later TimerStart2 schedule
                    // a new task. A task replaced by a restart leaves the new one alone.
                    if (cTimerTaskDoing2 == this) TimerCancel2();
                }
            };

            // A cancelled java.util.Timer cannot schedule again, so every start creates a new
            // Timer.
            mtimer2 = new Timer();
            // The flag is set before scheduling so a call arriving in between is rejected by the
            // guard.
            mnPlayTimer2 = 1;
            // Fires once, 10000 ms after the start.
            mtimer2.schedule(cTimerTaskDoing2, 10000);
        }
    }

    void TimerCancel2()
    {
        if (mnPlayTimer2 == 1) {
            mtimer2.cancel();
            mnPlayTimer2 = 0;
        }
    }

    void TimerRestart2()
    {
        // Cancel first so the flag is 0 and TimerStart2 passes its guard.
        TimerCancel2();
        TimerStart2();
    }

    public void TimerStartTotovil()
    {
        // A negative waiting time means the game waits without limit, so no countdown task is
        // scheduled at all.
        if(GetGameWaitingTimeInTotovilGame() < 0){
            //무한대기상태
            return;
        }
        if (mnPlayTimerTotovil == 0) {
            cTimerTaskDoingTotovil = new TimerTask() {
                @Override
                public void run() {
                    m_nMP3PlayStateInTotovil = 5;
                    TimeOverCountIncreaseAndResultInTotovilGame();
                    m_TotovilBitmap = null;

                    int nCount1 = 0;
                    for (int nCount = 0; nCount < 10; nCount++) {
                        // Checked each second so TimerCancelTotovil, or a restart replacing this
                        // task, stops the running loop, since Timer.cancel alone does not.
                        if (mnPlayTimerTotovil == 0 || cTimerTaskDoingTotovil != this) break;
                        //종료 플래그를 줬을 때가 아닐 경우만 수행하도록 한다.

                        if (nCount % 2 == 0) {
                            SystemGameCorrectInCorrectImage(223 + nCount1++);
                        }

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Cancelling the Timer clears the flag. A task replaced by a restart leaves
                    // the new one alone.
                    if (cTimerTaskDoingTotovil == this) TimerCancelTotovil();
                }
            };

            mtimerTotovil = new Timer();
            // Set before scheduling so a repeated start call is ignored until the task finishes or
            // is cancelled.
            mnPlayTimerTotovil = 1;
            // The task starts ten seconds before the waiting time runs out, matching its ten
            // one-second passes. For a 30 s wait the delay is 30000 - 10000 = 20000 ms.
            int nWaitingTime = GetGameWaitingTimeInTotovilGame() * 1000 - 10000;
            // A wait of 10 s or less gives 0 or a negative delay. Timer.schedule rejects a
            // negative delay, so 100 ms is used and the countdown starts almost at once.
            if (nWaitingTime <= 0) nWaitingTime = 100;
            mtimerTotovil.schedule(cTimerTaskDoingTotovil, nWaitingTime);
        }
    }

    void TimerCancelTotovil()
    {
        if (mnPlayTimerTotovil == 1) {
            mtimerTotovil.cancel();
            mnPlayTimerTotovil = 0;
        }
    }

    void TimerRestartTotovil()
    {
        // Cancel first so the flag is 0 and the start guard passes.
        TimerCancelTotovil();
        TimerStartTotovil();
    }

    void MoveDrawFunction_01_00(Canvas canvas)
    {
        String sText;
        if( mnMoveDrawStart == -1 ) //화면의 타이틀을 그린다.
        {
            //그리기 준비 GUI

            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLUE);
            textPaint.setAlpha(255);
            textPaint.setTextSize(80);

            if (mFollowSound) {
                if (mnLanguageTypeSetting == 0) sText = "\uADF8\uB9BC \uB9DE\uCD94\uAE30 \uAC8C\uC784";
                else sText = "\u7D75\u3092\u5408\u308F\u305B\u308B\u30B2\u30FC\u30E0";
            } else {
                if (((MainActivity) mContext).mnLanguage == 1) {
                    if (mnLanguageTypeSetting == 0) sText = "한글이 선택 되었습니다.";
                    else sText = "日本語が選択されました ";
                } else {
                    if (mnLanguageTypeSetting == 0) sText = "영어가 선택 되었습니다.";
                    else sText = "英語が選択されました";
                }
            }

            Rect bounds = new Rect();
            textPaint.getTextBounds(sText, 0, sText.length(), bounds);// measure your text and store its bound in bounds.

            canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);

        }
        else if( mnMoveDrawStart == 1 ) { //기역 글자드로잉
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            // State 1 lasts a single frame and then moves on to 3.
            mnMoveDrawStart = 3;
        }
        else if( mnMoveDrawStart == 2 ) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
        }
        else if( mnMoveDrawStart == 3 ) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            // Moving to 4 in the same frame means message 5110 is sent only once per pass through
            // state 3.
            mnMoveDrawStart = 4;
            Message msg = Message.obtain();
            msg.what = 5110;
            msg.arg1 = 1;
            handler.sendMessage(msg);
        }
        else if (mnMoveDrawStart == 4 || mnMoveDrawStart == 20) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            // The compost bitmap is drawn only when mnGameCorrectInCorrectAnswerEnd is 1 or 2, and
            // only while it is not null. The timer tasks null it when the countdown starts.
            if (mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2) {
                if (m_TotovilBitmap != null) {
                    canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
                }
            }
        }
        else if (mnMoveDrawStart == 5 || mnMoveDrawStart == 20) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            if (mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2) {
                if (m_TotovilBitmap != null) {
                    canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
                }
            }
        }
        else if (mnMoveDrawStart == 6 || mnMoveDrawStart == 7 || mnMoveDrawStart == 8) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            if (mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2) {
                if (m_TotovilBitmap != null) {
                    canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
                }
            }
        }
        else if (mnMoveDrawStart == 9 || mnMoveDrawStart == 10 || mnMoveDrawStart == 11) {
            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            textPaint.setAlpha(255);
            textPaint.setTextSize(130);

            DrawTitleProcessCenter(canvas);
        }
        else if (mnMoveDrawStart == 12 || mnMoveDrawStart == 13) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            DrawTitleProcess(canvas);
        }
        else if (mnMoveDrawStart == 14) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
        }
        else if (mnMoveDrawStart == 16 || mnMoveDrawStart == 21 || mnMoveDrawStart == 22) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            if (mnMoveDrawStart == 16) {
                if (m_TotovilBitmap != null) {
                    canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
                }
            }
            else if (mnMoveDrawStart == 21 || mnMoveDrawStart == 22){
                if (m_TotovilBitmap != null) {
                    canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
                }
            }

        }
        else {
            //종이 봉투를 그린다.
            if( mnMoveDrawStart == 4 )
            {
                canvas.drawBitmap(bitmapWordBag, mnWordBagCenterPosX, mnWordBagCenterPosY, null);
            }
            else if( mnMoveDrawStart == 5 ) {
                canvas.drawBitmap(bitmapWordBagImage, mnWordBagCenterPosX, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 6 ) {
                canvas.drawBitmap(bitmapWordBagImage, mnWordBagCenterPosX, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 7 ) {
                canvas.drawBitmap(bitmapWordBag, mnBetweenWordBagAndImageCenterPosX1, mnWordBagCenterPosY, null);
                canvas.drawBitmap(bitmapWordBagImage, mnBetweenWordBagAndImageCenterPosX2, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 8 ) {
                canvas.drawBitmap(bitmapWordBag, mnBetweenWordBagAndImageCenterPosX1, mnWordBagCenterPosY, null);
                canvas.drawBitmap(bitmapWordBagImage, mnBetweenWordBagAndImageCenterPosX2, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 9 )
            {
                //아무것도 그리지 않는다.
            }
            else
            {
                // States not matched above move the character position to the right and bottom
                // edges of the view.
                mnCharMovePosX = width;
                mnCharMovePosY = height;
            }
        }
    }


    void MoveDrawFunction_02_00(Canvas canvas)
    {
        String sText;
        if( mnMoveDrawStart == -1 ) //화면의 타이틀을 그린다.
        {
            //그리기 준비 GUI

            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLUE);
            textPaint.setAlpha(255);
            textPaint.setTextSize(80);

            if (mFollowSound) {
                if (mnLanguageTypeSetting == 0) sText = "\uADF8\uB9BC \uCC3E\uAE30 \uAC8C\uC784";
                else sText = "\u7D75\u3092\u63A2\u3057\u306E\u30B2\u30FC\u30E0";
            } else {
                if (((MainActivity) mContext).mnLanguage == 1) {
                    if (mnLanguageTypeSetting == 0) sText = "한글이 선택 되었습니다.";
                    else sText = "日本語が選択されました ";
                } else {
                    if (mnLanguageTypeSetting == 0) sText = "영어가 선택 되었습니다.";
                    else sText = "英語が選択されました";
                }
            }

            Rect bounds = new Rect();
            textPaint.getTextBounds(sText, 0, sText.length(), bounds);// measure your text and store its bound in bounds.

            canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);

        }
        else if( mnMoveDrawStart == 1 ) { //기역 글자드로잉
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
            // State 1 starts the timer and moves to 100 in the same frame, so TimerStart runs only
            // once.
            TimerStart();
            mnMoveDrawStart = 100;
        }
        else if( mnMoveDrawStart == 100) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
        }
        else if( mnMoveDrawStart == 2 ) {
            DrawTitleProcessCenter(canvas);
            // A new message 2000 is posted on every frame for as long as the state stays 2.
            Message msg = Message.obtain();
            msg.what = 2000;
            handler.sendMessage(msg);
        }
        else if (mnMoveDrawStart == 5 || mnMoveDrawStart == 20) {
            DrawTitleProcessCenter(canvas);
        }
        else if (mnMoveDrawStart == 6 || mnMoveDrawStart == 20) {
            DrawTitleProcessCenter(canvas);
        }
        else if (mnMoveDrawStart == 7 || mnMoveDrawStart == 8 || mnMoveDrawStart == 9) {
            canvas.drawBitmap(mbitmapGiyuk[0], mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY, null);
        }
        else if (mnMoveDrawStart == 10 || mnMoveDrawStart == 11 || mnMoveDrawStart == 12) {
            DrawTitleProcessCenter(canvas);
        }
        else {
            //종이 봉투를 그린다.
            if( mnMoveDrawStart == 4 )
            {
                canvas.drawBitmap(bitmapWordBag, mnWordBagCenterPosX, mnWordBagCenterPosY, null);
            }
            else if( mnMoveDrawStart == 5 ) {
                canvas.drawBitmap(bitmapWordBagImage, mnWordBagCenterPosX, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 6 ) {
                canvas.drawBitmap(bitmapWordBagImage, mnWordBagCenterPosX, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 7 ) {
                canvas.drawBitmap(bitmapWordBag, mnBetweenWordBagAndImageCenterPosX1, mnWordBagCenterPosY, null);
                canvas.drawBitmap(bitmapWordBagImage, mnBetweenWordBagAndImageCenterPosX2, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 8 ) {
                canvas.drawBitmap(bitmapWordBag, mnBetweenWordBagAndImageCenterPosX1, mnWordBagCenterPosY, null);
                canvas.drawBitmap(bitmapWordBagImage, mnBetweenWordBagAndImageCenterPosX2, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 9 )
            {
                //아무것도 그리지 않는다.
            }
            else
            {
                mnCharMovePosX = width;
                mnCharMovePosY = height;
            }
        }
    }

    void MoveDrawFunction_00_11_01(Canvas canvas)
    {
        // States 1 and 2 reset both animation counters, so entering state 3 starts from the first
        // moving image.
        if( mnMoveDrawStartModeState == 1 || mnMoveDrawStartModeState == 2) //정지 화면 그리기
        {
            canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
            DrawTitleProcessForRepresentiveInTutoring(canvas);
            mnDrawCharCount = 0;
            mAniDrawImageCount = 0;
        }
        else if( mnMoveDrawStartModeState == 3 ) //조정으로 하나씩 이동시켜보기
        {
            // mn_SelectNumInSheet is 1-based and must be at least 1. A moving count of 0 shows the
            // still answer image instead of animating.
            if (((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0) {
                canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
                DrawTitleProcessForRepresentiveInTutoring(canvas);
            }
            else if (mAniDrawImageCount < ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nMovingCountNum) {
                // mbitmapAnswerMoving needs at least m_nMovingCountNum entries, because
                // mAniDrawImageCount runs up to that count.
                canvas.drawBitmap(mbitmapAnswerMoving[mAniDrawImageCount], mnAnswerMovingWidthCenterPosX, mnAnswerMovingWidthCenterPosY, null);
                // Each moving image stays for mnAniSpeed + 1 frames, with a 50 ms sleep on all but
                // the last. With mnAniSpeed 4 that is four frames plus 200 ms of sleep before the
                // next image.
                if( mnDrawCharCount < mnAniSpeed ) {
                    mnDrawCharCount++;
                    try {
                        // The sleep runs on the drawing thread, so it holds the whole frame.
                        Thread.sleep(50);
                    }
                    catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    mAniDrawImageCount++;
                    mnDrawCharCount = 0;
                }
            }
            else {
                // After the last moving image the still answer stays on screen until the state
                // changes.
                canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
                DrawTitleProcessForRepresentiveInTutoring(canvas);
            }
        }
        else if( mnMoveDrawStartModeState == 4 ) //조정으로 하나씩 이동시켜서 정답표시된 화면 그리기
        {
            canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
            DrawTitleProcessForRepresentiveInTutoring(canvas);
        }
    }

//----------------
void   MoveDrawFunction_00_11_02(Canvas canvas){
    /* Draw 하기 */
    if(mnMoveDrawStart == -3){                  // 타이틀 이미지 출력
        /* paint 등 변수들 set */
        Paint paint = new Paint();                                      // 텍스트 출력설정
        paint.setStyle(Paint.Style.FILL);                               // Paint.FILL   :  속이 찬 원 FILL, paint 스타일
        paint.setColor(Color.BLUE);                                     // Paint 색 지정
        paint.setAlpha(255);                                            // Paint 글자 투명도 지정 Alpha: 투명 0 ~ 불투명 255
        paint.setTextSize(80);	                                        // Paint 글자 크기 지정
        Rect r = new Rect();                                            // 글자 크기 구하기
        String strTitle = "동물 놀이";
        paint.getTextBounds(strTitle, 0, strTitle.length(), r);	        // 문자열을 감싸는 최소 크기 사각형
        /* 실행내용 */
        if(mBitmapThemeTitle != null){
            canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
        }
    }else if(mnMoveDrawStart == -2 || mnMoveDrawStart == -1 || mnMoveDrawStart == 0){           // case변수 -2 or -1 or 0으로설정
        // While m_nMemoryGameCount is 0, the first image of each set is drawn as it is. After
        // that, the images depend on the game type.
        if(((MainActivity)mContext).mGameView.m_nMemoryGameCount == 0){
            // Each term is divided separately with integer division. With width 1400, x is 100
            // here and 50 + 700 = 750 on the next line.
            canvas.drawBitmap(mbitmapGiyuk[0], 1*width/14, 1*height/18, null);
            canvas.drawBitmap(mbitmapNieun[0], 1*width/28 + 7*width/14, 1*height/18, null);
        }else{
            /* for draw */
            DrawTitleProcessForRepresentive01InMemoryGameByType(canvas);
            DrawTitleProcessForRepresentive02InMemoryGameByType(canvas);
        }
    }else if(mnMoveDrawStart == 1){           // 지정대기중인 상태 case변수 1로설정
        /* for draw */
        canvas.drawBitmap(mbitmapCardBack, 1*width/22, 1*height/18, null);
        canvas.drawBitmap(mbitmapCardBack, 11*width/22, 1*height/18, null);
        /* for draw - arrow */
        if(mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2){           // 화살표를 그림
            // m_TotovilBitmap can be null, and then this overlay is skipped.
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }else if(m_nMP3PlayStateInTotovil == 5){ // 토토비가 게임시작시 설명할때
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }
    }else if((mnMoveDrawStart == 2) || (mnMoveDrawStart == 3)){           // case변수 2 or 3으로설정
        /* for draw */
        canvas.drawBitmap(mbitmapGiyuk[0], 1*width/14, 1*height/18, null);
        canvas.drawBitmap(mbitmapCardBack, 11*width/22, 1*height/18, null);
        DrawTitleProcessForRepresentive01InMemoryGame(canvas);
        /* for draw - arrow */
        if(mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2){           // 화살표를 그림
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }else if(m_nMP3PlayStateInTotovil == 5){ // 토토비가 게임시작시 설명할때
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }
    }else if((mnMoveDrawStart >= 4) && (mnMoveDrawStart <= 7)){           // case변수 4 or 5 or 6 or 7로설정
        /* for draw - back */
        canvas.drawBitmap(mbitmapGiyuk[0], 1*width/14, 1*height/18, null);
        canvas.drawBitmap(mbitmapNieun[0], 1*width/28 + 7*width/14, 1*height/18, null);
        /* for draw */
        DrawTitleProcessForRepresentive01InMemoryGame(canvas);
        DrawTitleProcessForRepresentive02InMemoryGame(canvas);
        /* for draw - arrow */
        if(mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2){           // 화살표를 그림
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }else if(m_nMP3PlayStateInTotovil == 5){ // 토토비가 게임시작시 설명할때
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }
    }
}
//----------------
void   MoveDrawFunction_00_10_01(Canvas canvas){
    /* Draw 하기 */
    if(mnMoveDrawStartModeState == 1){	        // 지정대기중인 상태 case변수 1로설정
        /* for draw - center */
        canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
        /* for draw */
        DrawTitleProcessForRepresentiveInTutoring(canvas);
        // States 1 and 2 reset both animation counters, so entering state 3 always starts from the
        // first frame.
        mnDrawCharCount = 0;
        mAniDrawImageCount = 0;
    }else if(mnMoveDrawStartModeState == 2){	// 지정대기중인 상태 case변수 2로설정
        /* for draw - center */
        canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
        /* for draw */
        DrawTitleProcessForRepresentiveInTutoring(canvas);
        mnDrawCharCount = 0;
        mAniDrawImageCount = 0;
    }else if(mnMoveDrawStartModeState == 3){	// 애니매이션을 실행하는 case변수 3로설정
        // mn_SelectNumInSheet is 1-based here, so it must be at least 1. A value of 0 indexes -1
        // and throws.
        if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum == 0){
            /* for draw - center */
            canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
            /* for draw */
            DrawTitleProcessForRepresentiveInTutoring(canvas);
        }else if(mAniDrawImageCount < ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum){
            /* for draw - center */
            canvas.drawBitmap(mbitmapAnswerMoving[mAniDrawImageCount], mnAnswerMovingWidthCenterPosX, mnAnswerMovingWidthCenterPosY, null);
            // Each animation frame is drawn mnAniSpeed + 1 times: mnAniSpeed passes count up and
            // sleep 50 ms, and the next pass advances the frame. With mnAniSpeed 4, a frame stays
            // about 200 ms plus one pass without a sleep.
            if(mnDrawCharCount < mnAniSpeed){
                mnDrawCharCount++;
                try {
                    // This sleep blocks the drawing thread and slows every branch of the frame.
                    // The throw clears the interrupted status and the catch does not set it again.
                    Thread.sleep(50);
                } catch(InterruptedException ex){
                    ex.printStackTrace();
                }
            }else {
                mAniDrawImageCount++;
                mnDrawCharCount = 0;
            }
        }else{
            /* for draw - center */
            canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
            /* for draw */
            DrawTitleProcessForRepresentiveInTutoring(canvas);
        }
    }else if(mnMoveDrawStartModeState == 4){	// Tutoring방법2을 실행하는 case변수 4로설정
        /* 눈깜빡임 */
        m_nCountValueTemp++;
        // The counter runs 1..19, then 0, giving a cycle of 20 calls. Image 27 is shown for the 10
        // calls where the value is 0..9, so it blinks at half duty.
        if(m_nCountValueTemp >= 20){
            m_nCountValueTemp = 0;
        }
        if(m_nCountValueTemp < 10){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(27, canvas, mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, 0);
        }
        ((MainActivity)mContext).PlayOnlySystemImageByCordi(28, canvas, mnAnswerWidthCenterPosX + mnAnswerWidth, mnAnswerWidthCenterPosY + mnAnswerHeight, 1);
        /* for draw - center */
        canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
        /* for draw */
        DrawTitleProcessForRepresentiveInTutoring(canvas);
        // The short sleep limits how often this branch redraws, which sets the blink speed.
        DrawBottomTitleWarning(canvas); // 하단글씨로 정답안내 draw
        try {
            Thread.sleep(10);
        } catch(InterruptedException ex){
            ex.printStackTrace();
        }
    }
}
//----------------
void   MoveDrawFunction_00_10_02(Canvas canvas){
    /* Draw 하기 */
    if(mnMoveDrawStart == -3){                  // 타이틀 이미지 출력
        /* paint 등 변수들 set */
        Paint paint = new Paint();                                      // 텍스트 출력설정
        paint.setStyle(Paint.Style.FILL);                               // Paint.FILL   :  속이 찬 원 FILL, paint 스타일
        paint.setColor(Color.BLUE);                                     // Paint 색 지정
        paint.setAlpha(255);                                            // Paint 글자 투명도 지정 Alpha: 투명 0 ~ 불투명 255
        paint.setTextSize(80);	                                        // Paint 글자 크기 지정
        Rect r = new Rect();                                            // 글자 크기 구하기
        String strTitle = "동물 놀이";
        paint.getTextBounds(strTitle, 0, strTitle.length(), r);	        // 문자열을 감싸는 최소 크기 사각형
        /* 실행내용 */
        if(mBitmapThemeTitle != null){
            canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
        }
    }else if(mnMoveDrawStart == -1){            // 멈춰있는 상태 case변수 -로설정

        canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
    }else if(mnMoveDrawStart == 1 || mnMoveDrawStart == -2){           // case변수 1 or -2로설정
        /* for draw - back */
        canvas.drawBitmap(mbitmapGiyuk[0], 1*width/14, 1*height/32, null);
        canvas.drawBitmap(mbitmapNieun[0], 7*width/14, 1*height/32, null);
        /* for draw - arrow */
        if(mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2){           // 화살표를 그림     // 정답등장을 그림
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }else if(m_nMP3PlayStateInTotovil == 5){ // 토토비가 게임시작시 설명할때
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }
        // Clearing all three counters here means the blink and cycle branches start from the
        // beginning of their cycles when the mode is entered.
        m_nCountValueTemp = 0;
        m_nCountValueTemp2 = 0;
        m_nCountValueTemp3 = 0;
    }else if(mnMoveDrawStart == 2 && mnMoveDrawStartModeState == 1){           // case변수 2, 상태 1일때
        /* for draw - back */
        canvas.drawBitmap(mbitmapGiyuk[0], 1*width/14, 1*height/32, null);
        canvas.drawBitmap(mbitmapNieun[0], 7*width/14, 1*height/32, null);
        /* for draw - arrow */
        if(mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2){           // 화살표를 그림     // 정답등장을 그림
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }else if(m_nMP3PlayStateInTotovil == 5){ // 토토비가 게임시작시 설명할때
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }
        m_nCountValueTemp = 0;
        m_nCountValueTemp2 = 0;
        m_nCountValueTemp3 = 0;
    }else if(mnMoveDrawStart == 2 && mnMoveDrawStartModeState < 4){           // case변수 2, 상태 4 미만
        /* for draw - center */
        canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
        /* for draw */
        DrawTitleProcessForRepresentiveInTutoring(canvas);
        /* for draw - arrow */
        if(mnGameCorrectInCorrectAnswerEnd == 1 || mnGameCorrectInCorrectAnswerEnd == 2){
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
            m_nMP3PlayStateInTotovil = 0;
        }else if(m_nMP3PlayStateInTotovil == 5){
            if(m_TotovilBitmap != null){
                canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, m_nTotovilCenterPosY, null);
            }
        }
    }else if((mnMoveDrawStart == 2 && mnMoveDrawStartModeState >= 4) || mnMoveDrawStart == 3){	// case변수 3로설정
        /* 눈깜빡임 */
        m_nCountValueTemp++;
        // This uses the same 20-call blink as state 4 of MoveDrawFunction_00_10_01. It shares
        // m_nCountValueTemp, which the branches for values 1 and -2 reset to 0.
        if(m_nCountValueTemp >= 20){
            m_nCountValueTemp = 0;
        }
        if(m_nCountValueTemp < 10){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(27, canvas, mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, 0);
        }
        ((MainActivity)mContext).PlayOnlySystemImageByCordi(28, canvas, mnAnswerWidthCenterPosX + mnAnswerWidth, mnAnswerWidthCenterPosY + mnAnswerHeight, 1);
        /* for draw - center */
        canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
        /* for draw */
        DrawTitleProcessForRepresentiveInTutoring(canvas);
        DrawBottomTitleWarning(canvas); // 하단글씨로 정답안내 draw
        try {
            Thread.sleep(10);
        } catch(InterruptedException ex){
            ex.printStackTrace();
        }
    }else if(mnMoveDrawStart == 4){           // Tutoring방법1을 실행하는 case변수 4로설정
        /* 눈깜빡임 */
        ((MainActivity)mContext).PlayOnlySystemImageByCordi(27, canvas, mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, 0);
        // This is the reverse of the branch above: image 27 stays on and image 28 blinks on its
        // own counter, m_nCountValueTemp2.
        m_nCountValueTemp2++;
        if(m_nCountValueTemp2 >= 20){
            m_nCountValueTemp2 = 0;
        }
        if(m_nCountValueTemp2 < 10){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(28, canvas, mnAnswerWidthCenterPosX + mnAnswerWidth, mnAnswerWidthCenterPosY + mnAnswerHeight, 1);
        }
        /* for draw - center */
        canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
        /* for draw */
        DrawTitleProcessForRepresentiveInTutoring(canvas);
        DrawBottomTitleWarning(canvas); // 하단글씨로 정답안내 draw
        try {
            Thread.sleep(10);
        } catch(InterruptedException ex){
            ex.printStackTrace();
        }
    }else if(mnMoveDrawStart == 5){           // case변수 5로설정
        /* for draw - center */
        canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
        /* for draw */
        DrawTitleProcessForRepresentiveInTutoring(canvas);

        /* 이미지 순환 효과 */
        m_nCountValueTemp3++;
        // There is a 30-call cycle in 5-call steps: images 32, 31, 30, 29, 30, 31. The sequence
        // swings back without repeating its ends, so the next step returns to 32 smoothly.
        if(m_nCountValueTemp3 >= 30){
            m_nCountValueTemp3 = 0;
        }
        if(m_nCountValueTemp3 < 5){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(32, canvas, width, height/2, 2);
        }else if(m_nCountValueTemp3 < 10){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(31, canvas, width, height/2, 2);
        }else if(m_nCountValueTemp3 < 15){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(30, canvas, width, height/2, 2);
        }else if(m_nCountValueTemp3 < 20){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(29, canvas, width, height/2, 2);
        }else if(m_nCountValueTemp3 < 25){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(30, canvas, width, height/2, 2);
        }else if(m_nCountValueTemp3 < 30){
            ((MainActivity)mContext).PlayOnlySystemImageByCordi(31, canvas, width, height/2, 2);
        }
        DrawBottomTitleWarning(canvas); // 하단글씨로 정답안내 draw
        try {
            Thread.sleep(10);
        } catch(InterruptedException ex){
            ex.printStackTrace();
        }
    }else if(mnMoveDrawStart == 6){	            // case변수 6로설정
        // The mode moves to 7 before the message is sent, so the next frame does not send the
        // message again. No branch here handles 7, so nothing is drawn in that mode.
        mnMoveDrawStart = 7;
        // This runs before the handler gets message 100, so the state set by
        // InitTutoringStateMode02(2) is already in place when the message is handled.
        InitTutoringStateMode02(2);  // 상태인수 2
        /* 핸들러에 메시지 전달 */
        Message   msg;
        // Message.obtain takes a message from the shared pool. The handler's thread receives it,
        // not this thread.
        msg = Message.obtain();
        msg.what = 100;
        handler.sendMessage(msg);
    }
}
//----------------
void   MoveDrawFunction_00_04_m_01(Canvas canvas){
    /* Draw 하기 */
    if(mnMoveDrawStartModeState == 1){           // 1글자씩돌며 draw
        /* work data */
        String   strTemp = "";
        String   strChar = "";
        /* Paint 등 변수들 set */
        Paint paint = new Paint();                                      // 텍스트 출력설정
        paint.setStyle(Paint.Style.FILL);                               // Paint.FILL   :  속이 찬 원 FILL, paint 스타일
        paint.setColor(Color.BLACK);                                    // Paint 색 지정
        paint.setAlpha(255);                                            // Paint 글자 투명도 지정 Alpha: 투명 0 ~ 불투명 255
        paint.setTextSize(130);	                                        // Paint 글자 크기 지정
        /* local 글자좌표 offset을 구함 */
        int nTextLength = 0;
        // mnTutoringAnswer is 1-based into the sheet, like mn_SelectNumInSheet.
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        nTextLength = strTemp.length();
        // This is half the text run width when each character takes 150 px. With 4 characters and
        // width 1080, the start x is 540 - 300 = 240, and the characters are drawn at 240, 390,
        // 540 and 690.
        int nHalfTextWidth = (nTextLength * 150 / 2);  // 글자갯수에 곱하기 150 나누기 2
        int nAnswerTextStartPosX = 0 ;
        // mnLanguage 1 spaces characters 150 px apart; any other value uses 80 px, with the same
        // 130 px text size.
        if(((MainActivity)mContext).mnLanguage == 1) {
            nAnswerTextStartPosX = width/2 - nHalfTextWidth;
        }else{
            // Other languages use 80 px per character. With 4 characters and width 1080, the start
            // x is 540 - 160 = 380.
            nAnswerTextStartPosX = width/2 - nTextLength * 80 / 2;
        }
        /*  draw text */
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        Rect r = new Rect();                                            // 글자 크기 구하기
        paint.getTextBounds(strTemp, 0, strTemp.length(), r);	        // 문자열을 감싸는 최소 크기 사각형
        // The baseline sits half the text's bound height above the screen middle. With height 1920
        // and a bound height of 100, y is 910.
        int nAnswerTextHeightTemp = height * 1 /2 - r.height() / 2;
        // The loop is inclusive, so mnCharImageNum must be below the string length or substring
        // throws. Raising it by one shows one more character. A negative value draws nothing, and
        // an empty string throws for any value of 0 or more.
        for(int i = 0; i <= mnCharImageNum ; i++){
            strChar = strTemp.substring(i, i+1);    // 1글자
            if(((MainActivity)mContext).mnLanguage == 1) {
                canvas.drawText(strChar, nAnswerTextStartPosX+i*150, nAnswerTextHeightTemp, paint);
            }else{
                canvas.drawText(strChar, nAnswerTextStartPosX+i*80, nAnswerTextHeightTemp, paint);
            }
        }
    }else if(mnMoveDrawStartModeState == 2){
        /* work data */
        String   strTemp = "";
        /* Paint 등 변수들 set */
        Paint paint = new Paint();                                      // 텍스트 출력설정
        paint.setStyle(Paint.Style.FILL);                               // Paint.FILL   :  속이 찬 원 FILL, paint 스타일
        paint.setColor(Color.BLACK);                                    // Paint 색 지정
        paint.setAlpha(255);                                            // Paint 글자 투명도 지정 Alpha: 투명 0 ~ 불투명 255
        paint.setTextSize(130);	                                        // Paint 글자 크기 지정
        /* local 글자좌표 offset을 구함 */
        int nTextLength = 0;
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        nTextLength = strTemp.length();
        int nHalfTextWidth = (nTextLength * 150 / 2);  // 글자갯수에 곱하기 150 나누기 2
        int nAnswerTextStartPosX = 0 ;
        if(((MainActivity)mContext).mnLanguage == 1) {
            nAnswerTextStartPosX = width/2 - nHalfTextWidth;
        }else{
            nAnswerTextStartPosX = width/2 - nTextLength * 80 / 2;
        }
        /*  draw text */
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        Rect r = new Rect();                                            // 글자 크기 구하기
        paint.getTextBounds(strTemp, 0, strTemp.length(), r);	        // 문자열을 감싸는 최소 크기 사각형
        int nAnswerTextHeightTemp = height * 1 /2 - r.height() / 2;
        for(int i = 0; i <= mnCharImageNum ; i++){
            // The string is read again for each character. The output is the same as in state 1.
            strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
            strTemp = strTemp.substring(i, i+1);    // 1글자
            if(((MainActivity)mContext).mnLanguage == 1) {
                canvas.drawText(strTemp, nAnswerTextStartPosX+i*150, nAnswerTextHeightTemp, paint);
            }else{
                canvas.drawText(strTemp, nAnswerTextStartPosX+i*80, nAnswerTextHeightTemp, paint);
            }
        }
    } else if(mnMoveDrawStartModeState == 3){
        /* work data */
        String   strTemp = "";
        /* Paint 등 변수들 set */
        Paint paint = new Paint();                                      // 텍스트 출력설정
        paint.setStyle(Paint.Style.FILL);                               // Paint.FILL   :  속이 찬 원 FILL, paint 스타일
        paint.setColor(Color.BLACK);                                    // Paint 색 지정
        paint.setAlpha(255);                                            // Paint 글자 투명도 지정 Alpha: 투명 0 ~ 불투명 255
        paint.setTextSize(130);	                                        // Paint 글자 크기 지정
        /* local 글자좌표 offset을 구함 */
        int nTextLength = 0;
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        nTextLength = strTemp.length();
        int nHalfTextWidth = (nTextLength * 150 / 2);  // 글자갯수에 곱하기 150 나누기 2
        int nAnswerTextStartPosX = 0;
        if(((MainActivity)mContext).mnLanguage == 1) {
            nAnswerTextStartPosX = width / 2 - nHalfTextWidth;
        }else{
            nAnswerTextStartPosX = width/2 - nTextLength * 80 / 2;
        }
        /*  draw text */
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        Rect r = new Rect();                                            // 글자 크기 구하기
        paint.getTextBounds(strTemp, 0, strTemp.length(), r);	        // 문자열을 감싸는 최소 크기 사각형
        int nAnswerTextHeightTemp = height * 1 /2 - r.height() / 2;
        for(int i = 0; i <= mnCharImageNum ; i++){
            strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
            strTemp = strTemp.substring(i, i+1);    // 1글자
            if(((MainActivity)mContext).mnLanguage == 1) {
                canvas.drawText(strTemp, nAnswerTextStartPosX + i * 150, nAnswerTextHeightTemp, paint);
            }else{
                canvas.drawText(strTemp, nAnswerTextStartPosX+i*80, nAnswerTextHeightTemp, paint);
            }
        }
    }else if(mnMoveDrawStartModeState == 4){
        /* for draw - center */
        canvas.drawBitmap(mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null);
        /* for draw */
        DrawTitleProcessForRepresentiveInTutoring(canvas);
    }
}
//----------------

	/**
	 * Draws one frame of the tutoring flow, chosen by mnMoveDrawStart. Steps -2, -1 and 19 show
	 * the theme title. Steps 1, 5, 8, 12 and 15 show the two letter bitmaps. Steps 2, 6, 9, 13 and
	 * 16 show the answer and its title. Steps 3, 10 and 17 also add the recording or playing
	 * overlay. Steps 4, 11 and 18 post handler messages. Steps 7 and 14 draw nothing.
	 */
	void MoveDrawFunction_00_04(Canvas canvas)
	{
		if( this.mnMoveDrawStart == -2 )
		{
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			
			paint.setColor(Color.BLUE);
			paint.setAlpha(255);
			paint.setTextSize(80);
			
			String text = "동물 놀이";
			
			Rect bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);
			
			canvas.drawBitmap(this.mBitmapThemeTitle, 0, 0, null);
		}
		else if( mnMoveDrawStart == -1 ) 
		{
			
			canvas.drawBitmap(this.mBitmapThemeTitle, 0, 0, null);
		}
		else if( mnMoveDrawStart == 1 )
		{
			// Integer math multiplies before dividing, so with width 1400 the bitmap is drawn at x
			// = 1400*1/14 = 100. A width of 1399 gives 99.
			canvas.drawBitmap( mbitmapGiyuk[0], width*1/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*7/14, height*1/32, null );
		}
		else if( mnMoveDrawStart == 2 )
		{
			canvas.drawBitmap( mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null );
			this.DrawTitleProcessForRepresentiveInTutoring(canvas);
		}
		else if( mnMoveDrawStart == 3 )
		{
			canvas.drawBitmap( mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null );
			this.DrawTitleProcessForRepresentiveInTutoring(canvas);
			// Mode 1 adds the recording text and mode 2 adds the playing text. Any other mode adds
			// no overlay.
			if( mnRecordingPlayingMode ==1 )
			{
				canvas.drawBitmap(mbitmapRecordingText, mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY, null);
			}
			else if( mnRecordingPlayingMode ==2 )
			{
				canvas.drawBitmap(mbitmapPlayingText, mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY, null);
			}
		}
		else if( mnMoveDrawStart == 4 )
		{
			// Moving back to step 3 means the next frame draws the step 3 screen instead of
			// posting message 100 again.
			mnMoveDrawStart=3;
			
			// The tutoring state is switched to 2 before message 100 is posted, so the handler
			// sees state 2 when it runs.
			this.InitTutoringStateMode(2);
			Message msg = Message.obtain();
			msg.what = 100;
			handler.sendMessage(msg);
		}
		else if( mnMoveDrawStart == 5 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*1/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*7/14, height*1/32, null );
		}
		else if( mnMoveDrawStart == 6 )
		{
			canvas.drawBitmap( mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null );
			this.DrawTitleProcessForRepresentiveInTutoring(canvas);
		}
		else if( mnMoveDrawStart == 7 )
		{
			
		}
		else if( mnMoveDrawStart == 8 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*1/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*7/14, height*1/32, null );
		}
		else if( mnMoveDrawStart == 9 )
		{
			canvas.drawBitmap( mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null );
			this.DrawTitleProcessForRepresentiveInTutoring(canvas);
		}
		else if( mnMoveDrawStart == 10 )
		{
			canvas.drawBitmap( mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null );
			this.DrawTitleProcessForRepresentiveInTutoring(canvas);
			if( mnRecordingPlayingMode ==1 )
			{
				canvas.drawBitmap(mbitmapRecordingText, mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY, null);
			}
			else if( mnRecordingPlayingMode ==2 )
			{
				canvas.drawBitmap(mbitmapPlayingText, mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY, null);
			}
		}
		else if( mnMoveDrawStart == 11 )
		{
			// This step draws nothing. Like step 4, it moves back to step 10, so the next frame
			// does not post again; it sets the tutoring state to 4 and then posts message 102.
			mnMoveDrawStart=10;
			this.InitTutoringStateMode(4);
			Message msg = Message.obtain();
			msg.what = 102;
			handler.sendMessage(msg);
		}
		else if( mnMoveDrawStart == 12 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*1/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*7/14, height*1/32, null );
		}
		else if( mnMoveDrawStart == 13 )
		{
			canvas.drawBitmap( mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null );
			this.DrawTitleProcessForRepresentiveInTutoring(canvas);
		}
		else if( mnMoveDrawStart == 14 )
		{
			
		}
		else if( mnMoveDrawStart == 15 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*1/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*7/14, height*1/32, null );
		}
		else if( mnMoveDrawStart == 16 )
		{
			canvas.drawBitmap( mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null );
			this.DrawTitleProcessForRepresentiveInTutoring(canvas);
		}
		else if( mnMoveDrawStart == 17 )
		{
			canvas.drawBitmap( mbitmapAnswer[0], mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY, null );
			this.DrawTitleProcessForRepresentiveInTutoring(canvas);
			if( mnRecordingPlayingMode ==1 )
			{
				canvas.drawBitmap(mbitmapRecordingText, mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY, null);
			}
			else if( mnRecordingPlayingMode ==2 )
			{
				canvas.drawBitmap(mbitmapPlayingText, mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY, null);
			}
		}
		else if( mnMoveDrawStart == 18 )
		{
			// This step draws nothing. It only posts message 104 to the handler.
			Message msg = Message.obtain();
			msg.what = 104;
			handler.sendMessage(msg);
		}
		else if( mnMoveDrawStart == 19 ) //주제 타이틀 표시용
		{
			canvas.drawBitmap(this.mBitmapThemeTitle, 0, 0, null);
		}
		else
		{
			// Any step not listed here moves the character position to (width, height), the
			// bottom-right corner of the canvas.
			mnCharMovePosX = width;
			mnCharMovePosY = height;
		}
	}
	
	/**
	 * Draws one frame of game 02, chosen by mnMoveDrawStart. Step -1 is the title text. Steps 1-3
	 * and 20 show the letters and arrows. Steps 4-8 show the word bag and its image. Step 9 draws
	 * nothing.
	 */
	void MoveDrawFunction_02(Canvas canvas)
	{
		if( this.mnMoveDrawStart == -1 )
		{
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			
			paint.setColor(Color.BLUE);
			paint.setAlpha(255);
			paint.setTextSize(80);
			
			String text;
			// This text is drawn when mFollowSound is false and mThemeMode is outside 1-4.
			text = "test";
			
			// mFollowSound takes priority over the theme title.
			if( mFollowSound ){
				text = "캐릭터 맞추기";
			}
			else{
				switch(mThemeMode)
				{
					case 1:{
						text = "우리집";
					}break;
					case 2:{
						text = "탈 것";
					}break;
					case 3:{
						text = "음식";
					}break;
					case 4:{
						text = "동물";
					}break;
				}
			}
			Rect bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);
			
			// The text is centred on the x axis by half its measured width. With width 1280 and a
			// text width 320, x = 640 - 160 = 480. The y value is the text baseline.
			canvas.drawText(text, width*1/2-bounds.width()/2, height*1/2-bounds.height()/2, paint);
		}
		else if( mnMoveDrawStart == 1 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*2/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*8/14, height*1/32, null );
			
			//0=up
			//1=upHi
			//2=downHi
			if( this.mnButtonPressed == 0 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*3/14, height*4/8, null);
			}
			else if( this.mnButtonPressed == 1 )
			{
				canvas.drawBitmap(mBitmapTriUpHi, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*3/14, height*4/8, null);
			}
			else if( this.mnButtonPressed == 2 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDownHi, width*3/14, height*4/8, null);
			}
		}
		else if( mnMoveDrawStart == 2 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*2/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*8/14, height*1/32, null );
			
			//0=up
			//1=upHi
			//2=downHi
			if( this.mnButtonPressed == 0 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*3/14, height*4/8, null);
			}
			else if( this.mnButtonPressed == 1 )
			{
				canvas.drawBitmap(mBitmapTriUpHi, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*3/14, height*4/8, null);
			}
			else if( this.mnButtonPressed == 2 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDownHi, width*3/14, height*4/8, null);
			}
		}
		else if( mnMoveDrawStart == 3 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*2/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*8/14, height*1/32, null );
			
			//0=up
			//1=upHi
			//2=downHi
			if( this.mnButtonPressed == 0 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*3/14, height*4/8, null);
			}
			else if( this.mnButtonPressed == 1 )
			{
				canvas.drawBitmap(mBitmapTriUpHi, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*3/14, height*4/8, null);
			}
			else if( this.mnButtonPressed == 2 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDownHi, width*3/14, height*4/8, null);
			}
		}
		else if( mnMoveDrawStart == 4 )
		{
			canvas.drawBitmap( bitmapWordBag, mnWordBagCenterPosX, mnWordBagCenterPosY, null );
		}
		else if( mnMoveDrawStart == 5 )
		{
			canvas.drawBitmap( bitmapWordBagImage, mnWordBagCenterPosX, mnWordBagImageCenterPosY, null );
		}
		else if( mnMoveDrawStart == 6 )
		{
			canvas.drawBitmap( bitmapWordBagImage, mnWordBagCenterPosX, mnWordBagImageCenterPosY, null );
		}
		else if( mnMoveDrawStart == 7 )
		{
			// Steps 7 and 8 draw the bag and its image side by side, at two separate x positions,
			// in place of the shared centre x.
			canvas.drawBitmap( bitmapWordBag, mnBetweenWordBagAndImageCenterPosX1, mnWordBagCenterPosY, null );
			canvas.drawBitmap( bitmapWordBagImage, mnBetweenWordBagAndImageCenterPosX2, mnWordBagImageCenterPosY, null );
		}
		else if( mnMoveDrawStart == 8 )
		{
			canvas.drawBitmap( bitmapWordBag, mnBetweenWordBagAndImageCenterPosX1, mnWordBagCenterPosY, null );
			canvas.drawBitmap( bitmapWordBagImage, mnBetweenWordBagAndImageCenterPosX2, mnWordBagImageCenterPosY, null );
		}
		else if( mnMoveDrawStart == 9 )
		{
			
		}
		else if( mnMoveDrawStart == 20 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*2/14, height*1/32, null );
			canvas.drawBitmap( mbitmapNieun[0], width*8/14, height*1/32, null );
			
			//0=up
			//1=upHi
			//2=downHi
			if( this.mnButtonPressed == 0 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*3/14, height*4/8, null);
			}
			else if( this.mnButtonPressed == 1 )
			{
				canvas.drawBitmap(mBitmapTriUpHi, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*3/14, height*4/8, null);
			}
			else if( this.mnButtonPressed == 2 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*9/14, height*4/8, null);
				canvas.drawBitmap(mBitmapTriDownHi, width*3/14, height*4/8, null);
			}
		}
		else
		{
			mnCharMovePosX = width;
			mnCharMovePosY = height;
		}
	}
	
	
	
	//게임 03 문제들
	void MoveDrawFunction_03_01(Canvas canvas)
	{
		if( this.mnMoveDrawStart == 1 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*4/16, height*1/32, null );
			
			canvas.drawBitmap( mBitmapTriUp, width*6/8, height*1/8, null );
			canvas.drawBitmap( mBitmapTriDown, width*6/8, height*5/8, null );
			
			if( this.mbGameCorrect ) {
				// The O mark sits near the up arrow (height 1/8) when mnAnswerValue is 1. Any
				// other value puts the X mark level with the down arrow (height 5/8).
				if( this.mnAnswerValue == 1 ) canvas.drawBitmap( this.mAniTitle02_01_01, width*6/16, height*2/8, null );	//O
				else canvas.drawBitmap( this.mAniTitle04_10_01, width*6/16, height*5/8, null );	//X
			}
		}
		else if( this.mnMoveDrawStart == 2 )
		{
			canvas.drawBitmap(bitmapWordHiNabi, mnBetweenWordNabiAndImageCenterPosX1, mnWordNabiCenterPosY, null);
			canvas.drawBitmap(bitmapWordNabiImage, mnBetweenWordNabiAndImageCenterPosX2, mnWordNabiImageCenterPosY, null);
		}
		else
		{
			mnCharMovePosX = width;
			mnCharMovePosY = height;
		}
	}
	
	/**
	 * Draws one frame of game 03. Step 20 is drawn the same way as step 2.
	 */
	void MoveDrawFunction_03(Canvas canvas)
	{
		
		if( this.mnMoveDrawStart == -1 )
		{
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			
			paint.setColor(Color.BLUE);
			paint.setAlpha(255);
			paint.setTextSize(80);
			
			String text;
			text = "test";
			
			if( this.mFollowSound ) {
				text = "OX 게임";
			}
			else {
				switch(mThemeMode)
				{
					case 1:{
						text = "우리집";
					}break;
					case 2:{
						text = "탈 것";
					}break;
					case 3:{
						text = "음식";
					}break;
					case 4:{
						text = "동물";
					}break;
				}
			}
			Rect bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);
			
			canvas.drawText(text, width*1/2-bounds.width()/2, height*1/2-bounds.height()/2, paint);
		}
		else if( this.mnMoveDrawStart == 1 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*1/16, height*3/32, null );
			
			//0=up
			//1=upHi
			//2=downHi
			if( this.mnButtonPressed == 0 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*6/8, height*1/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*6/8, height*4/8, null);
			}
			else if( this.mnButtonPressed == 1 )
			{
				canvas.drawBitmap(mBitmapTriUpHi, width*6/8, height*1/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*6/8, height*4/8, null);
			}
			else if( this.mnButtonPressed == 2 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*6/8, height*1/8, null);
				canvas.drawBitmap(mBitmapTriDownHi, width*6/8, height*4/8, null);
			}
			
			// Only the O mark is shown here. Game 03 never draws an X in this method.
			if( this.mbGameCorrect )
			{
				canvas.drawBitmap( this.mAniTitle02_01_01, width*8/16, height*3/8, null );	//O
			}
		}
		else if( this.mnMoveDrawStart == 2 || this.mnMoveDrawStart == 20 )
		{
			canvas.drawBitmap( mbitmapGiyuk[0], width*1/16, height*3/32, null );
			
			//0=up
			//1=upHi
			//2=downHi
			if( this.mnButtonPressed == 0 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*6/8, height*1/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*6/8, height*4/8, null);
			}
			else if( this.mnButtonPressed == 1 )
			{
				canvas.drawBitmap(mBitmapTriUpHi, width*6/8, height*1/8, null);
				canvas.drawBitmap(mBitmapTriDown, width*6/8, height*4/8, null);
			}
			else if( this.mnButtonPressed == 2 )
			{
				canvas.drawBitmap(mBitmapTriUp, width*6/8, height*1/8, null);
				canvas.drawBitmap(mBitmapTriDownHi, width*6/8, height*4/8, null);
			}
			
			if( this.mbGameCorrect )
			{
				canvas.drawBitmap( this.mAniTitle02_01_01, width*8/16, height*3/8, null );	//O
			}
		}
		else
		{
			mnCharMovePosX = width;
			mnCharMovePosY = height;
		}
	}
	
	/**
	 * Every sound helper below casts MainActivity.mContext to MainActivity. A ClassCastException
	 * is thrown if it holds any other kind of Context.
	 */
	public void SoundPlayPianoWhite(int nPlaySound, int nAddCount)
	{
		((MainActivity)MainActivity.mContext).PlayProcess(nPlaySound, nAddCount);
	}
	
	public void SoundPlayPianoBlack(int nPlaySound, int nAddCount)
	{
		((MainActivity)MainActivity.mContext).PlayProcessBlack(nPlaySound, nAddCount);
	}
	
	public void ProcessVoiceInput()
	{
		((MainActivity)MainActivity.mContext).ProcessVoiceInput();
	}
	
	public void ProcessVoiceInputEnd()
	{
		// Ending voice input has an effect only in function 1 at step 8. It plays the sound, moves
		// to step 9 and restarts the character draw count.
		if( mnFunction == 1 && mnMoveDrawStart == 8 )
		{
			SoundPlayProcess( "han_bbam.mp3" );
			mnMoveDrawStart = 9;
			mnDrawCharCount = 0;
		}
	}
	
	public void SoundPlayProcess( String sData )
	{
		((MainActivity)MainActivity.mContext).PlayMP3Process( sData );
	}
	
	public void SoundPlayProcessResouceID( int nData )
	{
		((MainActivity)MainActivity.mContext).PlayMP3ProcessResouceID( nData );
	}
	
	/* 악기(피아노) 관련
	 * 1. 인트루멘트 스톱
	 * 2. 리셋
	 * 3. 기기 볼륨 값 받아오기
	 * 4. 볼륨 조절 스트림 지정
	 * 5. 현재 값 셋팅
	*/
	public void SoundPlayProcessResouceIDForInstrument( int nData )
	{
	    ((MainActivity)MainActivity.mContext).mp04.stop();
	    ((MainActivity)MainActivity.mContext).mp04.reset();
	    ((MainActivity)MainActivity.mContext).mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    ((MainActivity)MainActivity.mContext).setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    ((MainActivity)MainActivity.mContext).VolControlProcess();
	    ((MainActivity)mContext).mp04.setVolume(1, 1);
		
		((MainActivity)MainActivity.mContext).PlayMP3ProcessResouceIDForInstrument( nData );
	}
	
	public void SoundPlayProcessResouceID02( int nData )
	{
		((MainActivity)MainActivity.mContext).PlayMP3ProcessResouceID02( nData );
	}
	
	/**
	 * Reads the type from list 01 when m_nTotovilButtonCount is 0, otherwise from list 02.
	 * mnTutoringCount must be a valid index into the chosen list for the current sheet.
	 */
	int GetCurrentTypeInTutoring()
	{
		if( ((MainActivity)MainActivity.mContext).m_nTotovilButtonCount == 0 )
		{
			return ((MainActivity)MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity)MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nType;
		}
		else
		{
			return ((MainActivity)MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity)MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nType;
		}
	}
	
	//게임 02 Quiz
	public void GoToNextGame_02_quiz(int nTempRandomValue01, int nTempRandomValue02, int nAnswerValue, int nTutoringType)
	{
		((MainActivity)mContext).StopMP3Process();
		
		// Playback is stopped before any quiz state changes, so no earlier MP3 plays over the new
		// question.
		this.mnTutoringType = nTutoringType;
		
		this.mnWordSelect = 0;
		
		// This is the same parked position the drawing methods use for steps they do not know.
		mnCharMovePosX = width;
		mnCharMovePosY = height;
		 
		
		mnTempRandomSelect=0;
		
		this.ImageLoadPlayAni02_00(nTempRandomValue01, nTempRandomValue02, nAnswerValue);

		// Set last, so step 1 is drawn only after ImageLoadPlayAni02_00 has returned.
		mnMoveDrawStart = 1;
	}

	/**
	 * Resets tutoring state and sets mnMoveDrawStartModeState to 1.
	 */
	void InitTutoringStateMode(int nMoveDrawType) {
		mnCharImageNum = -1;
		mnMoveDrawStartModeState = 1;
		mnSelectionModeStateNum = nMoveDrawType;
		mnTutoringModeState = 0;
		mnGameCorrectInCorrectAnswerEnd = 0;
	}

	/**
	 * Same as InitTutoringStateMode, but mnMoveDrawStartModeState keeps its current value.
	 */
	void InitTutoringStateMode02(int nMoveDrawType) {
		mnCharImageNum = -1;
		mnSelectionModeStateNum = nMoveDrawType;
		mnTutoringModeState = 0;
		mnGameCorrectInCorrectAnswerEnd = 0;
	}

	/**
	 * Only mnFingerStartType 1 takes the sheet branch. The fallback branch sets it to 2, so later
	 * calls skip that branch until StartFingerRandMain sets it to 1 again.
	 */
	void FingerRandBasicProcess() {
		int nTempCurrentSheetNum = 0;
		// 현재 선택된 시트 번호 계산
		nTempCurrentSheetNum = ((MainActivity) mContext).m_DataStorageSheet
				.GetRandomValue01();
		// A value of -1 or less from GetRandomValue01 means no sheet was picked, so control passes
		// to the Totovil game lookup.
		if (nTempCurrentSheetNum > -1) {
			if (mnFingerStartType == 1) {
				((MainActivity) mContext).mGameView.mThread.canRun2 = false;
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				((MainActivity) mContext).mGameView.mThread.mn_SelectNumInSheet = nTempCurrentSheetNum;
				((MainActivity) mContext).mGameView.mThread.mnSelectionNum = nTempCurrentSheetNum;
				((MainActivity) mContext).mGameView.BasicFunctionProcess(
						nTempCurrentSheetNum);
				((MainActivity) mContext).mGameView.mThread.canRun2 = true;
			}
		} else {
			// 종합 게임 로직 찾아서 해당 시트 번호로 로직 찾기
			mnFingerStartType = 2;
			// This path clears canRun2 on this instance. The branch above goes through the
			// activity's mGameView.mThread.
			canRun2 = false;
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mBitmapThemeTitle = null;
			// Type 3 is tried before type 4. If neither matches, the only effects are
			// mBitmapThemeTitle being cleared and canRun2 being toggled.
			if (FindGamePosInTotovilGameByType(
					((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 3)) {
				((MainActivity) MainActivity.mContext).mGameView
						.StartGameInTotovilGame(1);
				((MainActivity) MainActivity.mContext)
						.PlaySystemImageMP3Change(26);
				((MainActivity) MainActivity.mContext)
						.PlayOnlySystemMP3Background(37);
			} else if (FindGamePosInTotovilGameByType(
					((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 4)) {
				((MainActivity) MainActivity.mContext).mGameView
						.StartGameInTotovilGame(1);
				((MainActivity) MainActivity.mContext)
						.PlaySystemImageMP3Change(25);
				((MainActivity) MainActivity.mContext)
						.PlayOnlySystemMP3Background(38);
			}
			canRun2 = true;
		}
	}

	public void EffectSoundButtonNormal(int nSectionNum) {
		int nRandomSel;
		// Math.random() is below 1.0, so the cast gives 0 to 4, and the switch plays sound 46 +
		// nRandomSel.
		nRandomSel = (int) (Math.random() * 5); // 0 ~ 4
		m_nEffectSoundButtonNormal = 1;
		m_nEffectSelSection = nSectionNum;
		switch (nRandomSel) {
		case 0:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(46);
			break;
		case 1:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(47);
			break;
		case 2:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(48);
			break;
		case 3:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(49);
			break;
		case 4:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(50);
			break;
		}
	}

	public void GoToNextGame_03() {
		((MainActivity) mContext).StopMP3Process();

		// 초기화 부분 화면 전환을 위해 그리기 루틴과 버튼 막기
		canRun2 = false;
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		mnWordSelect = 0;// 단어 영역 초기화
		mnMoveDrawStart = 1;
		// 이미지 그리기를 위한 좌표 변수 와 화면 회전 제어 변수들 한번 초기화 부분
		mnCharMovePosX = width;
		// The character position starts at the screen width and height values.
		mnCharMovePosY = height;
		mnTempRandomSelect = 0;
		ImageLoadPlayAni01();
		canRun2 = true;
	}

	/**
	 * Plays the next tutoring item of the current sheet, or ends the sequence with mnMoveDrawStart
	 * 18 when the count runs out. nCurrentMode02 is never read.
	 */
	public void GoToNextGame_02(int nDefaultFirstThing, int nDefaultSecondThing,
			int nDefaultAnswer, int nCurrentMode02) {
		((MainActivity) mContext).StopMP3Process();
		// 초기화 부분 화면 전환을 위해 그리기 루틴과 버튼 막기
		canRun2 = false;
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		int nSecondThing = nDefaultSecondThing;
		int nFirstThing = nDefaultFirstThing;
		int nAnswer = nDefaultAnswer;
		int nType = -1;
		int nTutoringCount = -1;
		// A button count of 0 selects item set 01 and its count and sequence type. Any other value
		// selects set 02.
		if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
			nTutoringCount = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nItemCountNo01;
			if (((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nItemSeqType01 == 2) {
				mnTutoringCount = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo]
						.GetRandomValue01();
			}
		} else {
			nTutoringCount = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nItemCountNo02;
			if (((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nItemSeqType02 == 2) {
				mnTutoringCount = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo]
						.GetRandomValue02();
			}
		}
		// 조건 비교분 로직
		if (mnTutoringCount < nTutoringCount) {
			if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
				nType = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nType;
			} else {
				nType = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nType;
			}
			// Item type 1 shows only the guide image. Type 3 maps to nType 0 and draw state 1, and
			// any other type maps to nType 1 and draw state 5.
			if (nType == 1) {
				LoadProcessGuideImageInTutoring();
				mnMoveDrawStart = 18;
				// 가이드 이미지만 표시하고 문제 애니메이션은 시작하지 않음
				nType = -1;
			} else {
				if (nType == 3) {
					nType = 0;
				} else {
					nType = 1;
				}
				if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
					nFirstThing = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nQuestionCode01;
					nSecondThing = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nQuestionCode02;
					nAnswer = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nAnswerCode;
				} else {
					nFirstThing = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nQuestionCode01;
					nSecondThing = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nQuestionCode02;
					nAnswer = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nAnswerCode;
				}
				if (nType == 0) {
					mnMoveDrawStart = 1;
				} else {
					mnMoveDrawStart = 5;
				}
			}
			Log.d("testimage03", " nFirstThing:" + nFirstThing
					+ " nSecondThing:" + nSecondThing + " nAnswer:" + nAnswer
					+ " nType:" + nType + " mnTutoringCount:" + mnTutoringCount
					+ " m_nCurrentSheetNo:"
					+ ((MainActivity) MainActivity.mContext).m_nCurrentSheetNo);
		} else {
			mnMoveDrawStart = 18;
		}
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// nType stays -1 for a guide item or an exhausted count, so the question and answer codes
		// are not loaded.
		if (nType >= 0) {
			canRun2 = false;
			mnTutoringType = nType;
			mnWordSelect = 0;// 단어 영역 초기화
			// 이미지 그리기를 위한 좌표 변수 와 화면 회전 제어 변수들 한번 초기화 부분
			mnCharMovePosX = width;
			mnCharMovePosY = height;
			mnTempRandomSelect = 0;
			ImageLoadPlayAni02_00(nFirstThing, nSecondThing, nAnswer);
			canRun2 = true;
		}
		// Sets canRun2 on every path, so the method always finishes unblocked.
		canRun2 = true;
	}

	public void EffectSoundCharacterAppear() {
		int nRandomSel;
		// Same 0 to 4 range, which gives sounds 51 to 55.
		nRandomSel = (int) (Math.random() * 5); // 0 ~ 4
		switch (nRandomSel) {
		case 0:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(51);
			break;
		case 1:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(52);
			break;
		case 2:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(53);
			break;
		case 3:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(54);
			break;
		case 4:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(55);
			break;
		}
	}

	public void EffectMusicInstrument(int nBtnNumCode) {
		m_nInstrumentPreNum = nBtnNumCode;
		// Button codes 1 to 7 play a sound. Any other code plays nothing but is still stored in
		// m_nInstrumentPreNum.
		switch (m_nInstrumentPreNum) {
		case 1:
			((MainActivity) mContext).PlaySystemImageMP3Change(62);
			break;
		case 2:
			((MainActivity) mContext).PlaySystemImageMP3Change(63);
			break;
		case 3:
			((MainActivity) mContext).PlaySystemImageMP3Change(60);
			break;
		case 4:
			((MainActivity) mContext).PlaySystemImageMP3Change(59);
			break;
		case 5:
			((MainActivity) mContext).PlaySystemImageMP3Change(61);
			break;
		case 6:
			((MainActivity) mContext).PlaySystemImageMP3Change(257);
			break;
		case 7:
			((MainActivity) mContext).PlaySystemImageMP3Change(64);
			break;
		}
	}

	public void GoToNextGame() {
		((MainActivity) mContext).StopMP3Process();

		// 초기화 부분 화면 전환을 위해 그리기 루틴과 버튼 막기
		canRun2 = false;
		((MainActivity) mContext).m_boolKeyLock = 0;
		// These counters reset even when mnFunction is not 0 or 1 and nothing reloads.
		mnGameCorrectInCorrectAnswerEnd = 0;
		m_nTimeCurrentCountInTotovilGame = 0;// 0부터
		m_nGameCurrentCountInTotovilGame = 0; // 0부터
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (mnFunction == 0 || mnFunction == 1) {
			// 이미지 그리기를 위한 좌표 변수 와 화면 회전 제어 변수들 한번 초기화 부분
			mnCharMovePosX = width;
			mnCharMovePosY = height;
			mnTempRandomSelect = 0;

			ImageLoadPlayAni01_00();
			ImageButtonNumInit();
			// Read only after ImageLoadPlayAni01_00 and ImageButtonNumInit have run, so it takes
			// the value those calls leave.
			mnSelectionNum = mnTempRandomValue01;
			IncreaseTotalImageButtonCount(mnSelectionNum);
			mnCharImageNum = -1;
			mnWordSelect = 0;// 단어 영역 초기화
			mnMoveDrawStart = 1;
		}
		canRun2 = true;
	}

	public void GoToReGame() {
		((MainActivity) mContext).StopMP3Process();

		// 초기화 부분 화면 전환을 위해 그리기 루틴과 버튼 막기
		canRun2 = false;
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (mnFunction == 1) {
			// 이미지 그리기를 위한 좌표 변수 와 화면 회전 제어 변수들 한번 초기화 부분
			mnWordSelect = 0;// 단어 영역 초기화
			mnMoveDrawStart = 1;
			mnCharMovePosX = width;
			mnCharMovePosY = height;
			// Replay sets mnTempRandomSelect to 1, while GoToNextGame_03 sets it to 0 before the
			// same ImageLoadPlayAni01 call.
			mnTempRandomSelect = 1;
			ImageLoadPlayAni01();
		}
		canRun2 = true;
	}

	// ---------------------------------------------------------------------------------
	// Tutoring & Game
	// ---------------------------------------------------------------------------------
	public void StartFingerRandMain() {
		// mnFingerStartType must be 1, and the random store reset, before FingerRandBasicProcess
		// runs. Otherwise the sheet branch is skipped or draws from an old store.
		mnMoveDrawStart = -2;
		mnFingerStartType = 1;
		((MainActivity) mContext).m_DataStorageSheet.InitRandomStore01();
		FingerRandBasicProcess();
		EffectSoundCharacterAppear();
	}

	// Advances the state of the current game when a sound has finished playing.
	 public void  SoundEndGameProcess()
	 {
		 // A pending sheet move wins over every other state. The flag is cleared before the move
		 // runs, so the move happens once per request even if this method is entered again.
		 if(((MainActivity) mContext).m_nMoveOtherSheetProcessing ==1)
		 {
			 ((MainActivity) mContext).m_nMoveOtherSheetProcessing=0;
			 
			 ((MainActivity) mContext).MoveOtherSheetProcess_temp( ((MainActivity) mContext).m_nMoveOtherSheetProcessingSheetNum);
		 }
		 else if(((MainActivity) mContext).m_nPlayGeneralGameTemp==1)
		 {
			 ((MainActivity) mContext).m_nPlayGeneralGameTemp=0;
			 ((MainActivity) mContext).PlayGeneralGame_post(((MainActivity) mContext).m_nPlayGeneralGameNum);
			 // Reset only after the general game has been posted, so the new game starts with
			 // finger type 0.
			 mnFingerStartType=0;
		 }
		 else
		 {
		 
		 // The outer choice is by mnFunction (game type) and then by m_nGameStartOrNot (mode).
		 // Modes 1 and 2 share one sound-step chain. Mode 1 ends the game when the steps run out,
		 // and mode 2 asks the view to start the next game instead.
		 if(mnFunction==6)
		 {
			 if( m_nGameStartOrNot==1)
			{
				 if(m_nMP3PlayStateInTotovil==1)
				 {
					 m_nMP3PlayStateInTotovil=2;
					 // The step is set to 2 first. If no correct-answer sound is started here, the
					 // game ends at once, because no completion would arrive to reach step 2.
					 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
					 {
						 EndGameInTotovilGame();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==2)
				 {
					 EndGameInTotovilGame();
				 }
				 else if(m_nMP3PlayStateInTotovil==3)
				 {
					 // Cancel then start, so the answer countdown restarts from the beginning.
					 TimerCancelTotovil();
					 TimerStartTotovil();
					 
					 m_nMP3PlayStateInTotovil=4;
					
					 // A false result ends the game here, before any incorrect-answer sound is
					 // played.
					 if( GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
						 }
						 else
						 {
							 // While the incorrect-answer sound plays, the timer stays cancelled.
							 // Step 4 restarts it when that sound ends.
							 TimerCancelTotovil();
						 }
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==4)
				 {
					 ImageOnlyQuestionImageInTotovilGame();
					 TimerStartTotovil();
				 }
				 else if(m_nMP3PlayStateInTotovil==5)
				 {
					 // A false result ends the game. A true result resumes the existing countdown
					 // instead of restarting it.
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
					 TimerStartTotovil();
				 }
			 }
			 else if(m_nGameStartOrNot==2)
			{
				 if(m_nMP3PlayStateInTotovil==1)
				 {
					 m_nMP3PlayStateInTotovil=2;
					 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
					 {
						 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==2)
				 {
					 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
				 }
				 else if(m_nMP3PlayStateInTotovil==3)
				 {
					 TimerCancelTotovil();
					 TimerStartTotovil();
					 
					 m_nMP3PlayStateInTotovil=4;
					
					 if( GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
						 }
						 else
						 {
							 TimerCancelTotovil();
						 }
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==4)
				 {
					 ImageOnlyQuestionImageInTotovilGame();
					 TimerStartTotovil();
				 }
				 else if(m_nMP3PlayStateInTotovil==5)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
					 TimerStartTotovil();
				 }
			}
		}
		else if(mnFunction==7)
		{
			if( m_nGameStartOrNot==0)
			{
				if(m_nEffectSoundButtonNormal==1)
				 {
					((MainActivity) mContext).mGameView.mThread.canRun2=false;
					
					// Cleared before processing, so a completion raised by the effect sound is not
					// taken as another button press.
					m_nEffectSoundButtonNormal=0;
					((MainActivity) mContext).mGameView.BasicFunctionProcess(m_nEffectSelSection);
					
					EffectSoundCharacterAppear();
					
					m_nEffectSelSection=0;
					((MainActivity) mContext).mGameView.mThread.canRun2=true;
				 }
				else if(mnMoveDrawStart!= -5)
				{
					if(mnMoveDrawStart== -1)
					{
						StartFingerRandMain();
					}
					else if(mnMoveDrawStart>0)
					{
						if(mnImageButtonNum[mnSelectionNum-1]==1)
						{
							// Steps 4 to 7 and step 9 all fold into step 20 and post 5110 with
							// arg1 1. The next completion at step 20 then runs the finger process.
							if(mnMoveDrawStart>3&&mnMoveDrawStart<=7)
							{
								mnMoveDrawStart=20;
								Message msg = Message.obtain();
								msg.what = 5110;
								msg.arg1 = 1;
								handler.sendMessage(msg);
							}
							else if(mnMoveDrawStart==9)
							{
								mnMoveDrawStart=20;
								Message msg = Message.obtain();
								msg.what = 5110;
								msg.arg1 = 1;
								handler.sendMessage(msg);
							}
							else if(mnMoveDrawStart==20)
							{
								FingerRandBasicProcess();
								
								if( mnFingerStartType==1)
								{
									EffectSoundCharacterAppear();
								}
							}
						}
					}
				}
			}
			else if(m_nGameStartOrNot==1)
			{
				 if(m_nMP3PlayStateInTotovil==1)
				 {
					 m_nMP3PlayStateInTotovil=2;
					 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
					 {
						 EndGameInTotovilGame();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==2)
				 {
					 EndGameInTotovilGame();
				 }
				 else if(m_nMP3PlayStateInTotovil==3)
				 {
					 TimerCancelTotovil();
					 TimerStartTotovil();
					 
					 m_nMP3PlayStateInTotovil=4;
					
					 if( GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
						 }
						 else
						 {
							 TimerCancelTotovil();
						 }
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==4)
				 {
					 ImageOnlyQuestionImageInTotovilGame();
					 TimerStartTotovil();
				 }
				 else if(m_nMP3PlayStateInTotovil==5)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
					 TimerStartTotovil();
				 }
			}
			 else if(m_nGameStartOrNot==2)
			{
				 if(m_nMP3PlayStateInTotovil==1)
				 {
					 m_nMP3PlayStateInTotovil=2;
					 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
					 {
						 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==2)
				 {
					 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
				 }
				 else if(m_nMP3PlayStateInTotovil==3)
				 {
					 TimerCancelTotovil();
					 TimerStartTotovil();
					 
					 m_nMP3PlayStateInTotovil=4;
					
					 if( GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
						 }
						 else
						 {
							 TimerCancelTotovil();
						 }
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==4)
				 {
					 ImageOnlyQuestionImageInTotovilGame();
					 TimerStartTotovil();
				 }
				 else if(m_nMP3PlayStateInTotovil==5)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 EndGameInTotovilGame();
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
					 TimerStartTotovil();
				 }
			 }
			 else if( m_nGameStartOrNot==3)
			{
				 // In mode 3 only the value 2 is reset. Mode 4 resets both 1 and 2 and also drops
				 // the bitmap.
				 if(mnGameCorrectInCorrectAnswerEnd==2)
				 {
					 mnGameCorrectInCorrectAnswerEnd=0;//reset
				 }
				 
				 // The flag is set when a question sound starts. The timer therefore starts only
				 // when that sound has finished, so the countdown does not run while the question
				 // is being played.
				 if(m_bTutoringQuestion==true)
				 {
					 TimerStartTotovil();
					 
					 m_bTutoringQuestion=false;
				 }
				 
				 // In modes 3 and 4, step 5 plays sound 253 and moves to 8. The check at step 8
				 // then runs after that sound ends.
				 if(m_nMP3PlayStateInTotovil==5)
				 {
					 ((MainActivity) mContext).PlaySystemImageMP3Change(253);
					 
					 m_nMP3PlayStateInTotovil=8;
				 }
				 else if(m_nMP3PlayStateInTotovil==8)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 
						 Message msg = Message.obtain();
						 msg.what = 100;
						 handler.sendMessage(msg);
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
					 
					 // Reset to 0 on both paths, so the time-over check runs once per time-over
					 // sound.
					 m_nMP3PlayStateInTotovil=0;
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 if(GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 m_TotovilBitmap=null;
						 ((MainActivity) mContext).PlaySystemImageMP3Change(256);
							
						 m_nMP3PlayStateInTotovil=9;
					 }
					 else
					 {
						  m_nMP3PlayStateInTotovil=0;
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==9)
				 {
					 ((MainActivity) mContext).m_boolKeyLock=1;
					 
					 if(GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 
						 Message msg = Message.obtain();
						 msg.what = 100;
						 handler.sendMessage(msg);
					 }
				 }
				 
				 // This chain is a separate if from the sound-step chain above. A single
				 // completion can advance both the sound step and mnMoveDrawStart.
				 if(mnMoveDrawStart==-3)
				 {
					 m_bTutoringQuestion=true;
					 PlayQuestionMP3InTotovilGame();
					 mnMoveDrawStart=1;
				 }
				 else if(mnMoveDrawStart==-2)
				 {
					 m_bTutoringQuestion=true;
					 PlayQuestionMP3InTotovilGame();
					 mnMoveDrawStart=1;
				 }
				 else if(mnMoveDrawStart==2)
				{
					 // Tutoring sub-steps run in order. Step 1 posts 5110 with arg1 5. Step 2
					 // shows the answer. Step 3 pauses the background, locks the keys and plays
					 // the guide. Step 4 leaves tutoring and moves on to recording.
					 if(mnTutoringModeState==0||mnTutoringModeState==1)
					 {
						 mnTutoringModeState=1;
						 
						 if(mnMoveDrawStartModeState==1)
						 {
							 mnGameCorrectInCorrectAnswerEnd=0;//reset
							 mnMoveDrawStartModeState=2;
							 Message msg = Message.obtain();
							 msg.what = 5110;
							 msg.arg1 = 5;
							 handler.sendMessage(msg);
						 }
						 else if(mnMoveDrawStartModeState==2)//play answer
						 {
							 // mn_SelectNumInSheet is overwritten with the tutoring answer before
							 // it is used as a 1-based index. The answer must be at least 1.
							 mn_SelectNumInSheet =  mnTutoringAnswer;
							 mnMoveDrawStartModeState = 3;
							 Log.d("testMoving","testvaluse:"+ ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum);		
							 // A positive moving count posts 5110 with arg1 2. Otherwise message
							 // 450 is posted.
							 if(    ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum>0)
							 {
								 Message msg = Message.obtain();
								 msg.what = 5110;
								 msg.arg1 = 2;
								 handler.sendMessage(msg);
							 }
							 else
							 {
								 Message msg1 = Message.obtain();
								 msg1.what = 450;
								 handler.sendMessage(msg1);
							 }
						 }
						 else if(mnMoveDrawStartModeState==3)
						 {
							 mnMoveDrawStartModeState=4;
							 
							 ((MainActivity) MainActivity.mContext).mpBackground.pause();
							 ((MainActivity) mContext).m_boolKeyLock=1;
							 PlayProcessGuideSoundInQuizQuiz();
						 }
						 else if(mnMoveDrawStartModeState==4)
						 {
							mnTutoringModeState=0;
							mnMoveDrawStart=3;
							
							Message msg = Message.obtain();
							msg.what = 5110;
							msg.arg1 = 5;
							handler.sendMessage(msg);
						 }	
					 }
				}
				else if(mnMoveDrawStart==3)
				{
					// The step moves to 4 before recording starts. A later completion will not
					// match 3 and will not start recording again.
					mnMoveDrawStart=4;
					
					((MainActivity) mContext).startRec();
				}
				else if(mnMoveDrawStart==5)
				{
					 // Tutoring state is reset before message 100 is posted.
					 InitTutoringStateMode(2);
					
					 Message msg = Message.obtain();
					 msg.what = 100;
					 handler.sendMessage(msg);
				}
			}
			 else if( m_nGameStartOrNot==4)
			 {
				 if(mnGameCorrectInCorrectAnswerEnd==1 ||mnGameCorrectInCorrectAnswerEnd==2 )
				 {
					 mnGameCorrectInCorrectAnswerEnd=0;//reset
					 
					 m_TotovilBitmap=null;
				 }
				 
				 if(m_bTutoringQuestion==true)
				 {
					 TimerStartTotovil();
					 
					 m_bTutoringQuestion=false;
				 }
				 
				 // In mode 4 the mnMoveDrawStart steps are else-if branches of the sound-step
				 // chain. They advance only when the sound step is not 5, 8, 6 or 9.
				 if(m_nMP3PlayStateInTotovil==5)
				 {
					 ((MainActivity) mContext).PlaySystemImageMP3Change(253);
					 
					 m_nMP3PlayStateInTotovil=8;
				 }
				 else if(m_nMP3PlayStateInTotovil==8)
				 {
					 if(GetTimeOverStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 
						 Message msg = Message.obtain();
						 msg.what = 100;
						 handler.sendMessage(msg);
					 }
					 else
					 {
						 TimerRestartTotovil();
					 }
					 
					 m_nMP3PlayStateInTotovil=0;
				 }
				 else if(m_nMP3PlayStateInTotovil==6)
				 {
					 if(GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 m_TotovilBitmap=null;
						 
						 ((MainActivity) mContext).PlaySystemImageMP3Change(256);
							
						 m_nMP3PlayStateInTotovil=9;
					 }
					 else
					 {
						  m_nMP3PlayStateInTotovil=0;
					 }
				 }
				 else if(m_nMP3PlayStateInTotovil==9)
				 {
					 if(GetInCorrectCountStateInTotovilGame()!=true)
					 {
						 TimerCancelTotovil();
						 
						 Message msg = Message.obtain();
						 msg.what = 100;
						 handler.sendMessage(msg);
					 }
					 
					 // Unlike mode 3, the step returns to 0 here on both outcomes.
					 m_nMP3PlayStateInTotovil=0;
				 }
				 else if(mnMoveDrawStart==-3)
				 {
					// Steps -3 and -2 both post 5110 with arg1 10 and go to -1. Step -1 posts arg1
					// 11 and goes to 0. Step 0 plays question sound 24.
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 10;
					handler.sendMessage(msg);
					
					mnMoveDrawStart=-1;
				 }
				 else if(mnMoveDrawStart==-2)
				 {
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 10;
					handler.sendMessage(msg);
					
					mnMoveDrawStart=-1;
				 }
				 else if(mnMoveDrawStart==-1)
				 {
					 Message msg = Message.obtain();
					 msg.what = 5110;
					 msg.arg1 = 11;
					 handler.sendMessage(msg);
					 
					 mnMoveDrawStart=0;
				 }
				 else if(mnMoveDrawStart==0)
				 {
					 m_bTutoringQuestion=true;
					 ((MainActivity) mContext).PlaySystemImageMP3Change(24);
					
					 mnMoveDrawStart=1;
				 }
				 else if(mnMoveDrawStart==2)
				 {
					 Message msg = Message.obtain();
					 msg.what = 5110;
					 msg.arg1 = 5;
					 handler.sendMessage(msg);
					 mnMoveDrawStart=3;
				 }
				 else if(mnMoveDrawStart==3)
				 {
					 ((MainActivity) mContext).m_boolKeyLock=0;
					 
					 TimerStartTotovil();
				 }
				 else if(mnMoveDrawStart==4)
				 {
					 Message msg = Message.obtain();
					 msg.what = 5110;
					 msg.arg1 = 5;
					 handler.sendMessage(msg);
					 mnMoveDrawStart=6;
				 }
				 else if(mnMoveDrawStart==6)
				 {
					// This is the only branch in this mode that posts 5112 rather than 5110.
					Message msg = Message.obtain();
					msg.what = 5112;
					msg.arg1 = 6;
					handler.sendMessage(msg);
					mnMoveDrawStart=7;
				 }
				 else if(mnMoveDrawStart==7)
				 {
					 ((MainActivity) mContext).m_boolKeyLock=0;
					
					 InitTutoringStateMode02(2);
					
					 Message msg = Message.obtain();
					 msg.what = 100;
					 handler.sendMessage(msg);
				 }
			 }
		}
		else if(mnFunction==3)
		{
			if( mnWordSelect==0)
			{
				if( ((MainActivity) mContext). m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nFunction==0)
				{
					if(m_nGameStartOrNot==0)
					{
						if(mnMoveDrawStart== -1)
						{
							mnMoveDrawStart= -2;
							((MainActivity) mContext).PlaySystemImageMP3Change(9);
						}
						else if(mnMoveDrawStart>0)
						{
							if(mnImageButtonNum[mnSelectionNum-1]==1)
							{
								if(mnMoveDrawStart>1&&mnMoveDrawStart<=7)
								{
									mnMoveDrawStart=20;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==9)
								{
									mnMoveDrawStart=20;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==20)
								{
									((MainActivity) mContext).mGameView.Them02PorcessNext();
								}
							}
							else if( mnImageButtonNum[mnSelectionNum-1]==2)
							{
								if(mnMoveDrawStart==1||mnMoveDrawStart==2)
								{
									// The sound for each character is played one completion at a
									// time. mnCharImageNum is a 0-based index, and the sound it
									// plays is numbered from 1. For example, with nCount 3 and a
									// start value of 0, the calls go 1 then character 2, 2 then
									// character 3, and 3 is clamped to 2 and the step moves to 4.
									// An empty string gives nCount 0 and leaves mnCharImageNum at
									// -1.
									mnCharImageNum++;
									int nCount;
									
									if(((MainActivity) mContext).mnLanguage==1)
									{
										nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01.length();
									}
									else
									{
										nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02.length();
									}
									
									// The clamp keeps mnCharImageNum on the last character for the
									// drawing that follows.
									if(mnCharImageNum>=nCount)
									{
										mnCharImageNum=nCount-1;
										mnMoveDrawStart=4;
										
										Message msg2 = Message.obtain();
										msg2.what = 450;
										msg2.arg1 = 1;
										handler.sendMessage(msg2);
									}
									else
									{
										SoundPlayCharacter(mnSelectionNum,mnCharImageNum+1);
									}
								}
								else if(mnMoveDrawStart==3)
								{
									mnMoveDrawStart=4;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==4)
								{
									mnMoveDrawStart=6;
									
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==5)
								{
									mnMoveDrawStart=6;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
							}
							else if(  mnImageButtonNum[mnSelectionNum-1]==3)
							{
								// For button type 3, the steps run in order. Step 1 or 2 posts
								// 5110. Step 3 plays sound 7. Step 4 posts 5110. Step 5 starts
								// recording.
								if(mnMoveDrawStart==1||mnMoveDrawStart==2)
								{
									mnMoveDrawStart=3;
									
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==3)
								{
									mnMoveDrawStart=4;
									
									((MainActivity) mContext).PlaySystemImageMP3Change(7);
								}
								else if(mnMoveDrawStart==4)
								{
									mnMoveDrawStart=5;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								}
								else if(mnMoveDrawStart==5)
								{
									mnMoveDrawStart=6;
									((MainActivity) MainActivity.mContext).startRec();
								}
							}
						}
					}							
					else if(m_nGameStartOrNot==1)
					 {
						 if(m_nMP3PlayStateInTotovil==1)
						 {
							 m_nMP3PlayStateInTotovil=2;
							 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
							 {
								 EndGameInTotovilGame();
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==2)
						 {
							 EndGameInTotovilGame();
						 }
						 else if(m_nMP3PlayStateInTotovil==3)
						 {
							 TimerCancelTotovil();
							 TimerStartTotovil();
							 
							 m_nMP3PlayStateInTotovil=4;
							
							 if( GetInCorrectCountStateInTotovilGame()!=true)
							 {
								 EndGameInTotovilGame();
							 }
							 else
							 {
								 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
								 {
									 ImageOnlyQuestionImageInTotovilGame();
								 }
								 else
								 {
									 TimerCancelTotovil();
								 }
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==4)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
							 TimerStartTotovil();
						 }
						 else if(m_nMP3PlayStateInTotovil==5)
						 {
							 if(GetTimeOverStateInTotovilGame()!=true)
							 {
								 EndGameInTotovilGame();
							 }
							 else
							 {
								 TimerRestartTotovil();
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==6)
						 {
							 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
							 TimerStartTotovil();
						 }
					 }
					 else if(m_nGameStartOrNot==2)
					{
						 if(m_nMP3PlayStateInTotovil==1)
						 {
							 m_nMP3PlayStateInTotovil=2;
							 if(ImageAndPlayCorrectAnswerMP3InTotovilGame_02()!=true)
							 {
								 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==2)
						 {
							 ((MainActivity) mContext).mGameView.NexgGameStartInTotovilGame();
						 }
						 else if(m_nMP3PlayStateInTotovil==3)
						 {
							 TimerCancelTotovil();
							 TimerStartTotovil();
							 
							 m_nMP3PlayStateInTotovil=4;
							
							 if( GetInCorrectCountStateInTotovilGame()!=true)
							 {
								 EndGameInTotovilGame();
							 }
							 else
							 {
								 if(ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()!=true)
								 {
									 ImageOnlyQuestionImageInTotovilGame();
								 }
								 else
								 {
									 TimerCancelTotovil();
								 }
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==4)
						 {
							 ImageOnlyQuestionImageInTotovilGame();
							 TimerStartTotovil();
						 }
						 else if(m_nMP3PlayStateInTotovil==5)
						 {
							 if(GetTimeOverStateInTotovilGame()!=true)
							 {
								 EndGameInTotovilGame();
							 }
							 else
							 {
								 TimerRestartTotovil();
							 }
						 }
						 else if(m_nMP3PlayStateInTotovil==6)
						 {
							 Log.d("testimage08","timevalue:"+GetGameWaitingTimeInTotovilGame());
							 TimerStartTotovil();
						 }
					 }
					 else if( m_nGameStartOrNot==3)
					 {
						 // Function 3 has no mnGameCorrectInCorrectAnswerEnd reset, unlike
						 // function 7.
						 if(m_bTutoringQuestion==true)
						 {
							 TimerStartTotovil();
							 
							 m_bTutoringQuestion=false;
						 }
						 
						 if(m_nMP3PlayStateInTotovil==5)
						 {
							 ((MainActivity) mContext).PlaySystemImageMP3Change(253);
							 
							 m_nMP3PlayStateInTotovil=8;
						 }
						 else if(m_nMP3PlayStateInTotovil==8)
						 {
							 if(GetTimeOverStateInTotovilGame()!=true)
							 {
								 TimerCancelTotovil();
								 
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
							 else
							 {
								 TimerRestartTotovil();
							 }
							 
							 m_nMP3PlayStateInTotovil=0;
						 }
						 else if(m_nMP3PlayStateInTotovil==6)
						 {
							 // When the incorrect count is used up, message 100 is posted
							 // directly. The step returns to 0 on both outcomes.
							 if(GetInCorrectCountStateInTotovilGame()!=true)
							 {
								 TimerCancelTotovil();
								 
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
							
							 m_nMP3PlayStateInTotovil=0;
						 }
						 
						 // This is a separate if. The same completion may also advance
						 // mnMoveDrawStart.
						 if(mnMoveDrawStart==-3)
						 {
							 m_bTutoringQuestion=true;
							 PlayQuestionMP3InTotovilGame();
							 mnMoveDrawStart=1;
						 }
						 else if(mnMoveDrawStart==-2)
						 {
							 m_bTutoringQuestion=true;
							 PlayQuestionMP3InTotovilGame();
							 mnMoveDrawStart=1;
						 }
						 else if(mnMoveDrawStart==2)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnMoveDrawStartModeState=2;
									 Message msg = Message.obtain();
									 msg.what = 5110;
									 msg.arg1 = 12;
									 handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==2)//play answer
								 {
									 mn_SelectNumInSheet =  mnTutoringAnswer;
									 mnMoveDrawStartModeState = 3;
									 
									 Log.d("testMoving","testvaluse:"+ ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum);		
									 if(    ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum>0)
									 {
										 Message msg = Message.obtain();
										 msg.what = 5110;
										 msg.arg1 = 2;
										 handler.sendMessage(msg);
									 }
									 else
									 {
										 Message msg1 = Message.obtain();
										 msg1.what = 450;
										 handler.sendMessage(msg1);
									 }
								 }
								 else if(mnMoveDrawStartModeState==3)
								 {
									 mnMoveDrawStartModeState=4;
									 ((MainActivity) MainActivity.mContext).mpBackground.pause();
									 ((MainActivity) mContext).m_boolKeyLock=1;
									 PlayProcessGuideSoundInQuizQuiz();
								 }
								 else if(mnMoveDrawStartModeState==4)
								 {
									mnTutoringModeState=0;
									mnMoveDrawStart=3;
									
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 12;
									handler.sendMessage(msg);
								 }	
							 }
						}
						else if(mnMoveDrawStart==3)
						{
							((MainActivity) mContext).startRec();
						}
						else if(mnMoveDrawStart==5)
						{
							 InitTutoringStateMode(2);
							
							 Message msg = Message.obtain();
							 msg.what = 100;
							 handler.sendMessage(msg);
						}
					}
					 else if( m_nGameStartOrNot==4)
					 {
						 if(m_bTutoringQuestion==true)
						 {
							 TimerStartTotovil();
							 
							 m_bTutoringQuestion=false;
						 }
						 
						 if(m_nMP3PlayStateInTotovil==5)
						 {
							 ((MainActivity) mContext).PlaySystemImageMP3Change(253);
							 
							 m_nMP3PlayStateInTotovil=8;
						 }
						 else if(m_nMP3PlayStateInTotovil==8)
						 {
							 if(GetTimeOverStateInTotovilGame()!=true)
							 {
								 TimerCancelTotovil();
								 
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
							 else
							 {
								 TimerRestartTotovil();
							 }
							 
							 m_nMP3PlayStateInTotovil=0;
						 }
						 else if(m_nMP3PlayStateInTotovil==6)
						 {
							 if(GetInCorrectCountStateInTotovilGame()!=true)
							 {
								 TimerCancelTotovil();
								
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
							
							 m_nMP3PlayStateInTotovil=0;
						 }
						
						 // In function 3 this chain is a separate if, unlike function 7 mode 4.
						 if(mnMoveDrawStart==-3)
						 {
							Message msg = Message.obtain();
							msg.what = 5110;
							msg.arg1 = 10;
							handler.sendMessage(msg);
							
							mnMoveDrawStart=-1;
						 }
						 else if(mnMoveDrawStart==-2)
						 {
							Message msg = Message.obtain();
							msg.what = 5110;
							msg.arg1 = 10;
							handler.sendMessage(msg);
							
							mnMoveDrawStart=-1;
						 }
						 else if(mnMoveDrawStart==-1)
						 {
							 Message msg = Message.obtain();
							 msg.what = 5110;
							 msg.arg1 = 11;
							 handler.sendMessage(msg);
							 
							 mnMoveDrawStart=0;
						 }
						 else if(mnMoveDrawStart==0)
						 {
							 m_bTutoringQuestion=true;
							 ((MainActivity) mContext).PlaySystemImageMP3Change(24);
							 mnMoveDrawStart=1;
						 }
						 else if(mnMoveDrawStart==2)
						 {
							 Message msg = Message.obtain();
							 msg.what = 5110;
							 msg.arg1 = 5;
							 handler.sendMessage(msg);
							 mnMoveDrawStart=3;
						 }
						 else if(mnMoveDrawStart!=3)
						 {
							 if(mnMoveDrawStart==4)
							 {
								 Message msg = Message.obtain();
								 msg.what = 5110;
								 msg.arg1 = 5;
								 handler.sendMessage(msg);
								 mnMoveDrawStart=6;
							 }
							 else if(mnMoveDrawStart==6)
							 {
								Message msg = Message.obtain();
								msg.what = 5112;
								msg.arg1 = 6;
								handler.sendMessage(msg);
								mnMoveDrawStart=7;
							 }
							 else if(mnMoveDrawStart==7)
							 {
								 // canRun2 is set false here and is not set back to true in this
								 // method.
								 canRun2=false;
								
								 InitTutoringStateMode(2);
								
								 Message msg = Message.obtain();
								 msg.what = 100;
								 handler.sendMessage(msg);
							 }
						 }
					 }
				}
				else if(  mThemeMode==4)
				{
					if(mnWordSelect==0||mnWordSelect==1)
					{
						if(m_bTutoringQuestion==true)
						 {
							// The wait time is read for the current sheet at index
							// mnTutoringCount. A value of zero or below starts no timer. The flag
							// is cleared either way.
							int nWaitTime=((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nWaitingTime;
							 if(nWaitTime>0)
							 {
								 TimerStartTutoring(nWaitTime);
							 }
							 
							 m_bTutoringQuestion=false;
						 }
						
						// The tutoring intro runs in two steps. Step -2 resets the count to 0 and
						// plays the guide. Step -1 rebuilds the random stores, loads the next game
						// and plays the first question.
						if(mnMoveDrawStart==-2)
						{
							mnTutoringCount=0;
							LoadProcessGuideImageInTutoring();
							PlayProcessGuideSoundInTutoring();
							
							mnMoveDrawStart=-1;
						}
						else if(mnMoveDrawStart==-1)
						{
							mnTutoringCount=1;
							// canRun2 stays false while the random stores and the next game are
							// rebuilt, and is restored before the question sound starts.
							canRun2=false;
							
							((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].InitRandomStore01();
							((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].InitRandomStore02();
							
							GoToNextGame_02(1,10,2,0);
							
							canRun2=true;
							
							InitTutoringStateMode(1);
							
							PlayProcessQuestionSoundInTutoring();
						}
						else if( mnMoveDrawStart==2)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 // Same character-by-character walk as above, with the index
									 // taken from mnTutoringAnswer, which must be at least 1. Past
									 // the last character, the sub-step moves to 3 and 5110 is
									 // posted with arg1 5.
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStartModeState=3;
										 Message msg = Message.obtain();
										 msg.what = 5110;
										 msg.arg1 = 5;
										 handler.sendMessage(msg);
									 }
									 else
									 {
										 // The sound is chosen by mnTempRandomValue01, while
										 // nCount comes from the item at mnTutoringAnswer.
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									 mnMoveDrawStartModeState = 3;
									 
									 Message msg = Message.obtain();
									 msg.what = 5110;
									 msg.arg1 = 5;
									 handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==3)
								 {
									 mnMoveDrawStartModeState=4;
									 
									 PlayProcessGuideSoundInTutoring();
								 }
								 else if(mnMoveDrawStartModeState==4)
								 {
									mnTutoringModeState=0;
									
									mnMoveDrawStart=3;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }	
							 }
						}
						else if(mnMoveDrawStart==3)
						{
							((MainActivity) mContext).startRec();
						}
						else if(mnMoveDrawStart==6)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStart=7;
										 Message msg = Message.obtain();
										 msg.what = 5110;
										 msg.arg1 = 5;
										 handler.sendMessage(msg);
									 }
									 else
									 {
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									 mnMoveDrawStart=7;
									 
									 Message msg = Message.obtain();
									 msg.what = 5110;
									 msg.arg1 = 5;
									 handler.sendMessage(msg);
								 }
							 }
						}
						else if(mnMoveDrawStart==7)
						{
							// The correct-answer path ends here. InitTutoringStateMode(3) runs and
							// then message 101 is posted.
							mnTutoringModeState=0;
							InitTutoringStateMode(3);
							Message msg = Message.obtain();
							msg.what = 101;
							handler.sendMessage(msg);
						}
						else if( mnMoveDrawStart==9)//incorrect answer show answer
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStartModeState=2;
										 
										 // After the last character, sound mnRIDSound01_01 plays.
										 // When it ends, sub-step 2 posts 5110.
										 SoundPlayProcessResouceID(mnRIDSound01_01);
									 }
									 else
									 {
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									mnMoveDrawStartModeState=3;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==3)
								 {
									mnMoveDrawStartModeState=4;
									PlayProcessGuideSoundInTutoring();
								 }
								 else if(mnMoveDrawStartModeState==4)
								 {
									mnTutoringModeState=0;
									
									// Step 10 starts recording on the next completion.
									mnMoveDrawStart=10;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }	
							 }
						}
						else if(mnMoveDrawStart==10)
						{
							((MainActivity) mContext).startRec();
						}
						else if(mnMoveDrawStart==13)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStartModeState=2;
										 
										 Message msg = Message.obtain();
										 msg.what = 5110;
										 msg.arg1 = 5;
										 handler.sendMessage(msg);
									 }
									 else
									 {
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									 mnMoveDrawStart=14;
									 
									 Message msg = Message.obtain();
									 msg.what = 5110;
									 msg.arg1 = 5;
									 handler.sendMessage(msg);
								 }
							 }
						}
						else if(mnMoveDrawStart==14)
						{
							// InitTutoringStateMode(5) runs and then message 103 is posted.
							mnTutoringModeState=0;
							
							InitTutoringStateMode(5);
							
							Message msg = Message.obtain();
							msg.what = 103;
							handler.sendMessage(msg);
						}
						else if(mnMoveDrawStart==16)
						{
							 if(mnTutoringModeState==0||mnTutoringModeState==1)
							 {
								 mnTutoringModeState=1;
								 
								 if(mnMoveDrawStartModeState==1)
								 {
									 mnCharImageNum++;
									 int nCount;
									 
									 if(((MainActivity) mContext).mnLanguage==1)
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 else
									 {
										 nCount=((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01.length();
									 }
									 
									 if(mnCharImageNum>=nCount)
									 {
										 mnCharImageNum=nCount-1;
										 
										 mnMoveDrawStartModeState=2;
										 SoundPlayProcessResouceID(mnRIDSound01_01 );
									 }
									 else
									 {
										 SoundPlayCharacterInTutoring(mnTempRandomValue01,mnCharImageNum+1);
									 }
								 }
								 else if( mnMoveDrawStartModeState==2)
								 {
									mnMoveDrawStartModeState=3;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==3)
								 {
									// Sub-step 3 posts 5110 here rather than playing the guide as
									// step 9 does.
									mnMoveDrawStartModeState=4;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }
								 else if(mnMoveDrawStartModeState==4)
								 {
									mnTutoringModeState=0;
									
									mnMoveDrawStart=17;
									Message msg = Message.obtain();
									msg.what = 5110;
									msg.arg1 = 5;
									handler.sendMessage(msg);
								 }	
							 }
						}
						else if(mnMoveDrawStart==17)
						{
							((MainActivity) mContext).startRec();
						}
					}
				}
				else if(mnMoveDrawStart== -1)
				{
					mnMoveDrawStart = -2;
					((MainActivity) mContext).PlaySystemImageMP3Change(9);
				}
				else if(mnMoveDrawStart>1&& mnMoveDrawStart<=7)
				{
					// The step moves to 9 before the sheet sound. When the moving count is zero,
					// no sound is started here.
					mnMoveDrawStart=9;
					if(  ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_nMovingCountNum>0)
					{
						PlayProcessSheetSound();
					}
				}
				else if(mnMoveDrawStart==9)
				{
					mnMoveDrawStart=20;	
				}
			}
			else  if( mnWordSelect==1)
			{
				if(mnMoveDrawStart==8)
				{
					mnMoveDrawStart=9;
					
					mnDrawCharCount=0;
					
					SoundPlayProcess("han_nabi.mp3");
				}
				else if(mnMoveDrawStart==9)
				{
					mnMoveDrawStart=0;	
					mnDrawCharCount=0;
				}
			}
		}
		else if(mnFunction==0)
		{
			// Function 0 clears the answer-end marker and the bitmap on every completion.
			if(mnGameCorrectInCorrectAnswerEnd==1 ||mnGameCorrectInCorrectAnswerEnd==2 )
			 {
				 mnGameCorrectInCorrectAnswerEnd=0;//reset
				 
				 m_TotovilBitmap=null;
			 }
			
			if( mnWordSelect!=0 && mnWordSelect!=1)
			{
				if( mnWordSelect==1)
				{
					if(mnMoveDrawStart==2)
					{
						mnMoveDrawStart=3;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==3)
					{
						mnMoveDrawStart=4;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==4)
					{
						mnMoveDrawStart=5;
						mnDrawCharCount=0;
						try {
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==5)
					{
						mnMoveDrawStart=6;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==6)
					{
						mnMoveDrawStart=7;
						mnDrawCharCount=0;
						try {
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==7)
					{
						mnMoveDrawStart=8;
						mnDrawCharCount=0;
						
						Message msg = Message.obtain();
						msg.what = 2;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==9)
					{
						mnMoveDrawStart=0;	
						mnDrawCharCount=0;
						
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
			else
			{
				// Function 0 steps. Step 4 plays 8 and goes to 5. Step 5 starts timer 2. Steps 6
				// and 7 go to 8 and post. Steps 10 to 12 advance toward 13. Steps 13 and 14 unlock
				// keys and go to the next game.
				if(mnMoveDrawStart==-1)
				{
					GoToNextGame();
				}
				else if(mnMoveDrawStart==4)
				{
					mnMoveDrawStart=5;	
					
					if(((MainActivity) mContext).mnLanguage==1)
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(8);
					}
					else
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(8);
					}
				}
				else if(mnMoveDrawStart==5)
				{
					TimerStart2();
				}
				else if(mnMoveDrawStart==6)
				{
					mnMoveDrawStart=8;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==7)
				{
					mnMoveDrawStart=8;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart!=8 && mnMoveDrawStart!=9)
				{
					if(mnMoveDrawStart==10)
					{
						mnMoveDrawStart=11;	
						
						Message msg = Message.obtain();
						msg.what = 5110;
						msg.arg1 = 1;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==11)
					{
						mnMoveDrawStart=13;
						
						Message msg = Message.obtain();
						msg.what = 5110;
						msg.arg1 = 1;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==12)
					{
						mnMoveDrawStart=13;	
						
						Message msg = Message.obtain();
						msg.what = 5110;
						msg.arg1 = 1;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==13)
					{
						((MainActivity) mContext).m_boolKeyLock=0;
						
						GoToNextGame();
					}
					else if(mnMoveDrawStart==14)
					{
						((MainActivity) mContext).m_boolKeyLock=0;
						GoToNextGame();	
					}
					else if(mnMoveDrawStart==16)
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(253);
						mnMoveDrawStart=14;	
					}
					else if(mnMoveDrawStart==21)
					{
						 // When the incorrect count is used up, the timer stops, the bitmap is
						 // dropped and sound 256 plays. Step 14 then moves on when that sound
						 // ends. Otherwise the countdown resumes.
						 if(GetInCorrectCountStateInCorrectPicture()!=true)
						 {
							 TimerCancel2();
							 m_TotovilBitmap=null;
							 ((MainActivity) mContext).PlaySystemImageMP3Change(256);
								
							 mnMoveDrawStart=14;
						 }
						 else
							 TimerRestart2();
					}
					else if(mnMoveDrawStart==22)//incorrectpicture
					{
						// The same check as step 21. When answers remain, step 16 plays 253 and
						// then reaches step 14.
						if(GetInCorrectCountStateInCorrectPicture()!=true)
						 {
							 TimerCancel2();
							 m_TotovilBitmap=null;
							 ((MainActivity) mContext).PlaySystemImageMP3Change(256);
								
							 mnMoveDrawStart=14;
						 }
						 else
							 mnMoveDrawStart=16;
					}
				}
				else
				{
					mnCharImageNum++;
					mnMoveDrawStart=9;
					mnMoveDrawStart=11;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				
				// mnWordSelect is reset to 0 after every completion handled in this branch.
				mnWordSelect=0;
			}
		}
		else if(mnFunction==1)
		{
			if( mnWordSelect!=0 && mnWordSelect!=1)
			{
				if( mnWordSelect==1)
				{
					if(mnMoveDrawStart==2)
					{
						mnMoveDrawStart=3;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==3)
					{
						mnMoveDrawStart=4;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==4)
					{
						mnMoveDrawStart=5;
						mnDrawCharCount=0;
						try {
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==5)
					{
						mnMoveDrawStart=6;
						mnDrawCharCount=0;
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==6)
					{
						mnMoveDrawStart=7;
						mnDrawCharCount=0;
						try {
							Thread.sleep(700);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						SoundPlayProcess("han_nabi.mp3");
					}
					else if(mnMoveDrawStart==7)
					{
						mnMoveDrawStart=8;
						mnDrawCharCount=0;
						
						Message msg = Message.obtain();
						msg.what = 2;
						handler.sendMessage(msg);
					}
					else if(mnMoveDrawStart==9)
					{
						mnMoveDrawStart=0;	
						mnDrawCharCount=0;
						
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
			else
			{
				// Function 1 is shifted by one step from function 0. Step 5 plays 8, and step 6
				// starts timer 2.
				if(mnMoveDrawStart==-1)
				{
					GoToNextGame();
				}
				else if(mnMoveDrawStart==5)
				{
					mnMoveDrawStart=6;	
					
					if(((MainActivity) mContext).mnLanguage==1)
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(8);
					}
					else
					{
						((MainActivity) mContext).PlaySystemImageMP3Change(8);
					}
				}
				else if(mnMoveDrawStart==6)
				{
					TimerStart2();
				}
				else if(mnMoveDrawStart==7)
				{
					mnMoveDrawStart=9;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==8)
				{
					mnMoveDrawStart=9;	
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==9)
				{
					mnMoveDrawStart=11;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==10)
				{
					mnMoveDrawStart=11;	
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==11)
				{
					GoToNextGame();
				}
				
				mnWordSelect=0;
			}
		}
		else if(mnFunction==2)
		{
			// Function 2 steps. Step -1 plays 9. Steps 1 and 2 go to 3 and post. Step 3 pauses the
			// background, locks keys and plays 7. Step 4 posts. Step 5 starts recording.
			if(mnMoveDrawStart==-1)
			{
				mnMoveDrawStart= -2;
				((MainActivity) mContext).PlaySystemImageMP3Change(9);
			}
			else if(mnMoveDrawStart!=1 && mnMoveDrawStart!=2)
			{
				if(mnMoveDrawStart==3)
				{
					mnMoveDrawStart=4;
					((MainActivity) MainActivity.mContext).mpBackground.pause();
					((MainActivity) MainActivity.mContext).m_boolKeyLock=1;
					
					((MainActivity) mContext).PlaySystemImageMP3Change(7);
				}
				else if(mnMoveDrawStart==4)
				{
					mnMoveDrawStart=5;
					
					Message msg = Message.obtain();
					msg.what = 5110;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}
				else if(mnMoveDrawStart==5)
				{
					mnMoveDrawStart=6;
					
					((MainActivity) MainActivity.mContext).startRec();//start recording by voice
				}
			}
			else
			{
				mnMoveDrawStart=3;	
				
				Message msg = Message.obtain();
				msg.what = 5110;
				msg.arg1 = 1;
				handler.sendMessage(msg);
			}
		}
		else if(mnFunction==4)
		{
			// The intro runs only when no instrument is in use. Step 1 plays 221 and 251 together.
			// Step 2 unlocks keys and starts background sound 40.
			if(mbMusicInstrument==false)
			{
				if(mnMoveDrawStart==1)
				{
					SystemImageMp3SameTimePlay(221, 251);
					
					mnMoveDrawStart=2;	
				}
				else if(mnMoveDrawStart==2)
				{
					((MainActivity) mContext).m_boolKeyLock=0;
					mnMoveDrawStart=3;
					
					((MainActivity) mContext).PlayOnlySystemMP3Background(40);
				}
			}
			
			// Instrument numbers 1 to 7 map to sounds 14 to 20, the value plus 13; for example, 3
			// gives 16. Any other value plays nothing.
			switch (m_nInstrumentPreNum)
			{
			case 1:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(14);

				break;
			}
			case 2:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(15);
				
				break;
			}
			case 3:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(16);
			
				break;
			}
			case 4:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(17);
				
				break;
			}
			case 5:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(18);

				break;
			}
			case 6:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(19);
				
				break;
			}
			case 7:
			{
				((MainActivity) mContext).PlaySystemImageMP3Change(20);
				
				break;
			}
			default:
				break;
			}
			
			// Always reset, so one instrument selection plays its sound only once.
			m_nInstrumentPreNum=0;
		}
	 }
	}

    // Breaks the pressed note without playing any sound
    public void PlayGunbanNoSound(int nPressType, int nPressNum) {
        int i = 0;
        // These are reset on every press, even when no note matches.
        mbDecreaseVolStart = false;
        mnPressRemain = 1;
        this.mnPressType = nPressType;
        this.mnPressNum = nPressNum;
        // Both branches run the same break loop, and no sound follows in either.
        if (this.mnPressType == 1) {
            for (; i < mnMusicLoadCount; i++) {
                // A note breaks only if it is drawn, matches both press values and no drawn note
                // sits lower. IsMaxBottom does not skip notes already broken, so a broken note
                // that is still drawn lower down blocks this one. Notes tied at the lowest
                // position all break on one press.
                if (mGameEumpyoData[i].mboolDraw && this.mnPressType == mGameEumpyoData[i].mnGunBanType
                        && this.mnPressNum == mGameEumpyoData[i].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mGameEumpyoData[i].mnPosEndPosY)) {
                    mGameEumpyoData[i].mboolBreak = true;
                    Log.d("test", "break press================");
                    // Once every drawn note is broken, the next note in load order is shown; the
                    // last note has no successor. The loop then reaches that index itself, so the
                    // note just revealed is tested in this same press.
                    if (IsNoDrawItem() && i < mnMusicLoadCount - 1) {
                        mGameEumpyoData[i + 1].mboolDraw = true;
                    }
                }
            }
        } else {
            for (; i < mnMusicLoadCount; i++) {
                if (mGameEumpyoData[i].mboolDraw && this.mnPressType == mGameEumpyoData[i].mnGunBanType
                        && this.mnPressNum == mGameEumpyoData[i].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mGameEumpyoData[i].mnPosEndPosY)) {
                    mGameEumpyoData[i].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && i < mnMusicLoadCount - 1) {
                        mGameEumpyoData[i + 1].mboolDraw = true;
                    }
                }
            }
        }
    }

    void InitInstrumentGunban() {
        // -1 is outside every case handled by the switches in PlayGunban.
        mnPressNum = -1;
    }

    // Breaks the pressed note and plays the given duck sound
    public void PlayGunbanDuck(int soundNum, int nPressType, int nPressNum) {
        int index = 0;
        mbDecreaseVolStart = false;
        mnPressRemain = 1;
        this.mnPressType = nPressType;
        this.mnPressNum = nPressNum;
        // The duck sound plays after the loop in both branches, whether or not any note broke.
        if (this.mnPressType == 1) {
            for (; index < mnMusicLoadCount; index++) {
                if (mGameEumpyoData[index].mboolDraw && this.mnPressType == mGameEumpyoData[index].mnGunBanType
                        && this.mnPressNum == mGameEumpyoData[index].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mGameEumpyoData[index].mnPosEndPosY)) {
                    mGameEumpyoData[index].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && index < mnMusicLoadCount - 1) {
                        mGameEumpyoData[index + 1].mboolDraw = true;
                    }
                }
            }
            ((MainActivity) mContext).mGameView.PlayDuckSound(soundNum);
        } else {
            for (; index < mnMusicLoadCount; index++) {
                if (mGameEumpyoData[index].mboolDraw && this.mnPressType == mGameEumpyoData[index].mnGunBanType
                        && this.mnPressNum == mGameEumpyoData[index].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mGameEumpyoData[index].mnPosEndPosY)) {
                    mGameEumpyoData[index].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && index < mnMusicLoadCount - 1) {
                        mGameEumpyoData[index + 1].mboolDraw = true;
                    }
                }
            }
            ((MainActivity) mContext).mGameView.PlayDuckSound(soundNum);
        }
    }

    // Breaks the pressed note and plays the piano key (type 1) or instrument sound
    public void PlayGunban(int nPressType, int nPressNum) {
        int i = 0;
        // Cleared on every press before any sound is chosen.
        m_nInstrumentPreNum = 0;
        mbDecreaseVolStart = false;
        mnPressRemain = 1;
        this.mnPressType = nPressType;
        this.mnPressNum = nPressNum;
        // Type 1 breaks notes the same way as other types but then plays a piano sound instead of
        // an instrument sound.
        if (this.mnPressType == 1) {
            for (int index = 0; index < mnMusicLoadCount; index++) {
                if (mGameEumpyoData[index].mboolDraw && this.mnPressType == mGameEumpyoData[index].mnGunBanType
                        && this.mnPressNum == mGameEumpyoData[index].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mGameEumpyoData[index].mnPosEndPosY)) {
                    mGameEumpyoData[index].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && index < mnMusicLoadCount - 1) {
                        mGameEumpyoData[index + 1].mboolDraw = true;
                    }
                }
            }
            // Press numbers 0 to 8 map to fixed argument pairs, for example 2 gives (4, 0) and 7
            // gives (5, 0). Any other number breaks notes but plays nothing.
            switch (this.mnPressNum) {
                case 0:
                    SoundPlayPianoBlack(3, 4);
                    return;
                case 1:
                    SoundPlayPianoBlack(3, 5);
                    return;
                case 2:
                    SoundPlayPianoBlack(4, 0);
                    return;
                case 3:
                    SoundPlayPianoBlack(4, 1);
                    return;
                case 4:
                    SoundPlayPianoBlack(4, 3);
                    return;
                case 5:
                    SoundPlayPianoBlack(4, 4);
                    return;
                case 6:
                    SoundPlayPianoBlack(4, 5);
                    return;
                case 7:
                    SoundPlayPianoBlack(5, 0);
                    return;
                case 8:
                    SoundPlayPianoBlack(5, 1);
                    return;
                default:
                    break;
            }
        } else {
            for (; i < mnMusicLoadCount; i++) {
                if (mGameEumpyoData[i].mboolDraw && this.mnPressType == mGameEumpyoData[i].mnGunBanType
                        && this.mnPressNum == mGameEumpyoData[i].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mGameEumpyoData[i].mnPosEndPosY)) {
                    mGameEumpyoData[i].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && i < mnMusicLoadCount - 1) {
                        mGameEumpyoData[i + 1].mboolDraw = true;
                    }
                }
            }
            // Press numbers 0 to 12 select m_nInstrumentSound_01 to _13, so 0 plays _01 and 12
            // plays _13. Any other number plays nothing.
            switch (this.mnPressNum) {
                case 0:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_01);
                    return;
                case 1:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_02);
                    return;
                case 2:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_03);
                    return;
                case 3:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_04);
                    return;
                case 4:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_05);
                    return;
                case 5:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_06);
                    return;
                case 6:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_07);
                    return;
                case 7:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_08);
                    return;
                case 8:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_09);
                    return;
                case 9:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_10);
                    return;
                case 10:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_11);
                    return;
                case 11:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_12);
                    return;
                case 12:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_13);
                    return;
                default:
                    break;
            }
        }
    }

    // True when no drawn note lies further down than endPosY
    public boolean IsMaxBottom(int pressType, int pressNum, int endPosY) {
        // pressType and pressNum are not used here. The test is strict, so a drawn note at exactly
        // endPosY does not count as lower. With no loaded notes the result is true.
        for (int index = 0; index < mnMusicLoadCount; index++) {
            if (mGameEumpyoData[index].mboolDraw && mGameEumpyoData[index].mnPosEndPosY > endPosY) {
                return false;
            }
        }
        return true;
    }

    // True when every drawn note has already been broken
    public boolean IsNoDrawItem() {
        // Notes that are not drawn are ignored. With no loaded notes, or none drawn, the result is
        // true.
        for (int i = 0; i < mnMusicLoadCount; i++) {
            if (mGameEumpyoData[i].mboolDraw && !mGameEumpyoData[i].mboolBreak) {
                return false;
            }
        }
        return true;
    }

    void PlayProcessSheetSound01() {
        // mn_SelectNumInSheet is 1-based, so 1 reads item 0. A value of 0 reads index -1 and
        // throws ArrayIndexOutOfBoundsException.
        long lPresentiveMP3Addr01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                - 1].m_lPresentiveMP3StarAddr01;
        long lPresentiveMP3Size01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                - 1].m_lPresentiveMP3StartSize01;
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lPresentiveMP3Addr01, lPresentiveMP3Size01);
    }

    void PlayProcessSheetSound02() {
        long lPresentiveMP3Addr02 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                - 1].m_lPresentiveMP3StarAddr02;
        long lPresentiveMP3Size02 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                - 1].m_lPresentiveMP3StartSize02;
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lPresentiveMP3Addr02, lPresentiveMP3Size02);
    }

    void PlayProcessSheetSoundMoving() {
        // The moving track plays only when the item has at least one moving entry. Otherwise
        // nothing plays.
        if (((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nMovingCountNum
                > 0) {
            long lMovingMP3Addr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                    - 1].m_lMovingMP3StartAddr;
            long lMovingMP3Size = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                    - 1].m_lMovingMP3StartSize;
            ((MainActivity) mContext).ReadImageBufferAndMP3Play(lMovingMP3Addr, lMovingMP3Size);
        }
    }

    // Language 1 uses the first narration track, any other the second
    void PlayProcessSheetSound() {
        if (((MainActivity) mContext).mnLanguage == 1) {
            PlayProcessSheetSound01();
        } else {
            PlayProcessSheetSound02();
        }
    }

    void PlayProcessSheetSoundLeftInMemoryGame() {
        long lPresentiveMP3Addr;
        long lPresentiveMP3Size;
        // mnTempRandomValue01 is 1-based like mn_SelectNumInSheet. Language 1 reads the first
        // track and any other value reads the second.
        if (((MainActivity) mContext).mnLanguage == 1) {
            lPresentiveMP3Addr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01
                    - 1].m_lPresentiveMP3StarAddr01;
            lPresentiveMP3Size = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01
                    - 1].m_lPresentiveMP3StartSize01;
        } else {
            lPresentiveMP3Addr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01
                    - 1].m_lPresentiveMP3StarAddr02;
            lPresentiveMP3Size = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01
                    - 1].m_lPresentiveMP3StartSize02;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lPresentiveMP3Addr, lPresentiveMP3Size);
    }

    /**
     * Same as the left side but indexed by mnTempRandomValue02, also 1-based.
     */
    void PlayProcessSheetSoundRightInMemoryGame() {
        long lPresentiveMP3Addr;
        long lPresentiveMP3Size;
        if (((MainActivity) mContext).mnLanguage == 1) {
            lPresentiveMP3Addr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02
                    - 1].m_lPresentiveMP3StarAddr01;
            lPresentiveMP3Size = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02
                    - 1].m_lPresentiveMP3StartSize01;
        } else {
            lPresentiveMP3Addr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02
                    - 1].m_lPresentiveMP3StarAddr02;
            lPresentiveMP3Size = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02
                    - 1].m_lPresentiveMP3StartSize02;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lPresentiveMP3Addr, lPresentiveMP3Size);
    }

    void PlayProcessSheetSoundInTutoring() {
        long lPresentiveMP3Addr;
        long lPresentiveMP3Size;
        // mnTutoringAnswer is 1-based. Language 1 reads the first track and any other value reads
        // the second.
        if (((MainActivity) mContext).mnLanguage == 1) {
            lPresentiveMP3Addr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer
                    - 1].m_lPresentiveMP3StarAddr01;
            lPresentiveMP3Size = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer
                    - 1].m_lPresentiveMP3StartSize01;
        } else {
            lPresentiveMP3Addr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer
                    - 1].m_lPresentiveMP3StarAddr02;
            lPresentiveMP3Size = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer
                    - 1].m_lPresentiveMP3StartSize02;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lPresentiveMP3Addr, lPresentiveMP3Size);
    }

    // Plays the current tutoring question from the first or second item set
    void PlayProcessQuestionSoundInTutoring() {
        long lQuestionMP3Addr;
        long lQuestionMP3Size;
        // A count of 0 reads the first item set and any other value reads the second.
        // mnTutoringCount is 0-based, unlike the sheet indexes above. Lookups go through the
        // static MainActivity.mContext, while playback goes through this thread's mContext.
        if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
            lQuestionMP3Addr = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lQuestionMP3StarAddr;
            lQuestionMP3Size = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lQuestionMP3StartSize;
        } else {
            lQuestionMP3Addr = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lQuestionMP3StarAddr;
            lQuestionMP3Size = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lQuestionMP3StartSize;
        }
        Log.d("testimage11",
                "m_nTotovilButtonCount" + ((MainActivity) MainActivity.mContext).m_nTotovilButtonCount
                + "lAddressTempThisOnly01" + lQuestionMP3Addr + "lSizeTempThisOnly01" + lQuestionMP3Size
                + "mnTutoringCount" + mnTutoringCount);
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lQuestionMP3Addr, lQuestionMP3Size);
        // Set only after playback has been started. If any lookup above throws, the flag is left
        // unchanged.
        m_bTutoringQuestion = true;
    }

    // Loads the tutoring guide image scaled to the screen size
    void LoadProcessGuideImageInTutoring() {
        long lGuideImageAddr;
        long lGuideImageSize;
        // Uses the same set choice and mnTutoringCount as the question sound, so image and
        // question come from the same item.
        if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
            lGuideImageAddr = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lGuideImageStarAddr;
            lGuideImageSize = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lGuideImageStartSize;
        } else {
            lGuideImageAddr = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lGuideImageStarAddr;
            lGuideImageSize = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lGuideImageStartSize;
        }
        ((MainActivity) mContext).ReadImageBuffer(lGuideImageAddr, lGuideImageSize);
        // ReadImageBuffer must run first because the decode reads m_byImageBuffer as a whole. If
        // the bytes cannot be decoded, decodeByteArray returns null and the scaling call throws.
        // width and height must be positive or createScaledBitmap throws IllegalArgumentException.
        // Scaling is done without filtering.
        mBitmapThemeTitle = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer,
                0, ((MainActivity) mContext).m_byImageBuffer.length), width, height, false);
    }

    void PlayProcessGuideSoundInQuizQuiz() {
        ((MainActivity) mContext).PlaySystemImageMP3Change(7);
    }

    // 튜터링 안내 MP3 연주 루틴 (토토빌 버튼 개수에 따라 항목 목록을 고른다)
    void PlayProcessGuideSoundInTutoring() {
        MainActivity mainActivity = (MainActivity) MainActivity.mContext;
        long lGuideMP3Addr;
        long lGuideMP3Size;
        // A button count of 0 selects the Item01 list, and any other count selects Item02.
        // mnTutoringCount indexes that list, and m_nCurrentSheetNo is used as a 0-based array
        // index, unlike the +1 sheet numbers in the game table.
        if (mainActivity.m_nTotovilButtonCount == 0) {
            lGuideMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lGuideMP3StarAddr;
            lGuideMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lGuideMP3StartSize;
        } else {
            lGuideMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lGuideMP3StarAddr;
            lGuideMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lGuideMP3StartSize;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lGuideMP3Addr, lGuideMP3Size);
    }

    // 튜터링 정답 MP3 연주 루틴
    void PlayProcessCorrectAnswerSoundInTutoring() {
        MainActivity mainActivity = (MainActivity) MainActivity.mContext;
        long lCorrectAnswerMP3Addr;
        long lCorrectAnswerMP3Size;
        if (mainActivity.m_nTotovilButtonCount == 0) {
            lCorrectAnswerMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lCorrectAnswerMP3StarAddr;
            lCorrectAnswerMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lCorrectAnswerMP3StartSize;
        } else {
            lCorrectAnswerMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lCorrectAnswerMP3StarAddr;
            lCorrectAnswerMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lCorrectAnswerMP3StartSize;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3Addr, lCorrectAnswerMP3Size);
    }

    // 튜터링 오답 MP3 연주 루틴
    void PlayProcessInCorrectAnswerSoundInTutoring() {
        MainActivity mainActivity = (MainActivity) MainActivity.mContext;
        long lInCorrectAnswerMP3Addr;
        long lInCorrectAnswerMP3Size;
        if (mainActivity.m_nTotovilButtonCount == 0) {
            lInCorrectAnswerMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lInCorrectAnswerMP3StarAddr;
            lInCorrectAnswerMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lInCorrectAnswerMP3StartSize;
        } else {
            lInCorrectAnswerMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lInCorrectAnswerMP3StarAddr;
            lInCorrectAnswerMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lInCorrectAnswerMP3StartSize;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3Addr, lInCorrectAnswerMP3Size);
    }

    // 현재 진행 중인 게임 항목에 해당하는 정답 MP3를 연주하는 루틴
    boolean PlayCorrectAnswerMP3InTotovilGame_01() {
        // With no current item (-1), canRun2 is not touched and the method returns false.
        if (m_nCurrentGamePos > -1) {
            canRun2 = false;
            try {
                // sleep pauses the calling thread. An interrupt is only printed, and playback
                // still follows.
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            long lCorrectAnswerMP3ImageAddr01 = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr01;
            long lCorrectAnswerMP3ImageSize01 = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize01;

            ((MainActivity) mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3ImageAddr01, lCorrectAnswerMP3ImageSize01);
            canRun2 =  true;

            return true;
        }
        return false;
    }

    // 주어진 동화와 버튼번호에 해당하는 게임항목을 찾아주는 루틴
    boolean FindGamePosInTotovilGame(int nSheet, int nButtonNo) {
        // Table sheet numbers are 1-based, so the caller's 0-based sheet is shifted by one. The
        // first match in table order wins.
        int nSheetNo = nSheet + 1;
        int nImsiSheetNo;

        int nImsiButtonNo;
        for (int i = 0; i < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo; i++) {
            nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSheetNum;

            nImsiButtonNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nButtonNum;

            Log.d("testimage06", " nImsiSheetNo :" + nImsiSheetNo +
                    " nImsiSheetNo :" + nImsiButtonNo + " nSheetNo :" + nSheetNo +
                    " nButtonNo :" + nButtonNo);
            if (nSheetNo == nImsiSheetNo &&
                    nButtonNo == nImsiButtonNo) {
                Log.d("testGameValuse", "test01:" + i);
                m_nCurrentGamePos = i;
                return true;
            }
        }

        return false;
    }

    // 주어진 동화와 종류에서 무작위로 고른 세트의 첫번째 항목을 찾아주는 루틴
    boolean FindGamePosInTotovilGameByType(int nSheet, int nType) {
        // Table sheet numbers are 1-based and the caller passes a 0-based sheet, so nSheet 0
        // matches entries whose m_nSheetNum is 1.
        int nSheetNo = nSheet + 1;
        int nImsiSheetNo;
        int nImsiType;
        int nImsiSetNo;

        // If no entry matches the sheet and type, nMaxSetNo stays -1, the method returns false and
        // m_nCurrentGamePos is left unchanged.
        int nMaxSetNo = -1;
        // 가장 큰 세트번호를 찾는다
        for (int i = 0; i < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo; i++) {
            nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSheetNum;
            nImsiType = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nType;
            nImsiSetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSetNum;

            if (nSheetNo == nImsiSheetNo && nType == nImsiType) {
                if (nMaxSetNo < nImsiSetNo)
                    nMaxSetNo = nImsiSetNo;
            }
        }

        if (nMaxSetNo > -1) {
            int nRandomItemNum = -1;
            // Type 3 draws from m_RandomProcessClass02 and stores the set in mnSheetSetNo; every
            // other type uses m_RandomProcessClass02_01 and mnSheetSetNo_01.
            // FindNextGamePosInTotovilGameByType reads the same field back, so the two must stay
            // paired.
            if (nType == 3) {
                ((MainActivity) MainActivity.mContext).m_RandomProcessClass02.m_nActiveItemNum = nMaxSetNo;
                mnSheetSetNo = ((MainActivity) MainActivity.mContext).m_RandomProcessClass02.GetRandomValue01();
                nRandomItemNum = mnSheetSetNo;
            } else {
                ((MainActivity) MainActivity.mContext).m_RandomProcessClass02_01.m_nActiveItemNum = nMaxSetNo;
                mnSheetSetNo_01 = ((MainActivity) MainActivity.mContext).m_RandomProcessClass02_01.GetRandomValue01();
                nRandomItemNum = mnSheetSetNo_01;
            }

            for (int i = 0; i < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo; i++) {
                nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSheetNum;
                nImsiType = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nType;
                nImsiSetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSetNum;

                // The first table entry of the drawn set becomes the current item. If the drawn
                // number is not a set number in the table, the method returns false.
                if (nSheetNo == nImsiSheetNo && nType == nImsiType && nRandomItemNum == nImsiSetNo) {
                    Log.d("testGameValuse", "test01:" + i);
                    m_nCurrentGamePos = i;
                    return true;
                }
            }
        }
        return false;
    }

    // 현재 진행 중인 게임 항목의 게임 종류를 돌려주는 루틴
    int GetGameTypeInTotovilGame() {
        if (m_nCurrentGamePos > -1) {
            return ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_nType;
        }

        return -1;
    }

    // 게임의 대기 시간을 돌려주는 루틴
    int GetGameWaitingTimeInTotovilGame() {
        if (m_nCurrentGamePos > -1) {
            // -1 means there is no current item, not a waiting time.
            return ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_nWaitingTime;
        }

        return -1;
    }

    // 주어진 동화와 종류에 해당하는 이다음 게임 항목을 찾아주는 루틴
    boolean FindNextGamePosInTotovilGameByType(int nSheet, int nType) {
        int nSheetNo = nSheet + 1;
        int nImsiSheetNo;
        int nImsiType;

        if (m_nCurrentGamePos > -1) {
            int nRandomItemNum = -1;

            if (nType == 3)
                nRandomItemNum = mnSheetSetNo;
            else
                nRandomItemNum = mnSheetSetNo_01;

            // Only the entry right after the current one is checked. The items of a set must
            // therefore sit next to each other in the table, and the first entry that does not
            // match ends the set.
            int nNextGamePos = m_nCurrentGamePos + 1;
            if (nNextGamePos < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo) {
                nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nSheetNum;
                nImsiType = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nType;
                int nImsiSetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nSetNum;
                if (nSheetNo == nImsiSheetNo &&
                        nType == nImsiType &&
                        nRandomItemNum == nImsiSetNo) {
                    m_nCurrentGamePos = nNextGamePos;
                    return true;
                }
            }
        }

        return false;
    }

    // Game 관련 변수들을 초기화 시켜주는 루틴
    void InitGameInTotovilGame() {
        m_nGameStartOrNot = 0;
        // -1 means no current item. The getters then return -1 or false instead of indexing the
        // table.
        m_nCurrentGamePos = -1;
        m_bGameCorrectAnswer = false;
        m_nGameCurrentCountInTotovilGame = 0;
        m_nTimeCurrentCountInTotovilGame = 0;
        m_nMP3PlayStateInTotovil = 0;
        TimerCancelTotovil();
    }

    // Game의 시작 즉 여러 변수들 초기화
    void StartGameInTotovilGame(int nType) {
        Log.d("testGameValuse", "test:" + nType);
        // m_nCurrentGamePos is not reset here, so an item found before the start is kept. nType 0
        // leaves the game in the not-started state.
        m_nGameStartOrNot = nType;
        m_bGameCorrectAnswer = false;
        m_nGameCurrentCountInTotovilGame = 0;
        m_nTimeCurrentCountInTotovilGame = 0;
        m_nMP3PlayStateInTotovil = 0;
        TimerCancelTotovil();
    }

    // Game을 종료시켜주는 루틴
    void EndGameInQuizMemoryGame() {
        // canRun2 stays false for the pause and the reset and is set to true only at the end.
        canRun2 = false;
        // sleep is the static Thread.sleep, so it pauses the calling thread, which need not be
        // this GameThread. An interrupt is only printed, and the reset below still runs.
        try {
            sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mnFingerStartType = 0;
        ((MainActivity) MainActivity.mContext).StopMP3ProcessBackground();
        InitGameInTotovilGame();
        mnSelectionNum = 0;
        canRun2 = true;
    }

    void EndGameInQuizMemoryGameAll() {
        canRun2 = false;
        try {
            sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mnFingerStartType = 1;
        mnMoveDrawStart = -3;
        ((MainActivity) MainActivity.mContext).PlaySystemImageMP3Change(34);
        InitGameInTotovilGame(); // Game에 해당한 변수들 초기화

        mnSelectionNum = 0;
        canRun2 = true;
    }

    // Game을 종료시켜주는 루틴
    void EndGameInTotovilGame() {
        canRun2 = false;
        try {
            sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mnFingerStartType = 0;
        mnMoveDrawStart = -2;
        Message message = Message.obtain();
        message.what = 5113;
        message.arg1 = 3;
        // The handler handles the message later on its own thread, so InitGameInTotovilGame below
        // has already run by then.
        handler.sendMessage(message);
        InitGameInTotovilGame(); // Game에 해당한 변수들 초기화

        mnSelectionNum = 0;
        canRun2 = true;
    }

    // 시간 초과시 나는 MP3연주 루틴
    void TimeOverMP3PlayInTotovilGame() {
        if (mnFunction == 0)
            ((MainActivity) mContext).PlayOnlySystemMP3ThirdMP3(67);
        else
            ((MainActivity) mContext).PlaySystemImageMP3Change(67);
    }

    // 오답 눌렀을때 나는 MP3 연주 루틴
    void WrongButtonMP3PlayInTotovilGame() {
        ((MainActivity) mContext).PlaySystemImageMP3Change(4);
    }

    // 게임 종료시 나는 MP3연주 루틴
    void GameEndMP3PlayInTotovilGame() {
        ((MainActivity) mContext).PlaySystemImageMP3Change(10);
    }

    // 현재오답 카운트가 총 허용오답 카운트 초과 판단 루틴
    boolean GetInCorrectCountStateInTotovilGame() {
        // Returns true while fewer than 2 wrong answers have been counted, meaning the allowance
        // is not yet used up.
        if (m_nGameCurrentCountInTotovilGame < 2)
            return true;
        else
            return false;
    }

    // 시간초과 판단하는 루틴
    boolean GetTimeOverStateInTotovilGame() {
        // Returns true only while no time-over has been counted.
        if (m_nTimeCurrentCountInTotovilGame < 1)
            return true;
        else
            return false;
    }

    // 시간초과 카운트 증가시켜주는 루틴
    boolean TimeOverCountIncreaseAndResultInTotovilGame() {
        // Starting from 0, the first call raises the count to 1 and then to 2. It sends 5113/1 and
        // returns false, and from then on GetTimeOverStateInTotovilGame reports false. Later calls
        // find the count above 1 and return false without sending.
        m_nTimeCurrentCountInTotovilGame++;

        if (m_nTimeCurrentCountInTotovilGame == 1) {
            m_nTimeCurrentCountInTotovilGame++;
            Message message = Message.obtain();
            message.what = 5113;
            message.arg1 = 1;
            handler.sendMessage(message);
            return false;
        } else {
            if (m_nTimeCurrentCountInTotovilGame > 1)
                return false;

            Message message = Message.obtain();
            message.what = 5113;
            message.arg1 = 1;
            handler.sendMessage(message);
            return true;
        }
    }

    boolean TimeOverCountIncreaseAndResultInTotovilGame02() {
        Message message = Message.obtain();
        message.what = 5113;
        message.arg1 = 1;
        handler.sendMessage(message);
        return true;
    }

    // 현재오답 카운트 증가시켜주고 오답 허용횟수 초과 판단하는 루틴
    boolean InCorrectCountIncreaseAndResultInTotovilGame() {
        // First wrong answer (count 1): sends 5112/2 and returns true, so play goes on. Second
        // (count 2): locks keys, bumps the time-over count, sends the same message and returns
        // false. Any later one plays sound 184 and returns false.
        m_nGameCurrentCountInTotovilGame++;

        if (m_nGameCurrentCountInTotovilGame == 2) {
            ((MainActivity) mContext).m_boolKeyLock = 1;
            // The wrong-answer limit also raises the time-over count, so
            // GetTimeOverStateInTotovilGame reports false after it.
            m_nTimeCurrentCountInTotovilGame++;
            Message message = Message.obtain();
            message.what = 5112;
            message.arg1 = 2;
            handler.sendMessage(message);
            return false;
        } else {
            if (m_nGameCurrentCountInTotovilGame > 2) {
                ((MainActivity) mContext).PlaySystemImageMP3Change(184);
                return false;
            }

            Message message = Message.obtain();
            message.what = 5112;
            message.arg1 = 2;
            handler.sendMessage(message);
            return true;
        }
    }

    // 그림 맞추기에서 현재오답 카운트가 허용오답 카운트 미만인지 판단하는 루틴
    boolean GetInCorrectCountStateInCorrectPicture() {
        if (m_nGameCurrentCountInTotovilGame < 2)
            return true;
        else
            return false;
    }

    // 그림 맞추기에서 현재오답 카운트 증가시켜주고 오답 허용횟수 초과 판단하는 루틴
    boolean InCorrectCountIncreaseAndResultInCorrectPicture() {
        // Same steps as the Totovil version, except that the second wrong answer calls
        // TimerCancel2 before the keys are locked. A third or later one sends 5112/16 instead of
        // playing a sound.
        m_nGameCurrentCountInTotovilGame++;

        if (m_nGameCurrentCountInTotovilGame == 2) {
            TimerCancel2();
            ((MainActivity) mContext).m_boolKeyLock = 1;
            m_nTimeCurrentCountInTotovilGame++;
            SystemGameInCorrectAnswerImageAndMP3();
            return false;
        } else {
            if (m_nGameCurrentCountInTotovilGame > 2) {
                Message message = Message.obtain();
                message.what = 5112;
                message.arg1 = 16;
                handler.sendMessage(message);
                return false;
            }

            SystemGameInCorrectAnswerImageAndMP3();
            return true;
        }
    }

    // 현재 게임 항목의 정답번호와 주어진 번호가 같은지 판단하는 루틴
    boolean DecideCorrectAnswerInTotovilGame(int nAnswerCode) {
        // With no current item, the answer counts as wrong.
        if (m_nCurrentGamePos > -1) {
            if (((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_nCorrectAnswerCode == nAnswerCode)
                return true;
            else
                return false;
        }

        return false;
    }

    // 주어진 동화와 버튼번호에 해당하는 바로 다음 게임항목을 찾아주는 루틴
    boolean FindNextGamePosInTotovilGame(int nSheet, int nButtonNo) {
        int nSheetNo = nSheet + 1;
        int nImsiSheetNo;
        int nImsiButtonNo;

        // Only the next table entry can match, so the items for one button must be consecutive.
        // Otherwise the method returns false and the position stays the same.
        if (m_nCurrentGamePos > -1) {
            int nNextGamePos = m_nCurrentGamePos + 1;
            if (nNextGamePos < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo) {
                nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nSheetNum;
                nImsiButtonNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nButtonNum;
                if (nSheetNo == nImsiSheetNo &&
                        nButtonNo == nImsiButtonNo) {
                    m_nCurrentGamePos = nNextGamePos;
                    return true;
                }
            }
        }

        return false;
    }

	//정답
	boolean ImageAndPlayCorrectAnswerInTotovilGame_01()
	{
		// A negative position means no game item is selected, so nothing is touched and canRun2
		// keeps its value. Only the lower bound is checked, so the position must also be a valid
		// index into m_aDataStorageGameSettingItem.
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				// The pause runs after canRun2 is cleared and before any field changes.
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lCorrectAnswerImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageAddr01;
			long lCorrectAnswerImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageSize01;
			
			long lCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr01;
			long lCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize01;
			
			// A zero address means no asset is stored. Both the image and its MP3 must exist, even
			// though this method only shows the image. Otherwise it returns false with no bitmap
			// field changed.
			if( 0 != lCorrectAnswerImageAddr01 && 0 != lCorrectAnswerMP3ImageAddr01 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lCorrectAnswerImageAddr01, lCorrectAnswerImageSize01 );
				// This decodes the bytes that ReadImageBuffer has just placed in m_byImageBuffer,
				// so the read must come first.
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	// Integer halving truncates, so an odd width such as 801 centres on 400. A bitmap
	        	// wider than the area gives a negative X.
	        	m_nTotovilCenterPosX = (width/2) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = (height/2) - (m_nTotovilHeight/2); 
	        	// Filtering is off, so scaling is nearest-neighbour.
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);        	
				
				canRun2 = true;
				
				return true;
			}
			
			canRun2 = true;
			return false;
							
		}
		
		return false;
	}
	
	/**
	 * This does the same as ImageAndPlayCorrectAnswerInTotovilGame_01, then plays the MP3 once the
	 * new bitmap and its layout are in place.
	 */
	boolean ImageAndPlayCorrectAnswerMP3InTotovilGame_01()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lCorrectAnswerImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageAddr01;
			long lCorrectAnswerImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageSize01;
			
			long lCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr01;
			long lCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize01;
			
			if( 0 != lCorrectAnswerImageAddr01 && 0 != lCorrectAnswerMP3ImageAddr01 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lCorrectAnswerImageAddr01, lCorrectAnswerImageSize01 );
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	m_nTotovilCenterPosX = (width/2) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = (height/2) - (m_nTotovilHeight/2); 
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
				
	        	
	        	((MainActivity)mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3ImageAddr01, lCorrectAnswerMP3ImageSize01 );
	        	
				canRun2 = true;
				
				return true;
			}
			
			canRun2 = true;
			return false;
							
		}
		
		return false;	
	}

	/**
	 * This plays the incorrect-answer MP3 with no address check, so a zero address is passed on to
	 * ReadImageBufferAndMP3Play unchanged.
	 */
	boolean PlayInCorrectAnswerMP3InTotovilGame_01()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lInCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr01;
			long lInCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize01;
			 	
			((MainActivity)mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3ImageAddr01, lInCorrectAnswerMP3ImageSize01 );
			
			canRun2 = true;				
			return true;
							
		}
		
		return false;		
	}
	
	/**
	 * This picks one of two system images and, independently, one of two system MP3s. The image is
	 * loaded before the sound starts.
	 */
	void SystemGameCorrectAnswerImageAndMP3()
	{
		// Math.random is in [0, 1), so this gives 0 or 1 with even odds. The else branches below
		// cover the value 1.
		int nImageRandomID = (int) (Math.random() * 2.0);
		int nMP3RandomID = (int) (Math.random() * 2.0);
		
		int nImageResID = 0;
		int nMP3ResID = 0;
		
		// system image / MP3 ids
		if( 0 == nImageRandomID ) {
			nImageResID = 247;
		}
		else { // nImageRandomID == 1 
			nImageResID = 248;
		}
		
		if( 0 == nMP3RandomID ) {			
			nMP3ResID = 243;
		}
		else { // nMP3RandomID == 1 			
			nMP3ResID = 244;
		}	
		
		SystemGameCorrectInCorrectImage( nImageResID );
		
		((MainActivity)mContext).PlaySystemImageMP3Change( nMP3ResID );	
	}

	/**
	 * This works the same way for the incorrect answer, with its own pair of image and MP3 ids.
	 */
	void SystemGameInCorrectAnswerImageAndMP3()
	{
		int nImageRandomID = (int) (Math.random() * 2.0);
		int nMP3RandomID = (int) (Math.random() * 2.0);
		
		int nImageResID = 0;
		int nMP3ResID = 0;
		
		// system image / MP3 ids
		if( 0 == nImageRandomID ) {
			nImageResID = 249;
		}
		else { // nImageRandomID == 1 
			nImageResID = 250;
		}
		
		if( 0 == nMP3RandomID ) {			
			nMP3ResID = 245;
		}
		else { // nMP3RandomID == 1 			
			nMP3ResID = 246;
		}
		
		// 이미지와 mp3가 별도의 썰드에서 처리되야 할 듯
		// 아니면 하나의 쓰레드에서 같이 재생되거나
		
		SystemGameCorrectInCorrectImage( nImageResID );
		
		((MainActivity)mContext).PlaySystemImageMP3Change( nMP3ResID );	
	}
	
	/**
	 * The image is decoded and scaled before the MP3 call, so the picture is ready when the sound
	 * starts.
	 */
	void SystemImageMp3SameTimePlay( int nImageResID, int nMP3ResID )
	{
		SystemGameCorrectInCorrectImage( nImageResID );		
		((MainActivity)mContext).PlaySystemImageMP3Change( nMP3ResID );		
	}

	/**
	 * This loads a system image by id into m_TotovilBitmap. There is no position check, so it runs
	 * even when m_nCurrentGamePos is -1.
	 */
	void SystemGameCorrectInCorrectImage( int nImageResID )
	{
		canRun2 = false;
		
		try {
    		Thread.sleep(20);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo( nImageResID );
		
		// ! 함수로 뺄 것. TODO 이미지 관련		
		Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
		
		m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
		m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
    	m_nTotovilCenterPosX = (width/2) - (m_nTotovilWidth/2);
    	m_nTotovilCenterPosY = (height/2) - (m_nTotovilHeight/2); 
    	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
    	
    	canRun2 = true;
	}

	
	/**
	 * This matches SystemGameCorrectInCorrectImage but writes the "2" fields, leaving
	 * m_TotovilBitmap and its layout untouched.
	 */
	void SystemGameCorrectInCorrectImage2( int nImageResID )
	{
		canRun2 = false;
		
		try {
    		Thread.sleep(20);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo( nImageResID );
		
		// ! 함수로 뺄 것. TODO 이미지 관련		
		Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
		
		m_nTotovilWidth2 = (int)(b.getWidth() * mfTotRatioWidth);
		m_nTotovilHeight2 = (int)(b.getHeight() * mfTotRatioHeight);        
    	m_nTotovilCenterPosX2 = (width/2) - (m_nTotovilWidth2/2);
    	m_nTotovilCenterPosY2 = (height/2) - (m_nTotovilHeight2/2); 
    	m_TotovilBitmap2 = Bitmap.createScaledBitmap(b, m_nTotovilWidth2, m_nTotovilHeight2, false);
    	
    	canRun2 = true;
	}
	
	
	//오답
	boolean ImageAndPlayInCorrectAnswerInTotovilGame_01()
	{
		// This is the incorrect-answer version of ImageAndPlayCorrectAnswerInTotovilGame_01, with
		// a 20 ms pause instead of 100 ms.
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lInCorrectAnswerImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerImageAddr01;
			long lInCorrectAnswerImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerImageSize01;
			
			long lInCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr01;
			long lInCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize01;
			
			if( 0 != lInCorrectAnswerImageAddr01 && 0 != lInCorrectAnswerMP3ImageAddr01 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lInCorrectAnswerImageAddr01, lInCorrectAnswerImageSize01 );
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	m_nTotovilCenterPosX = (width/2) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = (height/2) - (m_nTotovilHeight/2); 
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
			
				canRun2 = true;
				
				return true;
			}		
			
			canRun2 = true;
			return false;
							
		}
		
		return false;
	}
	
	/**
	 * This loads the incorrect-answer image, then plays its MP3. Both addresses must be nonzero.
	 */
	boolean ImageAndPlayInCorrectAnswerMP3InTotovilGame_01()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lInCorrectAnswerImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerImageAddr01;
			long lInCorrectAnswerImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerImageSize01;
			
			long lInCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr01;
			long lInCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize01;
			
			if( 0 != lInCorrectAnswerImageAddr01 && 0 != lInCorrectAnswerMP3ImageAddr01 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lInCorrectAnswerImageAddr01, lInCorrectAnswerImageSize01 );
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	m_nTotovilCenterPosX = (width/2) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = (height/2) - (m_nTotovilHeight/2); 
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
				
				((MainActivity)mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3ImageAddr01, lInCorrectAnswerMP3ImageSize01 );
			
				canRun2 = true;
				
				return true;
			}		
			
			canRun2 = true;
			return false;
							
		}
		
		return false;
	}
	

	/**
	 * This plays sound only and never clears canRun2, since no bitmap field changes.
	 */
	boolean PlayCorrectAnswerMP3InTotovilGame_02()		
	{
		if( -1 < m_nCurrentGamePos ) {
            			
						
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lCorrectAnswerMP3ImageAddr02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr02;
			long lCorrectAnswerMP3ImageSize02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize02;
						
			((MainActivity)mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3ImageAddr02, lCorrectAnswerMP3ImageSize02 );
						
			return true;
							
		}
		
		return false;		
	}
	
	/**
	 * This uses the item's _02 image and MP3 slots. Both addresses must be nonzero, and the sound
	 * starts after the bitmap is replaced.
	 */
	boolean ImageAndPlayCorrectAnswerMP3InTotovilGame_02()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			
			long lCorrectAnswerImageAddr02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageAddr02;
			long lCorrectAnswerImageSize02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageSize02;
			
			long lCorrectAnswerMP3ImageAddr02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr02;
			long lCorrectAnswerMP3ImageSize02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize02;
			
			if( 0 != lCorrectAnswerImageAddr02 && 0 != lCorrectAnswerMP3ImageAddr02 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lCorrectAnswerImageAddr02, lCorrectAnswerImageSize02 );
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	m_nTotovilCenterPosX = (width/2) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = (height/2) - (m_nTotovilHeight/2); 
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
								
				((MainActivity)mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3ImageAddr02, lCorrectAnswerMP3ImageSize02 );
			
				canRun2 = true;
				
				return true;
			}
			
			canRun2 = true;
			return false;
										
		}
		
		return false;
	}
	

	
	/**
	 * This plays the second incorrect-answer MP3 with no address check.
	 */
	boolean PlayInCorrectAnswerMP3InTotovilGame_02()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
						
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lInCorrectAnswerMP3ImageAddr02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr02;
			long lInCorrectAnswerMP3ImageSize02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize02;
			 	
			((MainActivity)mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3ImageAddr02, lInCorrectAnswerMP3ImageSize02 );
						
			canRun2 = true;
			
			return true;
							
		}
		
		return false;		
	}

	/**
	 * Shows the second wrong-answer image centred on screen and plays its sound. Returns false if
	 * there is no position or either asset is missing.
	 */
	boolean	ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()
	{
		if(m_nCurrentGamePos <= -1) return false ;
		// canRun2 stays false from here until every later return sets it back to true, so any new
		// exit path must also set it to true. The early return above leaves it unchanged.
		canRun2 = false ;

		// An interrupt is only logged. The method then carries on with a shorter pause.
		try { Thread.sleep(20); } catch (InterruptedException e) {e.printStackTrace();}

		long  lInCorrectAnswerImageAddr02		  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lInCorrectAnswerImageAddr02 ;
		long  lInCorrectAnswerImageSize02		  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lInCorrectAnswerImageSize02 ;


		long  lInCorrectAnswerMP3ImageAddr02		  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr02 ;
		long  lInCorrectAnswerMP3ImageSize02		  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize02 ;






		// An address of 0 means no asset. Both the image and the sound must exist, otherwise
		// nothing is loaded and m_TotovilBitmap keeps the previous picture.
		if(lInCorrectAnswerImageAddr02 != 0 && lInCorrectAnswerMP3ImageAddr02 != 0) {

			((MainActivity)mContext).ReadImageBuffer(lInCorrectAnswerImageAddr02 , lInCorrectAnswerImageSize02) ;

			Bitmap bitmap = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,
					((MainActivity)mContext).m_byImageBuffer.length);

			// PNG 파일에는 이미지 사이즈가 적혀있기 때문에 이것을 가져와서 이미지를 화면에 제대로 다 그리게 하는용

			m_nTotovilWidth = (int) (bitmap.getWidth() * mfTotRatioWidth);
			m_nTotovilHeight = (int) (bitmap.getHeight() * mfTotRatioHeight);

			// Centres the image with integer division, e.g. view width 1080 and image width 400
			// gives 540 - 200 = 340.
			m_nTotovilCenterPosX = width / 2 - m_nTotovilWidth / 2;
			m_nTotovilCenterPosY = height / 2 - m_nTotovilHeight / 2;

			m_TotovilBitmap = Bitmap.createScaledBitmap(bitmap, m_nTotovilWidth, m_nTotovilHeight, false);

			((MainActivity)mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3ImageAddr02 , lInCorrectAnswerMP3ImageSize02) ;


			canRun2 = true ;

		}
		else
		{
			canRun2 = true ;

			return false ;
		}
		return true ;
	}


	/**
	 * Loads only the question image, without sound.
	 */
	boolean	ImageOnlyQuestionImageInTotovilGame()
	{
		if(m_nCurrentGamePos <= -1) return false ;
		canRun2 = false ;

		try { Thread.sleep(20); } catch (InterruptedException e) {e.printStackTrace();}

		long  lAddressTempThisOnly01  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionImageAddr ;
		long  lSizeTempThisOnly01 		= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionImageSize ;

		Log.d("testimage07"," lAddressTempThisOnly01 :" + lAddressTempThisOnly01 + " lSizeTempThisOnly01 :" + lSizeTempThisOnly01
				+ " m_nCurrentGamePos :" + m_nCurrentGamePos) ;


		if(lAddressTempThisOnly01 == 0 ) {

			canRun2 = true ;

			return false ;
		}

		((MainActivity)mContext).ReadImageBuffer(lAddressTempThisOnly01 , lSizeTempThisOnly01) ;

		Bitmap bitmap = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,
				((MainActivity)mContext).m_byImageBuffer.length);

		// The question image is stretched to the full view size, ignoring its aspect ratio, unlike
		// the answer image, which keeps its own proportions.
		m_TotovilBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

		canRun2 = true ;

		return true ;
	}

	boolean	PlayQuestionMP3InTotovilGame()
	{
		if(m_nCurrentGamePos <= -1) return false ;
		canRun2 = false ;

		try { Thread.sleep(80); } catch (InterruptedException e) {e.printStackTrace();}


		long  lAddressTempThisOnly02  	= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionMP3ImageAddr ;
		long  lSizeTempThisOnly02 	 	= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionMP3ImageSize ;

		if(lAddressTempThisOnly02 == 0 ) {

			canRun2 = true ;

			return false ;
		}


		((MainActivity)mContext).ReadImageBufferAndMP3Play(lAddressTempThisOnly02 , lSizeTempThisOnly02) ;

		canRun2 = true ;

		return true ;
	}




	/**
	 * Loads the full-screen question image, then plays its sound. Both assets must exist.
	 */
	boolean	ImageAndPlayQuestionMP3InTotovilGame()
	{
		if(m_nCurrentGamePos <= -1) return false ;
		canRun2 = false ;

		try { Thread.sleep(80); } catch (InterruptedException e) {e.printStackTrace();}

		long  lAddressTempThisOnly01  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionImageAddr ;
		long  lSizeTempThisOnly01 		= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionImageSize ;

		long  lAddressTempThisOnly02  	= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionMP3ImageAddr ;
		long  lSizeTempThisOnly02 	 	= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionMP3ImageSize ;


		Log.d("testimage128"," lAddressTempThisOnly01 :" + lAddressTempThisOnly01 + " lSizeTempThisOnly01 :" + lSizeTempThisOnly01
				+ " lAddressTempThisOnly02 :" + lAddressTempThisOnly02
				+ " m_nCurrentGamePos :" + m_nCurrentGamePos) ;



		if(lAddressTempThisOnly01 != 0 && lAddressTempThisOnly02 != 0) {

			((MainActivity)mContext).ReadImageBuffer(lAddressTempThisOnly01 , lSizeTempThisOnly01) ;

			Bitmap bitmap = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,
					((MainActivity)mContext).m_byImageBuffer.length);

			m_TotovilBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);


			((MainActivity)mContext).ReadImageBufferAndMP3Play(lAddressTempThisOnly02 , lSizeTempThisOnly02) ;


			canRun2 = true ;

		}
		else
		{
			canRun2 = true ;

			return false ;
		}
		return true ;
	}


	public void EffectSoundHurryUp()
	{


	}


	boolean DecideCorrectButtonInTotovilGame(int nEnterenceCode)
	{
		return (true) ;

	}
}
