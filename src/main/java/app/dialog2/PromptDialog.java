/*
 * Bottom-anchored prompt that shows the text given to setContent, with a confirm area and a cancel
 * area. Confirm calls the callback's onSuccess with 1; cancel reports nothing. Every click handled
 * here closes the dialog afterwards. setContent must be called before the dialog is first created,
 * since content is read only in onCreate.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.live.R;

import uni.UNIA9C3C07.iface.CallBackListener;

public class PromptDialog extends Dialog implements View.OnClickListener {

    public View contentView;

    public LinearLayout confirmLayout;

    public TextView contentText;

    public LinearLayout cancelLayout;

    public String content;

    public CallBackListener callback;

    public PromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_prompt, null);
        setContentView(contentView);

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //设置Dialog的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;//设置Dialog距离底部的距离

        lp.gravity = Gravity.BOTTOM;

        dialogWindow.setAttributes(lp);

        onWindowAttributesChanged(lp);
        // Unlike the edit dialogs, an outside tap closes this prompt, and no callback is made.
        setCanceledOnTouchOutside(true);

        bindViews(contentView);
    }

    public final void bindViews(View contentView) {
        confirmLayout = (LinearLayout) contentView.findViewById(R.id.popup_ok_layout);
        contentText = (TextView) contentView.findViewById(R.id.popup_content);
        cancelLayout = (LinearLayout) contentView.findViewById(R.id.popup_bad_layout);
        TextView submit = (TextView) contentView.findViewById(R.id.popup_submit);

        cancelLayout.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        // Content is read once here; a later setContent call does not change an already created
        // dialog.
        contentText.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.popup_bad_layout:
                break;

            case R.id.popup_ok_layout:
                if (callback != null) {
                    // Passes the fixed value 1; the cancel case passes nothing.
                    this.callback.onSuccess(1);
                }
                break;
        }
        // Placed after the switch, so every click handled here closes the dialog, whatever the
        // branch.
        dismiss();
    }

    public void setContent(String contentText) {
        this.content = contentText;
    }

    /**
     * The setter takes CallBackListener<Integer>, matching the Integer passed on confirm, though
     * the field is declared raw.
     */
    public void setCallback(CallBackListener<Integer> callback) {
        this.callback = callback;
    }
}
