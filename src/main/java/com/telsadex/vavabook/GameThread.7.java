package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Loads two picture options (Giyuk and Nieun), centres them on a width x height screen, and picks
 * which one is the answer.
 */
class GameThread extends Thread
{
    public int mn_SelectNumInSheet;
    public boolean canRun2;
    Context mContext;
    int mnRIDSound01_01, mnRIDSound02_01;
    int mnRIDSound01_02, mnRIDSound02_02;
    Bitmap[] mbitmapGiyuk;
    Bitmap[] mbitmapNieun;
    int height, width;
    int mThemeCommandAniCount;
    int mThemeCommonMaxNum;
    float mfTotRatioHeight;
    float mfTotRatioWidth;
    int mThemeMode;
    int mTheme1MaxNum;
    int mTheme2MaxNum;
    int mTheme3MaxNum;
    int mTheme4MaxNum;
    int mTheme1AniCount;
    int mTheme2AniCount;
    int mTheme3AniCount;
    int mTheme4AniCount;

    boolean mbGameCorrect;
    int mnTempRanDomSelect;
    int mnTempRandomValue01;
    int mnTempRandomValue02;
    // 기역, 니은 크기와 좌표
    int mnGiyukWidth;
    int mnGiyukHeight;
    int mnGiyukWidthCenterPosX;
    int mnGiyukWidthCenterPosY;
    int mnAni02_01_01_WidthCenterPosY;
    int mnAni04_10_01_Height;
    int mnAni04_10_01_WidthCenterPosY;
    int mnNieunWidth;
    int mnNieunHeight;
    int mnNieunWidthCenterPosX;
    int mnNieunWidthCenterPosY;

    int mnSelectionNum;

    int mnAnswerValue;

    /* 랜덤번호를 발생하고 시트의 대표 이미지로 기역 비트맵 로딩 */
    public void ImageLoadPlayAni01_00() {
        int i = 0;

        // canRun2 stays false while the bitmaps and positions are rebuilt, and is set true only at
        // the end. If a load throws, it stays false.
        canRun2 = false;
        mbGameCorrect = false;

        // The upper bound for the second number is the sheet's active item count.
        mThemeCommonMaxNum = ((MainActivity) mContext).m_DataStorageSheet.m_nActiveItemNum;

        int nRandValue;
        int nRandValue2;
        // A nonzero mnTempRanDomSelect reuses the numbers saved on the last fresh draw, so a
        // reload shows the same pair. mnAnswerValue is also kept in that case.
        if (mnTempRanDomSelect == 0) //새 번호를 발생함
        {
            nRandValue = ((MainActivity) mContext).m_RandomProcessClass.GetRandomValue01();
            // Gives a whole number from 1 to mThemeCommonMaxNum inclusive. For example, with max
            // 20, random [0,1) * 20 + 1 truncates to 1..20. With max 0 it is always 1.
            nRandValue2 = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);

            mnTempRandomValue01 = nRandValue;
            mnTempRandomValue02 = nRandValue2;
        } else     //setting값을 유지하고 있어야 함
        {
            nRandValue = mnTempRandomValue01;
            nRandValue2 = mnTempRandomValue02;
        }

