/*
 * Walks through the digital hall flow against the test server. The user is set on the session
 * directly from the server's login response. The home screen's project picker refuses to confirm
 * without a choice, and then the first of two projects is chosen. tap waits past the app's
 * half-second tap guard before each click so the delivery and group-buying screens open in turn.
 * Delivery acceptance is checked in the server's state, and the task list is checked in the
 * pager's first page.
 */
package uni.UNIA9C3C07.activity.digitalhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The digital hall: pick a project (not without a pick), accept the hall delivery, list the group-buying tasks. */
@RunWith(RobolectricTestRunner.class)
public class DigitalHallTest {

    @Before
    public void logIn() {
        TestApp.start();
        // Skips the app's login screen: the server's login JSON is parsed into a UserModel and
        // stored on the session.
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
    }

    /** A user's tap: the app drops a tap within half a second of the last one. */
    static void tap(View view) {
        try {
            // A 600 ms sleep always exceeds the 500 ms guard, however recent the last tap was; an
            // interrupt fails the test.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        TestApp.idle();
    }

    @Test
    public void projectDeliveryAndTasks() {
        Activity home = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), DigitalHallHomeActivity.class));
        // The picker opens after the home screen loads, so the test polls until it is showing.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_sure).performClick();
        // The toast shows that confirming with no project selected is refused.
        assertEquals("请选择项目信息", TestApp.lastToast());
        RecyclerView projects = picker.findViewById(R.id.mRecyclerView);
        assertEquals(2, projects.getAdapter().getItemCount());
        // Clicking the first row's view selects the first project before the picker is confirmed
        // again.
        projects.getChildAt(0).performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        TestApp.idle();
        assertTrue(TestApp.visibleTexts(home).contains("星海展厅一期"));

        tap(home.findViewById(R.id.rl_deliver));
        Activity deliver = TestApp.next(home);
        tap(deliver.findViewById(R.id.tvConfirm));
        TestApp.waitFor(() -> "大厅交付验收成功".equals(TestApp.lastToast()));
        // Acceptance must leave the first project's deliverStatus as "3" in the server state.
        assertEquals("3", TestApp.server.state().getAsJsonArray("projects").get(0).getAsJsonObject().get("deliverStatus").getAsString());

        tap(home.findViewById(R.id.rl_centralizedMining));
        Activity mining = TestApp.next(home);
        // The task list sits in the pager's first child page, so its RecyclerView is looked up
        // there.
        RecyclerView tasks = ((ViewGroup) ((ViewPager) mining.findViewById(R.id.mViewPager)).getChildAt(0)).findViewById(R.id.mRecyclerView);
        // Two tasks must load and one task title must be rendered before the status text is
        // checked.
        TestApp.waitFor(() -> tasks.getAdapter().getItemCount() == 2 && TestApp.visibleTexts(mining).contains("LED 屏集采"));
        assertTrue(TestApp.visibleTexts(mining).contains("待进场信息录入"));
    }
}
