/*
 * Base pop-up that spans the screen width, takes its height from the dp_260 dimension, uses a
 * translucent background and the PopupAnimBottom animation, closes on an outside touch and takes
 * focus.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solvefen.R;

public class BottomPopupWindow extends PopupWindow {

    public Context context;

    public BottomPopupWindow(Context context) {
        super(context);
        // Assigned before setupPopup, which reads the height from this context's resources.
        this.context = context;
        setupPopup();
    }

    public final void setupPopup() {

        //设置弹出窗体的宽
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        setHeight((int)context.getResources().getDimension(R.dimen.dp_260));
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.PopupAnimBottom);
        //设置触摸其它区域可以消失
        setOutsideTouchable(true);
        //设置可获取焦点
        setFocusable(true);
        //设置可触摸
        setTouchable(true);
        //更新
        update();
    }

}
