package uni.UNIA9C3C07;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;

import app.config2.AppConfig;
import app.session.UserSession;
import app.util2.PrefsUtils;
import cyretec.base.OKHttpFactory;
import cyretec.pojo.sys.UserModel;
import server.BackendServer;

/**
 * Runs the app as Android starts it, against the server stand-in on this machine: the settings of a
 * debug run point the base URL, the RSA key and the update check at the server.
 */
public final class TestApp {
    public static BackendServer server;

    private TestApp() {
    }

    /** Starts the server once and points the app at it. */
    public static BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        Context app = RuntimeEnvironment.getApplication();
        if (started != null && started != app) {
            settle();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        started = app;
        PrefsUtils.prefs = null; // the preferences of this test's application, not of an earlier one
        AppConfig.isDebug = true;
        PrefsUtils.saveString(app, "BASE_URL_CKU", server.baseUrl());
        PrefsUtils.saveString(app, "RSA_PUBLIC_KEY", server.publicKeyBase64());
        PrefsUtils.saveString(app, "UPDATE_URL", server.updateUrl());
        return server;
    }

    private static Context started; // the application of the test that started last

    /**
     * Lets the requests that the previous test left in flight finish and their replies arrive before this
     * test signs a user in: sent without a token, a late reply (401) would sign this test's user out.
     */
    private static void settle() {
        okhttp3.Dispatcher calls = OKHttpFactory.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        boolean busy;
        do {
            busy = calls.runningCallsCount() > 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        } while (busy && System.currentTimeMillis() < end);
    }

    /** A logged-in start as the login screens leave it: the server's user for this phone, its phone opened. */
    public static void logIn(String phone) {
        UserModel user = new Gson().fromJson(server.loginAs(phone), UserModel.class);
        user.setPhone(phone);
        UserSession.getInstance().setUser(user);
    }

    /** Signs this phone's user in and returns the pids of the contacts list that the contacts tab asks the server for. */
    public static List<String> contacts(String phone) {
        logIn(phone);
        List<String> pids = new ArrayList<>();
        for (com.pojo.organizationalStructure.ContactsBean c : cyretec.base.ApiEnvelopeTest.call(cyretec.base.ApiWrapper.getMainList(RuntimeEnvironment.getApplication())).data) pids.add(c.getPid());
        return pids;
    }

    /** Starts the launcher activity of the manifest. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that the intent names, up to resumed. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            // an intent by action and category opens the activity whose intent filter takes it
            ComponentName target = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target.getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows what the activity started last, or null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : open(intent);
    }

    /** Runs the main looper until the condition holds (replies come from other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /**
     * Runs the main looper in bounded steps until the condition holds and the looper has run empty, at most 10 s:
     * a screen that asks for layout without end fails here, where idle() would never return.
     */
    public static void waitForSettled(BooleanSupplier condition) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 10_000; ; ) {
            for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            if (looper.isIdle() && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(looper.isIdle() ? "timed out" : "the main looper never runs empty");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the window shows. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The text of the toast shown last (the app's toasts carry their own layout), or "" when none was shown. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        List<View> views = new ArrayList<>();
        views.add(toast.getView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof TextView) {
                text.append(((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return text.toString();
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
