/*
 * Title bar view built from the title_bar_3button layout. It routes clicks from the left image or
 * text, two right image buttons and a right text to the TitleBarActionListener given to setAction.
 * Left clicks call onLeftButtonClick, and the first right button and the right text both call
 * onRightButtonClick. The second right button calls onRight2ButtonClick only when the listener
 * also implements ResetStatusBarListener. During construction it also gives a top status-bar strip
 * the system status bar height and the bar's background colour.
 */
package com.za.lib.ui.kit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.view.MediumBoldTextView;
import com.za.lib.R;

import lib.common.ui.core.listener.ResetStatusBarListener;
import lib.common.ui.core.listener.TitleBarActionListener;
import lib.common.ui.core.statusbar.StatusBarTintManager;

public class TitleBar3ButtonsView extends RelativeLayout {

	// view
	public ImageView leftImage;
	public TextView leftText;
	public MediumBoldTextView centerText;
	public ImageButton rightButton;
	public ImageButton rightButton2;
	public MediumBoldTextView rightText;
	// event
	public TitleBarActionListener action = null;

	public TitleBar3ButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Layout-editor previews skip inflation only through this constructor. The other
		// constructors always inflate, and every setter relies on the child views found there.
		if (isInEditMode()) {
			return;
		}
		initViews(context,attrs,0);
	}

	public TitleBar3ButtonsView(Context context) {
		super(context);
		initViews(context,null,0);
	}

	public TitleBar3ButtonsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context,attrs,defStyle);
	}

	public final void initViews(Context context, AttributeSet attrs, int defStyle) {

		RelativeLayout.inflate(context, R.layout.title_bar_3button, this);

		leftImage = (ImageView) findViewById(R.id.btnHeaderLeft);
		leftImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onLeftClick(v);
			}
		});

		leftText = (TextView) findViewById(R.id.btnTxtLeft);
		leftText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onLeftClick(v);
			}
		});

		rightButton = (ImageButton) findViewById(R.id.btnHeaderRight);
		rightButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onRightClick(v);
			}
		});

		rightButton2 = (ImageButton) findViewById(R.id.btnHeaderRight2);
		rightButton2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onRight2Click(v);
			}
		});

		rightText = (MediumBoldTextView) findViewById(R.id.btnTxtRight);
		rightText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onRightClick(v);
			}
		});

		centerText = (MediumBoldTextView) findViewById(R.id.txtHeaderMain);
		centerText.setGravity(Gravity.CENTER);

		// Read once during construction, so only a colour background applied from the attributes
		// is copied to the strip. Later background changes do not reach it.
		Drawable drawable = getBackground();
		if (drawable instanceof ColorDrawable) {
			ColorDrawable colorDrawable = (ColorDrawable) drawable;
			View view = findViewById(R.id.lblStatusBar);
			view.setBackgroundColor(colorDrawable.getColor());
		}

		initStatusBar();
	}

	public void onLeftClick(View v) {
		if (action != null) {
			action.onLeftButtonClick();
		}
	}

	public void onRightClick(View v) {
		if (action != null) {
			action.onRightButtonClick();
		}
	}

	public void onRight2Click(View v) {
		// A null listener fails the instanceof check, so the second right button does nothing
		// until a ResetStatusBarListener is set.
		if (action instanceof ResetStatusBarListener) {
			ResetStatusBarListener tempListener = (ResetStatusBarListener) action;
			tempListener.onRight2ButtonClick();
		}
	}


	public void setCenterTextClick(OnClickListener onClickListener) {
		centerText.setOnClickListener(onClickListener);
	}

	public void setCenterText(String title) {
		centerText.setText(title);
	}

	public void setCenterText(CharSequence title) {
		centerText.setText(title);
	}

	public void setCenterTextRightDrawable(Drawable right) {
		centerText.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
	}

	public void setBtnHeaderRightEnable(boolean enable) {
		rightButton.setEnabled(enable);
	}

	public void setBtnHeaderRight2Enable(boolean enable) {
		rightButton2.setEnabled(enable);
	}

	/**
	 * <pre>
	 * 设置右边图片
	 * </pre>
	 */
	public void setRightImage(Drawable drawable) {
		rightButton.setImageDrawable(drawable);
	}

	public void setRightImageResource(int resId) {
		rightButton.setImageResource(resId);
	}

	public void setRightImage2(Drawable drawable) {
		rightButton2.setImageDrawable(drawable);
	}

	/**
	 * 设置右边文本
	 * @param text 文本
	 */
	public void setRightText(String text) {
		// The image button becomes INVISIBLE rather than GONE, so the layout keeps its space.
		rightButton.setVisibility(View.INVISIBLE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(text);
	}

	/**
	 * Sets one visibility on both right controls at once, which also undoes the split made by
	 * setRightText.
	 */
	public void setRightTextVisibility(int visibility) {
		rightButton.setVisibility(visibility);
		rightText.setVisibility(visibility);
	}

	public void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	/**
	 * Passed to TextView.setTextSize(float), which treats the value as scaled pixels.
	 */
	public void setRightTextSize(int size) {
		rightText.setTextSize(size);
	}

	public void setRightTextBackground(int res) {
		rightText.setBackgroundResource(res);
	}
	public ImageButton getRightView() {
		return rightButton;
	}

	/**
	 * <pre>
	 * 设置事件的监听
	 * </pre>
	 */
	public void setAction(TitleBarActionListener mAction) {
		action = mAction;
	}


	/**
	 * Colours only the left, centre and right text views.
	 */
	public void setTextColor(int textColor) {
		leftText.setTextColor(textColor);
		rightText.setTextColor(textColor);
		centerText.setTextColor(textColor);
	}

	/**
	 * 初始化状态栏
	 */
	public final void initStatusBar() {
		View statusBar = findViewById(R.id.lblStatusBar);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// getContext() must be an Activity, otherwise this cast throws ClassCastException and
			// construction fails.
			StatusBarTintManager tintManager = new StatusBarTintManager((Activity) getContext());
			// enable status bar tint
			tintManager.enableStatusBarTint();

			// get height of status bar
			int statusBarHeight = 88;
			// Looks up the platform's status_bar_height dimen. A result of 0 means it was not
			// found, and the 88 px fallback is kept.
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = getResources().getDimensionPixelSize(resourceId);
			}

			// These params replace the ones inflated for the strip, including any rules set in the
			// layout file. Before KITKAT the strip is set to GONE instead.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight);
			statusBar.setLayoutParams(layoutParams);
		} else {
			statusBar.setVisibility(View.GONE);
		}
	}

}
