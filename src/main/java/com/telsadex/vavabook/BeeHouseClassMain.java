/*
 * Creates all nine houses in the constructor, so any index 0 to 8 can be used at once;
 * MainActivity shows house i of the Play book as data sheet i + 1.
 */
package com.telsadex.vavabook;

/**
 * A whole book: 9 bee houses of 36 icons each. MyApplication holds two, one for editing (Main)
 * and one for playing (Play). The selected house starts at house 0; the "Pre" numbers hold the
 * house and icon chosen before, -1 while there is none.
 */
public class BeeHouseClassMain {
	BeeHouseClass[] m_classBeeHouse = new BeeHouseClass[9];

	int m_nSelectedBeeHouseNum = 0;
	int m_nSelectedBeeHouseNumPre = -1;
	int m_nSelectedBeeNumPre = -1;

	public BeeHouseClassMain() {
		for (int i = 0; i < m_classBeeHouse.length; i++)
			m_classBeeHouse[i] = new BeeHouseClass();
	}
}
