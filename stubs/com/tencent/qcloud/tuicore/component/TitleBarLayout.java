// Stand-in for TUIKit's TitleBarLayout (com.tencent.qcloud.tuicore.component): a title bar with a back icon and title
// on the left, a middle title, and a right title and icon, built in code.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;
    private final ImageView leftIcon;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ScreenUtil.dip2px(45));
        int pad = ScreenUtil.dip2px(12);
        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftGroup.setPadding(pad, 0, pad, 0);
        leftIcon = new ImageView(context);
        // In this stub the back and "more" icons are drawn in code by Icon, while TUIKit's title
        // bar takes them from drawable resources in an inflated layout.
        leftIcon.setImageDrawable(new Icon(false));
        leftTitle = new TextView(context);
        leftGroup.addView(leftIcon, new LayoutParams(ScreenUtil.dip2px(20), ScreenUtil.dip2px(20)));
        leftGroup.addView(leftTitle);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(17);
        middleTitle.setSingleLine();
        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightGroup.setPadding(pad, 0, pad, 0);
        rightTitle = new TextView(context);
        rightIcon = new ImageView(context);
        rightIcon.setImageDrawable(new Icon(true));
        rightGroup.addView(rightTitle);
        rightGroup.addView(rightIcon, new LayoutParams(ScreenUtil.dip2px(20), ScreenUtil.dip2px(20)));
        addView(leftGroup, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        addView(rightGroup, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        leftGroup.setOnClickListener(v -> {
            if (getContext() instanceof android.app.Activity) ((android.app.Activity) getContext()).finish();
        });
    }

    @Override
    public void setTitle(String title, Position position) {
        (position == Position.LEFT ? leftTitle : position == Position.RIGHT ? rightTitle : middleTitle).setText(title);
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    @Override
    public ImageView getLeftIcon() {
        return leftIcon;
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }

    @Override
    public TextView getRightTitle() {
        return rightTitle;
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    /** A back chevron, or three dots for "more". */
    private static class Icon extends Drawable {
        private final boolean more;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Icon(boolean more) {
            this.more = more;
            paint.setColor(0xFF333333);
            paint.setStrokeWidth(4);
            paint.setStyle(more ? Paint.Style.FILL : Paint.Style.STROKE);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cy = b.exactCenterY();
            if (more) {
                for (int i = 1; i <= 3; i++) canvas.drawCircle(b.left + b.width() * i / 4f, cy, b.width() / 12f, paint);
            } else {
                Path p = new Path();
                p.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.2f);
                p.lineTo(b.left + b.width() * 0.3f, cy);
                p.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.8f);
                canvas.drawPath(p, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
