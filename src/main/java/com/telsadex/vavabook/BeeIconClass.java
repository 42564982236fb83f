/*
 * A plain holder whose package-level fields other classes read and write directly; both texts
 * start empty, never null, until they are set.
 */
package com.telsadex.vavabook;

/**
 * One icon (slot) of a bee house: whether it holds a video, the video id and the video's title.
 * A book file writes "[NoData]" for both texts of an unchecked icon.
 */
public class BeeIconClass {
	boolean m_bChecked = false;
	String m_strYoutubeAddress = "";
	String m_strContents = "";
}
