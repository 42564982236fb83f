/*
 * Adds no behaviour of its own: every argument goes unchanged to CustomDialog, which loads the
 * layout and wires the buttons in its onCreate.
 */
package com.telsadex.vavabook;

import android.content.Context;
import android.view.View;

/**
 * The share screen's notice dialog: the same title, message and two buttons as CustomDialog.
 */
public class CustomDialogShare extends CustomDialog {

	public CustomDialogShare(Context context, String title, String content,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		super(context, title, content, leftListener, rightListener);
	}
}
