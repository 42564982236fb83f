/*
 * Keeps up to 69 sheet items and draws registered values at random without repeats. AddRandomValue
 * registers values in order. GetRandomValue01 returns each one at most once, recording the drawn
 * indices in nRandomTutoringStore01. Once every index is drawn it returns -1 until
 * InitRandomStore01 starts a new round.
 */
package com.telsadex.vavabook;

import android.util.Log;

public class DataStorageSheet {

    final int m_fnMaxSheetItemSize = 69;
    DataStorageSheetItem[] m_aDataStorageSheetItem;
    int m_nSheetNum;
    int m_nActiveItemNum = 0;

    int[] m_nRandomValue = new int[m_fnMaxSheetItemSize];
    int[] nRandomTutoringStore01;
    int[] nRandomTutoringStore02;
    int nRandomTutoringStoreCount01;
    int nRandomTutoringStoreCount02;

    DataStorageSheet() {
        m_nActiveItemNum = 0;
        m_nSheetNum = 0;
        m_nRandomValue = new int[m_fnMaxSheetItemSize];
        m_aDataStorageSheetItem = new DataStorageSheetItem[m_fnMaxSheetItemSize];
        for (int i = 0; i < m_fnMaxSheetItemSize; i++)
            m_aDataStorageSheetItem[i] = new DataStorageSheetItem();

        nRandomTutoringStore01 = new int[m_fnMaxSheetItemSize];
        nRandomTutoringStore02 = new int[m_fnMaxSheetItemSize];
        InitRandomStore01();
    }


    void AddRandomValue(int nValue) {
        // Stores nValue + 1, e.g. AddRandomValue(0) stores 1. A 70th call without Init throws
        // ArrayIndexOutOfBoundsException.
        m_nRandomValue[m_nActiveItemNum] = nValue + 1;
        ++m_nActiveItemNum;
    }

    int GetRandomValue01() {
        boolean bFind;
        // Picks an index from 0 to m_nActiveItemNum - 1.
        int nValue = (int) (Math.random() * ((m_nActiveItemNum - 1) - 0 + 1));
        if (nRandomTutoringStoreCount01 < m_nActiveItemNum) {
            // On a repeat the index steps forward and wraps to 0; e.g. with 3 values and index 2
            // taken it tries 0. At most 68 steps reach a free index, so 100 tries always find one
            // while any remains.
            for (int i = 0; i < 100; i++) // 최대 100번까지 찾을수 있다.
            {
                bFind = false;
                for (int j = 0; j < nRandomTutoringStoreCount01; j++) {
                    if (nValue == nRandomTutoringStore01[j]) {
                        bFind = true;
                        break;
                    }
                }
                if (bFind != true) {
                    nRandomTutoringStore01[nRandomTutoringStoreCount01] = nValue;
                    ++nRandomTutoringStoreCount01;
                    break;
                }
                else    //이미 뽑힌 값이면 다음 값으로, 끝이면 처음으로 돌아간다.
                {
                    if (nValue < m_nActiveItemNum - 1) {
                        ++nValue;
                    } else {
                        nValue = 0;
                    }
                }
            }
            Log.d("DebugValue", "test1:" + nRandomTutoringStoreCount01 + "test2:" + m_nActiveItemNum + "test3:" + nValue + "test4:" + m_nRandomValue[nValue]);
        } else {
            Log.d("DebugValue", "test1:" + nRandomTutoringStoreCount01 + "test2:" + m_nActiveItemNum + "test3:" + nValue + "test4:" + m_nRandomValue[nValue]);
            // Also taken when nothing is registered, since 0 < 0 fails.
            return -1;
        }
        return m_nRandomValue[nValue];
    }

    void InitRandomStore01() {
        for (int i = 0; i < m_fnMaxSheetItemSize; i++)
            nRandomTutoringStore01[i] = 0;
        nRandomTutoringStoreCount01 = 0;
    }

    /**
     * Resets only the count and sheet number; drawn indices persist until InitRandomStore01 runs.
     */
    void Init() {
        m_nActiveItemNum = 0;
        m_nSheetNum = 0;
    }

}
