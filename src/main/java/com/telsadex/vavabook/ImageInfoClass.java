/*
 * Holds up to three bitmaps for one on-screen image and the rectangle where it is drawn. It picks
 * which bitmap to draw from the selected and pressed flags, hit-tests touches against the
 * rectangle, and can move or resize the rectangle relative to a given area.
 */
package com.telsadex.vavabook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class ImageInfoClass
{
	Bitmap m_bitmap;
	Bitmap m_bitmap2;
	Bitmap m_bitmap3;

	Rect m_nPosRect;

	int m_nIsBeeHouse = 0;

	boolean m_bCurrentSelected = false;

	boolean m_bPressed = false;
	int m_nBeeHouseNum = -1;

	void SetPoressedState(boolean bPressedIn)
	{
		m_bPressed = bPressedIn;
	}

	ImageInfoClass(Bitmap bitmapIn, Bitmap bitmap2In, Bitmap bitmap3In,
			Rect nPosRectIn)
	{
		m_bitmap = bitmapIn;
		m_bitmap2 = bitmap2In;

		this.m_bitmap3 = bitmap3In;


		// Copies the Rect, so later moves do not change the caller's Rect.
		m_nPosRect = new Rect(nPosRectIn);
	}

	ImageInfoClass(Bitmap bitmapIn, Bitmap bitmap2In, Rect nPosRectIn)
	{
		m_bitmap = bitmapIn;
		m_bitmap2 = bitmap2In;
		m_bitmap3 = null;


		m_nPosRect = new Rect(nPosRectIn);
	}

	/**
	 * Keeps the rectangle's size and centers it in the given area. Worked example: area x=100,
	 * width 200, rectangle width 50 gives left = 100 + 100 - 25 = 175 and right = 225. Halves are
	 * truncated, so a width of 51 uses 25.
	 */
	void ProcessCenterPos(int nSrcStartPosX, int nSrcStartPosY, int nSrcAdjustW,
			int nSrcAdjustH)
	{
		int nLastSrcAdjustWSub = (int) ((float) (nSrcAdjustW) / 2.0f);
		int nLastSrcAdjustHSub = (int) ((float) (nSrcAdjustH) / 2.0f);

		int nLastOriginPosW = m_nPosRect.width();
		int nLastOriginPosH = m_nPosRect.height();

		int nLastOriginPosWHalf = (int) ((float) (nLastOriginPosW) / 2.0f);
		int nLastOriginPosHHalf = (int) ((float) (nLastOriginPosH) / 2.0f);

		m_nPosRect.left = (nSrcStartPosX + nLastSrcAdjustWSub)
				- (nLastOriginPosWHalf);
		m_nPosRect.top = (nSrcStartPosY + nLastSrcAdjustHSub)
				- (nLastOriginPosHHalf);
		m_nPosRect.right = m_nPosRect.left + nLastOriginPosW;
		m_nPosRect.bottom = m_nPosRect.top + nLastOriginPosH;
	}

	/**
	 * Makes the rectangle exactly cover the given area; its previous size is ignored.
	 */
	void ProcessCenterPosAllScreen(int nSrcStartPosX, int nSrcStartPosY,
			int nSrcAdjustW, int nSrcAdjustH)
	{
		int nLastOriginPosW = m_nPosRect.width();
		int nLastOriginPosH = m_nPosRect.height();

		m_nPosRect.left = nSrcStartPosX;
		m_nPosRect.top = nSrcStartPosY;
		m_nPosRect.right = m_nPosRect.left + nSrcAdjustW;
		m_nPosRect.bottom = m_nPosRect.top + nSrcAdjustH;
	}

	boolean CheckPressed(int x, int y)
	{
		// Android's Rect.contains includes the left and top edges but excludes the right and
		// bottom ones.
		boolean retValue = m_nPosRect.contains(x, y);

		if (retValue)
			return true;

		return false;

	}

	/**
	 * Priority is: selected with a third bitmap, then pressed with a second bitmap, then the base
	 * bitmap. Bitmaps are drawn unscaled at the rectangle's top-left, so resizing the rectangle
	 * does not resize the image.
	 */
	void DrawProcess(Canvas canvas)
	{
		if (this.m_bCurrentSelected && m_bitmap3 != null)
		{
			canvas.drawBitmap(m_bitmap3, m_nPosRect.left, m_nPosRect.top, null);
		}
		else
		{
			if (m_bPressed == false)
			{
				canvas.drawBitmap(m_bitmap, m_nPosRect.left, m_nPosRect.top,
						null);
			} else
			{
				if (m_bitmap2 != null)
				{
					canvas.drawBitmap(m_bitmap2, m_nPosRect.left,
							m_nPosRect.top, null);
				} else
				{
					canvas.drawBitmap(m_bitmap, m_nPosRect.left, m_nPosRect.top,
							null);
				}
			}
		}

	}

}
