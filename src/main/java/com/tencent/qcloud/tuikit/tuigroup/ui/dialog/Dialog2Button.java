/*
 * A two-button dialog whose whole look is set through its nested Builder. The constructor applies
 * the theme, the two cancel flags and the layout, then initView copies the builder's texts,
 * colours and content size onto the views and hides the title and content when they are empty.
 * onCreate draws the window in grayscale or normal colour through a hardware layer filter. Taps on
 * the left or right button go to the builder's listener, or dismiss the dialog when none was set.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.dialog;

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

import com.tencent.qcloud.tuikit.tuigroup.R;

public class Dialog2Button extends Dialog implements View.OnClickListener {
    /**
     * Kept after construction because onCreate and onClick read the grey flag and the listener
     * from it.
     */
    public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder builder;
    public TextView tvTitle,tvLeft,tvRight,tvContent;

    private Dialog2Button(com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder builder) {
        // A theme id of 0, the Builder's default, falls back to R.style.dialog.
        super(builder.mContext, builder.mThemeId != 0 ? builder.mThemeId : R.style.dialog);
        this.builder = builder;
        // isBackCancel controls the back key and isCancel controls touches outside the window;
        // both default to true.
        setCancelable(builder.isBackCancel);
        setCanceledOnTouchOutside(builder.isCancel);
        // The layout has to be set before initView, otherwise findViewById would not find the text
        // views.
        setContentView(R.layout.dialog_2_button);
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every colour to gray, while 1 leaves colours as they are.
        if(builder.grey)
        {
            cm.setSaturation(0);
        }
        else
        {
            cm.setSaturation(1);
        }
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The paint's colour filter applies to everything the decor view draws, so the whole
        // dialog follows the grey flag.
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private void initView() {
        tvTitle=findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        tvContent = findViewById(R.id.tv_content);
        // Null or empty texts leave the labels that the layout defines.
        if(!TextUtils.isEmpty(builder.leftText))
            tvLeft.setText(builder.leftText);
        if(!TextUtils.isEmpty(builder.rightText))
            tvRight.setText(builder.rightText);
        if(!TextUtils.isEmpty(builder.contentText)){
            tvContent.setText(builder.contentText);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(builder.titleText)){
            tvTitle.setText(builder.titleText);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // A colour of 0 counts as unset, so the layout's colour stays.
        if(builder.leftTextColor!=0){
            tvLeft.setTextColor(builder.leftTextColor);
        }
        if(builder.rightTextColor!=0){
            tvRight.setTextColor(builder.rightTextColor);
        }
        if(builder.contentTextSize!=0){
            // TextView.setTextSize(float) takes the size in scaled pixels.
            tvContent.setTextSize(builder.contentTextSize);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            // With a listener set, the dialog is not dismissed automatically; the callback has to
            // call dismiss on the dialog it receives.
            if (builder.listener != null)
                builder.listener.onLeftClick(this);
            else
                dismiss();
        } else if (id == R.id.tv_right) {
            if (builder.listener != null)
                builder.listener.onRightClick(this);
            else
                dismiss();
        }
    }

    /**
     * Holds every setting the dialog reads; each setter returns the builder so calls can be
     * chained before build.
     */
    public static class Builder{
        public Context mContext;
        public int mThemeId;
        public boolean isCancel=true;
        public boolean isBackCancel=true;
        public String leftText;
        public String rightText;
        public String contentText;

        public String titleText;
        @ColorInt
        public int leftTextColor;
        @ColorInt
        public int rightTextColor;
        public float contentTextSize;
        public onClickListener listener;
        /**
         * Declared as a boxed Boolean but read with unboxing in onCreate; setGrey always stores a
         * non-null value.
         */
        public Boolean grey = false;


        public Builder(Context context) {
            this.mContext = context;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setGrey(boolean grey) {
            this.grey=grey;
            return this;
        }
        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setThemeId(int themeId) {
            this.mThemeId=themeId;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setCancel(boolean cancel) {
            isCancel=cancel;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setBackCancel(boolean cancel) {
            isBackCancel=cancel;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setLeftText(String leftText) {
            this.leftText=leftText;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setRightText(String rightText) {
            this.rightText=rightText;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setContentText(String contenText) {
            this.contentText=contenText;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setContentTextSize(float contenTextSize) {
            this.contentTextSize=contenTextSize;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setTitleText(String titleText) {
            this.titleText=titleText;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setLeftTextColor(@ColorInt int leftTextColor) {
            this.leftTextColor=leftTextColor;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setRightTextColor(@ColorInt int rightTextColor) {
            this.rightTextColor=rightTextColor;
            return this;
        }

        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button.Builder setOnClickLisener(onClickListener lisener) {
            this.listener=lisener;
            return this;
        }

        /**
         * Each call constructs a new dialog that keeps a reference to this builder, so builder
         * changes made before the dialog is created are what it shows.
         */
        public com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button build() {
            return new com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button(this);
        }
    }

    /**
     * Both callbacks receive the dialog itself so the handler can dismiss it or leave it open, for
     * example after an input check fails.
     */
    public interface onClickListener{
        void onLeftClick(Dialog dialog);
        void onRightClick(Dialog dialog);
    }

}
