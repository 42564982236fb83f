package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

class GameThread extends Thread {
	public boolean canRun2=false;
	int m_nWidth;
	int m_nHeight;

	int width = 0;
	int height = 0;

	int mThemeCommandAniCount = 0;
	int mThemeCommonMaxNum = 0;

	Bitmap mbitmapRepresentive;
	int mnRepresentiveWidth = 0;
	int mnRepresentiveHeight = 0;
	int mnRepresentiveWidthCenterPosX = 0;
	int mnRepresentiveWidthCenterPosY = 0;

	Bitmap[] mbitmapGiyuk;
	int mnGiyukWidth = 0;
	int mnGiyukHeight = 0;
	int mnGiyukWidthCenterPosX = 0;
	int mnGiyukWidthCenterPosY = 0;

	int mnAni02_01_01_Width = 0;
	int mnAni02_01_01_Height = 0;
	int mnAni02_01_01_WidthCenterPosX = 0;
	int mnAni02_01_01_WidthCenterPosY = 0;

	int mnRIDSound01_01 = 0;
	int mnRIDSound01_02 = 0;

	Bitmap mAniTitle02_01_01;

	Bitmap resultBitmap, resultBitmap2;

	float mfTotRatioWidth = 0.0f;
	float mfTotRatioHeight = 0.0f;

	Context mContext;

	int mThemeMode = 0;
	int mTheme1MaxNum = 0;
	int mTheme2MaxNum = 0;
	int mTheme3MaxNum = 0;
	int mTheme4MaxNum = 0;

	int mTheme1AniCount = 0;
	int mTheme2AniCount = 0;
	int mTheme3AniCount = 0;
	int mTheme4AniCount = 0;

	Bitmap mBitmapThemeTitle;

	boolean mbGameCorrect = false;

