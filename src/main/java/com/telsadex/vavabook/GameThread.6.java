package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Holds the bitmaps and screen positions for one round. mContext must be a MainActivity, because
 * every image read goes through its data sheet and shared buffer.
 */
class GameThread extends Thread {
    Context mContext;

	int mnGiyukWidth;
	int mnGiyukHeight;
	int mnGiyukWidthCenterPosX;
	int mnGiyukWidthCenterPosY;
	
	int mnNieunWidth;
	int mnNieunHeight;
	int mnNieunWidthCenterPosX;
	int mnNieunWidthCenterPosY;

	int mnAnswerWidth;
	int mnAnswerHeight;
	int mnAnswerWidthCenterPosX;
	int mnAnswerWidthCenterPosY;

	int mnAnswerMovingWidth;
	int mnAnswerMovingHeight;
	int mnAnswerMovingWidthCenterPosX;
	int mnAnswerMovingWidthCenterPosY;


    Bitmap mbitmapCardFront;
    Bitmap mbitmapCardBack;
	Bitmap[] mbitmapGiyuk;
	Bitmap[] mbitmapNieun;
	Bitmap[] mbitmapAnswer;
	Bitmap[] mbitmapAnswerMoving;

	float mfTotRatioWidth;
	float mfTotRatioHeight;
	int mThemeMode;
	int mTheme1MaxNum;
	int mTheme2MaxNum;
	int mTheme3MaxNum;
	int mTheme4MaxNum;
	int mTheme1AniCount;
	int mTheme2AniCount;
	int mTheme3AniCount;
	int mTheme4AniCount;
	int mThemeCommonMaxNum;
	int mThemeCommandAniCount;
	boolean mbGameCorrect;
	int mnTutoringAnswer;

	int mnTempRanDomSelect;
	int mnTempRandomValue01;
	int mnTempRandomValue02;
	int mnAnswerValue;

	int width;
	int height;

	int mnAni02_01_01_WidthCenterPosY;
	int mnAni04_10_01_WidthCenterPosY;
	int mnAni04_10_01_Height;
	


