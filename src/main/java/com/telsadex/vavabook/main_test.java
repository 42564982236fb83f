/*
 * Builds a full-screen main menu screen drawn by hand on one custom view. onCreate measures the
 * display, picks an orientation and an image scale, and then decodes each drawable with
 * InfoSettingImage. That method returns its bitmaps through the resultBitmap fields, which the
 * next ImageInfoClass constructor reads before each image is placed in a screen cell. MainDrawView
 * paints these images in a fixed order and handles touches: a press marks a menu or toggles the
 * application-wide sound flag, and a lift starts the activity under the finger. Sounds play on one
 * MediaPlayer after a short timer, and Back asks before closing the task's activities.
 */
package com.telsadex.vavabook;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

public class main_test extends Activity {
	
	/**
	 * Each image pairs a normal bitmap with an optional second bitmap and the rectangle it was
	 * scaled to; all are built once in onCreate.
	 */
	ImageInfoClass 	m_BackgroundImage; 
	ImageInfoClass 	m_TopLogo; 
	ImageInfoClass 	m_TopTitle; 
	ImageInfoClass 	m_BottomTitle; 
	ImageInfoClass 	m_MenuImage01;
	ImageInfoClass 	m_MenuImage02;
	ImageInfoClass 	m_MenuImage03;
	ImageInfoClass 	m_MenuImage04;
	ImageInfoClass 	m_MenuImage05;
	ImageInfoClass 	m_CenterTitle;
	
	/**
	 * Static so the timer task can reach this activity; it must be set before InfoSettingImage or
	 * checkTabletDeviceWithScreenSize runs, because both read resources or the window through it.
	 */
	static Context mContext;
	
	private static final int REQUEST_START_YOUTUBE_ACTIVITY = 1;
	static boolean m_bFinishEnd = false;

	/**
	 * Output slots of InfoSettingImage: each call overwrites both, so they must be read by the
	 * very next ImageInfoClass constructor before another call.
	 */
	Bitmap  resultBitmap ; 
	Bitmap  resultBitmap2 ; 
	private TextView timer_text;
	
	/**
	 * Defaults only; onCreate replaces them from the application values, swapped in landscape.
	 */
	int m_finalWidth = 2880; 
	int m_nfinalHeight = 5120; 
	
	final int       m_finalnMenuSize = 4;
	/**
	 * Scale applied to every drawable: 1.0 on phones, 1.5 on tablets whose density is 213, and 2.0
	 * on other tablets.
	 */
	float 	m_fWidthRatio;
	float 	m_fHeightRatio;
	
	/**
	 * 0 when the display is taller than it is wide (portrait), otherwise 1.
	 */
	int		m_nOrientation;
	int		m_nWidth;
	int		m_nHeight;

	/**
	 * Resource id handed from TimerStart to its timer task, which reads it when it fires.
	 */
	int		m_nIdRes;
	MediaPlayer mp;
	
	/**
	 * Cache flag for checkTabletDeviceWithProperties, so the system property is read at most once
	 * after a successful read.
	 */
	boolean m_bFirstTablet = false;
	boolean m_bIsTablet = false;
	
	LinearLayout m_mainLayout;
	Button	m_buttonMain;
	Button	m_buttonMain02;

	private Timer	 	  mtimer = null;
	private TimerTask 	cTimerTaskDoing;

