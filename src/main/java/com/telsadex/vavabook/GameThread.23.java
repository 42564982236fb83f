package com.telsadex.vavabook;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Holds the state of one game round: the current row in the game-setting table, the wrong-answer
 * and time-over counters, and the routines that start, advance and end a round.
 */
class GameThread extends Thread {
    final Handler handler;
    Context mContext;
    /**
     * Index into m_aDataStorageGameSettingItem, or -1 when no item is selected.
     */
    int m_nCurrentGamePos; // 현재 진행 중인 게임 항목

    boolean m_bGameCorrectAnswer;

    int mnSheetSetNo_01;
    int mnMoveDrawStart;

    int m_nGameStartOrNot; // Game을 시작여부를 판단하는 변수 0 : 시작 전
    public int mnFunction;

    public boolean canRun2;

    int mnFingerStartType;
    int mnTutoringCount;

    int m_nGameCurrentCountInTotovilGame; // 현재오답 카운트
    /**
     * Also raised by the wrong-answer routines when the wrong-answer limit is reached.
     */
    int m_nTimeCurrentCountInTotovilGame; // 시간 초과시 현재오답 카운트
    int mnSelectionNum; // 선택한 항목번호
    int m_nMP3PlayStateInTotovil; // MP3 연주 상태 0 : 연주중 아님
    int mnSheetSetNo;

    // 튜터링 안내 MP3 연주 루틴 (토토빌 버튼 개수에 따라 항목 목록을 고른다)
    void PlayProcessGuideSoundInTutoring() {
        MainActivity mainActivity = (MainActivity) MainActivity.mContext;
        long lGuideMP3Addr;
        long lGuideMP3Size;
        // A button count of 0 selects the Item01 list, and any other count selects Item02.
        // mnTutoringCount indexes that list, and m_nCurrentSheetNo is used as a 0-based array
        // index, unlike the +1 sheet numbers in the game table.
        if (mainActivity.m_nTotovilButtonCount == 0) {
            lGuideMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lGuideMP3StarAddr;
            lGuideMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lGuideMP3StartSize;
        } else {
            lGuideMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lGuideMP3StarAddr;
            lGuideMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lGuideMP3StartSize;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lGuideMP3Addr, lGuideMP3Size);
    }

    // 튜터링 정답 MP3 연주 루틴
    void PlayProcessCorrectAnswerSoundInTutoring() {
        MainActivity mainActivity = (MainActivity) MainActivity.mContext;
        long lCorrectAnswerMP3Addr;
        long lCorrectAnswerMP3Size;
        if (mainActivity.m_nTotovilButtonCount == 0) {
            lCorrectAnswerMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lCorrectAnswerMP3StarAddr;
            lCorrectAnswerMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lCorrectAnswerMP3StartSize;
        } else {
            lCorrectAnswerMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lCorrectAnswerMP3StarAddr;
            lCorrectAnswerMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lCorrectAnswerMP3StartSize;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lCorrectAnswerMP3Addr, lCorrectAnswerMP3Size);
    }

