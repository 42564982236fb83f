package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

class GameThread extends Thread {
	Context mContext;
	int width;		
	int height;
	
	int mThemeMode;
	
	public int mnFunction;
	
	int mnMoveDrawStart;
	int mnCharMovePosX;
	int mnCharMovePosY;
	
	int mnRecordingPlayingMode;
	Bitmap mnRecordingTextBitmap;
	int mnRecordingText_WidthCenterPosX;
	int mnRecordingText_WidthCenterPosY;
	Bitmap mnPlayingTextBitmap;
	int mnPlayingText_WidthCenterPosX;
	int mnPlayingText_WidthCenterPosY;
	
	int mnTutoringCount=0;
	
	public boolean mFollowSound;
	
	final Handler handler;
	
	Bitmap mAniTitle02_01_01;
	Bitmap mAniTitle04_10_01;
	
	int mnDrawCharCount;
	int mnButtonPressed;
	
	int mnWordSelect;
	Bitmap bitmapWordBag;
	Bitmap bitmapWordBagImage;
    Bitmap bitmapWordHiNabi;
    Bitmap bitmapWordNabiImage;
    	
    boolean mbGameCorrect;
    
    int mnTutoringType;
    
    int mnTempRanDomSelect;
    
    int mnWordBagCenterPosX;
	int mnWordBagCenterPosY;
	int mnWordBagImageCenterPosY;
	
	int mnBeweenWordBagAndImageCenterPoxX1;
	int mnBeweenWordBagAndImageCenterPoxX2;
	
	int mnWordNabiCenterPosY;
	int mnWordNabiImageCenterPosY;
	
	int mnBeweenWordNabiAndImageCenterPoxX1;
	int mnBeweenWordNabiAndImageCenterPoxX2;
	
	Bitmap[] mbitmapGiyuk;
	Bitmap[] mbitmapNieun;
	Bitmap[] mbitmapAnswer;
	
	Bitmap mBitmapTriUp;
	Bitmap mBitmapTriDown;
	Bitmap mBitmapTriUpHi;
	Bitmap mBitmapTriDownHi;
	
	int mnAnswerValue;
	Bitmap mBitmapThemeTitle;	//주제를 표시해줄 타이틀
	int mnAnswerWidthCenterPosX;
	int mnAnswerWidthCenterPosY;
	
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
				canvas.drawBitmap(mnRecordingTextBitmap, mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY, null);
			}
			else if( mnRecordingPlayingMode ==2 )
			{
				canvas.drawBitmap(mnPlayingTextBitmap, mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY, null);
			}
		}
		else if( mnMoveDrawStart == 4 )
		{
			// Moving back to step 3 means the next frame draws the step 3 screen instead of
			// posting message 100 again.
			mnMoveDrawStart=3;
			
			// The tutoring state is switched to 2 before message 100 is posted, so the handler
			// sees state 2 when it runs.
			this.InitTutoringSateMode(2);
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
				canvas.drawBitmap(mnRecordingTextBitmap, mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY, null);
			}
			else if( mnRecordingPlayingMode ==2 )
			{
				canvas.drawBitmap(mnPlayingTextBitmap, mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY, null);
			}
		}
		else if( mnMoveDrawStart == 11 )
		{
			// This step draws nothing. It sets the tutoring state to 4 and then posts message 102.
			this.InitTutoringSateMode(4);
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
				canvas.drawBitmap(mnRecordingTextBitmap, mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY, null);
			}
			else if( mnRecordingPlayingMode ==2 )
			{
				canvas.drawBitmap(mnPlayingTextBitmap, mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY, null);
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
			canvas.drawBitmap( bitmapWordBag, mnBeweenWordBagAndImageCenterPoxX1, mnWordBagCenterPosY, null );
			canvas.drawBitmap( bitmapWordBagImage, mnBeweenWordBagAndImageCenterPoxX2, mnWordBagImageCenterPosY, null );
		}
		else if( mnMoveDrawStart == 8 )
		{
			canvas.drawBitmap( bitmapWordBag, mnBeweenWordBagAndImageCenterPoxX1, mnWordBagCenterPosY, null );
			canvas.drawBitmap( bitmapWordBagImage, mnBeweenWordBagAndImageCenterPoxX2, mnWordBagImageCenterPosY, null );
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
			canvas.drawBitmap(bitmapWordHiNabi, mnBeweenWordNabiAndImageCenterPoxX1, mnWordNabiCenterPosY, null);
			canvas.drawBitmap(bitmapWordNabiImage, mnBeweenWordNabiAndImageCenterPoxX2, mnWordNabiImageCenterPosY, null);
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
		 
		
		mnTempRanDomSelect=0;
		
		this.ImageLoadPlayAni02_00(nTempRandomValue01, nTempRandomValue02, nAnswerValue);

		// Set last, so step 1 is drawn only after ImageLoadPlayAni02_00 has returned.
		mnMoveDrawStart = 1;
	}
}
