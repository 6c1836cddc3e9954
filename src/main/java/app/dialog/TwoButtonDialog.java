/*
 * Shows a dialog with an optional title, an optional message and two text buttons, set up through
 * the nested fluent Builder. build() hands the Builder to the private constructor, which applies
 * the cancel flags, inflates the layout and fills the views through the Builder's static
 * accessors. The Builder is kept so onCreate can read the grey flag and onClick can read the
 * listener later. Button clicks go to one shared listener, or dismiss the dialog when none is set.
 */
package app.dialog;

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

import com.za.lib.R;

public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    private TextView title;
    private TextView content;

    private TextView leftButton;
    private TextView rightButton;

    /**
     * The same Builder object stays referenced, so the grey flag is read when onCreate runs and
     * the listener is read at click time, not at build time.
     */
    private Builder builder;

    private TwoButtonDialog(Builder builder) {
        // A theme of 0 means none was chosen, and R.style.dialog is used instead.
        super(Builder.getContext(builder), Builder.getTheme(builder) != 0 ? Builder.getTheme(builder) : R.style.dialog);
        this.builder = builder;
        setCancelable(Builder.isCancelable(builder));
        setCanceledOnTouchOutside(Builder.isCanceledOnTouchOutside(builder));
        // The layout must be inflated before initViews, because findViewById only finds views
        // after setContentView.
        setContentView(R.layout.dialog_2_button);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Paint paint = new Paint();

        // Saturation 0 maps every colour to grey and 1 leaves colours unchanged; the filtered
        // paint, set as a hardware layer on the decor view, applies to everything drawn in the
        // window, buttons included.
        ColorMatrix cm = new ColorMatrix();
        // grey starts as false and setGrey takes a primitive, so unboxing this Boolean never meets
        // null.
        if (Builder.isGrey(builder)) {
            cm.setSaturation(0); //设置饱和度
        } else {
            cm.setSaturation(1); //设置饱和度
        }
        //首先创建一个ColorMatrixColorFilter对象，然后将cm对象作为构造方法参数。
        ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(cmcf);
        //获取dialog最顶层容器，并设置该paint作为画笔，来将最顶层容器内容过滤之后在显示
        //其中getWindow().getDecorView()用于获取最顶层容器
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private void initViews() {
        title = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.tv_left);
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.tv_right);
        rightButton.setOnClickListener(this);
        content = findViewById(R.id.tv_content);

        // Empty or null button text leaves the text defined in the layout.
        if (!TextUtils.isEmpty(Builder.getLeftText(builder))) {
            leftButton.setText(Builder.getLeftText(builder));
        }

        if (!TextUtils.isEmpty(Builder.getRightText(builder))) {
            rightButton.setText(Builder.getRightText(builder));
        }

        // Empty title or content is set to GONE so it takes no space, rather than showing an empty
        // line.
        if (!TextUtils.isEmpty(Builder.getContentText(builder))) {
            content.setText(Builder.getContentText(builder));
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(Builder.getTitleText(builder))) {
            title.setText(Builder.getTitleText(builder));
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        // A colour int of 0 counts as unset and keeps the layout colour, so fully transparent
        // cannot be requested here.
        if (Builder.getLeftTextColor(builder) != 0) {
            leftButton.setTextColor(Builder.getLeftTextColor(builder));
        }

        if (Builder.getRightTextColor(builder) != 0) {
            rightButton.setTextColor(Builder.getRightTextColor(builder));
        }

        if (Builder.getTextSize(builder) != 0) {
            content.setTextSize(Builder.getTextSize(builder));
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener method; the view id decides which one was clicked.
        int i = v.getId();
        if (i == R.id.tv_left) {
            // When a listener is set the dialog is not dismissed automatically; the listener
            // receives the dialog and must dismiss it itself.
            if (Builder.getLeftListener(builder) != null) {
                Builder.getLeftListener(builder).onLeftClick(this);
            } else {
                dismiss();
            }
        } else if (i == R.id.tv_right) {
            // The right button uses the same single listener, calling its onRightClick instead.
            if (Builder.getLeftListener(builder) != null) {
                Builder.getLeftListener(builder).onRightClick(this);
            } else {
                dismiss();
            }
        }
    }

    /**
     * Each setter returns this so calls can be chained, and each build() call creates a new dialog
     * that shares this Builder's current values.
     */
    public static class Builder {

        //点击外部是否可dismiss
        private boolean canceledOnTouchOutside = true;

        //文本显示大小
        private float textSize;
        //是否灰度显示
        private Boolean grey = false;

        /**
         * The static accessors take the Builder as an argument and let the dialog read its private
         * fields.
         */
        public static Context getContext(TwoButtonDialog.Builder builder) {
            return builder.context;
        }

        public static int getTheme(TwoButtonDialog.Builder builder) {
            return builder.theme;
        }

        public static int getLeftTextColor(TwoButtonDialog.Builder builder) {
            return builder.leftTextColor;
        }

        public static int getRightTextColor(TwoButtonDialog.Builder builder) {
            return builder.rightTextColor;
        }

        public static float getTextSize(TwoButtonDialog.Builder builder) {
            return builder.textSize;
        }

        public static OnButtonClickListener getLeftListener(TwoButtonDialog.Builder builder) {
            return builder.listener;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static boolean isCanceledOnTouchOutside(Builder builder) {
            return builder.canceledOnTouchOutside;
        }

        public static Boolean isGrey(Builder builder) {
            return builder.grey;
        }

        public static String getLeftText(TwoButtonDialog.Builder builder) {
            return builder.leftText;
        }

        public static String getRightText(TwoButtonDialog.Builder builder) {
            return builder.rightText;
        }

        public static String getContentText(TwoButtonDialog.Builder builder) {
            return builder.contentText;
        }

        public static String getTitleText(TwoButtonDialog.Builder builder) {
            return builder.titleText;
        }

        //点击返回键是否可dismiss
        private boolean cancelable = true;
        private int theme;

        private String leftText;
        private String rightText;
        private String contentText;
        private String titleText;

        @ColorInt
        private int leftTextColor;

        @ColorInt
        private int rightTextColor;

        /**
         * Passed to the Dialog superclass constructor, so it must be a context able to host a
         * window.
         */
        private Context context;

        /**
         * One listener serves both buttons through its two callbacks.
         */
        private OnButtonClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGrey(boolean grey) {
            this.grey = grey;
            return this;
        }

        /**
         * The cancel flags are applied only in the dialog constructor, so changes after build()
         * have no effect.
         */
        public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setLeftTextColor(@ColorInt int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public Builder setRightTextColor(@ColorInt int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setListener(OnButtonClickListener lisener) {
            this.listener = lisener;
            return this;
        }

        public TwoButtonDialog build() {
            return new TwoButtonDialog(this);
        }
    }

    /**
     * Both callbacks receive the dialog so the handler can dismiss it or keep it open.
     */
    public interface OnButtonClickListener {

        void onLeftClick(Dialog dialog);
        void onRightClick(Dialog dialog);
    }
}
