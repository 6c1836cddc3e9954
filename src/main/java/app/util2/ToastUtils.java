/*
 * Shows short messages as toasts built from a custom layout, centered unless a gravity is given;
 * every public entry point ends in showToastFull. The previous toast is cancelled before a new one
 * shows, so messages replace each other instead of queueing. The inflation context comes from
 * AppSession.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.za.lib.R;

import java.lang.ref.SoftReference;

public class ToastUtils {
    /**
     * Held through a soft reference, so the last toast may already have been collected, in which
     * case nothing is cancelled.
     */
    public static SoftReference<Toast> lastToastRef;
    public static Toast currentToast=null;

    /**
     * Shows the message centered.
     */
    public static void showToast(String msg) {
        showToastAt(msg, Gravity.CENTER);
    }

    /**
     * @param msgResId string resource id
     */
    public static void showToastRes(int msgResId) {
        // Resource text is resolved through the AppSession context, which must be set first.
        Context context=AppSession.getInstance().getContext();
        String message = context.getResources().getString(msgResId);
        showToast(message);
    }

    public static void showToastAt(String msg,final int gravity ) {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        showToastFull(msg,gravity, 0);
    }

    public static void showMessage(String msg){
        showToast(msg);
    }

    public static void show(String msg) {
        showToast(msg);
    }

    public static void show(int msgResId) {
        showToastRes(msgResId);
    }

    // Cancels the previous toast before showing a new one with the custom layout.
    public static void showToastFull(String msg,final int gravity,final int duration  ) {
        // Null or empty text shows nothing and leaves the previous toast running.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context=AppSession.getInstance().getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        TextView msgTV = (TextView) view.findViewById(R.id.message);
        msgTV.setText(msg);

        Toast lastToast = lastToastRef != null ? lastToastRef.get() : null;
        if (lastToast != null)
            lastToast.cancel();
        currentToast=new Toast(context);
        currentToast.setView(view);
        currentToast.setGravity(gravity, 0, 0);
        currentToast.setDuration(duration);
        currentToast.show();
        lastToastRef =new SoftReference<Toast>(currentToast);
    }

}
