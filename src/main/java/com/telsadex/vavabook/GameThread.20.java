package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

/**
 * Game loop thread for the finger, tutoring and Totovil game screens. Every screen change clears
 * canRun2 first, pauses briefly, changes the drawing fields, then sets canRun2 back to true, so
 * the drawing routine and buttons stay blocked during the change.
 */
class GameThread extends Thread {
	// ---------------------------------------------------------------------------------
	public boolean canRun2 = false;
	// ---------------------------------------------------------------------------------

	// ---------------------------------------------------------------------------------
	// 메인 엑티비티 세팅 및 각종 정보
	// ---------------------------------------------------------------------------------
	Context mContext;

	// ---------------------------------------------------------------------------------
	// 전체화면 크기 설정 관련 변수들
	// ---------------------------------------------------------------------------------
	// 스크린 사이즈 정보
	int width;
	int height;

	// ---------------------------------------------------------------------------------
	// 기본 쓰레드 메인 화면 컨트롤
	// ---------------------------------------------------------------------------------
	public int mnFunction;
	int mnCharImageNum;

	// ---------------------------------------------------------------------------------
	// (동영상처럼 플래이 구조를 기본 함수 구성하기 위한값 들)
	// ---------------------------------------------------------------------------------
	int mnMoveDrawStart;
	int mnCharMovePosX;
	int mnCharMovePosY;
	int mnWordSelect;
	int mnTempRanDomSelect;
	int mnTempRandomValue01;
	int mnSelectionNum;

	Bitmap mBitmapThemeTitle;

	// ---------------------------------------------------------------------------------
	// Tutoring 상태 변수들
	// ---------------------------------------------------------------------------------
	int mnTutoringCount;
	int mnTutoringType;
	int mnTutoringModeState;
	int mnSelectionModeStateNum;
	int mnMoveDrawStartModeState;

	// 쓰레드 조정용 변수들
	int m_nTimeCurrentCountInTotovilGame;
	int m_nGameCurrentCountInTotovilGame;
	public int mn_SelectNumInSheet;
	int mnGameCorrectInCorrectAnswerEnd;
	int mnFingerStartType;

	int m_nEffectSoundButtonNormal;
	int m_nEffectSelSection;
	int m_nInstrumentPreNum;

	/**
	 * Resets tutoring state and sets mnMoveDrawStartModeState to 1.
	 */
	void InitTutoringSateMode(int nMoveDrawType) {
		mnCharImageNum = -1;
		mnMoveDrawStartModeState = 1;
		mnSelectionModeStateNum = nMoveDrawType;
		mnTutoringModeState = 0;
		mnGameCorrectInCorrectAnswerEnd = 0;
	}

	/**
	 * Same as InitTutoringSateMode, but mnMoveDrawStartModeState keeps its current value.
	 */
	void InitTutoringSateMode02(int nMoveDrawType) {
		mnCharImageNum = -1;
		mnSelectionModeStateNum = nMoveDrawType;
		mnTutoringModeState = 0;
		mnGameCorrectInCorrectAnswerEnd = 0;
	}

