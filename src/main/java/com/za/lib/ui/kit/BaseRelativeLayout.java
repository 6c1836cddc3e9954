/*
 * Base RelativeLayout for page layouts that holds an optional activity and a loading-dialog helper
 * set up with the context. It detects the soft keyboard by comparing the window's visible frame
 * height on each layout with the height recorded first, and reports each change to the registered
 * KeyboardChangeListener.
 */
package com.za.lib.ui.kit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import lib.common.ui.core.listener.KeyboardChangeListener;
import lib.common.ui.core.layout.ActivityLayout;
import lib.common.ui.core.layout.LoadingDialogHelper;

/**
 * 描述：页面布局基类
 * 可以传入activity.
 *
 */

public class BaseRelativeLayout extends RelativeLayout implements ActivityLayout {
	public LoadingDialogHelper helper =new LoadingDialogHelper();
	public Activity activity;

	/**
	 * 键盘变化监听
	 */
	public KeyboardChangeListener keyboardListener;

	public int fullHeight = 0;

	public int keyboardHeight = 0;//软键盘弹出高度

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initContext(context);
	}

	public BaseRelativeLayout(Context context) {
		this(context, null);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The context goes to the helper but is not kept in a field.
	 */
	public final void initContext(Context context) {
		helper.init(context);
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}


	public void setKeyboardListener(KeyboardChangeListener listener) {
		this.keyboardListener = listener;
	}



	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// With no listener nothing is measured, so fullHeight is recorded only at the first layout
		// after a listener is set.
		if (keyboardListener == null
		) { return;
		}

		Rect visibleFrame = new Rect();
		//获取当前根视图在屏幕上显示的大小，这个宽高都是px
		getWindowVisibleDisplayFrame(visibleFrame);

		if (fullHeight == 0) {
			fullHeight = visibleFrame.height();
		}

		//软键盘显示
		if (fullHeight > visibleFrame.height()) {
			// Only the first shrink is reported: a baseline of 1920 and a visible height of 1100
			// give onKeyboardChange(1, 820). A later return to 1920 or more gives
			// onKeyboardChange(0, -820) and clears keyboardHeight.
			if (keyboardHeight == 0) {
				keyboardHeight = fullHeight - visibleFrame.height();
				if (keyboardListener != null) {
					keyboardListener.onKeyboardChange(1, keyboardHeight);
				}
			}

		//隐藏
		} else {
			if (keyboardHeight > 0) {
				if (keyboardListener != null) {
					keyboardListener.onKeyboardChange(0, -keyboardHeight);
				}
				keyboardHeight = 0;
			}
		}
	}

}
