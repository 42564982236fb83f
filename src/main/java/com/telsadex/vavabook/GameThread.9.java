package com.telsadex.vavabook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

class GameThread extends Thread 
{
	Context 				mContext;         	// 콘텍스트입니다.
    
    int						m_nWidth;
    int						m_nHeight;
    
    float					m_fWidthRatio;
	float					m_fHeightRatio;
	
    int m_finalWidth;     								// 기준 해상도
	int m_nfinalHeight;
    
    int						m_nDivisionUnit;
    int 					m_nDivisionYPos01;
	int 					m_nDivisionYPos02;
	int 					m_nDivisionYPos03;
	int 					m_nDivisionYPos04;
    
	ImageInfoClass 			m_BackgroundImage;
	
	ImageInfoClass 			m_TopLogo;
	ImageInfoClass			m_TopLogoHome;

    String 					m_strTemp01;
    String 					m_strTemp02;
    String 					m_strFileName;
    
    ImageInfoClass[]		m_BeeHouseIcon;
    ImageInfoClass[][]      m_BeeIcon;
    ImageInfoClass[]        m_LastBeeIcon;
    
    ImageInfoClass			m_BottomTitle;
    
    ImageInfoClass			m_MenuImage01;
    
    Bitmap resultBitmap;
	Bitmap resultBitmap2;
        
    void ProcessBeeHouseSelected(int nBeeHouseNum)
    {
    	int i, j, m;
    	int nCount = 0;
    	
    	// nBeeHouseNum must be a house index from 0 to 8. It is stored before any icon is touched,
    	// and InitProcessYoutubeStore later indexes m_BeeHouseIcon with it.
    	MyApplication app = (MyApplication) mContext.getApplicationContext();
		app.m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum = nBeeHouseNum;
		
		int nSelectedBeeHouseNum = nBeeHouseNum;
		for(i = 0; i < 9; i ++)
		{
			if(i == nSelectedBeeHouseNum)
			{
				m_BeeHouseIcon[i].SetPoressedState(true);
			}
			else
			{
				m_BeeHouseIcon[i].SetPoressedState(false);
			}
		}
		
		for(i = 0; i < 4; i ++)
		{
			for(j = 0; j < 7; j ++)
			{
				nCount ++;
				// nCount runs on across rows, so row i, column j reads icon i*7+j (0 to 27). The
				// row loops must stay in this order for the grid to match the stored icons.
				m_BeeIcon[i][j].SetPoressedState(app.m_classBeeHouseClassPlay.m_classBeeHouse[nSelectedBeeHouseNum].m_classBeeIcon[nCount - 1].m_bChecked);
			}
		}
		
		// nCount keeps counting from 28, so this row covers icons 28 to 35. The 36 icons are 4*7
		// plus 8, the same total GetBeeIconSize walks.
		for(m = 0; m < 8; m ++)
		{
			nCount ++;
			m_LastBeeIcon[m].SetPoressedState(app.m_classBeeHouseClassPlay.m_classBeeHouse[nSelectedBeeHouseNum].m_classBeeIcon[nCount - 1].m_bChecked);
		}
    }
        
