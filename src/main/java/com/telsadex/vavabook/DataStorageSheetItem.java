/*
 * Describes one sheet entry mostly as long address and size pairs for images and sounds. These
 * cover start and end play media, up to 6 start slots, up to 10 moving-image slots plus a sound,
 * and two per-character sound sets of 10 slots each with their text and counts. It also holds
 * flags, a web address and two time values. The constructor zeroes every number, empties the
 * strings and allocates the arrays at those fixed lengths.
 */
package com.telsadex.vavabook;

import java.util.Arrays;

public class DataStorageSheetItem {
    int m_nNum;

    /**
     * Length of m_lStartAddr and m_lStartSize.
     */
    final int m_fnStartSize = 6;
    /**
     * Length of the four per-character address and size arrays.
     */
    final int m_fnEachCharSoundSize = 10;

    //출석베이직 시작
    long m_lPlayImageStartAddr, m_lPlayImageStartSize, m_lPlayMP3StartAddr, m_lPlayMP3StartSize;

    // 출석베이직 이미지 끝나고
    long m_lPlayImageEndAddr, m_lPlayImageEndSize, m_lPlayMP3EndAddr, m_lPlayMP3EndSize;

    /**
     * Length of both moving-image arrays.
     */
    final int m_fnMovingImageSize = 10;

    int m_nIsUsed, m_nFunction;

    //웹게시판인경우
    String m_cStrWebAddress;
    int m_nWebTimeSlapse, m_nWebTimeSlapseLast;

    /**
     * m_lStartAddr[i] pairs with m_lStartSize[i] by index.
     */
    long[] m_lStartAddr;
    long[] m_lStartSize;

    //뉴스기사의 경우
    long[] m_lMovingImageStartAddr;
    long[] m_lMovingImageStartSize;
    int m_nMovingCountNum = 0;

    //기타(음악일 경우)
    long m_lMovingMP3StartAddr, m_lMovingMP3StartSize;
    long m_lPresentiveImageStarAddr, m_lPresentiveImageStartSize;
    long m_lPresentiveMP3StarAddr01, m_lPresentiveMP3StartSize01;
    /**
     * Entry i of the address array pairs with entry i of the size array; set 02 has the same
     * layout.
     */
    long[] m_lEachCharAddress01;
    long[] m_lEachCharSize01;
    String m_strEachCharacter01;
    int m_nEachCharacterSizeNum01;
    long m_lPresentiveMP3StarAddr02, m_lPresentiveMP3StartSize02;
    long[] m_lEachCharAddress02;
    long[] m_lEachCharSize02;
    String m_strEachCharacter02;
    int m_nEachCharacterSizeNum02;

    DataStorageSheetItem() {
        //시작
        m_lPlayImageStartAddr = 0;
        m_lPlayImageStartSize = 0;
        m_lPlayMP3StartAddr = 0;
        m_lPlayMP3StartSize = 0;
        //끝나고
        m_lPlayImageEndAddr = 0;
        m_lPlayImageEndSize = 0;
        m_lPlayMP3EndAddr = 0;
        m_lPlayMP3EndSize = 0;

        m_nIsUsed = 0;
        m_nFunction = 0;
        m_cStrWebAddress ="";
        m_lStartAddr = new long[m_fnStartSize];
        m_lStartSize = new long[m_fnStartSize];
        Arrays.fill(m_lStartAddr, 0L);
        Arrays.fill(m_lStartSize, 0L);

        m_lPresentiveImageStarAddr = 0;
        m_lPresentiveImageStartSize = 0;
        m_lPresentiveMP3StarAddr01 = 0;
        m_lPresentiveMP3StartSize01 = 0;
        m_lEachCharAddress01 = new long[m_fnEachCharSoundSize];
        m_lEachCharSize01 = new long[m_fnEachCharSoundSize];
        m_strEachCharacter01 = "";
        m_nEachCharacterSizeNum01 = 0;
        Arrays.fill(m_lEachCharAddress01, 0L);
        Arrays.fill(m_lEachCharSize01, 0L);

        m_lPresentiveMP3StarAddr02 = 0;
        m_lPresentiveMP3StartSize02 = 0;
        m_lEachCharAddress02 = new long[m_fnEachCharSoundSize];
        m_lEachCharSize02 = new long[m_fnEachCharSoundSize];
        m_strEachCharacter02 = "";
        m_nEachCharacterSizeNum02 = 0;
        Arrays.fill(m_lEachCharAddress02, 0L);
        Arrays.fill(m_lEachCharSize02, 0L);

        m_lMovingImageStartAddr = new long[m_fnMovingImageSize];
        m_lMovingImageStartSize = new long[m_fnMovingImageSize];
        m_nMovingCountNum = 0;
        m_lMovingMP3StartAddr = 0;
        m_lMovingMP3StartSize = 0;
        Arrays.fill(m_lMovingImageStartAddr, 0L);
        Arrays.fill(m_lMovingImageStartSize, 0L);
    }


}
