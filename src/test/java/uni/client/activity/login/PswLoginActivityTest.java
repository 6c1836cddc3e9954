/*
 * Opens password login through the SMS login screen's tvPsw link. It ticks the agreement and types
 * a fixture phone, then checks one good and one bad password.
 */
package uni.client.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;

/** Password login, opened from the SMS login's link. */
@RunWith(RobolectricTestRunner.class)
public class PswLoginActivityTest {
    PswLoginActivity screen;

    @Before
    public void openPasswordLogin() {
        TestApp.start();
        UserSession.getInstance().setUser(null);
        UserSession.getInstance().setFirstRun(false);
        LoginActivity login = (LoginActivity) TestApp.next(TestApp.launch());
        login.tvPsw.performClick();
        screen = (PswLoginActivity) TestApp.next(login);
        // The agreement is ticked first, so both tests reach the server check rather than stopping
        // at the agreement.
        screen.findViewById(R.id.activity_login_iv_radio).performClick();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000002");
    }

    @Test
    public void passwordLogin() {
        ((EditText) screen.findViewById(R.id.et_psw)).setText("abc12345");
        screen.findViewById(R.id.btn_login).performClick();
        TestApp.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000002", UserSession.getInstance().getUser().getPhone());
    }

    @Test
    public void wrongPassword() {
        ((EditText) screen.findViewById(R.id.et_psw)).setText("wrong1234");
        screen.findViewById(R.id.btn_login).performClick();
        // A wrong password produces this toast and leaves the session empty.
        TestApp.waitFor(() -> TestApp.lastToast().equals("账号或密码错误"));
        assertNull(UserSession.getInstance().getUser());
    }
}
