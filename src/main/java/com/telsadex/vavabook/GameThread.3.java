package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Thread that holds the scaled bitmaps and layout positions for the menu, piano, duck, song list
 * and tempo screens. The loaders that rebuild the duck and song-list bitmaps clear canRun2 first
 * and set it back to true only after the arrays are filled.
 */
class GameThread  extends Thread{

	/** The m context. */
	Context mContext;

	/** The m str image title. */
	String mStrImageTitle[];
	/** The m str image title eng. */
	String mStrImageTitleEng[];
	/** The m str image title state mode. */
	String mStrImageTitleStateMode[];
	/** The m str image title state mode eng. */
	String mStrImageTitleStateModeEng[];

	/** The m n image button num. */
	int mnImageButtonNum[];

	/** The m n duck center pos x. */
	int mnDuckCenterPosX[][];
	/** The m n duck center pos y. */
	int mnDuckCenterPosY[][];
	/** The m n duck width. */
	int mnDuckWidth[][];
	/** The m n duck height. */
	int mnDuckHeight[][];
	/** The bitmap duck. */
	Bitmap bitmapDuck[][];

	Bitmap bitmapSongList[];
	int mnSongListWidth[];
	int mnSongListHeight[];
	int mnSongListCenterPosX[];
	int mnSongListCenterPosY[];

	Bitmap bitmapSongListHigh[];
	int mnSongListHighWidth[];
	int mnSongListHighHeight[];
	int mnSongListHighCenterPosX[];
	int mnSongListHighCenterPosY[];
	
	Bitmap bitmapSongListBack;
	Bitmap imgBack2;

	/** The surface width and height. */
	int width, height;

	/** The can run2. */
	public boolean canRun2;
	/** The m n function. */
	public int mnFunction;
	/** The m n move draw start. */
	int mnMoveDrawStart;


	/** The m f tot ratio width. */
	float  mfTotRatioWidth;
	/** The m f tot ratio height. */
	float  mfTotRatioHeight;
	
	float  mfTotRatioWidthSongList;
	float  mfTotRatioHeightSongList;

	/** The m f tot ratio width2. */
	float  mfTotRatioWidth2;
	/** The m f tot ratio height2. */
	float  mfTotRatioHeight2;


	/** The m n draw char count. */
	int mnDrawCharCount;
	/** The m n piano image width. */
	int mnPianoImageWidth;
	/** The m n piano image height. */
	int mnPianoImageHeight;
	/** The m n piano image center pos x. */
	int mnPianoImageCenterPosX;
	/** The m n piano image center pos y. */
	int mnPianoImageCenterPosY;
	/** The bitmap piano image. */
	Bitmap bitmapPianoImage;

	/** The m n big piano image width. */
	int mnBigPianoImageWidth;
	/** The m n big piano image height. */
	int mnBigPianoImageHeight;
	/** The m n big piano image center pos x. */
	int mnBigPianoImageCenterPosX;
	/** The m n big piano image center pos y. */
	int mnBigPianoImageCenterPosY;
	/** The bitmap big piano image. */
	Bitmap bitmapBigPianoImage;

	/** The m n tempo width. */
	int mnTempoWidth;
	/** The m n tempo height. */
	int mnTempoHeight;
	/** The m n tempo center pos x. */
	int mnTempoCenterPosX;
	/** The m n tempo center pos y. */
	int mnTempoCenterPosY;
	/** The bitmap tempo. */
	Bitmap bitmapTempo;

	int mnWordSelect;
	int mnWordWriteCount;
	
	int mnTempo;	
	
	