	/**
	 * Only defers to the base class; the layout is computed once in onCreate, so nothing here
	 * recomputes it.
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
	    super.onConfigurationChanged(newConfig);
	}

	@TargetApi(23)
	private void setupPermission() 
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
		{
			// Asks for the storage permission only when it is not already granted, using request
			// code 0.
			if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != 
					PackageManager.PERMISSION_GRANTED) 
			{
				requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
			}
		}
	}	

	/**
	 * True while the exit dialog is open; it is cleared when the user picks No.
	 */
	boolean m_bFinishWindow;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);  
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		int  nOrientation_setting = getWindowManager().getDefaultDisplay().getOrientation();
		
		Display display = getWindowManager().getDefaultDisplay();
		
		android.graphics.Rect rect = new android.graphics.Rect();
		display.getRectSize(rect);
		
		m_nWidth = rect.width();
		m_nHeight = rect.height();

		// Portrait keeps the application's final width and height as they are; landscape swaps
		// them, so the first value always follows the current horizontal axis.
		if(m_nHeight > m_nWidth)
		{
			m_nOrientation = 0;
			m_finalWidth = ((MyApplication)getApplicationContext()).m_nFinalWidth;
			m_nfinalHeight = ((MyApplication)getApplicationContext()).m_nFinalHeight;
		}
		else
		{
			m_nOrientation = 1;
			m_finalWidth = ((MyApplication)getApplicationContext()).m_nFinalHeight;
			m_nfinalHeight = ((MyApplication)getApplicationContext()).m_nFinalWidth;
		}
		
		mp = new MediaPlayer();
		// One HidBridge is kept on the application object and is created only if none exists, so
		// recreating this activity reuses the existing one.
		if(((MyApplication)getApplicationContext()).m_HidBridge == null)
		{
			((MyApplication)getApplicationContext()).m_HidBridge = new HidBridge(getApplicationContext(), 0x007B, 0x1915);
		}

		// Must come before the tablet checks and every InfoSettingImage call below, since they go
		// through mContext.
		mContext = this;
		
		if(checkTabletDeviceWithProperties()) 
		{
			int  nValue = checkTabletDeviceWithScreenSize();
			Log.d("testtest123", "nValue: "+nValue);
			
			// A tablet reporting a density of 213 gets 1.5. Every other tablet gets 2.0, including
			// the case where the size check returned -1.
			if(nValue == 213)
			{
				m_fWidthRatio = 1.5f;
				m_fHeightRatio = 1.5f;
			}
			else
			{
				m_fWidthRatio = 2.0f;
				m_fHeightRatio = 2.0f;
			}
		} 
		else 
		{
			m_fWidthRatio = 1.0f;
			m_fHeightRatio = 1.0f;
		}
		
		Log.d("test12345", "m_nWidth:"+m_nWidth + "m_nHeight:"+m_nHeight);
		Log.d("test12345", "m_fWidthRatio:"+m_fWidthRatio + "m_fHeightRatio:"+m_fHeightRatio);
		
		// The background is stretched to the full screen, with a separate drawable for landscape.
		Rect InfoRect = null;
		if(m_nOrientation == 0)
			InfoRect = InfoSettingImage(R.drawable.bg_img, -1, 0, 0, true);
		else 
			InfoRect = InfoSettingImage(R.drawable.bg_img2, -1, 0, 0, true);
		
		m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);
		m_BackgroundImage.ProcessCenterPosAllScreen(0, 0, m_nWidth, m_nHeight);
		
		if(m_nOrientation == 0)  
			InfoRect = InfoSettingImage(R.drawable.sound_on, R.drawable.sound_off, 0, 0);
		else
			InfoRect = InfoSettingImage(R.drawable.sound_on, R.drawable.sound_off, 0, 0);
		
		m_TopLogo = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);

		int		SaveCutLeft;
		int		SaveCutTop;
		int 	SaveCutWidth;
		int 	SaveCutHeight;
		
		// The sound icon sits near the top-right corner in a cell five thirds its width. For
		// example, with a 90×60 icon on a 1080-wide screen, the cell starts at 930, its top is 20,
		// and it is 150×60.
		SaveCutLeft = m_nWidth - (m_TopLogo.m_nPosRect.width()*5/3);
		SaveCutTop = m_TopLogo.m_nPosRect.height() / 3;
		
		SaveCutWidth = m_TopLogo.m_nPosRect.width()*5/3;
		SaveCutHeight = m_TopLogo.m_nPosRect.height();
		
		m_TopLogo.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		InfoRect = InfoSettingImage(R.drawable.text_01, -1, 0, 0);
		m_TopTitle = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);
		
		SaveCutLeft 	= 0;
		SaveCutTop 		= m_TopLogo.m_nPosRect.height();
		SaveCutWidth 	= m_nWidth;
		// The title fills the band from below the icon to one third of the screen height. For
		// example, with a height of 1920 and an icon height of 60, the band is 640 − 60 = 580
		// high.
		SaveCutHeight 	= (int)(((float)m_nHeight*1.0f/3.0f)) - SaveCutTop ;
		
		m_TopTitle.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		// The footer is scaled to the full screen width and keeps its own scaled height, and it is
		// placed flush with the bottom edge.
		if(m_nOrientation == 0) 
			InfoRect = InfoSettingImage(R.drawable.footer, -1, 0, 0, false);
		else 
			InfoRect = InfoSettingImage(R.drawable.footer_h_main, -1, 0, 0, false);
		
		m_BottomTitle = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);
		
		SaveCutLeft 	= 0;
		SaveCutTop 		= m_nHeight-m_BottomTitle.m_nPosRect.height();
		SaveCutWidth 	= m_nWidth;
		SaveCutHeight 	= m_BottomTitle.m_nPosRect.height();
		m_BottomTitle.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		// Space left for the menus after the footer and twice the icon height. For example, 1920 −
		// 150 − 60 − 60 = 1650.
		float fSourceHeight = m_nHeight-m_BottomTitle.m_nPosRect.height() - m_TopLogo.m_nPosRect.height()-m_TopLogo.m_nPosRect.height();
		
		InfoRect = InfoSettingImage(R.drawable.menu_01, R.drawable.menu_01_on, 0, 0);
		m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);		
		// In portrait the first menu takes the top 40% of that space below the icon (660 of 1650).
		// In landscape it takes the right third of the screen at full height.
		if(m_nOrientation == 0) 
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= m_TopLogo.m_nPosRect.height();
			SaveCutWidth 	= m_nWidth;
			SaveCutHeight 	= (int) (2.0f*fSourceHeight/5.0f);
			
		}
		else 
		{
			SaveCutLeft 	= (m_nWidth * 2/3);
			SaveCutTop 		= m_TopLogo.m_nPosRect.height();
			SaveCutWidth 	= m_nWidth / 3 ;
			SaveCutHeight 	= (int)fSourceHeight;
			
		}

		m_MenuImage01.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		InfoRect = InfoSettingImage(R.drawable.logo_main_h, -1, 0, 0);
		m_CenterTitle = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);
		
		// In portrait the center logo takes the band from 40% to 60% (top 660, height 330 for
		// 1650). In landscape it fills the middle third.
		if(m_nOrientation == 0) 
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= (int)(fSourceHeight*0.4f);
			SaveCutWidth 	= m_nWidth;
			SaveCutHeight 	= (int)(0.2f*fSourceHeight) ;
		}
		else
		{
			SaveCutLeft 	= (m_nWidth*1/3);
			SaveCutTop 		= m_TopLogo.m_nPosRect.height();
			SaveCutWidth 	= m_nWidth / 3 ;
			SaveCutHeight 	= (int)fSourceHeight ;
		}
		m_CenterTitle.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		
		InfoRect = InfoSettingImage(R.drawable.menu_02, R.drawable.menu_02_on, 0, 0);
		m_MenuImage02 = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);
		
		// In portrait the four small menus split the remaining 40% equally, starting at 60%: with
		// 1650 they each get 165, at tops 990, 1155, 1320 and 1485. In landscape they stack in the
		// left third with a quarter of the height each.
		if(m_nOrientation == 0) 
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= (int)(0.6f*fSourceHeight);
			SaveCutWidth 	= m_nWidth;
			SaveCutHeight 	= (int)(fSourceHeight*0.4f*0.25f) ;
		}
		else
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= m_TopLogo.m_nPosRect.height();
			SaveCutWidth 	= m_nWidth / 3;
			// The cast to int binds before the division, so this is an integer quarter; 1650 gives
			// 412.
			SaveCutHeight 	= (int)fSourceHeight/4 ;
		}
		m_MenuImage02.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		// each following menu starts right below the previous one
		InfoRect = InfoSettingImage(R.drawable.menu_03, R.drawable.menu_03_on, 0, 0);
		m_MenuImage03 = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);
		if(m_nOrientation == 0) 
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= SaveCutTop + SaveCutHeight;
			SaveCutWidth 	= m_nWidth;
			SaveCutHeight 	= (int)(fSourceHeight*0.4f*0.25f) ;
		}
		else
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= SaveCutTop + SaveCutHeight;
			SaveCutWidth 	= m_nWidth / 3;
			SaveCutHeight 	= (int)fSourceHeight/4 ;
		}
		m_MenuImage03.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		
		InfoRect = InfoSettingImage(R.drawable.menu_04, R.drawable.menu_04_on, 0, 0);
		m_MenuImage04 = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);
		if(m_nOrientation == 0) 
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= SaveCutTop + SaveCutHeight;
			SaveCutWidth 	= m_nWidth;
			SaveCutHeight 	= (int)(fSourceHeight*0.4f*0.25f) ;
		}
		else
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= SaveCutTop + SaveCutHeight;
			SaveCutWidth 	= m_nWidth / 3;
			SaveCutHeight 	= (int)fSourceHeight/4 ;
		}
		m_MenuImage04.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		InfoRect = InfoSettingImage(R.drawable.menu_05, R.drawable.menu_05_on, 0, 0);
		m_MenuImage05 = new ImageInfoClass(resultBitmap, resultBitmap2, InfoRect);
		if(m_nOrientation == 0) 
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= SaveCutTop + SaveCutHeight;
			SaveCutWidth 	= m_nWidth;
			SaveCutHeight 	= (int)(fSourceHeight*0.4f*0.25f) ;
		}
		else
		{
			SaveCutLeft 	= 0;
			SaveCutTop 		= SaveCutTop + SaveCutHeight;
			SaveCutWidth 	= m_nWidth / 3;
			SaveCutHeight 	= (int)fSourceHeight/4 ;
		}
		m_MenuImage05.ProcessCenterPos(SaveCutLeft, SaveCutTop, SaveCutWidth, SaveCutHeight);
		
		// Makes sure the token folder exists before the first menu checks it for entries. The
		// result is ignored, so a folder that already exists is fine.
		File fileDir = new File(((MyApplication)getApplicationContext()).m_strTokFileDir);
		fileDir.mkdirs();
		
		// The whole screen is this one custom view; no layout resources are used.
		MainDrawView mainDrawView = new MainDrawView(this);
		LinearLayout mainLayout = new LinearLayout(this);
		
		mainLayout.addView(mainDrawView);
		
		setContentView(mainLayout);
		setupPermission();
		
		// Plays the opening sound, but only when sound effects are on.
		PLayMp3ProcessResourceIDDelay(R.raw.sound02_002);

		// The two-item menu's intent starts here, so that its screens find mContext; Back returns here.
		if(savedInstanceState == null && "com.telsadex.vavabook.MENU_01".equals(getIntent().getAction()))
			startActivity(new Intent(this, main_test_menu_01.class));
    }       
    
    /**
     * Stores the id and schedules a one-shot task 100 ms later on a new Timer thread. The task
     * plays the sound through mContext and then cancels its own timer so that thread ends.
     */
    public void TimerStart(int id) 
    {
    	m_nIdRes = id;
    	
		cTimerTaskDoing = new TimerTask()  		
		{
			@Override
			public void run()
			{
				((main_test)mContext).PlayMP3ProcessResouceID(m_nIdRes);
				mtimer.cancel();
			}
		};
		mtimer = new Timer();
		mtimer.schedule(cTimerTaskDoing, 100);    	
    }
    
    /**
     * Every sound request passes through here, so muting in the top icon silences all later
     * requests.
     */
    public void PLayMp3ProcessResourceIDDelay(int resourceID) 
    {
    	if(((MyApplication)getApplicationContext()).m_bSoundEffect == true)    		
    		TimerStart(resourceID);
    }
    
    /**
     * Reuses the single player: stop and reset bring it back to the idle state so a new data
     * source can be set. The file descriptor, offset and length are needed because a raw resource
     * lies inside the package file rather than in a file of its own.
     */
    public void PlayMP3ProcessResouceID(int resourceID) 
    {
    	mp.stop();            
        mp.reset();        
        try 
        {        	
        	AssetFileDescriptor afd = this.getResources().openRawResourceFd(resourceID);            			        	
        	if(afd == null) 
            	return;            	
        	mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        	afd.close();            	            	            	          	            	            	            	
        } 
        catch (IllegalArgumentException e) 
        {                  
        	e.printStackTrace();
        }
        catch (SecurityException e) 
        {                           
        	e.printStackTrace();
        }
        catch (IllegalStateException e) 
        {                 
        	e.printStackTrace();
        } 
        catch (IOException e) 
        {                   
        	e.printStackTrace();
        }
        
        // Prepares synchronously and starts playback; errors are only printed, so a sound that
        // fails to load stays silent.
        try 
        {                                  
        	mp.prepare();
        	mp.start();
        	mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
        	{
        		@Override
        		public void onCompletion(MediaPlayer mp) 
        		{
        		}        		
			});
        }        
        catch (IllegalStateException e) 
        {                  
        	e.printStackTrace();
        } 
        catch (IOException e) 
        {                   
        	e.printStackTrace();
        }    	
    }
    
    /**
     * Shows a Yes/No exit dialog that includes the application version. Yes finishes this activity
     * and those below it in the task with the same affinity.
     */
    void ProcessFiinishProgram() 
    {
    	m_bFinishWindow = true;
    	// 팝업창 발생...
		new AlertDialog.Builder(this)
        .setTitle("앱 종료")
        .setMessage("바바보드 "+((MyApplication)getApplicationContext()).m_strAppVersion+"\n종료 하시겠습니까?")
        .setPositiveButton("예", new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface arg0, int arg1) 
            {
                // 확인버튼 클릭시 설정
        		ActivityCompat.finishAffinity(main_test.this);              
            }
        })
        .setNegativeButton("아니오", new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface arg0, int arg1) 
            {
                // 취소버튼 클릭시 설정
            	m_bFinishWindow = false;
            }
        })
        .show();
    }
    
    public void doKeyCodeBack() 
    {
    }

    /**
     * Decodes a drawable and scales it to half its pixel size times the ratio. For example,
     * 300×100 at ratio 1.5 becomes 225×75. A second id of -1 means no second image; otherwise the
     * second image gets the same size so both states match. The returned rectangle is offset by
     * InX and InY.
     */
    Rect InfoSettingImage(int nResrc, int nResrc2, int InX, int InY) {
    	Bitmap   bitmap = BitmapFactory.decodeResource(mContext.getResources(), nResrc);
    	int        nBitmapWidth = bitmap.getWidth();

    	int        nBitmapHeight = bitmap.getHeight();
    	int 	nDrawWidth = (int)(nBitmapWidth/2.0f*m_fWidthRatio);
    	int 	nDrawHeight = (int)(nBitmapHeight/2.0f*m_fHeightRatio);
		
    	Log.d("Log0001", "value1:" +nBitmapWidth+"value2:" +nBitmapHeight+"value3:" +nDrawWidth+ "value4:" +nDrawHeight
    			+"value5:" +m_nWidth + "value6:" +m_nHeight);

    	resultBitmap = Bitmap.createScaledBitmap(bitmap, nDrawWidth , nDrawHeight, false); 	

    	if(nResrc2 > -1)
    	{
    		Bitmap  bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), nResrc2);
    		resultBitmap2 = Bitmap.createScaledBitmap(bitmap2, nDrawWidth , nDrawHeight, false); 	 
    	}
    	else
    	{
    		resultBitmap2 = null;
    	}
    	
    	
    	return new Rect(InX, InY, nDrawWidth+InX, nDrawHeight+InY);
    }
    
    /**
     * When bResizeW is false, the width is set to the screen width and the height is scaled as in
     * the four-argument form. When it is true, both sizes are set to the screen, stretching the
     * image to fill it. The returned rectangle always starts at 0,0.
     */
    Rect InfoSettingImage(int nResrc, int nResrc2, int InX, int InY, boolean bResizeW) {
    	
    	if(bResizeW == false)
    	{

	    	Bitmap   bitmap = BitmapFactory.decodeResource(mContext.getResources(), nResrc);
	    	int        nBitmapWidth = bitmap.getWidth();
	
	    	int        nBitmapHeight = bitmap.getHeight();
	    	int 	nDrawWidth = m_nWidth;
	    	int 	nDrawHeight = (int)(nBitmapHeight/2.0f*m_fHeightRatio);
			
	    	Log.d("Log0001", "value1:" +nBitmapWidth+"value2:" +nBitmapHeight+"value3:" +nDrawWidth+ "value4:" +nDrawHeight
	    			+"value5:" +m_nWidth + "value6:" +m_nHeight);
	
	    	resultBitmap = Bitmap.createScaledBitmap(bitmap, nDrawWidth , nDrawHeight, false); 
	    	
	    	if(nResrc2 > -1)
	    	{
	    		Bitmap  bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), nResrc2);
	    		resultBitmap2 = Bitmap.createScaledBitmap(bitmap2, nDrawWidth , nDrawHeight, false); 	 
	    	}
	    	else
	    	{
	    		resultBitmap2 = null;
	    	}
	    	
	    	return new Rect(0, 0, nDrawWidth, nDrawHeight);
    	}
    	else
    	{
	    	Bitmap   bitmap = BitmapFactory.decodeResource(mContext.getResources(), nResrc);
	    	int        nBitmapWidth = bitmap.getWidth();
	
	    	int        nBitmapHeight = bitmap.getHeight();
	    	int 	nDrawWidth = m_nWidth;
	    	int 	nDrawHeight = m_nHeight;
			
	    	Log.d("Log0001", "value1:" +nBitmapWidth+"value2:" +nBitmapHeight+"value3:" +nDrawWidth+ "value4:" +nDrawHeight
	    			+"value5:" +m_nWidth + "value6:" +m_nHeight);
	
	    	resultBitmap = Bitmap.createScaledBitmap(bitmap, nDrawWidth , nDrawHeight, false); 	 
	    	
	    	if(nResrc2 > -1)
	    	{
	    		Bitmap  bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), nResrc2);
	    		resultBitmap2 = Bitmap.createScaledBitmap(bitmap2, nDrawWidth , nDrawHeight, false); 	 
	    	}
	    	else
	    	{
	    		resultBitmap2 = null;
	    	}
	    	
	    	return new Rect(0, 0, nDrawWidth, nDrawHeight);
    	}
    }
    /**
     * Reads one line from standard input and substitutes a fixed search phrase when the line is
     * empty.
     */
    private static String getInputQuery() throws IOException 
    {
        Log.d("YouTuebDataAPITest", "Please enter a search term: ");

        BufferedReader bReader = new BufferedReader(
           new InputStreamReader(System.in));

        String query = bReader.readLine();

        if (query.length() < 1) 
        	query = "YouTube Developers Live";

        return query;
    }
        
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Back never closes the screen directly; it always goes through the exit dialog.
	 */
	public void onBackPressed()
	{
    	ProcessFiinishProgram();
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	protected void onResume() 
	{
		super.onResume();
	}

	protected void onPause() 
	{
		super.onPause();
	}
	
	public void onStart() 
	{
		super.onStart();
	}
	
	public void onStop() 
	{
		super.onStop();
	}
	
	/**
	 * Frees the player created in onCreate.
	 */
	protected void onDestroy()
	{ 
		super.onDestroy();
		mp.release();
	}
	
	/**
	 * Returns true only when the path lists at least one entry, file or folder. A missing path or
	 * a path that cannot be listed makes listFiles return null, which gives false.
	 */
	private boolean getDirInfo(String path)
	{
		String strPath = path;
		if(strPath.endsWith("/") == false)
			strPath = strPath + "/";
		File   dirPath = new File(strPath);	
		File[] dirFiles = dirPath.listFiles();
		int nListCount = 0;
		if(dirFiles == null)
		{
			nListCount = 0;
			return false;
		}
		
		nListCount = dirFiles.length;
		if(nListCount > 0)
			return true;
		else
			return false;
	}

	public class MainDrawView extends View {     
        int count = 0; 
        Paint mPaint = new Paint();        
         
		public MainDrawView(Context context) {
            super(context);      
            mPaint.setAntiAlias(true); 
            mPaint.setColor(Color.RED); 
         
        }         

        /**
         * The icon's pressed state is the inverse of the sound flag, so it is refreshed here on
         * every redraw. The background is drawn first and the footer last, so the footer lies on
         * top.
         */
        protected void onDraw(Canvas canvas) {
        	if(((MyApplication)getApplicationContext()).m_bSoundEffect == true)
    			m_TopLogo.m_bPressed = false;
    		else
    			m_TopLogo.m_bPressed = true;

        	m_BackgroundImage.DrawProcess(canvas);
        	
        	m_TopLogo.DrawProcess(canvas);
        	m_MenuImage01.DrawProcess(canvas);
        	m_CenterTitle.DrawProcess(canvas);
        	m_MenuImage02.DrawProcess(canvas);
        	m_MenuImage03.DrawProcess(canvas);
        	m_MenuImage04.DrawProcess(canvas);
        	m_MenuImage05.DrawProcess(canvas);
        	 	
        	m_BottomTitle.DrawProcess(canvas);
        }    
        
     	public boolean onTouchEvent(MotionEvent event) 
     	{
    		int x, y;  
    		x = (int)event.getX();
    		y = (int)event.getY();
    		
    		switch(event.getAction()) 
    		{
    		// On a press, every menu under the finger is marked pressed. A tap on the icon flips
    		// the application-wide sound flag and shows a toast.
    		case MotionEvent.ACTION_DOWN:

    			if(m_MenuImage01.CheckPressed(x, y))
					m_MenuImage01.SetPoressedState(true);
    			if(m_MenuImage02.CheckPressed(x, y))
					m_MenuImage02.SetPoressedState(true);
    			if(m_MenuImage03.CheckPressed(x, y))
					m_MenuImage03.SetPoressedState(true);
    			if(m_MenuImage04.CheckPressed(x, y))
					m_MenuImage04.SetPoressedState(true);
    			if(m_MenuImage05.CheckPressed(x, y))
					m_MenuImage05.SetPoressedState(true);
    			
    			if(m_TopLogo.CheckPressed(x, y))
    			{
	    			if(((MyApplication)getApplicationContext()).m_bSoundEffect == true)
	    			{
	    				Toast.makeText(main_test.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
	    				((MyApplication)getApplicationContext()).m_bSoundEffect = false;
	    				m_TopLogo.m_bPressed = true;
	    			}
	    			else
	    			{
	    				Toast.makeText(main_test.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
	    				((MyApplication)getApplicationContext()).m_bSoundEffect = true;
	    				m_TopLogo.m_bPressed = false;
	    			}
	    			
    			}
    			
    			invalidate();
    			break;
    			
    		// All marks are cleared first. The lift point alone then decides what starts, so
    		// lifting over a different item starts that item instead.
    		case MotionEvent.ACTION_UP:
				m_MenuImage01.SetPoressedState(false);
    			m_MenuImage02.SetPoressedState(false);
    			m_MenuImage03.SetPoressedState(false);
    			m_MenuImage04.SetPoressedState(false);
    			m_MenuImage05.SetPoressedState(false);
    			
    			if(m_MenuImage01.CheckPressed(x, y))
    			{
    				Log.d("testYoutube", "tes0144");
    				
    				String strContentsPath;
    				
    				strContentsPath = ((MyApplication)getApplicationContext()).m_strTokFileDir;
    				// A token folder with entries opens the selection screen; an empty or missing
    				// folder opens the screen shown when there is no book.
    				if(getDirInfo(strContentsPath) == true)
    				{
	    				Intent intent = new Intent(main_test.this, SelectTokBook01ProgressActivity.class);	    				
						startActivityForResult(intent, REQUEST_START_YOUTUBE_ACTIVITY);	
    				}
    				else
    				{
			            Intent intent = new Intent(main_test.this, TokBookNoBababookActivity.class);			            
						startActivityForResult(intent, REQUEST_START_YOUTUBE_ACTIVITY);
    				}
    			}    	 
    			
    			if(m_MenuImage02.CheckPressed(x, y))
    			{
    				Log.d("testYoutube", "tes0144");

		            Intent intent = new Intent(main_test.this, TokBookSaveActivity.class);			            
					startActivityForResult(intent, REQUEST_START_YOUTUBE_ACTIVITY);	
    			}    	 
    			
    			if(m_MenuImage03.CheckPressed(x, y))
    			{
    				Log.d("testYoutube", "tes0144");

		            Intent intent = new Intent(main_test.this, SelectTokBook01Activity.class);			            
					startActivityForResult(intent, REQUEST_START_YOUTUBE_ACTIVITY);	
    			}    	 
    			
    			if(m_MenuImage04.CheckPressed(x, y))
    			{
		            // This uses request code 2, unlike the other menus, and passes fixed
		            // placeholder extras with an empty file name.
		            Intent intent = new Intent(main_test.this, FileManagerActivity.class);	  
		            
					intent.putExtra("KEY_ID", "imsi");
					intent.putExtra("KEY_TITLE", "imsi");
					intent.putExtra("KEY_FILENAME", "");
					
					startActivityForResult(intent, 2);
					
    			}    	 
    			
    			if(m_MenuImage05.CheckPressed(x, y))
    			{
    				// Opens the address in whatever app handles viewing it, without waiting for a
    				// result.
    				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.store.example"));
    				startActivity(intent);
    			}    	 
    			invalidate();
    			break;
    		}
			// Returning true for every event keeps this view receiving the rest of the gesture,
			// including the lift. Actions other than press and lift leave the pressed states
			// unchanged.
			return true;
     	}   		

     }
	
	/**
	 * Runs getprop and reads up to 1024 bytes of the build characteristics, then checks for
	 * "tablet" in any letter case. Any failure returns false without caching, so the next call
	 * tries again.
	 */
	boolean checkTabletDeviceWithProperties() 
	{
		if(m_bFirstTablet == false)
		{
		    try 
		    {
		        Process process = Runtime.getRuntime().exec("getprop ro.build.characteristics");
		        InputStream in = process.getInputStream();
		        byte[] re = new byte[1024];
		        
		        in.read(re);
		        in.close();
		        String value = new String(re);
	
		        m_bIsTablet = value.toLowerCase().contains("tablet");
		        m_bFirstTablet = true;
		
		    } 
		    catch (Throwable e) 
		    {
		        e.printStackTrace();
		        return false;
		    }
		    return m_bIsTablet;    		
		}
		else
		{
			return m_bIsTablet;    			
		}
	}	

	/**
	 * Returns the density only for large or bigger screens whose density is 160, 240, 213 or 320;
	 * in every other case it returns -1.
	 */
	int checkTabletDeviceWithScreenSize()
	{
		//논리적 밀도
		boolean bTablet = false;
		int     nValue = -1;
		bTablet = (mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;		   
		if (bTablet) 
		{    
			DisplayMetrics metrics = new DisplayMetrics();    
			((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// 밀도 & 해상도
			int densityDpi = metrics.densityDpi;    		
			if((densityDpi == DisplayMetrics.DENSITY_MEDIUM) || (densityDpi == DisplayMetrics.DENSITY_HIGH) || (densityDpi == 160) || (densityDpi == 213) || (densityDpi == 320))
			{
				nValue = densityDpi;
			}
		}        
		return nValue;
	}
}
