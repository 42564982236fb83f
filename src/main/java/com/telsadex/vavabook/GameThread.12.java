package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

class GameThread extends Thread
{
	Context mContext;	
	
	int mnTempo;
	
	int mnPreviousView;
	
	boolean mbMusicInstrument; 
	String mstrMusicTitle;
	int mnMusicLoadCount;	
	GameEumpyoDataClass[] mnGameEumpyoDataClass ;
	int mnPressType, mnPressNum;

	int []mnPianoWhiteStartPosX, mnPianoWhiteStartPosY;
	int []mnPianoBlackStartPosX, mnPianoBlackStartPosY;

	Bitmap []bitmapWhiteGunban, bitmapWhiteGunbanSp,  bitmapWhiteGunbanHi;
	Bitmap bitmapBlackGunban, bitmapBlackGunbanHi;
	
	boolean mbMusicPlay;
	int []mnTempoTempCount;
	int mnLoadingMusicNum;
	int mnLylicsNum;
	
	Bitmap m_TotovilBitmap;
	int mnMoveDrawStart;
	
	Bitmap bitmapBigPianoImage, bitmapRabbit, bitmapBreakPiano, bitmapTempo, bitmapPianoImage;
	int width, mnWaterHeight, mnPressReamin, mnBreakPianoHeight;
	int mnRabbitHeight;
	float mfTotRatioHeight;

	int mnBigPianoImageCenterPosX, mnBigPianoImageCenterPosY;
	int mnTempoCenterPosX, mnTempoCenterPosY;
	int mnInstrumentPosX, mnInstrumentPosY;

	int m_nTotovilCenterPosX, m_nTotovilCenterPosY;
	
