/*
 * Holds header fields with starting values: empty strings, zero counts and address, -1 for
 * m_nDBType and m_nLangType, and m_nHeaderSize fixed at 128 in the constructor.
 */
package com.telsadex.vavabook;

public class DataStorageHeader {
    final int m_nHeaderSize;
    String m_strCustomID = "";
    int m_nSheetSizeNo = 0;
    long m_lContentsStartAddress = 0;
    int m_nGameSizeNo = 0;
    int m_nDBType = -1;
    int m_nLangType = -1;
    String m_sDBVersion = "";

    DataStorageHeader() {
        m_nHeaderSize = 128;
        m_strCustomID = "";
        m_nSheetSizeNo = 0;
        m_lContentsStartAddress = 0;
        m_nGameSizeNo = 0;
        m_nDBType = -1;
        m_nLangType = -1;
        m_sDBVersion = "";
    }
}
