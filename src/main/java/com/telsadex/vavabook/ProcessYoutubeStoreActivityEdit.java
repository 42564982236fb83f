/*
 * Builds a full-screen editor for nine bee houses, each holding 36 entries with an address string
 * and a contents string, and saves edits to a text file. onCreate measures the display and picks
 * portrait or landscape geometry and a scale ratio. It then loads every drawable through the
 * InfoSettingImage helpers, which return images through the resultBitmap fields, so each
 * ImageInfoClass has to be built right after its load. MainDrawView draws the screen and reads the
 * house data shared through MyApplication. On touch, picking a house refreshes the 36 buttons from
 * that data, and picking a button shows its stored contents. The delete button clears the chosen
 * stored entries and rewrites the file, and the add button opens CustomTabListFragActivity.
 */
package com.telsadex.vavabook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * The whole layout is computed once in onCreate and then drawn and hit-tested by the single
 * MainDrawView. The other lifecycle overrides shown only delegate to the superclass.
 */
public class ProcessYoutubeStoreActivityEdit extends Activity {

    /**
     * Static so the inner view and its listeners can reach this activity. onCreate assigns it
     * before any image is loaded, because every InfoSettingImage variant decodes through
     * mContext.getResources().
     */
    static Context mContext;
    private static final int REQUEST_START_YOUTUBE_ACTIVITY = 1;
    /**
     * Scale multiplier applied to image sizes: 1 on phones, and on tablets 1.5 or 2 depending on
     * the screen-size check in onCreate.
     */
    float m_fWidthRatio;
    float m_fHeightRatio;
    /**
     * Output slots of the InfoSettingImage helpers. Each helper call overwrites them, so the
     * ImageInfoClass that should keep the images must be constructed before the next helper call.
     */
    Bitmap resultBitmap;
    Bitmap resultBitmap2;
    Bitmap resultBitmap3;
    /**
     * These defaults are replaced in onCreate with 1080x1920 in portrait or 1920x1080 in
     * landscape.
     */
    int m_finalWidth = 2880, m_nfinalHeight = 5120;

    Button m_buttonMain;
    Button m_buttonMain02;

    LinearLayout m_mainLayout;

    /**
     * Screen size in pixels, read from the default display's rect in onCreate. All layout
     * positions below are derived from these two values.
     */
    int m_nWidth;
    int m_nHeight;
    String m_strTemp01;

    ImageInfoClass m_BackgroundImage;       //배경
    ImageInfoClass m_TopLogo;   //상단로고
    ImageInfoClass m_TopLogo02;   //상단 버튼
    ImageInfoClass m_TopLogoHome;   //상단 버튼
    ImageInfoClass m_BottomTitle;   //하단 타이틀
    ImageInfoClass m_MenuImage01;   //메뉴1
    ImageInfoClass m_MenuImage02;   //메뉴2
    /**
     * Nine house buttons. The array index equals the house number stored in m_nBeeHouseNum and in
     * the shared selection, from 0 to 8.
     */
    ImageInfoClass[] m_BeeHouseIcon;

    final int m_finalnMenuSize = 4;
    /**
     * 4 rows of 7 buttons hold entries 1 to 28. m_LastBeeIcon holds the 8 buttons for entries 29
     * to 36, so 4 * 7 + 8 = 36 matches the per-house entry count walked by every loop in this
     * file.
     */
    ImageInfoClass[][] m_BeeIcon;
    ImageInfoClass[] m_LastBeeIcon;

    /**
     * Number of equal row heights the panel between m_nDivisionYPos03 and m_nDivisionYPos04 is
     * split into: 7 in portrait, 4 in landscape.
     */
    final int m_nfinalBeeIconHeightUnitSize = 7;
    final int m_nfinalBeeIconHeightUnitSize02 = 4;

    final int m_nTotalBeeHouseSize = 9;

    final int m_nTotalBeeRowSize = 4;
    final int m_nTotalBeeColumnSize = 7;
    final int m_nTotalBeeLastColumnSize = 8;

    /**
     * Horizontal band boundaries in pixels. Portrait uses thirteenths of the height and landscape
     * uses eighths; onDraw reuses them for the white panel and the text positions.
     */
    int m_nDivisionYPos01 = 0;
    int m_nDivisionYPos02 = 0;
    int m_nDivisionYPos03 = 0;
    int m_nDivisionYPos04 = 0;
    int m_nDivisionUnit = 0;

    int m_nOrientation;     //0:세로 , 1:가로

    /**
     * Taken from the "KEY_FILENAME" intent extra and passed on unchanged to the add screen. It is
     * null when the starting intent carried no such extra.
     */
    String m_strFileName;
    /**
     * Contents of the most recently touched entry button. It stays null until the first button
     * touch, and onDraw shows it in the yellow band only when it is set.
     */
    String m_strTemp02=null;

