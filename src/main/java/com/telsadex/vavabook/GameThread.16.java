package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import java.util.Timer;
import java.util.TimerTask;

class GameThread extends Thread {
    Context mContext;

    Bitmap[][] bitmapDuck;
    int width;
	int height;
	int mnCharMovePosX;
	int mnCharMovePosY;
	Bitmap mBitmapThemeTitle;
	public int mn_SelectNumInSheet;					//ExcelView 에서 현재 Touch된 Position
	public int mnFunction;								//0:Full, 1:Simple에서 Touch되었다.

    //캘릭터 이동 일반함수
    int mnGiyukWidth;							//캐릭터 크기
	int mnGiyukWidthCenterPosX;				//캐릭터 이동Draw시 가운데 점을 잡고 X좌표이동시킴
	int mnGiyukWidthCenterPosY;				//캐릭터 이동Draw시 가운데 점을 잡고 Y좌표이동시킴
	Bitmap[] mbitmapGiyuk;						//5개의 Draw Resource를 담고 있음
	Bitmap[] mbitmapNieun;

	Bitmap mAniTitle02_01_01;
	int mnAni02_01_01_WidthCenterPosX;
	int mnAni02_01_01_WidthCenterPosY;
    Bitmap mAniTitle04_10_01;
    int mnAni04_10_01_WidthCenterPosX;
    int mnAni04_10_01_WidthCenterPosY;

	int mnNieunWidthCenterPosX;
    int mnNieunWidthCenterPosY;

	int mnCharMoveGap;						//캐릭터가 한번에 이동되는 거리를 결정
	int mnMoveDrawStart;
	int mnAnswerHeight;
	int mnAnswerWidthCenterPosY;			//Answer Title 이 Width 중앙에 오도록 한다.

	int mnDrawCharCount;
	int mnAniSpeed;
	int[][] mnDuckCenterPosX;
	int[][] mnDuckCenterPosY;

	int mnTempRandomValue01;
	int mnTempRandomValue02;
	int mnAnswerValue;

	//정답 체크용
	int mnTutoringAnswer;
	float m_fFontRatio;

	private TimerTask cTimerTaskDoingTurtoring;     // Timer 기능 Task
	private Timer mtimerTurtoring;
	private int mnPlayTimerTurtoring;
	private TimerTask cTimerTaskDoing;     // Timer 기능 Task
	private Timer mtimer;
	private int mnPlayTimer;
	private TimerTask cTimerTaskDoing3;     // Timer 기능 Task
	private Timer mtimer3;
	private int mnPlayTimer3;

	int mnDuckNum;

	final Handler handler;

