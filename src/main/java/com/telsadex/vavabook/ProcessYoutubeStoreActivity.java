/*
 * Lets the user put one video, whose address and title arrive as the KEY_ID and KEY_TITLE intent
 * extras, into one of 36 slots in one of nine houses held by MyApplication's
 * m_classBeeHouseClassMain, and then write every house to a text file. onCreate measures the
 * display and picks a portrait or landscape layout. It loads and scales each bitmap through the
 * InfoSettingImage helpers, which hand their results back through the shared resultBitmap fields,
 * and places each ImageInfoClass. MainDrawView draws that layout and handles touches: picking a
 * house reloads the slot states, tapping an empty slot stores the video, and tapping a filled slot
 * asks first through a CustomDialog. The save button either writes the file or opens
 * TokBookSaveActivity; slot state lives in the application object, so it outlasts this screen.
 */
package com.telsadex.vavabook;

import android.app.Activity;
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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * All layout fields are filled in onCreate before MainDrawView is built, and the view reads them
 * without null checks, so that setup has to finish first.
 */
public class ProcessYoutubeStoreActivity extends Activity {
	/**
	 * Static handle to the running instance, set in onCreate. The image loaders decode resources
	 * through it and the toasts in MainDrawView show through it.
	 */
	static Context mContext;

	/**
	 * Holds the overwrite prompt that MainDrawView.Dialog builds, so both of its click listeners
	 * can dismiss that same instance.
	 */
	private CustomDialog dialog;

	/**
	 * Scale applied to every loaded bitmap, set once in onCreate: 1.0 on a phone and 1.5 or 2.0 on
	 * a tablet; width and height always get the same value.
	 */
	float m_fWidthRatio;
	float m_fHeightRatio;

	/**
	 * Converts dp to pixels using the display density; for example, 8 dp at a density of 2.0 gives
	 * 16.0. Callers cast the result to int, which truncates it.
	 */
	public float dpToPixel(Context c, int dp) {
		Resources r = c.getResources();
		return TypedValue.applyDimension(
		        TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}

	/**
	 * Display size in pixels; the orientation test and every position in the layout come from
	 * these two values.
	 */
	int  m_nWidth;
	int  m_nHeight;
	/**
	 * 0 when the display is taller than wide and 1 otherwise, so a square display takes the
	 * landscape branch; onDraw branches on this value as well.
	 */
	int  m_nOrientation;
	/**
	 * onCreate replaces these starting values with 1080 by 1920 in portrait or 1920 by 1080 in
	 * landscape.
	 */
	int m_finalWidth = 1195;
	int m_nfinalHeight = 2125;

	
	LinearLayout	m_mainLayout;
	
	private static final int REQUEST_START_YOUTUBE_ACTIVITY = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, so the title bar and fullscreen
		// setup come before any view is attached.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		getWindowManager().getDefaultDisplay().getOrientation();

		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		Rect rectSize = new Rect();

		// The rectangle's width and height feed the orientation test just below and all later
		// geometry.
		d.getRectSize(rectSize);
		m_nWidth = rectSize.width();
		m_nHeight = rectSize.height();

		// Strictly taller than wide counts as portrait (0); anything else, including a square,
		// counts as landscape (1).
		if(m_nHeight > m_nWidth)
		{
			m_nOrientation = 0;
			{
				m_finalWidth = 1080;
				m_nfinalHeight = 1920;
			}
		}
		else
		{
			m_nOrientation = 1;
			{
				m_finalWidth = 1920;
				m_nfinalHeight = 1080;
			}
		}

		LinearLayout mainLayout = new LinearLayout(this);

		// Must be set before the first InfoSettingImage call, because the loaders decode bitmaps
		// through mContext's resources.
		mContext = this;

		// Device class picks the bitmap scale: a phone keeps 1.0, a tablet reporting 213 gets 1.5,
		// and any other tablet gets 2.0. For example, a 200 px wide bitmap loaded by
		// InfoSettingImage ends up 100, 150 or 200 px wide.
		if (((main_test) main_test.mContext).checkTabletDeviceWithProperties()) {
			int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
			Log.d("testtest123", "nValue: " + nValue);
			if (nValue == 213) {
				m_fWidthRatio = 1.5f;
				m_fHeightRatio = 1.5f;
			} else {
				m_fWidthRatio = 2.0f;
				m_fHeightRatio = 2.0f;
			}
		}
		else
		{
			m_fWidthRatio = 1.0f;
			m_fHeightRatio = 1.0f;
		}



		// Portrait splits the height into 13 units: a top bar of one unit, a house strip up to
		// 3/13, the slot grid up to 10/13, and buttons in the rest. For a 1920 px height, the unit
		// is 147, Pos02 is 147, Pos03 is 443 and Pos04 is 1476.
		if (m_nOrientation == 0) {
			m_nDivisionUnit = (int) ((float) m_nHeight / 13.0f);
			m_nDivisionYPos01 = 0;
			m_nDivisionYPos02 = (int) (m_nDivisionUnit * 1.0f);
			m_nDivisionYPos03 = (int) (m_nHeight * 3.0f / 13.0f);
			m_nDivisionYPos04 = (int) (m_nHeight * 10.0f / 13.0f);

			// ProcessBeeIconSelected copies KEY_ID and KEY_TITLE into a slot, and the title is
			// also drawn in the yellow box. KEY_FILENAME decides what the save button does.
			m_strTemp01 = getIntent().getStringExtra("KEY_ID");
			m_strTemp02 = getIntent().getStringExtra("KEY_TITLE");
			m_strFileName = getIntent().getStringExtra("KEY_FILENAME");

			// Each loader call overwrites resultBitmap and resultBitmap2, so the ImageInfoClass
			// must be built from them on the next line, before the next load replaces them.
			Rect rectALL = InfoSettingImage(R.drawable.bg_img, -1, 0, 0, true);
			m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, rectALL);
			m_BackgroundImage.ProcessCenterPosAllScreen(0, 0, m_nWidth, m_nHeight);

			Rect rect = InfoSettingImage(R.drawable.title_03, -1, 0, 0, false);
			m_TopLogo = new ImageInfoClass(resultBitmap, resultBitmap2, rect);
			// The 5-argument loader stretches the title to the full screen width; its box is the
			// top band at its own height.
			m_TopLogo.ProcessCenterPos(0, 0, m_nWidth, m_TopLogo.m_nPosRect.height());

			Rect rect02 = InfoSettingImage(R.drawable.sound_on, R.drawable.sound_off, 0, 0);
			m_TopLogo02 = new ImageInfoClass(resultBitmap, resultBitmap2, rect02);
			// The sound icon's box is 5/3 of the icon width wide, sits against the right edge and
			// starts a third of the icon height down. sound_off is loaded as its pressed image, so
			// onDraw can show the muted state just by setting the pressed flag.
			m_TopLogo02.ProcessCenterPos(m_nWidth - m_TopLogo02.m_nPosRect.width() * 5 / 3, m_TopLogo02.m_nPosRect.height() / 3, m_TopLogo02.m_nPosRect.width() * 5 / 3, m_TopLogo02.m_nPosRect.height());

			Rect rect03 = InfoSettingImage(R.drawable.logo_left, R.drawable.logo_left_on, 0, 0);
			m_TopLogoHome = new ImageInfoClass(resultBitmap, resultBitmap2, rect03);
			// The home button is inset 7 dp from the left, and its box is as tall as the top logo,
			// so the icon centres in the top bar.
			m_TopLogoHome.ProcessCenterPos((int)dpToPixel(this, 7), 0, m_TopLogoHome.m_nPosRect.width(), m_TopLogo.m_nPosRect.height());

			// Bee House Define..
			int nBeeHouseHeight = (m_nDivisionYPos03 - m_nDivisionYPos02) * 2 / 5;
			// For a 1920 by 1080 portrait display, the strip is (443 - 147) * 2 / 5 = 118 px tall
			// and starts at 147 + 118 + 8 dp. Each house is 1080 / 9 = 120 px wide, so the nine
			// houses fill the width.
			int nTopYPosBeeHouse = m_nDivisionYPos02 + nBeeHouseHeight + (int) dpToPixel(this, 8);
			int nBeeHouseWidth = m_nWidth / 9;

			m_BeeHouseIcon = new ImageInfoClass[m_nTotalBeeHouseSize];
			for (int i = 0; i < m_nTotalBeeHouseSize; i++) {
				// Resource names are 1-based with two digits, so house index 0 uses the _01
				// images.
				String struSub = String.format("v_cir_no_%02d", i + 1);
				String struSub02 = String.format("v_cir_be_%02d", i + 1);

				Rect rectBeeHouse = InfoSettingImage(
						mContext.getResources().getIdentifier(struSub, "drawable", mContext.getPackageName()),
						mContext.getResources().getIdentifier(struSub02, "drawable", mContext.getPackageName()),
						0, 0);
				m_BeeHouseIcon[i] = new ImageInfoClass(resultBitmap, resultBitmap2, rectBeeHouse);
				// Stores the house's index so the icon knows which house it stands for.
				m_BeeHouseIcon[i].m_nBeeHouseNum = i;
				m_BeeHouseIcon[i].ProcessCenterPos(nBeeHouseWidth * i, nTopYPosBeeHouse, nBeeHouseWidth, nBeeHouseHeight);
			}


			// Define..
			int nBeeIconHeight = (m_nDivisionYPos04 - m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize;
			// The grid area is cut into seven bands, (1476 - 443) / 7 = 147 px each. Band 0 holds
			// the instruction line drawn in onDraw, bands 1 to 4 hold the 28 grid slots, band 5
			// holds the last row of eight, and band 6 holds the yellow title box. Slot widths are
			// 1080 / 7 = 154 and 1080 / 8 = 135.
			int nBeeIconWidth = m_nWidth / m_nTotalBeeColumnSize;
			int nBeeIconWidth02= m_nWidth / m_nTotalBeeLastColumnSize;

			m_BeeIcon = new ImageInfoClass[m_nTotalBeeRowSize][];
			for(int i = 0; i < m_nTotalBeeRowSize; i++)
				m_BeeIcon[i] = new ImageInfoClass[m_nTotalBeeColumnSize];

			m_LastBeeIcon = new ImageInfoClass[m_nTotalBeeLastColumnSize];

			// Runs 1 to 36 across the grid and then the last row, in the same order
			// SaveTokBookProcess numbers its records; a slot's array index is nPicNo - 1.
			int nPicNo = 0;
			for (int i = 0; i < m_nTotalBeeRowSize; i++) {
				// Row i starts i + 1 bands below Pos03, so row 0 starts at 443 + 147 = 590 and
				// leaves band 0 for text.
				int nTopYPos = m_nDivisionYPos03 + nBeeIconHeight * (i + 1);

				for (int k = 0; k < m_nTotalBeeColumnSize; k++) {
					nPicNo++;
					String struSub = String.format("t_btn_no_%02d", nPicNo);
					String struSub02 = String.format("v_btn_be_%02d", nPicNo);
					String struSub03 = String.format("v_btn_select_%02d", nPicNo);

					Rect rectBeeIcon = InfoSettingImage02(
							mContext.getResources().getIdentifier(struSub, "drawable", mContext.getPackageName()),
							mContext.getResources().getIdentifier(struSub02, "drawable", mContext.getPackageName()),
							mContext.getResources().getIdentifier(struSub03, "drawable", mContext.getPackageName()),
							0, 0);
					// The three-bitmap constructor follows the three-id InfoSettingImage02 call,
					// which is the only loader that sets resultBitmap3.
					m_BeeIcon[i][k] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rectBeeIcon);
					m_BeeIcon[i][k].ProcessCenterPos(nBeeIconWidth * k, nTopYPos, nBeeIconWidth, nBeeIconHeight);
				}
			}

			// The last row takes band 5: 443 + 147 * 5 = 1178 in the example above.
			int nTopYPos = m_nDivisionYPos03 + nBeeIconHeight * (m_nTotalBeeRowSize + 1);
			for (int i = 0; i < m_nTotalBeeLastColumnSize; i++) {
				nPicNo++;
				String struSub = String.format("t_btn_no_%02d", nPicNo);
				String struSub02 = String.format("v_btn_be_%02d", nPicNo);
				String struSub03 = String.format("v_btn_select_%02d", nPicNo);

				Rect rectBeeIcon = InfoSettingImage02(
						mContext.getResources().getIdentifier(struSub, "drawable", mContext.getPackageName()),
						mContext.getResources().getIdentifier(struSub02, "drawable", mContext.getPackageName()),
						mContext.getResources().getIdentifier(struSub03, "drawable", mContext.getPackageName()),
						0, 0);
				m_LastBeeIcon[i] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rectBeeIcon);
				m_LastBeeIcon[i].ProcessCenterPos(nBeeIconWidth02 * i, nTopYPos, nBeeIconWidth02, nBeeIconHeight);
			}

