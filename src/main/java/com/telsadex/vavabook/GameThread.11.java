package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.SurfaceHolder;

/**
 * Loop thread for the surface. canRun ends the loop, canRun3 idles it, and canRun2 selects between
 * drawing and HID-only processing.
 */
class GameThread extends Thread{

	//컨트롤위함 및 쓰레드 제어
	SurfaceHolder mHolder;				//Surface를 대행하는 객체
	boolean canRun;	//쓰레드가 돌고있다.
	public boolean canRun2;	//해당 쓰레드 작동 플랙
	public boolean canRun3;

	Paint paintMain;

	//Image : standard
	Bitmap  	imgScoreStr;			//게임 성공 실패 표시.
	Bitmap    []imgScoreNum;			//게임 성공 실패 표시.
	Bitmap	imageBackPlayMusic;
	Bitmap	imageBackInstrument;
	Bitmap	imgBack2;
	int 		nTextSizeTemp;//화면에 표시 글씨크기
	boolean isWait;	//쓰레드가 일시중지되고있다.
	int 	width,height;

	Context mContext;

	boolean mbMusicInstrument;

	SoundPool spAirplane;
	int nddCurSound;

	Bitmap []bitmapSongListHigh;		//버튼이미지화.
	int []mnSongListCenterPosX;		//버튼센터 위치 좌표x
	int []mnSongListCenterPosY;		//버튼센터 위치 좌표y
	Bitmap []bitmapSongList;
	int []mnSongListHighCenterPosX;		//버튼센터 위치 좌표x
	int []mnSongListHighCenterPosY;		//버튼센터 위치 좌표y
	Bitmap bitmapSongListBack;
	int [] nGameResultArray;
	int nGameFinished;
	int nGameFinishedOnceDraw;

	int nIsStartProcessing;

	public int mnFunction;//함수위치
	int mnSelectionNum;
	public int  mn_SelectNumInSheet;
	int []mnImageButtonNum;
	int m_nGameStartOrNot;

	int mnTutoringAnswer;			//[tutoring mode]
	int mnTutoringModeState;			//[tutoring mode]
	int mnSongListSelectedNum;			//[song List]
	int mnSelectionModeStateNum;

	int mnRegionX;
	int mnRegionY;
	int mnRegionEndX;
	int mnRegionEndY;

	public boolean mbDecreaseVolStart;
	public int mnbDecreaseVolCount;
	int mnMaxDecreaseVol;

	String mStrImageTitleStateMode[];

	String mStrImageTitleStateModeEng[];

	int mnWordSelect;

	int mThemeMode;

	int mnDuckMode;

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
			for(int ii = 0; ii < 10; ii++){
				if(nGameResultArray[ii] == 1)
					ncount++;
			}
			if(nIsStartProcessing == 1){
				canvas.drawRect(width/2-300, height/2-100, width/2 + 300 , height/2 + 100, paint);
				//
				canvas.drawBitmap(imgScoreStr, width/2 - 300 + 30,height/2-50, null);
				if(ncount == 10){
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
		DrawFrutAndWord(canvas);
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
				int  nselect01 = ((int)byArray[0] - 97);
				((MainActivity)mContext).PlaySystemImageMP3Change(185+nselect01);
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
			((MainActivity)mContext).PlaySystemImageMP3Change(184);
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
							Paint pp = new Paint();
							pp.setColor(Color.WHITE);
							pp.setAlpha(255);
							canvas.drawRect(0, 0, width-1, height-1,pp);


							canvas.drawRect(mnRegionX, mnRegionY, mnRegionEndX, mnRegionEndY, pp);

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
								double imsi01 = 1.0/mnMaxDecreaseVol;
								imsi01 = imsi01 * --mnbDecreaseVolCount;
								((MainActivity)mContext).mp04.setVolume((float)imsi01,(float)imsi01);		//volume조절

								if(mnbDecreaseVolCount <=0){
									mbDecreaseVolStart = false;
									mnbDecreaseVolCount = mnMaxDecreaseVol;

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

}
