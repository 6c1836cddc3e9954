// Stand-in for TUIKit's LineControllerView (com.tencent.qcloud.tuicore.component), as the app changed it: a settings
// row with a name on the left and a switch on the right. The name comes from the layout's android:text (or app:name).
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.ScreenUtil;

public class LineControllerView extends LinearLayout {
    private final TextView name;
    private final Switch switchView;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ScreenUtil.dip2px(50));
        int pad = ScreenUtil.dip2px(16);
        setPadding(pad, 0, pad, 0);
        name = new TextView(context);
        switchView = new Switch(context);
        switchView.setVisibility(GONE);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(switchView);
        if (attrs != null) {
            String text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            if (text == null) text = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "name");
            if (text != null && text.startsWith("@")) {
                int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
                text = id != 0 ? context.getString(id) : text;
            }
            name.setText(text);
        }
    }

    /** The row's background, as "#rrggbb". */
    public void setColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public String getmName() {
        return name.getText().toString();
    }

    public void setChecked(boolean checked) {
        switchView.setVisibility(VISIBLE);
        switchView.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setVisibility(VISIBLE);
        switchView.setOnCheckedChangeListener(listener);
    }
}
