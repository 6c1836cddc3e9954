/*
 * Covers the register, forgot-password, change-password and set-password flows. All four share
 * setPassword: type the phone, read the SMS code from the server, type the password twice, and end
 * on SuccessPageActivity. The first two reach the register screen through a link on the password
 * login screen. The other two log in first and open RegisterActivity with flag "3" or "4", and the
 * tests check where the success page's back button leads in each mode.
 */
package uni.client.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;

/** Register, forgot, change and set password: RegisterActivity, PswSettingActivity, SuccessPageActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void startApp() {
        TestApp.start();
        UserSession.getInstance().setUser(null);
        UserSession.getInstance().setFirstRun(false);
    }

    /** Opens the password login and taps the link that its text ends with. */
    static Activity followLink(int textId) {
        LoginActivity login = (LoginActivity) TestApp.next(TestApp.launch());
        login.tvPsw.performClick();
        Activity psw = TestApp.next(login);
        TextView link = psw.findViewById(textId);
        // Calls the text's last ClickableSpan directly, so no touch position is needed. The array
        // is empty, and this line throws, if the text has no span.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        spans[spans.length - 1].onClick(link);
        return TestApp.next(psw);
    }

    /** Types the phone on the register screen and fills the password form with the code from the server. */
    static SuccessPageActivity setPassword(Activity register, String phone, String password) {
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.btn_login).performClick();
        TestApp.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        // The form opens only after the phone is accepted, and the code is read for the trimmed
        // phone, because forgotPassword passes a trailing space.
        Activity form = TestApp.next(register);
        ((EditText) form.findViewById(R.id.et_Code)).setText(TestApp.server.lastSmsCode(phone.trim()));
        ((EditText) form.findViewById(R.id.et_psw)).setText(password);
        ((EditText) form.findViewById(R.id.et_psw2)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
        TestApp.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The cast fails if the form leads anywhere other than SuccessPageActivity.
        return (SuccessPageActivity) TestApp.next(form);
    }

    @Test
    public void registerThenLogIn() {
        Activity register = followLink(R.id.tv_login);
        assertTrue(TestApp.visibleTexts(register).contains("注册"));
        SuccessPageActivity done = setPassword(register, "13900000021", "pass1234");
        assertTrue(TestApp.visibleTexts(done).contains("注册成功"));

        done.findViewById(R.id.tv_home).performClick();
        TestApp.waitFor(() -> shadowOf(done).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000021", UserSession.getInstance().getUser().getPhone());
    }

    @Test
    public void forgotPassword() {
        Activity register = followLink(R.id.tv_forget_psw);
        assertTrue(TestApp.visibleTexts(register).contains("忘记密码"));
        // a space typed after the number is not part of it
        SuccessPageActivity done = setPassword(register, "13800000003 ", "abc12345");
        assertTrue(TestApp.visibleTexts(done).contains("密码找回成功"));
    }

    @Test
    public void changePasswordChecksThePhone() {
        TestApp.logIn("13800000001");
        // Flag "3" makes the register screen a change-password form for the logged-in account.
        Activity register = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("flag", "3"));
        EditText phone = register.findViewById(R.id.et_phone);
        phone.requestFocus();
        phone.setText("13800000002");
        register.findViewById(R.id.btn_login).performClick();
        TestApp.idle();
        // A number other than the account's own shows this error and starts no screen.
        assertEquals("手机号与当前账号不匹配，请检查手机号", ((TextView) register.findViewById(R.id.tv_error_phone)).getText().toString());
        assertNull(shadowOf(register).getNextStartedActivity());

        SuccessPageActivity done = setPassword(register, "13800000001", "abc12345");
        assertTrue(TestApp.visibleTexts(done).contains("修改成功"));
        done.findViewById(R.id.tv_back_home).performClick();
        // In change mode the back button returns to SettingPage; in set mode, below, it goes to
        // HomeActivity.
        assertEquals(SettingPage.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setPasswordWhereNoneWasSet() {
        TestApp.logIn("13800000004");
        Activity register = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("flag", "4"));
        SuccessPageActivity done = setPassword(register, "13800000004", "set12345");
        assertTrue(TestApp.visibleTexts(done).contains("密码设置成功"));
        done.findViewById(R.id.tv_back_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