	/**
	 * 악기 연주 부분을 그림.
	 * 파라미터 (Canvas)
	 * mbMusicPlay에 따라 그리는 부분이 달라짐.
	 * mbMusicPlay가 true 이면 mnLylicsNum시작함.
	 */
	void MoveDrawFunction_05( Canvas canvas )   
	{			
		int i;
		
		int nLineDrawFlag[] = new int[13]; 
		
		int nDrawEndFlag = 1; 
		
		int nEndLine = -1, nFirstDrawLine;
		
		if( mbMusicPlay == true )
		{				
			// 가사 출력
			if( mnLylicsNum >= 0 )
			{
				Paint p = new Paint(); 
				p.setColor( Color.argb(255, 255, 255, 255) );
				p.setAlpha( 255 );
				p.setTextSize(60);
				String singingStr = ((MainActivity)mContext).mstringLyics[mnLylicsNum];
				Rect bounds = new Rect();
				p.getTextBounds(singingStr, 0, singingStr.length(), bounds);
				if( mbMusicInstrument == false )
				{
					canvas.drawText(singingStr, width*1/2 - bounds.width()/2, mnRabbitHeight*1.5f, p);
				}
			}
			
			// Cleared every frame so each key's column can be drawn once again.
			for( i=0; i<13; i++ )
			{
				nLineDrawFlag[i] = 0; 
			}	
			
			// Stages 1 and 2 draw only this image at half the center Y. Notes are moved and drawn
			// only in stage 3.
			if( mnMoveDrawStart == 1 )  
			{	
					if( m_TotovilBitmap != null )				
					{			
						canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, (int) (m_nTotovilCenterPosY/2), null);	
					}	
			}else if( mnMoveDrawStart == 2 ) 
			{									
					if( m_TotovilBitmap != null )				
					{
						canvas.drawBitmap(m_TotovilBitmap, m_nTotovilCenterPosX, (int) (m_nTotovilCenterPosY/2), null);
					}					
			}else if( mnMoveDrawStart == 3 )   
			{				
				nFirstDrawLine = 1; 
				// mnTempoTempCount needs at least mnMusicLoadCount entries.
				for( i=0; i<mnMusicLoadCount; i++ )
				{	
					if( mnGameEumpyoDataClass[i].mboolDraw == false )
					{								
						continue; 
					}	
					
					// nLineDrawFlag allows one column per key per frame, so mnGunBanNum must lie
					// in 0 to 12.
					if( nLineDrawFlag[mnGameEumpyoDataClass[i].mnGunBanNum] == 0 )
					{ 
						int nColor;
						Paint p = new Paint(); 
						p.setStyle(Paint.Style.FILL);
						
						// Only the first drawn note that is not broken gets the yellow column. Its
						// key is kept in nEndLine so the white key loop can draw that key with the
						// Sp image. All other columns are grey.
						if( nFirstDrawLine == 1 && mnGameEumpyoDataClass[i].mboolBreak == false ) 
						{
							nColor = Color.argb(128, 255, 255, 0);  
							nEndLine = mnGameEumpyoDataClass[i].mnGunBanNum;   
							nFirstDrawLine = 0; 
						}else
						{
							nColor = Color.argb(128, 234, 234, 234);  							
						}
						
						p.setColor( nColor  );	
						p.setAlpha(128);
						canvas.drawRect(mnGameEumpyoDataClass[i].mnPosX - 20, 110+(int)(mnRabbitHeight*0.6f), 
								mnGameEumpyoDataClass[i].mnPosEndPosX + 20,
								mnPianoWhiteStartPosY[mnGameEumpyoDataClass[i].mnGunBanNum], p); 
						
						nLineDrawFlag[mnGameEumpyoDataClass[i].mnGunBanNum] = 1;   
					}	
					
					// Later notes overwrite earlier ones, so the lyric line follows the index of
					// the last drawn note in this loop. In song 0, note 15 picks line 1. A
					// mnLoadingMusicNum outside 0 to 9 leaves the line unchanged. The lyric is
					// drawn at the top of the next frame, so it lags the notes by one frame.
					if( mnLoadingMusicNum == 0 )
					{
						if( i < 11 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 11 && i < 24 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 24 && i < 36 )
						{
							mnLylicsNum = 2; 
						}else if( i >= 36 && i < 49 )
						{
							mnLylicsNum = 3; 
						}else 
						{
							mnLylicsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 1 )
					{
						if( i < 12 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 12 && i < 24 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 24 && i < 36 )
						{
							mnLylicsNum = 2; 
						}else if( i >= 36 && i < 49 )
						{
							mnLylicsNum = 3; 
						}else 
						{
							mnLylicsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 2 )
					{
						if( i < 19 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 19 && i < 34 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 34 && i < 36 )
						{
							mnLylicsNum = 2; 
						}else 
						{
							mnLylicsNum = 2; 
						}
					}else if( mnLoadingMusicNum == 3 )
					{
						if( i < 13 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 13 && i < 27 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 27 && i < 41 )
						{
							mnLylicsNum = 2; 
						}else if( i >= 41 && i < 49 )
						{
							mnLylicsNum = 3; 
						}else 
						{
							mnLylicsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 4 )
					{
						if( i < 11 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 11 && i < 21 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 21 && i < 31 )
						{
							mnLylicsNum = 2; 
						}else if( i >= 31 && i < 41 )
						{
							mnLylicsNum = 3; 
						}else 
						{
							mnLylicsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 5 )
					{
						if( i < 17 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 17 && i < 33 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 33 && i < 49 )
						{
							mnLylicsNum = 2; 
						}else if( i >= 49 && i < 65 )
						{
							mnLylicsNum = 3; 
						}else 
						{
							mnLylicsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 6 )
					{
						if( i < 12 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 12 && i < 22 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 22 && i < 33 )
						{
							mnLylicsNum = 2; 
						}else if( i >= 33 && i < 40 )
						{
							mnLylicsNum = 3; 
						}else 
						{
							mnLylicsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 7 )
					{
						if( i < 15 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 15 && i < 29 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 29 && i < 43 )
						{
							mnLylicsNum = 2; 
						}else if( i >= 43 && i < 57 )
						{
							mnLylicsNum = 3; 
						}else 
						{
							mnLylicsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 8 )
					{
						if( i < 17 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 17 && i < 33 )
						{
							mnLylicsNum = 1; 
						}else if( i >= 33 && i < 49 )
						{
							mnLylicsNum = 2; 
						}else if( i >= 49 && i < 65 )
						{
							mnLylicsNum = 3; 
						}else 
						{
							mnLylicsNum = 3; 
						}
					}else if( mnLoadingMusicNum == 9 )
					{
						if( i < 24 )
						{
							mnLylicsNum = 0; 
						}else if( i >= 24 && i < 45 )
						{
							mnLylicsNum = 1; 
						}else  
						{
							mnLylicsNum = 2; 
						}					
					}
					
				    if( mnGameEumpyoDataClass[i].mboolBreak == true ) 
					{
				    	// A broken note slides down 3 pixels a frame at half alpha, with the break
				    	// image at its bottom edge. It stops drawing once its top meets its
				    	// bottom. When mnPressReamin is negative the note is removed at once
				    	// instead, and in view 1 the touch is also ended through
				    	// ProcessTouchScreenUp2.
				    	if( mnPressReamin >= 0 )
				    	{
				    		Paint p = new Paint(); 
							p.setStyle(Paint.Style.FILL);
							p.setColor( Color.argb(255, 0, 0, 255) );
		    				p.setAlpha(128);
		    				mnGameEumpyoDataClass[i].mnPosY = mnGameEumpyoDataClass[i].mnPosY + 3;
		    				if( mnGameEumpyoDataClass[i].mnPosY >= mnGameEumpyoDataClass[i].mnPosEndPosY )
		    				{
		    					mnGameEumpyoDataClass[i].mnStage = 0;    
		    					mnGameEumpyoDataClass[i].mboolDraw = false;	
		    				}else{
		    				
			    				canvas.drawRoundRect( 
			    					new RectF(mnGameEumpyoDataClass[i].mnPosX - 20, mnGameEumpyoDataClass[i].mnPosY, 
				    							mnGameEumpyoDataClass[i].mnPosEndPosX + 20,
				    							mnGameEumpyoDataClass[i].mnPosEndPosY), 	
									2, 2, p);
			    				
			    				
			    				canvas.drawBitmap(bitmapBreakPiano, 
											mnGameEumpyoDataClass[i].mnPosX - 20, 
											mnGameEumpyoDataClass[i].mnPosEndPosY - mnBreakPianoHeight, null); 
		    				}
				    	}else
				    	{
				    		mnGameEumpyoDataClass[i].mnStage = 0;    
	    					mnGameEumpyoDataClass[i].mboolDraw = false;	
	    					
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
							new RectF(mnGameEumpyoDataClass[i].mnPosX - 20, mnGameEumpyoDataClass[i].mnPosY, 
											mnGameEumpyoDataClass[i].mnPosEndPosX + 20,
											mnGameEumpyoDataClass[i].mnPosEndPosY), 			
							2, 2, p);
						
						
						// A note moves only in frames where its counter is 0, and the counter is
						// left at 0 after moving. The step is (mnTempo-8)*mfTotRatioHeight+1, cut
						// to int. With mnTempo 10 and a ratio of 1.5 that is 4 pixels. Top and
						// bottom move by the same amount, so the note keeps its height.
						if( mnTempoTempCount[i] == 0 )
						{						
							if( mnPreviousView == 1 )
							{
								mnGameEumpyoDataClass[i].mnPosY = (int) (mnGameEumpyoDataClass[i].mnPosY + ((mnTempo-8)*mfTotRatioHeight+1)); // 내려옴.
								mnGameEumpyoDataClass[i].mnPosEndPosY = (int) (mnGameEumpyoDataClass[i].mnPosEndPosY + ((mnTempo-8)*mfTotRatioHeight+1)); // 내려옴.		

							}else{
								mnGameEumpyoDataClass[i].mnPosY = (int) (mnGameEumpyoDataClass[i].mnPosY + ((mnTempo-8)*mfTotRatioHeight+1)); // 내려옴.
								mnGameEumpyoDataClass[i].mnPosEndPosY = (int) (mnGameEumpyoDataClass[i].mnPosEndPosY + ((mnTempo-8)*mfTotRatioHeight+1)); // 내려옴.										
								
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
							if( mnGameEumpyoDataClass[i+1].mnBakja == 2 )
							{
								nGroundY = mnWaterHeight * 4 + 30 + 110+(int)(mnRabbitHeight*0.6f);
							}else if( mnGameEumpyoDataClass[i+1].mnBakja == 4 )
							{
								nGroundY = mnWaterHeight * 3 + 30 + 110+(int)(mnRabbitHeight*0.6f);
							}else if( mnGameEumpyoDataClass[i+1].mnBakja == 8 )
							{
								nGroundY = mnWaterHeight * 2 + 30 + 110+(int)(mnRabbitHeight*0.6f);
							}else 
							{
								nGroundY = mnWaterHeight * 1 + 30 + 110+(int)(mnRabbitHeight*0.6f);
							}
							
							// 다음 애들이 그려지는 부분.
							if( mnGameEumpyoDataClass[i].mnPosY > nGroundY ) 
							{
								mnGameEumpyoDataClass[i+1].mboolDraw = true; 
							}
						}	
						
						if( mnPreviousView == 0 )
						{
							// In view 0 the note is only hidden at the key row, and no key is
							// pressed.
							if( mnGameEumpyoDataClass[i].mnPosEndPosY > mnPianoWhiteStartPosY[0] )
							{
								mnGameEumpyoDataClass[i].mboolDraw = false; 
							}
						}else
						{
							// In view 1 a note that reaches the top of the white keys presses its
							// key and plays it. It then becomes a broken note, so from the next
							// frame it takes the break branch instead of moving here.
							if( mnGameEumpyoDataClass[i].mnPosEndPosY > mnPianoWhiteStartPosY[0] )   
							{  
								mnPressType = mnGameEumpyoDataClass[i].mnGunBanType; 
								mnPressNum = mnGameEumpyoDataClass[i].mnGunBanNum; 
								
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
								
								mnGameEumpyoDataClass[i].mboolBreak = true; 
							}
						}
					}
				} // for문				
			}
		 	
			// 모든 그리기가 완료되면 그만 멈춘다.
			for( i=0; i<mnMusicLoadCount; i++ )
			{	
				if( mnGameEumpyoDataClass[i].mboolDraw == true )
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
							  mnBigPianoImageCenterPosY - (int)(mnBigPianoImageCenterPosY/2), null); 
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


}
