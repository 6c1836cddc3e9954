/*
 * Shows a bottom-anchored confirmation dialog whose confirm button either reports to a
 * CallBackListener or, when none is set, opens HomeActivity with the stored appletsType. The title
 * and icon are read only in initViews during onCreate, so setDialogData must be called before the
 * dialog is first shown; appletsType is read at click time. Either button closes the dialog, and
 * touching outside cancels it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.live.R;

import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.iface.CallBackListener;

public class SkipDialog extends Dialog implements View.OnClickListener {

    public CallBackListener callBackListener;

    public TextView confirmButton, cancelButton, titleView;
    public View rootView;
    public String title;
    public int iconResId, appletsType;
    public Context context;

    public SkipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.app_skip_dialog, null);
        setContentView(rootView);
        // 获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        // 设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(true);
        initViews(rootView);
    }

    public final void initViews(View rootView) {
        confirmButton = rootView.findViewById(R.id.tvConfirm);
        cancelButton = rootView.findViewById(R.id.tvCancel);
        titleView = rootView.findViewById(R.id.tvTitle);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // A blank title keeps the layout's own title text and skips the icon. A non-blank title
        // needs iconResId to name a real drawable, because getDrawable is called with it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            Drawable drawable = context.getResources().getDrawable(iconResId);
            titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                break;
            case R.id.tvConfirm:
                // When a callback is set it replaces the navigation: HomeActivity is not started,
                // and the callback receives the fixed value 1.
                if (callBackListener != null) {
                    callBackListener.onSuccess(1);
                } else {
                    HomeActivity.start(context, "skipType", appletsType);
                }
                break;
            default:
                break;
        }
        // Runs after every click, including ids the switch does not handle, so either button
        // closes the dialog.
        dismiss();
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setDialogData(String title, int iconResId, int appletsType) {
        this.title = title;
        this.iconResId = iconResId;
        this.appletsType = appletsType;
    }
}