    /**
     * Converts density-independent pixels to pixels with the display density. For example, 8 dp at
     * density 2.0 gives 16.0 px.
     */
    public float dpToPixel(Context context, int dp) {
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Sets up the window, derives every layout rectangle from the screen size, loads and scales
     * all images, then installs MainDrawView. The view's constructor reads the arrays filled here,
     * so it must run last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int nValue02;
        // The no-title feature has to be requested before setContentView at the end of this
        // method, or Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);           //화면 켜짐 설정

        getWindowManager().getDefaultDisplay().getOrientation();

        // Screen size is taken from the display rect rather than from a laid-out view, because the
        // view does not exist yet when the geometry is computed.
        Display display = getWindowManager().getDefaultDisplay();
        Rect size = new Rect();
        display.getRectSize(size);

        m_nWidth = size.width();
        m_nHeight = size.height();

        // Taller-than-wide means portrait (0). A square screen falls into the landscape branch.
        if (m_nHeight > m_nWidth) {
            m_nOrientation = 0;
            m_finalWidth = 1080;
            m_nfinalHeight = 1920;
        } else {
            m_nOrientation = 1;
            m_finalWidth = 1920;
            m_nfinalHeight = 1080;
        }

        LinearLayout mainLayout = new LinearLayout(this);
        // Must come before the image loads below, which read resources through mContext.
        mContext = this;

        // Requires main_test.mContext to currently hold a main_test instance, or the cast throws.
        // Tablets get ratio 1.5 when the size check returns 213 and 2 otherwise; phones keep 1.
        if (((main_test) (main_test.mContext)).checkTabletDeviceWithProperties()) {
            nValue02 = ((main_test) (main_test.mContext)).checkTabletDeviceWithScreenSize();
            Log.d("testtest123", "nValue: " + nValue02);
            if (nValue02 == 213) {
                m_fWidthRatio = 1.5f;
                m_fHeightRatio = 1.5f;
            } else {
                m_fWidthRatio = 2.f;
                m_fHeightRatio = 2.f;
            }
        } else {
            m_fWidthRatio = 1.f;
            m_fHeightRatio = 1.f;
        }


        // Portrait bands, for example at a height of 1920: m_nDivisionUnit = 147, Pos02 = 147,
        // Pos03 = 443, Pos04 = 1476. The title goes above Pos02, the houses between Pos02 and
        // Pos03, and the grid between Pos03 and Pos04.
        if (m_nOrientation == 0)
        {
            m_nDivisionUnit = (int) ((float) m_nHeight / 13.f);
            m_nDivisionYPos01 = 0 * m_nDivisionUnit;
            m_nDivisionYPos02 = (int) (m_nHeight / 13.f);
            m_nDivisionYPos03 = (int) ((float) m_nHeight * 3.f / 13.f);
            m_nDivisionYPos04 = (int) ((float) m_nHeight * 10.f / 13.f);

            m_strFileName = getIntent().getStringExtra("KEY_FILENAME");

            Rect rect01;

            // Passing true stretches the background to exactly m_nWidth by m_nHeight, ignoring the
            // image's aspect ratio.
            rect01 = InfoSettingImage(R.drawable.bg_img, -1, 0, 0, true);
            m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            m_BackgroundImage.ProcessCenterPosAllScreen(0, 0, m_nWidth, m_nHeight);

            // With false, the logo is stretched to the full screen width, and its height is half
            // the source height times the ratio.
            rect01 = InfoSettingImage(R.drawable.title_03, -1, 0, 0, false);
            m_TopLogo = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            m_TopLogo.ProcessCenterPos(0, 0, m_nWidth, m_TopLogo.m_nPosRect.height());

            // The on and off images are loaded as a pair at the first image's scaled size.
            rect01 = InfoSettingImage(R.drawable.sound_on, R.drawable.sound_off, 0, 0);
            m_TopLogo02 = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            // The slot is 5/3 of the image width and sits flush with the right edge, a third of
            // the image height down. For example, a 90 px image gets a 150 px slot starting at
            // m_nWidth - 150.
            m_TopLogo02.ProcessCenterPos(m_nWidth - m_TopLogo02.m_nPosRect.width() * 5 / 3, m_TopLogo02.m_nPosRect.height() / 3, m_TopLogo02.m_nPosRect.width() * 5 / 3, m_TopLogo02.m_nPosRect.height());

            rect01 = InfoSettingImage(R.drawable.logo_left, R.drawable.logo_left_on, 0, 0);
            m_TopLogoHome = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            // The home button's slot starts 7 dp from the left and is as tall as the top logo, so
            // it lines up with the title row.
            m_TopLogoHome.ProcessCenterPos((int) dpToPixel(this, 7), 0, m_TopLogoHome.m_nPosRect.width(), m_TopLogo.m_nPosRect.height());


            int nTemp01;
            int nSlotWidth;
            // House icons get two fifths of the house band. At a height of 1920 that is (443 -
            // 147) * 2 / 5 = 118 px.
            int nIconHeight = (m_nDivisionYPos03 - m_nDivisionYPos02) * 2 / 5;
            // Y position of the house row: it starts one icon height plus 8 dp below Pos02. At
            // density 3 that is 147 + 118 + 24 = 289.
            nTemp01 = m_nDivisionYPos02 + (nIconHeight) + (int) dpToPixel(this, 8);
            // Nine equal slots across the full width, for example 1080 / 9 = 120 px each.
            nSlotWidth = m_nWidth / m_nTotalBeeHouseSize;
            m_BeeHouseIcon = new ImageInfoClass[m_nTotalBeeHouseSize];
            for (int ii = 0; ii < m_nTotalBeeHouseSize; ii++) {
                // Drawable names are built from the 1-based house number and resolved at runtime
                // with getIdentifier, so resources must follow this numbering pattern.
                String strName01 = String.format("v_cir_no_%02d", (ii + 1));
                String strName02 = String.format("v_cir_be_%02d", (ii + 1));
                Rect rect02 = InfoSettingImage(mContext.getResources().getIdentifier(strName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName02, "drawable", mContext.getPackageName()), 0, 0);
                m_BeeHouseIcon[ii] = new ImageInfoClass(resultBitmap, resultBitmap2, rect02);
                m_BeeHouseIcon[ii].m_nBeeHouseNum = ii;
                m_BeeHouseIcon[ii].ProcessCenterPos(nSlotWidth * ii, nTemp01, nSlotWidth, nIconHeight);
            }

            // Row height in the grid panel. At a height of 1920: (1476 - 443) / 7 = 147 px.
            nTemp01 = ((m_nDivisionYPos04 - m_nDivisionYPos03)) / m_nfinalBeeIconHeightUnitSize;
            nSlotWidth = m_nWidth / m_nTotalBeeColumnSize;
            // The last row has 8 slots against 7 in the other rows, so its slots are narrower:
            // 1080 / 8 = 135 against 1080 / 7 = 154.
            int nLastSlotWidth = (m_nWidth) / m_nTotalBeeLastColumnSize;

            // Runs from 1 to 36 across the grid and then the last row, so button k uses drawables
            // numbered k and matches data entry k - 1.
            int nIndex = 0;

            m_BeeIcon = new ImageInfoClass[m_nTotalBeeRowSize][];
            for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                m_BeeIcon[ii] = new ImageInfoClass[m_nTotalBeeColumnSize];
            }
            m_LastBeeIcon = new ImageInfoClass[m_nTotalBeeLastColumnSize];

            for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                int nRowYPos;
                // Row ii is placed ii + 1 row heights below Pos03, leaving the first row for the
                // instruction text. At a height of 1920 the rows start at 590, 737, 884 and 1031.
                nRowYPos = m_nDivisionYPos03 + nTemp01 * (ii + 1);
                for (int jj = 0; jj < m_nTotalBeeColumnSize; jj++) {
                    nIndex++;
                    String strName01 = String.format("t_btn_no_%02d", nIndex);
                    String strName02 = String.format("v_btn_be_%02d", nIndex);
                    String strName03 = String.format("v_btn_select_%02d", nIndex);
                    // Each entry button gets three images at the first image's scaled size; the
                    // third goes into resultBitmap3.
                    Rect rect02 = InfoSettingImage02(mContext.getResources().getIdentifier(strName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName02, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName03, "drawable", mContext.getPackageName()), 0, 0);
                    m_BeeIcon[ii][jj] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rect02);
                    m_BeeIcon[ii][jj].ProcessCenterPos(nSlotWidth * jj, nRowYPos, nSlotWidth, nTemp01);
                }
            }
            // the last row sits one row below the regular rows
            int nLastRowPos = m_nDivisionYPos03 + nTemp01 * (m_nTotalBeeRowSize + 1);

            // With the numbers above, the last row starts at 443 + 147 * 5 = 1178. Its buttons
            // continue nIndex from 29 to 36.
            for (int ii = 0; ii < m_nTotalBeeLastColumnSize; ii++) {
                nIndex++;
                String strName01 = String.format("t_btn_no_%02d", nIndex);
                String strName02 = String.format("v_btn_be_%02d", nIndex);
                String strName03 = String.format("v_btn_select_%02d", nIndex);
                Rect rect02 = InfoSettingImage02(mContext.getResources().getIdentifier(strName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName02, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName03, "drawable", mContext.getPackageName()), 0, 0);
                m_LastBeeIcon[ii] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rect02);
                m_LastBeeIcon[ii].ProcessCenterPos(nLastSlotWidth * ii, nLastRowPos, nLastSlotWidth, nTemp01);
            }

            rect01 = InfoSettingImage(R.drawable.footer, -1, 0, 0, false);
            m_BottomTitle = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            // Bottom-aligns the footer by placing its top at the screen height minus its scaled
            // height.
            nTemp01 = m_nHeight - m_BottomTitle.m_nPosRect.height();
            m_BottomTitle.ProcessCenterPos(0, nTemp01, m_nWidth, m_BottomTitle.m_nPosRect.height());


            rect01 = InfoSettingImage(R.drawable.btn_mdel, R.drawable.btn_mdel_on, 0, 0);
            m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            nTemp01 = m_nDivisionYPos04;
            // Delete and add split the width in half and take three division units starting at
            // Pos04. At a height of 1920 that spans 1476 to 1917.
            m_MenuImage01.ProcessCenterPos(0, nTemp01, m_nWidth / 2, m_nDivisionUnit * 3);


            rect01 = InfoSettingImage(R.drawable.btn_madd, R.drawable.btn_madd_on, 0, 0);
            m_MenuImage02 = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            m_MenuImage02.ProcessCenterPos(m_nWidth / 2, m_nDivisionYPos04, m_nWidth / 2, m_nDivisionUnit * 3);

        } else {
            // Landscape bands, for example at a height of 1080: unit = 135, Pos02 = 135, Pos03 =
            // 270, Pos04 = 810.
            m_nDivisionUnit = (int) ((float) m_nHeight / 8.f);
            m_nDivisionYPos01 = 0 * m_nDivisionUnit;
            m_nDivisionYPos02 = (int) (m_nHeight / 8.f);
            m_nDivisionYPos03 = (int) ((float) m_nHeight * 2.f / 8.f);
            m_nDivisionYPos04 = (int) ((float) m_nHeight * 6.f / 8.f);

            m_strFileName = getIntent().getStringExtra("KEY_FILENAME");

            Rect rect01;

            rect01 = InfoSettingImage(R.drawable.bg_img2, -1, 0, 0, true);
            m_BackgroundImage = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            m_BackgroundImage.ProcessCenterPosAllScreen(0, 0, m_nWidth, m_nHeight);

            rect01 = InfoSettingImage(R.drawable.title_05, -1, 0, 0, false);
            m_TopLogo = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            m_TopLogo.ProcessCenterPos(0, 0, m_nWidth, m_TopLogo.m_nPosRect.height());

            rect01 = InfoSettingImage(R.drawable.sound_on, R.drawable.sound_off, 0, 0);
            m_TopLogo02 = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            m_TopLogo02.ProcessCenterPos(m_nWidth - m_TopLogo02.m_nPosRect.width() * 5 / 3, m_TopLogo02.m_nPosRect.height() / 3, m_TopLogo02.m_nPosRect.width() * 5 / 3, m_TopLogo02.m_nPosRect.height());


            rect01 = InfoSettingImage(R.drawable.logo_left, R.drawable.logo_left_on, 0, 0);
            m_TopLogoHome = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            // Unlike portrait, the home slot starts at x = 0 and is 4/3 of the image width.
            m_TopLogoHome.ProcessCenterPos(0, 0, m_TopLogoHome.m_nPosRect.width() + m_TopLogoHome.m_nPosRect.width() / 3, m_TopLogo.m_nPosRect.height());

            int nTemp01;
            int nSlotWidth;
            int nIconHeight = (m_nDivisionYPos03 - m_nDivisionYPos02) * 2 / 5;
            // The landscape house row sits just 8 dp under Pos02, with no icon-height offset.
            nTemp01 = m_nDivisionYPos02 + (int) dpToPixel(this, 8);
            // Thirteen slots with the houses in slots 2 through 10, which leaves two empty slots
            // on each side. At a width of 1920, each slot is 147 px and the first house starts at
            // x = 294.
            nSlotWidth = m_nWidth / (m_nTotalBeeHouseSize + 4);
            m_BeeHouseIcon = new ImageInfoClass[m_nTotalBeeHouseSize];
            for (int ii = 0; ii < m_nTotalBeeHouseSize; ii++) {
                String strName01 = String.format("v_cir_no_%02d", (ii + 1));
                String strName02 = String.format("v_cir_be_%02d", (ii + 1));
                Rect rect02 = InfoSettingImage(mContext.getResources().getIdentifier(strName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName02, "drawable", mContext.getPackageName()), 0, 0);
                m_BeeHouseIcon[ii] = new ImageInfoClass(resultBitmap, resultBitmap2, rect02);
                m_BeeHouseIcon[ii].m_nBeeHouseNum = ii;
                m_BeeHouseIcon[ii].ProcessCenterPos(nSlotWidth * (ii + 2), nTemp01, nSlotWidth, nIconHeight);

            }

            // Four row heights in the landscape panel, for example (810 - 270) / 4 = 135 px.
            nTemp01 = ((m_nDivisionYPos04 - m_nDivisionYPos03)) / m_nfinalBeeIconHeightUnitSize02;
            // The grid uses 11 slots, with columns in slots 2 to 8, and the last row uses 12
            // slots, with buttons in slots 2 to 9; both keep a two-slot left margin.
            nSlotWidth = m_nWidth / (m_nTotalBeeColumnSize + 4);
            int nLastSlotWidth = m_nWidth / (m_nTotalBeeLastColumnSize + 4);

            int nIndex = 0;

            m_BeeIcon = new ImageInfoClass[m_nTotalBeeRowSize][];
            for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                m_BeeIcon[ii] = new ImageInfoClass[m_nTotalBeeColumnSize];
            }
            m_LastBeeIcon = new ImageInfoClass[m_nTotalBeeLastColumnSize];
            for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                int nRowYPos;
                // Rows start from half of Pos03 plus 10 dp rather than from Pos03. At a height of
                // 1080 and density 3, the rows start at 300, 435, 570 and 705.
                nRowYPos = m_nDivisionYPos03 / 2 + (int) dpToPixel(this, 10) + nTemp01 * (ii + 1);
                for (int jj = 0; jj < m_nTotalBeeColumnSize; jj++) {
                    nIndex++;
                    String strName01 = String.format("t_btn_no_%02d", nIndex);
                    String strName02 = String.format("v_btn_be_%02d", nIndex);
                    String strName03 = String.format("v_btn_select_%02d", nIndex);
                    Rect rect02 = InfoSettingImage02(mContext.getResources().getIdentifier(strName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName02, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName03, "drawable", mContext.getPackageName()), 0, 0);
                    m_BeeIcon[ii][jj] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rect02);
                    m_BeeIcon[ii][jj].ProcessCenterPos((jj + 2) * nSlotWidth, nRowYPos, nSlotWidth, nTemp01);
                }
            }
            // the last row sits one row below the regular rows
            int nLastRowPos = m_nDivisionYPos03 / 2 + (int) dpToPixel(this, 10) + nTemp01 * (m_nTotalBeeRowSize + 1);
            // With the same numbers, the last row starts at 135 + 30 + 135 * 5 = 840.
            for (int ii = 0; ii < m_nTotalBeeLastColumnSize; ii++) {
                nIndex++;
                String strName01 = String.format("t_btn_no_%02d", nIndex);
                String strName02 = String.format("v_btn_be_%02d", nIndex);
                String strName03 = String.format("v_btn_select_%02d", nIndex);
                Rect rect02 = InfoSettingImage02(mContext.getResources().getIdentifier(strName01, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName02, "drawable", mContext.getPackageName()), mContext.getResources().getIdentifier(strName03, "drawable", mContext.getPackageName()), 0, 0);
                m_LastBeeIcon[ii] = new ImageInfoClass(resultBitmap, resultBitmap2, resultBitmap3, rect02);
                m_LastBeeIcon[ii].ProcessCenterPos(nLastSlotWidth * (ii + 2), nLastRowPos, nLastSlotWidth, nTemp01);
            }


            rect01 = InfoSettingImage(R.drawable.footer_h_sub, -1, 0, 0, false);
            m_BottomTitle = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            nTemp01 = m_nHeight - m_BottomTitle.m_nPosRect.height();
            m_BottomTitle.ProcessCenterPos(0, nTemp01, m_nWidth, m_BottomTitle.m_nPosRect.height());


            // Landscape menu buttons use the third-size loader, so they keep their proportions
            // instead of filling half the width.
            rect01 = InfoSettingImage02(R.drawable.btn_mdel, R.drawable.btn_mdel_on, 0, 0);
            m_MenuImage01 = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            // Menu buttons sit 13 dp below the top of the last row, for example 840 + 39 = 879 at
            // density 3.
            nTemp01 = nLastRowPos + (int) dpToPixel(this, 13);
            m_MenuImage01.ProcessCenterPos(0, nTemp01, rect01.width() + (int) dpToPixel(this, 10), rect01.height());

            rect01 = InfoSettingImage02(R.drawable.btn_madd, R.drawable.btn_madd_on, 0, 0);
            m_MenuImage02 = new ImageInfoClass(resultBitmap, resultBitmap2, rect01);
            // Right-aligned with a 10 dp gap from the edge, mirroring the delete button's 10 dp
            // wider slot on the left.
            m_MenuImage02.ProcessCenterPos(m_nWidth - rect01.width() - (int) dpToPixel(this, 10), nTemp01, rect01.width(), rect01.height());
        }

        // All drawing and touch handling from here on happens in this one view; the LinearLayout
        // only hosts it.
        MainDrawView mainDrawView = new MainDrawView(ProcessYoutubeStoreActivityEdit.this);
        mainLayout.addView(mainDrawView);
        setContentView(mainLayout);

        ((main_test) (main_test.mContext)).PLayMp3ProcessResourceIDDelay(R.raw.sound02_008);
    }

    /**
     * Loads nResId at half its size times the device ratios. When nResId2 is not -1 it loads that
     * image at the same size; otherwise resultBitmap2 becomes null. Returns the scaled size placed
     * at (nX, nY).
     */
    Rect InfoSettingImage(int nResId, int nResId2, int nX, int nY) {
        Bitmap originBitmap;

        int scaledWidth;
        int scaledHeight;
        Rect imgPosRect;

        originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);

        // Half the source size times the device ratio. For example, a 300 x 200 source at ratio
        // 1.5 becomes 225 x 150.
        scaledWidth = (int) ((float) originBitmap.getWidth() / 2.f * m_fWidthRatio);
        scaledHeight = (int) ((float) originBitmap.getHeight() / 2.f * m_fHeightRatio);

        Log.d("Log0001", "value1:" + originBitmap.getWidth() + "value2:" + originBitmap.getHeight() + "value3:" + scaledWidth + "value4:" + scaledHeight + "value5:" + m_nWidth + "value6:" + m_nHeight);
        // Filtering is off, so scaling uses nearest-neighbour sampling.
        resultBitmap = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);

        if (nResId2 > -1) {
            originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId2);
            // The second image is forced to the first image's size regardless of its own, so both
            // states share one rectangle.
            resultBitmap2 = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);
        } else {
            resultBitmap2 = null;
        }

        imgPosRect = new Rect(nX, nY, nX + scaledWidth, nY + scaledHeight);

        return imgPosRect;
    }


    /**
     * Works like the 4-argument InfoSettingImage, plus a third image in resultBitmap3, all scaled
     * to the first image's size. Passing -1 for nResId2 or nResId3 leaves that bitmap null. The
     * rect is placed at (nX, nY).
     */
    Rect InfoSettingImage02(int nResId, int nResId2, int nResId3, int nX, int nY) {
        Bitmap originBitmap;

        int scaledWidth;
        int scaledHeight;
        Rect imgPosRect;

        originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);

        scaledWidth = (int) ((float) originBitmap.getWidth() / 2.f * m_fWidthRatio);
        scaledHeight = (int) ((float) originBitmap.getHeight() / 2.f * m_fHeightRatio);

        Log.d("Log0001", "value1:" + originBitmap.getWidth() + "value2:" + originBitmap.getHeight() + "value3:" + scaledWidth + "value4:" + scaledHeight + "value5:" + m_nWidth + "value6:" + m_nHeight);
        resultBitmap = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);

        if (nResId2 > -1) {
            originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId2);
            resultBitmap2 = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);
        } else {
            resultBitmap2 = null;
        }
        if (nResId3 > -1) {
            originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId3);
            // The third image is also forced to the first image's size, so all three states share
            // one rectangle.
            resultBitmap3 = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);
        } else {
            resultBitmap3 = null;
        }

        imgPosRect = new Rect(nX, nY, nX + scaledWidth, nY + scaledHeight);
        return imgPosRect;
    }

    /**
     * Same as the 4-argument InfoSettingImage, except the divisor is 3 instead of 2: a 300 px
     * source at ratio 1.5 becomes 150 px. resultBitmap3 is not touched, so it keeps whatever an
     * earlier call left in it.
     */
    Rect InfoSettingImage02(int nResId, int nResId2, int nX, int nY) {
        Bitmap originBitmap;

        int scaledWidth;
        int scaledHeight;
        Rect imgPosRect;

        originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);

        scaledWidth = (int) ((float) originBitmap.getWidth() / 3.f * m_fWidthRatio);
        scaledHeight = (int) ((float) originBitmap.getHeight() / 3.f * m_fHeightRatio);

        Log.d("Log0001", "value1:" + originBitmap.getWidth() + "value2:" + originBitmap.getHeight() + "value3:" + scaledWidth + "value4:" + scaledHeight + "value5:" + m_nWidth + "value6:" + m_nHeight);
        resultBitmap = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);

        if (nResId2 > -1) {
            originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId2);
            resultBitmap2 = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);
        } else {
            resultBitmap2 = null;
        }

        imgPosRect = new Rect(nX, nY, nX + scaledWidth, nY + scaledHeight);
        return imgPosRect;
    }

    /**
     * With bFullImageSize the images are stretched to the whole screen. Otherwise they take the
     * screen width and half the source height times m_fHeightRatio. nX and nY are
     * ignored, and the rect always starts at 0,0.
     */
    Rect InfoSettingImage(int nResId, int nResId2, int nX, int nY, boolean bFullImageSize) {
        Bitmap originBitmap;

        int scaledWidth;
        int scaledHeight;
        Rect imgPosRect;

        if (bFullImageSize == false) {
            originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);
            scaledWidth = (m_nWidth);
            // The width always becomes the screen width, while only the height follows the source.
            // A 400 px tall source at ratio 2 gets 400 px of height across the whole width.
            scaledHeight = (int) ((float) originBitmap.getHeight() / 2.f * m_fHeightRatio);

            Log.d("Log0001", "value1:" + originBitmap.getWidth() + "value2:" + originBitmap.getHeight() + "value3:" + scaledWidth + "value4:" + scaledHeight + "value5:" + m_nWidth + "value6:" + m_nHeight);
            resultBitmap = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);

            if (nResId2 > -1) {
                originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId2);
                resultBitmap2 = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);
            } else {
                resultBitmap2 = null;
            }

            imgPosRect = new Rect(0, 0, scaledWidth, scaledHeight);
        } else {
            originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId);
            // Both dimensions come from the screen, so any source is stretched to fill it.
            scaledWidth = m_nWidth;
            scaledHeight = m_nHeight;
            Log.d("Log0001", "value1:" + originBitmap.getWidth() + "value2:" + originBitmap.getHeight() + "value3:" + scaledWidth + "value4:" + scaledHeight + "value5:" + m_nWidth + "value6:" + m_nHeight);
            resultBitmap = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);

            if (nResId2 > -1) {
                originBitmap = BitmapFactory.decodeResource(mContext.getResources(), nResId2);
                resultBitmap2 = Bitmap.createScaledBitmap(originBitmap, scaledWidth, scaledHeight, false);
            } else {
                resultBitmap2 = null;
            }
            imgPosRect = new Rect(0, 0, scaledWidth, scaledHeight);
        }

        return imgPosRect;
    }


    /**
     * Reads one line from standard input after logging a prompt; an empty line is replaced by the
     * default query.
     */
    private static String getInputQuery() throws IOException {

        String inputQuery = "";

        Log.d("YouTuebDataAPITest", "Please enter a search term: ");
        BufferedReader bReader = new BufferedReader(new InputStreamReader(System.in));
        inputQuery = bReader.readLine();

        if (inputQuery.length() < 1) {
            // If nothing is entered, defaults to "YouTube Developers Live."
            inputQuery = "YouTube Developers Live";
        }

        return inputQuery;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void doKeyCodeBack() {
    }


    /**
     * Opens SelectTokBook01Activity instead of calling super, so back does not finish this
     * activity by itself.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(ProcessYoutubeStoreActivityEdit.this, SelectTokBook01Activity.class);
        startActivity(intent);
    }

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

    /**
     * Created by MainDrawView.Dialog(); both button listeners dismiss it through this field.
     */
    private CustomDialog dialog;

    /**
     * Draws the whole editor and handles its touches. Button state lives in the outer
     * ImageInfoClass objects, and entry data lives in MyApplication.m_classBeeHouseClassMain,
     * indexed by house number and then by entry index 0 to 35.
     */
    public class MainDrawView extends View {
        int count = 0;

        Paint mPaint;

        /**
         * Cancel button: closes the dialog without changing any state.
         */
        private View.OnClickListener leftListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };

        //두 번째 리스너는 오른쪽 버튼의 리스너
        private View.OnClickListener rightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // m_eventType 1 means the target is in the 4 x 7 grid at
                // [m_nLoopCntImsi01][m_nLoopCntImsi02]; any other value means the last row at
                // index m_nLoopCntImsi01.
                if (m_eventType == 1) {
                    ProcessBeeIconSelected(m_CountNo - 1);
                    m_BeeIcon[m_nLoopCntImsi01][m_nLoopCntImsi02].SetPoressedState(true);
                } else {
                    ProcessBeeIconSelected(m_CountNo - 1);
                    m_LastBeeIcon[m_nLoopCntImsi01].SetPoressedState(true);
                }
                // After confirming, the listener sets m_eventType to 2, plays a sound, shows a
                // toast and closes the dialog.
                m_eventType = 2;
                ((main_test) (main_test.mContext)).PLayMp3ProcessResourceIDDelay(R.raw.sound_20);
                Toast.makeText(ProcessYoutubeStoreActivityEdit.mContext, "해당 유튜브가 저장 되었습니다.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        };

        int m_eventType = 0;
        int m_nLoopCntImsi01;
        int m_nLoopCntImsi02;
        int m_CountNo = 0;

        /**
         * Runs at the end of onCreate, after all icon arrays exist. It restores the house selected
         * in the shared data, which must be between 0 and 8 because it indexes m_BeeHouseIcon
         * directly.
         */
        public MainDrawView(Context context) {
            super(context);

            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.RED);

            ProcessBeeHouseSelected(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum);

            m_BeeHouseIcon[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].SetPoressedState(true);
        }

        /**
         * Same conversion as the outer dpToPixel; this one hides the outer method inside the view.
         */
        public float dpToPixel(Context context, int dp) {
            return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        /**
         * Counts the entries of one house whose m_bChecked is true, checking the first
         * m_nfinalBeeIconSize entries. The result is drawn under each house icon.
         */
        int GetBeeIconSize(int nBeeHouseNumber) {
            int nSize = 0;

            for (int ii = 0; ii < ((MyApplication) getApplicationContext()).m_nfinalBeeIconSize; ii++) {
                if (((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[nBeeHouseNumber].m_classBeeIcon[ii].m_bChecked == true) {
                    nSize++;
                }
            }
            return nSize;
        }

        /**
         * Measures ever longer prefixes until one reaches nMaxWidth, then drops three more
         * characters and appends "...". For example, if the 20-character prefix is the first to
         * reach the limit, ii is 19 and the first 16 characters plus "..." are returned. A string
         * that never reaches the limit comes back unchanged.
         */
        String GetStrInWidth(String strInput, int nMaxWidth, Paint mPaint) {
            int nTextWidth = 0;
            Rect rect = new Rect();

            for (int ii = 0; ii < strInput.length(); ii++) {
                String strTempWord = strInput.substring(0, ii + 1);
                mPaint.getTextBounds(strTempWord, 0, strTempWord.length(), rect);
                nTextWidth = rect.width();

                if (nTextWidth >= nMaxWidth) {
                    return strInput.substring(0, ii - 3) + "...";
                }
            }

            return strInput;
        }

        /**
         * Paints back to front: background, white panel, top row, houses with counts, the 36
         * buttons, texts, footer, yellow band, title, then the menu buttons on top.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            // Re-syncs the sound button from the shared flag on every frame, so pressed means
            // sound effects are off.
            if (((MyApplication) getApplicationContext()).m_bSoundEffect) {
                m_TopLogo02.m_bPressed = false;
            } else {
                m_TopLogo02.m_bPressed = true;
            }

            m_BackgroundImage.DrawProcess(canvas);

            Paint mPaint2 = new Paint();
            mPaint2.setStyle(Paint.Style.FILL);
            mPaint2.setColor(Color.WHITE);

            // The white panel covers the grid band, which ends at Pos04 in portrait and reaches
            // the screen bottom in landscape.
            if (m_nOrientation == 0) {
                canvas.drawRect(0, m_nDivisionYPos03, m_nWidth, m_nDivisionYPos04, mPaint2);
            } else {
                canvas.drawRect(0, m_nDivisionYPos03, m_nWidth, m_nHeight, mPaint2);
            }

            m_TopLogo.DrawProcess(canvas);
            m_TopLogoHome.DrawProcess(canvas);
            m_TopLogo02.DrawProcess(canvas);

            // For each house, draws its icon and then the number of stored entries just below it.
            for (int ii = 0; ii < m_nTotalBeeHouseSize; ii++) {
                m_BeeHouseIcon[ii].DrawProcess(canvas);
                int nSize = GetBeeIconSize(ii);
                Rect rect01;
                rect01 = m_BeeHouseIcon[ii].m_nPosRect;

                // Text size follows the same tablet test as the scale ratio: 18 dp when the size
                // check returns 213, 24 dp on other tablets and 12 dp on phones.
                if (true) {
                    Paint mPaint = new Paint();
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.BLACK);

                    if (((main_test) (main_test.mContext)).checkTabletDeviceWithProperties()) {
                        int nValue = ((main_test) (main_test.mContext)).checkTabletDeviceWithScreenSize();
                        Log.d("testtest123", "nValue: " + nValue);
                        if (nValue == 213) {
                            mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 18));
                        } else {
                            mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 24));
                        }
                    } else {
                        mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 12));
                    }
                    mPaint.setTypeface(Typeface.create((String) null, Typeface.BOLD));

                    // Centres the count under the icon horizontally and places the baseline 15, 20
                    // or 10 dp below the icon bottom, following the same device split.
                    String strTemp = String.format("%d", nSize);
                    Rect tmpRect = new Rect();
                    mPaint.getTextBounds(strTemp, 0, strTemp.length(), tmpRect);
                    if (((main_test) (main_test.mContext)).checkTabletDeviceWithProperties()) {
                        int nValue = ((main_test) (main_test.mContext)).checkTabletDeviceWithScreenSize();
                        Log.d("testtest123", "nValue: " + nValue);
                        if (nValue == 213) {
                            canvas.drawText(strTemp, rect01.left + rect01.width() / 2 - tmpRect.width() / 2, rect01.bottom + dpToPixel(ProcessYoutubeStoreActivityEdit.this, 15), mPaint);
                        } else {
                            canvas.drawText(strTemp, rect01.left + rect01.width() / 2 - tmpRect.width() / 2, rect01.bottom + dpToPixel(ProcessYoutubeStoreActivityEdit.this, 20), mPaint);
                        }
                    } else {
                        canvas.drawText(strTemp, rect01.left + rect01.width() / 2 - tmpRect.width() / 2, rect01.bottom + dpToPixel(ProcessYoutubeStoreActivityEdit.this, 10), mPaint);
                    }
                }
            }

            int nRowHeight;
            int nInset;

            // Grid buttons are drawn after the white panel so they sit on top of it.
            for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                for (int jj = 0; jj < m_nTotalBeeColumnSize; jj++) {
                    m_BeeIcon[ii][jj].DrawProcess(canvas);
                }
            }

            for (int ii = 0; ii < m_nTotalBeeLastColumnSize; ii++) {
                m_LastBeeIcon[ii].DrawProcess(canvas);
            }

            // Recomputes the same row height that onCreate used for placing the buttons.
            if (m_nOrientation == 0) {
                nRowHeight = (m_nDivisionYPos04 - m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize;
            } else {
                nRowHeight = (m_nDivisionYPos04 - m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize02;
            }

            // An eighth of a row is used as padding. With 147 px rows, nInset = 18.
            nInset = nRowHeight / 8;

            int nStartPos;
            int nEndPos;

            // The yellow band in portrait starts in the seventh row plus the inset, below the last
            // button row. At a height of 1920: 443 + 882 + 18 = 1343, and nEndPos = 1343 + 126 =
            // 1469.
            if (m_nOrientation == 0) {
                nStartPos = m_nDivisionYPos03 + nRowHeight * 6 + nInset;
            } else {
                nStartPos = m_nDivisionYPos03 + nRowHeight * 3 + nInset;
            }
            nEndPos = nStartPos + nInset * 7;
            // A margin of one thirtieth of the width, so the portrait band spans from 1/30 to
            // 29/30 of the width, for example 36 to 1044 at a width of 1080.
            int nRectMargin = m_nWidth / 30;

            Rect rect01 = null;

            Paint mPaint = new Paint();

            if (true) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.BLACK);

                if (((main_test) (main_test.mContext)).checkTabletDeviceWithProperties()) {
                    int nValue = ((main_test) (main_test.mContext)).checkTabletDeviceWithScreenSize();
                    Log.d("testtest123", "nValue: " + nValue);
                    if (nValue == 213) {
                        mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 22));
                    }else {
                        mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 30));
                    }
                } else {
                    mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 15));
                }

                mPaint.setTypeface(Typeface.create((String) null, Typeface.BOLD));

                // Portrait shows two instruction lines in the house band and a third in the first
                // grid row.
                if (m_nOrientation == 0) {
                    String strTemp01;
                    Rect rect02 = new Rect();
                    // Half the house band height, for example (443 - 147) / 2 = 148, so the first
                    // baseline is at 147 + 74 = 221.
                    int nBandHeight = (m_nDivisionYPos03 - m_nDivisionYPos02) / 2;

                    strTemp01 = "저장할 바바서클을 선택하세요.";
                    mPaint.getTextBounds(strTemp01, 0, strTemp01.length(), rect02);

                    canvas.drawText("저장할 바바서클을 선택하세요.", m_nWidth / 10, m_nDivisionYPos02 + nBandHeight / 2, mPaint);
                    // The second line is one text height plus a tenth lower, measured from the
                    // first line's bounds.
                    canvas.drawText("(1개의 바바서클에 36개의 영상 저장 가능)", m_nWidth / 10, m_nDivisionYPos02 + nBandHeight / 2 + rect02.height() + rect02.height() / 10, mPaint);

                    // Reuses nBandHeight as one grid row height, so the third line is vertically
                    // centred in the empty first row.
                    nBandHeight = (m_nDivisionYPos04 - m_nDivisionYPos03) / m_nfinalBeeIconHeightUnitSize;
                    strTemp01 = "36개중 원하는 버튼을 눌러 영상을 저장하세요.";
                    mPaint.getTextBounds(strTemp01, 0, strTemp01.length(), rect02);

                    canvas.drawText(strTemp01, m_nWidth / 10, m_nDivisionYPos03 + nBandHeight / 2 + rect02.height() / 2, mPaint);

                    m_BottomTitle.DrawProcess(canvas);

                    // Yellow band for the selected entry's contents, using the margin and the
                    // start and end positions computed above.
                    rect01 = new Rect(nRectMargin, nStartPos, nRectMargin * 29, nEndPos);


                    Paint mPaintRect = new Paint();
                    mPaintRect.setStyle(Paint.Style.FILL);
                    mPaintRect.setColor(Color.YELLOW);

                    canvas.drawRect(rect01, mPaintRect);

                    if (((main_test) (main_test.mContext)).checkTabletDeviceWithProperties()) {
                        int nValue = ((main_test) (main_test.mContext)).checkTabletDeviceWithScreenSize();
                        Log.d("testtest123", "nValue: " + nValue);
                        if (nValue == 213) {
                            mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 15));
                        } else {
                            mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 20));
                        }
                    } else {
                        mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 10));
                    }

                    // Text is drawn only after a button has been touched; until then the band
                    // stays empty.
                    if(m_strTemp02 != null )
                    {
                        String strTemp;
                        Rect rect03;

                        strTemp = m_strTemp02;
                        rect03 = new Rect();

                        // Truncates the contents to the band's width before measuring, so the
                        // centring below uses the shortened text.
                        strTemp = GetStrInWidth(strTemp, (rect01.right - rect01.left), mPaint);
                        mPaint.getTextBounds(strTemp, 0, strTemp.length(), rect03);

                        // Centred horizontally on the screen and vertically inside the band.
                        canvas.drawText(strTemp, m_nWidth / 2 - rect03.width() / 2, nStartPos + (nEndPos - nStartPos) / 2 + rect03.height() / 2, mPaint);
                    }
                } else {
                    // In landscape the band sits over the footer instead of inside the panel.
                    m_BottomTitle.DrawProcess(canvas);

                    // Spans the middle three fifths of the width, from 5 dp below the footer top
                    // to the screen bottom. At a width of 1920 that is 384 to 1536.
                    rect01 = new Rect(m_nWidth / 5, m_nHeight - m_BottomTitle.m_nPosRect.height() + (int) dpToPixel(ProcessYoutubeStoreActivityEdit.this, 5), m_nWidth - m_nWidth / 5, m_nHeight);


                    Paint mPaintRect = new Paint();
                    mPaintRect.setStyle(Paint.Style.FILL);
                    mPaintRect.setColor(Color.YELLOW);

                    canvas.drawRect(rect01, mPaintRect);

                    if (((main_test) (main_test.mContext)).checkTabletDeviceWithProperties()) {
                        int nValue = ((main_test) (main_test.mContext)).checkTabletDeviceWithScreenSize();
                        Log.d("testtest123", "nValue: " + nValue);
                        if (nValue == 213) {
                            mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 15));
                        } else {
                            mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 20));
                        }
                    } else {
                        mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 10));
                    }

                    if(m_strTemp02 != null )
                    {
                        String strTemp;
                        Rect rect03;

                        strTemp = m_strTemp02;
                        rect03 = new Rect();

                        // The limit m_nWidth - 2/5 width equals the band width, for example 1152
                        // px at a width of 1920.
                        strTemp = GetStrInWidth(strTemp, (m_nWidth - m_nWidth * 2 / 5), mPaint);
                        mPaint.getTextBounds(strTemp, 0, strTemp.length(), rect03);

                        // Baseline placed so the text is centred on the footer's vertical middle.
                        canvas.drawText(strTemp, m_nWidth / 2 - rect03.width() / 2, m_nHeight - m_BottomTitle.m_nPosRect.height() / 2 + rect03.height() / 2, mPaint);
                    }
                }

            }

            if (true) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.BLACK);

                if (((main_test) (main_test.mContext)).checkTabletDeviceWithProperties()) {
                    int nValue = ((main_test) (main_test.mContext)).checkTabletDeviceWithScreenSize();
                    Log.d("testtest123", "nValue: " + nValue);
                    if (nValue == 213) {
                        mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 30));
                    }else {
                        mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 40));
                    }
                } else {
                    mPaint.setTextSize(dpToPixel(ProcessYoutubeStoreActivityEdit.this, 20));
                }

                String strTemp;

                // The title comes from the shared file name rather than from m_strFileName.
                strTemp = ((MyApplication) getApplicationContext()).m_strTokFileName;

                // strip the 4-character file extension for the title
                if(strTemp == null)
                {
                    strTemp = "새로만들기";
                }else
                {
                    // A name of four characters or fewer, or a null name, shows the default label.
                    // Otherwise the last four characters are dropped, for example "song.txt"
                    // becomes "song".
                    if(strTemp.length() > 4)
                    {
                        strTemp = strTemp.substring(0,strTemp.length() - 4);
                    }else
                    {
                        strTemp = "새로만들기";
                    }
                }



                Rect rect03 = new Rect();
                mPaint.getTextBounds(strTemp, 0, strTemp.length(), rect03);
                // Centred horizontally and around the middle of the top band above Pos02.
                canvas.drawText(strTemp,m_nWidth / 2 - rect03.width() / 2,m_nDivisionYPos02 / 2 + rect03.height() / 2,mPaint);


                // Menu buttons are drawn last so nothing else covers them.
                m_MenuImage01.DrawProcess(canvas);
                m_MenuImage02.DrawProcess(canvas);
            }

        }

        /**
         * Rewrites the whole file from the shared data. For each of the 9 houses in order, it
         * writes 36 triples of lines: the button number 1 to 36, the address and the contents.
         * That makes 972 lines in total.
         */
        void SaveTokBookProcess() {

            String strFileName;
            String strFilePath;
            boolean bChecked;

            strFileName = ((MyApplication) getApplicationContext()).m_strTokFileName;

            // The name must be longer than its 4-character extension. Otherwise, or with no name
            // yet, the user gets a toast and nothing is written.
            if (strFileName == null || strFileName.length() <= 4) {
                Toast.makeText(ProcessYoutubeStoreActivityEdit.this, "화일 이름을 넣어 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            // The directory string and the name are joined directly, with no separator added.
            strFilePath = ((MyApplication) getApplicationContext()).m_strTokFileDir + strFileName;

            int nIndex = 0;

            try {

                // Append is false, so each save replaces the previous file contents.
                BufferedWriter bufWriter = new BufferedWriter(new FileWriter(strFilePath, false));

                // nIndex restarts at 0 for each house, so every house writes the numbers 1 to 36.
                for (int jj = 0; jj < m_nTotalBeeHouseSize; jj++) {
                    nIndex = 0;
                    for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                        for (int kk = 0; kk < m_nTotalBeeColumnSize; kk++) {
                            nIndex++;

                            bChecked = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[jj].m_classBeeIcon[nIndex - 1].m_bChecked;

                            String strAddress;
                            String strContents;

                            strAddress = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[jj].m_classBeeIcon[nIndex - 1].m_strYoutubeAddress;

                            strContents = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[jj].m_classBeeIcon[nIndex - 1].m_strContents;

                            // strFileName is reused here for the button number. The path was
                            // already built into strFilePath.
                            strFileName = String.format("%d", nIndex); //버튼 번호

                            // Unchecked entries are written as "[NoData]" for both the address and
                            // the contents, for example "5", "[NoData]", "[NoData]".
                            if (bChecked == false) {
                                strAddress = "[NoData]";
                                strContents = "[NoData]";
                            }

                            bufWriter.write(strFileName + "\n");
                            bufWriter.write(strAddress + "\n");
                            bufWriter.write(strContents + "\n");
                        }
                    }
                    // The last-row entries follow, continuing the numbering from 29 to 36.
                    for (int ii = 0; ii < m_nTotalBeeLastColumnSize; ii++) {
                        nIndex++;

                        bChecked = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[jj].m_classBeeIcon[nIndex - 1].m_bChecked;

                        String strAddress;
                        String strContents;

                        strAddress = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[jj].m_classBeeIcon[nIndex - 1].m_strYoutubeAddress;

                        strContents = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[jj].m_classBeeIcon[nIndex - 1].m_strContents;

                        strFileName = String.format("%d", nIndex); //버튼 번호
                        if (bChecked == false) {
                            strAddress = "[NoData]";
                            strContents = "[NoData]";
                        }

                        bufWriter.write(strFileName + "\n");
                        bufWriter.write(strAddress + "\n");
                        bufWriter.write(strContents + "\n");
                    }
                }
                bufWriter.flush();
                bufWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ProcessYoutubeStoreActivityEdit.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Records the chosen house in the shared data, then shows each of its 36 entries as
         * pressed exactly when that entry is checked. It walks the grid and then the last row in
         * the same order used when saving.
         */
        void ProcessBeeHouseSelected(int nBeehouseNum) {
            ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum = nBeehouseNum;

            int nIndex = 0;

            for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                for (int jj = 0; jj < m_nTotalBeeColumnSize; jj++) {
                    nIndex++;
                    m_BeeIcon[ii][jj].SetPoressedState(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[nBeehouseNum].m_classBeeIcon[nIndex - 1].m_bChecked);
                }
            }
            for (int ii = 0; ii < m_nTotalBeeLastColumnSize; ii++) {
                nIndex++;
                m_LastBeeIcon[ii].SetPoressedState(((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[nBeehouseNum].m_classBeeIcon[nIndex - 1].m_bChecked);
            }
        }

        /**
         * Builds the confirmation dialog with leftListener as cancel and rightListener as confirm,
         * then shows it and plays a sound. Because it is cancelable, back or an outside tap can
         * also close it.
         */
        public void Dialog() {

            dialog = new CustomDialog(ProcessYoutubeStoreActivityEdit.this, "주의", "지훈의 Custom Dialog 만들기에 오신것을 환영합니다.", leftListener, rightListener);

            dialog.setCancelable(true);
            //윈도우를 윈도우의 중심 위치에 띄움
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();

            ((main_test) (main_test.mContext)).PLayMp3ProcessResourceIDDelay(R.raw.sound_09);

        }

        /**
         * Before Jelly Bean the fullscreen window flag is toggled; from Jelly Bean on, the decor
         * view's system UI visibility is toggled instead.
         */
        public void statusbarVisibility(boolean bVisible) {
            if (bVisible) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ProcessYoutubeStoreActivityEdit.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    ProcessYoutubeStoreActivityEdit.this.getWindow().getDecorView().setSystemUiVisibility(0);
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                ProcessYoutubeStoreActivityEdit.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ProcessYoutubeStoreActivityEdit.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }

        /**
         * A press updates highlights and selection; a release triggers the actions of the delete,
         * add and home buttons.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int nX = (int) event.getX();
            int nY = (int) event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Flips the shared sound flag and mirrors it in the button state, so pressed
                    // means off, the same rule onDraw applies.
                    if (m_TopLogo02.CheckPressed(nX, nY)) {
                        if (((MyApplication) getApplicationContext()).m_bSoundEffect) {
                            Toast.makeText(ProcessYoutubeStoreActivityEdit.this, "볼륨을 OFF 하였습니다.", Toast.LENGTH_SHORT).show();
                            ((MyApplication) getApplicationContext()).m_bSoundEffect = false;
                            m_TopLogo02.m_bPressed = true;
                        } else {
                            Toast.makeText(ProcessYoutubeStoreActivityEdit.this, "볼륨을 ON 하였습니다.", Toast.LENGTH_SHORT).show();
                            ((MyApplication) getApplicationContext()).m_bSoundEffect = true;
                            m_TopLogo02.m_bPressed = false;
                        }
                    }

                    // Only highlights the home button here; navigation happens on release.
                    if (m_TopLogoHome.CheckPressed(nX, nY)) {
                        m_TopLogoHome.SetPoressedState(true);
                    }

                    // Returns before the house and entry hit tests and without invalidate(), so
                    // pressing delete keeps the current entry selection for the release handler.
                    if (m_MenuImage01.CheckPressed(nX, nY)) {
                        m_MenuImage01.SetPoressedState(true);
                        return true;
                    }

                    if (m_MenuImage02.CheckPressed(nX, nY)) {
                        m_MenuImage02.SetPoressedState(true);
                    }

                    // Clears every house highlight, then selects only the first hit house and
                    // reloads the button states for it.
                    for (int ii = 0; ii < m_nTotalBeeHouseSize; ii++) {
                        if (m_BeeHouseIcon[ii].CheckPressed(nX, nY)) {
                            for (int jj = 0; jj < m_nTotalBeeHouseSize; jj++) {
                                m_BeeHouseIcon[jj].SetPoressedState(false);
                            }
                            ProcessBeeHouseSelected(ii);
                            m_BeeHouseIcon[ii].SetPoressedState(true);
                            break;
                        }
                    }

                    // Zero-based, unlike the 1-based counters elsewhere: grid button [1][2] is
                    // entry 1 * 7 + 2 = 9, and last-row button 3 is entry 31.
                    int nIndex = 0;

                    for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                        for (int jj = 0; jj < m_nTotalBeeColumnSize; jj++) {
                            if (m_BeeIcon[ii][jj].CheckPressed(nX, nY)) {
                                // Only one entry can be current at a time: a press outside every
                                // button clears all of them, but m_strTemp02 keeps the last shown
                                // text.
                                m_strTemp02 = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon[nIndex].m_strContents;
                                m_BeeIcon[ii][jj].m_bCurrentSelected = true;
                            } else {
                                m_BeeIcon[ii][jj].m_bCurrentSelected = false;
                            }
                            nIndex++;
                        }
                    }
                    // Continues nIndex from 28, so the last-row buttons map to entries 28 to 35.
                    for (int ii = 0; ii < m_nTotalBeeLastColumnSize; ii++) {
                        if (m_LastBeeIcon[ii].CheckPressed(nX, nY)) {
                            m_LastBeeIcon[ii].m_bCurrentSelected = true;
                            m_strTemp02 = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon[nIndex].m_strContents;
                        } else {
                            m_LastBeeIcon[ii].m_bCurrentSelected = false;
                        }
                        nIndex++;
                    }

                    // Redraws so the new highlights and the selected contents appear.
                    invalidate();
                    break;
                }
                // Releases the menu highlights first, then acts on whichever button the finger was
                // lifted over, wherever the press started.
                case MotionEvent.ACTION_UP:
                    m_MenuImage01.SetPoressedState(false);
                    m_MenuImage02.SetPoressedState(false);

                    // Delete clears only entries that are both currently selected and checked,
                    // resetting their address and contents to empty strings and unpressing their
                    // buttons.
                    if (m_MenuImage01.CheckPressed(nX, nY)) {
                        Log.d("testYoutube", "tes0144");

                        int nIndex = 0;
                        boolean bDeleted = false;

                        // clears the selected and stored buttons of the current bee house
                        BeeIconClass[] beeIcons = ((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_classBeeHouse[((MyApplication) getApplicationContext()).m_classBeeHouseClassMain.m_nSelectedBeeHouseNum].m_classBeeIcon;

                        // Walks the 36 entries in the same order as the touch-down mapping, so
                        // nIndex lines up with the selected button.
                        for (int ii = 0; ii < m_nTotalBeeRowSize; ii++) {
                            for (int jj = 0; jj < m_nTotalBeeColumnSize; jj++) {
                                if (m_BeeIcon[ii][jj].m_bCurrentSelected && beeIcons[nIndex].m_bChecked) {
                                    beeIcons[nIndex].m_bChecked = false;
                                    beeIcons[nIndex].m_strYoutubeAddress = "";
                                    beeIcons[nIndex].m_strContents = "";
                                    m_BeeIcon[ii][jj].m_bCurrentSelected = false;
                                    m_BeeIcon[ii][jj].m_bPressed = false;
                                    bDeleted = true;
                                }
                                nIndex++;
                            }
                        }
                        for (int ii = 0; ii < m_nTotalBeeLastColumnSize; ii++) {
                            if (m_LastBeeIcon[ii].m_bCurrentSelected && beeIcons[nIndex].m_bChecked) {
                                beeIcons[nIndex].m_bChecked = false;
                                beeIcons[nIndex].m_strYoutubeAddress = "";
                                beeIcons[nIndex].m_strContents = "";
                                m_LastBeeIcon[ii].m_bCurrentSelected = false;
                                m_LastBeeIcon[ii].m_bPressed = false;
                                bDeleted = true;
                            }
                            nIndex++;
                        }

                        // The file is rewritten only when something was actually cleared;
                        // otherwise a toast asks the user to select an entry first.
                        if (bDeleted) {
                            SaveTokBookProcess();
                            ((main_test) (main_test.mContext)).PLayMp3ProcessResourceIDDelay(R.raw.sound02_014);
                            Toast.makeText(ProcessYoutubeStoreActivityEdit.mContext, "해당 영상이 삭제 되었습니다.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ProcessYoutubeStoreActivityEdit.mContext, "먼저 삭제 할 파일을 선택해 주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Opens the add screen with the same file name this screen received, using
                    // request code 2.
                    if (m_MenuImage02.CheckPressed(nX, nY)) {
                        Log.d("testYoutube", "tes0144");
                        Intent intent = new Intent(ProcessYoutubeStoreActivityEdit.this, CustomTabListFragActivity.class);
                        intent.putExtra("KEY_FILENAME", m_strFileName);
                        startActivityForResult(intent, 2);
                    }

                    // CLEAR_TOP with SINGLE_TOP returns to an existing main_test instance and
                    // removes the activities above it.
                    if (m_TopLogoHome.CheckPressed(nX, nY)) {
                        Intent intent = new Intent(ProcessYoutubeStoreActivityEdit.this, main_test.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }

                    // The home highlight is reset on every release, whether or not the finger
                    // ended over it.
                    m_TopLogoHome.SetPoressedState(false);
                    invalidate();
                    break;
                default:
                    break;
            }
            // Returning true for ACTION_DOWN is what lets this view receive the matching
            // ACTION_UP.
            return true;
        }

        void ProcessBeeIconSelected(int nBeeIconNum) {
        }

    }


}