	public void ImageLoadPlayAni()
	{
		canRun2 = false;
		mbGameCorrect = false;

		switch(mThemeMode)
		{
			case 1:
				mThemeCommonMaxNum = mTheme1MaxNum;
				mThemeCommandAniCount = mTheme1AniCount;
				break;
			case 2:
				mThemeCommonMaxNum = mTheme2MaxNum;
				mThemeCommandAniCount = mTheme2AniCount;
				break;
			case 3:
				mThemeCommonMaxNum = mTheme3MaxNum;
				mThemeCommandAniCount = mTheme3AniCount;
				break;
			default:	//4
				mThemeCommonMaxNum = mTheme4MaxNum;
				mThemeCommandAniCount = mTheme4AniCount;
				break;
		}

		// Picks a number from 1 to mThemeCommonMaxNum inclusive. With a max of 10,
		// Math.random()*10 lies in [0,10), so after +1 and truncation the result is 1..10. A max
		// of 0 or 1 always yields 1.
		int mnGameSolutionNum_01 = (int) (1 + (Math.random() * (mThemeCommonMaxNum - 1 + 1)));
		int mnGameSolutionNum_02 = (int) (1 + (Math.random() * (mThemeCommonMaxNum - 1 + 1)));
		// On a repeat, the second pick steps up by one. It goes back to 1 only once it passes
		// mTheme4MaxNum, whatever the current theme is.
		if (mnGameSolutionNum_02 == mnGameSolutionNum_01) {
			mnGameSolutionNum_02++;
			if (mnGameSolutionNum_02 > mTheme4MaxNum) {
				mnGameSolutionNum_02 = 1;
			}
		}

		String strRawTextResource_01 ;
		int mnRawContextResource_01 = 0;

		// A language value of 1 selects the names without the "_e" suffix. Any other value uses
		// the "_e" variants.
		if( ((MainActivity) mContext).mnLanguage == 1 ){
			strRawTextResource_01 = String.format("theme%d_%02d_text" , mThemeMode , mnGameSolutionNum_01 );
			mnRawContextResource_01 = mContext.getResources().getIdentifier(strRawTextResource_01, "drawable", mContext.getPackageName());
		}else{
			strRawTextResource_01 = String.format("theme%d_%02d_text_e" , mThemeMode , mnGameSolutionNum_01);
			mnRawContextResource_01 = mContext.getResources().getIdentifier(strRawTextResource_01, "drawable", mContext.getPackageName());
		}

		String [] strRawImageResource_01 = new String[5] ;
		int [] [] mnRawImageResource_01 = new int[1][5] ;
		for (int nIndex = 0; nIndex < 5; nIndex++) {
			// With an animation count of 1, all five slots use the same "_01" frame, so the
			// drawing side can still index five frames. Otherwise the slots are numbered 01..05,
			// e.g. theme2_07_03 for mode 2, number 7, nIndex 2.
			if( mThemeCommandAniCount == 1 ){
				strRawImageResource_01[nIndex] = String.format("theme%d_%02d_01",  mThemeMode  , mnGameSolutionNum_01 );
				mnRawImageResource_01[0][nIndex] = mContext.getResources().getIdentifier(strRawImageResource_01[nIndex], "drawable", mContext.getPackageName());
			}else{
				strRawImageResource_01[nIndex] = String.format("theme%d_%02d_%02d",  mThemeMode  , mnGameSolutionNum_01 , (nIndex+1) );
				mnRawImageResource_01[0][nIndex] = mContext.getResources().getIdentifier(strRawImageResource_01[nIndex], "drawable", mContext.getPackageName());
			}
		}

		String strRawTextResource_02 = "";
		int mnRawContextResource_02 = 0;

		if( ((MainActivity) mContext).mnLanguage == 1 ) {
			strRawTextResource_02 = String.format("theme%d_%02d_text", mThemeMode, mnGameSolutionNum_02);
			mnRawContextResource_02 = mContext.getResources().getIdentifier(strRawTextResource_02, "drawable", mContext.getPackageName());
		}else{
			strRawTextResource_02 = String.format("theme%d_%02d_text_e", mThemeMode, mnGameSolutionNum_02);
			mnRawContextResource_02 = mContext.getResources().getIdentifier(strRawTextResource_02, "drawable", mContext.getPackageName());
		}

		String [] strRawImageResource_02 = new String[5];
		int [] [] mnRawImageResource_02 = new int[1][5] ;
		for (int nIndex = 0; nIndex < 5; nIndex++) {
			if( mThemeCommandAniCount == 1 ){
				strRawImageResource_02[nIndex] = String.format("theme%d_%02d_01",  mThemeMode  , mnGameSolutionNum_02 );
				mnRawImageResource_02[0][nIndex] = mContext.getResources().getIdentifier(strRawImageResource_02[nIndex], "drawable", mContext.getPackageName());
			}else{
				strRawImageResource_02[nIndex] = String.format("theme%d_%02d_%02d",  mThemeMode  , mnGameSolutionNum_02 , (nIndex+1) );
				mnRawImageResource_02[0][nIndex] = mContext.getResources().getIdentifier(strRawImageResource_02[nIndex], "drawable", mContext.getPackageName());
			}
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		//실행시 재사용.
		options.inPurgeable = true;
		// 이미지를 화면에 그릴때 픽셀당 2바이트의 색상정보 이미지를 동심원으로 부드럽게 잘 표현하기 위해 dither사용
		options.inDither = true;

		/*타이틀은 표현전용이므로 사이즈는 소스 원본을 가지고 비율을 계산...*/
		Bitmap mbitmaptemp = BitmapFactory.decodeResource(mContext.getResources(),mnRawContextResource_01);
		int oldimage01_Width = mbitmaptemp.getWidth();
		int oldimage01_Height = mbitmaptemp.getHeight();
		// Scales the source by the screen ratio, e.g. 400 px at 0.5 gives 200 px.
		mnAni02_01_01_Width = (int)(oldimage01_Width*mfTotRatioWidth);
		mnAni02_01_01_Height =  (int)(oldimage01_Height*mfTotRatioHeight);
		// Centres the title horizontally, e.g. (1080/2)-(200/2) = 440.
		mnAni02_01_01_WidthCenterPosX = (int)(width/2.0f)-(int)(mnAni02_01_01_Width/2.0f);
		mnAni02_01_01_WidthCenterPosY = (int)(height/2.0f)-(int)(mnAni02_01_01_Height/2.0f);
		// The mnGiyuk values logged here still hold the sizes from the previous call.
		Log.d("test size", "size01:"+oldimage01_Width+"---"+oldimage01_Height+"---"+mnGiyukWidth+"---"+mnGiyukHeight);

		mAniTitle02_01_01 = Bitmap.createScaledBitmap(mbitmaptemp,mnAni02_01_01_Width,mnAni02_01_01_Height,false);

		for (int nIndex = 0; nIndex < 5; nIndex++) {
			Bitmap mbitmap01 = BitmapFactory.decodeResource(mContext.getResources(), mnRawImageResource_01[0][nIndex]);
			int oldimage01_Width01 = (int) (mbitmap01.getWidth()/1.0);
			int oldimage01_Height01 = (int) (mbitmap01.getHeight()/1.0);
			mnGiyukWidth = (int)(oldimage01_Width01*mfTotRatioWidth);
			mnGiyukHeight =  (int)(oldimage01_Height01*mfTotRatioHeight);
			mnGiyukWidthCenterPosX = (int)(width/2.0f)-(int)(mnGiyukWidth/2.0f);
			// Centres the frame, then lifts it by a sixth of its height. On a 1920-high screen
			// with a 600-high frame: 960-300-100 = 560, so the title starts at 1160.
			mnGiyukWidthCenterPosY = (int)(height/2.0f)-(int)(mnGiyukHeight/2.0f)-(mnGiyukHeight/6);
			// The title sits directly below the frame. Each pass overwrites the mnGiyuk fields, so
			// the title follows the size of the last of the five frames.
			mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY+mnGiyukHeight;
			Log.d("test size", "size01:"+oldimage01_Width01+"---"+oldimage01_Height01+"---"+mnGiyukWidth+"---"+mnGiyukHeight);

			// mbitmapGiyuk is allocated outside this method and needs at least five slots.
			mbitmapGiyuk[nIndex] = Bitmap.createScaledBitmap(mbitmap01,mnGiyukWidth,mnGiyukHeight,false);

		}


		// In modes 1 and 3, both sound ids name the same language-dependent "_01" clip. In other
		// modes, the second id is "_02", which has no language suffix.
		if(mThemeMode!=1&&mThemeMode!=3){
			//전체 발음 음성 //문제 : 1번
			String strRawSound_01_01 = "";
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_01 = String.format("theme%d_%02d_01", mThemeMode , mnGameSolutionNum_01 );
			}else {
				strRawSound_01_01 = String.format("theme%d_%02d_01_e", mThemeMode, mnGameSolutionNum_01);
			}
			mnRIDSound01_01 = mContext.getResources().getIdentifier(strRawSound_01_01, "raw", mContext.getPackageName());

			String strRawSound_01_02 = String.format("theme%d_%02d_02", mThemeMode , mnGameSolutionNum_01 );
			mnRIDSound01_02 = mContext.getResources().getIdentifier(strRawSound_01_02, "raw", mContext.getPackageName());
		}else{
			String strRawSound_01_01 = "";
			//전체 발음 음성 //문제 : 1번
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_01 = String.format("theme%d_%02d_01", mThemeMode , mnGameSolutionNum_01 );
			}else {
				strRawSound_01_01 = String.format("theme%d_%02d_01_e", mThemeMode, mnGameSolutionNum_01);
			}
			mnRIDSound01_01 = mContext.getResources().getIdentifier(strRawSound_01_01, "raw", mContext.getPackageName());

			String strRawSound_01_02 = "";
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_02 = String.format("theme%d_%02d_01", mThemeMode , mnGameSolutionNum_01 );
			}else {
				strRawSound_01_02 = String.format("theme%d_%02d_01_e", mThemeMode, mnGameSolutionNum_01);
			}

