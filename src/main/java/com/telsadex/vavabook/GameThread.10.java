package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

class GameThread extends Thread{

	int height;
	Bitmap imgAirplane;
	Bitmap[] imgBadSel;
	Bitmap[] imgFruits;
	Bitmap imgFuitAndWord;
	Bitmap imgMonkey;
	Bitmap imgScoreBoard;
	Bitmap imgScoreBoardFail;
	Bitmap imgScoreBoardSuccess;
	Context mContext;
	Queue<GameEumpyoDataClass> mMainQueue;
	GameEumpyoDataClass[] mnGameEumpyoDataClass;
	int[] mnPianoBlackEndPosX;
	int[] mnPianoBlackStartPosX;
	int[] mnPianoWhiteEndPosX;
	int[] mnPianoWhiteStartPosX;
	int[] mnTempoTempCount;
	MediaPlayer mpAirplane;
	int nFruitLaunchPosX;
	int nMarginFromRight;
	int nSelectFruit;
	int width;
	int nMonkeySizeWidth;
	int nAirplaneSizeWidth;
	int nScoreBoardSizeWidth;
	int nPressFruitSizeWidth;
	int nPressFruitSizeHeight;
	int nHeightFromEarch;
	int nMarginFormEarthForBoard;
	int nMarginFromLeftForBoard;
	int nSkipGapForBoard;
	int nMarginFormEarthForPressFruit;
	int nSkipGapForPressFruit;
	int nGameFinished;
	int nGameFinishedOnceDraw;
	int nGameCount;
	int[] nGameResultArray;
	String[] asFruitName;
	int nFruitLaunchEnable;
	Paint paintMain;
	boolean canRun;
	Random mRandom;
	int nMonkeyPosX;
	int nMonkeyPosY;
	int nMonkeyState;
	int nAirplanePosX;
	int nAirplanePosY;
	int nAirplaneState;
	int nFruitAndWordPosX;
	int nFruitAndWordPosY;
	int nFruitAndWordState;
	int nScoreBoardPosX;
	int nScoreBoardPosY;
	int nPressFruitPosY;
	int[] nPressFruitArrayPosX;
	int[] nPressFruitArrayPosY;
	int nResultGame;
	int nMonkeyGoodBadSelCount;
	int nSountEnable;
	int nIsStartProcessing;
	int nTextSizeTemp;

	public int mnFunction;

	int mnWaterWidth;
	int mnWaterHeight;
	int mnRabbitHeight;

	int mnPressType;
	int mnPressNum;

	int mnMusicLoadCount;
	int mnPressReamin;

	public boolean mbDecreaseVolStart;
	public int mnbDecreaseVolCount;
	int mnMaxDecreaseVol;

	int mnTempo;
	int mnButtonPressed;

	int mnLanuageTypeSetting;

	final Handler handler;


	void GamePlayMusicDataLoad()
	{
		mMainQueue = new LinkedList<GameEumpyoDataClass>();

		mnMusicLoadCount = 0;
		GameEumpyoDataClass gedc;
		int nPlayType;
		int nPlayOctonev;
		int nPlayKey;
		int nPlayTime;
		int nBakja;



		if(mnLanuageTypeSetting==0)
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
			nPlayOctonev = ((MainActivity)this.mContext).nPlayOctave;
			nPlayKey = ((MainActivity)this.mContext).nPlayKey;
			nPlayTime = ((MainActivity)this.mContext).nPlayTime;
			nBakja = ((MainActivity)this.mContext).nBakja;
			// map octave and key to a white (type 0) or black key index
			int nIndexGun=0;
			// White keys map to 1..12 and black keys to 1..8. An unmatched octave or key leaves
			// index 0.
			if(nPlayType==0)
			{
				switch(nPlayOctonev)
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
				switch(nPlayOctonev)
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

			Log.d("sound","output:"+nPlayType+":"+nPlayOctonev+":"+nPlayKey+":"+nPlayTime+":"+nIndexGun);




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
				gedc.mnPosY = (int)(mnRabbitHeight*0.6f)+110;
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
				gedc.mnPosY = 110;
				gedc.mnPosEndPosY = gedc.mnPosY+mnWaterHeight;
			}
			mMainQueue.offer(gedc);
			mnMusicLoadCount++;
		}

		mnTempoTempCount  = new int[mnMusicLoadCount];
		Arrays.fill(mnTempoTempCount,0);