        // Sheet numbers are 1-based. A value of 0, or one above the item count, indexes outside
        // m_aDataStorageSheetItem and throws.
        mThemeCommandAniCount = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nRandValue - 1].m_nMovingCountNum;
        Log.d("testVariousValue01", "nRandValue:" + nRandValue + "  nRandValue2:" + nRandValue2 + "  mThemeCommonMaxNum:" + mThemeCommonMaxNum
                + "  mThemeCommandAniCount: " + mThemeCommandAniCount + "  mn_SelectNumInSheet: " + mn_SelectNumInSheet);

        // Names are zero-padded to two digits. For example, theme 2 with number 7 gives
        // theme2_07_text, or theme2_07_text_e when mnLanguage is not 1.
        String strPicture01_01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_text", mThemeMode, nRandValue) : String.format("theme%d_%02d_text_e", mThemeMode, nRandValue);
        String[] strCSV = new String[5];
        for (i = 0; i < 5; i++) {
            // With one animation frame, all five entries name the same _01 frame; otherwise they
            // run _01 to _05.
            if (mThemeCommandAniCount == 1) {
                strCSV[i] = String.format("theme%d_%02d_01",
                        mThemeMode, nRandValue);
            }
            else
            {
                strCSV[i] = String.format("theme%d_%02d_%02d",
                        mThemeMode, nRandValue, i + 1);
            }
        }

        String strPicture02_01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_text", mThemeMode, nRandValue2) : String.format("theme%d_%02d_text_e", mThemeMode, nRandValue2);
        String[] strCSV2 = new String[5];
        for (i = 0; i < 5; i++) {
            if (mThemeCommandAniCount == 1) {
                strCSV2[i] = String.format("theme%d_%02d_01",
                        mThemeMode, nRandValue2);
            }
            else
            {
                strCSV2[i] = String.format("theme%d_%02d_%02d",
                        mThemeMode, nRandValue2, i + 1);
            }
        }

        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inSampleSize = 1;
        bfo.inPurgeable = true;
        bfo.inDither = true;

        // Both fields take the first number, the one whose picture is loaded.
        mn_SelectNumInSheet = nRandValue;
        mnSelectionNum = nRandValue;

        //시트에 저장된 대표 이미지 읽어오기
        long m_lPresentiveImageStarAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nRandValue - 1].m_lPresentiveImageStarAddr;
        long m_lPresentiveImageStartSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nRandValue - 1].m_lPresentiveImageStartSize;
        ((MainActivity) mContext).ReadImageBuffer(m_lPresentiveImageStarAddr,
                m_lPresentiveImageStartSize);
        // decodeByteArray returns null when the buffer is not a decodable image, and then getWidth
        // below throws.
        Bitmap bmpSource01 = BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length);

        double scale = 1.0;
        int src_width = bmpSource01.getWidth();
        int src_height = bmpSource01.getHeight();

        int nWidth = (int) (src_width / scale);
        int nHeight = (int) (src_height / scale);
        // Scaled to the screen ratio and then to 90%. For example, 400x300 with both ratios 1.5
        // gives 540x405.
        mnGiyukWidth = (int) (nWidth * mfTotRatioWidth * 0.9f);    //화면 맞추기
        mnGiyukHeight = (int) (nHeight * mfTotRatioHeight * 0.9f); //화면 맞추기
        mnGiyukWidthCenterPosX = (int) ((float) (width) / 2.0f)       //화면맞춤
                - (int) ((float) (mnGiyukWidth) / 2.0f);
        // Centred vertically, then lifted by a sixth of the image height. For example, with height
        // 1920 and image 405: 960 - 202 - 67 = 691. mnAni02_01_01_WidthCenterPosY is then 1096,
        // the bottom edge.
        mnGiyukWidthCenterPosY = (int) ((float) (height) / 2.0f)      //화면맞춤
                - (int) ((float) (mnGiyukHeight) / 2.0f)
                - (int) (mnGiyukHeight / 6);
        mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY
                + mnGiyukHeight;
        Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnGiyukWidth + "---" + mnGiyukHeight);
        mbitmapGiyuk[0] = Bitmap.createScaledBitmap(bmpSource01, mnGiyukWidth, mnGiyukHeight, false);

        if (mnTempRanDomSelect == 0) {
            // Picks 1 or 2, which decides which of the two options is the answer.
            mnAnswerValue = (int) (Math.random() * 2 + 1);
        }
        if ((mThemeMode == 1) || (mThemeMode == 3)) {
            String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
            String strPictureFileName02 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);

        } else {
            String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
            String strPictureFileName02 = String.format("theme%d_%02d_02", mThemeMode, nRandValue);
        }

        canRun2 = true;
    }


    /* 보기번호에 따라 기역 니은 변수 설정 및 사운드 주소 설정 */
    //기역 니은 비트맵을 생성하고 사운드 리소스 주소를 가져옴
    public void ImageLoadPlayAni01() {
        int i = 0;

        // Cleared until both bitmap pairs and the sound ids are set.
        canRun2 = false;
        mbGameCorrect = false;

        //---------------theme1------------------
        if (mThemeMode == 1) {
            // Each theme supplies its own number range and frame count.
            mThemeCommonMaxNum = mTheme1MaxNum;
            mThemeCommandAniCount = mTheme1AniCount;

        }
        //---------------theme2------------------
        else if (mThemeMode == 2) {
            mThemeCommonMaxNum = mTheme2MaxNum;
            mThemeCommandAniCount = mTheme2AniCount;


        }
        //---------------theme3------------------
        else if (mThemeMode == 3) {
            mThemeCommonMaxNum = mTheme3MaxNum;
            mThemeCommandAniCount = mTheme3AniCount;


        }
        //---------------theme4------------------
        else {
            mThemeCommonMaxNum = mTheme4MaxNum;
            mThemeCommandAniCount = mTheme4AniCount;


        }

        int nRandValue;
        int nRandValue2;
        if (mnTempRanDomSelect == 0) //새 번호를 발생함
        {
            nRandValue = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);
            nRandValue2 = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);

            //두 번호가 같으면 다음 번호로 바꿈
            if (nRandValue2 == nRandValue) {
                // When both draws match, the second moves on to the next number and wraps to 1
                // after mTheme4MaxNum.
                nRandValue2++;
                if (nRandValue2 > mTheme4MaxNum) {
                    nRandValue2 = 1;
                }
            }
            //9번, 18번은 건너뜀
            if (nRandValue == 9 || nRandValue == 18) {
                nRandValue++;
            }
            if (nRandValue2 == 9 || nRandValue2 == 18) {
                nRandValue2++;
            }

            mnTempRandomValue01 = nRandValue;
            mnTempRandomValue02 = nRandValue2;
        } else     //setting값을 유지하고 있어야 함
        {
            nRandValue = mnTempRandomValue01;
            nRandValue2 = mnTempRandomValue02;
        }

        String strPicture01_01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_text", mThemeMode, nRandValue) : String.format("theme%d_%02d_text_e", mThemeMode, nRandValue);
        int[] nIdentifier = new int[5];
        String[] strCSV = new String[5];
        for (i = 0; i < 5; i++) {
            if (mThemeCommandAniCount == 1) {
                strCSV[i] = String.format("theme%d_%02d_01",
                        mThemeMode, nRandValue);
                // getIdentifier returns 0 when no drawable has that name.
                nIdentifier[i] = mContext.getResources().getIdentifier(strCSV[i],
                        "drawable", mContext.getPackageName());
            }
            else
            {
                strCSV[i] = String.format("theme%d_%02d_%02d",
                        mThemeMode, nRandValue, i + 1);
                nIdentifier[i] = mContext.getResources().getIdentifier(strCSV[i],
                        "drawable", mContext.getPackageName());
            }
        }

        String strPicture02_01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_text", mThemeMode, nRandValue2) : String.format("theme%d_%02d_text_e", mThemeMode, nRandValue2);
        int[] nIdentifier2 = new int[5];
        String[] strCSV2 = new String[5];
        for (i = 0; i < 5; i++) {
            if (mThemeCommandAniCount == 1) {
                strCSV2[i] = String.format("theme%d_%02d_01",
                        mThemeMode, nRandValue2);
                nIdentifier2[i] = mContext.getResources().getIdentifier(strCSV2[i],
                        "drawable", mContext.getPackageName());
            }
            else
            {
                strCSV2[i] = String.format("theme%d_%02d_%02d",
                        mThemeMode, nRandValue2, i + 1);
                nIdentifier2[i] = mContext.getResources().getIdentifier(strCSV2[i],
                        "drawable", mContext.getPackageName());
            }

        }

        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inSampleSize = 1;
        bfo.inPurgeable = true;
        bfo.inDither = true;

        //첫 프레임은 1/1.5 크기로, 다음 프레임은 원래 크기로 생성
        for (i = 0; i < 1; i++) {
            Bitmap bmpSource01 = BitmapFactory.decodeResource(mContext.getResources(),
                    nIdentifier[i]);
            int nWidth = (int) (bmpSource01.getWidth() / 1.5);
            int nHeight = (int) (bmpSource01.getHeight() / 1.5);
            mnGiyukWidth = (int) (nWidth * mfTotRatioWidth);
            mnGiyukHeight = (int) (nHeight * mfTotRatioHeight);
            mnGiyukWidthCenterPosX = (int) ((float) (width) / 2.0f)
                    - (int) ((float) (mnGiyukWidth) / 2.0f);
            mnGiyukWidthCenterPosY = (int) ((float) (height) / 2.0f)
                    - (int) ((float) (mnGiyukHeight) / 2.0f)
                    - (int) (mnGiyukHeight / 6);
            mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY
                    + mnGiyukHeight;
            Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnGiyukWidth + "---" + mnGiyukHeight);
            mbitmapGiyuk[i] = Bitmap.createScaledBitmap(bmpSource01, mnGiyukWidth, mnGiyukHeight, false);
        }

        // Uses the i left at 1 by the loop above. The Giyuk size and position fields are
        // overwritten here, so after this method they describe frame 1, not frame 0.
        Bitmap bmpSource01 = BitmapFactory.decodeResource(mContext.getResources(),
                nIdentifier[i]);
        int nWidth = (int) (bmpSource01.getWidth() / 1.0);
        int nHeight = (int) (bmpSource01.getHeight() / 1.0);
        mnGiyukWidth = (int) (nWidth * mfTotRatioWidth);
        mnGiyukHeight = (int) (nHeight * mfTotRatioHeight);
        mnGiyukWidthCenterPosX = (int) ((float) (width) / 2.0f)
                - (int) ((float) (mnGiyukWidth) / 2.0f);
        mnGiyukWidthCenterPosY = (int) ((float) (height) / 2.0f)
                - (int) ((float) (mnGiyukHeight) / 2.0f)
                - (int) (mnGiyukHeight / 6);
        mnAni02_01_01_WidthCenterPosY = mnGiyukWidthCenterPosY
                + mnGiyukHeight;
        Log.d("test size", "size01:" + nWidth + "---" + nHeight + "---" + mnGiyukWidth + "---" + mnGiyukHeight);
        mbitmapGiyuk[1] = Bitmap.createScaledBitmap(bmpSource01, mnGiyukWidth, mnGiyukHeight, false);

        // Same pattern as the Giyuk frames: runs once for frame 0, then i stays at 1 for the
        // full-size frame 1 below.
        for (i = 0; i < 1; i++) {
            Bitmap bmpSource02 = BitmapFactory.decodeResource(mContext.getResources(),
                    nIdentifier2[i]);
            int nWidth2 = (int) (bmpSource02.getWidth() / 1.5);
            int nHeight2 = (int) (bmpSource02.getHeight() / 1.5);
            mnNieunWidth = (int) (nWidth2 * mfTotRatioWidth);
            mnNieunHeight = (int) (nHeight2 * mfTotRatioHeight);
            mnNieunWidthCenterPosX = (int) ((float) (width) / 2.0f)
                    - (int) ((float) (mnNieunWidth) / 2.0f);
            // Raised by mnAni04_10_01_Height, not by a sixth of its own height as Giyuk is.
            mnNieunWidthCenterPosY = (int) ((float) (height) / 2.0f)
                    - (int) ((float) (mnNieunHeight) / 2.0f)
                    - (int) (mnAni04_10_01_Height);
            mnAni04_10_01_WidthCenterPosY = mnNieunWidthCenterPosY
                    + mnNieunHeight;
            Log.d("test size", "size02:" + nWidth2 + "---" + nHeight2 + "---" + mnNieunWidth + "---" + mnNieunHeight);
            mbitmapNieun[i] = Bitmap.createScaledBitmap(bmpSource02, mnNieunWidth, mnNieunHeight, false);
        }

        Bitmap bmpSource02 = BitmapFactory.decodeResource(mContext.getResources(),
                nIdentifier2[i]);
        int nWidth2 = (int) (bmpSource02.getWidth() / 1.0);
        int nHeight2 = (int) (bmpSource02.getHeight() / 1.0);
        mnNieunWidth = (int) (nWidth2 * mfTotRatioWidth);
        mnNieunHeight = (int) (nHeight2 * mfTotRatioHeight);
        mnNieunWidthCenterPosX = (int) ((float) (width) / 2.0f)
                - (int) ((float) (mnNieunWidth) / 2.0f);
        mnNieunWidthCenterPosY = (int) ((float) (height) / 2.0f)
                - (int) ((float) (mnNieunHeight) / 2.0f)
                - (int) (mnAni04_10_01_Height);
        mnAni04_10_01_WidthCenterPosY = mnNieunWidthCenterPosY
                + mnNieunHeight;
        Log.d("test size", "size02:" + nWidth2 + "---" + nHeight2 + "---" + mnNieunWidth + "---" + mnNieunHeight);
        mbitmapNieun[1] = Bitmap.createScaledBitmap(bmpSource02, mnNieunWidth, mnNieunHeight, false);

        if (mnTempRanDomSelect == 0) {
            mnAnswerValue = (int) (Math.random() * 2 + 1);
        }

        // Only the chosen option gets sound ids. Answer 1 fills mnRIDSound01_xx from the first
        // number. Any other value fills mnRIDSound02_xx from the second number. The other pair
        // keeps its old ids.
        if (mnAnswerValue == 1) {
            // In themes 1 and 3, both sound ids come from the same _01 name, with _e added when
            // the language is not 1. In other themes the second id uses _02 with no language
            // suffix.
            if ((mThemeMode == 1) || (mThemeMode == 3)) {
                String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
                mnRIDSound01_01 = mContext.getResources().getIdentifier(strPictureFileName01,
                        "raw", mContext.getPackageName());
                String strPictureFileName02 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
                mnRIDSound01_02 = mContext.getResources().getIdentifier(strPictureFileName02,
                        "raw", mContext.getPackageName());
                // Only the first sound of the chosen option is played here. The second id is only
                // stored.
                SoundPlayProcessResouceID(mnRIDSound01_01);
            } else {
                String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue);
                mnRIDSound01_01 = mContext.getResources().getIdentifier(strPictureFileName01,
                        "raw", mContext.getPackageName());
                String strPictureFileName02 = String.format("theme%d_%02d_02", mThemeMode, nRandValue);
                mnRIDSound01_02 = mContext.getResources().getIdentifier(strPictureFileName02,
                        "raw", mContext.getPackageName());
                SoundPlayProcessResouceID(mnRIDSound01_01);
            }
        } else {
            if ((mThemeMode == 1) || (mThemeMode == 3)) {
                String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue2) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue2);
                mnRIDSound02_01 = mContext.getResources().getIdentifier(strPictureFileName01,
                        "raw", mContext.getPackageName());
                String strPictureFileName02 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue2) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue2);
                mnRIDSound02_02 = mContext.getResources().getIdentifier(strPictureFileName02,
                        "raw", mContext.getPackageName());
                SoundPlayProcessResouceID(mnRIDSound02_01);
            } else {
                String strPictureFileName01 = ((MainActivity)mContext).mnLanguage == 1 ? String.format("theme%d_%02d_01", mThemeMode, nRandValue2) : String.format("theme%d_%02d_01_e", mThemeMode, nRandValue2);
                mnRIDSound02_01 = mContext.getResources().getIdentifier(strPictureFileName01,
                        "raw", mContext.getPackageName());
                String strPictureFileName02 = String.format("theme%d_%02d_02", mThemeMode, nRandValue2);
                mnRIDSound02_02 = mContext.getResources().getIdentifier(strPictureFileName02,
                        "raw", mContext.getPackageName());
                SoundPlayProcessResouceID(mnRIDSound02_01);
            }
        }

        canRun2 = true;
    }


}
