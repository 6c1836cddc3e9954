/*
 * Shows a prompt with a title, a confirm button and a close icon. It is configured through
 * PromptBuilder and created with a screen mark that chooses between a landscape and a portrait
 * layout. The constructor applies the theme and outside-touch flag, sets the layout, then wires
 * the views. Clicks go to the builder's listener, which is read at click time, or simply close the
 * dialog when none is set.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.live.R;

/**
 * 自定义系统样式dialog-确认按钮与关闭图标
 * <p>
 * 使用 new PromptDialog2.PromptBuilder(context).xxx.create(screenMark)
 */
public class PromptDialog2 extends Dialog implements View.OnClickListener {

    public PromptBuilder builder;
    public TextView titleView;
    public Button confirmButton;
    public ImageView cancelView;


    public PromptDialog2(PromptBuilder builder1, String screenMark) {

        // Theme 0, the default, falls back to R.style.dialog.
        super(
                builder1.getContext(builder1),
                builder1.getTheme(builder1) != 0 ? builder1.getTheme(builder1) : R.style.dialog
        );


        builder = builder1;

        setCanceledOnTouchOutside(builder1.isCancelOnTouchOutside(builder1));
        // Only the exact string "1" picks the landscape layout; null or any other value gets the
        // portrait one.
        if ("1".equals(screenMark)) {
            setContentView(R.layout.dialog_prompt2_land);
        } else {
            setContentView(R.layout.dialog_prompt2);
        }
        // Runs after setContentView so the lookups find the chosen layout, and both layout
        // variants need the same view ids for it to work.
        initViews();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void initViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        TextView contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelView = findViewById(R.id.iv_cancel);
        confirmButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // An empty or null title hides the title view entirely.
        if (!TextUtils.isEmpty(
                builder.getTitleText(builder))) {
            titleView.setText(builder.getTitleText(builder));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // With a listener, the listener decides whether to close the dialog; without one, both the
        // button and the icon dismiss it.
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (builder.getListener(builder) != null) {
                    builder.getListener(builder).onConfirmClick(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.iv_cancel:
                if (builder.getListener(builder) != null) {
                    builder.getListener(builder).onCancelClick(this);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface PromptListener {

        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);//关闭
    }


    /**
     * Holds the outside-touch flag (default true), the title, the listener and the theme; only the
     * title and the listener have chained setters.
     */
    public static class PromptBuilder {
        public boolean cancelOnTouchOutside = true;

        public Context context;
        public PromptListener listener;
        public String title;

        public int theme;

        public PromptBuilder(Context context3) {
            context = context3;
        }

        public static Context getContext(PromptBuilder arg) {
            return arg.context;
        }

        public static int getTheme(PromptBuilder arg) {
            return arg.theme;
        }

        public static boolean isCancelOnTouchOutside(PromptBuilder arg) {
            return arg.cancelOnTouchOutside;
        }

        public PromptBuilder setTitleText(String titleText) {
            title = titleText;
            return this;
        }

        public static String getTitleText(PromptBuilder arg) {
            return arg.title;
        }

        public PromptBuilder setListener(PromptListener lisener) {
            listener = lisener;
            return this;
        }

        public static PromptListener getListener(PromptBuilder arg) {
            return arg.listener;
        }

        /**
         * The screen mark is passed straight to the constructor, where it chooses the layout.
         */
        public PromptDialog2 create(String screenMark) {
            return new PromptDialog2(this, screenMark);
        }
    }
}
