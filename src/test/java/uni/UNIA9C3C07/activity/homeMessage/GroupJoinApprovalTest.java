/*
 * Drives the owner's approval of a join request end to end. IM logins first make user 10002 ask to
 * join the group, and the session is then set to the owner, 13800000001. The system messages
 * screen is opened, and the test waits for one request row and a title count of 1. It taps the
 * row's approve button, then waits for the server's group to list 10002, for the request list to
 * empty and for the count to hide.
 */
package uni.UNIA9C3C07.activity.homeMessage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.fragment.homepage.GroupRsultFragment;

/** The group owner approves a join request from the system messages' second page, whose title counts the open requests. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinApprovalTest {

    /** The count beside the second page's title, 入群审批. */
    private static TextView approvalBadge(SystemMessageActivity screen) {
        // Takes child 1 of the title strip, so that RecyclerView must hold at least two laid-out
        // children; with fewer, getChildAt returns null and findViewById throws.
        return ((RecyclerView) screen.findViewById(R.id.rv_title)).getChildAt(1).findViewById(R.id.tv_num);
    }

    @Test
    public void ownerApprovesRequest() {
        TestApp.start();
        V2TIMManager im = V2TIMManager.getInstance();
        // The IM identity switches: 10002 logs in to send the join request, and 10001 logs back in
        // afterwards so the screen runs as the group's owner.
        im.login("10001", "sig", null);
        im.login("10002", "sig", null);
        im.joinGroup("@TGS#group1", "请加我", null);
        im.login("10001", "sig", null);
        TestApp.idle();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));

        SystemMessageActivity screen = (SystemMessageActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class));
        GroupRsultFragment requests = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupRsultFragment) requests = (GroupRsultFragment) f;
        }
        // An effectively final copy is needed for the lambdas below; it stays null if no
        // GroupRsultFragment is attached, and the first wait would then throw.
        GroupRsultFragment page = requests;
        TestApp.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so posted work and delayed loads can
            // run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.recyclerView.getChildCount() == 1;
        });
        TestApp.waitFor(() -> approvalBadge(screen).getVisibility() == View.VISIBLE && approvalBadge(screen).getText().toString().equals("1"));
        page.recyclerView.getChildAt(0).findViewById(R.id.tv_check).performClick();
        // The approval is checked in the server's state rather than the UI: the first group's
        // members array must contain 10002.
        TestApp.waitFor(() -> TestApp.server.state().getAsJsonArray("groups").get(0).getAsJsonObject().get("members").toString().contains("10002"));
        TestApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) page.recyclerView.getAdapter()).getData().isEmpty());
        TestApp.waitFor(() -> approvalBadge(screen).getVisibility() == View.GONE);
        assertTrue(TestApp.visibleTexts(screen).contains("入群审批"));
    }
}
