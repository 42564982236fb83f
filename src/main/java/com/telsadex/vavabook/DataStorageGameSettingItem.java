package com.telsadex.vavabook;

/**
 * One game-setting entry. Each Addr/Size pair gives the address and size of an image or sound.
 * There are five fixed matching-code slots, and m_nMatchingNum holds a count beside them.
 */
public class DataStorageGameSettingItem {
    //시트번호 / 버튼번호
    int m_nSheetNum, m_nButtonNum, m_nType, m_nWaitingTime, m_nSetNum, m_nSquNum;
    //문제 이미지 / 문제 음성
    long m_lQuestionImageAddr, m_lQuestionImageSize, m_lQuestionMP3ImageAddr, m_lQuestionMP3ImageSize;
    //맞은 정답
    int m_nCorrectAnswerCode;
    //문장1 / 소리1
    long m_lCorrectAnswerImageAddr01, m_lCorrectAnswerImageSize01;
    long m_lCorrectAnswerMP3ImageAddr01, m_lCorrectAnswerMP3ImageSize01;
    //틀린 정답1 / 틀린 정답1 소리
    long m_lInCorrectAnswerImageAddr01,  m_lInCorrectAnswerImageSize01;
    long m_lInCorrectAnswerMP3ImageAddr01, m_lInCorrectAnswerMP3ImageSize01;
    //맞은 정답2 / 맞은 정답2 소리
    long m_lCorrectAnswerImageAddr02, m_lCorrectAnswerImageSize02;
    long m_lCorrectAnswerMP3ImageAddr02, m_lCorrectAnswerMP3ImageSize02;
    //틀린 정답2 / 틀린 정답2 소리
    long m_lInCorrectAnswerImageAddr02,  m_lInCorrectAnswerImageSize02;
    long m_lInCorrectAnswerMP3ImageAddr02, m_lInCorrectAnswerMP3ImageSize02;

    //매칭 게임 갯수 | 그안의 해당 코드들
    int m_nMatchingNum;
    int m_nMatchingCode01;
    int m_nMatchingCode02;
    int m_nMatchingCode03;
    int m_nMatchingCode04;
    int m_nMatchingCode05;

    /**
     * Every field starts at 0, so an entry not yet filled reads as empty address/size pairs and
     * code 0.
     */
    DataStorageGameSettingItem()
    {
        //시트번호 / 버튼번호
        m_nSheetNum = 0;
        m_nButtonNum = 0;
        m_nType =0;
        m_nWaitingTime = 0;
        m_nSetNum = 0;
        m_nSquNum = 0;

        //문제 이미지
        m_lQuestionImageAddr = 0;
        m_lQuestionImageSize = 0;
        m_lQuestionMP3ImageAddr = 0;
        m_lQuestionMP3ImageSize = 0;

        //맞은 정답
        m_nCorrectAnswerCode = 0;
        //정답1 + 정답1 소리
        m_lCorrectAnswerImageAddr01  = 0;
        m_lCorrectAnswerImageSize01  = 0;
        m_lCorrectAnswerMP3ImageAddr01  = 0;
        m_lCorrectAnswerMP3ImageSize01  = 0;
        //틀린 정답1 / 틀린 정답1 소리
        m_lInCorrectAnswerImageAddr01 = 0;
        m_lInCorrectAnswerImageSize01 = 0;
        m_lInCorrectAnswerMP3ImageAddr01 = 0;
        m_lInCorrectAnswerMP3ImageSize01 = 0;
        //맞은 정답2 / 맞은 정답2 소리
        m_lCorrectAnswerImageAddr02 = 0;
        m_lCorrectAnswerImageSize02 = 0;
        m_lCorrectAnswerMP3ImageAddr02 = 0;
        m_lCorrectAnswerMP3ImageSize02 = 0;
        //틀린 정답2 / 틀린 정답2 소리
        m_lInCorrectAnswerImageAddr02 = 0;
        m_lInCorrectAnswerImageSize02 = 0;
        m_lInCorrectAnswerMP3ImageAddr02 = 0;
        m_lInCorrectAnswerMP3ImageSize02 = 0;

        //매칭 게임 갯수 | 그안의 해당 코드들
        m_nMatchingNum = 0;
        m_nMatchingCode01 = 0;
        m_nMatchingCode02 = 0;
        m_nMatchingCode03 = 0;
        m_nMatchingCode04 = 0;
        m_nMatchingCode05 = 0;
    }
}
