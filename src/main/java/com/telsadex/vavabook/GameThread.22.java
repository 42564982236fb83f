package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Game state for falling notes and the sound and image helpers. Every helper casts mContext to
 * MainActivity, so this thread must be built with a MainActivity or the first cast throws
 * ClassCastException.
 */
class GameThread extends Thread {
    int height;
    Bitmap mBitmapThemeTitle;
    Context mContext;
    GameEumpyoDataClass[] mnGameEumpyoDataClass;
    int width;
    public int mn_SelectNumInSheet;
    int mnPressType;
    int mnPressNum;
    int mnMusicLoadCount;
    int mnPressReamin;
    public boolean mbDecreaseVolStart;
    int mnTempRandomValue01;
    int mnTempRandomValue02;
    int mnTutoringCount;
    int mnTutoringAnswer;
    boolean m_bTutoringQuestion;
    int m_nInstrumentPreNum;

    // Breaks the pressed note without playing any sound
    public void PlayGunbanNoSound(int mnPressType, int mnPressNum) {
        int i = 0;
        // These are reset on every press, even when no note matches.
        mbDecreaseVolStart = false;
        mnPressReamin = 1;
        this.mnPressType = mnPressType;
        this.mnPressNum = mnPressNum;
        // Both branches run the same break loop, and no sound follows in either.
        if (this.mnPressType == 1) {
            for (; i < mnMusicLoadCount; i++) {
                // A note breaks only if it is drawn, matches both press values and no drawn note
                // sits lower. IsMaxBottom does not skip notes already broken, so a broken note
                // that is still drawn lower down blocks this one. Notes tied at the lowest
                // position all break on one press.
                if (mnGameEumpyoDataClass[i].mboolDraw && this.mnPressType == mnGameEumpyoDataClass[i].mnGunBanType
                        && this.mnPressNum == mnGameEumpyoDataClass[i].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mnGameEumpyoDataClass[i].mnPosEndPosY)) {
                    mnGameEumpyoDataClass[i].mboolBreak = true;
                    Log.d("test", "break press================");
                    // Once every drawn note is broken, the next note in load order is shown; the
                    // last note has no successor. The loop then reaches that index itself, so the
                    // note just revealed is tested in this same press.
                    if (IsNoDrawItem() && i < mnMusicLoadCount - 1) {
                        mnGameEumpyoDataClass[i + 1].mboolDraw = true;
                    }
                }
            }
        } else {
            for (; i < mnMusicLoadCount; i++) {
                if (mnGameEumpyoDataClass[i].mboolDraw && this.mnPressType == mnGameEumpyoDataClass[i].mnGunBanType
                        && this.mnPressNum == mnGameEumpyoDataClass[i].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mnGameEumpyoDataClass[i].mnPosEndPosY)) {
                    mnGameEumpyoDataClass[i].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && i < mnMusicLoadCount - 1) {
                        mnGameEumpyoDataClass[i + 1].mboolDraw = true;
                    }
                }
            }
        }
    }

    void InitInstrumentGunban() {
        // -1 is outside every case handled by the switches in PlayGunban.
        mnPressNum = -1;
    }

    // Breaks the pressed note and plays the given duck sound
    public void PlayGunbanDuck(int soundNum, int mnPressType, int mnPressNum) {
        int index = 0;
        mbDecreaseVolStart = false;
        mnPressReamin = 1;
        this.mnPressType = mnPressType;
        this.mnPressNum = mnPressNum;
        // The duck sound plays after the loop in both branches, whether or not any note broke.
        if (this.mnPressType == 1) {
            for (; index < mnMusicLoadCount; index++) {
                if (mnGameEumpyoDataClass[index].mboolDraw && this.mnPressType == mnGameEumpyoDataClass[index].mnGunBanType
                        && this.mnPressNum == mnGameEumpyoDataClass[index].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mnGameEumpyoDataClass[index].mnPosEndPosY)) {
                    mnGameEumpyoDataClass[index].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && index < mnMusicLoadCount - 1) {
                        mnGameEumpyoDataClass[index + 1].mboolDraw = true;
                    }
                }
            }
            ((MainActivity) mContext).mGameView.PlayDuckSound(soundNum);
        } else {
            for (; index < mnMusicLoadCount; index++) {
                if (mnGameEumpyoDataClass[index].mboolDraw && this.mnPressType == mnGameEumpyoDataClass[index].mnGunBanType
                        && this.mnPressNum == mnGameEumpyoDataClass[index].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mnGameEumpyoDataClass[index].mnPosEndPosY)) {
                    mnGameEumpyoDataClass[index].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && index < mnMusicLoadCount - 1) {
                        mnGameEumpyoDataClass[index + 1].mboolDraw = true;
                    }
                }
            }
            ((MainActivity) mContext).mGameView.PlayDuckSound(soundNum);
        }
    }

    // Breaks the pressed note and plays the piano key (type 1) or instrument sound
    public void PlayGunban(int mnPressType, int mnPressNum) {
        int i = 0;
        // Cleared on every press before any sound is chosen.
        m_nInstrumentPreNum = 0;
        mbDecreaseVolStart = false;
        mnPressReamin = 1;
        this.mnPressType = mnPressType;
        this.mnPressNum = mnPressNum;
        // Type 1 breaks notes the same way as other types but then plays a piano sound instead of
        // an instrument sound.
        if (this.mnPressType == 1) {
            for (int index = 0; index < mnMusicLoadCount; index++) {
                if (mnGameEumpyoDataClass[index].mboolDraw && this.mnPressType == mnGameEumpyoDataClass[index].mnGunBanType
                        && this.mnPressNum == mnGameEumpyoDataClass[index].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mnGameEumpyoDataClass[index].mnPosEndPosY)) {
                    mnGameEumpyoDataClass[index].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && index < mnMusicLoadCount - 1) {
                        mnGameEumpyoDataClass[index + 1].mboolDraw = true;
                    }
                }
            }
            // Press numbers 0 to 8 map to fixed argument pairs, for example 2 gives (4, 0) and 7
            // gives (5, 0). Any other number breaks notes but plays nothing.
            switch (this.mnPressNum) {
                case 0:
                    SoundPlayPianoBlack(3, 4);
                    return;
                case 1:
                    SoundPlayPianoBlack(3, 5);
                    return;
                case 2:
                    SoundPlayPianoBlack(4, 0);
                    return;
                case 3:
                    SoundPlayPianoBlack(4, 1);
                    return;
                case 4:
                    SoundPlayPianoBlack(4, 3);
                    return;
                case 5:
                    SoundPlayPianoBlack(4, 4);
                    return;
                case 6:
                    SoundPlayPianoBlack(4, 5);
                    return;
                case 7:
                    SoundPlayPianoBlack(5, 0);
                    return;
                case 8:
                    SoundPlayPianoBlack(5, 1);
                    return;
                default:
                    break;
            }
        } else {
            for (; i < mnMusicLoadCount; i++) {
                if (mnGameEumpyoDataClass[i].mboolDraw && this.mnPressType == mnGameEumpyoDataClass[i].mnGunBanType
                        && this.mnPressNum == mnGameEumpyoDataClass[i].mnGunBanNum
                        && IsMaxBottom(this.mnPressType, this.mnPressNum, mnGameEumpyoDataClass[i].mnPosEndPosY)) {
                    mnGameEumpyoDataClass[i].mboolBreak = true;
                    Log.d("test", "break press================");
                    if (IsNoDrawItem() && i < mnMusicLoadCount - 1) {
                        mnGameEumpyoDataClass[i + 1].mboolDraw = true;
                    }
                }
            }
            // Press numbers 0 to 12 select m_nInstrumentSound_01 to _13, so 0 plays _01 and 12
            // plays _13. Any other number plays nothing.
            switch (this.mnPressNum) {
                case 0:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_01);
                    return;
                case 1:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_02);
                    return;
                case 2:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_03);
                    return;
                case 3:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_04);
                    return;
                case 4:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_05);
                    return;
                case 5:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_06);
                    return;
                case 6:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_07);
                    return;
                case 7:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_08);
                    return;
                case 8:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_09);
                    return;
                case 9:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_10);
                    return;
                case 10:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_11);
                    return;
                case 11:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_12);
                    return;
                case 12:
                    SoundPlayProcessResouceIDForInstrument(((MainActivity) mContext).m_nInstrumentSound_13);
                    return;
                default:
                    break;
            }
        }
    }

    // True when no drawn note lies further down than endPosY
    public boolean IsMaxBottom(int pressType, int pressNum, int endPosY) {
        boolean result = false;
        // pressType and pressNum are not used here. The test is strict, so a drawn note at exactly
        // endPosY does not count as lower. With no loaded notes the result is true.
        for (int index = 0; index < mnMusicLoadCount; index++) {
            if (mnGameEumpyoDataClass[index].mboolDraw && mnGameEumpyoDataClass[index].mnPosEndPosY > endPosY) {
                return result;
            }
        }
        result = true;
        return result;
    }

    // True when every drawn note has already been broken
    public boolean IsNoDrawItem() {
        boolean result = false;
        // Notes that are not drawn are ignored. With no loaded notes, or none drawn, the result is
        // true.
        for (int i = 0; i < mnMusicLoadCount; i++) {
            if (mnGameEumpyoDataClass[i].mboolDraw && !mnGameEumpyoDataClass[i].mboolBreak) {
                return result;
            }
        }
        result = true;
        return result;
    }

    void PlayProcessSheetSound01() {
        // mn_SelectNumInSheet is 1-based, so 1 reads item 0. A value of 0 reads index -1 and
        // throws ArrayIndexOutOfBoundsException.
        long m_lPresentiveMP3StarAddr01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                - 1].m_lPresentiveMP3StarAddr01;
        long m_lPresentiveMP3StartSize01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                - 1].m_lPresentiveMP3StartSize01;
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(m_lPresentiveMP3StarAddr01, m_lPresentiveMP3StartSize01);
    }

    void PlayProcessSheetSound02() {
        long m_lPresentiveMP3StarAddr02 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                - 1].m_lPresentiveMP3StarAddr02;
        long m_lPresentiveMP3StartSize02 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                - 1].m_lPresentiveMP3StartSize02;
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(m_lPresentiveMP3StarAddr02, m_lPresentiveMP3StartSize02);
    }

    void PlayProcessSheetSoundMoving() {
        // The moving track plays only when the item has at least one moving entry. Otherwise
        // nothing plays.
        if (((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_nMovingCountNum
                > 0) {
            long m_lMovingMP3StartAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                    - 1].m_lMovingMP3StartAddr;
            long m_lMovingMP3StartSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet
                    - 1].m_lMovingMP3StartSize;
            ((MainActivity) mContext).ReadImageBufferAndMP3Play(m_lMovingMP3StartAddr, m_lMovingMP3StartSize);
        }
    }

    // Language 1 uses the first narration track, any other the second
    void PlayProcessSheetSound() {
        if (((MainActivity) mContext).mnLanguage == 1) {
            PlayProcessSheetSound01();
        } else {
            PlayProcessSheetSound02();
        }
    }

    void PlayProcessSheetSoundLeftInMemoryGame() {
        long m_lPresentiveMP3StarAddr01;
        long m_lPresentiveMP3StartSize01;
        // mnTempRandomValue01 is 1-based like mn_SelectNumInSheet. The locals named 01 hold the
        // second track's address and size when the language is not 1.
        if (((MainActivity) mContext).mnLanguage == 1) {
            m_lPresentiveMP3StarAddr01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01
                    - 1].m_lPresentiveMP3StarAddr01;
            m_lPresentiveMP3StartSize01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01
                    - 1].m_lPresentiveMP3StartSize01;
        } else {
            m_lPresentiveMP3StarAddr01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01
                    - 1].m_lPresentiveMP3StarAddr02;
            m_lPresentiveMP3StartSize01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue01
                    - 1].m_lPresentiveMP3StartSize02;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(m_lPresentiveMP3StarAddr01, m_lPresentiveMP3StartSize01);
    }

    /**
     * Same as the left side but indexed by mnTempRandomValue02, also 1-based.
     */
    void PlayProcessSheetSoundRightInMemoryGame() {
        long m_lPresentiveMP3StarAddr01;
        long m_lPresentiveMP3StartSize01;
        if (((MainActivity) mContext).mnLanguage == 1) {
            m_lPresentiveMP3StarAddr01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02
                    - 1].m_lPresentiveMP3StarAddr01;
            m_lPresentiveMP3StartSize01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02
                    - 1].m_lPresentiveMP3StartSize01;
        } else {
            m_lPresentiveMP3StarAddr01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02
                    - 1].m_lPresentiveMP3StarAddr02;
            m_lPresentiveMP3StartSize01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTempRandomValue02
                    - 1].m_lPresentiveMP3StartSize02;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(m_lPresentiveMP3StarAddr01, m_lPresentiveMP3StartSize01);
    }

    void PlayProcessSheetSoundInTutoring() {
        long m_lPresentiveMP3StarAddr01;
        long m_lPresentiveMP3StartSize01;
        // mnTutoringAnswer is 1-based. Language 1 reads the first track and any other value reads
        // the second.
        if (((MainActivity) mContext).mnLanguage == 1) {
            m_lPresentiveMP3StarAddr01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer
                    - 1].m_lPresentiveMP3StarAddr01;
            m_lPresentiveMP3StartSize01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer
                    - 1].m_lPresentiveMP3StartSize01;
        } else {
            m_lPresentiveMP3StarAddr01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer
                    - 1].m_lPresentiveMP3StarAddr02;
            m_lPresentiveMP3StartSize01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mnTutoringAnswer
                    - 1].m_lPresentiveMP3StartSize02;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(m_lPresentiveMP3StarAddr01, m_lPresentiveMP3StartSize01);
    }

    // Plays the current tutoring question from the first or second item set
    void PlayProcessQuestionSoundInTutoring() {
        long m_lQuestionMP3StarAddr;
        long m_lQuestionMP3StartSize;
        // A count of 0 reads the first item set and any other value reads the second.
        // mnTutoringCount is 0-based, unlike the sheet indexes above. Lookups go through the
        // static MainActivity.mContext, while playback goes through this thread's mContext.
        if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
            m_lQuestionMP3StarAddr = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lQuestionMP3StarAddr;
            m_lQuestionMP3StartSize = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lQuestionMP3StartSize;
        } else {
            m_lQuestionMP3StarAddr = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lQuestionMP3StarAddr;
            m_lQuestionMP3StartSize = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lQuestionMP3StartSize;
        }
        Log.d("testimage11",
                "m_nTotovilButtonCount" + ((MainActivity) MainActivity.mContext).m_nTotovilButtonCount
                + "lAddressTempThisOnly01" + m_lQuestionMP3StarAddr + "lSizeTempThisOnly01" + m_lQuestionMP3StartSize
                + "mnTutoringCount" + mnTutoringCount);
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(m_lQuestionMP3StarAddr, m_lQuestionMP3StartSize);
        // Set only after playback has been started. If any lookup above throws, the flag is left
        // unchanged.
        m_bTutoringQuestion = true;
    }

    // Loads the tutoring guide image scaled to the screen size
    void LoadProcessGuideImageInTutoring() {
        long m_lGuideImageStarAddr;
        long m_lGuideImageStartSize;
        // Uses the same set choice and mnTutoringCount as the question sound, so image and
        // question come from the same item.
        if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
            m_lGuideImageStarAddr = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lGuideImageStarAddr;
            m_lGuideImageStartSize = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lGuideImageStartSize;
        } else {
            m_lGuideImageStarAddr = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lGuideImageStarAddr;
            m_lGuideImageStartSize = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lGuideImageStartSize;
        }
        ((MainActivity) mContext).ReadImageBuffer(m_lGuideImageStarAddr, m_lGuideImageStartSize);
        // ReadImageBuffer must run first because the decode reads m_byImageBuffer as a whole. If
        // the bytes cannot be decoded, decodeByteArray returns null and the scaling call throws.
        // width and height must be positive or createScaledBitmap throws IllegalArgumentException.
        // Scaling is done without filtering.
        mBitmapThemeTitle = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer,
                0, ((MainActivity) mContext).m_byImageBuffer.length), width, height, false);
    }

    void PlayProcessGuideSoundInQuizQuiz() {
        MainActivity activity = (MainActivity) this.mContext;
        activity.PlaySystemImageMP3Change(7);
    }
}
