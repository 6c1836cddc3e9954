/*
 * Shows a two-button confirmation dialog whose button actions depend on a mode string given at
 * construction: "first", "change" or "keep". The constructor registers the owning activity with
 * the default EventBus, so that the activity can receive the string events the right button posts,
 * such as "SAVEDATA" or "TOCHANGEBASE". setupDialog binds views before listeners, because
 * initListeners uses the fields that initViews fills. The text and icon setters write straight to
 * those views.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.live.R;

import org.greenrobot.eventbus.EventBus;

import app.util2.PrefsUtils;

public class ChoiceDialog extends BaseDialog {
    public Activity activity;
    /**
     * Mode string that selects the actions in handleClick. If it holds any other value, the left
     * button does nothing and the right button only dismisses. A null value makes the String
     * switch throw NullPointerException on click.
     */
    public String flag;
    public ImageView ivIcon;
    public TextView tvLeft;
    public TextView tvRight;
    public TextView tvTitle;

    /**
     * 构造方法
     * @param mContext 上下文
     * @param themeResId 主题资源
     */
    public ChoiceDialog(Activity mContext,String flag, int themeResId) {
        super(mContext, themeResId);
        activity = mContext;
        this.flag = flag;
        // The isRegistered guard keeps a second dialog for the same activity from registering it
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
    }


    @Override
    public void setupDialog() {
        // 设置Contentview
        setContentView(R.layout.dialog_common_choice);
        setDialogCancelable(false);
        // 初始化视图
        initViews();
        // 设置监听
        initListeners();
    }


    /**
     * 设置监听
     */
    public final void initListeners(){
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }


    /**
     * 初始化视图
     */
    public final void initViews(){
        ivIcon=findViewById(R.id.iv_icon);
        tvTitle=findViewById(R.id.tv_title);
        tvLeft=findViewById(R.id.btn_cancel);
        tvRight=findViewById(R.id.btn_layout3);
    }


    @Override
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Left button: "first" and "keep" only dismiss. "change" also removes the stored
                // "information" entry when one exists, then closes the activity.
                switch (flag) {
                    case "first":
                        dismiss();
                        break;

                    case "change":
                        if(PrefsUtils.getStaff(activity,"information")!=null){
                            PrefsUtils.removeString(activity, "information");
                        }
                        dismiss();
                        activity.finish();
                        break;

                    case "keep":
                        dismiss();
                        break;
                }
                break;

            case R.id.btn_layout3:
                // Right button: "first" closes the activity, "change" posts "SAVEDATA" and then
                // closes it, and "keep" only posts "TOCHANGEBASE". Every mode then reaches the
                // dismiss below.
                switch (flag) {
                    case "first":
                        activity.finish();
                        break;

                    case "change":
                        EventBus.getDefault().post("SAVEDATA");
                        activity.finish();
                        break;

                    case "keep":
                        EventBus.getDefault().post("TOCHANGEBASE");
                        break;
                }
                dismiss();
                break;
        }
    }


    public void showDialog() {
        show();
    }


    /**
     * These setters dereference views looked up in initViews, so they only work once setupDialog
     * has run.
     */
    public void setIconResource(int iconResource){
        ivIcon.setImageResource(iconResource);
    }


    public void setTitleText(int strResource){
        tvTitle.setText(strResource);
    }


    public void setLeftText(int strResource){
        tvLeft.setText(strResource);
    }


    public void setRightText(int strResource){
        tvRight.setText(strResource);
    }



}