    // 튜터링 오답 MP3 연주 루틴
    void PlayProcessInCorrectAnswerSoundInTutoring() {
        MainActivity mainActivity = (MainActivity) MainActivity.mContext;
        long lInCorrectAnswerMP3Addr;
        long lInCorrectAnswerMP3Size;
        if (mainActivity.m_nTotovilButtonCount == 0) {
            lInCorrectAnswerMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lInCorrectAnswerMP3StarAddr;
            lInCorrectAnswerMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_lInCorrectAnswerMP3StartSize;
        } else {
            lInCorrectAnswerMP3Addr = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lInCorrectAnswerMP3StarAddr;
            lInCorrectAnswerMP3Size = mainActivity.m_DataStorageTutoring.m_aDataStorageTutoringBySheet[mainActivity.m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_lInCorrectAnswerMP3StartSize;
        }
        ((MainActivity) mContext).ReadImageBufferAndMP3Play(lInCorrectAnswerMP3Addr, lInCorrectAnswerMP3Size);
    }

    // 현재 진행 중인 게임 항목에 해당하는 정답 MP3를 연주하는 루틴
    boolean PlayCorrectAnswerMP3InTotovilGame_01() {
        // With no current item (-1), canRun2 is not touched and the method returns false.
        if (m_nCurrentGamePos > -1) {
            canRun2 = false;
            try {
                // sleep pauses the calling thread. An interrupt is only printed, and playback
                // still follows.
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            long m_lCorrectAnswerMP3ImageAddr01 = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lCorrectAnswerMP3ImageAddr01;
            long m_lCorrectAnswerMP3ImageSize01 = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_lCorrectAnswerMP3ImageSize01;

            ((MainActivity) mContext).ReadImageBufferAndMP3Play(m_lCorrectAnswerMP3ImageAddr01, m_lCorrectAnswerMP3ImageSize01);
            canRun2 =  true;

            return true;
        }
        return false;
    }

    // 주어진 동화와 버튼번호에 해당하는 게임항목을 찾아주는 루틴
    boolean FindGamePosInTotovilGame(int nSheet, int nButtonNo) {
        // Table sheet numbers are 1-based, so the caller's 0-based sheet is shifted by one. The
        // first match in table order wins.
        int nSheetNo = nSheet + 1;
        int nImsiSheetNo;

        int nImsiButtonNo;
        for (int i = 0; i < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo; i++) {
            nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSheetNum;

            nImsiButtonNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nButtonNum;

            Log.d("testimage06", " nImsiSheetNo :" + nImsiSheetNo +
                    " nImsiSheetNo :" + nImsiButtonNo + " nSheetNo :" + nSheetNo +
                    " nButtonNo :" + nButtonNo);
            if (nSheetNo == nImsiSheetNo &&
                    nButtonNo == nImsiButtonNo) {
                Log.d("testGameValuse", "test01:" + i);
                m_nCurrentGamePos = i;
                return true;
            }
        }

        return false;
    }

    // 주어진 동화와 종류에서 무작위로 고른 세트의 첫번째 항목을 찾아주는 루틴
    boolean FindGamePosInTotovilGameByType(int nSheet, int nType) {
        // Table sheet numbers are 1-based and the caller passes a 0-based sheet, so nSheet 0
        // matches entries whose m_nSheetNum is 1.
        int nSheetNo = nSheet + 1;
        int nImsiSheetNo;
        int nImsiType;
        int nImsiSetNo;

        // If no entry matches the sheet and type, nMaxSetNo stays -1, the method returns false and
        // m_nCurrentGamePos is left unchanged.
        int nMaxSetNo = -1;
        // 가장 큰 세트번호를 찾는다
        for (int i = 0; i < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo; i++) {
            nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSheetNum;
            nImsiType = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nType;
            nImsiSetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSetNum;

            if (nSheetNo == nImsiSheetNo && nType == nImsiType) {
                if (nMaxSetNo < nImsiSetNo)
                    nMaxSetNo = nImsiSetNo;
            }
        }

        if (nMaxSetNo > -1) {
            int nRandomItemNum = -1;
            // Type 3 draws from m_RandomProcessClass02 and stores the set in mnSheetSetNo; every
            // other type uses m_RandomProcessClass02_01 and mnSheetSetNo_01.
            // FindNextGamePosInTotovilGameByType reads the same field back, so the two must stay
            // paired.
            if (nType == 3) {
                ((MainActivity) MainActivity.mContext).m_RandomProcessClass02.m_nActiveItemNum = nMaxSetNo;
                mnSheetSetNo = ((MainActivity) MainActivity.mContext).m_RandomProcessClass02.GetRandomValue01();
                nRandomItemNum = mnSheetSetNo;
            } else {
                ((MainActivity) MainActivity.mContext).m_RandomProcessClass02_01.m_nActiveItemNum = nMaxSetNo;
                mnSheetSetNo_01 = ((MainActivity) MainActivity.mContext).m_RandomProcessClass02_01.GetRandomValue01();
                nRandomItemNum = mnSheetSetNo_01;
            }

            int nRandomSetNo = nRandomItemNum;

            for (int i = 0; i < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo; i++) {
                nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSheetNum;
                nImsiType = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nType;
                nImsiSetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[i].m_nSetNum;

                // The first table entry of the drawn set becomes the current item. If the drawn
                // number is not a set number in the table, the method returns false.
                if (nSheetNo == nImsiSheetNo && nType == nImsiType && nRandomSetNo == nImsiSetNo) {
                    Log.d("testGameValuse", "test01:" + i);
                    m_nCurrentGamePos = i;
                    return true;
                }
            }
        }
        return false;
    }

    // 현재 진행 중인 게임 항목의 게임 종류를 돌려주는 루틴
    int GetGameTypeInTotovilGame() {
        if (m_nCurrentGamePos > -1) {
            return ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_nType;
        }

        return -1;
    }

    // 게임의 대기 시간을 돌려주는 루틴
    int GetGameWaitingTimeInTotovilGame() {
        if (m_nCurrentGamePos > -1) {
            // -1 means there is no current item, not a waiting time.
            return ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_nWaitingTime;
        }

        return -1;
    }

    // 주어진 동화와 종류에 해당하는 이다음 게임 항목을 찾아주는 루틴
    boolean FindNextGamePosInTotovilGameByType(int nSheet, int nType) {
        int nSheetNo = nSheet + 1;
        int nImsiSheetNo;
        int nImsiType;

        if (m_nCurrentGamePos > -1) {
            int nRandomItemNum = -1;

            if (nType == 3)
                nRandomItemNum = mnSheetSetNo;
            else
                nRandomItemNum = mnSheetSetNo_01;

            // Only the entry right after the current one is checked. The items of a set must
            // therefore sit next to each other in the table, and the first entry that does not
            // match ends the set.
            int nNextGamePos = m_nCurrentGamePos + 1;
            if (nNextGamePos < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo) {
                nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nSheetNum;
                nImsiType = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nType;
                int nImsiSetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nSetNum;
                if (nSheetNo == nImsiSheetNo &&
                        nType == nImsiType &&
                        nRandomItemNum == nImsiSetNo) {
                    m_nCurrentGamePos = nNextGamePos;
                    return true;
                }
            }
        }

        return false;
    }

    // Game 관련 변수들을 초기화 시켜주는 루틴
    void InitGameInTotovilGame() {
        m_nGameStartOrNot = 0;
        // -1 means no current item. The getters then return -1 or false instead of indexing the
        // table.
        m_nCurrentGamePos = -1;
        m_bGameCorrectAnswer = false;
        m_nGameCurrentCountInTotovilGame = 0;
        m_nTimeCurrentCountInTotovilGame = 0;
        m_nMP3PlayStateInTotovil = 0;
        TimerCancelTotovil();
    }

    // Game의 시작 즉 여러 변수들 초기화
    void StartGameInTotovilGame(int nType) {
        Log.d("testGameValuse", "test:" + nType);
        // m_nCurrentGamePos is not reset here, so an item found before the start is kept. nType 0
        // leaves the game in the not-started state.
        m_nGameStartOrNot = nType;
        m_bGameCorrectAnswer = false;
        m_nGameCurrentCountInTotovilGame = 0;
        m_nTimeCurrentCountInTotovilGame = 0;
        m_nMP3PlayStateInTotovil = 0;
        TimerCancelTotovil();
    }

    // Game을 종료시켜주는 루틴
    void EndGameInQuizMemoryGame() {
        // canRun2 stays false for the pause and the reset and is set to true only at the end.
        canRun2 = false;
        // sleep is the static Thread.sleep, so it pauses the calling thread, which need not be
        // this GameThread. An interrupt is only printed, and the reset below still runs.
        try {
            sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mnFingerStartType = 0;
        ((MainActivity) MainActivity.mContext).StopMP3ProcessBackground();
        InitGameInTotovilGame();
        mnSelectionNum = 0;
        canRun2 = true;
    }

    void EndGameInQuizMemoryGameAll() {
        canRun2 = false;
        try {
            sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mnFingerStartType = 1;
        mnMoveDrawStart = -3;
        ((MainActivity) MainActivity.mContext).PlaySystemImageMP3Change(34);
        InitGameInTotovilGame(); // Game에 해당한 변수들 초기화

        mnSelectionNum = 0;
        canRun2 = true;
    }

    // Game을 종료시켜주는 루틴
    void EndGameInTotovilGame() {
        canRun2 = false;
        try {
            sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mnFingerStartType = 0;
        mnMoveDrawStart = -2;
        Message message = Message.obtain();
        message.what = 5113;
        message.arg1 = 3;
        // The handler handles the message later on its own thread, so InitGameInTotovilGame below
        // has already run by then.
        handler.sendMessage(message);
        InitGameInTotovilGame(); // Game에 해당한 변수들 초기화

        mnSelectionNum = 0;
        canRun2 = true;
    }

    // 시간 초과시 나는 MP3연주 루틴
    void TimeOverMP3PlayInTotovilGame() {
        if (mnFunction == 0)
            ((MainActivity) mContext).PlayOnlySystemMP3ThirdMP3(67);
        else
            ((MainActivity) mContext).PlaySystemImageMP3Change(67);
    }

    // 오답 눌렀을때 나는 MP3 연주 루틴
    void WrongButtonMP3PlayInTotovilGame() {
        ((MainActivity) mContext).PlaySystemImageMP3Change(4);
    }

    // 게임 종료시 나는 MP3연주 루틴
    void GameEndMP3PlayInTotovilGame() {
        ((MainActivity) mContext).PlaySystemImageMP3Change(10);
    }

    // 현재오답 카운트가 총 허용오답 카운트 초과 판단 루틴
    boolean GetInCorrectCountStateInTotovilGame() {
        // Returns true while fewer than 2 wrong answers have been counted, meaning the allowance
        // is not yet used up.
        if (m_nGameCurrentCountInTotovilGame < 2)
            return true;
        else
            return false;
    }

    // 시간초과 판단하는 루틴
    boolean GetTimeOverStateInTotovilGame() {
        // Returns true only while no time-over has been counted.
        if (m_nTimeCurrentCountInTotovilGame < 1)
            return true;
        else
            return false;
    }

    // 시간초과 카운트 증가시켜주는 루틴
    boolean TimeOverCountIncreaseAndResultInTotovilGame() {
        // Starting from 0, the first call raises the count to 1 and then to 2. It sends 5113/1 and
        // returns false, and from then on GetTimeOverStateInTotovilGame reports false. Later calls
        // find the count above 1 and return false without sending.
        m_nTimeCurrentCountInTotovilGame++;

        if (m_nTimeCurrentCountInTotovilGame == 1) {
            m_nTimeCurrentCountInTotovilGame++;
            Message message = Message.obtain();
            message.what = 5113;
            message.arg1 = 1;
            handler.sendMessage(message);
            return false;
        } else {
            if (m_nTimeCurrentCountInTotovilGame > 1)
                return false;

            Message message = Message.obtain();
            message.what = 5113;
            message.arg1 = 1;
            handler.sendMessage(message);
            return true;
        }
    }

    boolean TimeOverCountIncreaseAndResultInTotovilGame02() {
        Message message = Message.obtain();
        message.what = 5113;
        message.arg1 = 1;
        handler.sendMessage(message);
        return true;
    }

    // 현재오답 카운트 증가시켜주고 오답 허용횟수 초과 판단하는 루틴
    boolean InCorrectCountIncreaseAndResultInTotovilGame() {
        // First wrong answer (count 1): sends 5112/2 and returns true, so play goes on. Second
        // (count 2): locks keys, bumps the time-over count, sends the same message and returns
        // false. Any later one plays sound 184 and returns false.
        m_nGameCurrentCountInTotovilGame++;

        if (m_nGameCurrentCountInTotovilGame == 2) {
            ((MainActivity) mContext).m_boolKeyLock = 1;
            // The wrong-answer limit also raises the time-over count, so
            // GetTimeOverStateInTotovilGame reports false after it.
            m_nTimeCurrentCountInTotovilGame++;
            Message message = Message.obtain();
            message.what = 5112;
            message.arg1 = 2;
            handler.sendMessage(message);
            return false;
        } else {
            if (m_nGameCurrentCountInTotovilGame > 2) {
                ((MainActivity) mContext).PlaySystemImageMP3Change(184);
                return false;
            }

            Message message = Message.obtain();
            message.what = 5112;
            message.arg1 = 2;
            handler.sendMessage(message);
            return true;
        }
    }

    // 그림 맞추기에서 현재오답 카운트가 허용오답 카운트 미만인지 판단하는 루틴
    boolean GetInCorrectCountStateInCorrectPicture() {
        if (m_nGameCurrentCountInTotovilGame < 2)
            return true;
        else
            return false;
    }

    // 그림 맞추기에서 현재오답 카운트 증가시켜주고 오답 허용횟수 초과 판단하는 루틴
    boolean InCorrectCountIncreaseAndResultInCorrectPicture() {
        // Same steps as the Totovil version, except that the second wrong answer calls
        // TimerCancel2 before the keys are locked. A third or later one sends 5112/16 instead of
        // playing a sound.
        m_nGameCurrentCountInTotovilGame++;

        if (m_nGameCurrentCountInTotovilGame == 2) {
            TimerCancel2();
            ((MainActivity) mContext).m_boolKeyLock = 1;
            m_nTimeCurrentCountInTotovilGame++;
            SystemGameInCorrectAnswerImageAndMP3();
            return false;
        } else {
            if (m_nGameCurrentCountInTotovilGame > 2) {
                Message message = Message.obtain();
                message.what = 5112;
                message.arg1 = 16;
                handler.sendMessage(message);
                return false;
            }

            SystemGameInCorrectAnswerImageAndMP3();
            return true;
        }
    }

    // 현재 게임 항목의 정답번호와 주어진 번호가 같은지 판단하는 루틴
    boolean DecideCorrectAnswerInTotovilGame(int nAnswerCode) {
        // With no current item, the answer counts as wrong.
        if (m_nCurrentGamePos > -1) {
            if (((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[m_nCurrentGamePos].m_nCorrectAnswerCode == nAnswerCode)
                return true;
            else
                return false;
        }

        return false;
    }

    // 주어진 동화와 버튼번호에 해당하는 바로 다음 게임항목을 찾아주는 루틴
    boolean FindNextGamePosInTotovilGame(int nSheet, int nButtonNo) {
        int nSheetNo = nSheet + 1;
        int nImsiSheetNo;
        int nImsiButtonNo;

        // Only the next table entry can match, so the items for one button must be consecutive.
        // Otherwise the method returns false and the position stays the same.
        if (m_nCurrentGamePos > -1) {
            int nNextGamePos = m_nCurrentGamePos + 1;
            if (nNextGamePos < ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_nCountNo) {
                nImsiSheetNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nSheetNum;
                nImsiButtonNo = ((MainActivity) MainActivity.mContext).m_DataStorageGameSetting.m_aDataStorageGameSettingItem[nNextGamePos].m_nButtonNum;
                if (nSheetNo == nImsiSheetNo &&
                        nButtonNo == nImsiButtonNo) {
                    m_nCurrentGamePos = nNextGamePos;
                    return true;
                }
            }
        }

        return false;
    }
}
