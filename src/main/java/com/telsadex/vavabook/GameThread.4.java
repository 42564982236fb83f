package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * A thread that holds the piano screen layout: scaled bitmaps and the pixel rectangles of the
 * keys, all derived from width and height. Coordinates are screen pixels with the origin at the
 * top left.
 */
class GameThread extends Thread{

	Context mContext;
	/**
	 * Cleared while a restart reloads the layout, and set again when it finishes.
	 */
	public boolean canRun2;
	
	int width,height;
	public int mnFunction;
	
	boolean mbMusicPlay;
	boolean mbMusicInstrument;
	
	int mnSongListSelectedNum;
	
	int[] mnWhiteGunbanCenterPosX;
	int[] mnWhiteGunbanCenterPosY;
	int[] mnWhiteGunbanWidth;
	int[] mnWhiteGunbanHeight;
	
	int mnMoveDrawStart;
	/**
	 * Screen size divided by 2500 x 1400. Set on every call to PlayPlayInstrument.
	 */
	float mfTotRatioWidth;
	float mfTotRatioHeight;
	
	int mnBlackGunbanWidth;
	int mnBlackGunbanHeight;
	int mnBlackGunbanCenterPosX;
	int mnBlackGunbanCenterPosY;
	int mnBlackGunbanHiWidth;
	int mnBlackGunbanHiHeight;
	int mnBlackGunbanHiCenterPosX;
	int mnBlackGunbanHiCenterPosY;
	
	int mnWaterWidth;
	int mnWaterHeight;
	int mnWaterCenterPosX;
	int mnWaterCenterPosY;
	
	int mnPianoImageWidth;
	int mnPianoImageHeight;
	
	int mnRabbitWidth;
	int mnRabbitHeight;
	int mnRabbitCenterPosX;
	int mnRabbitCenterPosY;
	
	int mnPreviewPlayWidth;
	int mnPreviewPlayHeight;
	int mnPreviewPlayCenterPosX;
	int mnPreviewPlayCenterPosY;
	
	int mnPreviewPlayPosX;
	int mnPreviewPlayPosY;
	int mnInstrumentPosX;
	int mnInstrumentPosY;
	
	int mnRegionX;
	int mnRegionY;
	int mnRegionEndX;
	int mnRegionEndY;
	
	int mnWordSelect;
	int mnLylicsNum;
	
	int mnBreakPianoWidth;
	int mnBreakPianoHeight;
	int mnBreakPianoCenterPosX;
	int mnBreakPianoCenterPosY;
	
	Bitmap imageBackInstrument;
	Bitmap imageBackPlayMusic;

	Bitmap bitmapWhiteGunban[];
	Bitmap bitmapWhiteGunbanHi[];
	Bitmap bitmapWhiteGunbanSp[];
	Bitmap bitmapBlackGunban;
	Bitmap bitmapBlackGunbanHi;
	
	Bitmap bitmapWater;
	Bitmap bitmapWaterBreak[];
	
	Bitmap bitmapRabbit;	
	Bitmap bitmapPreviewPlay;
	Bitmap bitmapBreakPiano;
	
	/**
	 * Thirteen white key hit rectangles. Both the start and the end coordinates are inside the
	 * key.
	 */
	int mnPianoWhiteStartPosX[];
	int mnPianoWhiteStartPosY[];
	int mnPianoWhiteEndPosX[];
	int mnPianoWhiteEndPosY[];
	
	/**
	 * Nine black key hit rectangles. All share one top row.
	 */
	int mnPianoBlackStartPosX[];
	int mnPianoBlackStartPosY[];
	int mnPianoBlackEndPosX[];
	int mnPianoBlackEndPosY[];
	
	int mnWhiteGunbanSpCenterPosX[];
	int mnWhiteGunbanSpCenterPosY[];
	int mnWhiteGunbanSpWidth[];
	int mnWhiteGunbanSpHeight[];
	
	
	int mnWhiteGunbanHiCenterPosX[];
	int mnWhiteGunbanHiCenterPosY[];
	int mnWhiteGunbanHiWidth[];
	int mnWhiteGunbanHiHeight[];
	
