/*
 * Checks that a new UserSession, built apart from the singleton, reads back the logged-in user,
 * and that logout clears it. It also checks that logout clears the IM login, so the next user's
 * launch logs in to IM under that user's own id.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;

/** The login kept in the preferences: a restarted app is still logged in, until logout; logout ends the IM login too. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    @Test
    public void userSurvivesRestartUntilLogout() {
        TestApp.start();
        TestApp.logIn("13800000001");
        // A new instance has to read the user from storage, as after a restart.
        UserModel restored = new UserSession().getUser();
        assertEquals(UserSession.getInstance().getToken(), restored.getToken());
        assertEquals(UserSession.getInstance().getUser().getPid(), restored.getPid());
        assertEquals("13800000001", restored.getPhone());

        UserSession.getInstance().logout();
        // After logout, a new instance finds no user.
        assertNull(new UserSession().getUser());
    }

    @Test
    public void theNextUserIsLoggedInToImAfterLogout() {
        TestApp.start();
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000001");
        TestApp.next(TestApp.launch());
        // The IM login is not finished when launch returns, so the test polls until it is.
        TestApp.waitFor(TUILogin::isUserLogined);
        assertEquals("10001", TUILogin.getUserId());

        UserSession.getInstance().logout();
        TestApp.logIn("13800000003");
        assertTrue(TestApp.next(TestApp.launch()) instanceof HomeActivity);
        TestApp.waitFor(() -> "10003".equals(TUILogin.getUserId()));
    }
}
