/*
 * Hands out values added with AddRandomValue in random order, each at most once. Indexes already
 * used are kept in nRandomTutoringStore01. Once every added value has been returned, later calls
 * return -1 until InitRandomStore01 clears the record, because this class never resets it on its
 * own.
 */
package com.telsadex.vavabook;

import android.util.Log;

public class RandomProcessClass03 
{
	final int m_fnMaxSheetItemSize = 69; //최대 악보 사이즈
	int[] nRandomTutoringStore01;
	int[] nRandomTutoringStore02;
	int m_nActiveItemNum = 0;
	int nRandomTutoringStoreCount01;
	int nRandomTutoringStoreCount02;
	
	int[] m_nRandomValue;
	
	RandomProcessClass03()
	{
		m_nActiveItemNum = 0;
		
		nRandomTutoringStore01 = new int[m_fnMaxSheetItemSize];
		m_nRandomValue = new int[m_fnMaxSheetItemSize];
		
		//랜덤 체크 스토어 초기화 Call
		InitRandomStore01();		
	}
	
	/**
	 * Stores the value unchanged in the next slot; more than 69 adds run past the end of the
	 * array.
	 */
	void AddRandomValue(int _nNumber)
	{
		m_nRandomValue[m_nActiveItemNum] = _nNumber;
		
		m_nActiveItemNum++;
	}
	
	int GetRandomValue01()
	{
		int nRandomIndex = 0;
		double dRandomValue = 0.0;
		boolean bDoubleCheckFlag;
		
		dRandomValue = Math.random() * (m_nActiveItemNum - 1 + 1);
		nRandomIndex = (int) dRandomValue;
		
		if(nRandomTutoringStoreCount01 < m_nActiveItemNum)
		{
			for (int j = 0; j < 100;j++)
			{
				bDoubleCheckFlag = false;
				for (int i = 0; i < nRandomTutoringStoreCount01; i++)
				{
					//같은것이 있으면 Flag처리
					if(nRandomIndex == nRandomTutoringStore01[i])
					{
						bDoubleCheckFlag = true;
						
						break;
					}					
				}
				
				//만약, 중복이 되지 않았을 경우,
				if(bDoubleCheckFlag == false)
				{
					nRandomTutoringStore01[nRandomTutoringStoreCount01] = nRandomIndex;
					nRandomTutoringStoreCount01++;	
					break;
				}
				else
				{
					// Wraps from the last index n-1 back to 0, so the scan reaches each index in
					// turn.
					if(nRandomIndex < m_nActiveItemNum -1)
					{
						nRandomIndex++;
					}
					else
					{
						nRandomIndex = 0;
					}
				}
			}
			
			Log.d("DebugValue", "test1:"+nRandomTutoringStoreCount01+"test2:"+m_nActiveItemNum+"test3:"+nRandomIndex+"test4:"+m_nRandomValue[nRandomIndex]);
			
			return m_nRandomValue[nRandomIndex];
		}
		else
		{
			// Reached when nothing is left to draw. With no values added it reads slot 0, which
			// the 69-slot array always has.
			Log.d("DebugValue", "test1:"+nRandomTutoringStoreCount01+"test2:"+m_nActiveItemNum+"test3:"+nRandomIndex+"test4:"+m_nRandomValue[nRandomIndex]);
		}
		
		return -1;
	}
	
	void InitRandomStore01()
	{
		for(int i = 0; i < m_fnMaxSheetItemSize; i++)
		{
			nRandomTutoringStore01[i] = 0;
		}
		
		nRandomTutoringStoreCount01 = 0;
	}
	
	void Init()
	{
		m_nActiveItemNum = 0;
	}
}
