/*
 * Plain data record for one tutoring item, whose fields are filled in by other code. It holds a
 * type flag, three question codes, an answer code and a waiting time. Its long fields come in
 * pairs, a start address and a size, for the guide image, the guide and question audio, and the
 * correct and incorrect feedback audio and images. The constructor sets every field to zero.
 */
package com.telsadex.vavabook;

public class DataStorageTutoringItem {
    int m_nType;        // 0 사진, 1 MP3

    // guide image
    long m_lGuideImageStarAddr;
    /**
     * Each long field is paired with the field just above it, a start address followed by its
     * size.
     */
    long m_lGuideImageStartSize;

    // guide mp3
    long m_lGuideMP3StarAddr;
    long m_lGuideMP3StartSize;
    long m_lQuestionMP3StarAddr;
    long m_lQuestionMP3StartSize;

    // for answer
    int m_nQuestionCode01; // Basic Answer Code
    int m_nQuestionCode02;
    int m_nQuestionCode03;
    int m_nAnswerCode;

    // correct, incorrect
    long m_lCorrectAnswerMP3StarAddr;
    long m_lCorrectAnswerMP3StartSize;
    long m_lInCorrectAnswerMP3StarAddr;
    long m_lInCorrectAnswerMP3StartSize;

    long m_lCorrectAnswerImageStarAddr;
    long m_lCorrectAnswerImageStartSize;
    long m_lInCorrectAnswerImageStarAddr;
    long m_lInCorrectAnswerImageStartSize;

    // waiting time
    int m_nWaitingTime;

    /**
     * All fields start at zero, the same as Java's field defaults. So a new item reads as type 0,
     * with empty ranges and zero codes.
     */
    DataStorageTutoringItem() {
        m_nType = 0; // image

        // for Question
        m_lGuideImageStarAddr = 0;
        m_lGuideImageStartSize = 0;

        // for mp3
        m_lGuideMP3StarAddr = 0;
        m_lGuideMP3StartSize = 0;
        m_lQuestionMP3StarAddr=0;
        m_lQuestionMP3StartSize=0;


        // for Answer
        m_nQuestionCode01 = 0; // Basic Answer Code
        m_nQuestionCode02 = 0;
        m_nQuestionCode03 = 0;
        m_nAnswerCode = 0;

        // for correct / incorrect
        m_lCorrectAnswerMP3StarAddr = 0;
        m_lCorrectAnswerMP3StartSize = 0;
        m_lInCorrectAnswerMP3StarAddr = 0;
        m_lInCorrectAnswerMP3StartSize = 0;

        // for correct / incorrect
        m_lCorrectAnswerImageStarAddr = 0;
        m_lCorrectAnswerImageStartSize = 0;
        m_lInCorrectAnswerImageStarAddr = 0;
        m_lInCorrectAnswerImageStartSize = 0;

        // waiting time
        m_nWaitingTime = 0;
    }
}
