package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.SurfaceHolder;
import java.util.Queue;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the drawing, sound, timer and game state as fields of a Thread subclass. Every final field
 * below has no initializer, so each constructor must assign each of them exactly once, or the
 * class does not compile.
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

    private Timer mtimerTurtoring;
    private int mnPlayTimerTurtoring;

    Timer mtimer2;
    int mnPlayTimer2;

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
    private TimerTask cTimerTaskDoingTurtoring; // Timer Task.
    private TimerTask cTimerTaskDoingTotovil; // Timer Task.

    boolean canRun;
    public boolean canRun2, canRun3;

    public int mnFunction;

    public int mn_SelectNumInSheet;
    int mnMoveDrawStart;

    String mstrMusicTitle;

    public boolean mFollowSound;

    public boolean mbDecreaseVolStart;
    public int mnbDecreaseVolCount;
    int mnMaxDecreaseVol;

    Bitmap mbitmapRepresentive;
    int mnRepresentiveWidth, mnRepresentiveHeight;
    int mnRepresentiveWidthCenterPosX, mnRepresentiveWidthCenterPosY;

    Bitmap mbitmapGiyuk[];
    int mnGiyukWidth, mnGiyukHeight;
    int mnGiyukWidthCenterPosX, mnGiyukWidthCenterPosY;

    Bitmap mbitmapAnswer[];
    int mnAnswerWidth, mnAnswerHeight;
    int mnAnswerWidthCenterPosX, mnAnswerWidthCenterPosY;
    int mnAnswerValue;

    Bitmap mbitmapCardFront, mbitmapCardBack;

    Bitmap mbitmapAnswerMoving[];
    int mnAnswerMovingWidth, mnAnswerMovingHeight;
    int mnAnswerMovingWidthCenterPosX, mnAnswerMovingWidthCenterPosY;

    Bitmap mbitmapAniTheme02_01_01[];
    int mnAni02_01_01_Width, mnAni02_01_01_Height;
    int mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY,
            mnAni02_01_01_WidthCenterPosYMain;

    Bitmap mAniTitle02_01_01, mAniTitle02_01_01_00;
    int mnAni02_01_01_Width_00, mnAni02_01_01_Height_00;
    int mnAni02_01_01_WidthCenterPosX_00, mnAni02_01_01_WidthCenterPosY_00;

    Bitmap mAniTitle04_10_01;
    int mnAni04_10_01_Width, mnAni04_10_01_Height;
    int mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY;

    Bitmap mbitmapNieun[];
    int mnNieunWidth, mnNieunHeight;
    int mnNieunWidthCenterPosX, mnNieunWidthCenterPosY;

    Bitmap mbitmapDigeut[];
    int mnDigeutWidth, mnDigeutHeight;
    int mnDigeutWidthCenterPosX, mnDigeutWidthCenterPosY;

    float mfTotRatioWidth, mfTotRatioHeight;
    float mfTotRatioWidthSongList, mfTotRatioHeightSongList;
    float mfTotRatioWidth2, mfTotRatioHeight2;

    int mnCharMoveGap;
    int mnCharMovePosX;
    int mnCharMovePosY;

    int mnDrawCharCount;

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
    int mnBeweenWordBagAndImageCenterPoxX1;
    int mnBeweenWordBagAndImageCenterPoxY1;
    int mnBeweenWordBagAndImageCenterPoxX2;
    int mnBeweenWordBagAndImageCenterPoxY2;

    Bitmap bitmapWordBag, bitmapWordHiBag, bitmapWordBagImage;

    int mnWordNabiWidth;
    int mnWordNabiHeight;
    int mnWordHiNabiWidth;
    int mnWordHiNabiHeight;
    int mnWordNabiImageWidth;
    int mnWordNabiImageHeight;
    int mnWordNabiCenterPosX;
    int mnWordNabiCenterPosY;
    int mnWordHiNabiCenterPosX;
    int mnWordHiNabiCenterPosY;
    int mnWordNabiImageCenterPosX;
    int mnWordNabiImageCenterPosY;
    int mnBeweenWordNabiAndImageCenterPoxX1;
    int mnBeweenWordNabiAndImageCenterPoxY1;
    int mnBeweenWordNabiAndImageCenterPoxX2;
    int mnBeweenWordNabiAndImageCenterPoxY2;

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

    int mnWaterWidth;
    int mnWaterHeight;
    int mnWaterCenterPosX;
    int mnWaterCenterPosY;

    Bitmap bitmapWater;

    int mnPianoImageWidth;
    int mnPianoImageHeight;
    int mnPianoImageCenterPosX;
    int mnPianoImageCenterPosY;

    Bitmap bitmapPianoImage;

    int mnBigPianoImageWidth;
    int mnBigPianoImageHeight;
    int mnBigPianoImageCenterPosX;
    int mnBigPianoImageCenterPosY;

    Bitmap bitmapBigPianoImage;

    int mnTempoWidth;
    int mnTempoHeight;
    int mnTempoCenterPosX;
    int mnTempoCenterPosY;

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

    Bitmap mnPlayingTextBitmap;

    int mnRecordingText_Width, mnRecordingText_Height;
    int mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY;

    int mnMusicLoadCount;
    Bitmap mnRecordingTextBitmap;

    int mnRIDSound01_01;
    int mnRIDSound01_02;
    int mnRIDSound02_01;
    int mnRIDSound02_02;

    int mnPlayNumCount;

    int mnRegionX;
    int mnRegionY;
    int mnRegionEndX;
    int mnRegionEndY;

    int mnWordSelect;
    int mnWordWriteCount;

    int mnAniSpeed;
    int mnPressReamin;

    Bitmap[][] bitmapDuck;

    int mnDuckNum;

    int[][] mnDuckWidth;
    int[][] mnDuckHeight;
    int[][] mnDuckCenterPosX;
    int[][] mnDuckCenterPosY;

    Bitmap resultBitmap;
    Bitmap resultBitmap2;

    int mnRecordingPlayingMode;

    int mnTempRanDomSelect;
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

    Bitmap m_TotovilBitmap;
    int m_nTotovilWidth;
    int m_nTotovilHeight;
    int m_nTotovilCenterPosX;
    int m_nTotovilCenterPosY;

    Bitmap m_TotovilBitmap2;
    int m_nTotovilWidth2;
    int m_nTotovilHeight2;
    int m_nTotovilCenterPosX2;
    int m_nTotovilCenterPosY2;

    int mnSongListBackCenterPosX;
    int mnSongListBackCenterPosY;

    int mnSongListCenterPosX[], mnSongListCenterPosY[], mnSongListWidth[],
            mnSongListHeight[];

    Bitmap bitmapSongListBack;
    int mnSongLIstBackWidth;
    int mnSongListBackHeight;

    Bitmap[] bitmapSongList;

    int mnSongListHighWidth[];
    int mnSongListHighHeight[];
    int mnSongListHighCenterPosX[];
    int mnSongListHighCenterPosY[];

    Bitmap[] bitmapSongListHigh;

    boolean mbMusicPlay, mbMusicInstrument;

    String[] mStrImageTitle;
    String[] mStrImageTitleStateMode;

    Bitmap mBitmapThemeTitle;
    int mnThemeTitle_Width, mnThemeTitle_Height;
    int mnThemeTitle_WidthCenterPosX, mnThemeTitle_WidthCenterPosY;

    String[] mStrImageTitleEng;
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

    int mnMoveDrawStartModeState;

    boolean mbGameCorrect;
    int mnSheetSetNo, mnSheetSetNo_01;
    int mnGameCorrectInCorrectAnswerEnd;

    int m_nCurrentGamePos;
    int m_nGameStartOrNot;

    int m_nMP3PlayStateInTotovil;

    int mnTempo;

    int mnTempo2;

    /**
     * Being final, these limits are fixed per instance once set. Changing them means changing the
     * constructor or initializer that assigns them, not assigning them at run time.
     */
    final int f_tempo_min, f_tempo_max;

    int mnVolumeControl;
    final int f_vol_min, f_vol_max;

    int mnButtonPressed;

    Context mContext;

    int mnLylicsNum;

    int mnLanuageTypeSetting;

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

    final int fmnEumypoBackRectGap;

    final int mf_nStartGap;

    Paint paintMain;

    // Game Show Icon.
    // Monkey Image.
    Bitmap imgMonkey;

    final float m_finalfStartEumpyoYRatio;

    int nMonkeySizeWidth, nMonkeySizeHeight;
    int nMonkeyPosX, nMonkeyPosY, nMonkeyState;
    int nMonkeyGoodBadSelCount;

    // Airplane Image.
    Bitmap imgAirplane;
    int nAirplaneSizeWidth, nAirplaneSizeHeight;
    int nAirplanePosX, nAirplanePosY, nAirplaneState;

    // Fruit and Word Image.
    Bitmap imgFuitAndWord;
    final int nFuitAndWordSizeWidth;
    final int nFruitAndWordSizeHeight;
    int nFruitAndWordPosX, nFruitAndWordPosY, nFruitAndWordState;

    // Score Board Image.
    Bitmap imgScoreBoard, imgScoreBoardSuccess, imgScoreBoardFail;
    int nScoreBoardSizeWidth, nScoreBoardSizeHeight, nScoreBoardPosX,
            nScoreBoardPosY, nScoreBoardState;
    // Press Fruit Image.
    Bitmap[] imgFruits;
    int nPressFruitSizeWidth, nPressFruitSizeHeight, nPressFruitPosY, nResultGame;
    int[] nPressFruitArrayPosX;
    int[] nPressFruitArrayPosY;

    Bitmap[] imgBadSel;

    Bitmap imgScoreStr, imgScoreNum[];

    final int nNumberSizeWidth, nNumberSizeHeight;

    final int nBadSelImagMax;

    // Init First Position.
    int nHeightFromEarch;
    final int nMarginFormLeft, nMarginFromTop, nMarginFromTop2;
    // second
    int nMarginFormEarthForBoard, nMarginFromLeftForBoard, nSkipGapForBoard;
    // Third
    int nMarginFormEarthForPressFruit, nSkipGapForPressFruit;
    // Game Count
    final int nScoreBoardCount;
    final int nPressFruitCount;

    final int nGameMax;
    final int nOriginalWidth;
    final int nOriginalHeight;

    int nGameFinished;
    int nGameFinishedOnceDraw;

    int nGameCount;
    int[] nGameResultArray;

    int nFruitLaunchPosX, nFruitLaunchEnable;
    int nMarginFromRight;

    // One Time Launch Draw.
    int nSelectFruit;

    Random mRandom;
    String[] asFruitName;
    // Game Control Logic.

    boolean isWait;

    int nSountEnable;

    int nIsStartProcessing;

    int nTextSizeTemp;

    int mnTutoringCount;
    int mnTutoringAnswer;

    int mnTutoringType;

    int mnTutoringModeState;

    boolean m_bTutoringQuestion;

    final float m_ffRatioAdjust;

    int mnFingerStartType;

    int mnSongListSelectedNum;

    /**
     * Queue is the java.util interface. poll() and peek() return null when the queue is empty,
     * while remove() and element() throw NoSuchElementException. Callers should pick the form that
     * matches how they handle an empty queue.
     */
    Queue<GameEumpyoDataClass> mMainQueue;
    GameEumpyoDataClass[] mnGameEumpyoDataClass;

    final int nTotalImageMaxSize;

    // 피아노 버튼 터치 좌표값.
    int mnPianoWhiteStartPosY[];
    int mnPianoWhiteStartPosX[];
    int mnPianoWhiteEndPosX[];
    int mnPianoWhiteEndPosY[];

    int mnPianoBlackStartPosX[];
    int mnPianoBlackStartPosY[];
    int mnPianoBlackEndPosX[];
    int mnPianoBlackEndPosY[];

    int mnLoadingMusicNum;

    int mnImageButtonNum[];

    int mnSelectionNum;

    int mnCharImageNum;

    int mThemeCommandAniCount;

    String m_strTemp01;
    String m_strTemp02;
    String m_strFileName;

    int mThemeCommonMaxNum;

    int mThemeMode;

    int mTheme1MaxNum;
    int mTheme2MaxNum;
    int mTheme3MaxNum;
    int mTheme4MaxNum;

    int mTheme1AniCount;
    int mTheme2AniCount;
    int mTheme3AniCount;
    int mTheme4AniCount;

    final int m_finalfTimeWaringTime;
    final int m_finalnAnimationDelayTime;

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

    final int m_fnGameMaxCountInTotovilGame;
    final int m_fnTimeMaxCountInTotovilGame;
    boolean m_bGameCorrectAnswer;
    int m_nGameCurrentCountInTotovilGame;
    int m_nTimeCurrentCountInTotovilGame;

    int m_finalWidth;
    int m_nfinalHeight;

    int m_nCountValueTemp;
    int m_nCountValueTemp2;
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

    /**
     * A successful lockCanvas() on this holder must always be paired with unlockCanvasAndPost() on
     * the same canvas, even if drawing fails part way. lockCanvas() can return null while the
     * surface is not yet created or has been destroyed, so drawing must handle a null canvas.
     */
    SurfaceHolder mHolder;

    int width, height;
    float fWidthRatio, fHeightRatio;

    Bitmap imgBack;
    Bitmap imgBack2;
    Bitmap imageBackInstrument;
    Bitmap imageBackPlayMusic;
    Bitmap imageBackPlayList;

    final int fmnWhiteGunbanMax;
    final int fmnBlackGunbanMax;

    int mAniDrawImageCount;

    int m_nEffectSoundButtonNormal;
    int m_nEffectSelSection;

    /**
     * A Handler delivers posted work on the thread of the Looper it is bound to, not on this
     * GameThread. Code posted through it can therefore run at the same time as this thread's own
     * work. Being final, it must be assigned by every constructor.
     */
    final Handler handler;
}
