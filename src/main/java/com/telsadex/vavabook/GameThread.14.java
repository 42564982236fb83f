package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

/**
 * This thread draws the sheet screens as a state machine keyed on mnMoveDrawStart. mContext is
 * cast to MainActivity throughout, so it must be one, or every drawing branch throws
 * ClassCastException.
 */
class GameThread extends Thread{	
	Bitmap mBitmapThemeTitle;
	Bitmap[] mbitmapGiyuk;
	Bitmap mbitmapRepresentive = null;
	int mnCharImageNum;	//보여지는 문자 갯수 -1
	public int mn_SelectNumInSheet;
	int mnLanuageTypeSetting = 0;	//언어타입 - 0:한국어, 그 외:일본어
	int mnAniSpeed;	//전체 애니 속도
	int mnDrawCharCount = 0;	//전체 애니 속도를 표시하기 위한 카운트
	int mnCharMovePosX = 0;	//글자 이동 표시를 위한 변수 - x, y좌표
	int mnCharMovePosY = 0;
	
	//각 이미지의 좌표 등 변수 셋팅 - 오브젝트 그림들 변수 셋팅
	int width, height;
	int mnRepresentiveWidth;	//넓이
	int mnRepresentiveHeight;	//높이
	int mnRepresentiveWidthCenterPosX;	//중앙이동 x
	int mnRepresentiveWidthCenterPosY;	//중앙이동 y
	int mnGiyukWidthCenterPosX;			//기윽 이동 x
	int mnGiyukWidthCenterPosY;			//기윽 이동 y
	/**
	 * -1 and -2 show the title and 1 starts the sequence. Higher values select the drawing step,
	 * and some branches advance it themselves.
	 */
	int mnMoveDrawStart;				//그리기 단계
	
	Context mContext;
	final Handler handler;
	
	int m_nCountValueTemp = 0;
	int m_nCountValueTemp2 = 0;
	int m_nCountValueTemp3 = 0;
	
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
			if(mnLanuageTypeSetting == 0)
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
}
