package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/*
 * Routines that load, scale and play the Totovil game images and MP3 sounds
 * for the current game position.
 */
class GameThread extends Thread { 

    Bitmap m_TotovilBitmap = null;
	Bitmap m_TotovilBitmap2 = null;    
    int m_nTotovilWidth = 0;
    int m_nTotovilHeight = 0;        
    /**
     * These hold the top-left corner that centres the scaled bitmap on the width x height area.
     * For a width of 800 and a scaled width of 300, X is 400 - 150 = 250.
     */
    int m_nTotovilCenterPosX = 0;
    int m_nTotovilCenterPosY = 0;
    
    /**
     * This second set is written only by SystemGameCorrectInCorrectImage2, so a second image can
     * be held without replacing m_TotovilBitmap.
     */
    int m_nTotovilWidth2 = 0;
    int m_nTotovilHeight2 = 0;        
    int m_nTotovilCenterPosX2 = 0;
    int m_nTotovilCenterPosY2 = 0;
    
	int m_nCurrentGamePos;
	
	/**
	 * This scale is applied to the decoded width. A 640-pixel image with a ratio of 0.5 becomes
	 * 320 wide.
	 */
	float mfTotRatioWidth;
    // # 현재 화면에 출력되는 Totovil Y축 출력 비율
	float mfTotRatioHeight;
    Context mContext;
    
    int width, height;	
    
    /**
     * This flag is cleared while a load rewrites the bitmap and its size and position fields. It
     * is set back to true on each path that cleared it.
     */
    public boolean canRun2;    	    	
	
	//정답
	boolean ImageAndPlayCorrectAnswerInTotovilGame_01()
	{
		// A negative position means no game item is selected, so nothing is touched and canRun2
		// keeps its value. Only the lower bound is checked, so the position must also be a valid
		// index into m_aDataStorageGameSettingItem.
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				// The pause runs after canRun2 is cleared and before any field changes.
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lCorrectAnswerImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageAddr01;
			long lCorrectAnswerImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageSize01;
			
			long lCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr01;
			long lCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize01;
			
			// A zero address means no asset is stored. Both the image and its MP3 must exist, even
			// though this method only shows the image. Otherwise it returns false with no bitmap
			// field changed.
			if( 0 != lCorrectAnswerImageAddr01 && 0 != lCorrectAnswerMP3ImageAddr01 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lCorrectAnswerImageAddr01, lCorrectAnswerImageSize01 );
				// This decodes the bytes that ReadImageBuffer has just placed in m_byImageBuffer,
				// so the read must come first.
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	// Integer halving truncates, so an odd width such as 801 centres on 400. A bitmap
	        	// wider than the area gives a negative X.
	        	m_nTotovilCenterPosX = ((int) (width/2)) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = ((int) (height/2)) - (m_nTotovilHeight/2); 
	        	// Filtering is off, so scaling is nearest-neighbour.
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);        	
				
				canRun2 = true;
				
