/*
 * Title bar view that inflates a fixed layout with a left image and text, a centre title, two
 * right image buttons and a right text, and forwards clicks to the TitleBarActionListener given to
 * setAction. Both left controls call onLeftClick, and the first right button and the right text
 * both call onRightClick. The second right button reaches the listener only if that listener also
 * implements ResetStatusBarListener. During construction it sizes a status-bar strip at the top
 * and gives it the bar's own background colour. Afterwards the setters each change single child
 * views.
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

public class TitleBar2ButtonsView extends RelativeLayout {

	// view
	public ImageView leftImage;
	public TextView leftText;
	public MediumBoldTextView centerText;
	public ImageButton rightButton;
	public ImageButton rightButton2;
	public MediumBoldTextView rightText;
	// event
	public TitleBarActionListener action = null;

	public TitleBar2ButtonsView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Only this constructor skips inflation in the layout editor. The other two always
		// inflate, and every setter assumes the child views exist.
		if (isInEditMode()) {
			return;
		}
		initViews(context,attrs,0);
	}

	public TitleBar2ButtonsView(Context context) {
		super(context);
		initViews(context,null,0);
	}

	public TitleBar2ButtonsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context,attrs,defStyle);
	}

	public final void initViews(Context context, AttributeSet attrs, int defStyle) {

		RelativeLayout.inflate(context, R.layout.title_bar_2button, this);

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

		// This is the background the super constructor applied from the attributes. A background
		// set later is not copied to the status-bar strip, and a non-colour drawable leaves the
		// strip's background unchanged.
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
		// Because this is an instanceof check, a null listener or a plain TitleBarActionListener
		// makes this click do nothing.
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
		// INVISIBLE keeps the image button's space in the layout while the text is shown instead.
		rightButton.setVisibility(View.INVISIBLE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(text);
	}

	/**
	 * Applies the same visibility value to both the right image button and the right text.
	 */
	public void setRightTextVisibility(int visibility) {
		rightButton.setVisibility(visibility);
		rightText.setVisibility(visibility);
	}

	public void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	/**
	 * The int is passed to TextView.setTextSize(float), which reads it as scaled pixels.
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
	 * 设置左边边图片
	 * </pre>
	 */
	public void setLeftImage(Drawable drawable) {
		// A null drawable keeps the current image, but the image is still shown and the left text
		// is still hidden.
		leftImage.setVisibility(View.VISIBLE);
		if (drawable != null) {
			leftImage.setImageDrawable(drawable);
		}

		leftText.setVisibility(View.GONE);
	}

	public MediumBoldTextView getRightTextView() {
		return rightText;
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
	 * Only the three text views are coloured; the image buttons stay as they are.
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
			// getContext() must be an Activity here, otherwise this cast throws ClassCastException
			// during construction.
			StatusBarTintManager tintManager = new StatusBarTintManager((Activity) getContext());
			// enable status bar tint
			tintManager.enableStatusBarTint();

			// get height of status bar
			int statusBarHeight = 88;
			// getIdentifier returns 0 when the system dimen cannot be found, which keeps the 88 px
			// fallback above.
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = getResources().getDimensionPixelSize(resourceId);
			}

			// The new params replace those from the layout file, including any rules set there.
			// Below KITKAT the strip is hidden with GONE instead.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight);
			statusBar.setLayoutParams(layoutParams);
		} else {
			statusBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 重置状态栏
	 */
	public void resetStatusBar() {
		View statusBar = findViewById(R.id.lblStatusBar);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Collapses the strip to zero height on KITKAT and later. On older versions
			// initStatusBar has already set it to GONE.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
			statusBar.setLayoutParams(layoutParams);
		}
	}

	public void setSeparatorVisible(boolean visible) {
		View separator = findViewById(R.id.vSep);
		// VISIBLE or GONE, so a hidden separator takes up no space.
		if (visible) {
			separator.setVisibility(View.VISIBLE);
		} else {
			separator.setVisibility(View.GONE);
		}
	}
}
