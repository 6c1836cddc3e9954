/*
 * Opens SettingPage from the mine tab's rl_setting row and covers logout, account deletion and the
 * version page. The deletion test registers a new phone through SMS login, so removing that
 * account leaves the other fixture accounts in place. After logout or deletion, the login screen's
 * intent is read from the application's queue.
 */
package uni.client.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;

/** The settings page that the mine tab opens: logout, delete account and the version page. */
@RunWith(RobolectricTestRunner.class)
public class SettingPageTest {
    SettingPage settings;

    @Before
    public void startApp() {
        TestApp.start();
        UserSession.getInstance().setFirstRun(false);
    }

    void open(String phone) {
        TestApp.logIn(phone);
        open((HomeActivity) TestApp.next(TestApp.launch()));
    }

    void open(HomeActivity home) {
        // Tab 3 is the one whose fragment getHomeMineFragment returns, and the settings row lives
        // there.
        home.navigationBar.selectTab(3, false);
        TestApp.idle();
        home.getHomeMineFragment().getView().findViewById(R.id.rl_setting).performClick();
        settings = (SettingPage) TestApp.next(home);
    }

    @Test
    public void logout() {
        open("13800000002");
        settings.findViewById(R.id.tv_loginout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancle).performClick();
        // Cancelling the dialog keeps the session logged in.
        assertTrue(UserSession.getInstance().isLoggedIn());

        settings.findViewById(R.id.tv_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestApp.waitFor(() -> !UserSession.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
        // The login screen is read from the application's queue rather than the settings
        // activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deleteAccount() {
        String phone = "13900000031";
        UserSession.getInstance().setUser(null);
        LoginActivity login = (LoginActivity) TestApp.next(TestApp.launch());
        login.activityLoginEtPhone.setText(phone);
        login.tvCode.performClick();
        TestApp.waitFor(() -> TestApp.server.lastSmsCode(phone) != null);
        login.etCode.setText(TestApp.server.lastSmsCode(phone));
        login.activityLoginIvRadio.performClick();
        TestApp.idle();
        login.activityLoginBtnSendCode.performClick();
        TestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        open((HomeActivity) TestApp.next(login));
        // The settings page's own rl_setting row opens the account page, where the delete row is
        // found.
        settings.findViewById(R.id.rl_setting).performClick();
        Activity account = TestApp.next(settings);
        assertTrue(account instanceof AccountSettingPageActivity);
        account.findViewById(R.id.rl_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestApp.waitFor(() -> !UserSession.getInstance().isLoggedIn());
        // Once deleted, the phone can no longer log in, so loginAs returns null.
        assertNull(TestApp.server.loginAs(phone));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void versionPage() {
        open("13800000001");
        settings.findViewById(R.id.rL_version).performClick();
        Activity version = TestApp.next(settings);
        // The version page shows the app version as fixed text.
        assertTrue(TestApp.visibleTexts(version).contains("当前版本：V6.8.7"));
    }
}
