package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

//--------------------------------------------------------------------------------------------------
class GameThread extends Thread {
    /* 메시지 및 shared data */
    final Handler   handler;

    /* work data */
    Context         mContext;
    int             width;                  // 절대 너비 크기
    int             height;                 // 절대 높이 크기
    /**
     * This selects the branch in MoveDrawFunction_00_11_02 and MoveDrawFunction_00_10_02. -3 draws
     * the title image.
     */
    int             mnMoveDrawStart;        // 모드 변수
    /**
     * This selects the branch in MoveDrawFunction_00_10_01 and MoveDrawFunction_00_04_m_01, and
     * some branches of MoveDrawFunction_00_10_02.
     */
    int             mnMoveDrawStartModeState;
    /* 이미지 변수 */
    Bitmap          mBitmapThemeTitle;      // 기본 타이틀 이미지 resource by bitmap
    Bitmap          mbitmapCardBack;        // 카드 뒷면 이미지 resource by bitmap
    Bitmap[]        mbitmapGiyuk;           // 기역 카드 이미지
    Bitmap[]        mbitmapNieun;           // 니은 카드 이미지
    Bitmap[]        mbitmapAnswer;          // 정답 이미지
    Bitmap[]        mbitmapAnswerMoving;    // 정답 애니메이션 이미지
    /* 이미지 성질 변수 */
    int             mnCharImageNum;         // 출력할 마지막 글자 인덱스
    int             mnTutoringAnswer;
    /**
     * This is an index into mbitmapAnswerMoving and must stay below m_nMovingCountNum while a
     * moving frame is drawn.
     */
    int             mAniDrawImageCount;     // 애니메이션 draw 카운팅변수
    /* 이미지 draw 좌표 변수 */
    int             mnDrawCharCount;        // 애니메이션 프레임 지연 카운트
    /**
     * This is the number of 50 ms waits before the next animation frame. 0 advances a frame on
     * every call.
     */
    int             mnAniSpeed;             // 몇번viewUpdate에따라 다음 이미지를 보여줄것인가? 변수
    int             mnAnswerWidthCenterPosX;
    int             mnAnswerWidthCenterPosY;
    int             mnAnswerWidth;
    int             mnAnswerHeight;
    int             mnAnswerMovingWidthCenterPosX;
    int             mnAnswerMovingWidthCenterPosY;
    /**
     * This is the 20-call blink counter for image 27.
     */
    int             m_nCountValueTemp;
    /**
     * This is the 20-call blink counter for image 28 in mode 4.
     */
    int             m_nCountValueTemp2;
    /**
     * This is the 30-call image cycle counter in mode 5.
     */
    int             m_nCountValueTemp3;
    int             m_nTotovilCenterPosX;
    int             m_nTotovilCenterPosY;
    Bitmap          m_TotovilBitmap;        // 토토비일때 그림
    /**
     * This is 1-based; the sheet is read at mn_SelectNumInSheet - 1.
     */
    public int      mn_SelectNumInSheet;
    /**
     * The values 1 and 2 make the m_TotovilBitmap overlay draw.
     */
    int             mnGameCorrectInCorrectAnswerEnd;
    /**
     * The value 5 draws the overlay only when mnGameCorrectInCorrectAnswerEnd is not 1 or 2.
     */
    int             m_nMP3PlayStateInTotovil;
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
        String h_strTemp = "동물 놀이";
        paint.getTextBounds(h_strTemp, 0, h_strTemp.length(), r);	        // 문자열을 감싸는 최소 크기 사각형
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
        String h_strTemp = "동물 놀이";
        paint.getTextBounds(h_strTemp, 0, h_strTemp.length(), r);	        // 문자열을 감싸는 최소 크기 사각형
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
    }else if(mnMoveDrawStart == 2 || mnMoveDrawStartModeState == 1){           // case변수 2 이거나 상태 1일때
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
        // InitTutoringSateMode02(2) is already in place when the message is handled.
        InitTutoringSateMode02(2);  // 상태인수 2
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
        String   strTempTemp = "";
        /* Paint 등 변수들 set */
        Paint paint = new Paint();                                      // 텍스트 출력설정
        paint.setStyle(Paint.Style.FILL);                               // Paint.FILL   :  속이 찬 원 FILL, paint 스타일
        paint.setColor(Color.BLACK);                                    // Paint 색 지정
        paint.setAlpha(255);                                            // Paint 글자 투명도 지정 Alpha: 투명 0 ~ 불투명 255
        paint.setTextSize(130);	                                        // Paint 글자 크기 지정
        /* local 글자좌표 offset을 구함 */
        int nTextSize = 0;
        // mnTutoringAnswer is 1-based into the sheet, like mn_SelectNumInSheet.
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        nTextSize = strTemp.length();
        // This is half the text run width when each character takes 150 px. With 4 characters and
        // width 1080, the start x is 540 - 300 = 240, and the characters are drawn at 240, 390,
        // 540 and 690.
        int nTextSizeWRD = (nTextSize * 150 / 2);  // 글자갯수에 곱하기 150 나누기 2
        int mnAnswerTextWidthCenterPosX = 0 ;
        // mnLanguage 1 spaces characters 150 px apart; any other value uses 80 px, with the same
        // 130 px text size.
        if(((MainActivity)mContext).mnLanguage == 1) {
            mnAnswerTextWidthCenterPosX = width/2 - nTextSizeWRD;
        }else{
            // Other languages use 80 px per character. With 4 characters and width 1080, the start
            // x is 540 - 160 = 380.
            mnAnswerTextWidthCenterPosX = width/2 - nTextSize * 80 / 2;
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
            strTempTemp = strTemp.substring(i, i+1);    // 1글자
            if(((MainActivity)mContext).mnLanguage == 1) {
                canvas.drawText(strTempTemp, mnAnswerTextWidthCenterPosX+i*150, nAnswerTextHeightTemp, paint);
            }else{
                canvas.drawText(strTempTemp, mnAnswerTextWidthCenterPosX+i*80, nAnswerTextHeightTemp, paint);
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
        int nTextSize = 0;
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        nTextSize = strTemp.length();
        int nTextSizeWRD = (nTextSize * 150 / 2);  // 글자갯수에 곱하기 150 나누기 2
        int mnAnswerTextWidthCenterPosX = 0 ;
        if(((MainActivity)mContext).mnLanguage == 1) {
            mnAnswerTextWidthCenterPosX = width/2 - nTextSizeWRD;
        }else{
            mnAnswerTextWidthCenterPosX = width/2 - nTextSize * 80 / 2;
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
                canvas.drawText(strTemp, mnAnswerTextWidthCenterPosX+i*150, nAnswerTextHeightTemp, paint);
            }else{
                canvas.drawText(strTemp, mnAnswerTextWidthCenterPosX+i*80, nAnswerTextHeightTemp, paint);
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
        int nTextSize = 0;
        strTemp = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
        nTextSize = strTemp.length();
        int nTextSizeWRD = (nTextSize * 150 / 2);  // 글자갯수에 곱하기 150 나누기 2
        int mnAnswerTextWidthCenterPosX = 0;
        if(((MainActivity)mContext).mnLanguage == 1) {
            mnAnswerTextWidthCenterPosX = width / 2 - nTextSizeWRD;
        }else{
            mnAnswerTextWidthCenterPosX = width/2 - nTextSize * 80 / 2;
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
                canvas.drawText(strTemp, mnAnswerTextWidthCenterPosX + i * 150, nAnswerTextHeightTemp, paint);
            }else{
                canvas.drawText(strTemp, mnAnswerTextWidthCenterPosX+i*80, nAnswerTextHeightTemp, paint);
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


} // end of class
//--------------------------------------------------------------------------------------------------
