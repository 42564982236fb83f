package com.telsadex.vavabook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

/**
 * mnMoveDrawStart selects what each draw call paints. The draw methods advance it themselves
 * through the brush stages.
 */
class GameThread extends Thread {
    Bitmap bitmapWordHiNabi;
    Bitmap bitmapWordNabiImage;
    int height;
    Bitmap mAniTitle02_01_01;
    Bitmap mAniTitle04_10_01;
    Bitmap mBitmapThemeTitle;
    Context mContext;
    Bitmap m_TotovilBitmap;
    Bitmap[] mbitmapGiyuk;
    Bitmap[] mbitmapNieun;
    Bitmap mnPlayingTextBitmap;
    int mnPlayingText_WidthCenterPosX;
    int mnPlayingText_WidthCenterPosY;
    int mnRIDSound01_02;
    Bitmap mnRecordingTextBitmap;
    int mnRecordingText_WidthCenterPosX;
    int mnRecordingText_WidthCenterPosY;
    int width;

    // 붓 변수들 MoveDrawFunction_01(..)전용
    int mnMoveDrawStart;
    int mnGiyukWidthCenterPosX;        //기윽.
    int mnGiyukWidthCenterPosY;        //기윽.
    int mnAni02_01_01_WidthCenterPosX;
    int mnAni02_01_01_WidthCenterPosY;
    int mnAni04_10_01_WidthCenterPosX;
    int mnAni04_10_01_WidthCenterPosY;
    int mnNieunWidthCenterPosX;        //니은.
    int mnNieunWidthCenterPosY;        //니은.
    int mnCharMoveGap;        // 붓이 움직일 간격.
    int mnCharMovePosX; // 붓이 움직일 위치.
    int mnCharMovePosY; // 붓이 움직일 위치.
    int mnDrawCharCount;
    int mnWordNabiCenterPosY;    // 낱말 출력 높이.
    int mnWordNabiImageCenterPosY;    // 낱말 이미지 출력 높이.
    int mnBeweenWordNabiAndImageCenterPoxX1;    // 낱말 (Word) 출력 위치.
    int mnBeweenWordNabiAndImageCenterPoxX2;    // 이미지(Image) 출력 위치.
    /**
     * Number of 50 ms frames each brush stage is held.
     */
    int mnAniSpeed;//애니메이션속도.
    /**
     * 1 shows the recording label and 2 the playing label, in states 9, 10 and 20.
     */
    int mnRecordingPlayingMode; // 녹음-> 재생 표시용.