		mnGameEumpyoDataClass = new GameEumpyoDataClass[mnMusicLoadCount];



		int nQueueIndex = 0;
		// Draining the FIFO queue keeps the notes in file order.
		for(int i=0;i<mnMusicLoadCount;i++)
		{
			mnGameEumpyoDataClass[nQueueIndex] = mMainQueue.poll();
			nQueueIndex++;
		}
		mnGameEumpyoDataClass[0].mboolDraw = true;

		((MainActivity) this.mContext).CloseReadFile();

	}


	public void GameArrayInit()
	{
		this.nGameCount = 0;
		// A value of -1 marks an unplayed round, drawn as an empty board slot.
		for(int i=0;i<10;i++)
		{
			nGameResultArray[i] = -1;
		}
		// The fruit launch point falls within the left three quarters of the width. nextInt needs
		// a positive bound, so width must be above zero.
		this.nMarginFromRight  = this.width-this.width/4;
		this.nMonkeyPosX = width/2 - nMonkeySizeWidth/2;
		this.nMonkeyPosY = height-nHeightFromEarch;

		this.nAirplanePosX = 20;
		this.nAirplanePosY = 0;

		this.nFruitAndWordPosX = nAirplaneSizeWidth/4+20;
		this.nFruitAndWordPosY = 200;

		this.nScoreBoardPosX = nMarginFromLeftForBoard;
		this.nScoreBoardPosY =  height-nMarginFormEarthForBoard;

		this.nPressFruitPosY =  height-nMarginFormEarthForPressFruit;

		this.nFruitLaunchPosX = mRandom.nextInt(this.nMarginFromRight);

		this.nSelectFruit = mRandom.nextInt(10);
		this.nFruitLaunchEnable = 1;

		if(this.nGameFinished==1)
		{

			String.format("0202");

			nSountEnable = 1;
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

			if(nGameCount>=10)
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
			mnPressReamin = -1;
			mnPressType = -1;
			mnPressNum = -1;
			mnButtonPressed = 0;

			if(this.mnFunction==4)
			{
				mbDecreaseVolStart = true;
				mnbDecreaseVolCount = mnMaxDecreaseVol;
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


			if(this.nGameCount>=10)
				return;
			int nSelect = -1;
			for(int i=0;i<10;i++)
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
				// A correct pick is not scored yet. The monkey starts walking, and the result is
				// settled when the fruit lands. A wrong pick or a tap outside every fruit fails at
				// once.
				if(nSelect == nSelectFruit)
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
		if(nSountEnable==1)
		{
			if(nGameFinished==0)
			{
				mpAirplane.start();
			}

			nSountEnable = 0;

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
				nFruitAndWordPosY = 200;
				nSelectFruit = mRandom.nextInt(10);
				this.imgFuitAndWord = imgFruits[nSelectFruit];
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
			nAirplanePosX = 20;
			nFruitLaunchEnable = 1;
			nSountEnable = 1;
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


		if((this.nFruitAndWordPosY >  height-nHeightFromEarch+150))
		{
			this.nAirplaneState = 0;//이제 비행기 다시 시작
			nFruitAndWordState = 0;
			nFruitAndWordPosY = 200;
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
			if(nMonkeyGoodBadSelCount<35)
			{
				canvas.drawBitmap(imgBadSel[nMonkeyGoodBadSelCount], nMonkeyPosX, nMonkeyPosY,null);
				nMonkeyGoodBadSelCount++;

				if(this.nGameCount>=10)
				{
					nAirplaneState = 1;
				}else
				{
					nAirplaneState = 0;
				}



			}else
			{

				String.format("0205");

				if(this.nGameCount>=10)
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
				if(mnTempo<12)
					mnTempo++;
			}else
			{
				if(mnTempo>8)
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

	public void DrawFrutAndWord(Canvas canvas) {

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


		for(int i=0;i<10;i++)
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

		for(int i=0;i<10;i++)
		{
			 nPressFruitArrayPosX[i] = nScoreBoardPosX+nOffset;
			 nPressFruitArrayPosY[i] = nPressFruitPosY;

			canvas.drawBitmap(imgFruits[i], nScoreBoardPosX+nOffset, nPressFruitPosY,null);
			nOffset+=nPressFruitSizeWidth+nSkipGapForPressFruit;
		}


	}
}
