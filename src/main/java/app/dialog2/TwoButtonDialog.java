/*
 * Shows a two-button dialog with an optional title and message, configured through
 * TwoButtonBuilder and created with create(). The constructor applies the theme and cancel flags,
 * sets the layout and copies texts, colours and content size into the views. onCreate can then
 * render the whole window in greyscale. Button clicks go to the builder's listener, looked up at
 * click time, or close the dialog when no listener is set.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.tencent.live.R;

/**
 * 自定义系统样式dialog-左右按钮
 * <p>
 * 使用 new TwoButtonDialog.TwoButtonBuilder(context).xxx.create()
 */
public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    public TwoButtonBuilder builder;
    public TextView titleView;
    public TextView contentView;
    public TextView leftView;
    public TextView rightView;

    public TwoButtonDialog(TwoButtonBuilder builder1) {

        // Theme 0 falls back to R.style.dialog.
        super(
                builder1.getContext(builder1),
                builder1.getTheme(builder1) != 0 ? builder1.getTheme(builder1) : R.style.dialog
        );
        builder = builder1;
        // Order matters here: Dialog.setCanceledOnTouchOutside(true) turns cancelable back on. So
        // setCancelable3(false) only blocks the back key when setCancelOnTouchOutside(false) is
        // also used.
        setCancelable(builder1.isCancelable(builder1));
        setCanceledOnTouchOutside(builder1.isCancelOnTouchOutside(builder1));
        setContentView(R.layout.dialog_2_button);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all colour and 1 leaves colours as they are. Either way the decor
        // view is drawn through a hardware layer using this paint's filter, so the whole dialog is
        // affected.
        if (builder.isGrey(builder))
            cm.setSaturation(0);
        else
            cm.setSaturation(1);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(filter);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        leftView = findViewById(R.id.tv_left);
        leftView.setOnClickListener(this);
        rightView = findViewById(R.id.tv_right);
        rightView.setOnClickListener(this);
        contentView = (TextView) findViewById(R.id.tv_content);

        // Button labels change only for non-empty text; null or "" keeps the layout's labels.
        if (!TextUtils.isEmpty(builder.getLeftText(builder))) {
            leftView.setText(builder.getLeftText(builder));
        }

        if (!TextUtils.isEmpty(builder.getRightText(builder))) {
            rightView.setText(builder.getRightText(builder));
        }

        // Empty content or title is hidden with GONE, so it leaves no gap.
        if (!TextUtils.isEmpty(builder.getContentText(builder))) {
            contentView.setText(builder.getContentText(builder));
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.getTitleText(builder))) {
            titleView.setText(builder.getTitleText(builder));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // Zero means unset for both button colours, so the layout colours stay; transparent black
        // cannot be applied this way.
        if (builder.getLeftTextColor(builder) != 0) {
            leftView.setTextColor(builder.getLeftTextColor(builder));
        }

        if (builder.getRightTextColor(builder) != 0) {
            rightView.setTextColor(builder.getRightTextColor(builder));
        }

        // A content size of 0 keeps the layout's size; otherwise the float is read as sp, so 15
        // gives 15sp.
        if (builder.getContentTextSize(builder) != 0) {
            contentView.setTextSize(builder.getContentTextSize(builder));
        }
    }

    @Override
    public void onClick(View view) {
        // With a listener, the dialog is not dismissed here; the listener receives it and decides.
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

    /**
     * Handlers receive the dialog so they can dismiss it or leave it open.
     */
    public interface TwoButtonListener {

        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }

    /**
     * Public fields hold the settings, chainable setters return this, and static getters take the
     * builder. The dialog reads the builder at construction and, for the listener, on each click.
     */
    public static class TwoButtonBuilder {

        public boolean cancelOnTouchOutside = true;
        public boolean cancelable = true;
        /**
         * This is a boxed Boolean that onCreate unboxes; it starts false, so the dialog keeps its
         * colours.
         */
        public Boolean grey = false;

        public Context context;
        public TwoButtonListener listener;
        public String titleText;
        public String contentText;
        public String leftText;
        public String rightText;
        @ColorInt
        public int leftTextColor;
        @ColorInt
        public int rightTextColor;

        /**
         * 0 means the layout's own text size is kept.
         */
        public float contentTextSize;

        public int theme;

        public TwoButtonBuilder(Context context1) {
            context = context1;
        }

        public static Context getContext(TwoButtonBuilder arg) {
            return arg.context;
        }
        /**
         * Read only in onCreate, so it must be set before the dialog is first shown.
         */
        public TwoButtonBuilder setGrey(boolean grey) {
            this.grey = grey;
            return this;
        }
        public static Boolean isGrey(TwoButtonBuilder arg) {
            return arg.grey;
        }

        public TwoButtonBuilder setTheme(int theme1) {
            theme = theme1;
            return this;
        }

        public static int getTheme(TwoButtonBuilder arg) {
            return arg.theme;
        }

        public TwoButtonBuilder setCancelOnTouchOutside(boolean cance) {
            cancelOnTouchOutside = cance;
            return this;
        }

        public static boolean isCancelOnTouchOutside(TwoButtonBuilder arg) {
            return arg.cancelOnTouchOutside;
        }

        /**
         * Sets the flag passed to Dialog.setCancelable, which governs the back key.
         */
        public TwoButtonBuilder setCancelable3(boolean cance) {
            cancelable = cance;
            return this;
        }

        public static boolean isCancelable(TwoButtonBuilder arg) {
            return arg.cancelable;
        }

        public TwoButtonBuilder setLeftText(String text) {
            leftText = text;
            return this;
        }

        public static String getLeftText(TwoButtonBuilder arg) {
            return arg.leftText;
        }

        public TwoButtonBuilder setRightText(String text) {
            rightText = text;
            return this;
        }

        public static String getRightText(TwoButtonBuilder arg) {
            return arg.rightText;
        }

        public TwoButtonBuilder setContentText(String text) {
            contentText = text;
            return this;
        }

        public static String getContentText(TwoButtonBuilder arg) {
            return arg.contentText;
        }


        public TwoButtonBuilder setContentTextSize(float size) {
            contentTextSize = size;
            return this;
        }

        public static float getContentTextSize(TwoButtonBuilder arg) {
            return arg.contentTextSize;
        }

        public TwoButtonBuilder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public static String getTitleText(TwoButtonBuilder arg) {
            return arg.titleText;
        }

        public TwoButtonBuilder setLeftTextColor(@ColorInt int color) {
            leftTextColor = color;
            return this;
        }

        public static int getLeftTextColor(TwoButtonBuilder arg) {
            return arg.leftTextColor;
        }

        public TwoButtonBuilder setRightTextColor(@ColorInt int color) {
            rightTextColor = color;
            return this;
        }

        public static int getRightTextColor(TwoButtonBuilder arg) {
            return arg.rightTextColor;
        }

        public TwoButtonBuilder setListener(TwoButtonListener lisener) {
            listener = lisener;
            return this;
        }

        public static TwoButtonListener getListener(TwoButtonBuilder arg) {
            return arg.listener;
        }

        /**
         * Builds a new dialog that keeps a reference to this builder rather than a snapshot of it.
         */
        public TwoButtonDialog create() {
            return new TwoButtonDialog(this);
        }
    }
}
