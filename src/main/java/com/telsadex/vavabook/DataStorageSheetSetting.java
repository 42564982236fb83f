/*
 * Preallocates 12 DataStorageSheetSettingItem objects through their constructor, with
 * m_nCurrentSheetItemNo starting at 0.
 */
package com.telsadex.vavabook;

public class DataStorageSheetSetting {
    final int m_fnSheetSize = 12;
    DataStorageSheetSettingItem[] m_DataStorageSheetSettingItem;
    int m_nCurrentSheetItemNo;

    DataStorageSheetSetting() {
        m_nCurrentSheetItemNo = 0;
        m_DataStorageSheetSettingItem = new DataStorageSheetSettingItem[m_fnSheetSize];
        for (int i = 0; i < m_fnSheetSize; i++)
            m_DataStorageSheetSettingItem[i] = new DataStorageSheetSettingItem();
    }

}
