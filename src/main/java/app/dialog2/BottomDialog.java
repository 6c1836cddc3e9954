/*
 * Shows a full-width sheet pinned to the bottom of the screen with one selectable option and a
 * cancel button, all taken from a layout inflated in the constructor. The caller adjusts the
 * title, message and icon through the setters and registers a callback. Tapping the option reports
 * code 2 to that callback before closing, while cancel or a touch outside closes without reporting
 * anything.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.live.R;

import uni.UNIA9C3C07.iface.CallBackListener;

/**
 * 底部弹出的dialog-选择与取消按钮
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public View divider;
    public View rootView;
    public CallBackListener<Integer> callback;

    public ImageView iconView;

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_bottom, null);
        setContentView(rootView);
        // The window is widened to the full screen width and anchored to the bottom edge with no
        // vertical offset, so the sheet sits flush at the bottom.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        // Views are looked up only after setContentView, because the lookups search the inflated
        // root.
        initViews(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public final void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        messageView = view.findViewById(R.id.tvMessage2);
        cancelButton = view.findViewById(R.id.tv_cancel);
        iconView = view.findViewById(R.id.iv_icon);
        divider = view.findViewById(R.id.v_line);
        cancelButton.setOnClickListener(this);
        view.findViewById(R.id.tv_select_picture_or_photo).setOnClickListener(this);
    }

    public void setCallback(CallBackListener<Integer> callback) {
        this.callback = callback;
    }

    public void setIconVisibility(int visibility) {
        this.iconView.setVisibility(visibility);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * The divider follows the title's visibility, so hiding the title does not leave a stray line
     * behind.
     */
    public void setTitleVisibility(int visibility) {
        this.titleView.setVisibility(visibility);
        this.divider.setVisibility(visibility);
    }

    public void setMessageText(String text) {
        messageView.setText(text);
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    @Override
    public void onClick(View view) {
        // The option reports 2 only when a callback is set, and the dialog closes either way;
        // cancel never calls the callback.
        switch (view.getId()) {
            case R.id.tv_select_picture_or_photo:
                if (callback != null) callback.onSuccess(2);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
