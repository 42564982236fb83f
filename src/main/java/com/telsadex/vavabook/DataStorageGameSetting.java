/*
 * Preallocates 64 × 12 = 768 DataStorageGameSettingItem objects in one flat array, each built by
 * its constructor, with m_nCountNo starting at 0.
 */
package com.telsadex.vavabook;

public class DataStorageGameSetting {
    final int m_nMaxItemSize = 12;
    final int m_fnMaxGameItemSize = 64;
    DataStorageGameSettingItem m_aDataStorageGameSettingItem[];
    int m_nCountNo;

    DataStorageGameSetting()    {
        m_nCountNo = 0;
        m_aDataStorageGameSettingItem = new DataStorageGameSettingItem[m_fnMaxGameItemSize*m_nMaxItemSize];
        for(int i=0; i<m_fnMaxGameItemSize*m_nMaxItemSize; i++)
            m_aDataStorageGameSettingItem[i] = new DataStorageGameSettingItem();
    }



}
