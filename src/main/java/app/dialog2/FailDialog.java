/*
 * Shows a rejection reason in a full-width sheet anchored to the bottom of the screen, which
 * closes on its close icon or on a tap outside. The reason is kept in failReason until onCreate
 * inflates the layout, since the text view exists only after that.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.live.R;

public class FailDialog extends Dialog implements View.OnClickListener {

    public View rootView;
    public TextView tvReason;
    public ImageView ivClose;
    public String failReason;



    public FailDialog(@NonNull Context context, int themeResId, String reason) {
        super(context, themeResId);
        // The reason is only stored here and applied in bindViews during onCreate. A null reason
        // leaves the text view empty.
        this.failReason=reason;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载视图
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_auth_fail, null);
        // 在当前的activity中弹出布局
        setContentView(rootView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //调整dialog背景大小
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.y = 0;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        onWindowAttributesChanged(params);
        // Unlike the debug dialog, this one dismisses on a tap outside.
        setCanceledOnTouchOutside(true);
        // 绑定视图
        bindViews(rootView);
    }


    /**
     * 绑定视图
     */
    public final void bindViews(View rootView){
        // 绑定视图
        tvReason=rootView.findViewById(R.id.tv_fail_reason);
        // 设置拒绝原因
        tvReason.setText(this.failReason);
        // 关闭当前的弹框
        ivClose = rootView.findViewById(R.id.iv_close);
        // 设置监听
        ivClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon is the only view with a listener, so this is the only case that can
            // arrive.
            case R.id.iv_close:
                dismiss();
                break;

        }
    }


}
