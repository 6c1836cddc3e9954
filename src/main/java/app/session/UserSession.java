package app.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;

import uni.UNIA9C3C07.activity.HomeActivity;

import app.util2.AppSession;
import app.util2.PrefsUtils;
import app.util2.ToastUtils;
import cyretec.pojo.sys.AppVersionModel;
import cyretec.pojo.sys.UserModel;

/**
 * The session of the logged-in user: the user returned by login, the latest app version, the first
 * run flag and the open home and settings screens. The user is kept in the "config" preferences
 * under "user" (as HomeMineFragment saves it), so a login survives a restart. It is also the
 * host's AppSession.ExitAppListener, which the network layer asks for the token and login state.
 */
public class UserSession implements AppSession.ExitAppListener {

    /** Preference key the user is saved under. */
    public static final String KEY_USER = "user";

    /** The SMS login screen that logout opens. */
    public static final String LOGIN_ACTIVITY = "uni.client.activity.login.LoginActivity";

    public static final UserSession instance = new UserSession();

    private UserModel user;
    private boolean restored = false;
    private AppVersionModel appVersion;
    private boolean firstRun = true;
    private HomeActivity homeActivity;
    public Activity settingPage;

    public static UserSession getInstance() {
        return instance;
    }

    public static UserSession get() {
        return instance;
    }

    public static UserSession global() {
        return instance;
    }

    public Context getContext() {
        return AppSession.getInstance().getContext();
    }

    /** The user is read back from the preferences the first time it is asked for. */
    @Override
    public UserModel getUser() {
        if (user == null && !restored && getContext() != null) {
            restored = true;
            user = PrefsUtils.getUser(getContext(), KEY_USER);
        }
        return user;
    }

    public UserModel getUserModel() {
        return getUser();
    }

    public void setUser(UserModel user) {
        this.user = user;
        restored = true;
        if (getContext() != null) {
            if (user == null) {
                PrefsUtils.removeString(getContext(), KEY_USER);
            } else {
                PrefsUtils.saveUser(getContext(), KEY_USER, user);
            }
        }
    }

    @Override
    public Boolean isLoggedIn() {
        return getUser() != null;
    }

    @Override
    public String getToken() {
        UserModel u = getUser();
        return u == null ? null : u.getToken();
    }

    public AppVersionModel getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionModel appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public HomeActivity getHomeActivity() {
        return homeActivity;
    }

    public void setHomeActivity(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Ends the session: forgets the user, ends the IM login, closes the home and settings screens
     * and opens the SMS login in a new task.
     */
    public void logout() {
        setUser(null);
        V2TIMManager.getInstance().logout(null);
        if (settingPage != null) {
            settingPage.finish();
            settingPage = null;
        }
        if (homeActivity != null) {
            homeActivity.finish();
            homeActivity = null;
        }
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onLogout() {
        logout();
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }
}