	/**
	 * Sets the imate titleand eng title.
	 */
	void SetImateTitleandEngTitle(){
		mStrImageTitle[0] = "경찰차";
		mStrImageTitle[1] = "자전거";
		mStrImageTitle[2] = "자동차";
		mStrImageTitle[3] = "버스";
		mStrImageTitle[4] = "전철";
		mStrImageTitle[5] = "구급차";
		mStrImageTitle[6] = "기차";
		mStrImageTitle[7] = "비행기";
		mStrImageTitle[8] = "헬리콥터";
		mStrImageTitle[9] = "굴착기";
		mStrImageTitle[10] = "트럭";
		mStrImageTitle[11] = "배";
		mStrImageTitle[12] = "오토바이";
		mStrImageTitle[13] = "보드";
		mStrImageTitle[14] = "스키";
		mStrImageTitle[15] = "인라인";
		mStrImageTitle[16] = "스케이트";
		mStrImageTitle[17] = "행글라이더";
		mStrImageTitle[18] = "보트";
		mStrImageTitle[19] = "탱크";
		mStrImageTitle[20] = "잠수함";
		mStrImageTitle[21] = "엘리베이터";
		mStrImageTitle[22] = "에스컬레이터";
		mStrImageTitle[23] = "회전목마";
		mStrImageTitle[24] = "소방차";
		mStrImageTitle[25] = "유모차";
		mStrImageTitle[26] = "우주선";
		mStrImageTitle[27] = "눈썰매";


		mStrImageTitleEng[0] = "police car";
		mStrImageTitleEng[1] = "bicycle";
		mStrImageTitleEng[2] = "vehicle";
		mStrImageTitleEng[3] = "bus";
		mStrImageTitleEng[4] = "subway";
		mStrImageTitleEng[5] = "ambulance";
		mStrImageTitleEng[6] = "train";
		mStrImageTitleEng[7] = "airplane";
		mStrImageTitleEng[8] = "helicopter";
		mStrImageTitleEng[9] = "excavator";
		mStrImageTitleEng[10] = "truck";
		mStrImageTitleEng[11] = "cruise";
		mStrImageTitleEng[12] = "motorcycle";
		mStrImageTitleEng[13] = "board";
		mStrImageTitleEng[14] = "ski";
		mStrImageTitleEng[15] = "inline";
		mStrImageTitleEng[16] = "skates";
		mStrImageTitleEng[17] = "hang glider";
		mStrImageTitleEng[18] = "boat";
		mStrImageTitleEng[19] = "tank";
		mStrImageTitleEng[20] = "submarine";
		mStrImageTitleEng[21] = "elevator";
		mStrImageTitleEng[22] = "escalator";
		mStrImageTitleEng[23] = "carousel";
		mStrImageTitleEng[24] = "fire engine";
		mStrImageTitleEng[25] = "baby carriage";
		mStrImageTitleEng[26] = "spacecraft";
		mStrImageTitleEng[27] = "sled";
		
		mStrImageTitleStateMode[0] = "사자";
		mStrImageTitleStateMode[1] = "토끼";
		mStrImageTitleStateMode[2] = "오리";
		mStrImageTitleStateMode[3] = "기린";
		mStrImageTitleStateMode[4] = "코끼리";

		mStrImageTitleStateModeEng[0] = "lion";
		mStrImageTitleStateModeEng[1] = "rabbit";
		mStrImageTitleStateModeEng[2] = "duck";
		mStrImageTitleStateModeEng[3] = "jiraffe";
		mStrImageTitleStateModeEng[4] = "elephant";

	}
	
	/**
	 * Image button num init.
	 */
	void ImageButtonNumInit(){
		// This assumes mnImageButtonNum has at least 64 entries.
		for(int loopi=0; loopi<64; loopi++){
			mnImageButtonNum[loopi] = 0;
		}
	}
	

	/**
	 * Increase total image button count.
	 *
	 * @param nImageButtonNum the n image button num
	 */
	void IncreaseTotalImageButtonCount(int nImageButtonNum){
		// The argument is 1-based, so it must be from 1 to the array length. From 0 after
		// ImageButtonNumInit, the count goes 1, 2, 1, 2 on each press, so 0 still means the button
		// was never pressed.
		mnImageButtonNum[nImageButtonNum-1]++;
		if(mnImageButtonNum[nImageButtonNum-1] > 2)
			mnImageButtonNum[nImageButtonNum-1] = 1;
	}
	
	

