/*
 * Base for dialogs that build themselves in setupDialog and route clicks to handleClick. onCreate
 * removes the title bar, makes the dialog cancelable, then calls setupDialog, and the dialog as
 * click listener forwards every click to handleClick.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setupDialog sets any content, because window features must be requested
        // before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setDialogCancelable(true);
        setupDialog();
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public abstract void setupDialog();

    public abstract void handleClick(View v);
}