	int mnWaterBreakCenterPosX[];
	int mnWaterBreakCenterPosY[];
	int mnWaterBreakWidth[];
	int mnWaterBreakHeight[];
	
	// Loads the instrument screen images and lays out the piano keys.
	public void PlayPlayInstrument(boolean bReStart)
	{
		// On a restart, canRun2 is cleared and the method waits 100 ms before bitmaps and
		// positions are replaced. It is set true again only at the very end. An interrupt during
		// the wait is printed and loading carries on.
		if( bReStart)
		{
			canRun2 = false;

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		mnFunction = 4;
		mbMusicPlay = true;
		mbMusicInstrument = false;	
		
		
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inDither = true;
		
		Log.d("test size3", "size:"+2500+"---"+1400);
		// Scale factors are relative to a 2500 x 1400 layout, so both are 1.0 at that size. At
		// 1920x1080 they are 0.768 and about 0.771. Only images sized from their own pixel size
		// are affected by them.
		mfTotRatioWidth = (float) ((float) width/(float) 2500);
		mfTotRatioHeight = (float) ((float) height/(float) 1400);

		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(258);
		// mContext must be a MainActivity, or every cast here throws ClassCastException. width and
		// height must already be positive, because createScaledBitmap throws
		// IllegalArgumentException for a zero size.
		imageBackInstrument = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length),width,height,false);
		
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(259);
		imageBackPlayMusic = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length),width,height,false);
		
			
		// Key sizes come from the screen size, not from the images. At 1920x1080: mnPianoAdd =
		// 120, mnWhiteGunbanAdd = 360, mnBlackGunbanAdd = 60 and mnBlackGunbanCenCalAdd = 216.
		// Integer division drops remainders: at width 1000 a key is 62 px wide.
		int mnPianoAdd = (int)(width/16.0f);
		int mnWhiteGunbanAdd = height/3;
		int mnBlackGunbanAdd = mnPianoAdd/2;
		int mnBlackGunbanCenCalAdd = (int)((float)(mnWhiteGunbanAdd *3)/(float)5);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(110);
		// Every decode reads the shared m_byImageBuffer right after the
		// PlayOnlySystemImageForOnlyInfo call above it. Keep each call and its decode together,
		// since the next call comes before the next read.
		Bitmap bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		
		int widthOrig = bitmapOrig.getWidth();
		int heightOrig = bitmapOrig.getHeight();
		// The arrays must be allocated before this call: at least 7 entries for the white key
		// arrays, 3 for the water break arrays, 13 for the white key positions and 9 for the black
		// key positions.
		mnWhiteGunbanWidth[0] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[0] = (int) (heightOrig*mfTotRatioHeight);
		// The size that reaches createScaledBitmap is always mnPianoAdd by mnWhiteGunbanAdd. All
		// 21 white key bitmaps (plain, Hi and Sp) therefore share one size, whatever the source
		// image is.
		mnWhiteGunbanWidth[0] = mnPianoAdd;
		mnWhiteGunbanHeight[0] = mnWhiteGunbanAdd;
		// The CenterPos values are top-left corners that centre a bitmap on the screen. At width
		// 1920, a 120 px key gives 960 - 60 = 900.
		mnWhiteGunbanCenterPosX[0] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[0]/2.0f);
		mnWhiteGunbanCenterPosY[0] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[0]/2.0f);
		// Passing false scales by nearest pixel, with no smoothing.
		bitmapWhiteGunban[0] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[0],mnWhiteGunbanHeight[0],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(111);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[1] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[1] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[1] = mnPianoAdd;
		mnWhiteGunbanHeight[1] = mnWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[1] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[1]/2.0f);
		mnWhiteGunbanCenterPosY[1] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[1]/2.0f);
		bitmapWhiteGunban[1] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[1],mnWhiteGunbanHeight[1],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(112);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[2] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[2] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[2] = mnPianoAdd;
		mnWhiteGunbanHeight[2] = mnWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[2] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[2]/2.0f);
		mnWhiteGunbanCenterPosY[2] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[2]/2.0f);
		bitmapWhiteGunban[2] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[2],mnWhiteGunbanHeight[2],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(113);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[3] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[3] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[3] = mnPianoAdd;
		mnWhiteGunbanHeight[3] = mnWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[3] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[3]/2.0f);
		mnWhiteGunbanCenterPosY[3] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[3]/2.0f);
		bitmapWhiteGunban[3] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[3],mnWhiteGunbanHeight[3],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(114);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[4] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[4] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[4] = mnPianoAdd;
		mnWhiteGunbanHeight[4] = mnWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[4] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[4]/2.0f);
		mnWhiteGunbanCenterPosY[4] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[0]/2.0f);
		bitmapWhiteGunban[4] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[4],mnWhiteGunbanHeight[4],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(115);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[5] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[5] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[5] = mnPianoAdd;
		mnWhiteGunbanHeight[5] = mnWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[5] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[5]/2.0f);
		mnWhiteGunbanCenterPosY[5] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[5]/2.0f);
		bitmapWhiteGunban[5] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[5],mnWhiteGunbanHeight[5],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(116);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanWidth[6] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHeight[6] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanWidth[6] = mnPianoAdd;
		mnWhiteGunbanHeight[6] = mnWhiteGunbanAdd;
		mnWhiteGunbanCenterPosX[6] = (int)(width/2.0f) - (int)(mnWhiteGunbanWidth[6]/2.0f);
		mnWhiteGunbanCenterPosY[6] = (int)(height/2.0f) - (int)(mnWhiteGunbanHeight[6]/2.0f);
		bitmapWhiteGunban[6] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanWidth[6],mnWhiteGunbanHeight[6],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(117);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[0] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[0] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[0] = mnPianoAdd;
		mnWhiteGunbanHiHeight[0] = mnWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[0] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[0]/2.0f);
		mnWhiteGunbanHiCenterPosY[0] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[0]/2.0f);
		bitmapWhiteGunbanHi[0] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[0],mnWhiteGunbanHiHeight[0],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(118);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[1] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[1] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[1] = mnPianoAdd;
		mnWhiteGunbanHiHeight[1] = mnWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[1] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[1]/2.0f);
		mnWhiteGunbanHiCenterPosY[1] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[1]/2.0f);
		bitmapWhiteGunbanHi[1] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[1],mnWhiteGunbanHiHeight[1],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(119);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[2] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[2] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[2] = mnPianoAdd;
		mnWhiteGunbanHiHeight[2] = mnWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[2] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[2]/2.0f);
		mnWhiteGunbanHiCenterPosY[2] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[2]/2.0f);
		bitmapWhiteGunbanHi[2] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[2],mnWhiteGunbanHiHeight[2],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(120);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[3] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[3] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[3] = mnPianoAdd;
		mnWhiteGunbanHiHeight[3] = mnWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[3] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[3]/2.0f);
		mnWhiteGunbanHiCenterPosY[3] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[3]/2.0f);
		bitmapWhiteGunbanHi[3] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[3],mnWhiteGunbanHiHeight[3],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(121);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[4] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[4] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[4] = mnPianoAdd;
		mnWhiteGunbanHiHeight[4] = mnWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[4] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[4]/2.0f);
		mnWhiteGunbanHiCenterPosY[4] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[0]/2.0f);
		bitmapWhiteGunbanHi[4] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[4],mnWhiteGunbanHiHeight[4],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(122);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[5] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[5] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[5] = mnPianoAdd;
		mnWhiteGunbanHiHeight[5] = mnWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[5] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[5]/2.0f);
		mnWhiteGunbanHiCenterPosY[5] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[5]/2.0f);
		bitmapWhiteGunbanHi[5] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[5],mnWhiteGunbanHiHeight[5],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(123);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanHiWidth[6] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanHiHeight[6] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanHiWidth[6] = mnPianoAdd;
		mnWhiteGunbanHiHeight[6] = mnWhiteGunbanAdd;
		mnWhiteGunbanHiCenterPosX[6] = (int)(width/2.0f) - (int)(mnWhiteGunbanHiWidth[6]/2.0f);
		mnWhiteGunbanHiCenterPosY[6] = (int)(height/2.0f) - (int)(mnWhiteGunbanHiHeight[6]/2.0f);
		bitmapWhiteGunbanHi[6] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanHiWidth[6],mnWhiteGunbanHiHeight[6],false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(166);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[0] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[0] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[0] = mnPianoAdd;
		mnWhiteGunbanSpHeight[0] = mnWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[0] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[0]/2.0f);
		mnWhiteGunbanSpCenterPosY[0] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[0]/2.0f);
		bitmapWhiteGunbanSp[0] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[0],mnWhiteGunbanSpHeight[0],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(167);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[1] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[1] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[1] = mnPianoAdd;
		mnWhiteGunbanSpHeight[1] = mnWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[1] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[1]/2.0f);
		mnWhiteGunbanSpCenterPosY[1] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[1]/2.0f);
		bitmapWhiteGunbanSp[1] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[1],mnWhiteGunbanSpHeight[1],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(168);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[2] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[2] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[2] = mnPianoAdd;
		mnWhiteGunbanSpHeight[2] = mnWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[2] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[2]/2.0f);
		mnWhiteGunbanSpCenterPosY[2] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[2]/2.0f);
		bitmapWhiteGunbanSp[2] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[2],mnWhiteGunbanSpHeight[2],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(169);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[3] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[3] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[3] = mnPianoAdd;
		mnWhiteGunbanSpHeight[3] = mnWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[3] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[3]/2.0f);
		mnWhiteGunbanSpCenterPosY[3] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[3]/2.0f);
		bitmapWhiteGunbanSp[3] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[3],mnWhiteGunbanSpHeight[3],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(170);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[4] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[4] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[4] = mnPianoAdd;
		mnWhiteGunbanSpHeight[4] = mnWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[4] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[4]/2.0f);
		mnWhiteGunbanSpCenterPosY[4] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[0]/2.0f);
		bitmapWhiteGunbanSp[4] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[4],mnWhiteGunbanSpHeight[4],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(171);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[5] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[5] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[5] = mnPianoAdd;
		mnWhiteGunbanSpHeight[5] = mnWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[5] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[5]/2.0f);
		mnWhiteGunbanSpCenterPosY[5] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[5]/2.0f);
		bitmapWhiteGunbanSp[5] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[5],mnWhiteGunbanSpHeight[5],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(172);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWhiteGunbanSpWidth[6] = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnWhiteGunbanSpHeight[6] = (int) (heightOrig*mfTotRatioHeight);
		mnWhiteGunbanSpWidth[6] = mnPianoAdd;
		mnWhiteGunbanSpHeight[6] = mnWhiteGunbanAdd;
		mnWhiteGunbanSpCenterPosX[6] = (int)(width/2.0f) - (int)(mnWhiteGunbanSpWidth[6]/2.0f);
		mnWhiteGunbanSpCenterPosY[6] = (int)(height/2.0f) - (int)(mnWhiteGunbanSpHeight[6]/2.0f);
		bitmapWhiteGunbanSp[6] = Bitmap.createScaledBitmap(bitmapOrig,mnWhiteGunbanSpWidth[6],mnWhiteGunbanSpHeight[6],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(108);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		// The black key bitmap is 1.5 times the black key step wide: (int)(60 * 1.5) = 90 at width
		// 1920.
		mnBlackGunbanWidth = (int)(mnBlackGunbanAdd*1.5f);
		mnBlackGunbanHeight = mnBlackGunbanCenCalAdd; //==> *(3/5);
		mnBlackGunbanCenterPosX = (int)(width/2.0f) - (int)(mnBlackGunbanWidth/2.0f);
		mnBlackGunbanCenterPosY = (int)(height/2.0f) - (int)(mnBlackGunbanHeight/2.0f);
		bitmapBlackGunban = Bitmap.createScaledBitmap(bitmapOrig,mnBlackGunbanWidth,mnBlackGunbanHeight,false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(109);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnBlackGunbanHiWidth = (int) (widthOrig*mfTotRatioWidth*0.75f);
		mnBlackGunbanHiHeight = (int) (heightOrig*mfTotRatioHeight*0.75f);
		// The Hi black key takes exactly the plain black key's size and centre, so the two can be
		// drawn in the same place.
		mnBlackGunbanHiWidth = mnBlackGunbanWidth;
		mnBlackGunbanHiHeight = mnBlackGunbanHeight;
		mnBlackGunbanHiCenterPosX = (int)(width/2.0f) - (int)(mnBlackGunbanHiWidth/2.0f);
		mnBlackGunbanHiCenterPosY = (int)(height/2.0f) - (int)(mnBlackGunbanHiHeight/2.0f);
		bitmapBlackGunbanHi = Bitmap.createScaledBitmap(bitmapOrig,mnBlackGunbanHiWidth,mnBlackGunbanHiHeight,false);

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(132);
		
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		// The cast happens before the division, so the value is truncated twice. A 600 px wide
		// source at ratio 0.768 gives (int)460.8 = 460, then /3 = 153.
		mnWaterWidth = (int) (widthOrig*mfTotRatioWidth)/3;
		mnWaterHeight = (int) (heightOrig*mfTotRatioHeight)/6;
		mnWaterCenterPosX = (int)(width/2.0f) - (int)(mnWaterWidth/2.0f);
		mnWaterCenterPosY = (int)(height/2.0f) - (int)(mnWaterHeight/2.0f);
		bitmapWater = Bitmap.createScaledBitmap(bitmapOrig,mnWaterWidth,mnWaterHeight,false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(133);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWaterBreakWidth[0] = (int) (widthOrig*mfTotRatioWidth)/3;
		mnWaterBreakHeight[0] = (int) (heightOrig*mfTotRatioHeight)/3;
		mnWaterBreakCenterPosX[0] = (int)(width/2.0f) - (int)(mnWaterBreakWidth[0]/2.0f);
		mnWaterBreakCenterPosY[0] = (int)(height/2.0f) - (int)(mnWaterBreakHeight[0]/2.0f);
		bitmapWaterBreak[0] = Bitmap.createScaledBitmap(bitmapOrig,mnWaterBreakWidth[0],mnWaterBreakHeight[0],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(134);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWaterBreakWidth[1] = (int) (widthOrig*mfTotRatioWidth)/3;
		// Break image 1 is scaled to half the scaled source height, while images 0 and 2 use a
		// third.
		mnWaterBreakHeight[1] = (int) (heightOrig*mfTotRatioHeight)/2;
		mnWaterBreakCenterPosX[1] = (int)(width/2.0f) - (int)(mnWaterBreakWidth[1]/2.0f);
		mnWaterBreakCenterPosY[1] = (int)(height/2.0f) - (int)(mnWaterBreakHeight[1]/2.0f);
		bitmapWaterBreak[1] = Bitmap.createScaledBitmap(bitmapOrig,mnWaterBreakWidth[1],mnWaterBreakHeight[1],false);
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(135);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnWaterBreakWidth[2] = (int) (widthOrig*mfTotRatioWidth)/3;
		mnWaterBreakHeight[2] = (int) (heightOrig*mfTotRatioHeight)/3;
		mnWaterBreakCenterPosX[2] = (int)(width/2.0f) - (int)(mnWaterBreakWidth[2]/2.0f);
		mnWaterBreakCenterPosY[2] = (int)(height/2.0f) - (int)(mnWaterBreakHeight[2]/2.0f);
		bitmapWaterBreak[2] = Bitmap.createScaledBitmap(bitmapOrig,mnWaterBreakWidth[2],mnWaterBreakHeight[2],false);
		
		LoadPianoImage();
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(211+mnSongListSelectedNum);
		// The image loaded here depends on mnSongListSelectedNum, which must be set before this
		// method runs.
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();

		
		// Scaled to the full screen width and a fixed 110 px height that does not follow
		// mfTotRatioHeight.
		mnRabbitWidth = width;
		mnRabbitHeight = 110;
		mnRabbitCenterPosX = (int)(width/2.0f) - (int)(mnRabbitWidth/2.0f);
		mnRabbitCenterPosY = (int)(height/2.0f) - (int)(mnRabbitHeight/2.0f);
		bitmapRabbit = Bitmap.createScaledBitmap(bitmapOrig,mnRabbitWidth,mnRabbitHeight,false);
		
		TempoImageLoad();

		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(131);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();
		mnPreviewPlayWidth = (int) (widthOrig*mfTotRatioWidth);
		mnPreviewPlayHeight = (int) (heightOrig*mfTotRatioHeight);
		mnPreviewPlayCenterPosX = (int)(width/2.0f) - (int)(mnPreviewPlayWidth/2.0f);
		mnPreviewPlayCenterPosY = (int)(height/2.0f) - (int)(mnPreviewPlayHeight/2.0f);
		bitmapPreviewPlay = Bitmap.createScaledBitmap(bitmapOrig,mnPreviewPlayWidth,mnPreviewPlayHeight,false);
		
		// The preview play position is a fixed 50, 50 and does not scale with the screen.
		mnPreviewPlayPosX = 50;
		mnPreviewPlayPosY = 50;
		// mnPianoImageWidth and mnPianoImageHeight are read here, after LoadPianoImage() has run.
		// The instrument image sits 50 px from the right edge with its vertical centre at y = 55.
		// An 80 px tall image starts at 15, and one taller than 110 px starts above the top edge.
		mnInstrumentPosX = width-mnPianoImageWidth-50;
		mnInstrumentPosY = 55-mnPianoImageHeight/2;
		

		// Thirteen white keys, each mnPianoAdd wide, starting one key width in from the left edge.
		// At width 1920 they run from 120 to 1680, which leaves 240 px on the right. Start Y is
		// height minus a third minus a twenty-fourth: 1080 - 360 - 45 = 675. End Y is the last
		// pixel row, 1079, so the end is inclusive.
		for(int i=0; i<13; i++)
		{
			mnPianoWhiteStartPosX[i] = mnPianoAdd*i+mnPianoAdd;
			mnPianoWhiteStartPosY[i] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/8);
			mnPianoWhiteEndPosX[i] = mnPianoWhiteStartPosX[i] + mnPianoAdd*1;
			mnPianoWhiteEndPosY[i] = height-1;
		}
		// Black key 0 starts at mnBlackGunbanAdd/2*3*2 + mnBlackGunbanAdd/4, evaluated left to
		// right in integers. At width 1920: 60/2 = 30, then *3*2 = 180, then +15 = 195, ending at
		// 255. It straddles the 240 px boundary between white key 0 (120..240) and white key 1
		// (240..360).
		mnPianoBlackStartPosX[0] = mnBlackGunbanAdd/2*3*2+(mnBlackGunbanAdd/4);
		// Black keys start height/3/7 above the white row, while white keys use /8. At 1080 high,
		// black tops sit at 669 and white tops at 675. All nine keys share one top row, and each
		// end Y is built from [0]'s start.
		mnPianoBlackStartPosY[0] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[0] = mnPianoBlackStartPosX[0] + mnBlackGunbanAdd;
		// Black hit boxes are mnBlackGunbanCenCalAdd tall: 216 at 1080 high, ending at 885. Their
		// width is mnBlackGunbanAdd (60 at width 1920), narrower than the 90 px black bitmap.
		mnPianoBlackEndPosY[0] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		// Every other black key is key 0 shifted by whole white-key widths: offsets 1, 3, 4, 6, 7,
		// 8, 10 and 11. Offsets 2, 5 and 9 are skipped, which leaves the gaps between the groups.
		// Because all shifts are tied to [0], moving key 0 moves the whole row.
		mnPianoBlackStartPosX[1] = mnPianoBlackStartPosX[0] + mnPianoAdd*1;
		mnPianoBlackStartPosY[1] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[1] = mnPianoBlackEndPosX[0] + mnPianoAdd*1;
		mnPianoBlackEndPosY[1] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[2] = mnPianoBlackStartPosX[0] + mnPianoAdd*3;
		mnPianoBlackStartPosY[2] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[2] = mnPianoBlackEndPosX[0] + mnPianoAdd*3;
		mnPianoBlackEndPosY[2] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[3] = mnPianoBlackStartPosX[0] + mnPianoAdd*4;
		mnPianoBlackStartPosY[3] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[3] = mnPianoBlackEndPosX[0] + mnPianoAdd*4;
		mnPianoBlackEndPosY[3] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[4] = mnPianoBlackStartPosX[0] + mnPianoAdd*6;
		mnPianoBlackStartPosY[4] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[4] = mnPianoBlackEndPosX[0] + mnPianoAdd*6;
		mnPianoBlackEndPosY[4] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[5] = mnPianoBlackStartPosX[0] + mnPianoAdd*7;
		mnPianoBlackStartPosY[5] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[5] = mnPianoBlackEndPosX[0] + mnPianoAdd*7;
		mnPianoBlackEndPosY[5] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[6] = mnPianoBlackStartPosX[0] + mnPianoAdd*8;
		mnPianoBlackStartPosY[6] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[6] = mnPianoBlackEndPosX[0] + mnPianoAdd*8;
		mnPianoBlackEndPosY[6] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[7] = mnPianoBlackStartPosX[0] + mnPianoAdd*10;
		mnPianoBlackStartPosY[7] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[7] = mnPianoBlackEndPosX[0] + mnPianoAdd*10;
		mnPianoBlackEndPosY[7] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		mnPianoBlackStartPosX[8] = mnPianoBlackStartPosX[0] + mnPianoAdd*11;
		mnPianoBlackStartPosY[8] = height-mnWhiteGunbanAdd-(mnWhiteGunbanAdd/7);
		mnPianoBlackEndPosX[8] = mnPianoBlackEndPosX[0] + mnPianoAdd*11;
		mnPianoBlackEndPosY[8] = mnPianoBlackStartPosY[0] + mnBlackGunbanCenCalAdd;
		
		mnRegionX=0;
		mnRegionEndX = width-1;
		// The region is a full-width band directly above the white keys, a quarter of their height
		// tall. With 360 px keys on a 1080 high screen it runs from 629 to 719. It reads
		// mnWhiteGunbanHeight[0], so it must stay after that value is set.
		mnRegionY=height-1-mnWhiteGunbanHeight[0]-(mnWhiteGunbanHeight[0]/4);
		mnRegionEndY=height-1-mnWhiteGunbanHeight[0];
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo(136);
		bitmapOrig = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,((MainActivity)mContext).m_byImageBuffer.length);
		widthOrig = bitmapOrig.getWidth();
		heightOrig = bitmapOrig.getHeight();

		// The break piano size depends on mnWaterWidth and mnWaterHeight, so it must stay after
		// the water image is sized. It is 40 px wider than the water image and the same height.
		mnBreakPianoWidth = mnWaterWidth + 40;
		mnBreakPianoHeight = mnWaterHeight;
		mnBreakPianoCenterPosX = (int)(width/2.0f) - (int)(mnBreakPianoWidth/2.0f);
		mnBreakPianoCenterPosY = (int)(height/2.0f) - (int)(mnBreakPianoHeight/2.0f);
		bitmapBreakPiano = Bitmap.createScaledBitmap(bitmapOrig,mnBreakPianoWidth,mnBreakPianoHeight,false);

		GamePlayMusicDataLoad();
		
		// These fields are reset after GamePlayMusicDataLoad(), so any value the load leaves in
		// them is replaced.
		mnLylicsNum = 0;
		mnWordSelect = 0;
		mnMoveDrawStart = 1;
		
		// Only the restart path sets canRun2 back. A first call leaves canRun2 as the caller had
		// it.
		if( bReStart)
			canRun2 = true;
		 
	}

}
