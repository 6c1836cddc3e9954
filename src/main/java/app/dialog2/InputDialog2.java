/*
 * Collects free text in a sheet anchored to the bottom, with a live character counter and a
 * confirm button that hands the trimmed text to a callback. onCreate inflates and positions the
 * window, then bindViews wires the close and confirm buttons and a TextWatcher. Validation
 * feedback works through the hint colour: confirming empty input turns the hint red, and emptying
 * the field sets it back to grey. Confirm never dismisses the dialog; the callback owner decides
 * when to close it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.live.R;

import uni.UNIA9C3C07.iface.CallBackListener;

public class InputDialog2 extends Dialog implements View.OnClickListener {

    public View rootView;
    public CallBackListener callback;
    public TextView btnConfirm;
    public EditText etInput;
    public TextView tvCount;
    public ImageView ivClose;

    public InputDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载视图
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_guest,null);
        // 在当前的activity中弹出布局
        setContentView(rootView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //调整dialog背景大小
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.y = 0;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        // 绑定视图
        bindViews(rootView);
    }


    /**
     * 绑定视图
     */
    public final void bindViews(View rootView){
        btnConfirm=rootView.findViewById(R.id.btn_confirm);
        etInput=rootView.findViewById(R.id.et_input);
        tvCount=rootView.findViewById(R.id.tv_word_count);
        ivClose=rootView.findViewById(R.id.iv_close);
        // 设置监听
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Only afterTextChanged does work; the other two watcher methods are empty.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field restores the grey hint, undoing the red set by an earlier
                // empty confirm.
                if(s.toString().length()==0){
                    etInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                }
                // The counter shows the untrimmed length against a fixed 500. For example, typing
                // "abc" displays "3/500". The watcher itself does not limit the length.
                tvCount.setText(s.toString().length()+"/500");
            }

        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.btn_confirm:
                // Without a callback, confirm does nothing at all, not even the red hint.
                if(callback!=null){
                    String msg=etInput.getText().toString().trim();
                    // Length is checked after trimming, so text made only of spaces is treated as
                    // empty and never reaches onSuccess.
                    if(msg.length()>0){
                        callback.onSuccess(msg);
                    }else{
                        etInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.color_ff3030));
                    }
                }
                break;
        }
    }


    /**
     * 设置回调事件
     */
    public void setCallback(CallBackListener<String> callback){
        // The field is a raw CallBackListener, so this String-typed listener is stored without any
        // conversion.
        this.callback=callback;
    }

}