	/**
	 * Play process word.
	 *
	 * @param nWordSelect the w word select
	 */
	public void PlayProcessWord(int nWordSelect){
		// While mnFunction is 2 and drawing has started (state 1), the argument is ignored. Every
		// second call plays the sound for the stored mnWordSelect, moves to state 2 and resets
		// both counters. A stored selection other than 0 or 1 never leaves state 1. In every other
		// case the argument is stored and state 1 begins.
		if(mnFunction == 2 && mnMoveDrawStart == 1){
			if(mnWordSelect == 0){
				mnWordWriteCount++;
				if(mnWordWriteCount >= 2){
					SoundPlayProcess("han_gabang.mp3");
					mnMoveDrawStart = 2;
					mnDrawCharCount = 0;
					mnWordWriteCount = 0;
				}
			} else if(mnWordSelect == 1){
				mnWordWriteCount++;
				if(mnWordWriteCount >= 2){
					SoundPlayProcess("han_nabi.mp3");
					mnMoveDrawStart = 2;
					mnDrawCharCount = 0;
					mnWordWriteCount = 0;
				}
			}
		} else {
			mnWordSelect = nWordSelect;
			mnMoveDrawStart = 1;
		}
	}

	/**
	 * Load piano image.
	 */
	void LoadPianoImage(){		
		
		int nRow = 0;
		// Instruments 0 to 6 each have their own image row. Any other value falls back to the
		// default row.
		switch(((MainActivity)mContext).nInstrument){			
			case 0:
				nRow = 124;
				break;
			case 1:
				nRow = 125;
				break;
			case 2:
				nRow = 126;
				break;
			case 3:
				nRow = 127;
				break;
			case 4:
				nRow = 128;
				break;
			case 5:
				nRow = 260;
				break;
			case 6:
				nRow = 129;
				break;
			default:
				nRow = 130;
				break;
		}	
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(nRow);
		Bitmap backgroundimage2;
		// The decode reads m_byImageBuffer, so it must follow the PlayOnlySystemImageForOnlyInfo
		// call for the same row, as in every loader here.
		backgroundimage2 = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		int nTotImageWidth = 	backgroundimage2.getWidth();
		int nTotImageHeight = 	backgroundimage2.getHeight();


		// The small image is the source halved, then scaled by the ratio and halved again. For
		// example, a 400x300 source at ratio 1.5 becomes 200x150, then 150x112. The position is
		// the top-left corner that centres the image: on a 1080-wide surface, 540 - 75 = 465.
		nTotImageWidth = (int)(nTotImageWidth/2);
		nTotImageHeight = (int)(nTotImageHeight/2);
		mnPianoImageWidth = (int)((nTotImageWidth * mfTotRatioWidth)/(float)2);
		mnPianoImageHeight = (int)((nTotImageHeight * mfTotRatioHeight)/(float)2);	
		mnPianoImageCenterPosX = (int)((float)width/(float)2) - (int)((float)mnPianoImageWidth/(float)2);
		mnPianoImageCenterPosY = (int)((float)height/(float)2) - (int)((float)mnPianoImageHeight/(float)2);
		bitmapPianoImage = Bitmap.createScaledBitmap(backgroundimage2, mnPianoImageWidth, mnPianoImageHeight, false);
		

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(nRow);
		Bitmap backgroundimage3;
		backgroundimage3 = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		nTotImageWidth = 	backgroundimage3.getWidth();
		nTotImageHeight = 	backgroundimage3.getHeight();
		mnBigPianoImageWidth = (int)((nTotImageWidth * mfTotRatioWidth)*0.7);
		mnBigPianoImageHeight = (int)((nTotImageHeight * mfTotRatioHeight)*0.7);				
		mnBigPianoImageCenterPosX = (int)((float)width/(float)2) - (int)((float)mnBigPianoImageWidth/(float)2);
		mnBigPianoImageCenterPosY = (int)((float)height/(float)2) - (int)((float)mnBigPianoImageHeight/(float)1.2);
		bitmapBigPianoImage = Bitmap.createScaledBitmap(backgroundimage3, mnBigPianoImageWidth, mnBigPianoImageHeight, false);
	}


