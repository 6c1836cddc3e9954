package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** The login kept in the preferences: a restarted app is still logged in, until logout. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    @Test
    public void userSurvivesRestartUntilLogout() {
        TestApp.start();
        TestApp.logIn("13800000001");
        UserModel restored = new UserSession().getUser();
        assertEquals(UserSession.getInstance().getToken(), restored.getToken());
        assertEquals(UserSession.getInstance().getUser().getPid(), restored.getPid());
        assertEquals("13800000001", restored.getPhone());

        UserSession.getInstance().logout();
        assertNull(new UserSession().getUser());
    }
}
