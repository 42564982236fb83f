/*
 * Holds one system entry: a use flag plus address and size pairs for an image and a sound, all
 * zeroed.
 */
package com.telsadex.vavabook;

public class DataStorageSystemSettingItem {
    int m_nIsUsed;
    long m_lImageAddress;
    long m_lImageSize;
    long m_lSoundAddress;
    long m_lSoundSize;

    DataStorageSystemSettingItem() {
        m_nIsUsed = 0;
        m_lImageAddress = 0;
        m_lImageSize = 0;
        m_lSoundAddress = 0;
        m_lSoundSize = 0;
    }
}
