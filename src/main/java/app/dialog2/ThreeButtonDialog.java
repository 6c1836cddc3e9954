/*
 * Shows three buttons in a full-width sheet anchored to the bottom and forwards each click to an
 * optional OnButtonClickListener. onCreate inflates the layout, positions the window and binds the
 * buttons. Only the cancel button dismisses the dialog; the first and third buttons leave it open
 * for the listener to close. Every callback receives an empty string as its argument.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.live.R;

public class ThreeButtonDialog extends Dialog implements View.OnClickListener {

    public View rootView;
    public TextView btnFirst;
    public TextView btnThird;
    public TextView btnCancel;
    public OnButtonClickListener listener;


    public ThreeButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载视图
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_three_button, null);
        // 在当前的activity中弹出布局
        setContentView(rootView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //调整dialog背景大小
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.y = 0;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        onWindowAttributesChanged(params);
        // A tap outside cancels the dialog directly and does not call onCancelClick, which fires
        // only from the cancel button.
        setCanceledOnTouchOutside(true);
        // 绑定视图
        bindViews(rootView);
    }


    /**
     * 绑定视图
     */
    public final void bindViews(View rootView){
        btnFirst=rootView.findViewById(R.id.btn_first);
        btnCancel=rootView.findViewById(R.id.btn_cancel);
        btnThird=rootView.findViewById(R.id.btn_third);
        // 设置监听
        btnCancel.setOnClickListener(this);
        btnFirst.setOnClickListener(this);
        btnThird.setOnClickListener(this);
    }


    /**
     * 设置按钮监听事件
     */
    public void setOnButtonClickListener(OnButtonClickListener listener){
        // Passing null is allowed; each click handler checks for it and then skips the callback.
        this.listener=listener;
    }



    @Override
    public void onClick(View v) {
        // The listener is held as a raw type, so the empty string below is passed to whatever type
        // argument the caller declared without a type check.
        switch (v.getId()) {
            case R.id.btn_first:
                if(listener!=null){
                    listener.onFirstClick("");
                }
                break;

            // Cancel notifies the listener first and then dismisses, so the listener runs while
            // the dialog is still showing.
            case R.id.btn_cancel:
                if(listener!=null){
                    listener.onCancelClick("");
                }
                dismiss();
                break;

            case R.id.btn_third:
                if(listener!=null){
                    listener.onThirdClick("");
                }
                break;
        }
    }

    /**
     * 按钮点击监听器
     */
    public interface OnButtonClickListener<T>{
        void onFirstClick(T date);

        void onThirdClick(T date);

        void onCancelClick(T data);
    }

}
