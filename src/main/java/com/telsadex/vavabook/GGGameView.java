/*
 * Draws a full-screen picker made of nine house icons and a 36-icon grid, and turns touch and key
 * input into changes to a GameThread and to the hosting MainActivity. The constructor measures the
 * display and picks a scale ratio for phones or tablets. It then loads every bitmap through the
 * InfoSettingImage helpers, which return their bitmaps through the shared resultBitmap fields, so
 * each helper call must be read back before the next call. onDraw paints the screen only while
 * mThread.canRun2 is true and otherwise fills it black. Most key methods clear canRun2, sometimes
 * sleep briefly, rewrite thread fields or post handler messages, and then set canRun2 again.
 * Selection and checked state live in MyApplication, and mContext is cast to MainActivity
 * throughout, so the view must be hosted by that activity.
 */
package com.telsadex.vavabook;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Arrays;

public class GGGameView extends View 
	{

	
	final int m_finalnMenuSize = 4;
	
	/**
	 * Number of equal rows that the band from m_nDivisionYPos03 to m_nDivisionYPos04 is divided
	 * into when the icon grid is laid out and its text is placed.
	 */
	final int m_nfinalBeeIconHeightUnitSize = 7;
	/**
	 * Count of house icons drawn across one row; also the first dimension of m_BeeIconWatched.
	 * Valid house numbers are therefore 0 to 8.
	 */
	final int m_nTotalBeeHouseSize = 9;
	
	/**
	 * The grid is 4 rows of 7 icons (28) plus one last row of 8, which gives the 36 in
	 * m_nTotalBeeIconSize. Changing any of these four values without the others breaks the 0 to 35
	 * index walk in ProcessBeeHouseSelected and videoEndProcessWached02.
	 */
	final int m_nTotalBeeRowSize = 4;
	final int m_nTotalBeeColumnSize = 7;
	final int m_nTotalBeeIconSize = 36;
	final int m_nTotalBeeLastColumnSize = 8;
	
	ImageInfoClass 	m_BackgroundImage;
	
	ImageInfoClass 	m_TopLogo;
	ImageInfoClass 	m_TopLogo02;
	ImageInfoClass 	m_TopLogoHome;
	ImageInfoClass 	m_TopNoConnectionMessage;
	ImageInfoClass 	m_TopTitle;

	/**
	 * One entry per house, indexed 0 to 8, and each stores its own index in m_nBeeHouseNum.
	 */
	ImageInfoClass[] m_BeeHouseIcon;
	
	/**
	 * Holds the 28 grid icons as [row][column] in the same row-major order as data indices 0 to
	 * 27. The icons in m_LastBeeIcon continue that order at 28 to 35.
	 */
	ImageInfoClass[][] m_BeeIcon;
	ImageInfoClass[] m_LastBeeIcon;
	
	ImageInfoClass 	m_BottomTitle;
	
	ImageInfoClass 	m_MenuImage01;
	
	/**
	 * Per house and per icon, a 9 by 36 table of flags that starts all false.
	 * videoEndProcessWached02 copies the selected house's row into each icon's m_bCurrentSelected.
	 */
	boolean[][] m_BeeIconWatched;
	
	SurfaceHolder mHolder;
    
    /**
     * Created in the constructor but started only by ProcessTempStart. Its canRun2 flag decides
     * whether onDraw draws the screen at all.
     */
    GameThread mThread;
    
	/**
	 * Cast to MainActivity in many methods, so this view must be inflated by that activity or
	 * those casts throw ClassCastException.
	 */
	private Context mContext = null; 
	
	int systemState = 1;
	
    /**
     * Full display size in pixels, taken from Display.getRectSize; every layout box below is
     * derived from these two values.
     */
    int 	m_nWidth;
    int 	m_nHeight;
    
    int 	m_finalWidth;
    int 	m_nfinalHeight;
    
    /**
     * Output slots for InfoSettingImage and InfoSettingImage02: each call overwrites them. Callers
     * wrap them in an ImageInfoClass immediately, before the next load replaces them.
     */
    Bitmap 	resultBitmap;
    Bitmap 	resultBitmap2;
    Bitmap 	resultBitmap3;
    
	/**
	 * Scale applied to half of each image's decoded size: 1.0 on phones, and 1.5 or 2.0 on
	 * tablets.
	 */
	float 	m_fWidthRatio;
	float 	m_fHeightRatio;
	
	static String m_strDBVersion;
	
	String m_strTemp01;
	String m_strTemp02;
	String m_strFileName;
	
	/**
	 * How many answers of the current memory game were correct, from 0 to 2. It chooses which
	 * random value is the expected answer in keyProcessBooks_02_temp.
	 */
	int 	m_nCorrectCountInMemoryGame = 0;
	int 	m_nTempSheetItemValue01 = 0;

	/**
	 * Vertical split of the screen into thirteenths, filled in by InitProcessYoutubeStore.
	 */
	int m_nDivisionYPos01 = 0;
	int m_nDivisionYPos02 = 0;
	
	int m_nDivisionYPos03 = 0;
	int m_nDivisionYPos04 = 0;
	
	/**
	 * One thirteenth of the screen height.
	 */
	int m_nDivisionUnit = 0;
	
	boolean mbFirstTimeProcess = false;
	
	/**
	 * 0 during the first pass through the sheet's memory games and 1 during the second.
	 * NexgGameStartInTotovilGame and MainGameCircular use it to decide whether to restart the
	 * memory games or to end them all.
	 */
	int 	m_nMemoryGameCount = 0;
	
	/**
	 * Stepped on every ACTION_DOWN in onTouchEvent: from 1 it goes to 2, then cycles 2, 3, 4, 5,
	 * 2. A value of 6 would go to 7 and then back to 1.
	 */
	int mnTempImsi = 1;
	
	/**
	 * Creates the game thread without starting it, stores the context, and then builds all bitmaps
	 * and layout boxes in InitProcessYoutubeStore.
	 */
	public GGGameView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		mThread = new GameThread(context);
		
		// Must be assigned before InitProcessYoutubeStore runs, because every resource load and
		// MyApplication lookup there goes through mContext.
		this.mContext = context;
		
		// 메인 이미지 모두 읽는 프로세스
		InitProcessYoutubeStore();
		
	}

	/**
	 * Draws the full screen only while the game thread's canRun2 is true. Otherwise it just clears
	 * the view to black, which hides the screen while other methods are changing thread state.
	 */
	@Override
	protected void onDraw(Canvas canvas)
		{
		
		super.onDraw(canvas);
		
				// The black fill reaches 200 pixels past m_nWidth so that no strip is left
				// unpainted at the right edge before the images are drawn on top.
				if( mThread.canRun2 == true)
				{
					Paint paint = new Paint();
					
					paint.setColor(Color.BLACK);
					
					paint.setAlpha(255);
					
					canvas.drawRect(0 , 0, m_nWidth + 200, m_nHeight, paint);
					
					
					DrawProcessYoutubeStore(canvas);
					
					// The no-connection image is drawn after everything else so that it overlays
					// the screen whenever MainActivity reports boolReadingState as false.
					if (((MainActivity) mContext).boolReadingState == false)
					{
						m_TopNoConnectionMessage.DrawProcess(canvas);
					}
					
				}
				else
				{
					
					Paint paint = new Paint();
					
					paint.setColor(Color.BLACK);
					
					paint.setAlpha(255);
					
					canvas.drawRect(0 , 0, m_nWidth, m_nHeight, paint);
					
				}
		
		}
	
	
	/**
	 * Decodes a drawable, scales it to half its decoded size times the device ratio, and returns
	 * its box at (nPosX, nPosY). For example, a 200x100 image becomes 100x50 on a phone (ratio
	 * 1.0) and 200x100 on a tablet with ratio 2.0. The scaled normal image is left in
	 * resultBitmap. When nResIdPressed is above -1, a pressed image of the same size goes to
	 * resultBitmap2; otherwise resultBitmap2 is null.
	 */
	Rect InfoSettingImage(int nResId, int nResIdPressed, int nPosX, int nPosY)
	{
		Bitmap srcBitmap01 = BitmapFactory.decodeResource(mContext.getResources(), nResId);
		
		int nWidth = srcBitmap01.getWidth();
		int nHeight = srcBitmap01.getHeight();
		
		int nStartXPos = nPosX;
		int nStartYPos = nPosY;
		
		int nEndXPos = (int) (nWidth / 2.0f * m_fWidthRatio);
		int nEndYPos = (int) (nHeight / 2.0f * m_fHeightRatio);
		
		int nWidth01 = m_nWidth;
		int nHeight01 = m_nHeight;
		
		Log.d("Log0001", "value1:" + nWidth + "value2:" + nHeight + "value3:" + nEndXPos + "value4:" + nEndYPos  + "value5:" + m_nWidth + "value6:" + m_nHeight);
		
		// The pressed image is scaled to the normal image's size, not its own, so both states fill
		// the same box.
		resultBitmap = Bitmap.createScaledBitmap(srcBitmap01, nEndXPos, nEndYPos , false);
		
		
		if (nResIdPressed > -1)
		{
			Bitmap srcBitmap02 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPressed);
			
			resultBitmap2 = Bitmap.createScaledBitmap(srcBitmap02, nEndXPos, nEndYPos, false);
		}
		else
		{
			resultBitmap2 = null;
		}
		
		return new Rect(nStartXPos, nStartYPos, nStartXPos + nEndXPos, nStartYPos + nEndYPos);
		
	}
	
	
/**
 * Like the four-argument version, except the width always becomes the screen width. With full set,
 * the height becomes the screen height; otherwise it is half the image height times
 * m_fHeightRatio. The returned rectangle always starts at (0, 0), whatever nPosX and nPosY are.
 */