	//----------------------------------------------------------------------------------------------
	// Loads the Giyuk, Nieun, card and answer bitmaps for a round from the image data of the main
	// activity and scales them to the screen.
	public void ImageLoadPlayAni02_00(int mnRandomValue01, int mnRandomValue02, int nAnswerValue){
		// The correctness flag is cleared at the start of every round, before any image work.
		mbGameCorrect = false;
		// Any theme mode other than 1, 2 or 3 falls back to theme 4's limits.
		switch(mThemeMode){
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
			default:
				mThemeCommonMaxNum = mTheme4MaxNum;
				mThemeCommandAniCount = mTheme4AniCount;
				break;
			}


		mnTempRandomValue01 = mnRandomValue01;
		mnTempRandomValue02 = mnRandomValue02;

		// With nSampleSize and fover both at 1, images decode and measure at their full stored
		// size. Raising either one shrinks every derived size below.
		int nSampleSize = 1;
		float fover = 1.0f;
		int nFrame = 0;

		Bitmap bitmap = null;
		
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = nSampleSize;
        options.inPurgeable = true;
        options.inDither = true;
        
		// The loop runs once and fills only slot 0, so mbitmapGiyuk needs at least one slot. The
		// same holds for mbitmapNieun and mbitmapAnswer.
		for(nFrame = 0; nFrame < 1; nFrame++){
			// mnTempRandomValue01 is 1-based: item n sits at index n-1, so 0 or a value past the
			// sheet length throws ArrayIndexOutOfBoundsException.
			long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lPresentiveImageStarAddr;
			long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lPresentiveImageStartSize;

			((MainActivity) mContext).ReadImageBuffer(lImageStartAddr, lImageSize);
            // The decode reads the whole shared m_byImageBuffer, so ReadImageBuffer must run right
            // before it. decodeByteArray returns null for bytes it cannot decode, and getWidth
            // below then throws.
            bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);
            
            int nWidth = (int)((float)bitmap.getWidth() / fover);
            int nHeight = (int)((float)bitmap.getHeight() / fover);

            // Size is source pixels times screen ratio times 0.9. For example, a 400x300 image
            // with both ratios at 1.5 gives 540x405. A ratio of 0 gives size 0, and
            // createScaledBitmap throws for that.
            mnGiyukWidth = (int)((float)nWidth * mfTotRatioWidth * 0.9f);
            mnGiyukHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

            
            // This centres the image and then lifts it by a sixth of its height. On a 1080x1920
            // screen with 540x405: X = 540-270 = 270, Y = 960-202 = 758, then 758-67 = 691.
            mnGiyukWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnGiyukWidth / 2.0f));
            mnGiyukWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnGiyukHeight / 2.0f));
            mnGiyukWidthCenterPosY -= (mnGiyukHeight / 6);

			// This is the bottom edge of the Giyuk image (691+405 = 1096 in the example above).
			mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY + mnGiyukHeight;


			Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnGiyukWidth + "---" + mnGiyukHeight);

            // With filtering off, scaling keeps hard pixel edges and does no smoothing.
            mbitmapGiyuk[nFrame] = Bitmap.createScaledBitmap(bitmap, mnGiyukWidth, mnGiyukHeight, false);

		}

        ((MainActivity) mContext).PlayOnlySystemImageForOnlyInfo(72);
        bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);
		// The front card is the Giyuk width divided by 0.93, and its height is 1.25 times the
		// Giyuk height. With 540x405 that gives 580x506.
		mbitmapCardFront = Bitmap.createScaledBitmap(bitmap, (int)((float)mnGiyukWidth / 0.93f), mnGiyukHeight + (mnGiyukHeight/4), false);
        ((MainActivity) mContext).PlayOnlySystemImageForOnlyInfo(71);
        bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);
		// The back card divides by 0.94 instead (540 gives 574), so it is slightly narrower than
		// the front.
		mbitmapCardBack = Bitmap.createScaledBitmap(bitmap, (int)((float)mnGiyukWidth / 0.94f), mnGiyukHeight + (mnGiyukHeight/4), false);


		for(nFrame = 0; nFrame < 1; nFrame++){
				long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lPresentiveImageStarAddr;
                long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lPresentiveImageStartSize;

				((MainActivity) mContext).ReadImageBuffer(lImageStartAddr, lImageSize);
                bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

				int nWidth = (int)((float)bitmap.getWidth() / fover);
				int nHeight = (int)((float)bitmap.getHeight() / fover);

                mnNieunWidth = (int)((float)nWidth * mfTotRatioWidth * 0.9f);
				mnNieunHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

				mnNieunWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnNieunWidth / 2.0f));
				mnNieunWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnNieunHeight / 2.0f));
				// Unlike Giyuk, Nieun is lifted by mnAni04_10_01_Height. That field is only read
				// here, so it must be set before this call; at 0 the image stays centred.
				mnNieunWidthCenterPosY -= mnAni04_10_01_Height;
				
				// This is the bottom edge of the Nieun image.
				mnAni04_10_01_WidthCenterPosY = mnNieunWidthCenterPosY + mnNieunHeight;

				Log.d("test size", "size02:" + nWidth + "---" + nHeight + "---" + mnNieunWidth + "---" + mnNieunHeight);

                mbitmapNieun[nFrame] = Bitmap.createScaledBitmap(bitmap, mnNieunWidth, mnNieunHeight, false);

        }


		// mnAnswerValue only takes the argument when mnTempRanDomSelect is 0. Otherwise the value
		// from the previous round is kept.
		if(mnTempRanDomSelect == 0){
			mnAnswerValue = nAnswerValue;
		}

		//정답용 이미지를 찾아낸다.
		if(mnAnswerValue == 1){ //mnTempRandomValue01이 정답
			mnTutoringAnswer = mnTempRandomValue01; 
						
			for(nFrame = 0; nFrame < 1; nFrame++){
				long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lPresentiveImageStarAddr;
				long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lPresentiveImageStartSize;

				((MainActivity) mContext).ReadImageBuffer(lImageStartAddr, lImageSize);
				bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

				int nWidth = (int)((float)bitmap.getWidth() / fover);
				int nHeight = (int)((float)bitmap.getHeight() / fover);

				mnAnswerWidth = (int)((float)nWidth * mfTotRatioWidth * 0.9f);
				mnAnswerHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

				mnAnswerWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnAnswerWidth / 2.0f));
				mnAnswerWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnAnswerHeight / 2.0f));
				mnAnswerWidthCenterPosY -= (mnAnswerHeight / 6);

				Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnAnswerWidth + "---" + mnAnswerHeight);

				mbitmapAnswer[nFrame] = Bitmap.createScaledBitmap(bitmap, mnAnswerWidth, mnAnswerHeight, false);

			}



			// mbitmapAnswerMoving must have at least m_nMovingCountNum slots. Slots past that
			// count keep the bitmaps of an earlier round. The mnAnswerMoving size and position
			// fields are overwritten on every frame, so they end up describing the last frame.
			if(((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_nMovingCountNum > 0){
				for(nFrame = 0; nFrame < ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_nMovingCountNum; nFrame++){

						long lMovingImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lMovingImageStartAddr[nFrame];
						long lMovingImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01-1].m_lMovingImageStartSize[nFrame];

						((MainActivity) mContext).ReadImageBuffer(lMovingImageStartAddr, lMovingImageSize);
						bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

						int nWidth = (int)((float)bitmap.getWidth() / fover);
						int nHeight = (int)((float)bitmap.getHeight() / fover);

                        mnAnswerMovingWidth = (int) ((float) nWidth * mfTotRatioWidth * 0.9f);
						mnAnswerMovingHeight = (int) ((float) nHeight * mfTotRatioHeight * 0.9f);

						mnAnswerMovingWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnAnswerMovingWidth / 2.0f));
						mnAnswerMovingWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnAnswerMovingHeight / 2.0f));
						mnAnswerMovingWidthCenterPosY -= (mnAnswerMovingHeight / 6);

						Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnAnswerMovingWidth + "---" + mnAnswerMovingHeight);

                        mbitmapAnswerMoving[nFrame] = Bitmap.createScaledBitmap(bitmap, mnAnswerMovingWidth, mnAnswerMovingHeight, false);


				}
			}

			if(mThemeMode == 1 || mThemeMode == 3)
			{
				String strAni01;
				String strAni02;
				if(((MainActivity) mContext).mnLanguage == 1){
					strAni01 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue01);
				}else{
					strAni01 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue01);
				}
				if(((MainActivity) mContext).mnLanguage == 1){
					strAni02 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue01);
				}else{
					strAni02 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue01);
				}

			}else{
				String strAni01;
				String strAni02;

				if(((MainActivity) mContext).mnLanguage == 1){
					strAni01 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue01);
				}else{
					strAni01 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue01);
				}
				strAni02 = String.format("theme%d_%02d_02", mThemeMode, mnTempRandomValue01);


			}

		}
		else{ //mnTempRandomValue02가 정답 
			mnTutoringAnswer = mnTempRandomValue02; 

			for(nFrame = 0; nFrame < 1; nFrame++){
				long lImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lPresentiveImageStarAddr;
            	long lImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lPresentiveImageStartSize;

				((MainActivity) mContext).ReadImageBuffer(lImageStartAddr, lImageSize);
                bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

				int nWidth = (int)((float)bitmap.getWidth() / fover);
				int nHeight = (int)((float)bitmap.getHeight() / fover);

				mnAnswerWidth = (int)((float)nWidth * mfTotRatioWidth * 0.9f);
				mnAnswerHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

				mnAnswerWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnAnswerWidth / 2.0f));
				mnAnswerWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnAnswerHeight / 2.0f));
				mnAnswerWidthCenterPosY -= (mnAnswerHeight / 6);

				Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnAnswerWidth + "---" + mnAnswerHeight);

				mbitmapAnswer[nFrame] = Bitmap.createScaledBitmap(bitmap, mnAnswerWidth, mnAnswerHeight, false);

			}


			// This branch follows the same rules as the first-item branch, but indexes by
			// mnTempRandomValue02.
			if(((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_nMovingCountNum > 0){
				for(nFrame = 0; nFrame < ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_nMovingCountNum; nFrame++){

						long lMovingImageStartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lMovingImageStartAddr[nFrame];
						long lMovingImageSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02-1].m_lMovingImageStartSize[nFrame];

						((MainActivity) mContext).ReadImageBuffer(lMovingImageStartAddr, lMovingImageSize);
						bitmap = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

						int nWidth = (int)((float)bitmap.getWidth() / fover);
						int nHeight = (int)((float)bitmap.getHeight() / fover);

                        mnAnswerMovingWidth = (int) ((float) nWidth * mfTotRatioWidth * 0.9f);
						mnAnswerMovingHeight = (int)((float)nHeight * mfTotRatioHeight * 0.9f);

						mnAnswerMovingWidthCenterPosX = ((int)((float)width / 2.0f)) - ((int)((float)mnAnswerMovingWidth / 2.0f));
						mnAnswerMovingWidthCenterPosY = ((int)((float)height / 2.0f)) - ((int)((float)mnAnswerMovingHeight / 2.0f));
						mnAnswerMovingWidthCenterPosY -= (mnAnswerMovingHeight / 6);

						Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnAnswerMovingWidth + "---" + mnAnswerMovingHeight);

                        mbitmapAnswerMoving[nFrame] = Bitmap.createScaledBitmap(bitmap, mnAnswerMovingWidth, mnAnswerMovingHeight, false);


				}
			}

			if(mThemeMode == 1 || mThemeMode == 3)
			{
				String strAni01;
				String strAni02;

				if(((MainActivity) mContext).mnLanguage == 1){
					strAni01 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue02);
				}else{
					strAni01 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue02);
				}
				if(((MainActivity) mContext).mnLanguage == 1){
					strAni02 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue02);
				}else{
					strAni02 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue02);
				}

			}else{
				String strAni01;
				String strAni02;

				if(((MainActivity) mContext).mnLanguage == 1){
					strAni01 = String.format("theme%d_%02d_01", mThemeMode, mnTempRandomValue02);
				}else{
					strAni01 = String.format("theme%d_%02d_01_e", mThemeMode, mnTempRandomValue02);
				}

				strAni02 = String.format("theme%d_%02d_02", mThemeMode, mnTempRandomValue02);


			}

		}







	}
	

}