			Rect rect01 = InfoSettingImage(R.drawable.footer, -1, 0, 0, false);
			m_BottomTitle = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
			// The footer is stretched to full width and sits flush with the bottom edge.
			m_BottomTitle.ProcessCenterPos(0, m_nHeight - m_BottomTitle.m_nPosRect.height(), m_nWidth, m_BottomTitle.m_nPosRect.height());

			Rect rect04 = InfoSettingImage(R.drawable.btn_cancel, R.drawable.btn_cancel_on, 0, 0);
			m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, rect04);
			// Cancel and save split the bottom area in half, each three units tall from Pos04;
			// with a 147 px unit that is 441 px starting at 1476.
			m_MenuImage01.ProcessCenterPos(0, m_nDivisionYPos04, m_nWidth / 2, m_nDivisionUnit * 3);

			Rect rect05 = InfoSettingImage(R.drawable.btn_save_b, R.drawable.btn_save_b_on, 0, 0);
			m_MenuImage02 = new ImageInfoClass(resultBitmap, resultBitmap2, rect05);
			m_MenuImage02.ProcessCenterPos(m_nWidth / 2, m_nDivisionYPos04, m_nWidth / 2, m_nDivisionUnit * 3);
		}
		else {

			// Landscape uses eight units. For a 1080 px height, the unit is 135, Pos02 is 135,
			// Pos03 is 270 and Pos04 is 810.
			m_nDivisionUnit = (int) ((float) m_nHeight / 8.0f);
			m_nDivisionYPos01 = 0;
			m_nDivisionYPos02 = (int) (m_nDivisionUnit * 1.0f);
			m_nDivisionYPos03 = (int) (m_nHeight * 2.0f / 8.0f);
			m_nDivisionYPos04 = (int) (m_nHeight * 6.0f / 8.0f);

			m_strTemp01 = getIntent().getStringExtra("KEY_ID");
			m_strTemp02 = getIntent().getStringExtra("KEY_TITLE");
			m_strFileName = getIntent().getStringExtra("KEY_FILENAME");

			Rect rectALL = InfoSettingImage(R.drawable.bg_img2, -1, 0, 0, true);
			m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, rectALL);
			m_BackgroundImage.ProcessCenterPosAllScreen(0, 0, m_nWidth, m_nHeight);

			Rect rect = InfoSettingImage(R.drawable.title_05, -1, 0, 0, false);
			m_TopLogo = new ImageInfoClass(resultBitmap, resultBitmap2, rect);
			m_TopLogo.ProcessCenterPos(0, 0, m_nWidth, m_TopLogo.m_nPosRect.height());

			Rect rect02 = InfoSettingImage(R.drawable.sound_on, R.drawable.sound_off, 0, 0);
			m_TopLogo02 = new ImageInfoClass(resultBitmap, resultBitmap2, rect02);
			m_TopLogo02.ProcessCenterPos(m_nWidth - m_TopLogo02.m_nPosRect.width() * 5 / 3, m_TopLogo02.m_nPosRect.height() / 3, m_TopLogo02.m_nPosRect.width() * 5 / 3, m_TopLogo02.m_nPosRect.height());

			Rect rect03 = InfoSettingImage(R.drawable.logo_left, R.drawable.logo_left_on, 0, 0);
			m_TopLogoHome = new ImageInfoClass(resultBitmap, resultBitmap2, rect03);
			// In landscape, the home box starts at x 0 and is the icon width plus a third.
			m_TopLogoHome.ProcessCenterPos(0, 0, m_TopLogoHome.m_nPosRect.width() + m_TopLogoHome.m_nPosRect.width() / 3, m_TopLogo.m_nPosRect.height());

			// Bee House Define..
			int nBeeHouseHeight = (m_nDivisionYPos03 - m_nDivisionYPos02) * 2 / 5;
			// Houses are (270 - 135) * 2 / 5 = 54 px tall and start 8 dp below Pos02. Each is 1/13
			// of the width, and house i sits in column i + 2, so the nine houses cover columns 2
			// to 10 with two empty columns on each side (147 px each on a 1920 px width).
			int nTopYPosBeeHouse = m_nDivisionYPos02 + (int) dpToPixel(this, 8);
			int nBeeHouseWidth = m_nWidth / 13;

			m_BeeHouseIcon = new ImageInfoClass[m_nTotalBeeHouseSize];
			for (int i = 0; i < m_nTotalBeeHouseSize; i++) {
				String struSub = String.format("v_cir_no_%02d", i + 1);
				String struSub02 = String.format("v_cir_be_%02d", i + 1);

				Rect rectBeeHouse = InfoSettingImage(
						mContext.getResources().getIdentifier(struSub, "drawable", mContext.getPackageName()),
						mContext.getResources().getIdentifier(struSub02, "drawable", mContext.getPackageName()),
						0, 0);
				m_BeeHouseIcon[i] = new ImageInfoClass(resultBitmap, resultBitmap2, rectBeeHouse);
				m_BeeHouseIcon[i].m_nBeeHouseNum = i;
				m_BeeHouseIcon[i].ProcessCenterPos(nBeeHouseWidth * (i + 2), nTopYPosBeeHouse, nBeeHouseWidth, nBeeHouseHeight);
			}


			// Define..
			int nBeeIconHeight = (m_nDivisionYPos04 - m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize02;
			// The grid area is cut into four bands of (810 - 270) / 4 = 135 px. Adding 4 to the
			// column count leaves two empty columns on each side, giving 1920 / 11 = 174 px for
			// the grid and 1920 / 12 = 160 px for the last row. The k + 2 offset below places each
			// row inside that margin.
			int nBeeIconWidth = m_nWidth / (m_nTotalBeeColumnSize + 4);
			int nBeeIconWidth02= m_nWidth / (m_nTotalBeeLastColumnSize + 4);

			m_BeeIcon = new ImageInfoClass[m_nTotalBeeRowSize][];
			for(int i = 0; i < m_nTotalBeeRowSize; i++)
				m_BeeIcon[i] = new ImageInfoClass[m_nTotalBeeColumnSize];

			m_LastBeeIcon = new ImageInfoClass[m_nTotalBeeLastColumnSize];

			int nPicNo = 0;
			for (int i = 0; i < m_nTotalBeeRowSize; i++) {
				// Rows are measured from half of Pos03 plus 10 dp, so with 135 px bands row 0
				// starts at 135 + 10 dp + 135 = 270 + 10 dp.
				int nTopYPos =  (m_nDivisionYPos03 / 2 + (int) dpToPixel(this, 10)) + (nBeeIconHeight * (i + 1));

				for (int k = 0; k < m_nTotalBeeColumnSize; k++) {
					nPicNo++;
					String struSub = String.format("t_btn_no_%02d", nPicNo);
					String struSub02 = String.format("v_btn_be_%02d", nPicNo);
					String struSub03 = String.format("v_btn_select_%02d", nPicNo);

					Rect rectBeeIcon = InfoSettingImage02(
							mContext.getResources().getIdentifier(struSub, "drawable", mContext.getPackageName()),
							mContext.getResources().getIdentifier(struSub02, "drawable", mContext.getPackageName()),
							mContext.getResources().getIdentifier(struSub03, "drawable", mContext.getPackageName()),
							0, 0);
					m_BeeIcon[i][k] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rectBeeIcon);
					m_BeeIcon[i][k].ProcessCenterPos(nBeeIconWidth * (k + 2), nTopYPos, nBeeIconWidth, nBeeIconHeight);
				}
			}

			// The last row starts at 135 + 10 dp + 135 * 5 = 810 + 10 dp, just past Pos04; the
			// buttons below are placed from this value.
			int nTopYPos = (m_nDivisionYPos03 / 2 + (int) dpToPixel(this, 10)) + (nBeeIconHeight * (m_nTotalBeeRowSize + 1));
			for (int i = 0; i < m_nTotalBeeLastColumnSize; i++) {
				nPicNo++;
				String struSub = String.format("t_btn_no_%02d", nPicNo);
				String struSub02 = String.format("v_btn_be_%02d", nPicNo);
				String struSub03 = String.format("v_btn_select_%02d", nPicNo);

				Rect rectBeeIcon = InfoSettingImage02(
						mContext.getResources().getIdentifier(struSub, "drawable", mContext.getPackageName()),
						mContext.getResources().getIdentifier(struSub02, "drawable", mContext.getPackageName()),
						mContext.getResources().getIdentifier(struSub03, "drawable", mContext.getPackageName()),
						0, 0);
				m_LastBeeIcon[i] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rectBeeIcon);
				m_LastBeeIcon[i].ProcessCenterPos(nBeeIconWidth02 * (i + 2), nTopYPos, nBeeIconWidth02, nBeeIconHeight);
			}

			Rect rect01 = InfoSettingImage(R.drawable.footer_h_sub, -1, 0, 0, false);
			m_BottomTitle = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
			m_BottomTitle.ProcessCenterPos(0, m_nHeight - m_BottomTitle.m_nPosRect.height(), m_nWidth, m_BottomTitle.m_nPosRect.height());

			// Landscape buttons use the two-id InfoSettingImage02, which scales to a third of the
			// bitmap. They sit 13 dp below the last row's top: cancel at the left edge with 10 dp
			// of extra width, and save against the right edge less 10 dp.
			Rect rect04 = InfoSettingImage02(R.drawable.btn_cancel, R.drawable.btn_cancel_on, 0, 0);
			m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, rect04);
			m_MenuImage01.ProcessCenterPos(0, nTopYPos + (int) dpToPixel(this, 13), (rect04.width() + (int) dpToPixel(this, 10)), rect04.height());

			Rect rect05 = InfoSettingImage02(R.drawable.btn_save_b, R.drawable.btn_save_b_on, 0, 0);
			m_MenuImage02 = new ImageInfoClass(resultBitmap, resultBitmap2, rect05);
			m_MenuImage02.ProcessCenterPos(m_nWidth - rect05.width() - (int) dpToPixel(this, 10), nTopYPos + (int) dpToPixel(this, 13), rect05.width(), rect05.height());
		}

		// Initialize the view.
		MainDrawView mainDrawView = new MainDrawView(this);
		// The view is created only after all image fields are set, because its constructor and
		// onDraw read them directly.
		mainLayout.addView(mainDrawView);


		setContentView(mainLayout);


		((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_006);


	}

	/**
	 * Draws the screen and handles touches; it keeps its state in the outer activity's fields and
	 * in MyApplication.
	 */
	public class MainDrawView extends View {

		public MainDrawView(Context context) {
			super(context);
			// The mPaint field initializer runs before this constructor body, so the field is
			// already set here.
			mPaint.setAntiAlias(true);
			mPaint.setColor(Color.RED);

			// Restores the house last chosen, which MyApplication keeps, loads its slot states and
			// highlights its icon. The stored house number has to be 0 to 8, since m_BeeHouseIcon
			// has nine entries.
			ProcessBeeHouseSelectedNoPre(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum);
			m_BeeHouseIcon[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].SetPoressedState(true);
		}

		int count = 0;
		/**
		 * Row and column of the slot last hit in ACTION_DOWN (for the last row only 01 is used),
		 * kept so the confirm listener can mark that same icon after the dialog closes.
		 */
		int m_nLoopCntImsi01;
		int m_nLoopCntImsi02;
		private View.OnClickListener leftListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel just closes the prompt and leaves the slot as it was.
				dialog.dismiss();
			}
		};

		private View.OnClickListener rightListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type 1 means the prompt came from the seven-column grid and anything else means
				// the last row. In both cases the video goes into slot m_CountNo - 1 and the
				// tapped icon is marked, because the reload inside ProcessBeeIconSelected happens
				// before the new slot is checked.
				if(m_eventType == 1)
				{
					ProcessBeeIconSelected(m_CountNo - 1);
					m_BeeIcon[m_nLoopCntImsi01][m_nLoopCntImsi02].SetPoressedState(true);
				}
				else
				{
					ProcessBeeIconSelected(m_CountNo - 1);
					m_LastBeeIcon[m_nLoopCntImsi01].SetPoressedState(true);
				}

				m_eventType = 2;
				((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_018);
				Toast.makeText(mContext, "해당 유튜브가 선택 되었습니다.", Toast.LENGTH_SHORT).show();

				// The redraw updates the icon state and the count shown under the house icon.
				invalidate();
				dialog.dismiss();
			}
		};

		/**
		 * Where the pending overwrite prompt came from: ACTION_DOWN sets 1 for the grid or 2 for
		 * the last row before calling Dialog.
		 */
		int m_eventType = 0;
		/**
		 * 1-based number of the slot under the last touch: 1 to 28 for the grid and 29 to 36 for
		 * the last row.
		 */
		int m_CountNo = 0;

		/**
		 * Switches to house nBeeHouseNum and reloads each icon's pressed state from its slot's
		 * checked flag. It does not record the previous house, so it is used at start and after
		 * clearing a slot without disturbing m_nSelectedBeeHouseNumPre.
		 */
		void ProcessBeeHouseSelectedNoPre(int nBeeHouseNum)
		{
			((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum = nBeeHouseNum;
			// Walks the slots in layout order. For example, row 1 column 0 gives nPicNo 8, which
			// reads slot index 7 of the house.
			int nPicNo = 0;
			for (int i = 0; i < m_nTotalBeeRowSize; i++) {
				for (int k = 0; k < m_nTotalBeeColumnSize; k++) {
					nPicNo++;
					m_BeeIcon[i][k].SetPoressedState(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[nBeeHouseNum].m_classBeeIcon[nPicNo -1].m_bChecked);
				}
			}

			for (int i = 0; i < m_nTotalBeeLastColumnSize; i++) {
				nPicNo++;
				m_LastBeeIcon[i].SetPoressedState(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[nBeeHouseNum].m_classBeeIcon[nPicNo -1].m_bChecked);
			}
		}
		/**
		 * Switches to house nBeeHouseNum, like ProcessBeeHouseSelectedNoPre.
		 */
		void ProcessBeeHouseSelected(int nBeeHouseNum)
		{
			((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum = nBeeHouseNum;
			int nPicNo = 0;
			for (int i = 0; i < m_nTotalBeeRowSize; i++) {
				for (int k = 0; k < m_nTotalBeeColumnSize; k++) {
					nPicNo++;
					m_BeeIcon[i][k].SetPoressedState(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[nBeeHouseNum].m_classBeeIcon[nPicNo -1].m_bChecked);
				}
			}

			for (int i = 0; i < m_nTotalBeeLastColumnSize; i++) {
				nPicNo++;
				m_LastBeeIcon[i].SetPoressedState(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[nBeeHouseNum].m_classBeeIcon[nPicNo -1].m_bChecked);
			}
		}

		/**
		 * Clears the slot last filled from this screen if it lies in another house than the
		 * current one, then resets both Pre indexes to -1. A value of -1 means there is nothing
		 * to clear.
		 */
		void ProcessBeeIconUnSelectedPreBeeHouse()
		{
			// Clears only when both Pre indexes are set and the earlier slot lies in another
			// house. Example: the video went into house 2 slot 5, and the user now picks a slot in
			// house 4, so house 2 slot 5 is emptied and the Pre indexes drop to -1, which makes
			// ProcessBeeIconUnSelected skip its clear afterwards.
			if(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNumPre >= 0 && ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre >= 0
					&& ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNumPre != ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum) {
				// TokBook Set Default Setting..
				((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNumPre].m_classBeeIcon[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre].m_strYoutubeAddress = "";
				((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNumPre].m_classBeeIcon[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre].m_strContents = "";
				((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNumPre].m_classBeeIcon[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre].m_bChecked = false;

				((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNumPre = -1;
				((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre = -1;
			}
		}

		/**
		 * Empties slot m_nSelectedBeeNumPre in the current house; this handles the case the
		 * previous method skips, an earlier choice in the same house. Example: the video was in
		 * house 4 slot 5 and the user now taps slot 9 of house 4, so slot 5 is emptied.
		 */
		void ProcessBeeIconUnSelected()
		{
			if(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum >= 0 && ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre >= 0) {
				// TokBook Set Default Setting..
				((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre].m_strYoutubeAddress = "";
				((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre].m_strContents = "";
				((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre].m_bChecked = false;

				// Reloads icon states so the emptied slot no longer draws as pressed.
				ProcessBeeHouseSelectedNoPre(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum);
			}
		}

		/**
		 * The order matters: both clearing steps read the old Pre values, so Pre is updated only
		 * after them. Then the intent's address and title go into slot nBeeNumPre of the current
		 * house, so a new choice moves the video out of the slot chosen before it. The caller has
		 * to set the icon's pressed state itself.
		 */
		void ProcessBeeIconSelected(int nBeeNumPre)
		{
			ProcessBeeIconUnSelectedPreBeeHouse();
			ProcessBeeIconUnSelected();

			((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeNumPre = nBeeNumPre;
			((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNumPre = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum;

			// TokBook Set Default Setting..
			((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon[nBeeNumPre].m_strYoutubeAddress = m_strTemp01;
			((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon[nBeeNumPre].m_strContents = m_strTemp02;
			((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon[nBeeNumPre].m_bChecked = true;
		}

		/**
		 * Counts the checked slots among the first m_nfinalBeeIconSize slots of house nNo; onDraw
		 * prints the number under that house's icon, and a house with no filled slots shows 0.
		 */
		int GetBeeIconSize(int nNo)
		{
			int nCount = 0;
			for (int i = 0; i < ((MyApplication) getApplicationContext()).m_nfinalBeeIconSize; i++) {
				if (((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[nNo].m_classBeeIcon[i].m_bChecked)
					nCount++;
			}

			return nCount;
		}

		/**
		 * Measures ever longer prefixes until one is at least nWidth wide, then keeps the first i
		 * - 3 characters plus "...". Example: if the prefix ending at index 20 is the first to
		 * reach the width, the result is 17 characters plus "...".
		 */
		String GetStrInWidth(String str, int nWidth, Paint mPaint)
		{
			String temp = "";
			String strFinal = "";

			Rect txtBound = new Rect();

			for (int i = 0; i < str.length(); i++) {
				temp = str.substring(0, i + 1);
				mPaint.getTextBounds(temp, 0, temp.length(), txtBound);
				if (txtBound.width() < nWidth) {

				}
				else {
					strFinal = str.substring(0, i - 3);
					strFinal += "...";
					break;
				}

			}

			// strFinal stays empty when the whole string fits, so the original is returned
			// unchanged.
			if (strFinal.length() > 0)
				str = strFinal;

			return str;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// The background goes first because everything else is painted over it.
			m_BackgroundImage.DrawProcess(canvas);

			Paint mPaint = new Paint();
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(Color.WHITE);

			// The sound icon's pressed flag follows m_bSoundEffect on every frame, so its pressed
			// image, sound_off, shows while sound is off.
			if (((MyApplication) getApplicationContext()).m_bSoundEffect) {
				m_TopLogo02.m_bPressed = false;
			}
			else {
				m_TopLogo02.m_bPressed = true;
			}

			// White panel behind the slots: Pos03 to Pos04 in portrait, and Pos03 to the bottom in
			// landscape, where the buttons sit inside the grid area.
			if(m_nOrientation == 0) {
				canvas.drawRect(0, m_nDivisionYPos03, m_nWidth, m_nDivisionYPos04, mPaint);
			}
			else {
				canvas.drawRect(0, m_nDivisionYPos03, m_nWidth, m_nHeight, mPaint);
			}

			m_TopLogo.DrawProcess(canvas);
			m_TopLogoHome.DrawProcess(canvas);
			m_TopLogo02.DrawProcess(canvas);

			for (int i = 0; i < m_nTotalBeeHouseSize; i++) {
				m_BeeHouseIcon[i].DrawProcess(canvas);

				// Each house's count is centred under its icon; x is the icon's centre minus half
				// the text width. Text size and gap depend on the device: 12 dp and 10 dp on a
				// phone, 18 and 15 on a tablet reporting 213, and 24 and 20 on other tablets.
				int nCount = GetBeeIconSize(i);
				Rect rectTempImsi = m_BeeHouseIcon[i].m_nPosRect;

				Paint paint01 = new Paint();
				paint01.setStyle(Paint.Style.FILL);
				paint01.setColor(Color.BLACK);
				if (((main_test) main_test.mContext).checkTabletDeviceWithProperties()) {
					int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
					Log.d("testtest123", "nValue: " + nValue);
					if (nValue == 213) {
						paint01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 18));
					}
					else {
						paint01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 24));
					}
				}
				else {
					paint01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 12));
				}
				// A null family name with BOLD gives the default family in bold.
				paint01.setTypeface(Typeface.create((String) null, Typeface.BOLD));
				String struSubNumber = String.format("%d", nCount);
				Rect txtBoundNumber = new Rect();
				paint01.getTextBounds(struSubNumber, 0, struSubNumber.length(), txtBoundNumber);
				if (((main_test) main_test.mContext).checkTabletDeviceWithProperties()) {
					int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
					Log.d("testtest123", "nValue: " + nValue);
					if (nValue == 213) {
						canvas.drawText(struSubNumber, rectTempImsi.left + rectTempImsi.width() / 2 - txtBoundNumber.width() / 2, rectTempImsi.bottom + dpToPixel(ProcessYoutubeStoreActivity.this, 15), paint01);
					}
					else {
						canvas.drawText(struSubNumber, rectTempImsi.left + rectTempImsi.width() / 2 - txtBoundNumber.width() / 2, rectTempImsi.bottom + dpToPixel(ProcessYoutubeStoreActivity.this, 20), paint01);
					}
				}
				else {
					canvas.drawText(struSubNumber, rectTempImsi.left + rectTempImsi.width() / 2 - txtBoundNumber.width() / 2, rectTempImsi.bottom + dpToPixel(ProcessYoutubeStoreActivity.this, 10), paint01);
				}
			}

			for (int i = 0; i < m_nTotalBeeRowSize; i++) {

				for (int k = 0; k < m_nTotalBeeColumnSize; k++) {
					m_BeeIcon[i][k].DrawProcess(canvas);
				}
			}

			for (int i = 0; i < m_nTotalBeeLastColumnSize; i++) {
				m_LastBeeIcon[i].DrawProcess(canvas);
			}

			// Recomputes the band height the same way onCreate did, so the text below lines up
			// with the icon rows.
			int nBeeIconHeight;
			if(m_nOrientation == 0) {
				nBeeIconHeight = (m_nDivisionYPos04 - m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize;
			}
			else {
				nBeeIconHeight = (m_nDivisionYPos04 - m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize02;
			}
			// These values are used only by the portrait branch. With 147 px bands: nBottomYPos is
			// 18, the top is 443 + 882 + 18 = 1343, and the bottom is 1343 + 126 = 1469, just
			// above the buttons at 1476.
			int nBottomYPos = nBeeIconHeight / 8;

			int nBottomRectYTop;
			if(m_nOrientation == 0) {
				nBottomRectYTop = m_nDivisionYPos03 + (nBeeIconHeight * 6) + nBottomYPos;
			}
			else {
				nBottomRectYTop = m_nDivisionYPos03 + (nBeeIconHeight * 3) + nBottomYPos;
			}
			int nBottomRectYBottom = nBottomRectYTop + (nBottomYPos * 7);

			// The box runs from 1/30 to 29/30 of the width, which is 36 to 1044 px on a 1080 px
			// width.
			int nBottomRectXLeft = m_nWidth / 30;
			int nBottomRectXRight = nBottomRectXLeft * 29;

			Paint paintTitle01 = new Paint();
			paintTitle01.setStyle(Paint.Style.FILL);
			paintTitle01.setColor(Color.BLACK);

			if (((main_test) main_test.mContext).checkTabletDeviceWithProperties()) {
				int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
				Log.d("testtest123", "nValue: " + nValue);
				if (nValue == 213) {
					paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 27));
				}
				else {
					paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 36));
				}
			}
			else {
				paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 18));
			}

			paintTitle01.setTypeface(Typeface.create((String) null, Typeface.BOLD));
			if(m_nOrientation == 0) {

				Rect txtTitle = new Rect();
				String struTitle = "저장할 바바서클을 선택하세요.";
				// The headline is centred horizontally a quarter of the house strip below Pos02.
				// The second line starts at a tenth of the width, one text height plus 10% lower.
				int nTempDividUnit = (m_nDivisionYPos03 - m_nDivisionYPos02) / 2;

				paintTitle01.getTextBounds(struTitle, 0, struTitle.length(), txtTitle);
				canvas.drawText(struTitle, m_nWidth / 2 - txtTitle.width() / 2, m_nDivisionYPos02 + (nTempDividUnit / 2), paintTitle01);
				struTitle = "(1개의 바바서클에 36개의 영상 저장 가능)";
				canvas.drawText(struTitle, m_nWidth / 10, m_nDivisionYPos02 + (nTempDividUnit / 2) + txtTitle.height() + txtTitle.height() / 10, paintTitle01);

				int nBeeIconHeight02 = (m_nDivisionYPos04 - m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize;

				Rect txtTitle02 = new Rect();
				String struTitle02 = "36개중 원하는 버튼을 눌러 영상을 저장하세요.";
				paintTitle01.getTextBounds(struTitle02, 0, struTitle02.length(), txtTitle02);
				// The instruction line is centred vertically in band 0 of the grid, above the
				// first row of slots.
				canvas.drawText(struTitle02, m_nWidth / 2 - txtTitle02.width() / 2, m_nDivisionYPos03 + (nBeeIconHeight02 / 2) + (txtTitle02.height() / 2), paintTitle01);

				m_BottomTitle.DrawProcess(canvas);

				Rect rect = new Rect(nBottomRectXLeft, nBottomRectYTop, nBottomRectXRight, nBottomRectYBottom);
				Paint mPaint2 = new Paint();
				mPaint2.setStyle(Paint.Style.FILL);
				mPaint2.setColor(Color.YELLOW);
				canvas.drawRect(rect, mPaint2);

				if (((main_test) main_test.mContext).checkTabletDeviceWithProperties()) {
					int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
					Log.d("testtest123", "nValue: " + nValue);
					if (nValue == 213) {
						paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 15));
					}
					else {
						paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 20));
					}
				}
				else {
					paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 10));
				}

				// The passed title is shortened to the box width by GetStrInWidth, measured again,
				// and centred in the yellow box.
				String strFileName = m_strTemp02;

				Rect txtBound = new Rect();
				paintTitle01.getTextBounds(strFileName, 0, strFileName.length(), txtBound);
				strFileName = GetStrInWidth(strFileName, nBottomRectXRight - nBottomRectXLeft, paintTitle01);

				paintTitle01.getTextBounds(strFileName, 0, strFileName.length(), txtBound);
				canvas.drawText(strFileName, m_nWidth / 2 - txtBound.width() / 2, nBottomRectYTop + (nBottomRectYBottom - nBottomRectYTop) / 2 + txtBound.height() / 2, paintTitle01);
			}
			else {
				m_BottomTitle.DrawProcess(canvas);

				// In landscape the yellow box covers the middle 3/5 of the width, from 5 dp below
				// the footer's top to the bottom edge, and the title is fitted to that same width.
				Rect rect = new Rect(m_nWidth / 5, m_nHeight - m_BottomTitle.m_nPosRect.height() + (int) dpToPixel(ProcessYoutubeStoreActivity.this, 5), m_nWidth - m_nWidth / 5, m_nHeight);
				Paint mPaint2 = new Paint();
				mPaint2.setStyle(Paint.Style.FILL);
				mPaint2.setColor(Color.YELLOW);
				canvas.drawRect(rect, mPaint2);

				if (((main_test) main_test.mContext).checkTabletDeviceWithProperties()) {
					int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
					Log.d("testtest123", "nValue: " + nValue);
					if (nValue == 213) {
						paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 15));
					}
					else {
						paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 20));
					}
				}
				else {
					paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 10));
				}

				String strFileName = m_strTemp02;

				Rect txtBound = new Rect();
				strFileName = GetStrInWidth(strFileName, m_nWidth - m_nWidth * 2 / 5, paintTitle01);

				paintTitle01.getTextBounds(strFileName, 0, strFileName.length(), txtBound);
				canvas.drawText(strFileName, m_nWidth / 2 - txtBound.width() / 2, m_nHeight - m_BottomTitle.m_nPosRect.height() / 2 + txtBound.height() / 2, paintTitle01);
			}

			if (((main_test) main_test.mContext).checkTabletDeviceWithProperties()) {
				int nValue = ((main_test) main_test.mContext).checkTabletDeviceWithScreenSize();
				Log.d("testtest123", "nValue: " + nValue);
				if (nValue == 213) {
					paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 30));
				}
				else {
					paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 40));
				}
			}
			else {
				paintTitle01.setTextSize(dpToPixel(ProcessYoutubeStoreActivity.this, 20));
			}
			// The current book's file name from MyApplication loses its last four characters, so
			// "book.txt" shows as "book". A null name, or one of four characters or fewer, shows a
			// fixed label instead; the result is centred in the top bar.
			String struRead = ((MyApplication) getApplicationContext()).m_strTokFileName;
			String struSubImsi;
			if (struRead == null)
				struSubImsi = "새로만들기";
			else {
				if(struRead.length() > 4)
				struSubImsi = struRead.substring(0, struRead.length() - 4);
				else
					struSubImsi = "새로만들기";
			}

			Rect txtBound = new Rect();
			paintTitle01.getTextBounds(struSubImsi, 0, struSubImsi.length(), txtBound);
			canvas.drawText(struSubImsi, m_nWidth / 2 - txtBound.width() / 2, m_nDivisionYPos02 / 2 + txtBound.height() / 2, paintTitle01);

			// The menu buttons are drawn last so they cover anything under them.
			m_MenuImage01.DrawProcess(canvas);
			m_MenuImage02.DrawProcess(canvas);
		}

		/**
		 * Writes all nine houses to m_strTokFileDir + m_strTokFileName, overwriting the file. Each
		 * house writes 36 records of three lines: the slot number from 1, the address, then the
		 * contents. Unfilled slots get "[NoData]" for both, so a file always has 9 × 36 × 3 = 972
		 * lines. Returns whether the file was written.
		 */
		boolean SaveTokBookProcess()
		{
			String struFileName = ((MyApplication) getApplicationContext()).m_strTokFileName;
			// Names of four characters or fewer are refused, matching the top bar, which drops the
			// last four characters.
			if (struFileName.length() <= 4) {
				Toast.makeText(ProcessYoutubeStoreActivity.this, "화일 이름을 넣어 주세요.", Toast.LENGTH_SHORT).show();
				return false;
			}

			// The path is plain concatenation, so m_strTokFileDir must end with a separator.
			String strFileName = ((MyApplication) getApplicationContext()).m_strTokFileDir + struFileName;

			try {
				// Passing false to FileWriter truncates any existing file instead of appending.
				BufferedWriter buf = new BufferedWriter(new FileWriter(strFileName, false));

				for (int i = 0; i < m_nTotalBeeHouseSize; i++) {
					int nCnt = 0;
					for (int k = 0; k < m_nTotalBeeRowSize; k++)
						for (int m = 0; m < m_nTotalBeeColumnSize; m++) {
							nCnt++;

							boolean bChecked = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[nCnt - 1].m_bChecked;
							String strTitle = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[nCnt - 1].m_strYoutubeAddress;
							String strContext = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[nCnt - 1].m_strContents;

							String strCntTemp = String.format("%d", nCnt);
							// An unchecked slot is written as the placeholder even if older
							// address text is still stored in it.
							if (bChecked == false) {
								strTitle = "[NoData]";
								strContext = "[NoData]";
							}

							buf.write(strCntTemp + "\n");
							buf.write(strTitle + "\n");
							buf.write(strContext + "\n");
						}

					for (int m = 0; m < m_nTotalBeeLastColumnSize; m++) {
						nCnt++;

						boolean bChecked = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[nCnt - 1].m_bChecked;
						String strTitle = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[nCnt - 1].m_strYoutubeAddress;
						String strContext = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[i].m_classBeeIcon[nCnt - 1].m_strContents;

						String strCntTemp = String.format("%d", nCnt);
						if (bChecked == false) {
							strTitle = "[NoData]";
							strContext = "[NoData]";
						}

						buf.write(strCntTemp + "\n");
						buf.write(strTitle + "\n");
						buf.write(strContext + "\n");
					}
				}


				// The sound and the success toast come only after the file is closed. Any
				// exception shows its message and returns false, so the caller stays on this
				// screen.
				buf.flush();
				buf.close();

				((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_019);
				Toast.makeText(ProcessYoutubeStoreActivity.this, "바바보드 파일이 저장되었습니다.", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(ProcessYoutubeStoreActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}

		public void Dialog() {

			// The right button stores the video over the existing one and the left button cancels.
			// setCancelable(true) lets back or a tap outside close the prompt with no change.
			dialog = new CustomDialog(ProcessYoutubeStoreActivity.this, "주의", "이미 저장된 영상이 있습니다. 덮어 쓰시겠습니까?", leftListener, rightListener);

			dialog.setCancelable(true);

			dialog.getWindow().setGravity(Gravity.CENTER);

			dialog.show();


			((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_009);

		}

		/**
		 * Anti-aliased red paint set up in the constructor; onDraw builds its own paints.
		 */
		Paint mPaint = new Paint();


		/**
		 * true shows the status bar and false hides it. Below API 16 this toggles FLAG_FULLSCREEN;
		 * from 16 on it sets the decor view's system UI flags, where 0 clears them all.
		 */
		public void statusbarVisibility(boolean b)
		{
			if(b)
			{
				if (Build.VERSION.SDK_INT < 16)
					ProcessYoutubeStoreActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				else
					ProcessYoutubeStoreActivity.this.getWindow().getDecorView().setSystemUiVisibility(0);
			}else
			{
				//hide statusbar
				if (Build.VERSION.SDK_INT < 16)
					ProcessYoutubeStoreActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				else
					ProcessYoutubeStoreActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// 이 둘은 이벤트가 일어난 X,Y좌표 값을 넘겨줍니다.
			int curX = (int) event.getX();
			int curY = (int) event.getY();

			// Slot and house actions happen on ACTION_DOWN and button actions on ACTION_UP; button
			// pressed images are set on down and cleared on up.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// Toggles the app-wide m_bSoundEffect flag; onDraw re-derives the icon state
					// from it on the next frame.
					if (m_TopLogo02.CheckPressed(curX, curY)) {
						if (((MyApplication) getApplicationContext()).m_bSoundEffect) {
							Toast.makeText(ProcessYoutubeStoreActivity.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
							((MyApplication) getApplicationContext()).m_bSoundEffect = false;

							m_TopLogo02.m_bPressed = true;
						}
						else {
							Toast.makeText(ProcessYoutubeStoreActivity.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
							((MyApplication) getApplicationContext()).m_bSoundEffect = true;

							m_TopLogo02.m_bPressed = false;
						}
					}
					if(m_TopLogoHome.CheckPressed(curX, curY))
						m_TopLogoHome.SetPoressedState(true);
					if(m_MenuImage01.CheckPressed(curX, curY))
						m_MenuImage01.SetPoressedState(true);
					if(m_MenuImage02.CheckPressed(curX, curY))
						m_MenuImage02.SetPoressedState(true);

					// Only the first house hit counts: every highlight is cleared, the touched
					// house is selected and its slots reloaded, and break ends the search.
					for (int i = 0; i < m_nTotalBeeHouseSize; i++) {
						if (m_BeeHouseIcon[i].CheckPressed(curX, curY)) {
							for (int k = 0; k < m_nTotalBeeHouseSize; k++)
								m_BeeHouseIcon[k].SetPoressedState(false);

							ProcessBeeHouseSelected(i);
							m_BeeHouseIcon[i].SetPoressedState(true);
							break;
						}
					}

					// Only the icon under the finger gets m_bCurrentSelected; every other one is
					// cleared.
					for (int i = 0; i < m_nTotalBeeRowSize; i++) {
						for (int k = 0; k < m_nTotalBeeColumnSize; k++) {
							if (m_BeeIcon[i][k].CheckPressed(curX, curY)) {
								m_BeeIcon[i][k].m_bCurrentSelected = true;
							}
							else {
								m_BeeIcon[i][k].m_bCurrentSelected = false;
							}
						}
					}

					for (int i = 0; i < m_nTotalBeeLastColumnSize; i++) {
						if (m_LastBeeIcon[i].CheckPressed(curX, curY)) {
							m_LastBeeIcon[i].m_bCurrentSelected = true;
						}
						else {
							m_LastBeeIcon[i].m_bCurrentSelected = false;
						}
					}

					// m_CountNo and the loop indexes are assigned for every cell before its hit
					// test, so when a hit returns they name that cell. On a miss they are left at
					// the last grid cell: 28, row 3, column 6.
					int nCount = 0;
					for (int i = 0; i < m_nTotalBeeRowSize; i++) {
						for (int k = 0; k < m_nTotalBeeColumnSize; k++) {
							nCount++;

							m_CountNo = nCount;
							m_nLoopCntImsi01 = i;
							m_nLoopCntImsi02 = k;

							// A pressed icon is a filled slot, so the user is asked before it is
							// overwritten; an empty slot is filled at once. Returning here ends
							// the event before the invalidate at the end of this case.
							if (m_BeeIcon[i][k].CheckPressed(curX, curY)) {
								if(m_BeeIcon[i][k].m_bPressed == true)
								{
									m_eventType = 1;
									Dialog();
								}
								else {
									ProcessBeeIconSelected(m_CountNo - 1);
									m_BeeIcon[m_nLoopCntImsi01][m_nLoopCntImsi02].SetPoressedState(true);
									((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_018);
									Toast.makeText(mContext, "해당 유튜브가 선택 되었습니다.", Toast.LENGTH_SHORT).show();
								}

								return true;
							}
						}
					}

					// nCount carries on from 28, so the last row is slots 29 to 36, at indexes 28
					// to 35.
					for (int i = 0; i < m_nTotalBeeLastColumnSize; i++) {
						nCount++;

						if (m_LastBeeIcon[i].CheckPressed(curX, curY)) {
							m_CountNo = nCount;
							m_nLoopCntImsi01 = i;

							if(m_LastBeeIcon[i].m_bPressed == true)
							{
								m_eventType = 2;
								Dialog();
							}
							else {
								ProcessBeeIconSelected(nCount - 1);
								m_LastBeeIcon[i].SetPoressedState(true);
								((main_test) main_test.mContext).PLayMp3ProcessResourceIDDelay(R.raw.sound02_018);
								Toast.makeText(mContext, "해당 유튜브가 선택 되었습니다.", Toast.LENGTH_SHORT).show();
							}

								return true;
						}
					}

					invalidate();
				}
				break;

				case MotionEvent.ACTION_UP:
					// Lift clears both menu pressed images before the actions run.
					m_MenuImage01.SetPoressedState(false);
					m_MenuImage02.SetPoressedState(false);

					if(m_MenuImage01.CheckPressed(curX, curY))
					{
						Log.d("testYoutube", "tes0144");
						// Cancel leaves without writing the file, but slot changes already made in
						// MyApplication stay.
						onBackPressed();
					}
					if(m_MenuImage02.CheckPressed(curX, curY))
					{
						Log.d("testYoutube", "tes0144");
						// An empty KEY_FILENAME extra opens TokBookSaveActivity to get a name,
						// with request code 2; it keeps the slots and writes the book. Otherwise
						// the file is written at once and, once written, the screen leaves through
						// onBackPressed.
						if(m_strFileName.length() == 0) {
							Intent intent = new Intent(ProcessYoutubeStoreActivity.this, TokBookSaveActivity.class);
							intent.putExtra("KEY_STORE", true);
							ProcessYoutubeStoreActivity.this.startActivityForResult(intent, 2);
						}
						else if (SaveTokBookProcess()) {
							onBackPressed();
						}
					}
					// Home opens main_test with CLEAR_TOP and SINGLE_TOP, which reuses an existing
					// instance and finishes the activities above it in the task.
					if (m_TopLogoHome.CheckPressed(curX, curY)) {
						Intent intent = new Intent(ProcessYoutubeStoreActivity.this, main_test.class);
						intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						ProcessYoutubeStoreActivity.this.startActivity(intent);
					}
					m_TopLogoHome.SetPoressedState(false);

					invalidate();
					break;
			}

			// Always returning true consumes ACTION_DOWN, so the matching ACTION_UP is delivered
			// to this view.
			return true;
		}

	}

	/**
	 * Output slots of the image loaders. resultBitmap2 is null when no pressed id is given, and
	 * only the three-id InfoSettingImage02 writes resultBitmap3.
	 */
	Bitmap	resultBitmap;
	Bitmap	resultBitmap2;
	Bitmap	resultBitmap3;


	/**
	 * Unit size and the four horizontal boundaries set in onCreate; onDraw reuses them to place
	 * its text and panels. Pos01 is always 0.
	 */
	int m_nDivisionUnit;
	int m_nDivisionYPos01 ;
	int m_nDivisionYPos02 ;
	int m_nDivisionYPos03 ;
	int m_nDivisionYPos04 ;

	final int m_finalnMenuSize = 4;
	/**
	 * Number of bands in the slot area: seven in portrait and four in landscape.
	 */
	final int m_nfinalBeeIconHeightUnitSize = 7;
	final int m_nfinalBeeIconHeightUnitSize02 = 4;
	/**
	 * Nine houses, each with 4 rows of 7 plus a last row of 8, making 36 slots. Every house's
	 * m_classBeeIcon array needs at least 36 entries, since the loops index up to 35.
	 */
	final int m_nTotalBeeHouseSize = 9;

	final int m_nTotalBeeRowSize = 4;
	final int m_nTotalBeeColumnSize = 7;
	final int m_nTotalBeeLastColumnSize = 8;

	ImageInfoClass	m_BackgroundImage;
	ImageInfoClass	m_TopLogo;
	ImageInfoClass	m_TopLogo02;
	ImageInfoClass	m_TopLogoHome;
	ImageInfoClass	m_BottomTitle;
	ImageInfoClass[]	m_BeeHouseIcon;
	ImageInfoClass[][]	m_BeeIcon;
	ImageInfoClass[]	m_LastBeeIcon;
	ImageInfoClass	m_MenuImage01;
	ImageInfoClass	m_MenuImage02;

	Button			m_buttonMain;
	Button			m_buttonMain02;

	/**
	 * Video address (KEY_ID) and title (KEY_TITLE) that go into the chosen slot, plus
	 * KEY_FILENAME, whose empty value makes the save button ask for a name.
	 */
	String			m_strTemp01;
	String			m_strTemp02;
	String			m_strFileName;

	/**
	 * Scales the bitmap to half its decoded size times the ratio: a 200 by 100 image becomes 100
	 * by 50 on a phone or 150 by 75 on a tablet reporting 213. The pressed image is scaled to the
	 * same size so the two states swap without moving. A pressed id of -1 skips it, and the
	 * returned rectangle sits at nX, nY.
	 */
	Rect InfoSettingImage(int nResId, int nResIdPress, int nX, int nY)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int nFinalW = (int)(w / 4.0f * 2.0f * m_fWidthRatio);
		int nFinalH = (int)(h / 4.0f * 2.0f * m_fHeightRatio);
		Log.d("Log0001", "value1:" + w + "value2:" + h + "value3:" + nFinalW + "value4:" + nFinalH + "value5:" + m_nWidth + "value6:" + m_nHeight);

		resultBitmap = Bitmap.createScaledBitmap(bitmap, nFinalW, nFinalH, false);

		if (nResIdPress > -1) {
			Bitmap bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPress);
			resultBitmap2 = Bitmap.createScaledBitmap(bitmap2, nFinalW, nFinalH, false);
		}
		else
			resultBitmap2 = null;

		return new Rect(nX, nY, nFinalW + nX, nFinalH + nY);
	}

	/**
	 * With bFullScreen false, the width is stretched to the screen and the height is half the
	 * bitmap times the ratio, so the aspect ratio is not kept. With true, the image fills the
	 * whole screen. Either way nX and nY are ignored and the rectangle starts at the origin.
	 */
	Rect InfoSettingImage(int nResId, int nResIdPress, int nX, int nY, boolean bFullScreen)
	{
		if (bFullScreen == false) {
			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			int nFinalW = m_nWidth;
			int nFinalH = (int) (h / 2.0f * m_fHeightRatio);

			Log.d("Log0001", "value1:" + w + "value2:" + h + "value3:" + nFinalW + "value4:" + nFinalH + "value5:" + m_nWidth + "value6:" + m_nHeight);

			resultBitmap = Bitmap.createScaledBitmap(bitmap, nFinalW, nFinalH, false);

			if (nResIdPress > -1) {
				Bitmap bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPress);
				resultBitmap2 = Bitmap.createScaledBitmap(bitmap2, nFinalW, nFinalH, false);
			} else
				resultBitmap2 = null;

			return new Rect(0, 0, nFinalW, nFinalH);
		}
		else {
			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			int nFinalW = m_nWidth;
			int nFinalH = m_nHeight;

			Log.d("Log0001", "value1:" + w + "value2:" + h + "value3:" + nFinalW + "value4:" + nFinalH + "value5:" + m_nWidth + "value6:" + m_nHeight);

			resultBitmap = Bitmap.createScaledBitmap(bitmap, nFinalW, nFinalH, false);

			if (nResIdPress > -1) {
				Bitmap bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPress);
				resultBitmap2 = Bitmap.createScaledBitmap(bitmap2, nFinalW, nFinalH, false);
			} else
				resultBitmap2 = null;

			return new Rect(0, 0, nFinalW, nFinalH);
		}
	}

	/**
	 * Same half-size scaling as the four-argument InfoSettingImage, with a third image whose
	 * result goes to resultBitmap3; -1 for either extra id leaves that slot null.
	 */
	Rect InfoSettingImage02(int nResId, int nResIdPress, int nResIdPress2, int nX, int nY)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int nFinalW = (int)(w / 2.0f * m_fWidthRatio);
		int nFinalH = (int)(h / 2.0f * m_fHeightRatio);

		Log.d("Log0001", "value1:" + w + "value2:" + h + "value3:" + nFinalW + "value4:" + nFinalH + "value5:" + m_nWidth + "value6:" + m_nHeight);

		resultBitmap = Bitmap.createScaledBitmap(bitmap, nFinalW, nFinalH, false);

		if (nResIdPress > -1) {
			Bitmap bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPress);
			resultBitmap2 = Bitmap.createScaledBitmap(bitmap2, nFinalW, nFinalH, false);
		}
		else
			resultBitmap2 = null;

		if (nResIdPress2 > -1) {
			Bitmap bitmap3 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPress2);
			resultBitmap3 = Bitmap.createScaledBitmap(bitmap3, nFinalW, nFinalH, false);
		}
		else
			resultBitmap3 = null;

		return new Rect(nX, nY, nFinalW + nX, nFinalH + nY);
	}

	/**
	 * Scales to a third of the decoded size times the ratio: a 300 px wide image becomes 100 on a
	 * phone, 150 on a tablet reporting 213 and 200 on other tablets.
	 */
	Rect InfoSettingImage02(int nResId, int nResIdPress, int nX, int nY)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int nFinalW = (int)(w / 3.0f * m_fWidthRatio);
		int nFinalH = (int)(h / 3.0f * m_fHeightRatio);

		Log.d("Log0001", "value1:" + w + "value2:" + h + "value3:" + nFinalW + "value4:" + nFinalH + "value5:" + m_nWidth + "value6:" + m_nHeight);

		resultBitmap = Bitmap.createScaledBitmap(bitmap, nFinalW, nFinalH, false);

		if (nResIdPress > -1) {
			Bitmap bitmap2 = BitmapFactory.decodeResource(mContext.getResources(), nResIdPress);
			resultBitmap2 = Bitmap.createScaledBitmap(bitmap2, nFinalW, nFinalH, false);
		}
		else
			resultBitmap2 = null;

		return new Rect(nX, nY, nFinalW + nX, nFinalH + nY);
	}

	/**
	 * Prompt the user to enter a query on the console and then
	 * return the user-specified query.
	 */


	private static String getInputQuery() throws IOException {

		Log.d("YouTuebDataAPITest", "Please enter a search term: ");
		BufferedReader bReader = new BufferedReader(new InputStreamReader(System.in));
		String query = bReader.readLine();

		if (query.length() < 1) {
			// Use the string "YouTube Developers Live" as a default.
			query = "YouTube Developers Live";
		}
		return query;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	public void doKeyCodeBack()
	{
	}

	/**
	 * Does not call super, so the activity is not finished directly. It opens
	 * CustomTabListFragActivity with CLEAR_TOP and SINGLE_TOP, which finishes this screen only
	 * when that activity lies below it in the task.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(ProcessYoutubeStoreActivity.this, CustomTabListFragActivity.class);
		intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		ProcessYoutubeStoreActivity.this.startActivity(intent);
	}

	/**
	 * The result from TokBookSaveActivity (request code 2) gets only the default handling; nothing
	 * here reads it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}


	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}
}
