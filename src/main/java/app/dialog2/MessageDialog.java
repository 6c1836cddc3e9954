/*
 * Builds a centered confirm dialog with a title, a message and left and right buttons. The
 * settings come from a MessageBuilder, whose chained setters collect them and whose create()
 * passes the builder itself to the constructor. The constructor applies the theme and
 * outside-touch flag, sets the layout and copies texts, colours and sizes into the views once;
 * onCreate then sizes the window to a share of the screen width. The builder stays referenced, and
 * its listener and outside-touch flag are read again on every click and key press, so changing
 * them after create() still takes effect.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.tencent.live.R;

/**
 * 自定义系统样式dialog-左右按钮
 * <p>
 * 使用 new MessageDialog.MessageBuilder(context).xxx.create()
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    public MessageBuilder builder;
    public TextView titleView;
    public TextView contentView;
    public TextView leftView;
    public TextView rightView;

    public MessageDialog(MessageBuilder builder2) {

        // A theme of 0, which is the builder's default, falls back to R.style.dialog.
        super(
                builder2.getContext(builder2),
                builder2.getTheme(builder2) != 0 ? builder2.getTheme(builder2) : R.style.dialog
        );


        builder = builder2;

        setCanceledOnTouchOutside(builder2.isCancelOnTouchOutside(builder2));
        // The layout must be set before initViews, because its lookups search this layout.
        setContentView(R.layout.dialog_hint_message);
        initViews();
    }

    /** A plain message dialog: both buttons close it. */
    public MessageDialog(Context context) {
        this(new MessageBuilder(context));
    }

    /** Shows the message in the given colour resource. */
    public void setMessage(String message, int colorRes) {
        // Replaces whatever content the builder set and shows the view even if the builder left it
        // empty. colorRes is a resource id resolved here, unlike the builder's packed colour ints.
        contentView.setText(message);
        contentView.setTextColor(getContext().getResources().getColor(colorRes));
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dialogLayoutParams = getWindow().getAttributes();
        // The width is 86% of the display width, truncated to an int: a 1080 px display gives 928
        // px (928.8 truncated).
        dialogLayoutParams.width = (int) (d.getWidth() * 0.86f);
        getWindow().setAttributes(dialogLayoutParams);
    }

    public final void initViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        leftView = findViewById(R.id.tv_left);
        leftView.setOnClickListener(this);
        rightView = findViewById(R.id.tv_right);
        rightView.setOnClickListener(this);
        contentView = (TextView) findViewById(R.id.tv_content);

        // Button texts are replaced only when non-empty, so null or "" keeps the layout's own
        // labels.
        if (!TextUtils.isEmpty(builder.getLeftText(builder))) {
            leftView.setText(builder.getLeftText(builder));
        }

        if (!TextUtils.isEmpty(builder.getRightText(builder))) {
            rightView.setText(builder.getRightText(builder));
        }

        if (!TextUtils.isEmpty(builder.getContentText(builder))) {
            // Bold wraps the text in HTML tags, so the text itself is also parsed as HTML and any
            // tags inside it take effect.
            if (builder.isContentBold(builder)) {
                contentView.setText(Html.fromHtml("<font><b><tt>" + (builder.getContentText(builder)) + "</tt></b></font>"));
            } else {
                contentView.setText(builder.getContentText(builder));
            }

            // Empty content collapses the view with GONE, so it takes up no space.
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.getTitleText(builder))) {
            if (builder.isTitleBold(builder)) {
                titleView.setText(Html.fromHtml("<font><b><tt>" + (builder.getTitleText(builder)) + "</tt></b></font>"));
            } else {
                titleView.setText(builder.getTitleText(builder));
            }
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // Zero counts as unset for every colour and size, which keeps the layout's value; a fully
        // transparent black colour therefore cannot be applied.
        if (builder.getTitleColor(builder) != 0) {
            titleView.setTextColor(builder.getTitleColor(builder));
        }
        if (builder.getContentColor(builder) != 0) {
            contentView.setTextColor(builder.getContentColor(builder));
        }
        if (builder.getTitleSize(builder) != 0) {
            // setTextSize(float) takes scaled pixels, so a size of 16 means 16sp.
            titleView.setTextSize(builder.getTitleSize(builder));
        }
        if (builder.getContentSize(builder) != 0) {
            contentView.setTextSize(builder.getContentSize(builder));
        }

        if (builder.getLeftTextColor(builder) != 0) {
            leftView.setTextColor(builder.getLeftTextColor(builder));
        }
        // Only the left button can be hidden; the right one stays visible.
        if (builder.isLeftHidden(builder))
            leftView.setVisibility(View.GONE);

        if (builder.getRightTextColor(builder) != 0) {
            rightView.setTextColor(builder.getRightTextColor(builder));
        }
    }

    @Override
    public void onClick(View view) {
        // With a listener set, neither button dismisses on its own; the listener receives the
        // dialog and must close it itself.
        switch (view.getId()) {
            case R.id.tv_left:
                if (builder.getListener(builder) != null) {
                    builder.getListener(builder).onLeftClick(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_right:
                if (builder.getListener(builder) != null) {
                    builder.getListener(builder).onRightClick(this);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // When outside touches may not cancel, every key-down is consumed here, back included, so
        // only a button can close the dialog.
        if (!builder.isCancelOnTouchOutside(builder)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Receives the dialog so the handler can dismiss it or keep it open.
     */
    public interface MessageListener {

        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }

    /**
     * Collects settings through public fields and chainable setters that return this. The static
     * getters take the builder as an argument, and they are what the dialog reads.
     */
    public static class MessageBuilder {

        /**
         * Defaults to true, so taps outside the dialog close it unless this is turned off.
         */
        public boolean cancelOnTouchOutside = true;

        public Context context;
        public MessageListener listener;
        public String leftText;
        public String rightText;
        public String titleText;

        public String contentText;
        /**
         * The colour fields hold packed ARGB ints, not resource ids.
         */
        public boolean contentBold;
        public boolean titleBold;

        @ColorInt
        public int titleColor;
        @ColorInt
        public int contentColor;
        public int contentSize;
        @ColorInt
        public int leftTextColor;

        public int titleSize;

        public boolean leftHidden;

        @ColorInt
        public int rightTextColor;

        /**
         * 0 selects R.style.dialog in the dialog constructor.
         */
        public int theme;

        public MessageBuilder(Context context3) {
            context = context3;
        }

        public static Context getContext(MessageBuilder arg) {
            return arg.context;
        }

        public static int getTheme(MessageBuilder arg) {
            return arg.theme;
        }

        public static String getLeftText(MessageBuilder arg) {
            return arg.leftText;
        }

        public static String getRightText(MessageBuilder arg) {
            return arg.rightText;
        }

        public static int getTitleSize(MessageBuilder arg) {
            return arg.titleSize;
        }

        public static int getContentSize(MessageBuilder arg) {
            return arg.contentSize;
        }

        public static int getLeftTextColor(MessageBuilder arg) {
            return arg.leftTextColor;
        }

        public static int getRightTextColor(MessageBuilder arg) {
            return arg.rightTextColor;
        }

        public MessageBuilder setCancelOnTouchOutside(boolean cance) {
            cancelOnTouchOutside = cance;
            return this;
        }


        public static boolean isCancelOnTouchOutside(MessageBuilder arg) {
            return arg.cancelOnTouchOutside;
        }


        public MessageBuilder setContentText(String text) {
            contentText = text;
            return this;
        }

        public static String getContentText(MessageBuilder arg) {
            return arg.contentText;
        }

        public MessageBuilder setContentColor(@ColorInt int color) {
            contentColor = color;
            return this;
        }

        public static int getContentColor(MessageBuilder arg) {
            return arg.contentColor;
        }

        public MessageBuilder setContentBold(boolean contentBold) {
            this.contentBold = contentBold;
            return this;
        }

        public static boolean isContentBold(MessageBuilder arg) {
            return arg.contentBold;
        }


        public MessageBuilder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public static String getTitleText(MessageBuilder arg) {
            return arg.titleText;
        }

        public MessageBuilder setTitleColor(@ColorInt int color) {
            titleColor = color;
            return this;
        }

        public static int getTitleColor(MessageBuilder arg) {
            return arg.titleColor;
        }

        public MessageBuilder setTitleBold(boolean isBold) {
            this.titleBold = isBold;
            return this;
        }

        public static boolean isTitleBold(MessageBuilder arg) {
            return arg.titleBold;
        }

        public MessageBuilder setLeftHidden(boolean isGone) {
            this.leftHidden = isGone;
            return this;
        }

        public static boolean isLeftHidden(MessageBuilder arg) {
            return arg.leftHidden;
        }


        public MessageBuilder setListener(MessageListener lisener) {
            listener = lisener;
            return this;
        }

        public static MessageListener getListener(MessageBuilder arg) {
            return arg.listener;
        }

        /**
         * Each call builds a new dialog that shares this builder, so later setter calls change the
         * listener and outside-touch behaviour of dialogs already created.
         */
        public MessageDialog create() {
            return new MessageDialog(this);
        }
    }
}
