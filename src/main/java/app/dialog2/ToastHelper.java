/*
 * Keeps one shared custom toast with an icon and text, centred on screen and built from the
 * session context. getInstance creates the helper lazily, and its constructor inflates the layout
 * and attaches it to the static Toast. Calls chain, as in
 * getInstance().setText(text).setIcon(id).show().
 */
package app.dialog2;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.live.R;

import app.session.UserSession;

public class ToastHelper {

    public static Toast toast = null;
    public static ToastHelper instance;
    public ImageView ivIcon;
    public TextView tvText;

    public ToastHelper() {
        // The Toast is created once and shared. Any later constructor call reuses it and replaces
        // its view and the icon and text references.
        if (null == toast) {
            toast = new Toast(UserSession.getInstance().getContext());
        }
        View view = View.inflate(UserSession.getInstance().getContext(), R.layout.dialog_common_toast, null);
        ivIcon = view.findViewById(R.id.iv_toast_icon);
        tvText = view.findViewById(R.id.tv_toast_text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static ToastHelper getInstance() {
        if (null == instance) {
            instance = new ToastHelper();
        }
        return instance;
    }


    /**
     * Changes the text of the view attached to the shared toast, so the next show displays it.
     */
    public ToastHelper setText(String text) {
        tvText.setText(text);
        return this;
    }

    public ToastHelper setIcon(int drawableId) {
        ivIcon.setImageResource(drawableId);
        return this;
    }

    public void show() {
        toast.show();
    }

}
