/*
 * Shows a full-width sheet at the bottom of the screen where the user types a rejection reason. A
 * live character counter tracks the input, and the confirm label's colour shows whether any text
 * has been entered. The layout is inflated in onCreate, so the view fields stay null until the
 * dialog has been shown. Confirm hands the typed text to ReasonListener and closes only when that
 * text is non-empty; cancel always closes after reporting an empty reason.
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
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.live.R;

import app.util2.ToastUtils;

import uni.UNIA9C3C07.ui.view.MediumBoldEditText;

public class ReviewRejectDialog extends Dialog implements View.OnClickListener {
    public View contentView;
    public TextView confirmView;
    public TextView cancelView;
    public MediumBoldEditText inputView;
    public ReasonListener listener;
    public TextView countView;

    public ReviewRejectDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.d_review_reject, null);
        setContentView(contentView);
        // The window is stretched to full width and pinned to the bottom edge with no vertical
        // offset; the attributes are written back and onWindowAttributesChanged is called so the
        // change takes effect.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.y=0;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        onWindowAttributesChanged(layoutParams);
        // Touching outside cancels the dialog without any ReasonListener callback.
        setCanceledOnTouchOutside(true);
        bindViews(contentView);
    }

    public final void bindViews(View view) {
        confirmView = (TextView) view.findViewById(R.id.tvConfirm);
        cancelView = (TextView) view.findViewById(R.id.tvCancel);
        countView = (TextView) view.findViewById(R.id.tvCount);
        inputView = (MediumBoldEditText) view.findViewById(R.id.cet);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 100, e.g. 12 typed characters give
                // "12/100"; here the 100 is only display text.
                countView.setText(s.length()+"/100");

                // Non-empty input passes 0 to setEditTextWidth and gives the confirm label the
                // active colour; clearing the text passes 1 and restores the grey colour.
                if (s.length()>0){
                    inputView.setEditTextWidth(0);
                    confirmView.setTextColor(getContext().getResources().getColor(R.color.color_0279FF));
                }else {
                    inputView.setEditTextWidth(1);
                    confirmView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }
    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirm) {
            if (listener != null) {
                // With a listener, empty input shows a toast and keeps the dialog open, while any
                // non-empty text, whitespace included, goes to onConfirm before dismissing.
                if (!TextUtils.isEmpty(inputView.getText().toString())) {
                    listener.onConfirm(inputView.getText().toString());
                    dismiss();
                }else {
                    ToastUtils.showToast("请输入审核不通过的原因");

                }
            } else {
                dismiss();
            }
        } else if (id == R.id.tvCancel) {
            // Cancel always dismisses, first reporting an empty string to the listener if one is
            // set.
            if (listener != null) {
                listener.onCancel("");
            }
            dismiss();
        }
    }

    /**
     * Generic in the reason type, but this dialog only ever passes Strings.
     */
    public interface ReasonListener<T>{
        void onCancel(T reason);
        void onConfirm(T reason);

    }
}
