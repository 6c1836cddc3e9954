/*
 * Base LinearLayout for page layouts that stores its context, an optional activity and a
 * loading-dialog helper set up at construction. It also turns window resizes into soft-keyboard
 * events: each onLayout compares the window's visible frame height with the height recorded at the
 * first layout and reports show or hide to the registered KeyboardChangeListener.
 */
package com.za.lib.ui.kit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import lib.common.ui.core.listener.KeyboardChangeListener;
import lib.common.ui.core.layout.ActivityLayout;
import lib.common.ui.core.layout.LoadingDialogHelper;

/**
 * 描述：页面布局基类
 * 可以传入activity.
 *
 */

public class BaseLinearLayout extends LinearLayout implements ActivityLayout{

	public Context context;
	public Activity activity;
	public LoadingDialogHelper helper = new LoadingDialogHelper();

	/**
	 * 键盘变化监听
	 */
	public KeyboardChangeListener keyboardListener;
	/**
	 * Visible frame height from the first layout. Later layouts never raise it, so it stays the
	 * baseline for every comparison.
	 */
	public int fullHeight = 0;
	public int keyboardHeight = 0;//软键盘弹出高度

	public BaseLinearLayout(Context context) {
		this(context, null);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs, int paramInt) {
		super(context, attrs, paramInt);
		initContext(context);
	}

	public final void initContext(Context context) {
		this.context = context;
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



	/**
	 * One rectangle reused by every layout pass instead of a new one per call.
	 */
	public Rect visibleFrame = new Rect();
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		//获取当前根视图在屏幕上显示的大小，这个宽高都是px
		getWindowVisibleDisplayFrame(visibleFrame);

		if (fullHeight == 0) {
			fullHeight = visibleFrame.height();
		}

		//软键盘显示
		if (fullHeight > visibleFrame.height()) {
			// Only the first shrink is reported. For example, a baseline of 1920 and a visible
			// height of 1100 give keyboardHeight 820 and onKeyboardChange(1, 820). Further changes
			// while it is non-zero are ignored.
			if (keyboardHeight == 0) {
				keyboardHeight = fullHeight - visibleFrame.height();
				if (keyboardListener != null) {
					keyboardListener.onKeyboardChange(1, keyboardHeight);
				}
			}

		//隐藏
		} else {
			// On restore the listener gets 0 and the negated height, for example -820. Clearing
			// keyboardHeight lets the next shrink fire again.
			if (keyboardHeight > 0) {
				if (keyboardListener != null) {
					keyboardListener.onKeyboardChange(0, -keyboardHeight);
				}
				keyboardHeight = 0;
			}
		}
	}

}
