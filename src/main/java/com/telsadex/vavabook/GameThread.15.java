package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;

//////////////////////////////////////////////////////////////
class GameThread extends Thread {

	//--------------------------------------------------------------------------
	// 맨 처음에 타이틀을 보여주는 부분
	Bitmap 						mBitmapThemeTitle;
	//--------------------------------------------------------------------------
	Bitmap 						mbitmapRepresentive;
	int							mnRepresentiveHeight;
	int							mnRepresentiveWidthCenterPosX;
	int							mnRepresentiveWidthCenterPosY;
	//--------------------------------------------------------------------------
	Bitmap[]					mbitmapGiyuk;
	int							mnGiyukWidth;
	int							mnGiyukHeight;
	int							mnGiyukWidthCenterPosY;
	//--------------------------------------------------------------------------
	int							mnAnswerHeight;
	int							mnAnswerWidthCenterPosY;
	//--------------------------------------------------------------------------
	int							mnCharMoveGap;
	int							mnCharMovePosX;
	int							mnCharMovePosY;
	//--------------------------------------------------------------------------
	int							mnMoveDrawStart;
	
	Context 					mContext;
  	int							width, height;
  	public int					mn_SelectNumInSheet;
  	int							mnDrawCharCount, mnAniSpeed;
  
  	int							mnTempRandomValue01;
  	
  	float						m_fFontRatio;
		
	final Handler handler;
	
	//--------------------------------------------------------------------------
	int							m_nEffectSelSection;
	//--------------------------------------------------------------------------	
	int							m_nCountValueWarning01;
	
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
			Paint		m_Paint;
			m_Paint		= new Paint();		
			m_Paint.setStyle(Style.FILL);
			m_Paint.setColor(Color.BLUE);			
			m_Paint.setAlpha(255);
			m_Paint.setTextSize(120);
			
			Rect rect			= new Rect();
			String text			= "탈  것";
			m_Paint.getTextBounds(text, 0, text.length(), rect);
			
			m_Paint.setTextSize(80);
			text				= "그림을 눌러 보세요.";
			m_Paint.getTextBounds(text, 0, text.length(), rect);		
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
			Paint		m_Paint;
			m_Paint		= new Paint();		
			m_Paint.setStyle(Style.FILL);
			m_Paint.setColor(Color.BLUE);			
			m_Paint.setAlpha(255);
			m_Paint.setTextSize(120);
			
			Rect rect			= new Rect();
			String text			= "탈  것";
			m_Paint.getTextBounds(text, 0, text.length(), rect);
			
			m_Paint.setTextSize(80);
			text				= "그림을 눌러 보세요.";
			m_Paint.getTextBounds(text, 0, text.length(), rect);		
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
		Paint		m_Paint;
		m_Paint		= new Paint();		
		m_Paint.setStyle(Style.FILL);
		m_Paint.setColor(Color.BLACK);			
		m_Paint.setAlpha(255);
		m_Paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
	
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
		m_Paint.setTextSize( m_fFontRatio * 140 );		
		Rect rect			= new Rect();
		m_Paint.getTextBounds(text, 0, text.length(), rect);
		// width * 1/2 is evaluated as (width * 1) / 2, which is half the width. drawText places
		// the baseline at y, so adding the text height keeps the glyphs fully below the Giyuk
		// image.
		canvas.drawText( text, width * 1/2 - rect.width()/2, mnGiyukWidthCenterPosY + mnGiyukHeight + rect.height(), m_Paint);		
	}
	// 화면 아래에 경고 문구를 깜빡이며 보여 주기
	void DrawBottomTitleWarning( Canvas canvas ) {		
		Paint		m_Paint;
		m_Paint		= new Paint();		
		m_Paint.setStyle(Style.FILL);
		m_Paint.setColor(Color.RED);			
		m_Paint.setAlpha(255);
		m_Paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
	
		m_Paint.setTextSize( m_fFontRatio * 80 );		
		Rect rect			= new Rect();
		String text		= "버튼이 동작하지 않습니다.";
		m_Paint.getTextBounds(text, 0, text.length(), rect);
		// The counter cycles 0 to 19, one step per call. The text shows for 10 calls and is hidden
		// for 10, which makes it blink.
		m_nCountValueWarning01++;
		if( m_nCountValueWarning01 >= 20 )
			m_nCountValueWarning01 = 0;
		// After the increment, values 1 to 9 and a wrapped 0 draw the text, and 10 to 19 skip it.
		if( m_nCountValueWarning01 >= 10 ) {}
		else {			
			canvas.drawText( text, width * 1/2 - rect.width()/2, height - rect.height(), m_Paint);						
		}		
	}
	void DrawTitleProcessForRepresentive( Canvas canvas ) {
		// 글을 그려 주기 위하여
		Paint		m_Paint;
		m_Paint		= new Paint();		
		m_Paint.setStyle(Style.FILL);
		m_Paint.setColor(Color.BLACK);			
		m_Paint.setAlpha(255);
		m_Paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
		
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
		m_Paint.setTextSize( m_fFontRatio * 120 );		
		Rect rect			= new Rect();
		m_Paint.getTextBounds(text, 0, text.length(), rect);
		// The text is centred on the screen and sits below the representative image, whose top is
		// mnRepresentiveWidthCenterPosY.
		canvas.drawText( text, width * 1/2 - rect.width()/2, mnRepresentiveWidthCenterPosY + mnRepresentiveHeight + rect.height(), m_Paint);
	}
	// 메모리 게임에서 보여주는 대표 그림의 이름(mnTempRandomValue01 번째 항목)
	void DrawTitleProcessForRepresentive01InMemoryGame( Canvas canvas ) {
		// 글을 그려 주기 위하여
		Paint		m_Paint;
		m_Paint		= new Paint();		
		m_Paint.setStyle(Style.FILL);
		m_Paint.setColor(Color.BLACK);			
		m_Paint.setAlpha(255);
		m_Paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
		
		int nLan				= ((MainActivity)mContext).mnLanguage;
		String text				= "";
		if( nLan == 1 ) {
			// mnTempRandomValue01 is 1-based, like mn_SelectNumInSheet.
			text				= ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_strEachCharacter01;
		}
		else {
			text				= ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_strEachCharacter02;
		}
		m_Paint.setTextSize( m_fFontRatio * 120 );		
		Rect rect			= new Rect();
		m_Paint.getTextBounds(text, 0, text.length(), rect);
		// The text is centred over a Giyuk-wide column starting at width/14. For example, a width
		// of 1400 with mnGiyukWidth 200 centres it on X 200.
		int nWidthStart01		= 1 * width / 14;
		int nWidthGap			= 1 * width /28;
		int nWidthEnd01			= 7 * width /14;
		// The baseline is placed one text height below the answer image, so the text sits under
		// it.
		canvas.drawText( text, nWidthStart01 + mnGiyukWidth/2 - rect.width()/2, mnAnswerWidthCenterPosY + mnAnswerHeight + rect.height(), m_Paint);
	}	
}
//////////////////////////////////////////////////////////////