    void InitProcessYoutubeStore()
    {
    	int i, j, m;
    	Rect buf1;
    	
    	m_finalWidth = 1920; 
		m_nfinalHeight = 1080;
		
		Display dp=((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //디스플레이 좌표를 알아냅니다.
        Rect rectTemp = new Rect();
        dp.getRectSize(rectTemp);
        
        m_nWidth = rectTemp.width();
        m_nHeight = rectTemp.height();
		
		// Both ratios are 1.0, so every "* ratio" below leaves positions at raw screen pixels.
		m_fWidthRatio = 1.0f;
		m_fHeightRatio = 1.0f;
		
		// The screen height is split into 13 units. With a height of 1080 the unit is 83, YPos02
		// is 83, YPos03 is 249 and YPos04 is 1080, which is the full height.
		m_nDivisionUnit = (int)((float)m_nHeight / (float)13);
		m_nDivisionYPos01 = 0;
    	m_nDivisionYPos02 = (int)((float)m_nHeight / (float)13);
    	m_nDivisionYPos03 = (int)((float)m_nHeight * 3 / (float)13);
    	m_nDivisionYPos04 = (int)((float)m_nHeight * 13 / (float)13);
		
		m_strTemp01 = "imsi1";
		m_strTemp02 = "imsi2";
		
		m_strFileName = "imsi3";
		
		buf1 = InfoSettingImage(R.drawable.bg_img2, -1, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio), true);
    	// Each ImageInfoClass reads resultBitmap and resultBitmap2 as they stand after the
    	// InfoSettingImage call just before it. Keep each call and its constructor together, in
    	// this order.
    	m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, buf1);
    	m_BackgroundImage.ProcessCenterPosAllScreen((int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio), (int)((float)m_nWidth * m_fWidthRatio), (int)((float)m_nHeight * m_fHeightRatio));
    	
    	// 타이틀
		buf1 = InfoSettingImage(R.drawable.title_05, -1, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio));
    	m_TopLogo = new ImageInfoClass(resultBitmap, resultBitmap2, buf1);
    	int nWidth, nHeight = (int)((float)0 * m_fHeightRatio);
    	nWidth = (int)((float)m_nWidth * m_fWidthRatio);
    	nHeight = m_TopLogo.m_nPosRect.height();
    	m_TopLogo.ProcessCenterPos((int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio), nWidth, nHeight);
		