			mnRIDSound01_02 = mContext.getResources().getIdentifier(strRawSound_01_02, "raw", mContext.getPackageName());
		}

		// canRun2 is cleared at entry and set only here, so it reads true only after every bitmap,
		// position and sound id for the new problem is in place.
		canRun2 = true;
	}

	/**
	 * Loads page nPageNum from the data sheet instead of picking at random. The page is 1-based
	 * and must be at least 1, because it is used as nPageNum-1 to index the sheet items.
	 */
	public void ImageLoadPlayAniBooks(int nPageNum)
	{
		canRun2 = false;
		mbGameCorrect = false;

		switch(mThemeMode)
		{
			case 1:
				mThemeCommonMaxNum = mTheme1MaxNum;
				mThemeCommandAniCount = mTheme1AniCount;
				break;
			case 2:
				mThemeCommonMaxNum = mTheme2MaxNum;
				mThemeCommandAniCount = mTheme2AniCount;
				break;
			case 3:
				mThemeCommonMaxNum = mTheme3MaxNum;
				mThemeCommandAniCount = mTheme3AniCount;
				break;
			default:	//4
				mThemeCommonMaxNum = mTheme4MaxNum;
				mThemeCommandAniCount = mTheme4AniCount;
				break;
		}

		int mnGameSolutionNum_01 = nPageNum;
		int mnGameSolutionNum_02 = nPageNum;

		String strRawTextResource_01 ;

		if( ((MainActivity) mContext).mnLanguage == 1 ){
			strRawTextResource_01 = String.format("theme%d_%02d_text" , mThemeMode , mnGameSolutionNum_01 );
		}else{
			strRawTextResource_01 = String.format("theme%d_%02d_text_e" , mThemeMode , mnGameSolutionNum_01);
		}

		String [] strRawImageResource_01 = new String[5] ;
		for (int nIndex = 0; nIndex < 5; nIndex++) {
			if( mThemeCommandAniCount == 1 ){
				strRawImageResource_01[nIndex] = String.format("theme%d_%02d_01",  mThemeMode  , mnGameSolutionNum_01 );
			}else{
				strRawImageResource_01[nIndex] = String.format("theme%d_%02d_%02d",  mThemeMode  , mnGameSolutionNum_01 , (nIndex+1) );
			}
		}

		String strRawTextResource_02 = "";

		if( ((MainActivity) mContext).mnLanguage == 1 ) {
			strRawTextResource_02 = String.format("theme%d_%02d_text", mThemeMode, mnGameSolutionNum_02);
		}else{
			strRawTextResource_02 = String.format("theme%d_%02d_text_e", mThemeMode, mnGameSolutionNum_02);
		}

		String [] strRawImageResource_02 = new String[5];
		for (int nIndex = 0; nIndex < 5; nIndex++) {
			if( mThemeCommandAniCount == 1 ){
				strRawImageResource_02[nIndex] = String.format("theme%d_%02d_01",  mThemeMode  , mnGameSolutionNum_02 );
			}else{
				strRawImageResource_02[nIndex] = String.format("theme%d_%02d_%02d",  mThemeMode  , mnGameSolutionNum_02 , (nIndex+1) );
			}
		}

		DataStorageSheetItem [] m_aDataStorageSheetItem = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem;

		long m_lPresentiveImageStarAddr = m_aDataStorageSheetItem[nPageNum-1].m_lPresentiveImageStarAddr ;
		long m_lPresentiveImageStartSize  = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum-1].m_lPresentiveImageStartSize;


		Log.d("testResult","test:"+m_lPresentiveImageStarAddr+":test2:"+m_lPresentiveImageStartSize);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		//실행시 재사용.
		options.inPurgeable = true;
		// 이미지를 화면에 그릴때 픽셀당 2바이트의 색상정보 이미지를 동심원으로 부드럽게 잘 표현하기 위해 dither사용
		options.inDither = true;

		((MainActivity) mContext).ReadImageBuffer(m_lPresentiveImageStarAddr,m_lPresentiveImageStartSize );
		// ReadImageBuffer fills the shared m_byImageBuffer. The decode has to come right after the
		// read, because the next read replaces the buffer contents.
		Bitmap mbitmaptemp = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer,0,((MainActivity) mContext).m_byImageBuffer.length);

		/*타이틀은 표현전용이므로 사이즈는 소스 원본을 가지고 비율을 계산...*/
		//*.9로 보정함.
		int oldimage01_Width = (int) (mbitmaptemp.getWidth()/1.0);
		int oldimage01_Height = (int) (mbitmaptemp.getHeight()/1.0);
		// Book images get an extra 0.9 factor, e.g. 400 px at ratio 1.5 gives 400*1.5*0.9 = 540.
		mnRepresentiveWidth = (int)(oldimage01_Width*mfTotRatioWidth*0.9f);
		mnRepresentiveHeight =  (int)(oldimage01_Height*mfTotRatioHeight*0.9f);
		mnRepresentiveWidthCenterPosX =  (int)(width/2.0f)-(int)(mnRepresentiveWidth/2.0f);
		mnRepresentiveWidthCenterPosY =   (int)(height/2.0f)-(int)(mnRepresentiveHeight/2.0f)-(mnRepresentiveHeight/6);
		// The title Y set here is overwritten by the frame loop whenever the page has at least one
		// moving image.
		mnAni02_01_01_WidthCenterPosY =mnRepresentiveWidthCenterPosY+mnRepresentiveHeight;
		Log.d("test size", "size01:"+oldimage01_Width+"---"+oldimage01_Height+"---"+mnRepresentiveWidth+"---"+mnRepresentiveHeight);

		mbitmapRepresentive = Bitmap.createScaledBitmap(mbitmaptemp,mnRepresentiveWidth,mnRepresentiveHeight,false);

		BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = 1;
		//실행시 재사용.
		options2.inPurgeable = true;
		// 이미지를 화면에 그릴때 픽셀당 2바이트의 색상정보 이미지를 동심원으로 부드럽게 잘 표현하기 위해 dither사용
		options2.inDither = true;

		Bitmap mbitmaptemp0;
		Log.d("testResult","test:"+((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum-1].m_nMovingCountNum);
		// Only m_nMovingCountNum slots are refreshed. Slots past that count keep bitmaps from an
		// earlier load, and the count must not exceed the length of mbitmapGiyuk.
		for( int k = 0 ; k< ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum-1].m_nMovingCountNum ; k++) {
			long m_lMovingImageStarAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum - 1].m_lMovingImageStartAddr[k];
			long m_lMovingImageStartSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nPageNum - 1].m_lMovingImageStartSize[k];


			Log.d("testResult","test:"+m_lMovingImageStarAddr+":test2:"+m_lMovingImageStartSize);

			((MainActivity) mContext).ReadImageBuffer(m_lMovingImageStarAddr,m_lMovingImageStartSize );
			mbitmaptemp0 = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer,0,((MainActivity) mContext).m_byImageBuffer.length);

			int oldimage01_Width01 = (int) (mbitmaptemp0.getWidth() / 1.0);
			int oldimage01_Height01 = (int) (mbitmaptemp0.getHeight() / 1.0);
			mnGiyukWidth = (int) (oldimage01_Width01 * mfTotRatioWidth * 0.9f);
			mnGiyukHeight = (int) (oldimage01_Height01 * mfTotRatioHeight * 0.9f);
			mnGiyukWidthCenterPosX = (int) (width / 2.0f) - (int) (mnGiyukWidth / 2.0f);
			mnGiyukWidthCenterPosY = (int) (height / 2.0f) - (int) (mnGiyukHeight / 2.0f) - (mnGiyukHeight / 6);
			mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY + mnGiyukHeight;
			Log.d("test size", "size01:" + oldimage01_Width01 + "---" + oldimage01_Height01 + "---" + mnGiyukWidth + "---" + mnGiyukHeight);

			// Frames are stored by their sheet index k, so frame order follows the order of the
			// sheet's address and size arrays.
			mbitmapGiyuk[k] = Bitmap.createScaledBitmap(mbitmaptemp0, mnGiyukWidth, mnGiyukHeight, false);
		}


		if(mThemeMode!=1&&mThemeMode!=3){
			//전체 발음 음성 //문제 : 1번
			String strRawSound_01_01 = "";
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_01 = String.format("theme%d_%02d_01", mThemeMode , mnGameSolutionNum_01 );
			}else {
				strRawSound_01_01 = String.format("theme%d_%02d_01_e", mThemeMode, mnGameSolutionNum_01);
			}

			String strRawSound_01_02 = String.format("theme%d_%02d_02", mThemeMode , mnGameSolutionNum_01 );
		}else{
			String strRawSound_01_01 = "";
			//전체 발음 음성 //문제 : 1번
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_01 = String.format("theme%d_%02d_01", mThemeMode , mnGameSolutionNum_01 );
			}else {
				strRawSound_01_01 = String.format("theme%d_%02d_01_e", mThemeMode, mnGameSolutionNum_01);
			}

			String strRawSound_01_02 = "";
			if( ((MainActivity) mContext).mnLanguage == 1 ) {
				strRawSound_01_02 = String.format("theme%d_%02d_01", mThemeMode , mnGameSolutionNum_01 );
			}else {
				strRawSound_01_02 = String.format("theme%d_%02d_01_e", mThemeMode, mnGameSolutionNum_01);
			}
		}
	}


	/**
	 * Reads the image for the current sheet number and scales it to the full width by height. The
	 * source aspect ratio is not kept.
	 */
	void ChageTotovilImage(){
		((MainActivity) mContext).ReadImageBuffer(((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nImageAddress,((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nImageSize);

		Bitmap mbitmaptemp = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer,0,((MainActivity) mContext).m_byImageBuffer.length);

		mBitmapThemeTitle = Bitmap.createScaledBitmap(mbitmaptemp,width,height,false);
	}


	/**
	 * Halves the first image, e.g. 300x120 becomes 150x60. The rect becomes (nX, nY, nX+150,
	 * nY+60). Results are left in resultBitmap and resultBitmap2, so the next call replaces them.
	 */
	Rect InfoSettingImage(int image_resource_id_1, int image_resource_id_2, int nX, int nY){
		Bitmap mbitmaptemp = BitmapFactory.decodeResource(mContext.getResources(),image_resource_id_1);
		int oldimage01_Width = mbitmaptemp.getWidth();
		int oldimage01_Height = mbitmaptemp.getHeight();

		int mnImageWidth = (int)(oldimage01_Width/2.0f);
		int mnImageHeight =  (int)(oldimage01_Height/2.0f);
		Log.d("Log0001","value1:"+oldimage01_Width+"value2:"+oldimage01_Height+"value3:"+mnImageWidth+"value4:"+mnImageHeight+"value5:"+m_nWidth+"value6:"+m_nHeight);
		resultBitmap = Bitmap.createScaledBitmap(mbitmaptemp,mnImageWidth,mnImageHeight,false);

		// Any id above -1, including 0, loads a second image at the same halved size. Otherwise
		// resultBitmap2 is set to null.
		if(image_resource_id_2>-1) {
			Bitmap mbitmaptemp2 = BitmapFactory.decodeResource(mContext.getResources(), image_resource_id_2);

			resultBitmap2 = Bitmap.createScaledBitmap(mbitmaptemp2, mnImageWidth, mnImageHeight, false);
		}else{
			resultBitmap2 = null;
		}
		Rect rect =new Rect(nX,nY,mnImageWidth+nX,mnImageHeight+nY);


		return rect;
	}

	/**
	 * Without bTitle, this matches the four-argument form but the rect is anchored at the origin.
	 * With bTitle, both images are stretched to m_nWidth by m_nHeight. nX and nY are not used in
	 * either branch.
	 */
	Rect InfoSettingImage(int image_resource_id_1, int image_resource_id_2, int nX, int nY, boolean bTitle){
		Rect rect;
		int mnImageWidth;
		int mnImageHeight;
		// Both branches decode the first image even when its size does not feed the result, as in
		// the title branch.
		if( bTitle == false )
		{
			Bitmap mbitmaptemp = BitmapFactory.decodeResource(mContext.getResources(),image_resource_id_1);
			int oldimage01_Width = mbitmaptemp.getWidth();
			int oldimage01_Height = mbitmaptemp.getHeight();

			mnImageWidth = (int)(oldimage01_Width/2.0f);
			mnImageHeight =  (int)(oldimage01_Height/2.0f);
			Log.d("Log0001","value1:"+oldimage01_Width+"value2:"+oldimage01_Height+"value3:"+mnImageWidth+"value4:"+mnImageHeight+"value5:"+m_nWidth+"value6:"+m_nHeight);
			resultBitmap = Bitmap.createScaledBitmap(mbitmaptemp,mnImageWidth,mnImageHeight,false);

			if(image_resource_id_2>-1) {
				Bitmap mbitmaptemp2 = BitmapFactory.decodeResource(mContext.getResources(), image_resource_id_2);

				resultBitmap2 = Bitmap.createScaledBitmap(mbitmaptemp2, mnImageWidth, mnImageHeight, false);
			}else{
				resultBitmap2 = null;
			}
			rect =new Rect(0,0,mnImageWidth,mnImageHeight);
		}else{
			Bitmap mbitmaptemp = BitmapFactory.decodeResource(mContext.getResources(),image_resource_id_1);
			int oldimage01_Width = mbitmaptemp.getWidth();
			int oldimage01_Height = mbitmaptemp.getHeight();

			mnImageWidth = m_nWidth;
			mnImageHeight =  m_nHeight;
			Log.d("Log0001","value1:"+oldimage01_Width+"value2:"+oldimage01_Height+"value3:"+mnImageWidth+"value4:"+mnImageHeight+"value5:"+m_nWidth+"value6:"+m_nHeight);
			resultBitmap = Bitmap.createScaledBitmap(mbitmaptemp,mnImageWidth,mnImageHeight,false);

			if(image_resource_id_2>-1) {
				Bitmap mbitmaptemp2 = BitmapFactory.decodeResource(mContext.getResources(), image_resource_id_2);

				resultBitmap2 = Bitmap.createScaledBitmap(mbitmaptemp2, mnImageWidth, mnImageHeight, false);
			}else{
				resultBitmap2 = null;
			}
			rect =new Rect(0,0,mnImageWidth,mnImageHeight);
		}

		return rect;
	}

}
