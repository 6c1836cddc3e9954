/*
 * Bottom-anchored dialog for entering a single name, prefilled from content and titled from title.
 * The input's border follows its focus and whether the error text is showing. Typing non-blank
 * text hides the error. Confirm passes the trimmed text to ConfirmListener and closes, or shows
 * the error and stays open when the text is blank; cancel reports an empty string and closes. The
 * views exist only after onCreate, so bindViews runs there once the window is set up.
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

public class EditNameDialog extends Dialog implements View.OnClickListener {

    // Widgets
    public View contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView titleView;
    public TextView unitLabel;
    public TextView errorView;
    public MediumBoldEditText inputField;

    public ConfirmListener listener;

    public String title;
    public String content;

    /**
     * title must not be null, because bindViews calls contains on it.
     */
    public EditNameDialog(Context context, int themeResId, String title, String content) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rename_dialog, null);
        setContentView(contentView);

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //设置Dialog的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;//设置Dialog距离底部的距离

        // Full width with bottom gravity makes the dialog a sheet along the bottom edge; the
        // attributes take effect through setAttributes.
        lp.gravity = Gravity.BOTTOM;

        dialogWindow.setAttributes(lp);

        onWindowAttributesChanged(lp);
        // Tapping outside does not close it; the buttons close it.
        setCanceledOnTouchOutside(false);

        bindViews(contentView);
    }

    public final void bindViews(View contentView) {

        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        unitLabel = (TextView) contentView.findViewById(R.id.tv_unit_title);
        errorView = (TextView) contentView.findViewById(R.id.tv_error_tips);
        inputField = (MediumBoldEditText) contentView.findViewById(R.id.edit_phone);

        if (!TextUtils.isEmpty(content)) {
            inputField.setText(content);
            // 1F is set whenever text is present and 0F when it is blank, the same rule the text
            // watcher keeps.
            inputField.setEditTextWidth(1F);
        }
        titleView.setText(title);

        // When the title contains the literal text checked here, the label, hint and error message
        // are replaced with the texts below.
        if (title.contains("单元")) {
            unitLabel.setText("单元名称");
            inputField.setHint("请输入单元名称");
            errorView.setText("请输入单元名称！");
        }

        // A visible error always gives the invalid border; otherwise the border is the focused one
        // while the field has focus and the plain one when it does not.
        inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (View.INVISIBLE == errorView.getVisibility()) {
                        inputField.setBackgroundResource(R.drawable.input_border_focuse);
                    } else {
                        inputField.setBackgroundResource(R.drawable.input_border_invalid);
                    }
                } else {
                    if (View.INVISIBLE == errorView.getVisibility()) {
                        inputField.setBackgroundResource(R.drawable.input_border);
                    } else {
                        inputField.setBackgroundResource(R.drawable.input_border_invalid);
                    }
                }
            }
        });

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-blank text clears the error; for example, "  " trims to length 0, so
                // the width goes to 0F and any error stays shown.
                if (s.toString().trim().length() > 0) {
                    inputField.setEditTextWidth(1F);
                    inputField.setBackgroundResource(R.drawable.input_border_focuse);
                    errorView.setVisibility(View.INVISIBLE);
                } else {
                    inputField.setEditTextWidth(0F);
                }
            }
        });

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setListener(ConfirmListener mOnButtonClickListener) {
        this.listener = mOnButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    // Validation runs only when a listener is set; with no listener, confirm just
                    // closes the dialog.
                    if (!TextUtils.isEmpty(inputField.getText().toString().trim())) {
                        errorView.setVisibility(View.INVISIBLE);
                        listener.onConfirm(inputField.getText().toString().trim());
                        dismiss();
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        inputField.setBackgroundResource(R.drawable.input_border_invalid);
                    }
                } else {
                    dismiss();
                }
                break;

            case R.id.tv_cancel:
                if (listener != null) {
                    // Cancel always reports an empty string, not the typed text.
                    listener.onCancel("");
                }
                dismiss();
                break;
        }
    }

    /**
     * The interface is generic, but the field is raw and onConfirm and onCancel always receive a
     * String here.
     */
    public interface ConfirmListener<T> {
        void onCancel(T t);

        void onConfirm(T t);
    }
}