	/**
	 * Play play duck init.
	 */
	public void PlayPlayDuckInit(){

		canRun2 = false;
		BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = 1;
		options2.inPurgeable=true;
		options2.inDither=true;		
	
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(75);
		Bitmap backgroundimage2;
		backgroundimage2 = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		// fixed image size!!!!
		int nTotImageWidth = 	1044;
		int nTotImageHeight = 	800;
		Log.d("test size3", "size:"+nTotImageWidth+"---"+nTotImageHeight);

        mfTotRatioWidth2 = ((float)width)/(float)nTotImageWidth;
		mfTotRatioHeight2 = ((float)height)/(float)nTotImageHeight;
		imgBack2 = Bitmap.createScaledBitmap(backgroundimage2, width, height, false);

		canRun2 = true;
	}

	/**
	 * Play duck.
	 *
	 * @param mnStringLength the mn string length
	 */
	public void PlayDuck(int mnStringLength){

		// This pauses 100 ms after clearing canRun2, before the duck bitmaps are replaced. An
		// interruption is only logged, and loading continues.
		canRun2 = false;		

		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}


		float fDiffY  = 30;
		float fDrawWidth = 450;

		float fTotRatioWidth = mfTotRatioWidth2;
		float fTotRatioHeight = mfTotRatioHeight2;

		// There are 8 rows of 4 ducks, taken from image rows 76 to 107. Each duck is
		// ratio/2.5*450, which is ratio*180 pixels, so 360 at ratio 2.0. X steps by (width-200)/8.
		// At width 1280 that step is 135, so row r sits at 30 + 135*r.
		int nSpaceX = (width-200)/8;
		
