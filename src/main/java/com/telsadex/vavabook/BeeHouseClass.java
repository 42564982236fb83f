/*
 * Gives a house its icon slots by index 0 to 35, each an object from the start; MainActivity reads
 * a house's icons through m_classBeeIcon directly.
 */
package com.telsadex.vavabook;

/**
 * One bee house (page) of a book: 36 icons, all constructed.
 */
public class BeeHouseClass {
	BeeIconClass[] m_classBeeIcon = new BeeIconClass[36];

	public BeeHouseClass() {
		for (int i = 0; i < m_classBeeIcon.length; i++)
			m_classBeeIcon[i] = new BeeIconClass();
	}
}
