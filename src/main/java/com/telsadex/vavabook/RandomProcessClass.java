package com.telsadex.vavabook;

public class RandomProcessClass 
{
	final int m_fnMaxSheetItemSize = 69; //최대 악보 사이즈
	int[] m_nRandomValue;
	int[] nRandomTutoringStore01;
	int[] nRandomTutoringStore02;
	int m_nActiveItemNum = 0;
	int nRandomTutoringStoreCount01;
	int nRandomTutoringStoreCount02;
	
	RandomProcessClass()
	{
		m_nActiveItemNum = 0;
		
		m_nRandomValue = new int[m_fnMaxSheetItemSize];
		nRandomTutoringStore01 = new int[m_fnMaxSheetItemSize];
		
		//랜덤 체크 스토어 초기화 Call
		InitRandomStore01();		
	}
	
	/**
	 * Stores the number plus one, e.g. 4 is kept as 5. More than 69 calls without Init run past
	 * the end of the array.
	 */
	void AddRandomValue(int _nNumber)
	{
		m_nRandomValue[m_nActiveItemNum] = _nNumber + 1;
		
		m_nActiveItemNum++;
	}
	
	int GetRandomValue01()
	{
		int nRandomIndex = 0;
		double dRandomValue = 0.0;
		boolean bDoubleCheckFlag;
		
		// The index falls in 0..m_nActiveItemNum-1; with no items it is 0.
		dRandomValue = Math.random() * (m_nActiveItemNum - 1 + 1);
		nRandomIndex = (int) dRandomValue;
		
		if(nRandomTutoringStoreCount01 < m_nActiveItemNum)
		{
			// Steps forward from the drawn index to the first one not yet drawn, wrapping to 0.
			// After 100 steps the current index is used even if it repeats.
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
					
					((MainActivity) MainActivity.mContext).getClass();
					
					break;
				}
				else
				{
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
		}
		else
		{
			// After the reset the store is empty, so the first draw is taken as is. Only the store is
			// reset: InitRandomStore01 would also zero the added values.
			nRandomTutoringStoreCount01 = 0;
			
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
					
					((MainActivity) MainActivity.mContext).getClass();
					
					break;
				}
				else
				{
					if(nRandomIndex < m_nActiveItemNum)
					{
						nRandomIndex++;
					}
					else
					{
						nRandomIndex = 1;
					}
				}
			}
		}		
		
		return m_nRandomValue[nRandomIndex];
	}
	
	/**
	 * Also zeroes m_nRandomValue, while m_nActiveItemNum keeps its count.
	 */
	void InitRandomStore01()
	{
		for(int i = 0; i < m_fnMaxSheetItemSize; i++)
		{
			nRandomTutoringStore01[i] = 0;
			m_nRandomValue[i] = 0;
		}
		
		nRandomTutoringStoreCount01 = 0;
	}
	
	void Init()
	{
		m_nActiveItemNum = 0;
	}
}
