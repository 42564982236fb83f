package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import java.util.Timer;
import java.util.TimerTask;

/*
 * Timers that run the game countdowns and the per-state drawing routines that
 * paint the title, the word bag, the answer images and the character onto the canvas.
 */
class GameThread extends Thread {

    Context mContext;
    final Handler handler;

    int width;
    int height;

    Timer mtimer2;
    /**
     * 1 while the delayed task is scheduled or running, 0 otherwise. TimerStart2 does nothing
     * while it is 1, so at most one task is pending.
     */
    int mnPlayTimer2;
    private TimerTask cTimerTaskDoing2;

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
                        // clearing this flag is what ends the loop early, within about a second.
                        if (mnPlayTimer2 == 0) break;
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

                    // Clearing the flag lets a later TimerStart2 schedule a new task.
                    mnPlayTimer2 = 0;
                    TimerCancel2();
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

    private Timer mtimerTotovil;
    /**
     * Same role as mnPlayTimer2, for the compost balance game timer: 1 while scheduled or running.
     */
    public int mnPlayTimerTotovil;
    private TimerTask cTimerTaskDoingTotovil;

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
                        // Checked each second so TimerCancelTotovil stops the running loop, since
                        // Timer.cancel alone does not.
                        if (mnPlayTimerTotovil == 0) break;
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
                    mnPlayTimerTotovil = 0;
                    TimerCancelTotovil();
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

    int m_nMP3PlayStateInTotovil;

    public int mn_SelectNumInSheet;
    int mnLanuageTypeSetting; //오디오 설정값 0 = 한국어, 1 = 일본어

    public boolean mFollowSound;
    Bitmap mBitmapThemeTitle;

    Bitmap[] mbitmapGiyuk;
    int mnGiyukWidthCenterPosX;
    int mnGiyukWidthCenterPosY;

    Bitmap[] mbitmapAnswer;
    Bitmap[] mbitmapAnswerMoving; //정답이 이동하는것.
    int mnAnswerWidthCenterPosX;
    int mnAnswerWidthCenterPosY;
    int mnAnswerMovingWidthCenterPosX;
    int mnAnswerMovingWidthCenterPosY;
    int mnCharMovePosX;
    int mnCharMovePosY;
    int mnDrawCharCount;
    int mAniDrawImageCount;



    //종이봉투랑 이미지를 합쳐서 다 그린다.
    Bitmap bitmapWordBag;
    int mnWordBagCenterPosX;
    int mnWordBagCenterPosY;
    Bitmap bitmapWordBagImage;
    int mnWordBagImageCenterPosY;

    //종이봉투가 이미지와 분리되서 그려지는
    int mnBeweenWordBagAndImageCenterPoxX1;
    int mnBeweenWordBagAndImageCenterPoxX2;

    int mnAniSpeed;
    int mnMoveDrawStart;
    int mnMoveDrawStartModeState;
    int mnGameCorrectInCorrectAnswerEnd;

    //퇴비 발란스 게임용 변수
    Bitmap m_TotovilBitmap;//조작하는 통이미지
    int m_nTotovilCenterPosX;
    int m_nTotovilCenterPosY;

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
                if (mnLanuageTypeSetting == 0) sText = "\uADF8\uB9BC \uB9DE\uCD94\uAE30 \uAC8C\uC784";
                else sText = "\u7D75\u3092\u5408\u308F\u305B\u308B\u30B2\u30FC\u30E0";
            } else {
                if (((MainActivity) mContext).mnLanguage == 1) {
                    if (mnLanuageTypeSetting == 0) sText = "한글이 선택 되었습니다.";
                    else sText = "日本語が選択されました ";
                } else {
                    if (mnLanuageTypeSetting == 0) sText = "영어가 선택 되었습니다.";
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
                canvas.drawBitmap(bitmapWordBag, mnBeweenWordBagAndImageCenterPoxX1, mnWordBagCenterPosY, null);
                canvas.drawBitmap(bitmapWordBagImage, mnBeweenWordBagAndImageCenterPoxX2, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 8 ) {
                canvas.drawBitmap(bitmapWordBag, mnBeweenWordBagAndImageCenterPoxX1, mnWordBagCenterPosY, null);
                canvas.drawBitmap(bitmapWordBagImage, mnBeweenWordBagAndImageCenterPoxX2, mnWordBagImageCenterPosY, null);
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
                if (mnLanuageTypeSetting == 0) sText = "\uADF8\uB9BC \uCC3E\uAE30 \uAC8C\uC784";
                else sText = "\u7D75\u3092\u63A2\u3057\u306E\u30B2\u30FC\u30E0";
            } else {
                if (((MainActivity) mContext).mnLanguage == 1) {
                    if (mnLanuageTypeSetting == 0) sText = "한글이 선택 되었습니다.";
                    else sText = "日本語が選択されました ";
                } else {
                    if (mnLanuageTypeSetting == 0) sText = "영어가 선택 되었습니다.";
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
                canvas.drawBitmap(bitmapWordBag, mnBeweenWordBagAndImageCenterPoxX1, mnWordBagCenterPosY, null);
                canvas.drawBitmap(bitmapWordBagImage, mnBeweenWordBagAndImageCenterPoxX2, mnWordBagImageCenterPosY, null);
            }
            else if( mnMoveDrawStart == 8 ) {
                canvas.drawBitmap(bitmapWordBag, mnBeweenWordBagAndImageCenterPoxX1, mnWordBagCenterPosY, null);
                canvas.drawBitmap(bitmapWordBagImage, mnBeweenWordBagAndImageCenterPoxX2, mnWordBagImageCenterPosY, null);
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

}