    // "니은" 붓 그리기.
    void MoveDrawFunction_01_01(Canvas canvas) {
        if (mnMoveDrawStart == 1) {
            // Each frame the brush moves 1/25 of its current X, so it slows as it nears the
            // target. From X 1000 it goes to 960 and then 922. Below 25 the integer gap is 0 and X
            // stops changing.
            mnCharMoveGap = mnCharMovePosX / 25; // 붓의 이동 단위.
            mnCharMovePosX -= mnCharMoveGap; // 붓의 반복위치.

            if (mnNieunWidthCenterPosX >= mnCharMovePosX) {
                mnMoveDrawStart = 2;
                mnDrawCharCount = 0;
            }

            canvas.drawBitmap(mbitmapNieun[0], mnCharMovePosX, mnNieunWidthCenterPosY, null);
        } else if (mnMoveDrawStart == 2) {
            canvas.drawBitmap(mbitmapNieun[0], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            // Stages 2 to 6 each hold for mnAniSpeed frames, and each frame sleeps 50 ms on the
            // calling thread. With mnAniSpeed 10 a stage lasts about 0.5 s plus draw time. An
            // interrupt only cuts one sleep short, because the count was already raised.
            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 3;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 3) {
            // The brush frames need at least five bitmaps, indexes 0 to 4.
            canvas.drawBitmap(mbitmapNieun[1], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 4;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 4) {
            canvas.drawBitmap(mbitmapNieun[2], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 5;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 5) {
            canvas.drawBitmap(mbitmapNieun[3], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 6;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 6) {
            canvas.drawBitmap(mbitmapNieun[4], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 7;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 7) {
            // This method never moves past state 7. The last brush frame stays until
            // mnMoveDrawStart is set from outside.
            canvas.drawBitmap(mbitmapNieun[4], mnCharMovePosX, mnNieunWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle04_10_01, mnAni04_10_01_WidthCenterPosX, mnAni04_10_01_WidthCenterPosY, null);
        } else if (mnMoveDrawStart == 8) // 낱말&이미지 같이 그리기.
        {
            // States 8 and 9 draw only the word and its image, without the brush.
            canvas.drawBitmap(bitmapWordHiNabi, mnBeweenWordNabiAndImageCenterPoxX1, mnWordNabiCenterPosY, null);
            canvas.drawBitmap(bitmapWordNabiImage, mnBeweenWordNabiAndImageCenterPoxX2, mnWordNabiImageCenterPosY, null);
        } else if (mnMoveDrawStart == 9) {
            canvas.drawBitmap(bitmapWordHiNabi, mnBeweenWordNabiAndImageCenterPoxX1, mnWordNabiCenterPosY, null);
            canvas.drawBitmap(bitmapWordNabiImage, mnBeweenWordNabiAndImageCenterPoxX2, mnWordNabiImageCenterPosY, null);
        } else {
            // Any other state resets the brush to the right and bottom edges, so the next state 1
            // slides in from the screen edge.
            mnCharMovePosX = width;
            mnCharMovePosY = height;
        }
    }

    /**
     * nItemNum counts from 1, and each nSeqNum uses only even slots. nSeqNum 3 reads slot 6. The
     * image is stretched to width by height without keeping its aspect ratio and without
     * filtering, so width and height must be set before this call.
     */
    void LoadTotovilImage(int nItemNum, int nSeqNum) {
        // 데이터 시트에서 그림을 읽어 화면 크기로 맞춘다.
        long lAddressTempThisOnly01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nItemNum - 1].m_lStartAddr[nSeqNum * 2];
        long lSizeTempThisOnly01 = ((MainActivity) mContext).m_DataStorageSheet.m_aDataStorageSheetItem[nItemNum - 1].m_lStartSize[nSeqNum * 2];
        ((MainActivity) mContext).ReadImageBuffer(lAddressTempThisOnly01, lSizeTempThisOnly01);

        Log.d("testimage04", "nItemNum: " + nItemNum + "nSeqNum: " + nSeqNum + "lAddressTempThisOnly01: " + lAddressTempThisOnly01 + "lSizeTempThisOnly01: " + lSizeTempThisOnly01);
        // The decode reads m_byImageBuffer, so it depends on the ReadImageBuffer call above having
        // run first. BitmapFactory returns null for bytes it cannot decode.
        m_TotovilBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(((MainActivity) mContext).m_byImageBuffer, 0, ((MainActivity) mContext).m_byImageBuffer.length), width, height, false);
    }

    //테마.
    void MoveDrawFunction_10(Canvas canvas) {
        if (mnMoveDrawStart == -1) {
            Paint titleStringPaint = new Paint();
            titleStringPaint.setStyle(Paint.Style.FILL);
            titleStringPaint.setColor(Color.BLUE);
            titleStringPaint.setAlpha(0xFF);
            titleStringPaint.setTextSize(80.0f);

            String temp = "Song & Chant";
            Rect stringBound = new Rect();
            titleStringPaint.getTextBounds(temp, 0, temp.length(), stringBound);
            canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
        } else if (mnMoveDrawStart == 1) {
            // m_TotovilBitmap must be loaded by LoadTotovilImage before state 1 is drawn.
            canvas.drawBitmap(m_TotovilBitmap, 0, 0, null);
        }

    }

    //이야기들.
    void MoveDrawFunction_08(Canvas canvas) {
        // States -1 and -2 both show the theme title. If no title bitmap is loaded, nothing is
        // drawn.
        if (mnMoveDrawStart == -1 || mnMoveDrawStart == -2) {
            Paint titleStringPaint = new Paint();
            titleStringPaint.setStyle(Paint.Style.FILL);
            titleStringPaint.setColor(Color.BLUE);
            titleStringPaint.setAlpha(0xFF);
            titleStringPaint.setTextSize(80.0f);
            String temp = "Song & Chant";
            Rect stringBound = new Rect();
            titleStringPaint.getTextBounds(temp, 0, temp.length(), stringBound);
            if (mBitmapThemeTitle != null) {
                canvas.drawBitmap(mBitmapThemeTitle, 0, 0, null);
            }
        } else if (mnMoveDrawStart == 1) {
            // m_TotovilBitmap must be loaded by LoadTotovilImage before state 1 is drawn.
            canvas.drawBitmap(m_TotovilBitmap, 0, 0, null);
        }
    }

    //PictureBook.
    void MoveDrawFunction_01(Canvas canvas) {
        if (mnMoveDrawStart == -1) {

            Paint titleStringPaint = new Paint();
            titleStringPaint.setStyle(Paint.Style.FILL);
            titleStringPaint.setColor(Color.BLUE);
            titleStringPaint.setAlpha(0xFF);
            titleStringPaint.setTextSize(80.0f);
            String temp = "따라 말하기";

            Rect stringBound = new Rect();
            titleStringPaint.getTextBounds(temp, 0, temp.length(), stringBound);
            // drawText takes y as the baseline. The text is centred horizontally, and its bottom
            // sits about half its height above the screen centre. On a 1280-wide screen, text 400
            // wide starts at x 440.
            canvas.drawText(temp, 1 * width / 2 - stringBound.width() / 2, 1 * height / 2 - stringBound.height() / 2, titleStringPaint);
        } else if (mnMoveDrawStart == 1) // "기윽" 붓 그리기.
        {
            // Each frame the brush moves 1/25 of its current X, so it slows as it nears the
            // target. From X 1000 it goes to 960 and then 922. Below 25 the integer gap is 0 and X
            // stops changing.
            mnCharMoveGap = mnCharMovePosX / 25; // 붓의 이동 단위.
            mnCharMovePosX -= mnCharMoveGap; // 붓의 반복위치.

            if (mnGiyukWidthCenterPosX >= mnCharMovePosX) {
                mnMoveDrawStart = 2;
                mnDrawCharCount = 0;

                // The sound starts once, on the frame that moves the state to 2. If no sound ID is
                // set, it falls back to the raw resource "followsound", looked up by name.
                // getIdentifier returns 0 when that name is not found.
                if (mnRIDSound01_02 > 0) {
                    SoundPlayProcessResouceID(mnRIDSound01_02);
                } else {
                    int nDefaultFollowRid = mContext.getResources().getIdentifier("followsound", "raw", mContext.getPackageName());
                    SoundPlayProcessResouceID(nDefaultFollowRid);
                }
            }

            // The brush frames need at least five bitmaps, indexes 0 to 4.
            canvas.drawBitmap(mbitmapGiyuk[0], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
        } else if (mnMoveDrawStart == 2) // 그림.
        {
            canvas.drawBitmap(mbitmapGiyuk[0], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            // Stages 2 to 6 each hold for mnAniSpeed frames, and each frame sleeps 50 ms on the
            // calling thread. With mnAniSpeed 10 a stage lasts about 0.5 s plus draw time. An
            // interrupt only cuts one sleep short, because the count was already raised.
            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 3;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 3) {
            canvas.drawBitmap(mbitmapGiyuk[1], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 4;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 4) {
            canvas.drawBitmap(mbitmapGiyuk[2], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 5;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 5) {
            canvas.drawBitmap(mbitmapGiyuk[3], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 6;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 6) {
            canvas.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnDrawCharCount < mnAniSpeed) {
                mnDrawCharCount++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                mnMoveDrawStart = 7;
                mnDrawCharCount = 0;
            }
        } else if (mnMoveDrawStart == 7) {
            // This method never moves past state 7. The last brush frame stays until
            // mnMoveDrawStart is set from outside.
            canvas.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);
        } else if (mnMoveDrawStart == 8) {
            canvas.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);
        }
        // "mnRecordingPlayingMode == 1"	: 녹음아이콘 출력.
        // "mnRecordingPlayingMode == 2"	: 재생아이콘 출력.
        else if (mnMoveDrawStart == 9 || mnMoveDrawStart == 10 || mnMoveDrawStart == 20)
        {
            // States 9, 10 and 20 keep the final picture and add the recording or playing label.
            // Any mode other than 1 or 2 adds no label.
            canvas.drawBitmap(mbitmapGiyuk[4], mnCharMovePosX, mnGiyukWidthCenterPosY, null);
            canvas.drawBitmap(mAniTitle02_01_01, mnAni02_01_01_WidthCenterPosX, mnAni02_01_01_WidthCenterPosY, null);

            if (mnRecordingPlayingMode == 1)    // 녹음 모드.
            {
                canvas.drawBitmap(mnRecordingTextBitmap, mnRecordingText_WidthCenterPosX, mnRecordingText_WidthCenterPosY, null);
            } else if (mnRecordingPlayingMode == 2) {
                canvas.drawBitmap(mnPlayingTextBitmap, mnPlayingText_WidthCenterPosX, mnPlayingText_WidthCenterPosY, null);
            }
        } else {
            // Any other state resets the brush to the right and bottom edges, so the next state 1
            // slides in from the screen edge.
            mnCharMovePosX = width;
            mnCharMovePosY = height;
        }
    }
}
