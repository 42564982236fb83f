package com.telsadex.vavabook;

/**
 * The address and size fields are long despite the m_n prefix. All start at 0.
 */
public class DataStorageSheetSettingItem {
    int m_nSheetNum , m_nIsUsed , m_nFunction;
    long m_nImageAddress , m_nImageSize ;
    long m_nSoundAddress , m_nSoundSize ;

    DataStorageSheetSettingItem()  {
        m_nSheetNum = 0;
        m_nIsUsed = 0;
        m_nFunction = 0;
        m_nImageAddress = 0;
        m_nImageSize = 0;
        m_nSoundAddress = 0;
        m_nSoundSize = 0;
    }
}
