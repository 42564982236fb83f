package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class GameThread extends Thread {
	Context mContext;
	int width;
	int height;
	float mfTotRatioWidth;
	float mfTotRatioHeight;
	float m_fFontRatio;

	int mnRepresentiveWidth;
	int mnRepresentiveHeight;
	int mnRepresentiveWidthCenterPosX;
	int mnRepresentiveWidthCenterPosY;
	int mnAni02_01_01_WidthCenterPosY;
	int mnMoveDrawStart;

	// 이동하는 그림 위치값.
	int mnCharMovePosX;
	int mnCharMovePosY;

	// 가사 글자 쓰는 부분 처리에 쓰임.
	int mnWordSelect;
	int mnLylicsNum;

	// 기능별 그림 디스플레이 위해 변수.
	public int mnFunction;

	// 시트 번호.
	public int mn_SelectNumInSheet;

	Bitmap mBitmapThemeTitle;

	Bitmap imgBack; // 배경화면 셋팅.

	// 기본 그림.
	Bitmap mbitmapRepresentive;

	public boolean canRun2 = false; // 이미지 리프레쉬 쓰레드 정지용.

	// 동작 구별용.
	int mnButtonPressed;

	boolean mbGameCorrect; // 정답이면 다음 그림 리프레쉬.

	// 테마 관련 변수들.
	int mThemeMode;
	int mThemeCommonMaxNum;
	int mThemeCommandAniCount;

	int mTheme1MaxNum;
	int mTheme2MaxNum;
	int mTheme3MaxNum;
	int mTheme4MaxNum;

	int mTheme1AniCount;
	int mTheme2AniCount;
	int mTheme3AniCount;
	int mTheme4AniCount;

	int mnAnswerValue;

	void ChangeTitleImage(long lAddr, long lSize) {
		// The refresh thread is held off while the title bitmap is replaced, and allowed to run
		// again only after the new bitmap is assigned.
		canRun2 = false;
		((MainActivity) mContext).ReadImageBuffer(lAddr, lSize);

		// The decode reads the shared m_byImageBuffer, so it has to follow ReadImageBuffer
		// directly, before any other read refills the buffer.
		mBitmapThemeTitle = Bitmap.createScaledBitmap(
				BitmapFactory.decodeByteArray(
						((MainActivity) mContext).m_byImageBuffer, 0,
						((MainActivity) mContext).m_byImageBuffer.length),
				width, height, false);

		canRun2 = true;
	}

	void ChangeTitleImageForSongList(long lAddr, long lSize) {
		((MainActivity) mContext).ReadImageBuffer(lAddr, lSize);

		mBitmapThemeTitle = Bitmap.createScaledBitmap(
				BitmapFactory.decodeByteArray(
						((MainActivity) mContext).m_byImageBuffer, 0,
						((MainActivity) mContext).m_byImageBuffer.length),
				width, height, false);
	}

	int mnThemeTitle_Width;
	int mnThemeTitle_Height;

	int mnThemeTitle_WidthCenterPosX;
	int mnThemeTitle_WidthCenterPosY;

	void CurrentSheetImageSetting() {

		BitmapFactory.Options options = new BitmapFactory.Options();

		((MainActivity) mContext).ReadImageBuffer(
				((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nImageAddress,
				((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nImageSize);

		Bitmap bmpTitle = BitmapFactory.decodeByteArray(
				((MainActivity) mContext).m_byImageBuffer, 0,
				((MainActivity) mContext).m_byImageBuffer.length);

		// A 200 px title becomes 360 px. At a 1920 wide view (ratio 1.5) that is 540 px, centred
		// at 960 - 270 = 690.
		float fScale = 1.8f;

		int nWidth = (int) (bmpTitle.getWidth() * fScale);
		int nHeight = (int) (bmpTitle.getHeight() * fScale);

		// mfTotRatioWidth and mfTotRatioHeight are set in PlayFunctionModeSetting. Until then they
		// are 0 and this size comes out as 0.
		mnThemeTitle_Width = (int) ((nWidth * mfTotRatioWidth));

		mnThemeTitle_Height = (int) ((nHeight * mfTotRatioHeight));

		mnThemeTitle_WidthCenterPosX = (int) (width / 2.0f)
				- (int) (mnThemeTitle_Width / 2.0f);
		mnThemeTitle_WidthCenterPosY = (int) (height / 2.0f)
				- (int) (mnThemeTitle_Height / 2.0f);

		// The bitmap is stretched to the full view; the computed title size and position are kept
		// only in the fields above.
		mBitmapThemeTitle = Bitmap.createScaledBitmap(bmpTitle,
				width, height, false);
	}

	public void PlayFunctionModeSetting(int nFunction) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		// The moving picture starts from the bottom right corner of the view.
		mnCharMovePosX = width;
		mnCharMovePosY = height;

		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inDither = true;

		// 이미지 로드부분.
		((MainActivity) mContext)
				.PlayOnlySystemImageForOnlyInfo(173);
		Bitmap imgBack2 = BitmapFactory.decodeByteArray(
				((MainActivity) mContext).m_byImageBuffer, 0,
				((MainActivity) mContext).m_byImageBuffer.length);

		Log.d("test size3", "size:" + 1280 + "---" + 720);

		// Layout is scaled from a 1280x720 design. A 1920x1080 view gives 1.5 for both ratios.
		mfTotRatioWidth = (float) width / 1280;
		mfTotRatioHeight = (float) height / 720;

		// Fonts scale from a 1920 wide design: 1.0 at 1920 and about 0.667 at 1280.
		m_fFontRatio = (float) (width / 1920f);

		imgBack = Bitmap.createScaledBitmap(imgBack2, width, height, false);

		// 현재 시트 이미지 설정.
		((MainActivity) mContext).ReadImageBuffer(
				((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nImageAddress,
				((MainActivity) mContext).m_DataStorageSheetSetting.m_DataStorageSheetSettingItem[((MainActivity) MainActivity.mContext).m_nCurrentSheetNo].m_nImageSize);

		Bitmap bmpTitle = BitmapFactory.decodeByteArray(
				((MainActivity) mContext).m_byImageBuffer, 0,
				((MainActivity) mContext).m_byImageBuffer.length);

		float fScale = 1.8f;

		int nWidth = (int) (bmpTitle.getWidth() * fScale);
		int nHeight = (int) (bmpTitle.getHeight() * fScale);

		mnThemeTitle_Width = (int) ((nWidth * mfTotRatioWidth));

		mnThemeTitle_Height = (int) ((nHeight * mfTotRatioHeight));

		mnThemeTitle_WidthCenterPosX = (int) (width / 2.0f)
				- (int) (mnThemeTitle_Width / 2.0f);
		mnThemeTitle_WidthCenterPosY = (int) (height / 2.0f)
				- (int) (mnThemeTitle_Height / 2.0f);

		mBitmapThemeTitle = Bitmap.createScaledBitmap(bmpTitle,
				width, height, false);

		mnLylicsNum = 0;
		mnWordSelect = 0;
		mnFunction = nFunction;
		mnMoveDrawStart = -1;// 동작없음.
	}

	/**
	 * A selection of 1 marks button 2 as pressed; any other value marks button 1. A right answer
	 * starts motion 2 and a wrong one motion 3.
	 */
	void Game01Answer(int nAnswerSelect) {
		// 버튼 정보.
		if (nAnswerSelect == 1) {
			mnButtonPressed = 2;
		} else {
			mnButtonPressed = 1;
		}

		if (mnAnswerValue == nAnswerSelect) {
			mbGameCorrect = true;
			mnWordSelect = 1; // 맞는 이미지 설정.
			if (mnAnswerValue == 1) {

				mnMoveDrawStart = 2;

				((MainActivity) mContext)
						.PlaySystemImageMP3Change(174);

			} else {

				mnMoveDrawStart = 2;

				((MainActivity) mContext)
						.PlaySystemImageMP3Change(174);
			}
		} else {
			mnMoveDrawStart = 3;
			((MainActivity) mContext)
					.PlaySystemImageMP3Change(174);
		}
	}

	void Game02Answer(int nAnswerSelect) {
		// 버튼 정보.
		if (nAnswerSelect == 1) {
			mnButtonPressed = 2;
		} else {
			mnButtonPressed = 1;
		}

		// mnWordSelect is set whenever the answer is 1, whatever was chosen. A wrong choice leaves
		// the motion state and mbGameCorrect unchanged.
		if (mnAnswerValue == 1) {

			mnWordSelect = 1; // 맞는 이미지 설정.

			if (nAnswerSelect == 1) {
				mnMoveDrawStart = 1;
				mbGameCorrect = true;
			}
		} else {
			if (nAnswerSelect != 1) {
				mnMoveDrawStart = 1;
				mbGameCorrect = true;
			}
		}
	}

	public void ImageLoadPlayAni02() {
		canRun2 = false;
		mbGameCorrect = false;

		switch (mThemeMode) {
		case 1:
			mThemeCommonMaxNum = mTheme1MaxNum;
			mThemeCommandAniCount = mTheme1AniCount;
			break;
		case 2:
			mThemeCommonMaxNum = mTheme2MaxNum;
			mThemeCommandAniCount = mTheme2AniCount;
			break;
		case 3:
			mThemeCommonMaxNum = mTheme3MaxNum;
			mThemeCommandAniCount = mTheme3AniCount;
			break;
		case 4:
			mThemeCommonMaxNum = mTheme4MaxNum;
			mThemeCommandAniCount = mTheme4AniCount;
			break;
		// Any mode outside 1 to 4 uses theme 4's counts.
		default:
			mThemeCommonMaxNum = mTheme4MaxNum;
			mThemeCommandAniCount = mTheme4AniCount;
			break;
		}

		// 1부터 최대 번호까지의 임의 번호 두 개.
		int mn_RandNum1 = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);
		int mn_RandNum2 = (int) (Math.random() * (mThemeCommonMaxNum - 1 + 1) + 1);
		// 같으면 다음 번호로 바꿈.
		if (mn_RandNum2 == mn_RandNum1) {
			mn_RandNum2++;
			if (mn_RandNum2 > mTheme4MaxNum) {
				mn_RandNum2 = 1;
			}
		}

		String sTitle;
		if (((MainActivity) mContext).mnLanguage == 1) {
			sTitle = String.format("theme%d_%02d_text",
					mThemeMode, mn_RandNum1);
		} else {
			// 영어 사용시.
			sTitle = String.format("theme%d_%02d_text_e",
					mThemeMode, mn_RandNum1);
		}
		// With a single-frame theme all five names repeat frame 01; otherwise they run 01 to 05,
		// for example theme2_07_03.
		String sFileNameArray_02[] = new String[5];
		for (int i = 0; i < 5; i++) {
			if (mThemeCommandAniCount == 1) {
				sFileNameArray_02[i] = String.format("theme%d_%02d_01",
						mThemeMode, mn_RandNum1);
			} else {
				sFileNameArray_02[i] = String.format("theme%d_%02d_%02d",
						mThemeMode, mn_RandNum1,
						i + 1);
			}
		}

		if (((MainActivity) mContext).mnLanguage == 1) {
			sTitle = String.format("theme%d_%02d_text",
					mThemeMode, mn_RandNum2);
		} else {
			// 영어 사용시.
			sTitle = String.format("theme%d_%02d_text_e",
					mThemeMode, mn_RandNum2);
		}

		String sFileNameArray_01[] = new String[5];
		for (int i = 0; i < 5; i++) {
			if (mThemeCommandAniCount == 1) {
				sFileNameArray_01[i] = String.format("theme%d_%02d_01",
						mThemeMode, mn_RandNum2);
			} else {
				sFileNameArray_01[i] = String.format("theme%d_%02d_%02d",
						mThemeMode, mn_RandNum2,
						i + 1);
			}
		}

		// mn_SelectNumInSheet is 1-based here, so 1 picks the first sheet item; a value of 0 would
		// index -1 and throw.
		long lAddr = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_lPresentiveImageStarAddr;
		long lSize = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[mn_SelectNumInSheet - 1].m_lPresentiveImageStartSize;

		Log.d("testResult", "test:" + lAddr + ":test2:" + lSize);

		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inPurgeable = true;
			options.inDither = true;
			((MainActivity) mContext).ReadImageBuffer(lAddr, lSize);

			Bitmap img_col = BitmapFactory.decodeByteArray(
					((MainActivity) mContext).m_byImageBuffer, 0,
					((MainActivity) mContext).m_byImageBuffer.length);

			// These locals shadow the view size fields, so the screen size below is read through
			// this.width and this.height.
			int width = (int) (img_col.getWidth() / 1.0f);
			int height = (int) (img_col.getHeight() / 1.0f);

			// The image keeps its aspect ratio at 90% of the screen-scaled size. A 400x300 image
			// on a 1920x1080 view becomes 540x405.
			mnRepresentiveWidth = (int) (width * mfTotRatioWidth * 0.9f);
			mnRepresentiveHeight = (int) (height * mfTotRatioHeight * 0.9f);

			mnRepresentiveWidthCenterPosX = (int) ((this.width / 2.0f))
					- ((int) (mnRepresentiveWidth / 2.0f));
			// The image is centred, then raised by a sixth of its height. For 1080 high and 405
			// tall: 540 - 202 - 67 = 271.
			mnRepresentiveWidthCenterPosY = ((int) (this.height / 2.0f))
					- ((int) (mnRepresentiveHeight / 2.0f))
					- (mnRepresentiveHeight / 6);

			// This is the bottom edge of the image, 271 + 405 = 676 in the same example.
			mnAni02_01_01_WidthCenterPosY = (mnRepresentiveWidthCenterPosY)
					+ mnRepresentiveHeight;

			Log.d("test size", "size01:" + width + "---" + height + "---"
					+ mnRepresentiveWidth + "---" + mnRepresentiveHeight);

			mbitmapRepresentive = Bitmap.createScaledBitmap(img_col,
					mnRepresentiveWidth, mnRepresentiveHeight, false);
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inDither = true;

		// The answer is 1 or 2 with equal odds; Game01Answer and Game02Answer compare the player's
		// choice against it.
		mnAnswerValue = (int) (Math.random() * 2 + 1);

		if (mnAnswerValue == 1) {

			if (mThemeMode == 1 || mThemeMode == 3) {
				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				}

			} else {
				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							mn_RandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							mn_RandNum1);
				}
			}

		} else {
			if (mThemeMode == 1 || mThemeMode == 3) {
				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							mn_RandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							mn_RandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum2);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							mn_RandNum2);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum2);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							mn_RandNum2);
				}

			} else {
				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							mn_RandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							mn_RandNum1);
				} else {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							mn_RandNum1);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_01",
							mThemeMode,
							mn_RandNum2);
				} else {
					sTitle = String.format("theme%d_%02d_01_e",
							mThemeMode,
							mn_RandNum2);
				}

				if (((MainActivity) mContext).mnLanguage == 1) {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							mn_RandNum2);
				} else {
					sTitle = String.format("theme%d_%02d_02",
							mThemeMode,
							mn_RandNum2);
				}

			}
		}

		// Refresh resumes only after the new images and answer are in place.
		canRun2 = true;
	}
}
