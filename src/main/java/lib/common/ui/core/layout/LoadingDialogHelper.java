package lib.common.ui.core.layout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The blocking loading indicator of a page: a spinner in a dialog that the back key and outside
 * taps do not close. init(context) makes it; showLoading and hideLoading (also dismissLoading) show
 * and hide it.
 */
public class LoadingDialogHelper {

    public Dialog dialog;

    public void init(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void show() {
        showLoading();
    }

    public void dismiss() {
        hideLoading();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
