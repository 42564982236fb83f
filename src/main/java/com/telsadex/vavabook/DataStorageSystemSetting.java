/*
 * Preallocates 500 DataStorageSystemSettingItem objects in a fixed array through their
 * constructor, with m_nCurrentSheetItemNo starting at 0.
 */
package com.telsadex.vavabook;

public class DataStorageSystemSetting {
    final int m_fnSystemSize = 500;
    DataStorageSystemSettingItem[] m_DataStorageSystemSettingItem;
    int m_nCurrentSheetItemNo;

    DataStorageSystemSetting() {
        m_nCurrentSheetItemNo = 0;
        m_DataStorageSystemSettingItem = new DataStorageSystemSettingItem[m_fnSystemSize];
        for (int i = 0; i < m_fnSystemSize; i++)
            m_DataStorageSystemSettingItem[i] = new DataStorageSystemSettingItem();
    }

}
