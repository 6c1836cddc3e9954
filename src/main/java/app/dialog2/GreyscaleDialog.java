/*
 * Shows a dialog with a single settings button and can draw its whole window in greyscale. The
 * constructor sets the content and wires the button right away. onCreate gives the decor view a
 * hardware layer whose paint carries a saturation matrix. A settings click goes to the optional
 * DialogClickListener; without one, the dialog just dismisses.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.live.R;

public class GreyscaleDialog extends Dialog implements View.OnClickListener {
    public DialogClickListener listener;
    public Boolean isGrey;

    //控制灰色
    public GreyscaleDialog(Boolean isGrey, @NonNull Context mContext) {
        super(mContext);
        this.isGrey = isGrey;
        // Content is set in the constructor, so the settings view exists before show, unlike the
        // dialogs here that inflate in onCreate.
        setCanceledOnTouchOutside(false);
        //添加xml
        setContentView(R.layout.jsdy_dialog);
        //初始化布局
        initView();
    }

    public final void initView() {
        TextView tv_setting = findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(this);
    }

    /**
     * Returns this for chaining, as in new GreyscaleDialog(true,
     * ctx).setOnClickListener(l).show(). Once a listener is set, it must dismiss the dialog it is
     * handed.
     */
    public GreyscaleDialog setOnClickListener(DialogClickListener mOnClickListener) {
        this.listener = mOnClickListener;
        return this;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_setting) {
            if (listener != null) {
                listener.onSettingClick(this);
            }else{
                dismiss();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //底色处理开始
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        Log.d("====", "show: " + isGrey);
        // isGrey is a boxed Boolean, so null throws NullPointerException on unboxing. Saturation 0
        // removes all colour; 1 leaves colours unchanged.
        if (isGrey) {
            cm.setSaturation(0);
        } else {
            cm.setSaturation(1);
        }
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        //底色处理结束

    }

    public interface DialogClickListener {
        void onSettingClick(Dialog dialog);

    }

}