	/**
	 * Only mnFingerStartType 1 takes the sheet branch. The fallback branch sets it to 2, so later
	 * calls skip that branch until StartFingerRandMain sets it to 1 again.
	 */
	void FingerRangBasicProcess() {
		int cTempCurrentSheetNum = 0;
		// 현재 선택된 시트 번호 계산
		cTempCurrentSheetNum = ((MainActivity) mContext).m_DataStorageSheet
				.GetRandomValue01();
		// A value of -1 or less from GetRandomValue01 means no sheet was picked, so control passes
		// to the Totovil game lookup.
		if (cTempCurrentSheetNum > -1) {
			if (mnFingerStartType == 1) {
				((MainActivity) mContext).mGameView.mThread.canRun2 = false;
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				((MainActivity) mContext).mGameView.mThread.mn_SelectNumInSheet = cTempCurrentSheetNum;
				((MainActivity) mContext).mGameView.mThread.mnSelectionNum = cTempCurrentSheetNum;
				((MainActivity) mContext).mGameView.BasicFunctionProcess(
						cTempCurrentSheetNum);
				((MainActivity) mContext).mGameView.mThread.canRun2 = true;
			}
		} else {
			// 종합 게임 로직 찾아서 해당 시트 번호로 로직 찾기
			mnFingerStartType = 2;
			// This path clears canRun2 on this instance. The branch above goes through the
			// activity's mGameView.mThread.
			canRun2 = false;
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mBitmapThemeTitle = null;
			// Type 3 is tried before type 4. If neither matches, the only effects are
			// mBitmapThemeTitle being cleared and canRun2 being toggled.
			if (FindGamePosInTotovilGameByType(
					((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 3)) {
				((MainActivity) MainActivity.mContext).mGameView
						.StartGameInTotovilGame(1);
				((MainActivity) MainActivity.mContext)
						.PlaySystemImageMP3Change(26);
				((MainActivity) MainActivity.mContext)
						.PlayOnlySystemMP3Background(37);
			} else if (FindGamePosInTotovilGameByType(
					((MainActivity) MainActivity.mContext).m_nCurrentSheetNo, 4)) {
				((MainActivity) MainActivity.mContext).mGameView
						.StartGameInTotovilGame(1);
				((MainActivity) MainActivity.mContext)
						.PlaySystemImageMP3Change(25);
				((MainActivity) MainActivity.mContext)
						.PlayOnlySystemMP3Background(38);
			}
			canRun2 = true;
		}
	}

	public void EffectSoundButtonNormal(int nSectionNum) {
		int nRandomSel;
		// Math.random() is below 1.0, so the cast gives 0 to 4, and the switch plays sound 46 +
		// nRandomSel.
		nRandomSel = (int) (Math.random() * 5); // 0 ~ 4
		m_nEffectSoundButtonNormal = 1;
		m_nEffectSelSection = nSectionNum;
		switch (nRandomSel) {
		case 0:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(46);
			break;
		case 1:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(47);
			break;
		case 2:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(48);
			break;
		case 3:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(49);
			break;
		case 4:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(50);
			break;
		}
	}

	public void GoToNextGame_03() {
		((MainActivity) mContext).StopMP3Process();

		// 초기화 부분 화면 전환을 위해 그리기 루틴과 버튼 막기
		canRun2 = false;
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		mnWordSelect = 0;// 단어 영역 초기화
		mnMoveDrawStart = 1;
		// 이미지 그리기를 위한 좌표 변수 와 화면 회전 제어 변수들 한번 초기화 부분
		mnCharMovePosX = width;
		// The character position starts at the screen width and height values.
		mnCharMovePosY = height;
		mnTempRanDomSelect = 0;
		ImageLoadPlayAni01();
		canRun2 = true;
	}

	/**
	 * Plays the next tutoring item of the current sheet, or ends the sequence with mnMoveDrawStart
	 * 18 when the count runs out. nCurrentMode02 is never read.
	 */
	public void GoToNextGame_02(int nCurrentSheetNum, int nTutoringPos,
			int nCurrentMode01, int nCurrentMode02) {
		((MainActivity) mContext).StopMP3Process();
		// 초기화 부분 화면 전환을 위해 그리기 루틴과 버튼 막기
		canRun2 = false;
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		int nSecondThing = nTutoringPos;
		int nFirstThing = nCurrentSheetNum;
		int nAnswer = nCurrentMode01;
		int nType = -1;
		int nTutoringCount = -1;
		// A button count of 0 selects item set 01 and its count and sequence type. Any other value
		// selects set 02.
		if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
			nTutoringCount = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nItemCountNo01;
			if (((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nItemSeqType01 == 2) {
				mnTutoringCount = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo]
						.GetRandomValue01();
			}
		} else {
			nTutoringCount = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nItemCountNo02;
			if (((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nItemSeqType02 == 2) {
				mnTutoringCount = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo]
						.GetRandomValue02();
			}
		}
		// 조건 비교분 로직
		if (mnTutoringCount < nTutoringCount) {
			if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
				nType = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nType;
			} else {
				nType = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nType;
			}
			// Item type 1 shows only the guide image. Type 3 maps to nType 0 and draw state 1, and
			// any other type maps to nType 1 and draw state 5.
			if (nType == 1) {
				LoadProcessGuideImageInTutoring();
				mnMoveDrawStart = 18;
				// 가이드 이미지만 표시하고 문제 애니메이션은 시작하지 않음
				nType = -1;
			} else {
				if (nType == 3) {
					nType = 0;
				} else {
					nType = 1;
				}
				if (((MainActivity) MainActivity.mContext).m_nTotovilButtonCount == 0) {
					nFirstThing = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nQuestionCode01;
					nSecondThing = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nQuestionCode02;
					nAnswer = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem01[mnTutoringCount].m_nAnswerCode;
				} else {
					nFirstThing = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nQuestionCode01;
					nSecondThing = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nQuestionCode02;
					nAnswer = ((MainActivity) MainActivity.mContext).m_DataStorageTutoring.m_aDataStorageTutoringBySheet[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_aDataStorageTutoringItem02[mnTutoringCount].m_nAnswerCode;
				}
				if (nType == 0) {
					mnMoveDrawStart = 1;
				} else {
					mnMoveDrawStart = 5;
				}
			}
			Log.d("testimage03", " nFirstThing:" + nFirstThing
					+ " nSecondThing:" + nSecondThing + " nAnswer:" + nAnswer
					+ " nType:" + nType + " mnTutoringCount:" + mnTutoringCount
					+ " m_nCurrentSheetNo:"
					+ ((MainActivity) MainActivity.mContext).m_nCurrentSheetNo);
		} else {
			mnMoveDrawStart = 18;
		}
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// nType stays -1 for a guide item or an exhausted count, so the question and answer codes
		// are not loaded.
		if (nType >= 0) {
			canRun2 = false;
			mnTutoringType = nType;
			mnWordSelect = 0;// 단어 영역 초기화
			// 이미지 그리기를 위한 좌표 변수 와 화면 회전 제어 변수들 한번 초기화 부분
			mnCharMovePosX = width;
			mnCharMovePosY = height;
			mnTempRanDomSelect = 0;
			ImageLoadPlayAni02_00(nFirstThing, nSecondThing, nAnswer);
			canRun2 = true;
		}
		// Sets canRun2 on every path, so the method always finishes unblocked.
		canRun2 = true;
	}

	public void EffectSoundCharacterAppear() {
		int nRandomSel;
		// Same 0 to 4 range, which gives sounds 51 to 55.
		nRandomSel = (int) (Math.random() * 5); // 0 ~ 4
		switch (nRandomSel) {
		case 0:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(51);
			break;
		case 1:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(52);
			break;
		case 2:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(53);
			break;
		case 3:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(54);
			break;
		case 4:
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(55);
			break;
		}
	}

	public void EffectMusicInstrument(int nBtnNumCode) {
		m_nInstrumentPreNum = nBtnNumCode;
		// Button codes 1 to 7 play a sound. Any other code plays nothing but is still stored in
		// m_nInstrumentPreNum.
		switch (m_nInstrumentPreNum) {
		case 1:
			((MainActivity) mContext).PlaySystemImageMP3Change(62);
			break;
		case 2:
			((MainActivity) mContext).PlaySystemImageMP3Change(63);
			break;
		case 3:
			((MainActivity) mContext).PlaySystemImageMP3Change(60);
			break;
		case 4:
			((MainActivity) mContext).PlaySystemImageMP3Change(59);
			break;
		case 5:
			((MainActivity) mContext).PlaySystemImageMP3Change(61);
			break;
		case 6:
			((MainActivity) mContext).PlaySystemImageMP3Change(257);
			break;
		case 7:
			((MainActivity) mContext).PlaySystemImageMP3Change(64);
			break;
		}
	}

	public void GoToNextGame() {
		((MainActivity) mContext).StopMP3Process();

		// 초기화 부분 화면 전환을 위해 그리기 루틴과 버튼 막기
		canRun2 = false;
		((MainActivity) mContext).m_boolKeyLock = 0;
		// These counters reset even when mnFunction is not 0 or 1 and nothing reloads.
		mnGameCorrectInCorrectAnswerEnd = 0;
		m_nTimeCurrentCountInTotovilGame = 0;// 0부터
		m_nGameCurrentCountInTotovilGame = 0; // 0부터
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (mnFunction == 0 || mnFunction == 1) {
			// 이미지 그리기를 위한 좌표 변수 와 화면 회전 제어 변수들 한번 초기화 부분
			mnCharMovePosX = width;
			mnCharMovePosY = height;
			mnTempRanDomSelect = 0;

			ImageLoadPlayAni01_00();
			ImageButtonNumInit();
			// Read only after ImageLoadPlayAni01_00 and ImageButtonNumInit have run, so it takes
			// the value those calls leave.
			mnSelectionNum = mnTempRandomValue01;
			IncreaseTotalImageButtonCount(mnSelectionNum);
			mnCharImageNum = -1;
			mnWordSelect = 0;// 단어 영역 초기화
			mnMoveDrawStart = 1;
		}
		canRun2 = true;
	}

	public void GoToReGame() {
		((MainActivity) mContext).StopMP3Process();

		// 초기화 부분 화면 전환을 위해 그리기 루틴과 버튼 막기
		canRun2 = false;
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (mnFunction == 1) {
			// 이미지 그리기를 위한 좌표 변수 와 화면 회전 제어 변수들 한번 초기화 부분
			mnWordSelect = 0;// 단어 영역 초기화
			mnMoveDrawStart = 1;
			mnCharMovePosX = width;
			mnCharMovePosY = height;
			// Replay sets mnTempRanDomSelect to 1, while GoToNextGame_03 sets it to 0 before the
			// same ImageLoadPlayAni01 call.
			mnTempRanDomSelect = 1;
			ImageLoadPlayAni01();
		}
		canRun2 = true;
	}

	// ---------------------------------------------------------------------------------
	// Tutoring & Game
	// ---------------------------------------------------------------------------------
	public void StartFingerRandMain() {
		// mnFingerStartType must be 1, and the random store reset, before FingerRangBasicProcess
		// runs. Otherwise the sheet branch is skipped or draws from an old store.
		mnMoveDrawStart = -2;
		mnFingerStartType = 1;
		((MainActivity) mContext).m_DataStorageSheet.InitRandomStore01();
		FingerRangBasicProcess();
		EffectSoundCharacterAppear();
	}

}
