package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Methods that load images and play sounds for the Totovil game.
 */
class GameThread extends Thread
{

	int  	m_nCurrentGamePos ;

	Bitmap	m_TotovilBitmap;

	Context mContext ;

	int   width  ;
	int   height ;
	int   m_nTotovilCenterPosX ;
	int   m_nTotovilCenterPosY ;
	int   m_nTotovilWidth ;
	int   m_nTotovilHeight ;


	/**
	 * Shows the second wrong-answer image centred on screen and plays its sound. Returns false if
	 * there is no position or either asset is missing.
	 */
	boolean	ImageAndPlayInCorrectAnswerMP3InTotovilGame_02()
	{
		if(m_nCurrentGamePos <= -1) return false ;
		// canRun2 stays false from here until every later return sets it back to true, so any new
		// exit path must also set it to true. The early return above leaves it unchanged.
		canRun2 = false ;

		// An interrupt is only logged. The method then carries on with a shorter pause.
		try { Thread.sleep(20); } catch (InterruptedException e) {e.printStackTrace();}

		long  lInCorrectAnswerImageAddr02		  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lInCorrectAnswerImageAddr02 ;
		long  lInCorrectAnswerImageSize02		  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lInCorrectAnswerImageSize02 ;


		long  lInCorrectAnswerMP3ImageAddr02		  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr02 ;
		long  lInCorrectAnswerMP3ImageSize02		  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize02 ;






		// An address of 0 means no asset. Both the image and the sound must exist, otherwise
		// nothing is loaded and m_TotovilBitmap keeps the previous picture.
		if(lInCorrectAnswerImageAddr02 != 0 && lInCorrectAnswerMP3ImageAddr02 != 0) {

			((MainActivity)mContext).ReadImageBuffer(lInCorrectAnswerImageAddr02 , lInCorrectAnswerImageSize02) ;

			Bitmap bitmap = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,
					((MainActivity)mContext).m_byImageBuffer.length);

			// PNG 파일에는 이미지 사이즈가 적혀있기 때문에 이것을 가져와서 이미지를 화면에 제대로 다 그리게 하는용

			m_nTotovilWidth = (int) (bitmap.getWidth() * mfTotRatioWidth);
			m_nTotovilHeight = (int) (bitmap.getHeight() * mfTotRatioHeight);

			// Centres the image with integer division, e.g. view width 1080 and image width 400
			// gives 540 - 200 = 340.
			m_nTotovilCenterPosX = width / 2 - m_nTotovilWidth / 2;
			m_nTotovilCenterPosY = height / 2 - m_nTotovilHeight / 2;

			m_TotovilBitmap = Bitmap.createScaledBitmap(bitmap, m_nTotovilWidth, m_nTotovilHeight, false);

			((MainActivity)mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3ImageAddr02 , lInCorrectAnswerMP3ImageSize02) ;


			canRun2 = true ;

		}
		else
		{
			canRun2 = true ;

			return false ;
		}
		return true ;
	}


	/**
	 * Loads only the question image, without sound.
	 */
	boolean	ImageOnlyQuestionImageInTotovilGame()
	{
		if(m_nCurrentGamePos <= -1) return false ;
		canRun2 = false ;

		try { Thread.sleep(20); } catch (InterruptedException e) {e.printStackTrace();}

		long  lAddressTempThisOnly01  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionImageAddr ;
		long  lSizeTempThisOnly01 		= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionImageSize ;

		Log.d("testimage07"," lAddressTempThisOnly01 :" + lAddressTempThisOnly01 + " lSizeTempThisOnly01 :" + lSizeTempThisOnly01
				+ " m_nCurrentGamePos :" + m_nCurrentGamePos) ;


		if(lAddressTempThisOnly01 == 0 ) {

			canRun2 = true ;

			return false ;
		}

		((MainActivity)mContext).ReadImageBuffer(lAddressTempThisOnly01 , lSizeTempThisOnly01) ;

		Bitmap bitmap = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,
				((MainActivity)mContext).m_byImageBuffer.length);

		// The question image is stretched to the full view size, ignoring its aspect ratio, unlike
		// the answer image, which keeps its own proportions.
		m_TotovilBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

		canRun2 = true ;

		return true ;
	}

	boolean	PlayQuestionMP3InTotovilGame()
	{
		if(m_nCurrentGamePos <= -1) return false ;
		canRun2 = false ;

		try { Thread.sleep(80); } catch (InterruptedException e) {e.printStackTrace();}


		long  lAddressTempThisOnly02  	= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionMP3ImageAddr ;
		long  lSizeTempThisOnly02 	 	= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionMP3ImageSize ;

		if(lAddressTempThisOnly02 == 0 ) {

			canRun2 = true ;

			return false ;
		}


		((MainActivity)mContext).ReadImageBufferAndMP3Play(lAddressTempThisOnly02 , lSizeTempThisOnly02) ;

		canRun2 = true ;

		return true ;
	}




	/**
	 * Loads the full-screen question image, then plays its sound. Both assets must exist.
	 */
	boolean	ImageAndPlayQuestionMP3InTotovilGame()
	{
		if(m_nCurrentGamePos <= -1) return false ;
		canRun2 = false ;

		try { Thread.sleep(80); } catch (InterruptedException e) {e.printStackTrace();}

		long  lAddressTempThisOnly01  = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionImageAddr ;
		long  lSizeTempThisOnly01 		= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionImageSize ;

		long  lAddressTempThisOnly02  	= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionMP3ImageAddr ;
		long  lSizeTempThisOnly02 	 	= ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lQuestionMP3ImageSize ;


		Log.d("testimage128"," lAddressTempThisOnly01 :" + lAddressTempThisOnly01 + " lSizeTempThisOnly01 :" + lSizeTempThisOnly01
				+ " lAddressTempThisOnly02 :" + lAddressTempThisOnly02
				+ " m_nCurrentGamePos :" + m_nCurrentGamePos) ;



		if(lAddressTempThisOnly01 != 0 && lAddressTempThisOnly02 != 0) {

			((MainActivity)mContext).ReadImageBuffer(lAddressTempThisOnly01 , lSizeTempThisOnly01) ;

			Bitmap bitmap = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0,
					((MainActivity)mContext).m_byImageBuffer.length);

			m_TotovilBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);


			((MainActivity)mContext).ReadImageBufferAndMP3Play(lAddressTempThisOnly02 , lSizeTempThisOnly02) ;


			canRun2 = true ;

		}
		else
		{
			canRun2 = true ;

			return false ;
		}
		return true ;
	}


	public void EffectSoundHurryUp()
	{


	}


	boolean DecideCorrectButtonInTotovilGame(int nEnterenceCode)
	{
		return (true) ;

	}


	public boolean	canRun2 ;

	float mfTotRatioWidth ;
	float mfTotRatioHeight ;

}
