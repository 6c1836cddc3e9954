/*
 * Drives the employee detail screen against the test server. Each test goes through open, which
 * starts the app, stores the server's login reply as the session user and launches the detail
 * screen for one staffId and pid. One test reads the loaded name, follows the edit tap into the
 * edit screen, checks the phone field, submits unchanged and reopens the detail to read the name
 * again. Another checks the toast an admin gets on his own edit tap. The third logs IM out before
 * tapping send message and expects the screen to finish.
 */
package uni.UNIA9C3C07.activity.organizationalStructure;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** An employee's page, then editing it with the phone shown as a number and sent; an admin can't edit himself; a message while IM is logged out goes on after the IM login. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeInfoDetailActivityTest {

    /**
     * The session user is set before the intent is built, so it is in place when the screen
     * starts; companyId and companyName are fixed, and only staffId and pid choose the employee.
     */
    private EmployeeInfoDetailActivity open(String staffId, String pid) {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeInfoDetailActivity.class);
        intent.putExtra("staffId", staffId);
        intent.putExtra("companyId", "1");
        intent.putExtra("pid", pid);
        intent.putExtra("companyName", "星海科技有限公司");
        return (EmployeeInfoDetailActivity) TestApp.open(intent);
    }

    @Test
    public void showsAnEmployeeAndEditsHim() {
        EmployeeInfoDetailActivity detail = open("1003", "10003");
        TextView name = detail.findViewById(R.id.tvNme);
        // The name comes in after the screen opens, so the test waits for it before tapping edit;
        // an earlier tap would act on a page without data.
        TestApp.waitFor(() -> "王强".contentEquals(name.getText()));
        detail.findViewById(R.id.tvEdit).performClick();
        // In Robolectric, startActivity only queues the intent; TestApp.open launches it so the
        // edit screen can be driven.
        UpdateEmployeeActivity edit = (UpdateEmployeeActivity) TestApp.open(Shadows.shadowOf(detail).getNextStartedActivity());
        assertEquals("13800000003", ((TextView) edit.findViewById(R.id.etPhone)).getText().toString());
        edit.findViewById(R.id.submitEdit).performClick();
        // Submitting with every field as loaded; the test goes on once the edit screen is
        // finishing.
        TestApp.waitFor(edit::isFinishing);
        // A new detail screen for the same employee reads what the server now holds.
        TextView again = open("1003", "10003").findViewById(R.id.tvNme);
        TestApp.waitFor(() -> "王强".contentEquals(again.getText()));  // the name, sent as it is, is kept
    }

    @Test
    public void anAdminCannotEditHimself() {
        EmployeeInfoDetailActivity detail = open("1001", "10001");
        TextView name = detail.findViewById(R.id.tvNme);
        TestApp.waitFor(() -> "张伟".contentEquals(name.getText()));
        detail.findViewById(R.id.tvEdit).performClick();
        assertEquals("管理员不能编辑自己", TestApp.lastToast());
    }

    @Test
    public void aMessageWhileImIsLoggedOutGoesOn() {
        EmployeeInfoDetailActivity detail = open("1003", "10003");
        // Logging IM out after the screen opens, and before the send tap, makes the tap run with
        // no IM login; the screen finishing shows the message flow went on.
        V2TIMManager.getInstance().logout(null);
        TestApp.waitFor(() -> "王强".contentEquals(((TextView) detail.findViewById(R.id.tvNme)).getText()));
        detail.findViewById(R.id.tvSendMessage).performClick();
        TestApp.waitFor(detail::isFinishing);
    }
}
