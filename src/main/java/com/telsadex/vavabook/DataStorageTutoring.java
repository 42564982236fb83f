/*
 * Holds tutoring content for up to 12 sheets and draws questions in random order without repeats.
 * The outer object builds a fixed array of sheets. Each sheet holds two independent item lists, 01
 * and 02, with 64 preallocated items each. Each list has its own draw store that records the
 * values already returned, so GetRandomValue01 and GetRandomValue02 hand out each number in
 * 1..m_nItemSeqNum at most once until the matching InitRandomStore call clears the store.
 */
package com.telsadex.vavabook;

public class DataStorageTutoring {
    /**
     * Every slot is filled by the constructor, so a sheet lookup by index 0..11 never returns
     * null.
     */
    DataStorageTutoringBySheet[] m_aDataStorageTutoringBySheet;
    final int m_nMaxItemSize = 12;
    final int m_nMaxItemInSheetSize = 64;

    DataStorageTutoring() {
        m_aDataStorageTutoringBySheet = new DataStorageTutoringBySheet[m_nMaxItemSize];
        for(int iLoop=0; iLoop<m_nMaxItemSize; iLoop++) {
            m_aDataStorageTutoringBySheet[iLoop] = new DataStorageTutoringBySheet();
        }
    }

    /**
     * Non-static inner class, so a sheet can only be created through a DataStorageTutoring
     * instance. Lists 01 and 02 share no state, and each method pair touches only the fields with
     * its own suffix.
     */
    public class DataStorageTutoringBySheet {
        /**
         * Shadows the outer 12. Here it sizes both item arrays and both draw stores at 64 entries.
         */
        final int m_nMaxItemSize = 64;
        int m_nSheetNo;
        int m_nIsUsed;
        int m_nItemCountNo01;
        int m_nItemCountNo02;
        DataStorageTutoringItem[] m_aDataStorageTutoringItem01; // total item 64
        DataStorageTutoringItem[] m_aDataStorageTutoringItem02; // total item 64

        int m_nItemSeqType01;
        /**
         * Upper bound of the draw range: GetRandomValue01 returns numbers from 1 to this value.
         */
        int m_nItemSeqNum01;
        int m_nItemSeqType02;
        int m_nItemSeqNum02;

        // for Random 01
        int nRandomTutoringStoreCount01;
        /**
         * Only the first nRandomTutoringStoreCount01 entries are meaningful. Each is a value
         * already handed out in the current round.
         */
        int[] nRandomTutoringStore01;

        // for Random 02
        int nRandomTutoringStoreCount02;
        int[] nRandomTutoringStore02;

        DataStorageTutoringBySheet() {
            m_nSheetNo = 0;
            m_nIsUsed = 0;

            m_nItemCountNo01 = 0;
            m_nItemCountNo02 = 0;

            m_nItemSeqType01 = 0;
            m_nItemSeqNum01 = 0;
            m_nItemSeqType02 = 0;
            m_nItemSeqNum02 = 0;

            m_aDataStorageTutoringItem01 = new DataStorageTutoringItem[m_nMaxItemSize];
            for(int iLoop=0;iLoop<m_nMaxItemSize;iLoop++) {
                m_aDataStorageTutoringItem01[iLoop] = new DataStorageTutoringItem();
            }

            m_aDataStorageTutoringItem02 = new DataStorageTutoringItem[m_nMaxItemSize];
            for(int iLoop=0;iLoop<m_nMaxItemSize; iLoop++) {
                m_aDataStorageTutoringItem02[iLoop] = new DataStorageTutoringItem();
            }

            nRandomTutoringStore01 = new int[m_nMaxItemSize];
            nRandomTutoringStore02 = new int[m_nMaxItemSize];

            // Sets the two draw counts to zero, which starts both lists in a fresh round.
            InitRandomStore01();
            InitRandomStore02();
        }

        int GetRandomValue01()
        {
            // Math.random() is in [0,1), so this gives 1..m_nItemSeqNum01. For example, with 5 and
            // 0.73 it computes (int)3.65 + 1 = 4.
            int nRandom = (int)(Math.random() * (m_nItemSeqNum01-1+1))+1;
            boolean bSameValue = false;

            // Once every number in the range has been drawn, this returns m_nItemCountNo01-1
            // instead of a new draw. With m_nItemSeqNum01 at 0 this branch is taken on the first
            // call.
            if (nRandomTutoringStoreCount01 >= m_nItemSeqNum01) {
                return m_nItemCountNo01-1;
            }

            // Each pass either moves to another candidate or records a fresh one. While a free
            // value remains in the range, stepping through the range reaches it within
            // m_nItemSeqNum01 passes.
            for(int iLoop=0;iLoop<100;iLoop++) {
                bSameValue = false;
                for (int iLoop2=0;iLoop2<nRandomTutoringStoreCount01;iLoop2++) {
                    if (nRandom==nRandomTutoringStore01[iLoop2]) {
                        bSameValue = true;
                        break;
                    }
                }
                if (bSameValue==true){
                    // 다음 숫자로
                    if (nRandom<m_nItemSeqNum01) {
                        nRandom++;
                    } else {
                        nRandom = 1;
                    }
                } else { // 중복된 자리가 없음
                    // Recording before returning is what prevents the same number from coming back
                    // until InitRandomStore01 runs.
                    nRandomTutoringStore01[nRandomTutoringStoreCount01] = nRandom;
                    nRandomTutoringStoreCount01++;
                    break;
                }
            }

            return nRandom;
        }

        /**
         * Call this before each new round of draws for list 01. Otherwise, once all values are
         * used, every call takes the fallback return.
         */
        void InitRandomStore01() {
            for(int iLoop=0;iLoop< m_nMaxItemSize;iLoop++) {
                nRandomTutoringStore01[iLoop] = 0;
            }
            nRandomTutoringStoreCount01 = 0;
        }


        /**
         * Same algorithm as GetRandomValue01, applied to list 02's range, count and store.
         */
        int GetRandomValue02()
        {
            int nRandom = (int)(Math.random() * (m_nItemSeqNum02-1+1))+1;
            boolean bSameValue = false;

            if (nRandomTutoringStoreCount02 >= m_nItemSeqNum02) {
                return m_nItemCountNo02-1;
            }

            for(int iLoop=0;iLoop<100;iLoop++) {
                bSameValue = false;
                for (int iLoop2=0;iLoop2<nRandomTutoringStoreCount02;iLoop2++) {
                    if (nRandom==nRandomTutoringStore02[iLoop2]) {
                        bSameValue = true;
                        break;
                    }
                }
                if (bSameValue==true){
                    // 다음 숫자로
                    if (nRandom<m_nItemSeqNum02) {
                        nRandom++;
                    } else {
                        nRandom = 1;
                    }
                } else { // 중복된 자리가 없음
                    nRandomTutoringStore02[nRandomTutoringStoreCount02] = nRandom;
                    nRandomTutoringStoreCount02++;
                    break;
                }
            }

            return nRandom;
        }

        /**
         * Resets the draw history of list 02 only. List 01's round is unaffected.
         */
        void InitRandomStore02() {
            for(int iLoop=0;iLoop< m_nMaxItemSize;iLoop++) {
                nRandomTutoringStore02[iLoop] = 0;
            }
            nRandomTutoringStoreCount02 = 0;
        }


    }
}