		for(int loopRow=0; loopRow<8; loopRow++){
			for(int loopCol=0; loopCol<4; loopCol++){
				((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(loopRow*4+loopCol+76);
				Bitmap backgroundimage2;		
				backgroundimage2 = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
	        			
				mnDuckWidth[loopRow][loopCol] = (int)(((float)(fTotRatioWidth/2.5)) * fDrawWidth);
				
				mnDuckHeight[loopRow][loopCol] = (int)(fDrawWidth * ((float)(fTotRatioHeight/2.5)));

				mnDuckCenterPosX[loopRow][loopCol] = 30 + (nSpaceX*loopRow);
				// rows are stacked upward from the bottom; middle columns are raised more
				int nBaseY = height - mnDuckHeight[loopRow][loopCol] - 50;
				int nSpaceY = nBaseY/4;
				// The extra lift is 0, 1, 2, 3 times 30 for rows 0 to 3 and 3, 2, 1, 0 times 30
				// for rows 4 to 7. Rows 3 and 4 are each raised by 90 px.
				if(loopRow <= 3)
					mnDuckCenterPosY[loopRow][loopCol] = nBaseY - (nSpaceY*loopCol) - (3-Math.abs(loopRow-3))*(int)fDiffY;
				else
					mnDuckCenterPosY[loopRow][loopCol] = nBaseY - (nSpaceY*loopCol) - (3-Math.abs(loopRow-4))*(int)fDiffY;

				bitmapDuck[loopRow][loopCol] = Bitmap.createScaledBitmap(backgroundimage2, mnDuckWidth[loopRow][loopCol], mnDuckHeight[loopRow][loopCol] , false);
			}
		}
		canRun2 = true;		
	}
	
	
	/**
	 * Play instrumet_ song list.
	 */
	public void PlayPlayInstrumet_SongList(boolean bInit){
		
		// When bInit is false, there is no pause and canRun2 keeps its value while the arrays are
		// replaced.
		if(bInit == true){
			canRun2 = false;		
	
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		int nSpaceX = width/10;
		int nSpaceXRight = width/2;
		int nSpaceY = height/7;
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(137);
		Bitmap backgroundimage2BackSongList;
		backgroundimage2BackSongList = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		bitmapSongListBack = Bitmap.createScaledBitmap(backgroundimage2BackSongList, width, height, false);
			
		// Plain entries come from rows 148 to 157 and highlighted entries from rows 138 to 147,
		// with the same layout. Indices 0 to 4 go in a column at width/10 and indices 5 to 9 at
		// width/2. Y is (k+1)*height/7, so at a height of 700 the rows are at 100, 200, 300, 400
		// and 500.
		for(int loopi=0; loopi<10; loopi++){
			((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(loopi+148);
			Bitmap backgroundimage2SongList;		
			backgroundimage2SongList = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
			       			
			int nTotSongListWidth = 	backgroundimage2SongList.getWidth();	
    		int nTotSongListHeight = 	backgroundimage2SongList.getHeight();		   		 
    		mnSongListWidth[loopi] = (int)(nTotSongListWidth*mfTotRatioWidthSongList);
			mnSongListHeight[loopi] = (int)(nTotSongListHeight*mfTotRatioHeightSongList);
			if(loopi < 5){
				mnSongListCenterPosX[loopi] = nSpaceX;
				mnSongListCenterPosY[loopi] = (loopi+1)*nSpaceY;
			} else {
				mnSongListCenterPosX[loopi] = nSpaceXRight;
				mnSongListCenterPosY[loopi] = (loopi-5+1)*nSpaceY;
			}
			bitmapSongList[loopi] = Bitmap.createScaledBitmap(backgroundimage2SongList, mnSongListWidth[loopi], mnSongListHeight[loopi], false);
		}
		
		for(int loopi=0; loopi<10; loopi++){
			((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(loopi+138);
			Bitmap backgroundimage2SongList;		
			backgroundimage2SongList = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
			       			
			int nTotSongListWidth = 	backgroundimage2SongList.getWidth();	
    		int nTotSongListHeight = 	backgroundimage2SongList.getHeight();		   		 
    		mnSongListHighWidth[loopi] = (int)(nTotSongListWidth*mfTotRatioWidthSongList);
			mnSongListHighHeight[loopi] = (int)(nTotSongListHeight*mfTotRatioHeightSongList);
			if(loopi < 5){
				mnSongListHighCenterPosX[loopi] = nSpaceX;
				mnSongListHighCenterPosY[loopi] = (loopi+1)*nSpaceY;
			} else {
				mnSongListHighCenterPosX[loopi] = nSpaceXRight;
				mnSongListHighCenterPosY[loopi] = (loopi-5+1)*nSpaceY;
			}
			
			bitmapSongListHigh[loopi] = Bitmap.createScaledBitmap(backgroundimage2SongList, mnSongListHighWidth[loopi], mnSongListHighHeight[loopi], false);
		}
		if(bInit == true){
			canRun2 = true;		
		}
		
	}


	/**
	 * Tempo image load.
	 */
	public void TempoImageLoad() {
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(238 + (mnTempo - 8));
		Bitmap bmp;
		bmp = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length);
		
		int nTotBigPianoImageWidth = 	bmp.getWidth();
		int nTotBigPianoImageHeight = 	bmp.getHeight();	
			
		// The tempo image is 1.6 times the screen ratio.
		mnTempoWidth = (int)((nTotBigPianoImageWidth*mfTotRatioWidth)*1.6f);
		mnTempoHeight = (int)((nTotBigPianoImageHeight*mfTotRatioHeight)*1.6f);				
		mnTempoCenterPosX = 10;
		// The tempo image is centred vertically on y = 55 and clamped at the top edge. A height of
		// 80 gives 15, and a height of 150 gives -20, which becomes 0. X stays fixed at 10 px on
		// every screen size.
		mnTempoCenterPosY = 55 - (int)((float)mnTempoHeight/(float)2);
		
		if(mnTempoCenterPosY < 0)
			mnTempoCenterPosY = 0;
		
		bitmapTempo = Bitmap.createScaledBitmap(bmp, mnTempoWidth, mnTempoHeight, false);

	}

}
