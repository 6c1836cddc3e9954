/*
 * Drives SMS login from a fresh launch. @Before clears the session so the launch lands on
 * LoginActivity, then each test types a phone and requests a code, which it reads back from the
 * TestApp server. The tests check the agreement toast, the countdown, the wrong-code and
 * empty-phone errors, the start of HomeActivity, and the push account bound to the user's pid.
 */
package uni.client.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;

/** SMS login from the start: phone, code from the server, agreement, countdown, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    LoginActivity login;

    @Before
    public void openLogin() {
        TestApp.start();
        // With no user in the session, the launch reaches LoginActivity; the cast fails otherwise.
        UserSession.getInstance().setUser(null);
        UserSession.getInstance().setFirstRun(false);
        login = (LoginActivity) TestApp.next(TestApp.launch());
    }

    @Test
    public void smsLogin() {
        String phone = "13800000002";
        login.activityLoginEtPhone.setText(phone);
        login.tvCode.performClick();
        // A countdown such as "60s" matches \d+s, which shows that the code request was accepted.
        TestApp.waitFor(() -> login.tvCode.getText().toString().matches("\\d+s"));
        String code = TestApp.server.lastSmsCode(phone);

        login.etCode.setText(code);
        login.activityLoginBtnSendCode.performClick();
        TestApp.idle();
        // The first submit is made before the agreement is ticked, so it only raises this toast.
        assertEquals(login.getString(com.tencent.live.R.string.login_activity_login_toast), TestApp.lastToast());

        login.activityLoginIvRadio.performClick();
        TestApp.idle();
        login.activityLoginBtnSendCode.performClick();
        TestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(phone, UserSession.getInstance().getUser().getPhone());
        // After login, the first push account is named after the user's pid.
        assertEquals(UserSession.getInstance().getUser().getPid().toString(), XGPushManager.getAccounts().get(0).accountName);
    }

    @Test
    public void wrongCodeAndEmptyPhone() {
        login.activityLoginEtPhone.requestFocus();
        login.tvCode.performClick();
        TestApp.idle();
        assertEquals(View.VISIBLE, login.tv_error_phone.getVisibility());
        // With an empty phone the error label appears and the server records no code for "".
        assertNull(TestApp.server.lastSmsCode(""));

        String phone = "13800000003";
        login.activityLoginEtPhone.setText(phone);
        login.tvCode.performClick();
        TestApp.waitFor(() -> TestApp.server.lastSmsCode(phone) != null);
        // Picks whichever of "0000" and "1111" differs from the real code. For example, if the
        // real code is "0000", the entry is "1111", so the wrong code never matches by chance.
        String wrong = TestApp.server.lastSmsCode(phone).equals("0000") ? "1111" : "0000";
        login.etCode.setText(wrong);
        login.activityLoginIvRadio.performClick();
        TestApp.idle();
        login.activityLoginBtnSendCode.performClick();
        TestApp.waitFor(() -> TestApp.lastToast().equals("验证码错误"));
        assertNull(UserSession.getInstance().getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void verificationCodeScreenLogsInAtFourDigits() {
        String phone = "13800000004";
        login.activityLoginEtPhone.setText(phone);
        login.tvCode.performClick();
        TestApp.waitFor(() -> TestApp.server.lastSmsCode(phone) != null);
        Intent intent = new Intent(login, VerificationCodeActivity.class).putExtra("phone", phone);
        VerificationCodeActivity screen = (VerificationCodeActivity) TestApp.open(intent);
        assertTrue(screen.activityVerifiicationTvPhone.getText().toString().endsWith(phone));

        // Only the code is typed, with no button tap, and that alone must lead to HomeActivity.
        screen.activityVerifiicationEtGetCode.setText(TestApp.server.lastSmsCode(phone));
        TestApp.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, UserSession.getInstance().getUser().getPhone());
    }
}
