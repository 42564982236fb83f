/*
 * The constructor only stores the texts and listeners, and onCreate applies them once the content
 * view exists, so they must be passed before the dialog is first shown. A listener given for a
 * button replaces the default close rather than adding to it, so it has to call dismiss itself if
 * the dialog should go away.
 */
package com.telsadex.vavabook;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * A dialog with a title, a message and two buttons: left "취소" and right "확인". Each button
 * runs the listener given for it; a null listener leaves its button only closing the dialog.
 */
public class CustomDialog extends Dialog {

	private String mTitle;
	private String mContent;
	private View.OnClickListener mLeftClickListener;
	private View.OnClickListener mRightClickListener;

	public CustomDialog(Context context, String title, String content,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		super(context);
		mTitle = title;
		mContent = content;
		mLeftClickListener = leftListener;
		mRightClickListener = rightListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since a window feature cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog);

		((TextView) findViewById(R.id.txt_title)).setText(mTitle);
		((TextView) findViewById(R.id.txt_content)).setText(mContent);

		// One closing listener serves whichever buttons got no listener.
		View.OnClickListener closeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
		((Button) findViewById(R.id.btn_left)).setOnClickListener(mLeftClickListener != null ? mLeftClickListener : closeListener);
		((Button) findViewById(R.id.btn_right)).setOnClickListener(mRightClickListener != null ? mRightClickListener : closeListener);
	}
}
