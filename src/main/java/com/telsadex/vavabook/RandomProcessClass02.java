/*
 * Draws the numbers 1 to m_nActiveItemNum in random order, with no repeats within a round.
 * nRandomTutoringStore01 records the numbers drawn in the current round, and
 * nRandomTutoringStoreCount01 is its length. Once every number has been drawn, the next call
 * clears the record and starts a new round. Init only zeros the item count and leaves the record
 * as it is.
 */
package com.telsadex.vavabook;

public class RandomProcessClass02 
{
	final int m_fnMaxSheetItemSize = 69; //최대 악보 사이즈
	int[] nRandomTutoringStore01;
	int[] nRandomTutoringStore02;
	int m_nActiveItemNum = 0;
	int nRandomTutoringStoreCount01;
	int nRandomTutoringStoreCount02;
	
	RandomProcessClass02()
	{
		m_nActiveItemNum = 0;
		
		nRandomTutoringStore01 = new int[m_fnMaxSheetItemSize];
		
		//랜덤 체크 스토어 초기화 Call
		InitRandomStore01();		
	}
	
	int GetRandomValue01()
	{
		int nRandomIndex = 0;
		double dRandomValue = 0.0;
		boolean bDoubleCheckFlag;
		
		dRandomValue = Math.random() * (m_nActiveItemNum - 1 + 1);
		nRandomIndex = (int) dRandomValue;
		// Shifts the draw from 0..n-1 to 1..n, so the stored and returned values are 1-based.
		nRandomIndex++;
		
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
					// Steps to the next number and wraps from n back to 1. For example, with n=3
					// and 2 and 3 already drawn, a draw of 2 goes 2, 3, 1 and returns 1.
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
		else
		{
			// With the record cleared, the scan below finds no match, so the first draw is taken
			// as is.
			InitRandomStore01();
			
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
		
		return nRandomIndex;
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
