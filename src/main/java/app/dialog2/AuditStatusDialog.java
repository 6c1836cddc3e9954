/*
 * Shows an audit-status popup whose title, button text, button background and icon are chosen from
 * an integer state given at construction. A fixed window width is applied each time it is shown.
 * The constructor sets the layout and calls bindViews, so state and content must be assigned
 * before that call, and later changes to them do not refresh the views. Taps on the button and
 * close icon go to the StatusListener if one is set; otherwise the dialog dismisses itself.
 * onCreate applies an optional greyscale window filter controlled by isGrey.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.live.R;

import app.util2.AppUtils;

public class AuditStatusDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;
    public ImageView closeView;
    public ImageView imageView;
    public StatusListener listener;
    /**
     * bindViews also handles states 3, 4 and 5; any other value leaves the layout's default texts
     * and images.
     */
    public int state  = 0; ///0 正在审核 1 审核通过 2 审核不通过
    public String content;
    public Boolean isGrey;

    /**
     * Fields are assigned before setContentView and bindViews because bindViews reads content and
     * state immediately.
     */
    public AuditStatusDialog(Boolean isGrey,Context context, int state, String content) {
        super(context, R.style.dialog);
        this.state = state;
        this.content=content;
        this.isGrey = isGrey;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_intro_audit_status_content);
        bindViews();
    }

    //R.layout.dialog_intro_audit_status_content 根布局的宽
    @Override
    public void show() {
        // The width is set after super.show(), once the window has been shown; the other
        // attributes returned by getAttributes are written back unchanged.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 298 dp is converted to pixels through AppUtils.dp2px, so the physical width depends on
        // screen density.
        params.width = AppUtils.dp2px(getContext(),298);
        dialogWindow.setAttributes(params);
    }

    public final void bindViews() {
        imageView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_tip);
        contentView = (TextView) findViewById(R.id.tv_content);
        buttonView = (TextView) findViewById(R.id.btnLook);
        buttonView.setOnClickListener(this);
        closeView = (ImageView) findViewById(R.id.ivClose);
        closeView.setOnClickListener(this);
        // The content text is set for every state, including states the switch does not handle.
        contentView.setText(content);
        TextPaint textPaint = titleView.getPaint();
        // Fake bold on the title's paint makes the title bold without needing a bold font.
        textPaint.setFakeBoldText(true);
        // The close icon is hidden in states 0, 4 and 5, so there only the main button can end the
        // dialog, because outside touches are disabled in the constructor.
        switch (state) {
            case 0:
                titleView.setText(R.string.dialog_home_title_ing);
                closeView.setVisibility(View.GONE);
                buttonView.setText(R.string.dialog_home_btn_know);
                buttonView.setBackgroundResource(R.drawable.bt_common_ing);
                imageView.setBackgroundResource(R.mipmap.dialog_home_ing_icon);
                break;
            // States 1 and 2 share the button text and differ in title, button background and
            // icon.
            case 1:
                titleView.setText(R.string.dialog_home_title_success);
                buttonView.setText(R.string.dialog_home_btn_look);
                buttonView.setBackgroundResource(R.drawable.bt_common_normal);
                imageView.setBackgroundResource(R.mipmap.dialog_home_success_icon);
                break;
            case 2:
                titleView.setText(R.string.dialog_home_title_fail);
                buttonView.setText(R.string.dialog_home_btn_look);
                buttonView.setBackgroundResource(R.drawable.bt_common_state);
                imageView.setBackgroundResource(R.mipmap.dialog_home_fail_icon);
                break;
            // State 3 keeps the close icon and uses the generic title, with a button text of its
            // own.
            case 3:
                titleView.setText(R.string.dialog_home_title);
                buttonView.setBackgroundResource(R.drawable.bt_common_normal);
                buttonView.setText(R.string.dialog_home_btn);
                imageView.setBackgroundResource(R.mipmap.dialog_intro_unverified_icon);
                break;
            // States 4 and 5 resize the icon to 117 dp tall and full width, with 49 dp side
            // margins and a 30 dp top margin; the cast requires the icon's parent in the layout to
            // be a LinearLayout, otherwise it throws ClassCastException.
            case 4:
                closeView.setVisibility(View.GONE);
                titleView.setText(R.string.dialog_home_title);
                buttonView.setText(R.string.dialog_home_btn_know);
                buttonView.setBackgroundResource(R.drawable.bt_common_state);
                imageView.setBackgroundResource(R.mipmap.dialog_verify_result_bg_out);
                LinearLayout.LayoutParams linearParams4 =(LinearLayout.LayoutParams) imageView.getLayoutParams();
                linearParams4.height= AppUtils.dp2px(getContext(),117);
                linearParams4.width=LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams4.setMargins(AppUtils.dp2px(getContext(),49),AppUtils.dp2px(getContext(),30),AppUtils.dp2px(getContext(),49),AppUtils.dp2px(getContext(),0));
                imageView.setLayoutParams(linearParams4);
                break;
            // Same as state 4 except for the button background and the image.
            case 5:
                closeView.setVisibility(View.GONE);
                titleView.setText(R.string.dialog_home_title);
                buttonView.setText(R.string.dialog_home_btn_know);
                buttonView.setBackgroundResource(R.drawable.bt_common_normal);
                imageView.setBackgroundResource(R.mipmap.dialog_verify_result_bg_change);
                LinearLayout.LayoutParams linearParams5 =(LinearLayout.LayoutParams) imageView.getLayoutParams();
                linearParams5.height= AppUtils.dp2px(getContext(),117);
                linearParams5.width=LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams5.setMargins(AppUtils.dp2px(getContext(),49),AppUtils.dp2px(getContext(),30),AppUtils.dp2px(getContext(),49),AppUtils.dp2px(getContext(),0));
                imageView.setLayoutParams(linearParams5);
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the call can be chained, e.g. new
     * AuditStatusDialog(...).setListener(l).show().
     */
    public AuditStatusDialog setListener(StatusListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With a listener set, neither tap dismisses the dialog; the listener receives this dialog and
     * decides.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLook) {
            if (listener != null) {
                listener.onConfirm(this);
            } else {
                dismiss();
            }
        } else if (id == R.id.ivClose) {
            if (listener != null) {
                listener.onCancel(this);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        Log.d("====", "show: "+isGrey);
        // Saturation 0 yields greyscale and 1 is the identity; applied through the decor view's
        // hardware layer paint, the filter covers the whole window.
        if (isGrey) {
            cm.setSaturation(0);
        } else {
            cm.setSaturation(1);
        }
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(colorFilter);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Both callbacks receive this dialog, so the implementation is responsible for dismissing it.
     */
    public interface StatusListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