				return true;
			}
			
			canRun2 = true;
			return false;
							
		}
		
		return false;
	}
	
	/**
	 * This does the same as ImageAndPlayCorrectAnswerInTotovilGame_01, then plays the MP3 once the
	 * new bitmap and its layout are in place.
	 */
	boolean ImageAndPlayCorrectAnswerMP3InTotovilGame_01()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lCorrectAnswerImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageAddr01;
			long lCorrectAnswerImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageSize01;
			
			long lCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr01;
			long lCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize01;
			
			if( 0 != lCorrectAnswerImageAddr01 && 0 != lCorrectAnswerMP3ImageAddr01 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lCorrectAnswerImageAddr01, lCorrectAnswerImageSize01 );
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	m_nTotovilCenterPosX = ((int) (width/2)) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = ((int) (height/2)) - (m_nTotovilHeight/2); 
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
				
	        	
	        	((MainActivity)mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3ImageAddr01, lCorrectAnswerMP3ImageSize01 );
	        	
				canRun2 = true;
				
				return true;
			}
			
			canRun2 = true;
			return false;
							
		}
		
		return false;	
	}

	/**
	 * This plays the incorrect-answer MP3 with no address check, so a zero address is passed on to
	 * ReadImageBufferAndMP3Play unchanged.
	 */
	boolean PlayInCorrectAnswerMP3InTotovilGame_01()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lInCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr01;
			long lInCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize01;
			 	
			((MainActivity)mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3ImageAddr01, lInCorrectAnswerMP3ImageSize01 );
			
			canRun2 = true;				
			return true;
							
		}
		
		return false;		
	}
	
	/**
	 * This picks one of two system images and, independently, one of two system MP3s. The image is
	 * loaded before the sound starts.
	 */
	void SystemGameCorrectAnswerImageAndMP3()
	{
		// Math.random is in [0, 1), so this gives 0 or 1 with even odds. The else branches below
		// cover the value 1.
		int nImageRandomID = (int) (Math.random() * 2.0);
		int nMP3RandomID = (int) (Math.random() * 2.0);
		
		int nImageResID = 0;
		int nMP3ResID = 0;
		
		// system image / MP3 ids
		if( 0 == nImageRandomID ) {
			nImageResID = 247;
		}
		else { // nImageRandomID == 1 
			nImageResID = 248;
		}
		
		if( 0 == nMP3RandomID ) {			
			nMP3ResID = 243;
		}
		else { // nMP3RandomID == 1 			
			nMP3ResID = 244;
		}	
		
		SystemGameCorrectInCorrectImage( nImageResID );
		
		((MainActivity)mContext).PlaySystemImageMP3Change( nMP3ResID );	
	}

	/**
	 * This works the same way for the incorrect answer, with its own pair of image and MP3 ids.
	 */
	void SystemGameInCorrectAnswerImageAndMP3()
	{
		int nImageRandomID = (int) (Math.random() * 2.0);
		int nMP3RandomID = (int) (Math.random() * 2.0);
		
		int nImageResID = 0;
		int nMP3ResID = 0;
		
		// system image / MP3 ids
		if( 0 == nImageRandomID ) {
			nImageResID = 249;
		}
		else { // nImageRandomID == 1 
			nImageResID = 250;
		}
		
		if( 0 == nMP3RandomID ) {			
			nMP3ResID = 245;
		}
		else { // nMP3RandomID == 1 			
			nMP3ResID = 246;
		}
		
		// 이미지와 mp3가 별도의 썰드에서 처리되야 할 듯
		// 아니면 하나의 쓰레드에서 같이 재생되거나
		
		SystemGameCorrectInCorrectImage( nImageResID );
		
		((MainActivity)mContext).PlaySystemImageMP3Change( nMP3ResID );	
	}
	
	/**
	 * The image is decoded and scaled before the MP3 call, so the picture is ready when the sound
	 * starts.
	 */
	void SystemImageMp3SameTimePlay( int nImageResID, int nMP3ResID )
	{
		SystemGameCorrectInCorrectImage( nImageResID );		
		((MainActivity)mContext).PlaySystemImageMP3Change( nMP3ResID );		
	}

	/**
	 * This loads a system image by id into m_TotovilBitmap. There is no position check, so it runs
	 * even when m_nCurrentGamePos is -1.
	 */
	void SystemGameCorrectInCorrectImage( int nImageResID )
	{
		canRun2 = false;
		
		try {
    		Thread.sleep(20);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo( nImageResID );
		
		// ! 함수로 뺄 것. TODO 이미지 관련		
		Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
		
		m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
		m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
    	m_nTotovilCenterPosX = ((int) (width/2)) - (m_nTotovilWidth/2);
    	m_nTotovilCenterPosY = ((int) (height/2)) - (m_nTotovilHeight/2); 
    	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
    	
    	canRun2 = true;
	}

	
	/**
	 * This matches SystemGameCorrectInCorrectImage but writes the "2" fields, leaving
	 * m_TotovilBitmap and its layout untouched.
	 */
	void SystemGameCorrectInCorrectImage2( int nImageResID )
	{
		canRun2 = false;
		
		try {
    		Thread.sleep(20);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		((MainActivity)mContext).PlayOnlySystemImageForOnlyInfo( nImageResID );
		
		// ! 함수로 뺄 것. TODO 이미지 관련		
		Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
		
		m_nTotovilWidth2 = (int)(b.getWidth() * mfTotRatioWidth);
		m_nTotovilHeight2 = (int)(b.getHeight() * mfTotRatioHeight);        
    	m_nTotovilCenterPosX2 = ((int) (width/2)) - (m_nTotovilWidth2/2);
    	m_nTotovilCenterPosY2 = ((int) (height/2)) - (m_nTotovilHeight2/2); 
    	m_TotovilBitmap2 = Bitmap.createScaledBitmap(b, m_nTotovilWidth2, m_nTotovilHeight2, false);
    	
    	canRun2 = true;
	}
	
	
	//오답
	boolean ImageAndPlayInCorrectAnswerInTotovilGame_01()
	{
		// This is the incorrect-answer version of ImageAndPlayCorrectAnswerInTotovilGame_01, with
		// a 20 ms pause instead of 100 ms.
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lInCorrectAnswerImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerImageAddr01;
			long lInCorrectAnswerImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerImageSize01;
			
			long lInCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr01;
			long lInCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize01;
			
			if( 0 != lInCorrectAnswerImageAddr01 && 0 != lInCorrectAnswerMP3ImageAddr01 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lInCorrectAnswerImageAddr01, lInCorrectAnswerImageSize01 );
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	m_nTotovilCenterPosX = ((int) (width/2)) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = ((int) (height/2)) - (m_nTotovilHeight/2); 
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
			
				canRun2 = true;
				
				return true;
			}		
			
			canRun2 = true;
			return false;
							
		}
		
		return false;
	}
	
	/**
	 * This loads the incorrect-answer image, then plays its MP3. Both addresses must be nonzero.
	 */
	boolean ImageAndPlayInCorrectAnswerMP3InTotovilGame_01()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lInCorrectAnswerImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerImageAddr01;
			long lInCorrectAnswerImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerImageSize01;
			
			long lInCorrectAnswerMP3ImageAddr01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr01;
			long lInCorrectAnswerMP3ImageSize01 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize01;
			
			if( 0 != lInCorrectAnswerImageAddr01 && 0 != lInCorrectAnswerMP3ImageAddr01 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lInCorrectAnswerImageAddr01, lInCorrectAnswerImageSize01 );
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	m_nTotovilCenterPosX = ((int) (width/2)) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = ((int) (height/2)) - (m_nTotovilHeight/2); 
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
				
				((MainActivity)mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3ImageAddr01, lInCorrectAnswerMP3ImageSize01 );
			
				canRun2 = true;
				
				return true;
			}		
			
			canRun2 = true;
			return false;
							
		}
		
		return false;
	}
	

	/**
	 * This plays sound only and never clears canRun2, since no bitmap field changes.
	 */
	boolean PlayCorrectAnswerMP3InTotovilGame_02()		
	{
		if( -1 < m_nCurrentGamePos ) {
            			
						
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lCorrectAnswerMP3ImageAddr02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr02;
			long lCorrectAnswerMP3ImageSize02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize02;
						
			((MainActivity)mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3ImageAddr02, lCorrectAnswerMP3ImageSize02 );
						
			return true;
							
		}
		
		return false;		
	}
	
	/**
	 * This uses the item's _02 image and MP3 slots. Both addresses must be nonzero, and the sound
	 * starts after the bitmap is replaced.
	 */
	boolean ImageAndPlayCorrectAnswerMP3InTotovilGame_02()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
			
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			
			long lCorrectAnswerImageAddr02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageAddr02;
			long lCorrectAnswerImageSize02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerImageSize02;
			
			long lCorrectAnswerMP3ImageAddr02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr02;
			long lCorrectAnswerMP3ImageSize02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize02;
			
			if( 0 != lCorrectAnswerImageAddr02 && 0 != lCorrectAnswerMP3ImageAddr02 ) {
				
				((MainActivity)mContext).ReadImageBuffer(lCorrectAnswerImageAddr02, lCorrectAnswerImageSize02 );
				Bitmap b = BitmapFactory.decodeByteArray(((MainActivity)mContext).m_byImageBuffer, 0, ((MainActivity)mContext).m_byImageBuffer.length); 			
				
				m_nTotovilWidth = (int)(b.getWidth() * mfTotRatioWidth);
				m_nTotovilHeight = (int)(b.getHeight() * mfTotRatioHeight);        
	        	m_nTotovilCenterPosX = ((int) (width/2)) - (m_nTotovilWidth/2);
	        	m_nTotovilCenterPosY = ((int) (height/2)) - (m_nTotovilHeight/2); 
	        	m_TotovilBitmap = Bitmap.createScaledBitmap(b, m_nTotovilWidth, m_nTotovilHeight, false);
								
				((MainActivity)mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3ImageAddr02, lCorrectAnswerMP3ImageSize02 );
			
				canRun2 = true;
				
				return true;
			}
			
			canRun2 = true;
			return false;
										
		}
		
		return false;
	}
	

	
	/**
	 * This plays the second incorrect-answer MP3 with no address check.
	 */
	boolean PlayInCorrectAnswerMP3InTotovilGame_02()
	{
		if( -1 < m_nCurrentGamePos ) {
            			
			canRun2 = false;
						
			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			long lInCorrectAnswerMP3ImageAddr02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageAddr02;
			long lInCorrectAnswerMP3ImageSize02 = ((MainActivity)MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem [m_nCurrentGamePos].m_lInCorrectAnswerMP3ImageSize02;
			 	
			((MainActivity)mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3ImageAddr02, lInCorrectAnswerMP3ImageSize02 );
						
			canRun2 = true;
			
			return true;
							
		}
		
		return false;		
	}

}
