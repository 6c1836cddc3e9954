// Stand-in for TUIKit's TUIKitDialog (com.tencent.qcloud.tuicore.component.dialog): a confirm dialog with a title and
// two buttons; a button runs its listener and closes the dialog.
package com.tencent.qcloud.tuicore.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class TUIKitDialog {
    private final Context context;
    private boolean cancelable = true;
    private boolean cancelOutside = true;
    private CharSequence title;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positive;
    private View.OnClickListener negative;
    private AlertDialog dialog;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    /**
     * Here builder() only returns this, and the dialog is built in show(). In TUIKit, builder()
     * inflates and creates the dialog, so it must be called before the setters.
     */
    public TUIKitDialog builder() {
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveText = text;
        positive = listener;
        return this;
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeText = text;
        negative = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setCancelable(cancelable);
        if (positiveText != null) b.setPositiveButton(positiveText, this::click);
        if (negativeText != null) b.setNegativeButton(negativeText, this::click);
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    private void click(DialogInterface d, int which) {
        View.OnClickListener l = which == DialogInterface.BUTTON_POSITIVE ? positive : negative;
        if (l != null) l.onClick(dialog.getButton(which));
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
