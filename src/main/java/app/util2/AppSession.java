/*
 * Lazily created singleton that holds an application Context and a host-supplied listener. The
 * listener reports logout and errors and answers user, login-state and token queries. ToastUtils
 * reads the context from here, so setContext must be called before any toast; getContext returns
 * null until then.
 */
package app.util2;

import android.content.Context;

import cyretec.pojo.sys.UserModel;

public class AppSession {

    public static AppSession instance = null;

    public ExitAppListener exitAppListener;

    public Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public ExitAppListener getExitAppListener() {
        return exitAppListener;
    }

    public void setExitAppListener(ExitAppListener exitApp) {
        this.exitAppListener = exitApp;
    }

    public interface ExitAppListener {
        void onLogout();

        void onError(String errorMsg);

        UserModel getUser();

        Boolean isLoggedIn();
        String getToken();
    }

}