		buf1 = InfoSettingImage(R.drawable.logo_02, R.drawable.logo_02_on, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio));
    	m_TopLogoHome = new ImageInfoClass(resultBitmap, resultBitmap2, buf1);
    	// The home button is inset 15dp and takes the top logo's height, so it is centred in the
    	// same strip.
    	int nHomeXPos = (int)dpToPixel(mContext, 15);
    	nHeight = (int)((float)0 * m_fHeightRatio);
    	nWidth = m_TopLogoHome.m_nPosRect.width();
    	nHeight = m_TopLogo.m_nPosRect.height();
    	m_TopLogoHome.ProcessCenterPos(nHomeXPos, (int)((float)0 * m_fHeightRatio), nWidth, nHeight);
    	
        nWidth = (int)((float)m_nWidth * m_fWidthRatio);
        nHeight = (int)((float)(m_nDivisionYPos03 - m_nDivisionYPos02) / (float)2);
        
        // Nine equal columns. With a width of 1920 each house cell is 213 wide.
        int beeHouseWidth = (int)((float)m_nWidth / (float)9);
        
        m_BeeHouseIcon = new ImageInfoClass[9];
    	for(i = 0; i < 9; i ++)
    	{
    		String strTempNo = String.format("t1_box_no_%02d", i + 1);
            String strTempSelect = String.format("t1_box_be_%02d", i + 1);
            
            buf1 = InfoSettingImage(mContext.getResources().getIdentifier(strTempNo, "drawable", mContext.getPackageName()),mContext.getResources().getIdentifier(strTempSelect, "drawable", mContext.getPackageName()), 0, 0);
            m_BeeHouseIcon[i] = new ImageInfoClass(resultBitmap, resultBitmap2, buf1);
            m_BeeHouseIcon[i].m_nBeeHouseNum = i;
            
            int nStartXPos = (int)((float)(i * beeHouseWidth) * m_fWidthRatio);
            // Each house sits half a band below YPos02 and is half a band tall. At a height of
            // 1080 that is y 166 with height 83.
            int nStartYPos = (int)((float)(m_nDivisionYPos02 + ((m_nDivisionYPos03 - m_nDivisionYPos02) / 2))* m_fHeightRatio);
            
            m_BeeHouseIcon[i].ProcessCenterPos(nStartXPos, nStartYPos, (int)((float)beeHouseWidth * m_fWidthRatio), nHeight);
    	}
    	
    	// The band from YPos03 to the bottom is split into 7 rows. At 1080, (1080 - 249) / 7 gives
    	// 118, so rows i = 0 to 3 start at 367, 485, 603 and 721.
    	int nGapHeight = (int)((float)(m_nDivisionYPos04 - m_nDivisionYPos03) / (float)7);
        int nGapWidth = (int)((float)m_nWidth / (float)7);
        
        int nGapWidth02 = (int)((float)m_nWidth / (float)8);
        
        m_BeeIcon = new ImageInfoClass[4][];
        for(i = 0; i < 4; i ++)
        {
        	m_BeeIcon[i] = new ImageInfoClass[7];     
        }
        
        m_LastBeeIcon = new ImageInfoClass[8];
        
        int nCount = 0;
        for(i = 0; i < 4; i ++)
        {
        	int nStartXPos = (int)((float)0 * m_fWidthRatio);
            int nStartYPos = (int)((float)(m_nDivisionYPos03 + nGapHeight * (i + 1))* m_fHeightRatio);
            
        	for(j = 0; j < 7; j ++)
        	{
        		nCount ++;
        		
        		// Drawable names run t_btn_no_01 to t_btn_no_36, numbered by nCount. getIdentifier
        		// returns 0 when a name has no drawable.
        		String strTempNo = String.format("t_btn_no_%02d", nCount);
                String strTempSelect = String.format("t_btn_select_%02d", nCount);
                
                buf1 = InfoSettingImage(mContext.getResources().getIdentifier(strTempNo, "drawable", mContext.getPackageName()),mContext.getResources().getIdentifier(strTempSelect, "drawable", mContext.getPackageName()), 0, 0);
                m_BeeIcon[i][j] = new ImageInfoClass(resultBitmap, resultBitmap2, buf1);
                
                nStartXPos = (int)((float)(j * nGapWidth) * m_fWidthRatio);
                
                m_BeeIcon[i][j].ProcessCenterPos(nStartXPos, nStartYPos, (int)((float)nGapWidth * m_fWidthRatio), (int)((float)nGapHeight * m_fHeightRatio));
        	}
        }
        
        int nStartXPos = (int)((float)0 * m_fWidthRatio);
        // The last row sits at five gaps (839 at a height of 1080). It has 8 columns of m_nWidth /
        // 8 each, where the rows above have 7.
        int nStartYPos = (int)((float)(m_nDivisionYPos03 + nGapHeight * (5))* m_fHeightRatio);
        for(m = 0; m < 8; m ++)
        {
        	nCount ++;
        	
        	String strTempNo = String.format("t_btn_no_%02d", nCount);
            String strTempSelect = String.format("t_btn_select_%02d", nCount);
            
            buf1 = InfoSettingImage(mContext.getResources().getIdentifier(strTempNo, "drawable", mContext.getPackageName()),mContext.getResources().getIdentifier(strTempSelect, "drawable", mContext.getPackageName()), 0, 0);
            m_LastBeeIcon[m] = new ImageInfoClass(resultBitmap, resultBitmap2, buf1);
            
            nStartXPos = (int)((float)(m * nGapWidth02) * m_fWidthRatio);
            m_LastBeeIcon[m].ProcessCenterPos(nStartXPos, nStartYPos, (int)((float)nGapWidth02 * m_fWidthRatio), (int)((float)nGapHeight * m_fHeightRatio));
        }
		
		buf1 = InfoSettingImage(R.drawable.footer2, -1, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio));
    	m_BottomTitle = new ImageInfoClass(resultBitmap, resultBitmap2, buf1);
    	// The footer is placed its own image height above the bottom edge, so it sits flush with
    	// the bottom.
    	int nStartHeight = (int)((float)(m_nHeight - m_BottomTitle.m_nPosRect.height()) * m_fHeightRatio);
    	nWidth = (int)((float)m_nWidth * m_fWidthRatio);
    	nHeight = m_BottomTitle.m_nPosRect.height();
    	m_BottomTitle.ProcessCenterPos((int)((float)0 * m_fWidthRatio), nStartHeight, nWidth, nHeight);
		
		buf1 = InfoSettingImage(R.drawable.btn_02, R.drawable.btn_02_on, (int)((float)0 * m_fWidthRatio), (int)((float)0 * m_fHeightRatio));
    	m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, buf1);
    	nWidth = (int)((float)m_nWidth * m_fWidthRatio);
    	nHeight = (int)((float)m_nDivisionYPos04 * m_fHeightRatio);
    	m_MenuImage01.ProcessCenterPos((int)((float)0 * m_fWidthRatio), nHeight, nWidth, (int)((float)m_nDivisionUnit * 3 * m_fHeightRatio));
        
    	ProcessBeeHouseSelected(((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum);
		m_BeeHouseIcon[((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum].SetPoressedState(true);
    }
    
    public float dpToPixel(Context ct, int dp)
	{ 
		// This converts dp to pixels with the display density. At density 2.0, 15dp gives 30px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ct.getResources().getDisplayMetrics());
	}
    
    /**
     * This counts the checked entries among house nHomeNum's 36 icons, giving a result from 0 to
     * 36.
     */
    int GetBeeIconSize(int nHomeNum)
    {
    	int i;
    	int nTemp = 0;
    	for(i = 0; i < 36; i ++)
    	{
    		if(((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHomeNum].m_classBeeIcon[i].m_bChecked == true)
    		{
    			nTemp ++;
    		}
    	}
    	
    	return nTemp;
    }
    
    void SelectBeeHome(int nXPos, int nYPos)
    {
    	// A hit on the home button returns to main_test. CLEAR_TOP with SINGLE_TOP reuses an
    	// instance already on the stack and finishes the activities above it.
    	if(m_TopLogoHome.CheckPressed(nXPos, nYPos) == true)
		{
			Intent myIntent = null;
			myIntent = new Intent(mContext, main_test.class);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP );
			mContext.startActivity(myIntent);
		}
		// The pressed state is cleared after every touch, whether or not it hit the button.
		m_TopLogoHome.SetPoressedState(false);
    }
    
    void DrawProcessYoutubeStore(Canvas canvas)
    {
	    int i, j, k, m;
	    int nXPos, nYPos, nWidth, nHeight;
	    
	    Rect rRect;
	    Paint paint;
	    
	    // The background is drawn first so that everything after it paints over it.
	    m_BackgroundImage.DrawProcess(canvas);
		
		paint = new Paint();
	    paint.setStyle(Paint.Style.FILL);
	    paint.setColor(Color.WHITE);
	
	    m_TopLogo.DrawProcess(canvas);
	    m_TopLogoHome.DrawProcess(canvas);
	    
	    for(i = 0; i < 9; i ++)
	    {
	    	m_BeeHouseIcon[i].DrawProcess(canvas);
	    	
	    	int nBeeIconSize = GetBeeIconSize(i);
	    	
	    	rRect = m_BeeHouseIcon[i].m_nPosRect;
	    	paint = new Paint();
	        paint.setStyle(Paint.Style.FILL);
	        paint.setColor(Color.BLACK);
	        
	        // The text size depends on the tablet checks. A screen-size result of 213 gets the
	        // smaller tablet size.
	        if(((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true)
	        {
	        	int result;
	        	result =  ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
	        	Log.d("testtest123","nValue: " + result);
	    		
	        	if(result == 213)
				{
	                paint.setTextSize(dpToPixel(mContext, 22));
				}
				else
				{
					paint.setTextSize(dpToPixel(mContext, 30));
				}
	        }
	        else
	        {
	        	paint.setTextSize(dpToPixel(mContext, 15));
	        }
	        
	        paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
	        
	        // 벌 담긴것처럼 ...
	        String strBeeNumber = String.format("%d", nBeeIconSize);
	        
	        Rect bounds = new Rect();
	        paint.getTextBounds(strBeeNumber, 0, strBeeNumber.length(), bounds);
	        // The count is centred under its house icon, with its baseline 15dp below the icon's
	        // bottom.
	        canvas.drawText(strBeeNumber, rRect.left+rRect.width()/2 - bounds.width()/2, rRect.bottom+dpToPixel(mContext, 15),paint);
	    }
	    
	    for(j = 0; j < 4; j ++)
        {
        	for(k = 0; k < 7; k ++)
        	{
       			m_BeeIcon[j][k].DrawProcess(canvas);
        	}
        }
        
        for(m = 0; m < 8; m ++)
        {
        	m_LastBeeIcon[m].DrawProcess(canvas);
        }
        
        int nGapHeight = (int)((float)(m_nDivisionYPos04 - m_nDivisionYPos03) / (float)7);
        
        nHeight = (int)((float)nGapHeight * m_fHeightRatio);
        
        nHeight = nHeight / 8;
        
        nYPos = (int)((float)(m_nDivisionYPos03 + nGapHeight * 6) * m_fHeightRatio) + nHeight;
        nHeight = nHeight * 7;
        
        nXPos = (int)((float)m_nWidth / (float)(30));
        nWidth = nXPos * 29;
        
        rRect = new Rect(nXPos, nYPos, nWidth, nYPos + nHeight);
        
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        
        if(((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true)
        {
        	int result;
        	result =  ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
        	Log.d("testtest123","nValue: " + result);
    		
        	if(result == 213)
			{
                paint.setTextSize(dpToPixel(mContext, 22));
			}
			else
			{
				paint.setTextSize(dpToPixel(mContext, 30));
			}
        }
        else
        {
        	paint.setTextSize(dpToPixel(mContext, 15));
        }
        
        paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
        
        Rect moveRect = new Rect(); 
        nHeight = (int)((float)(m_nDivisionYPos03 - m_nDivisionYPos02) / (float)2);
        String strBetTitle = "저장할 톡박스를 선택하세요.";
        paint.getTextBounds(strBetTitle, 0, strBetTitle.length(), moveRect);
        
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        
        nHeight = (int)((float)(m_nDivisionYPos04 - m_nDivisionYPos03) / (float)7);
        
        moveRect = new Rect(); 
        strBetTitle = "36개중 원하는 톡버튼을 눌러 영상을 저장하세요.";   
        paint.getTextBounds(strBetTitle, 0, strBetTitle.length(), moveRect);
        
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        
        if(((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true)
        {
        	int result;
        	result =  ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
        	Log.d("testtest123","nValue: " + result);
    		
        	if(result == 213)
			{
                paint.setTextSize(dpToPixel(mContext, 15));
			}
			else
			{
				paint.setTextSize(dpToPixel(mContext, 20));
			}
        }
        else
        {
        	paint.setTextSize(dpToPixel(mContext, 10));
        }
        
        String Time = m_strTemp02;
        Rect bounds2 = new Rect();   
    	paint.getTextBounds(Time, 0, Time.length(), bounds2);
        
    	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    	
    	if(((main_test) main_test.mContext).checkTabletDeviceWithProperties() == true)
        {
        	int result;
        	result =  ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
        	Log.d("testtest123","nValue: " + result);
    		
        	if(result == 213)
			{
                paint.setTextSize(dpToPixel(mContext, 30));
			}
			else
			{
				paint.setTextSize(dpToPixel(mContext, 40));
			}
        }
        else
        {
        	paint.setTextSize(dpToPixel(mContext, 20));
        }
    	
    	// 적당한 스트링으로 
        String strTitle02 = "새로만들기";
    
        // Only names longer than 4 characters lose their last 4 characters, so "song.mp3" shows
        // "song". Null or shorter names keep the default title.
        if(((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay != null && ((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay.length() > 4)
        {
        	strTitle02 = ((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay.substring(0, ((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay.length() - 4);
        }
        
        Rect bounds3 = new Rect();   
    	paint.getTextBounds(strTitle02, 0, strTitle02.length(), bounds3);
        // The title is centred horizontally, with its baseline 30dp from the top.
        canvas.drawText(strTitle02, m_nWidth/2 - bounds3.width() / 2, dpToPixel(mContext, 30),paint);
        // The footer is drawn last, so it stays above any icon that overlaps it.
        m_BottomTitle.DrawProcess(canvas);
    }
}