Rect InfoSettingImage(int nResId, int nResIdPressed, int nPosX, int nPosY, boolean full)
{
	int nWidth = 0;
	int nHeight = 0;
	
	if(full == false) 
	{
		Bitmap srcBitmap01 = BitmapFactory.decodeResource(mContext.getResources(), nResId);
		
		int nImageWidth = srcBitmap01.getWidth();
		int nImageHeight = srcBitmap01.getHeight();
		
		nWidth = m_nWidth;
		// For example, an 80-pixel-high image on a tablet with ratio 2.0 becomes a band 80 pixels
		// high that spans the screen width.
		nHeight = (int) (nImageHeight / 2.0f * m_fHeightRatio);
		
		int nWidth01 = m_nWidth;
		int nHeight01 = m_nHeight;
		
		Log.d("Log0001", "value1:" + nImageWidth + "value2:" + nImageHeight + "value3:" + nWidth + "value4:" + nHeight  + "value5:" + m_nWidth + "value6:" + m_nHeight);
		
		resultBitmap = Bitmap.createScaledBitmap(srcBitmap01, nWidth, nHeight , false);
		
		
		if (nResIdPressed > -1)
		{
			Bitmap srcBitmap02 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPressed);
			
			resultBitmap2 = Bitmap.createScaledBitmap(srcBitmap02, nWidth, nHeight, false);
		}
		else
		{
			resultBitmap2 = null;
		}
	}
	else
	{
		Bitmap srcBitmap01 = BitmapFactory.decodeResource(mContext.getResources(), nResId);
		
		int nImageWidth = srcBitmap01.getWidth();
		int nImageHeight = srcBitmap01.getHeight();
		
		// In full mode the image's proportions are ignored and it is stretched to the whole
		// display.
		nWidth = m_nWidth;
		nHeight = m_nHeight;
		
		int nWidth01 = m_nWidth;
		int nHeight01 = m_nHeight;
		
		Log.d("Log0001", "value1:" + nImageWidth + "value2:" + nImageHeight + "value3:" + nWidth + "value4:" + nHeight  + "value5:" + m_nWidth + "value6:" + m_nHeight);
		
		resultBitmap = Bitmap.createScaledBitmap(srcBitmap01, nWidth, nHeight , false);
		
		
		if (nResIdPressed > -1)
		{
			Bitmap srcBitmap02 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPressed);
			
			resultBitmap2 = Bitmap.createScaledBitmap(srcBitmap02, nWidth, nHeight, false);
		}
		else
		{
			resultBitmap2 = null;
		}
	}
	
	int nStartXPos = 0;
	int nStartYPos = 0;
	
	int nEndXPos = nWidth;
	int nEndYPos = nHeight;
	
	return new Rect(nStartXPos, nStartYPos, nStartXPos + nEndXPos, nStartYPos + nEndYPos);
	
}
	
	/**
	 * Same scaling as InfoSettingImage, plus a third, selected image that is scaled to the same
	 * size into resultBitmap3, or set to null when nResIdSelected is not above -1.
	 */
	Rect InfoSettingImage02(int nResId, int nResIdPressed, int nResIdSelected, int nPosX, int nPosY)
	{
		Bitmap srcBitmap01 = BitmapFactory.decodeResource(mContext.getResources(), nResId);
		
		int nWidth = srcBitmap01.getWidth();
		int nHeight = srcBitmap01.getHeight();
		
		int nStartXPos = nPosX;
		int nStartYPos = nPosY;
		
		int nEndXPos = (int) (nWidth / 2.0f * m_fWidthRatio);
		int nEndYPos = (int) (nHeight / 2.0f * m_fHeightRatio);
		
		int nWidth01 = m_nWidth;
		int nHeight01 = m_nHeight;
		
		Log.d("Log0001", "value1:" + nWidth + "value2:" + nHeight + "value3:" + nEndXPos + "value4:" + nEndYPos  + "value5:" + m_nWidth + "value6:" + m_nHeight);
		
		resultBitmap = Bitmap.createScaledBitmap(srcBitmap01, nEndXPos, nEndYPos , false);
		
		
		if (nResIdPressed > -1)
		{
			Bitmap srcBitmap02 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPressed);
			
			resultBitmap2 = Bitmap.createScaledBitmap(srcBitmap02, nEndXPos, nEndYPos, false);
		}
		else
		{
			resultBitmap2 = null;
		}
		
		if (nResIdSelected > -1)
		{
			Bitmap srcBitmap03 = BitmapFactory.decodeResource(mContext.getResources(), nResIdSelected);
			
			resultBitmap3 = Bitmap.createScaledBitmap(srcBitmap03, nEndXPos, nEndYPos, false);
		}
		else
		{
			resultBitmap3 = null;
		}
		
		return new Rect(nStartXPos, nStartYPos, nStartXPos + nEndXPos, nStartYPos + nEndYPos);
		
	}
	
	
	/**
	 * Copies the selected house's watched flags into the icons' m_bCurrentSelected in row-major
	 * order. The counter runs 0 to 27 over the grid and 28 to 35 over the last row, so the walk
	 * covers exactly the 36 flags of one m_BeeIconWatched row.
	 */
	void videoEndProcessWached02()
	{
		int nCount = 0;
		
		
		
		for(int i = 0; i < m_nTotalBeeRowSize; i++)
		{
			for(int j = 0; j < m_nTotalBeeColumnSize; j++)
			{
				
				// The house index is read from MyApplication on every pass, so it must already be
				// set, as ProcessBeeHouseSelected does before calling this.
				m_BeeIcon[i][j].m_bCurrentSelected = m_BeeIconWatched[((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum][nCount];
				
				nCount++;
				
			}
			
			
		}
		
		for(int i = 0; i < m_nTotalBeeLastColumnSize; i++)
		{
			
			m_LastBeeIcon[i].m_bCurrentSelected = m_BeeIconWatched[((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum][nCount];
			
			nCount++;
			
		}
		
		
	}
	
	
	/**
	 * Makes nHouseNum the current house. It stores the number in MyApplication, clears the
	 * selected icon number to -1, marks only the matching house icon as pressed, and gives each of
	 * the 36 icons the pressed state of that house's m_bChecked flag. It then refreshes the
	 * watched flags. A nHouseNum outside 0 to 8 leaves every house icon unpressed.
	 */
	void ProcessBeeHouseSelected(int nHouseNum)
	{
		((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum = nHouseNum;
		
		((MyApplication) mContext.getApplicationContext()).m_nBeeIconSelectedNo = -1;
	
		
		for(int i = 0; i < m_nTotalBeeHouseSize; i++)
		{
			if( i == nHouseNum)
			{
				m_BeeHouseIcon[i].SetPoressedState(true);
			}
			else
			{
				m_BeeHouseIcon[i].SetPoressedState(false);
			}
			
		}
		
		int nCount1 = 0;
		
		for(int i = 0; i < m_nTotalBeeRowSize; i++)
		{
			for(int j = 0; j < m_nTotalBeeColumnSize; j++)
			{
				// The counter is incremented before use, so the data index nCount1 - 1 runs from
				// 0. The last-row loop continues from 28, so the grid and the last row share one 0
				// to 35 index space.
				nCount1++;
				m_BeeIcon[i][j].SetPoressedState(((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHouseNum].m_classBeeIcon[nCount1 -1].m_bChecked);
				
			}
			
			
		}
		
		for(int i = 0; i < m_nTotalBeeLastColumnSize; i++)
		{
			
			nCount1++;
			
			m_LastBeeIcon[i].SetPoressedState(((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nHouseNum].m_classBeeIcon[nCount1 -1].m_bChecked);
			
		}
		
		// Must run after the selection is stored above, because it reads the selected house number
		// back from MyApplication.
		videoEndProcessWached02();
		
	}
	
	/**
	 * Measures the display, sets the scale ratio and the thirteenth-based bands, and then loads
	 * and places every image. The order matters: each ImageInfoClass is built from the
	 * resultBitmap fields straight after the call that filled them, and several boxes reuse the
	 * heights of images placed earlier. It ends by applying the stored house selection.
	 */
	void InitProcessYoutubeStore()
	{
		m_finalWidth = 1920;
		m_nfinalHeight = 1080;

		final Display display = ( (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		Rect rect = new Rect();
		
		
		
		// getRectSize gives the usable display area in pixels, which becomes m_nWidth and
		// m_nHeight.
		display.getRectSize(rect);
		
		m_nWidth = rect.width();
		m_nHeight = rect.height();
		
        // The tablet checks are read from main_test's static context, so a main_test instance must
        // already exist when this view is built.
        boolean bDeviceTablet = ((main_test) main_test.mContext).checkTabletDeviceWithProperties();
		
        if ( bDeviceTablet == true )
        {
        	
			int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
			
			Log.d("testtest123", "nValue: " + nValue );
			
			// A screen-size result of 213 selects the smaller tablet ratio of 1.5; any other
			// tablet result uses 2.0.
			if( nValue == 213 )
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

		
		
		// For example, with a 1300-pixel screen the unit and m_nDivisionYPos02 are 100,
		// m_nDivisionYPos03 is 300 and m_nDivisionYPos04 is 1300, the full height.
		m_nDivisionUnit = (int) ( m_nHeight / 13.0f);
		
		m_nDivisionYPos01 = 0;
		m_nDivisionYPos02 = (int) ( m_nHeight / 13.0f);
		
		m_nDivisionYPos03 = (int) ( m_nHeight * 3.0f / 13.0f);
		m_nDivisionYPos04 = (int) ( m_nHeight * 13.0f / 13.0f);
		
		
		m_strTemp01 = "imsi1"; 
		m_strTemp02 = "imsi2"; 
		m_strFileName = "imsi3";
		
		// 배경화면을 위한 이미지 정보 설정
		Rect rectMenu = InfoSettingImage(R.drawable.bg_img2, -1, 0, 0, true);
		
			
		m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, rectMenu);
	
		// The background uses the full-screen overload, so it is stretched to the display and
		// handed the whole screen as its area.
		m_BackgroundImage.ProcessCenterPosAllScreen(0, 0, m_nWidth, m_nHeight );			
		
		
		
		// 타이틀을 위한 이미지 정보 설정
		rectMenu = InfoSettingImage(R.drawable.title_05, -1, 0, 0, false);
		
		// The title is drawn in a box with the screen width and the title's own height at the top;
		// the home button below reuses that height.
		m_TopLogo = new ImageInfoClass(resultBitmap, resultBitmap2, rectMenu);
	
		int nStartX00 = 0;
		int nStartY00 = 0;
		int nWidth00 = m_nWidth;
		int nHeight00 = m_TopLogo.m_nPosRect.height();
		
		m_TopLogo.ProcessCenterPos(nStartX00, nStartY00, nWidth00, nHeight00);			
		
		
		// TopLogo02 음소거 아이콘 설정
		rectMenu = InfoSettingImage(R.drawable.sound_on, R.drawable.sound_off, 0, 0);
		
		m_TopLogo02 = new ImageInfoClass(resultBitmap, resultBitmap2, rectMenu);
	
		// The sound toggle sits at the right edge in a box 5/3 of its width and starts a third of
		// its height down. For example, a 60x60 icon gives a 100-pixel-wide box that starts 100
		// pixels from the right and 20 pixels down.
		int nStartX = m_nWidth - ( m_TopLogo02.m_nPosRect.width() * 5 / 3);
		int nStartY = m_TopLogo02.m_nPosRect.height() / 3;
		int nWidth = m_TopLogo02.m_nPosRect.width() * 5 / 3;
		int nHeight = m_TopLogo02.m_nPosRect.height();
		
		m_TopLogo02.ProcessCenterPos(nStartX, nStartY, nWidth, nHeight);			
		
		
		
		// 홈 버튼 이미지 정보 설정
		rectMenu = InfoSettingImage(R.drawable.logo_left, R.drawable.logo_left_on, 0, 0);
		
		m_TopLogoHome = new ImageInfoClass(resultBitmap, resultBitmap2, rectMenu);
	
		int nStartXHome = 0;
		int nStartYHome = 0;
		// The home button's box is its width plus a third, as high as the title band, so it lines
		// up with the title at the left.
		int nWidthHome = m_TopLogoHome.m_nPosRect.width() + (m_TopLogoHome.m_nPosRect.width() / 3);
		int nHeightHome = m_TopLogo.m_nPosRect.height();
		
		m_TopLogoHome.ProcessCenterPos(nStartXHome, nStartYHome, nWidthHome, nHeightHome);			
		
		
		
		// 네트워크 연결이 안되었을 때 팝업메시지 띄움
		rectMenu = InfoSettingImage(R.drawable.add_message_02, -1, 0, 0);
		
		m_TopNoConnectionMessage = new ImageInfoClass(resultBitmap, resultBitmap2, rectMenu);
	
		// The no-connection image is placed centered on the screen with its own size; onDraw shows
		// it only when the connection flag is false.
		int nStartX03 = (m_nWidth / 2) - (m_TopNoConnectionMessage.m_nPosRect.width() / 2);
		int nStartY03 = (m_nHeight / 2) - (m_TopNoConnectionMessage.m_nPosRect.height() / 2);
		int nWidth03 = m_TopNoConnectionMessage.m_nPosRect.width();
		int nHeight03 = m_TopNoConnectionMessage.m_nPosRect.height();
		
		m_TopNoConnectionMessage.ProcessCenterPos(nStartX03, nStartY03, nWidth03, nHeight03);			
		
		
		
		//  통빡스 이미지 9개 읽어오는 프로세스
		int nStartY01 = ( m_nDivisionYPos03 - m_nDivisionYPos02 ) / 2 + m_nDivisionYPos02;
		// The house row starts halfway between m_nDivisionYPos02 and m_nDivisionYPos03, is half
		// that gap high, and gives each of the nine houses an equal slice of the width. With a
		// 1300x1080 screen that is y 200, height 100 and 120 pixels per house, the house at index
		// i starting at x = 120 * i.
		int nWidth01 = m_nWidth / m_nTotalBeeHouseSize;
		int nHeight01 = (m_nDivisionYPos03 - m_nDivisionYPos02) / 2;
		
		m_BeeHouseIcon = new ImageInfoClass[m_nTotalBeeHouseSize];
		
		int nCount01 = 0;
		
		for( int i = 0; i < m_nTotalBeeHouseSize; i++)
		{
			// Drawables are looked up by name, with house numbers padded to two digits and
			// starting at 01, so house index 0 uses the names ending in 01.
			String strFileName01 = String.format("v_cir_no_%02d", ( i + 1 ));
			String strFileName02 = String.format("v_cir_be_%02d", ( i + 1 ));
			
			rectMenu = InfoSettingImage(mContext.getResources().getIdentifier(strFileName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strFileName02, "drawable", mContext.getPackageName()), 0, 0);
			
			m_BeeHouseIcon[i] = new ImageInfoClass(resultBitmap, resultBitmap2, rectMenu);
		
			m_BeeHouseIcon[i].m_nBeeHouseNum = i;
			
			int nTempXPos = nWidth01 * nCount01;
			
			m_BeeHouseIcon[i].ProcessCenterPos(nTempXPos, nStartY01, nWidth01, nHeight01);			
			
			nCount01++;
		}
		
		// 통빡스 개별 아이템 읽어오는 프로세스
		int nWidth02 = 0;
		// Each grid row is a seventh of the band below m_nDivisionYPos03; the grid columns get a
		// seventh of the screen width and the last row an eighth.
		int nHeight02 = ( m_nDivisionYPos04 - m_nDivisionYPos03 ) / m_nfinalBeeIconHeightUnitSize;
		
		nWidth01 = m_nWidth / m_nTotalBeeColumnSize;
		nWidth02 = m_nWidth / m_nTotalBeeLastColumnSize;
		
		// All flags start false, so nothing counts as watched until some other code sets entries.
		m_BeeIconWatched = new boolean[m_nTotalBeeHouseSize][];
		
		for( int i = 0; i < m_nTotalBeeHouseSize; i++)
		{
			m_BeeIconWatched[i] = new boolean[m_nTotalBeeIconSize];
			
			Arrays.fill( m_BeeIconWatched[i], false );
		}
		
		
		
		
		m_BeeIcon = new ImageInfoClass[m_nTotalBeeRowSize][];
		
		for( int i = 0; i < m_nTotalBeeRowSize; i++)
		{
			m_BeeIcon[i] = new ImageInfoClass[m_nTotalBeeColumnSize];
		}
		
		m_LastBeeIcon = new ImageInfoClass[m_nTotalBeeLastColumnSize]; 
		
		
		int nTempCount01 = 0;
		
		for( int i = 0; i < m_nTotalBeeRowSize; i++)
		{
			// Row i starts (i + 1) row heights below m_nDivisionYPos03, leaving the first row
			// height free. With m_nDivisionYPos03 = 300 and a row height of 142, rows start at
			// 442, 584, 726 and 868.
			int nStartY02 = m_nDivisionYPos03 + ( nHeight02 * ( i + 1 ));
			
			for( int j = 0; j < m_nTotalBeeColumnSize; j++)
			{
				nTempCount01++;
				
				int nTempXPos = nWidth01 * j;
				
				// The running counter runs 1 to 28 here and continues to 36 in the last row, so
				// icon names are numbered in the same order as data indices 0 to 35.
				String strFileName01 = String.format("t_btn_no_%02d", nTempCount01);
				String strFileName02 = String.format("v_btn_be2_%02d", nTempCount01);
				String strFileName03 = String.format("v_btn_see_%02d", nTempCount01);
				
				rectMenu = InfoSettingImage02(mContext.getResources().getIdentifier(strFileName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strFileName02, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strFileName03, "drawable", mContext.getPackageName()), 0, 0);
				
				m_BeeIcon[i][j] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rectMenu);
			
				m_BeeIcon[i][j].ProcessCenterPos(nTempXPos, nStartY02, nWidth01, nHeight02);			
				
			}
		}
		
		
		int nTempCount02 = nTempCount01;
		
		// The last row sits one row height below the fourth grid row, at m_nDivisionYPos03 plus
		// five row heights (1010 in the example above).
		int nStartY02 = m_nDivisionYPos03 + ( nHeight02 * (m_nTotalBeeRowSize + 1 ));
		
		for( int i = 0; i < m_nTotalBeeLastColumnSize; i++)
		{
			nTempCount02++;
			
			int nTempXPos = nWidth02 * i;
			
			String strFileName01 = String.format("t_btn_no_%02d", nTempCount02);
			String strFileName02 = String.format("v_btn_be2_%02d", nTempCount02);
			String strFileName03 = String.format("v_btn_see_%02d", nTempCount02);
			
			rectMenu = InfoSettingImage02(mContext.getResources().getIdentifier(strFileName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strFileName02, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strFileName03, "drawable", mContext.getPackageName()), 0, 0);
			
			m_LastBeeIcon[i] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rectMenu);
		
			m_LastBeeIcon[i].ProcessCenterPos(nTempXPos, nStartY02, nWidth02, nHeight02);			
			
		}
			
		
		// 바텀 타이틀 초기 설정
		rectMenu = InfoSettingImage(R.drawable.footer_h_sub, -1, 0, 0, false);
		
		m_BottomTitle = new ImageInfoClass(resultBitmap, resultBitmap2, rectMenu);
	
		int nStartX05 = 0;
		// The footer spans the screen width and is anchored to the bottom edge at its own scaled
		// height.
		int nStartY05 = m_nHeight - m_BottomTitle.m_nPosRect.height();
		int nWidth05 = m_nWidth;
		int nHeight05 = m_BottomTitle.m_nPosRect.height();
		
		m_BottomTitle.ProcessCenterPos(nStartX05, nStartY05, nWidth05, nHeight05);			
		
		// 처음 시작 버튼 초기 설정
		
		rectMenu = InfoSettingImage(R.drawable.btn_02, R.drawable.btn_02_on, 0, 0);
		
		m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, rectMenu);
	
		int nStartX00_imsi = 0;
		// This box starts at m_nDivisionYPos04, which equals the screen height, and is three units
		// high.
		int nStartY00_imsi = m_nDivisionYPos04;
		int nWidth00_imsi = m_nWidth;
		int nHeight00_imsi = m_nDivisionUnit * 3;
		
		m_MenuImage01.ProcessCenterPos(nStartX00_imsi, nStartY00_imsi, nWidth00_imsi, nHeight00_imsi);			
		
		// 화면 처음 시작 설정 실행부분
		ProcessBeeHouseSelected(((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum);
		
		// The index comes from MyApplication, so the stored house number must be 0 to 8 here or
		// this array access throws.
		m_BeeHouseIcon[((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_nSelectedBeeHouseNum].SetPoressedState(true);
		
	
	}

	
	/**
	 * Converts density-independent pixels with the display's metrics; for example, 15 dp is 30 px
	 * at density 2.0.
	 */
	public float dpToPixel(Context context, int dp) 
    {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

	
	/**
	 * Counts how many of the house's 36 icons have m_bChecked set, giving 0 to 36. The house
	 * number indexes MyApplication's house array directly.
	 */
	int GetBeeIconSize(int nBeeHome)
	{
		int nReturn = 0;
		
		for(int i = 0; i < m_nTotalBeeIconSize; i++)
		{
			if( ((MyApplication) mContext.getApplicationContext()).m_classBeeHouseClassPlay.m_classBeeHouse[nBeeHome].m_classBeeIcon[i].m_bChecked  == true)
					nReturn = nReturn + 1;
		}
		
		return nReturn;
	}
	
	
	
	
	/**
	 * Handles a finger lift: if it lands on the home button, it closes the HID device, returns to
	 * main_test and finishes MainActivity.
	 */
	void SelectBeeHome(int nX, int nY)
	{
		
		if (m_TopLogoHome.CheckPressed(nX, nY) == true)
		{
			
			((MainActivity) mContext).m_HidBridge.CloseTheDevice();
			
			// With CLEAR_TOP and SINGLE_TOP, an existing main_test instance in the task is brought
			// forward and the activities above it are removed, instead of a new copy being
			// stacked.
			Intent intent = new Intent(this.mContext, main_test.class);
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			mContext.startActivity(intent);
			
			((MainActivity)mContext).finish();
			
		}
		
		// Runs whether or not the home button was hit, so the highlight set on ACTION_DOWN is
		// always cleared when the finger lifts.
		m_TopLogoHome.SetPoressedState(false);

	}

	
	/**
	 * Paints the screen from back to front: background, top bar, houses with their counts, grid,
	 * current file name, then the footer last so it covers anything drawn under it.
	 */
	void DrawProcessYoutubeStore(Canvas canvas)
	{
		
		// The sound icon's pressed look mirrors the shared sound flag, showing pressed when
		// effects are off. Re-syncing here on every draw keeps it right even if the flag changed
		// elsewhere.
		if( ((MyApplication) mContext.getApplicationContext()).m_bSoundEffect == true)
		{
			m_TopLogo02.m_bPressed = false;
		}
		else
		{
			m_TopLogo02.m_bPressed = true;
		}
		
		
		m_BackgroundImage.DrawProcess( canvas);
		
		Paint	paint = new Paint();
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		
		m_TopLogo.DrawProcess( canvas );
		m_TopLogoHome.DrawProcess( canvas );
		m_TopLogo02.DrawProcess( canvas );
		
		
		// Under each house its checked-icon count is drawn, centered on the icon. The baseline
		// sits as many dp below the icon's bottom as the text size (22, 30 or 15 dp), so the
		// number always clears the icon.
		for( int i = 0; i < m_nTotalBeeHouseSize; i++)
		{
			m_BeeHouseIcon[i].DrawProcess(canvas);
			
			int nBeeIconNum = GetBeeIconSize(i);
			
			Rect rect01 = m_BeeHouseIcon[i].m_nPosRect; 
			
			Paint paint_Imsi = new Paint();
			
			paint_Imsi.setStyle(Paint.Style.FILL);
			paint_Imsi.setColor(Color.BLACK);
			
		
			boolean bDeviceTablet = ((main_test) main_test.mContext).checkTabletDeviceWithProperties();
			
	        if ( bDeviceTablet == true )
	        {
	        	
				int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
				
				Log.d("testtest123", "nValue: " + nValue );
				
				if( nValue == 213 )
				{
					paint_Imsi.setTextSize( dpToPixel(mContext, 22));
				}
				else
				{
					paint_Imsi.setTextSize( dpToPixel(mContext, 30));
				}
				
	        }
	        else
	        {
	        	paint_Imsi.setTextSize( dpToPixel(mContext, 15));
	        }
		
			paint_Imsi.setTypeface(Typeface.create((String) null, Typeface.BOLD));
			
			// For example, a house with 5 checked icons, 120 pixels wide starting at x 240, and a
			// text 20 pixels wide draws "5" at x 240 + 60 - 10 = 290.
			String strTemp01 = String.format("%d", nBeeIconNum);
			
			Rect rect = new Rect();
			paint_Imsi.getTextBounds(strTemp01, 0, strTemp01.length(), rect);
			
			boolean bDeviceTablet_imsi = ((main_test) main_test.mContext).checkTabletDeviceWithProperties();
			
	        if ( bDeviceTablet_imsi == true )
	        {
	        	
				int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
				
				Log.d("testtest123", "nValue: " + nValue );
				
				if( nValue == 213 )
				{
					canvas.drawText(strTemp01, rect01.left + (rect01.width()/2) - (rect.width()/2), rect01.bottom + dpToPixel(mContext, 22), paint_Imsi);
				}
				else
				{
					canvas.drawText(strTemp01, rect01.left + (rect01.width()/2) - (rect.width()/2), rect01.bottom + dpToPixel(mContext, 30), paint_Imsi);
				}
	        }
	        else
	        {
	        	canvas.drawText(strTemp01, rect01.left + (rect01.width()/2) - (rect.width()/2), rect01.bottom + dpToPixel(mContext, 15), paint_Imsi);
	        }
			
			
		}
		
		for( int i = 0; i < m_nTotalBeeRowSize; i++)
		{
			for( int j = 0; j < m_nTotalBeeColumnSize; j++)
			{
				m_BeeIcon[i][j].DrawProcess( canvas );
			}
		}
		
		for( int j = 0; j < m_nTotalBeeLastColumnSize; j++)
		{
			m_LastBeeIcon[j].DrawProcess( canvas );
		}
		
		
		//글자 쓰기 구현 부분
		
		int nRowHeightSize = ( m_nDivisionYPos04 - m_nDivisionYPos03 ) / m_nfinalBeeIconHeightUnitSize;
		
		int nStartY02 = nRowHeightSize / 8;
		
		int nStartYPosImsi = m_nDivisionYPos03 + (nRowHeightSize * 6) + nStartY02;
		
		int nWidth01 = m_nWidth / 30;
		
		Rect rectSaveBtn = new Rect(nWidth01, nStartYPosImsi, nWidth01 * 29, (nStartY02 * 7) + nStartYPosImsi);
		
		Paint	paint_Imsi02 = new Paint();
		
		paint_Imsi02.setColor(Color.YELLOW);
		
		paint_Imsi02.setStyle(Paint.Style.FILL);
		
		Paint paint_Test01 = new Paint();
		
		paint_Test01.setStyle(Paint.Style.FILL);
		paint_Test01.setColor(Color.BLACK);
		paint_Test01.setTextSize(dpToPixel(mContext, 15));
		
		paint_Test01.setTypeface(Typeface.create((String)null, Typeface.BOLD));
		
		Rect rect00 = new Rect();
		
		int nStartYPos01 = (m_nDivisionYPos03 - m_nDivisionYPos02 ) / 2;
		
		String strPlayMessage = "저장할 톡박스를 선택하세요.";
		
		paint_Test01.getTextBounds(strPlayMessage, 0, strPlayMessage.length(), rect00);
		
		int nStartYTemp01 = ( m_nDivisionYPos04 -  m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize;
		
		Rect rect01 = new Rect();
		
		paint_Test01.getTextBounds("36개중 원하는 톡버튼을 눌러 영상을 저장하세요.", 0, "36개중 원하는 톡버튼을 눌러 영상을 저장하세요.".length(), rect01);
		
		paint_Test01.setTextSize(dpToPixel(mContext, 10));
		
		Rect rect02 = new Rect();
		paint_Test01.getTextBounds(m_strTemp02, 0, m_strTemp02.length(), rect02);
		
		boolean bDeviceTablet_text = ((main_test) main_test.mContext).checkTabletDeviceWithProperties();
		
        if ( bDeviceTablet_text == true )
        {
        	
			int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
			
			Log.d("testtest123", "nValue: " + nValue );
			
			if( nValue == 213 )
			{
				paint_Test01.setTextSize(dpToPixel(mContext, 30));
			}
			else
			{
				paint_Test01.setTextSize(dpToPixel(mContext, 40));
			}
			
        }
        else
        {
        	paint_Test01.setTextSize(dpToPixel(mContext, 20));
        }
		
        
        // The title shown is the shared file name without its last four characters. For example,
        // "abcd.xyz" shows "abcd".
        String strFileName = ((MyApplication) mContext.getApplicationContext()).m_strTokFileNamePlay;
        
        String strFileName02;
        
        // A null name, or one of four characters or fewer, would leave nothing after trimming, so
        // a fixed placeholder label is shown instead.
        if (strFileName == null || strFileName.length() <= 4)
        {
        	strFileName02 = "새로만들기";
        }
        else
        {
        	strFileName02 = strFileName.substring(0, strFileName.length() - 4);
        }
		
		Rect rect00_02 = new Rect();
		paint_Test01.getTextBounds(strFileName02, 0, strFileName02.length(), rect00_02);
		
		boolean bDeviceTablet_text01 = ((main_test) main_test.mContext).checkTabletDeviceWithProperties();
		
        if ( bDeviceTablet_text01 == true )
        {
        	
			int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
			
			Log.d("testtest123", "nValue: " + nValue );
			
			if( nValue == 213 )
			{
				// The name is centered horizontally, and its baseline is a fixed dp distance from
				// the top that is larger on tablets, matching their larger text size.
				canvas.drawText(strFileName02, (m_nWidth / 2) - (rect00_02.width() / 2) , dpToPixel(mContext, 45), paint_Test01);
			}
			else
			{
				canvas.drawText(strFileName02, (m_nWidth / 2) - (rect00_02.width() / 2) , dpToPixel(mContext, 60), paint_Test01);
			}
			
        }
        else
        {
        	canvas.drawText(strFileName02, (m_nWidth / 2) - (rect00_02.width() / 2) , dpToPixel(mContext, 30), paint_Test01);
        }
		
		m_BottomTitle.DrawProcess( canvas );
	
	}
	
	
	/**
	 * Starts the game loop once the activity is ready: it moves MainActivity to sheet 0, starts
	 * the thread's timer, enables drawing and starts the thread at top priority, and then
	 * dismisses the progress dialog. A Thread can be started only once, so a second call throws
	 * IllegalThreadStateException.
	 */
	void ProcessTempStart()
	{
		Log.d("testtest0011" , "test01_0008");
		
		((MainActivity)mContext).MoveOtherSheetProcess_temp(0);
	
		Log.d("testtest0011" , "test01_0009");
		
		// canRun2 is set before start so that the first pass of the thread already sees drawing
		// enabled.
		mThread.TimerStart3();
		// 쓰레드 구동부분
		mThread.canRun2 = true;			
		
		mThread.setPriority(Thread.MAX_PRIORITY);
		
		mThread.start();								
				
		Log.d("testtest0011" , "test01_0011");
				
		Log.d("testtest0011" , "test01_0012");
						
		
		((MainActivity)mContext).progress3.dismiss();
		
		Log.d("testtest0011" , "test01_0013");
		((MainActivity)mContext).CheckShowUpdateWindow();
		
		Log.d("testtest0011" , "test01_0014");
	}
	
    /**
     * Advances to the next item for the current selection: stops audio, pauses the thread,
     * increments the count for mnSelectionNum, reloads the animation from the bottom-right start
     * position and resumes.
     */
    public void Them02PorcessNext()
    {
    	((MainActivity)mContext).StopMP3Process();
		
		mThread.mnCharImageNum = 0;
		
		mThread.canRun2 = false;
		
		try {
			
			// The short sleep while canRun2 is false gives the running thread time to see the flag
			// before its fields are rewritten.
			Thread.sleep(20);
			
		} catch (InterruptedException e) {
			
			e.printStackTrace();
			
		}
		
		
		mThread.IncreaseTotalImageButtonCount(mThread.mnSelectionNum);
		
		mThread.mnWordSelect = 0;
		mThread.mnMoveDrawStart = 1;
		mThread.mnCharMovePosX = mThread.width;
		mThread.mnCharMovePosY = mThread.height;
		mThread.ImageLoadPlayAniBooks( mThread.mnSelectionNum );
		
		mThread.canRun2 = true;
    }
	
    /**
     * Loads the animation for the given sheet item without pausing the thread, and records the
     * item as both the current and the selected number. The start position is reset to the
     * thread's width and height before the load.
     */
    public void Them02Porcess( int mn_SelectNumInSheet )
	{
    	((MainActivity)mContext).StopMP3Process();
		 
		 mThread.mnCharMovePosX = mThread.width;
			mThread.mnCharMovePosY = mThread.height;
			mThread.ImageLoadPlayAniBooks( mn_SelectNumInSheet );
			mThread.mnWordSelect = 0;
			
			
			mThread.mnMoveDrawStart = 1;
			mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
			mThread.mnSelectionNum = mn_SelectNumInSheet;
		
	}
    
    /**
     * Posts the sheet number to the thread's handler under code 533, so the key is handled later
     * by that handler instead of on the caller's stack.
     */
    void keyProcessBooks_totovil(int mn_SelectNumInSheet)
	{
		Message msg = Message.obtain();
		msg.what = 533;
		msg.arg1 = mn_SelectNumInSheet;
	
		
		mThread.handler.sendMessage(msg);
	}
    
    /**
     * Dispatches a key press by the thread's game state. In state 0, a used sheet item runs its
     * function (6, 7 and 8 go to MainActivity, and 4 starts the game attached to the item). In
     * states 1 and 2 the press either ends the game (function 4) or is judged as an answer. Sheet
     * numbers are 1-based, so item n reads array index n - 1, and 0 would throw.
     */
    void keyProcessBooks_totovil_temp(int mn_SelectNumInSheet)
	{
    	 if (mThread.m_nGameStartOrNot == 0)
    	 {
    		 // Unused sheet items (m_nIsUsed other than 1) are ignored while no game is running.
    		 if (((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nIsUsed == 1)
      		{
      			if( ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 6)
      			{
      				((MainActivity)mContext).TotovilProcess01(mn_SelectNumInSheet);
      			}
      			else if( ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 7)
      			{
      				((MainActivity)mContext).TotovilProcess02(mn_SelectNumInSheet);
      			}
      			else if( ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 8)
      			{
      				((MainActivity)mContext).TotovilProcess03(mn_SelectNumInSheet);
      			}
      			else if( ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 4)
      			{
      				
      				((MainActivity) MainActivity.mContext).StopVideoProcess();
      				
      				mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
      				mThread.mnSelectionNum = mn_SelectNumInSheet;
      				
      				// The game is looked up by the current sheet and this item; it starts only if
      				// one is found, and the first-start animation (1) is used.
      				boolean bFind = mThread.FindGamePosInTotovilGame(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, mn_SelectNumInSheet);
      				
      				if( bFind == true )
      				{
      					
      					StartGameInTotovilGame(1);
      					
      				}
			      					
      			}
      			
      		}	
			      				
		}
		else if (mThread.m_nGameStartOrNot == 1)
		{

			if (((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 4)
			{
				mThread.EndGameInTotovilGame();
			}
			else
			{
				// A correct answer stops the answer timer, zeroes its count, sets audio state 1
				// and posts code 5112 with arg1 1 to the handler. A wrong answer instead sets
				// audio state 3 and lets the thread increment its incorrect count.
				boolean boolResultCorrect = mThread.DecideCorrectAnswerInTotovilGame(mn_SelectNumInSheet);
				
				if (boolResultCorrect == true)
				{
					mThread.m_bGameCorrectAnswer = true;
					
					mThread.m_nTimeCurrentCountInTotovilGame = 0;
					
					mThread.m_nMP3PlayStateInTotovil = 1;
					
					mThread.TimerCancelTotovil();

					Message msgProcess = Message.obtain();
					msgProcess.what = 5112;
					msgProcess.arg1 = 1;
					
					mThread.handler.sendMessage(msgProcess);
					
				}
				else
				{
					mThread.m_nTimeCurrentCountInTotovilGame = 0;
					
					mThread.m_nMP3PlayStateInTotovil = 3;
					
					mThread.TimerCancelTotovil();

					mThread.InCorrectCountIncreaseAndResultInTotovilGame();
					
				}

			}
			
			
		}
		else if (mThread.m_nGameStartOrNot == 2)
		{
			// State 2 handles keys exactly as state 1 does.
			if (((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 4)
			{
				mThread.EndGameInTotovilGame();
			}	
			else
			{
			
				boolean boolResultCorrect = mThread.DecideCorrectAnswerInTotovilGame(mn_SelectNumInSheet);
				
				if (boolResultCorrect == true)
				{
					mThread.m_bGameCorrectAnswer = true;
					
					mThread.m_nTimeCurrentCountInTotovilGame = 0;
					
					mThread.m_nMP3PlayStateInTotovil = 1;
					
					mThread.TimerCancelTotovil();

					Message msgProcess = Message.obtain();
					msgProcess.what = 5112;
					msgProcess.arg1 = 1;
					
					mThread.handler.sendMessage(msgProcess);
					
				}
				else
				{
					mThread.m_nTimeCurrentCountInTotovilGame = 0;
					
					mThread.m_nMP3PlayStateInTotovil = 3;
					
					mThread.TimerCancelTotovil();

					mThread.InCorrectCountIncreaseAndResultInTotovilGame();
					
				}

			}
			
			
		}
	}
    
    /**
     * Moves to the next quiz or memory game on the current sheet while the thread is paused for
     * 200 ms. Quiz (state 3) advances to the next quiz, and after the last quiz falls through to
     * the first memory game. Memory (state 4) advances to the next memory game, and after the last
     * one restarts the memory games once with different sounds. After that second pass it ends
     * everything. Any other state just ends the game.
     */
    public void NexgGameStartInTotovilGame()
    {
    	mThread.canRun2 = false;
			
			
		try {
			
			Thread.sleep(200);
			
		} catch (InterruptedException e) {
			
			
			e.printStackTrace();
			
		}
		
    	
    	boolean boolFindGame = false;
		
		
		if (mThread.m_nGameStartOrNot == 3)
		{
			// Search for the next type 3 game on the sheet; a hit starts it with the follow-up
			// animation (2) and sound 184.
			boolFindGame = mThread.FindNextGamePosInTotovilGameByType(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 3);
			
			if( boolFindGame == true )
			{
				
				StartGameInTotovilGame(2);				
						
				((MainActivity) mContext).PlaySystemImageMP3Change(184);
			}
			else
			{
				mThread.EndGameInQuizMemoryGame();
				
				mThread.mBitmapThemeTitle = null;
				
				// With no quizzes left, the search restarts from the first memory game (type 4)
				// with entry sounds 25 and 38.
				boolFindGame = mThread.FindGamePosInTotovilGameByType(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 4);
				if( boolFindGame == true )
				{
					
					((MainActivity) MainActivity.mContext).mGameView.StartGameInTotovilGame(1);				
					
					((MainActivity) MainActivity.mContext).PlaySystemImageMP3Change(25);
					
					((MainActivity) MainActivity.mContext).PlayOnlySystemMP3Background(38);
					
					mThread.mnMoveDrawStart = -3;
					
				}
				else
				{
					
					// No memory game exists either, so all games end and the memory pass counter
					// returns to 0.
					mThread.EndGameInQuizMemoryGameAll();
					
					m_nMemoryGameCount = 0;
				}
				
				
			}
			
		}
		else if (mThread.m_nGameStartOrNot == 4)
		{
			boolFindGame = mThread.FindNextGamePosInTotovilGameByType(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 4);
			
			if( boolFindGame == true )
			{
				
				StartGameInTotovilGame(2);				
						
				((MainActivity) mContext).PlaySystemImageMP3Change(184);
			}
			else
			{
				mThread.EndGameInQuizMemoryGame();
				
				mThread.mBitmapThemeTitle = null;
				
				// The first time the memory games run out, the counter moves to 1 and the first
				// memory game starts again with sounds 33 and 39. Running out again ends
				// everything and resets the counter to 0.
				if( m_nMemoryGameCount == 0 )
				{
					m_nMemoryGameCount = 1;
					
					boolFindGame = mThread.FindGamePosInTotovilGameByType(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 4);
					
					if( boolFindGame == true )
					{
						((MainActivity) MainActivity.mContext).mGameView.StartGameInTotovilGame(1);				
						
						((MainActivity) MainActivity.mContext).PlaySystemImageMP3Change(33);
						
						((MainActivity) MainActivity.mContext).PlayOnlySystemMP3Background(39);
						
						mThread.mnMoveDrawStart = -3;
					}
				}
				else
				{
					mThread.EndGameInQuizMemoryGameAll();
					
					m_nMemoryGameCount = 0;
					
				}
			}
			
		}
		else
		{
			mThread.EndGameInTotovilGame();
		}
			
			// Drawing resumes on every path through this method, including when no game was found.
			mThread.canRun2 = true;	
    }
    
    
    /**
     * Resets the correct-answer count for the new memory game and sets up the next quiz with the
     * given matching codes while the thread is paused, then puts the thread into tutoring mode 1.
     */
    public void GameMemoryGameStart(int mnMatchingCode01, int mnMatchingCode02, int mnCorrectAnswerCode, int nFunctionType)
	{
    	mThread.canRun2 = false;
		 
		 try {
				
				Thread.sleep(200);
				
			} catch (InterruptedException e) {
				
				
				e.printStackTrace();
				
			}
		
		 m_nCorrectCountInMemoryGame = 0;
		 
		mThread.GoToNextGame_02_quiz(mnMatchingCode01, mnMatchingCode02, mnCorrectAnswerCode, nFunctionType);
		
		
		
		mThread.InitTutoringStateMode(1);
        
		mThread.canRun2 = true;
		
	}
	
/**
 * Same as GameMemoryGameStart except that the memory-game correct count is left unchanged.
 */
public void GameQuizQuizStart(int mnMatchingCode01, int mnMatchingCode02, int mnCorrectAnswerCode, int nFunctionType)
	{
		mThread.canRun2 = false;
		 try {
				
				Thread.sleep(200);
				
			} catch (InterruptedException e) {
				
				
				e.printStackTrace();
				
			}
		
        
		mThread.GoToNextGame_02_quiz(mnMatchingCode01, mnMatchingCode02, mnCorrectAnswerCode, nFunctionType);
		
		mThread.InitTutoringStateMode(1);
        
		mThread.canRun2 = true;
		
	}
    
    /**
     * Starts the current game according to its type. The branches test m_nGameStartOrNot after the
     * thread's own start call, so they follow the state that call sets. Quiz (3) and memory (4)
     * read their codes from the game-setting entry at m_nCurrentGamePos, and an animation argument
     * of 1 selects mnMoveDrawStart -3 while any other value selects -2. Other types play the
     * question image and audio and enter tutoring with mnMoveDrawStart 1.
     */
    public void StartGameInTotovilGame(int mnAnimationFuntion)
    {
    	
    	mThread.StartGameInTotovilGame(mThread.GetGameTypeInTotovilGame());
    	
    			
    	if (mThread.m_nGameStartOrNot == 3)
		{
		
			GameQuizQuizStart(((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[mThread.m_nCurrentGamePos].m_nMatchingCode01,
					((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[mThread.m_nCurrentGamePos].m_nMatchingCode02, 
					((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[mThread.m_nCurrentGamePos].m_nCorrectAnswerCode, 0 );
		
			mThread.m_bTutoringQuestion = false;
			
			mThread.m_nMP3PlayStateInTotovil = 0;
	    	
			if ( mnAnimationFuntion == 1)
			{
				mThread.mnMoveDrawStart = -3;
			}
			else
			{
				mThread.mnMoveDrawStart = -2;
			}
	    	
		}
		else if (mThread.m_nGameStartOrNot == 4)
		{
		
			GameMemoryGameStart(((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[mThread.m_nCurrentGamePos].m_nMatchingCode01,
					((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[mThread.m_nCurrentGamePos].m_nMatchingCode02,
					((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[mThread.m_nCurrentGamePos].m_nCorrectAnswerCode, 0 );
	    	
			mThread.m_bTutoringQuestion = false;
			
			mThread.m_nMP3PlayStateInTotovil = 0;
			
			if ( mnAnimationFuntion == 1)
			{
				mThread.mnMoveDrawStart = -3;
			}
			else
			{
				mThread.mnMoveDrawStart = -2;
			}
	    	
		}
		else
		{
			mThread.ImageAndPlayQuestionMP3InTotovilGame();

			mThread.m_bTutoringQuestion = true;
			
			mThread.m_nMP3PlayStateInTotovil = 6;
			
			mThread.mnMoveDrawStart = 1;
			
			
		}
    }	
	
	
    /**
     * Posts the sheet number to the thread's handler under code 126 instead of handling it here.
     */
    public void keyProcessBooks_02(int mn_SelectNumInSheet)
	{
		
		Message msg = Message.obtain();
		msg.what = 126;
		msg.arg1 = mn_SelectNumInSheet;
	
		
		mThread.handler.sendMessage(msg);
		        
        
	}	
    
   
    
	
	/**
	 * Resets the thread's button numbering, counts one use of this item, and then loads the item's
	 * animation through Them02Porcess.
	 */
	public void  BasicFunctionProcess( int mn_SelectNumInSheet )
	{
		
		mThread.ImageButtonNumInit();
		
		mThread.IncreaseTotalImageButtonCount( mn_SelectNumInSheet );
		
		mThread.mnCharImageNum = 0;
		
		Them02Porcess( mn_SelectNumInSheet );
		
	}
	
    /**
     * Main key dispatcher for a 1-based sheet item, applied only when the item is used. While a
     * game runs and the item's function is outside 1 to 3, the press is judged as an answer for
     * that game. Otherwise the game state is reset to 0 and the item's own function runs. The
     * thread is paused for 20 ms first and resumed at the end of the used-item branch only.
     */
    public void keyProcessBooks_02_temp(int mn_SelectNumInSheet)
    {
    	Log.d("testkey", "number---00");
    	
    	boolean boolFindGame = false;
    	
    	if( ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nIsUsed == 1)
		{
    		mThread.canRun2 = false;
    		
      			try {
          			
          			Thread.sleep(20);
          			
          		} catch (InterruptedException e) {
          			
          			e.printStackTrace();
          			
          		}
      		
      		Log.d("testkey", "number---01");
      		
    		// Functions 1 to 3 are let through even during a game, so those items always take the
    		// else branch below, which sets the game state back to 0.
    		if (mThread.m_nGameStartOrNot != 0 && ( ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction  < 1 || ((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction  > 3))
    		{
    			
    			if (mThread.m_nGameStartOrNot == 1)
    			{
    				if (((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 4)
    	    		{
    	    			mThread.EndGameInTotovilGame();	
    	    		}
    				else
    				{
    					
    					boolean boolResultCorrect = mThread.DecideCorrectAnswerInTotovilGame(mn_SelectNumInSheet);
    					
    					if (boolResultCorrect == true)
    					{
    						mThread.m_bGameCorrectAnswer = true;
    						
    						mThread.m_nTimeCurrentCountInTotovilGame = 0;
    						
    						mThread.m_nMP3PlayStateInTotovil = 1;
    						
    						mThread.TimerCancelTotovil();

    						Message msgProcess = Message.obtain();
    						msgProcess.what = 5112;
    						msgProcess.arg1 = 1;
    						
    						mThread.handler.sendMessage(msgProcess);
    						
    					}
    					else
    					{
    						mThread.m_nTimeCurrentCountInTotovilGame = 0;
    						
    						mThread.m_nMP3PlayStateInTotovil = 3;
    						
    						mThread.TimerCancelTotovil();

    						mThread.InCorrectCountIncreaseAndResultInTotovilGame();
    						
    					}

    				}
    			}
    			else if (mThread.m_nGameStartOrNot == 2)
    			{
    				if (((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 4)
    	    		{
    	    			mThread.EndGameInTotovilGame();	
    	    		}
    				else
    				{
    					boolean boolResultCorrect = mThread.DecideCorrectAnswerInTotovilGame(mn_SelectNumInSheet);
        				
        				if (boolResultCorrect == true)
        				{
        					mThread.m_bGameCorrectAnswer = true;
        					
        					mThread.m_nTimeCurrentCountInTotovilGame = 0;
        					
        					mThread.m_nMP3PlayStateInTotovil = 1;
        					
        					mThread.TimerCancelTotovil();

        					Message msgProcess = Message.obtain();
        					msgProcess.what = 5112;
        					msgProcess.arg1 = 1;
        					
        					mThread.handler.sendMessage(msgProcess);
        					
        				}
        				else
        				{
        					mThread.m_nTimeCurrentCountInTotovilGame = 0;
        					
        					mThread.m_nMP3PlayStateInTotovil = 3;
        					
        					mThread.TimerCancelTotovil();

        					mThread.InCorrectCountIncreaseAndResultInTotovilGame();
        					
        				}
    				}
    				
    			}
    			else if (mThread.m_nGameStartOrNot == 3)
    			{
    				// In a quiz, pressing an item whose function is 4 ends the quiz and memory
    				// games only if that item's game is itself a quiz (type 3).
    				if (((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 4)
    	    		{
    					boolFindGame = mThread.FindGamePosInTotovilGame(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, mn_SelectNumInSheet);
          				
          				if( boolFindGame == true )
          				{
          					if( mThread.GetGameTypeInTotovilGame() == 3)
    	      				{
          						mThread.EndGameInQuizMemoryGame();
          						
          						
    	      				}
          					
          					
          				}
    	    		}
    				else
    				{
    					
    					// For an int, this test passes only when mnMoveDrawStart is exactly 1, so
    					// answers are accepted only at that step.
    					if( mThread.mnMoveDrawStart > 0 && mThread.mnMoveDrawStart <= 1 )
          				{
    						
          					Log.d("testkey", "number---04");
          					((MainActivity) mContext).StopMP3Process();
          					
    					// A correct quiz answer clears the timer and question image, posts 5112 to
    					// the handler, locks keys and moves to step 2. A wrong answer plays the
    					// incorrect feedback and sets tutoring again when the thread's
    					// incorrect-count call returns true.
    					if( mn_SelectNumInSheet == mThread.mnTutoringAnswer )
    					{
    						
    						Log.d("testkey", "number---05");
    					
    						mThread.mnCharImageNum = -1;
    						
    						mThread.m_nTimeCurrentCountInTotovilGame = 0;
    						
    						mThread.m_nMP3PlayStateInTotovil = 0;
    						
    						mThread.TimerCancelTotovil();
    						
    						mThread.m_TotovilBitmap = null;
    						
    						Message msgProcess = Message.obtain();
							msgProcess.what = 5112;
							msgProcess.arg1 = 1;
							
							mThread.handler.sendMessage(msgProcess);
    						
    						((MainActivity) mContext).m_boolKeyLock = 1;
    						
    						mThread.m_bTutoringQuestion = false;
    						
    						mThread.mnGameCorrectInCorrectAnswerEnd = 1;
    						
    						mThread.mnMoveDrawStart++;
    					}
    					else
    					{
    						Log.d("testkey", "number---06");
    						
    						mThread.mnCharImageNum = -1;
    						
    						mThread.m_nTimeCurrentCountInTotovilGame = 0;
    						
    						mThread.m_nMP3PlayStateInTotovil = 6;
    						
    							mThread.ImageAndPlayInCorrectAnswerInTotovilGame_01();
    							
    						
    						mThread.mnGameCorrectInCorrectAnswerEnd = 2;
    						
    						mThread.TimerCancelTotovil();
    						
    						if (mThread.InCorrectCountIncreaseAndResultInTotovilGame() == true)
    						{
    							mThread.m_bTutoringQuestion = true;
    						}
    					}
    					
    					
    					
          				}
    				}
    				
    			}

    			else if (mThread.m_nGameStartOrNot == 4)
    			{
    				// Same as the quiz case above, but for items whose game is a memory game (type
    				// 4).
    				if (((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 4)
    	    		{
    					boolFindGame = mThread.FindGamePosInTotovilGame(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, mn_SelectNumInSheet);
          				
          				if( boolFindGame == true )
          				{
          					if( mThread.GetGameTypeInTotovilGame() == 4)
    	      				{
          						mThread.EndGameInQuizMemoryGame();
          						
          						
    	      				}
          					
          					
          				}
    	    		}
    				else
    				{
    					
    					if( mThread.mnMoveDrawStart > 0 && mThread.mnMoveDrawStart > 0 )
          				{
    						
          					Log.d("testkey", "number---04");
    						
    						// The expected answer depends on progress: mnTempRandomValue01 for the
    						// first answer and mnTempRandomValue02 for the second.
    						if( m_nCorrectCountInMemoryGame == 0 )
    						{
    							mThread.mnTutoringAnswer = mThread.mnTempRandomValue01;
    						}
    						else if ( m_nCorrectCountInMemoryGame == 1 )
    						{
    							mThread.mnTutoringAnswer = mThread.mnTempRandomValue02;
    						}
    						
    						
          					Log.d("testkey", "number07::" + mThread.mnTutoringAnswer);
          					
    						if( m_nCorrectCountInMemoryGame < 2 )
    						{
    							if( mn_SelectNumInSheet == mThread.mnTutoringAnswer )
        						{
        							((MainActivity) mContext).StopMP3Process();
        							
        							Log.d("testkey", "number---05");
        						
        							mThread.mnCharImageNum = -1;
        							
        							mThread.m_nTimeCurrentCountInTotovilGame = 0;
        							
        							mThread.m_nMP3PlayStateInTotovil = 0;
        							
        							mThread.TimerCancelTotovil();
        							
        							mThread.m_TotovilBitmap = null;
        							
        							((MainActivity)mContext).PlaySystemImageMP3Change(24);
    	    						
        							mThread.m_bTutoringQuestion = false;
        						
        							// For example, with a count of 0 and a hit on
        							// mnTempRandomValue01, mnMoveDrawStart steps up and the count
        							// becomes 1. A next hit on mnTempRandomValue02 locks keys,
        							// sets step 4 and makes the count 2.
        							if( m_nCorrectCountInMemoryGame == 0 )
        							{
        								// 첫번째 정답을 맞추고 ==> 그 다음 수행 프로세스 
            							mThread.mnMoveDrawStart++;
            							
        							}
        							else if ( m_nCorrectCountInMemoryGame == 1 )
        							{
        								// 두번째 정답을 맞추고 ==> 그 다음 수행 프로세스 
        								((MainActivity) mContext).m_boolKeyLock = 1;

        								
        								mThread.mnMoveDrawStart = 4;
        							}
        							
    								
        							
    	    						m_nCorrectCountInMemoryGame = m_nCorrectCountInMemoryGame + 1; 
    	    						
        						}
        						else
        						{
        							((MainActivity) mContext).StopMP3Process();
        							Log.d("testkey", "number---06");
        							mThread.mnGameCorrectInCorrectAnswerEnd = 2;
        							
        							mThread.m_nTimeCurrentCountInTotovilGame = 0;
        							
        							mThread.m_nMP3PlayStateInTotovil = 6;
        							
        							// A miss sends mnMoveDrawStart back to 1 before the first
        							// correct answer and to 3 after it.
        							if( m_nCorrectCountInMemoryGame == 0 )
        							{
        								mThread.mnMoveDrawStart = 1;
        								
        								
        							}
        							else if ( m_nCorrectCountInMemoryGame == 1 )
        							{
        								mThread.mnMoveDrawStart = 3;
        							}
        							
        							mThread.TimerCancelTotovil();
        							
        							mThread.m_TotovilBitmap = null;
        							
        							if (mThread.InCorrectCountIncreaseAndResultInTotovilGame() == true)
        							{
        								mThread.m_bTutoringQuestion = true;
        							}
        						}
    						}
    						else
    						{
    							((MainActivity) mContext).StopMP3Process();
    							
    							Log.d("testkey", "number---06");
    						
    							// Once two answers are correct, any further press is handled as a
    							// miss without comparing it to an answer.
    							mThread.m_nTimeCurrentCountInTotovilGame = 0;
    							
    							mThread.m_nMP3PlayStateInTotovil = 6;
    							
    							mThread.TimerCancelTotovil();
    							
    							mThread.m_TotovilBitmap = null;
    							
    							if (mThread.InCorrectCountIncreaseAndResultInTotovilGame() == true)
    							{
    								mThread.m_bTutoringQuestion = true;
    							}
    						}
    					
    					
    					
          				}
    				}
    				
    			}
    			
    		}
    		else
    		{
    			
    			// Any game state is cleared here, so pressing an item with function 1 to 3 during
    			// a game leaves that game.
    			mThread.m_nGameStartOrNot = 0;
    				
    			if(((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 0)
    			{
    				Log.d("testkey", "number---0.21");
    				
    				if( mThread.mnFunction == 3 || mThread.mnFunction == 7 )
    				{
    					Log.d("testkey", "number---03");
    					
    					// Theme mode 4 with a positive step judges the press against
    					// mnTutoringAnswer, plays the correct or incorrect sound, and on a correct
    					// answer advances the step.
    					if( mThread.mThemeMode == 4 )
          				{
    						
    						mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
    						mThread.mnSelectionNum = mn_SelectNumInSheet;
    						
    						if( mThread.mnMoveDrawStart > 0 )
          					{
    							Log.d("testkey", "number---04");
              					((MainActivity) mContext).StopMP3Process();
              					if( mn_SelectNumInSheet == mThread.mnTutoringAnswer )
              					{
              						
              						Log.d("testkey", "number---05");
              					
              						mThread.mnCharImageNum = -1;
              						
              						mThread.PlayProcessCorrectAnswerSoundInTutoring();
              						
              						mThread.m_bTutoringQuestion = false;
              						
              						mThread.mnMoveDrawStart++;
              						
              					}
              					else
              					{
              						Log.d("testkey", "number---06");
              						mThread.PlayProcessInCorrectAnswerSoundInTutoring();
              						mThread.m_bTutoringQuestion = true;
              					}
              					
          					}
          				}
    					else
    					{
    						mThread.mnFingerStartType = 0;
    						
    						mThread.EffectSoundButtonNormal( mn_SelectNumInSheet );
    					}
    					
    				}
    				else if ( mThread.mnFunction == 0 )
    				{
    					
    					mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
    					mThread.mnSelectionNum = mn_SelectNumInSheet;
    					
    					// A correct pick in picture mode stops the third audio track and timer 2,
    					// shows the correct-answer image, locks keys and jumps to step 6.
    					if( mn_SelectNumInSheet == mThread.mnTempRandomValue01 )
    					{
    						
    						((MainActivity)mContext).StopMP3ProcessThirdMP3();
    						
    						mThread.TimerCancel2();
    						
    						mThread.SystemGameCorrectAnswerImageAndMP3();
    						
    						((MainActivity) mContext).m_boolKeyLock = 1;
    						mThread.mnGameCorrectInCorrectAnswerEnd = 1;
    						
    						mThread.mnMoveDrawStart = 6;						
    						
    					}
    					else
    					{
    						if (mThread.mnPlayTimer2 == 1)
    						{
    							// With timer 2 running and a current count below 1, a miss goes to
    							// step 22 and sleeps for 100 ms. Otherwise it stops the third
    							// track and timer 2 and goes to step 21.
    							if (mThread.m_nGameCurrentCountInTotovilGame + 1 < 2)
    	    					{
    	    						
    	    						mThread.mnMoveDrawStart = 22;
    	    						
    	    						try {
    	    		         			
    	    		         			Thread.sleep(100);
    	    		         			
    	    		         		} catch (InterruptedException e) {
    	    		         			
    	    		         			e.printStackTrace();
    	    		         			
    	    		         		}
    	    						
    	    					}
    	    					else
    	    					{
    	    						((MainActivity)mContext).StopMP3ProcessThirdMP3();
    	    						mThread.mnMoveDrawStart = 21;
    	    						
    	    						mThread.TimerCancel2();
    	    					}
    						}
    						else
    						{
    							((MainActivity)mContext).StopMP3ProcessThirdMP3();
    							mThread.mnMoveDrawStart = 21;
    							
    							mThread.TimerCancel2();
    						}
    						
    						
    						
    						mThread.InCorrectCountIncreaseAndResultInCorrectPicture();
    						
    						mThread.mnGameCorrectInCorrectAnswerEnd = 2;
    					}
    					
    					
    					
    				}
    				else if ( mThread.mnFunction == 1 )
    				{
    					
    					// A correct pick cancels timer 2, plays sound 174 and goes to step 7. A
    					// wrong pick plays sound 11, whichever language is set.
    					if( mn_SelectNumInSheet == mThread.mnTempRandomValue01 )
    					{
    						
    						mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
    						mThread.mnSelectionNum = mn_SelectNumInSheet;
    						
    						mThread.TimerCancel2();
    						
    						((MainActivity)mContext).PlaySystemImageMP3Change(174);
        					
        					mThread.mnMoveDrawStart = 7;						
    					}
    					else
    					{
    						if( ((MainActivity)mContext).mnLanguage == 1 )
        					{
        						((MainActivity)mContext).PlaySystemImageMP3Change(11);
        					}
        					else
        					{
        						((MainActivity)mContext).PlaySystemImageMP3Change(11);
        					}
    					}
    					
    					
    				}
    				else if ( mThread.mnFunction == 2 )
    				{
    					mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
    					mThread.mnSelectionNum = mn_SelectNumInSheet;
    					((MainActivity)mContext).StopMP3Process();
    					// 쓰레드 구동부분
    					mThread.canRun2 = false;
    					// canRun2 was cleared just above and is set true again at the end of this
    					// branch, so the animation loads while drawing is paused.
    					mThread.mnWordSelect = 0;
    					mThread.mnCharMovePosX = mThread.width;
    					mThread.mnCharMovePosY = mThread.height;
    					mThread.ImageLoadPlayAni02();
    					mThread.mnMoveDrawStart = 1;
    				}
    			}
    			else if (((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 1)
    			{
    				Log.d("testkey", "ffff---01");
    				mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
					mThread.mnSelectionNum = mn_SelectNumInSheet;
					((MainActivity)mContext).PlayGeneralGame(1);
    			}
    			else if (((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 2)
    			{
    				Log.d("testkey", "ffff---02");
    				mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
					mThread.mnSelectionNum = mn_SelectNumInSheet;
					((MainActivity)mContext).PlayGeneralGame(2);
    			}
    			else if (((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 3)
    			{
    				Log.d("testkey", "ffff---03");
    				mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
					mThread.mnSelectionNum = mn_SelectNumInSheet;
					
    				((MainActivity)mContext).PlayGeneralGame(3);
    			}
    			else if (((MainActivity)mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nFunction == 4)
    			{
    				
    				((MainActivity) MainActivity.mContext).StopVideoProcess();
    				
    				// Functions 1 to 3 start MainActivity's general game of the same number.
    				// Function 4 remembers the pressed item, stops video and starts the game found
    				// for it; quiz and memory games also play image sound 1.
    				m_nTempSheetItemValue01 = mn_SelectNumInSheet;
    				
    				mThread.mn_SelectNumInSheet = mn_SelectNumInSheet;
					mThread.mnSelectionNum = mn_SelectNumInSheet;
    				
    				boolFindGame = mThread.FindGamePosInTotovilGame(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, mn_SelectNumInSheet);
    				
    				if( boolFindGame == true )
    				{
    						
    						if( mThread.GetGameTypeInTotovilGame() == 3 || mThread.GetGameTypeInTotovilGame() == 4 )
		    	      		{
    	    					StartGameInTotovilGame(1);	
    						
      	      					((MainActivity) MainActivity.mContext).PlayImageMP3Change(1);
		    	      		}
		    	      		else
		    	      		{
		    	      			StartGameInTotovilGame(1);	
		    	      		}
      				
    				}
    				
    			}
    			
    		}
    		
    		mThread.canRun2 = true;
		}
    	
		
    }

	/**
	 * Loads the animation for a sheet item according to the thread's mnFunction, with audio
	 * stopped and the start position reset to the thread's width and height. canRun2 is set true
	 * at the end for every mnFunction value, including 2 and values with no branch.
	 */
	public void keyProcessBooks( int mn_SelectNumInSheet)
	{
		if( mThread.mnFunction == 0)
		{
			((MainActivity)mContext).StopMP3Process();
			// 쓰레드 구동부분
			mThread.canRun2 = false;
			mThread.mnWordSelect = 0;
			mThread.mnCharMovePosX = mThread.width;
			mThread.mnCharMovePosY = mThread.height;
			mThread.ImageLoadPlayAniBooks( mn_SelectNumInSheet );
			mThread.mnMoveDrawStart = 1;
			mThread.canRun2 = true;
		}
		else if( mThread.mnFunction == 1 )
		{
			((MainActivity)mContext).StopMP3Process();
			mThread.canRun2 = false;
			// Function 1 also turns off mFollowSound and switches the thread to play mode 3 before
			// loading.
			mThread.mFollowSound = false;
			mThread.PlayFunctionModeSetting(3);
			mThread.mnWordSelect = 0;
			mThread.mnMoveDrawStart = 1;
			mThread.mnCharMovePosX = mThread.width;
			mThread.mnCharMovePosY = mThread.height;
			mThread.ImageLoadPlayAniBooks( mn_SelectNumInSheet );
			mThread.canRun2 = true;
		}
		else if( mThread.mnFunction == 2 )
		{
			((MainActivity)mContext).StopMP3Process();
			// 쓰레드 구동부분
			mThread.canRun2 = false;
			mThread.mnWordSelect = 0;
			mThread.mnCharMovePosX = mThread.width;
			mThread.mnCharMovePosY = mThread.height;
			// Function 2 loads the generic animation and ignores the sheet number.
			mThread.ImageLoadPlayAni02();
			mThread.mnMoveDrawStart = 1;
		}
		else if( mThread.mnFunction == 3 )
		{
			((MainActivity)mContext).StopMP3Process();
			// 쓰레드 구동부분
			mThread.canRun2 = false;
			// Only function 3 waits 20 ms before rewriting the thread's fields.
			try {
				
				Thread.sleep(20);
				
			} catch (InterruptedException e) {
				
				e.printStackTrace();
				
			}
			
			mThread.mnWordSelect = 0;
			mThread.mnMoveDrawStart = 1;
			mThread.mnCharMovePosX = mThread.width;
			mThread.mnCharMovePosY = mThread.height;
			mThread.ImageLoadPlayAniBooks( mn_SelectNumInSheet );
			mThread.canRun2 = true;
		}
		
		
		// 쓰레드 구동부분
		mThread.canRun2 = true;
		
	}

	
	/**
	 * Resets the animation start state while the thread is paused and reloads the animation chosen
	 * by mnFunction: 0 and 3 share one loader, and 1 and 2 each have their own. Other values
	 * reload nothing.
	 */
	public void keyProcess()
	{
		
		mThread.canRun2 = false;
		mThread.mnWordSelect = 0;
		mThread.mnMoveDrawStart = 1;
		mThread.mnCharMovePosX = mThread.width;
		mThread.mnCharMovePosY = mThread.height;
		if( mThread.mnFunction == 0)
		{
			((MainActivity)mContext).StopMP3Process();
			mThread.ImageLoadPlayAni();
		}
		else if( mThread.mnFunction == 1 )
		{
			((MainActivity)mContext).StopMP3Process();
			mThread.ImageLoadPlayAni01();
		}
		else if( mThread.mnFunction == 2 )
		{
			((MainActivity)mContext).StopMP3Process();
			mThread.ImageLoadPlayAni02();
		}
		else if( mThread.mnFunction == 3 )
		{
			((MainActivity)mContext).StopMP3Process();
			mThread.ImageLoadPlayAni();
		}
		
		mThread.canRun2 = true;
	}

	public void SoundEndGameProcess()
	{
		
	}
	
	/**
	 * Asks MainActivity to cycle its volume setting.
	 */
	public void keyVolumeProcessCircule()
	{
		((MainActivity)mContext).VolControlProcessNewCircular();
		
		if( ((MainActivity)mContext).mPlayer != null && ((MainActivity)mContext).mPlayer.isPlaying() == true )
		{
		}
		
		if( ((MainActivity)mContext).mYouTubePlayer != null && ((MainActivity)mContext).mYouTubePlayer.isPlaying() == false )
		{
		}
		
		if( ((MainActivity)mContext).mp != null )
		{
			((MainActivity)mContext).mp.isPlaying();
		}
		
	}
	
	/**
	 * Maps the key inversely: type 0 passes 1 to VolControlProcessNew, and any other type passes
	 * 0.
	 */
	public void keyVolumeProcess( int mVolumeType )
	{
		if( mVolumeType == 0)
		{
			((MainActivity)mContext).VolControlProcessNew( 1 );
		}
		else
		{
			((MainActivity)mContext).VolControlProcessNew( 0 );
		}
	}
	
	/**
	 * Turns an up or down key into answer 1 or 2 for game 1 or game 2, based on mnFunction; other
	 * functions ignore the key.
	 */
	public void keyTriUpDownProcess( int mVolumeType )
	{
		if( mThread.mnFunction == 1 )
		{
			if( mVolumeType == 0)
			{
				mThread.Game01Answer( 1 );
			}
			else
			{
				mThread.Game01Answer( 2 );
			}
		}
		else if( mThread.mnFunction == 2 )
		{
			if( mVolumeType == 0)
			{
				mThread.Game02Answer( 1 );
			}
			else
			{
				mThread.Game02Answer( 2 );
			}
		}
		
	}

	/**
	 * Plays the sound for ducks 1 to 8, which map to sound numbers 158 to 165 (the duck number
	 * plus 157). Any other number plays nothing.
	 */
	void PlayDuckSound( int nDuckNum)
	{
		switch (nDuckNum) {
		case 1:
		{
			((MainActivity)mContext).PlaySystemImageMP3Change(158); 
		}
		break;
		
		case 2:
		{
			((MainActivity)mContext).PlaySystemImageMP3Change(159);
		}
		break;

		case 3:
		{
			((MainActivity)mContext).PlaySystemImageMP3Change(160);
		}
		break;
		
		case 4:
		{
			((MainActivity)mContext).PlaySystemImageMP3Change(161);
		}
		break;
		
		case 5:
		{
			((MainActivity)mContext).PlaySystemImageMP3Change(162);
		}
		break;

		
		case 6:
		{
			((MainActivity)mContext).PlaySystemImageMP3Change(163);
		}
		break;

		
		case 7:
		{
			((MainActivity)mContext).PlaySystemImageMP3Change(164);
		}
		break;

		
		case 8:
		{
			((MainActivity)mContext).PlaySystemImageMP3Change(165);
		}
		break;

		
	
		default:
			break;
		}
		
		
	}

	/**
	 * Records the duck number, and only when the instrument mode is on, restarts the animation at
	 * step 1, moves duck mode from 0 to 1 (other modes are kept) and plays that duck's sound.
	 */
	void ProcessDuckPlay(int mnDuckNum)
	{
		
		mThread.mnDuckNum = mnDuckNum;
		
		if( mThread.mbMusicInstrument == true )
		{
			
			mThread.mnMoveDrawStart = 1;
			
			if(mThread.mnDuckMode == 0)
			{
				mThread.mnDuckMode = 1;
			}
			
			PlayDuckSound(mThread.mnDuckNum);
			
		}
		
		
	}
	
	/**
	 * Handles touch. On ACTION_DOWN it toggles sound effects when the sound icon is hit,
	 * highlights the home button, and steps mnTempImsi. On ACTION_UP it passes the point to
	 * SelectBeeHome and redraws.
	 */
	@SuppressWarnings("unused")
	@Override
	public boolean onTouchEvent( MotionEvent me)
		{
		
		int nAction = me.getAction();
		
		int nX = (int)me.getX();
		int nY = (int)me.getY();
		
		if (nAction == MotionEvent.ACTION_DOWN)
		{
			// Pressing the sound icon flips MyApplication's m_bSoundEffect, shows a short toast,
			// and sets the icon's pressed look to match (pressed means off).
			if (m_TopLogo02.CheckPressed(nX, nY) == true)
			{
				
				if (((MyApplication) mContext.getApplicationContext()).m_bSoundEffect == true)
				{
					Toast.makeText(mContext, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
					
					((MyApplication) mContext.getApplicationContext()).m_bSoundEffect = false;
					
					m_TopLogo02.m_bPressed = true;
					
				}
				else
				{
					Toast.makeText(mContext, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
					
					((MyApplication) mContext.getApplicationContext()).m_bSoundEffect = true;
					
					m_TopLogo02.m_bPressed = false;
					
				}
			}
			
			
			// The home button is only highlighted on press; the navigation itself happens on
			// release in SelectBeeHome.
			if (m_TopLogoHome.CheckPressed(nX, nY) == true)
			{
				
				m_TopLogoHome.SetPoressedState(true);
				
				invalidate();
			}
			
			if (mnTempImsi == 1)
			{
				mnTempImsi = 2;
			}
			else if (mnTempImsi == 2)
			{
				mnTempImsi = 3;
			}
			else if (mnTempImsi == 3)
			{
				mnTempImsi = 4;
			}
			else if (mnTempImsi == 4)
			{
				mnTempImsi = 5;
			}
			else if (mnTempImsi == 5)
			{
				mnTempImsi = 2;
			}
			else if (mnTempImsi == 6)
			{
				mnTempImsi = 7;
			}
			else if (mnTempImsi == 7)
			{
				mnTempImsi = 1;
			}
		}
		
		
		
		if (me.getAction() == MotionEvent.ACTION_UP)
		{
			
			SelectBeeHome(nX, nY);
			
			invalidate();
	        
		}
		else
		{
			me.getAction();
		}
		
		// Returning true consumes the event, which is what keeps the later move and up events of
		// the gesture coming to this view.
		return true;
		}

	/**
	 * Cycles mnFingerStartType through modes 1 to 4 and starts the mode it lands on. A direction
	 * of 0 steps forward, with 4 wrapping to 1 and values of 0 or below jumping to 2. Any other
	 * direction steps back, with 1 and values of 0 or below wrapping to 4. For example, forward
	 * from 0 gives 2, and back from 1 gives 4.
	 */
	void MainGameCircular(int nDirection)
	{
		// 0이면 다음 모드, 그 외에는 이전 모드로 1~4 순환
		if( nDirection == 0 )
		{
			if( mThread.mnFingerStartType == 4 )
			{
				mThread.mnFingerStartType = 1;
			}
			else if( mThread.mnFingerStartType <= 0 )
			{
				mThread.mnFingerStartType = 2;
			}
			else
			{
				mThread.mnFingerStartType++;
			}
		}
		else if( mThread.mnFingerStartType != 1 && mThread.mnFingerStartType > 0 )
		{
			mThread.mnFingerStartType--;
		}
		else
		{
			mThread.mnFingerStartType = 4;
		}
		
		// Mode 1 ends any quiz or memory game and starts the thread's finger mode.
		if( mThread.mnFingerStartType == 1 )
		{
			mThread.EndGameInQuizMemoryGame();
			
			mThread.StartFingerRandMain();
		}
		else if( mThread.mnFingerStartType == 2 )
		{
			// Modes 2 to 4 pause the thread (400 ms for modes 2 and 3, 200 ms for mode 4), clear
			// the theme title and start the sheet's first quiz (mode 2) or first memory game
			// (modes 3 and 4) if one exists. Drawing resumes even when none is found.
			mThread.canRun2 = false;
			
			try {
				
				Thread.sleep(400);
				
			} catch (InterruptedException e) {
				
				e.printStackTrace();
				
			}
			
			mThread.mBitmapThemeTitle = null;
			
			if( mThread.FindGamePosInTotovilGameByType(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 3) == true )
			{
				((MainActivity) MainActivity.mContext).mGameView.StartGameInTotovilGame(1);
				
				((MainActivity) MainActivity.mContext).PlaySystemImageMP3Change(26);
				
				((MainActivity) MainActivity.mContext).PlayOnlySystemMP3Background(37);
			}
			
			mThread.canRun2 = true;
		}
		else if( mThread.mnFingerStartType == 3 )
		{
			mThread.canRun2 = false;
			
			try {
				
				Thread.sleep(400);
				
			} catch (InterruptedException e) {
				
				e.printStackTrace();
				
			}
			
			mThread.mBitmapThemeTitle = null;
			
			// Mode 3 starts the memory games as a first pass (count 0, sounds 25 and 38); mode 4
			// starts them as the second pass (count 1, sounds 33 and 39) at step -3.
			m_nMemoryGameCount = 0;
			
			if( mThread.FindGamePosInTotovilGameByType(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 4) == true )
			{
				((MainActivity) MainActivity.mContext).mGameView.StartGameInTotovilGame(1);
				
				((MainActivity) MainActivity.mContext).PlaySystemImageMP3Change(25);
				
				((MainActivity) MainActivity.mContext).PlayOnlySystemMP3Background(38);
			}
			
			mThread.canRun2 = true;
		}
		else if( mThread.mnFingerStartType == 4 )
		{
			mThread.canRun2 = false;
			
			try {
				
				Thread.sleep(200);
				
			} catch (InterruptedException e) {
				
				e.printStackTrace();
				
			}
			
			mThread.mBitmapThemeTitle = null;
			
			m_nMemoryGameCount = 1;
			
			if( mThread.FindGamePosInTotovilGameByType(((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 4) == true )
			{
				((MainActivity) MainActivity.mContext).mGameView.StartGameInTotovilGame(1);
				
				((MainActivity) MainActivity.mContext).PlaySystemImageMP3Change(33);
				
				((MainActivity) MainActivity.mContext).PlayOnlySystemMP3Background(39);
				
				mThread.mnMoveDrawStart = -3;
			}
			
			mThread.canRun2 = true;
		}
	}

	public void ProcessHIDData(int nMode, String strHidData) 
	{
		
		
	}
	
	
	}