	void DrawTitleProcessForRepresentive01InMemoryGameByType(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint As_WordPaint = new Paint();
		As_WordPaint.setStyle(Paint.Style.FILL);
    	As_WordPaint.setColor(Color.BLACK);
    	As_WordPaint.setAlpha(255);
		Typeface tf_000 = Typeface.create((String)null,Typeface.BOLD);
    	As_WordPaint.setTypeface(tf_000);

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
    	As_WordPaint.setTextSize(120f * m_fFontRatio);
		Rect tempRC = new Rect();
    	As_WordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);		
		int left = 1 * width / 14;
		int left01 = 1 * width / 28;
		int right = 7 * width / 14;
		// The text is centred over a character drawn at width/14. For example, width 1400 and
		// mnGiyukWidth 400 centre it at x=300. The baseline sits a quarter of the text height
		// above mid-screen.
		c.drawText(sAnswer, left + mnGiyukWidth/2 - tempRC.width()/2, height/2 - tempRC.height()/4, As_WordPaint);
	}

	void DrawTitleProcessForRepresentive02InMemoryGame(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint As_WordPaint = new Paint();
		As_WordPaint.setStyle(Paint.Style.FILL);
		As_WordPaint.setColor(Color.BLACK);
		As_WordPaint.setAlpha(255);
		Typeface tf_000 = Typeface.create((String)null,Typeface.BOLD);
		As_WordPaint.setTypeface(tf_000);

		String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1) {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_strEachCharacter01;
		}
		else {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_strEachCharacter02;
		}

		As_WordPaint.setTextSize(120f * m_fFontRatio);
		Rect tempRC = new Rect();
		As_WordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);
		int left = 1 * width / 14;
		int right = 7 * width / 14 + mnGiyukWidth/2 - tempRC.width()/2;
		int left01 = 1 * width / 28;
		// x centres the text over a character at width/28 + width/2. For example, width 1400 and
		// mnGiyukWidth 400 centre it at 950. The baseline sits one text height below the answer
		// title area.
		c.drawText(sAnswer, left01 + right, mnAnswerWidthCenterPosY + mnAnswerHeight + tempRC.height(), As_WordPaint);
	}

	void DrawTitleProcessForRepresentive02InMemoryGameByType(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint As_WordPaint = new Paint();
		As_WordPaint.setStyle(Paint.Style.FILL);
		As_WordPaint.setColor(Color.BLACK);
		As_WordPaint.setAlpha(255);
		Typeface tf_000 = Typeface.create((String)null,Typeface.BOLD);
		As_WordPaint.setTypeface(tf_000);

		String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1) {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_strEachCharacter01;
		}
		else {
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_strEachCharacter02;
		}

		As_WordPaint.setTextSize(120f * m_fFontRatio);
		Rect tempRC = new Rect();
		As_WordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);
		int left = 1 * width / 14;
		int right = 7 * width / 14 + mnGiyukWidth/2 - tempRC.width()/2;
		int left01 = 1 * width / 28;
		// This uses the same x as DrawTitleProcessForRepresentive02InMemoryGame but the mid-screen
		// baseline of the 01 version.
		c.drawText(sAnswer, left01 + right, height/2 - tempRC.height()/4, As_WordPaint);
	}

	void DrawTitleProcessForRepresentiveInTutoring(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint As_WordPaint = new Paint();
		As_WordPaint.setStyle(Paint.Style.FILL);
    	As_WordPaint.setColor(Color.BLACK);
    	As_WordPaint.setAlpha(255);
		Typeface tf_000 = Typeface.create((String)null,Typeface.BOLD);
    	As_WordPaint.setTypeface(tf_000);

    	String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1)
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter01;
		else
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer-1].m_strEachCharacter02;
    	
    	As_WordPaint.setTextSize(120f * m_fFontRatio);
		Rect tempRC = new Rect();
    	As_WordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);
		// The text is centred across the full width, with its baseline one text height below the
		// answer title area.
		c.drawText(sAnswer, 1 * width / 2 - tempRC.width()/2,mnAnswerWidthCenterPosY + mnAnswerHeight + tempRC.height(), As_WordPaint);
	}


    void DrawTitleProcessCenter(Canvas c) 			//감기머리 부분에 글자표시
	{
		Paint As_WordPaint = new Paint();
		As_WordPaint.setStyle(Paint.Style.FILL);
		As_WordPaint.setColor(Color.BLACK);
		As_WordPaint.setAlpha(255);
		Typeface tf_000 = Typeface.create((String)null,Typeface.BOLD);
		As_WordPaint.setTypeface(tf_000);

		String sAnswer = "";
		if(((MainActivity)mContext).mnLanguage == 1)
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter01;
		else
			sAnswer = ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet-1].m_strEachCharacter02;

		As_WordPaint.setTextSize(200f * m_fFontRatio);
		Rect tempRC = new Rect();
		As_WordPaint.getTextBounds(sAnswer, 0, sAnswer.length(), tempRC);
		// y is the text baseline, so the word sits just above the vertical middle rather than
		// centred on it.
		c.drawText(sAnswer, 1 * width / 2 - tempRC.width()/2, 1 * height / 2, As_WordPaint);
	}

    void MoveDrawFunction_00(Canvas c) 		        //오른쪽에서 날라오는 캐릭터
	{
		// States -1 and -2 show only the theme title image, with no character.
		if(mnMoveDrawStart==-1 || mnMoveDrawStart==-2) {
            Paint mPaintBkg = new Paint();
            mPaintBkg.setStyle(Paint.Style.FILL);
            mPaintBkg.setColor(Color.BLUE);
            mPaintBkg.setAlpha(255);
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
		// mnDuckNum is 1-based and must be 1 to 8 so Index falls inside the eight ducks drawn
		// below.
		int Index = mnDuckNum-1;
		// With -1 the canvas is left untouched.
		if(mnMoveDrawStart==-1)
		    return;

		// States 1 to 7 step the selected duck through frames 0,1,2,3,2,1,0, one frame per call
		// with a 20 ms pause. The other seven ducks always use frame 0, and each frame has its own
		// position in mnDuckCenterPosX and mnDuckCenterPosY.
		if (mnMoveDrawStart == 1) {
			for(int i = 0;i < 8; i++) {
				if(i != Index)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[Index][0], mnDuckCenterPosX[Index][0],
						mnDuckCenterPosY[Index][0], null);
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
				if(i != Index)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[Index][1], mnDuckCenterPosX[Index][1],
							mnDuckCenterPosY[Index][1], null);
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
				if(i != Index)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[Index][2], mnDuckCenterPosX[Index][2],
							mnDuckCenterPosY[Index][2], null);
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
				if(i != Index)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[Index][3], mnDuckCenterPosX[Index][3],
							mnDuckCenterPosY[Index][3], null);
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
				if(i != Index)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[Index][2], mnDuckCenterPosX[Index][2],
							mnDuckCenterPosY[Index][2], null);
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
				if(i != Index)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[Index][1], mnDuckCenterPosX[Index][1],
							mnDuckCenterPosY[Index][1], null);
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
				if(i != Index)
					c.drawBitmap(bitmapDuck[i][0], mnDuckCenterPosX[i][0],
							mnDuckCenterPosY[i][0], null);
				else
					c.drawBitmap(bitmapDuck[Index][0], mnDuckCenterPosX[Index][0],
							mnDuckCenterPosY[Index][0], null);
			}
			// State 7 repeats the resting frame until mnMoveDrawStart is changed elsewhere.
			mnMoveDrawStart = 7;
		}
		else {
			mnCharMovePosX = width;
			mnCharMovePosY = height;
		}

	}

	public void TimerStartTurtoring(int turtoringspeed){
		// The flag keeps a second call from scheduling while one wait is still pending.
		if(mnPlayTimerTurtoring == 0) {
			cTimerTaskDoingTurtoring = new TimerTask() {
				@Override
				public void run() {
					Message message = Message.obtain();
					message.what = 100;
					handler.sendMessage(message);
					// The task cancels its own Timer after sending message 100. This clears the
					// flag so TimerStartTurtoring can schedule again.
					TimerCancelTutoring();
				}
			};
			mtimerTurtoring = new Timer();
			mnPlayTimerTurtoring = 1;

			//Animation 그래픽에 따른 Timer 구동
			mtimerTurtoring.schedule(cTimerTaskDoingTurtoring, turtoringspeed * 1000);
		}
	}

	void TimerCancelTutoring() {
		// The flag check keeps this from touching mtimerTurtoring before the first start, and
		// keeps a repeated cancel from doing anything.
		if(mnPlayTimerTurtoring == 1) {
			mtimerTurtoring.cancel();
			mnPlayTimerTurtoring = 0;
		}
	}

	public void TimerStart(){
		if(mnPlayTimer == 0) {
			cTimerTaskDoing = new TimerTask() {
				@Override
				public void run() {
					// The flag is cleared before the state changes, so TimerStart can be armed
					// again right after firing. mnFunction 0 resumes the fly-in animation at state
					// 3, any other value at 2.
					mnPlayTimer = 0;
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
}
