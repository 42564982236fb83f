/*
 * Stores one sheet setting: a sheet number, use and function codes, and address and size pairs
 * locating an image and a sound.
 */
package com.telsadex.vavabook;

/**
 * All fields start at 0.
 */
public class DataStorageSheetSettingItem {
    int m_nSheetNum , m_nIsUsed , m_nFunction;
    long m_lImageAddress , m_lImageSize ;
    long m_lSoundAddress , m_lSoundSize ;

    DataStorageSheetSettingItem()  {
        m_nSheetNum = 0;
        m_nIsUsed = 0;
        m_nFunction = 0;
        m_lImageAddress = 0;
        m_lImageSize = 0;
        m_lSoundAddress = 0;
        m_lSoundSize = 0;
    }
}
