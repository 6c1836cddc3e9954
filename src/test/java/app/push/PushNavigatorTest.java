/*
 * Feeds an offline push payload to PushNavigator.handleOfflineMessage and follows where it leads.
 * Without a user, it goes to SplashActivity and on to LoginActivity, with the payload kept in the
 * "ext" extra. With a user and an IM login, it goes straight to the chat and reports true to the
 * callback. Setup resets the first-run flag, the user and the IM login before each test. Teardown
 * logs IM out again, so the logged-in test leaves no login behind.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.SplashActivity;
import uni.client.activity.login.LoginActivity;

/** A tap on an offline IM push: logged out it goes through the start, logged in to the chat. */
@RunWith(RobolectricTestRunner.class)
public class PushNavigatorTest {
    /**
     * A chat push with version 1. The second test swaps in version 2 to get a refusal.
     */
    static final String CHAT = "{\"entity\":{\"version\":1,\"action\":1,\"chatType\":1,\"sender\":\"10002\",\"nickname\":\"李娜\"}}";
    Application app;
    List<Boolean> results = new ArrayList<>();

    @Before
    public void startApp() {
        TestApp.start();
        app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().setFirstRun(false);
        UserSession.getInstance().setUser(null);
        V2TIMManager.getInstance().logout(null);
    }

    @After
    public void imLogout() {
        V2TIMManager.getInstance().logout(null);
    }

    @Test
    public void loggedOutGoesThroughTheStart() {
        // results::add records each boolean the navigator reports.
        PushNavigator.handleOfflineMessage(CHAT, results::add);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(CHAT, splash.getStringExtra("ext"));
        assertEquals(List.of(false), results);

        // Opening the splash screen has to lead to the login screen, still carrying the payload.
        Activity login = TestApp.next(TestApp.open(splash));
        assertTrue(login instanceof LoginActivity);
        assertEquals(CHAT, login.getIntent().getStringExtra("ext"));
    }

    @Test
    public void loggedInOpensTheChatAndRefusesAnUnknownVersion() {
        TUILogin.login(app, 1400519838, "10001", "sig-10001", null);
        PushNavigator.handleOfflineMessage(CHAT.replace("\"version\":1", "\"version\":2"), results::add);
        // Lets queued main-thread work run, so the toast exists before the checks.
        TestApp.idle();
        // An unknown version reports nothing and ends in a toast whose text ends with the
        // low_version string.
        assertTrue(results.isEmpty());
        assertTrue(TestApp.lastToast().endsWith(app.getString(com.tencent.live.R.string.low_version)));

        PushNavigator.handleOfflineMessage(CHAT, results::add);
        assertEquals(List.of(true), results);
    }
}
