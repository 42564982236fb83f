package com.telsadex.vavabook;

/**
 * Used flag plus image and sound address/size pairs, all 0 at start.
 */
public class DataStorageSystemSettingItem {
    int m_nIsUsed;
    long m_nImageAddress;
    long m_nImageSize;
    long m_nSoundAddress;
    long m_nSoundSize;

    DataStorageSystemSettingItem() {
        m_nIsUsed = 0;
        m_nImageAddress = 0;
        m_nImageSize = 0;
        m_nSoundAddress = 0;
        m_nSoundSize = 0;
    }
}
