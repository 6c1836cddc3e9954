/*
 * Bottom-anchored dialog for free text with a live length counter shown out of 500. The text is
 * prefilled from content, and each change updates the counter and switches the field's width
 * setting between empty and non-empty. Confirm hands the untrimmed text to TextListener and
 * closes. Cancel hands the text over too but leaves closing to the listener. Without a listener
 * both buttons just close.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.live.R;

import uni.UNIA9C3C07.ui.view.MediumBoldEditText;

public class EditTextDialog extends Dialog implements View.OnClickListener {

    // Widgets
    public View contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView countView;
    public MediumBoldEditText inputField;

    public TextListener listener;

    public String content;

    public EditTextDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_text_dialog, null);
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
        // Tapping outside does not close the dialog, so a typed text cannot be lost by a stray
        // touch.
        setCanceledOnTouchOutside(false);

        bindViews(contentView);
    }

    public final void bindViews(View contentView) {

        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        countView = (TextView) contentView.findViewById(R.id.tv_count);
        inputField = (MediumBoldEditText) contentView.findViewById(R.id.edit_phone);

        if (!TextUtils.isEmpty(content)) {
            inputField.setText(content);
            inputField.setEditTextWidth(1F);
            // The counter is set here only for non-empty content; otherwise it keeps the layout's
            // text until the first edit.
            countView.setText(content.length() + "/500");
        }

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count covers every character, spaces included; for example, "ab " shows
                // "3/500" and sets the width to 1F, since no trimming happens here.
                countView.setText(s.length() + "/500");
                if (s.length() > 0) {
                    inputField.setEditTextWidth(1F);
                } else {
                    inputField.setEditTextWidth(0F);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setListener(TextListener mOnButtonClickListener) {
        this.listener = mOnButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    // No blank check: an empty or whitespace-only text is passed through as it is.
                    listener.onConfirm(inputField.getText().toString());
                    dismiss();
                } else {
                    dismiss();
                }
                break;

            case R.id.tv_cancel:
                if (listener != null) {
                    // Cancel passes the current untrimmed text; the listener decides whether the
                    // dialog closes (it may first ask to discard an edit).
                    listener.onCancel(inputField.getText().toString());
                } else {
                    dismiss();
                }
                break;
        }
    }

    public interface TextListener<T> {
        void onCancel(T t);

        void onConfirm(T t);
    }
}
