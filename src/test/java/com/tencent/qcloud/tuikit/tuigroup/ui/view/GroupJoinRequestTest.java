/*
 * Robolectric tests for a group's join requests as the approver sees them. Repeated login calls
 * switch the IM between users to make requests, then switch back to the approver. The session user
 * is set for the test server, and the request list, the detail screen and the approve or refuse
 * buttons are driven in turn. Outcomes are read from the test server's state, the finishing screen
 * or the last toast.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ApplyDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Join requests of a group, a request's page and its approval; approving it a second time is refused; one made in IM is refused. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinRequestTest {

    @Test
    public void theOwnerApprovesARequestOnce() {
        TestApp.start();
        V2TIMManager im = V2TIMManager.getInstance();
        im.login("10001", "sig", null);
        // Each login switches the IM user: 10002 asks to join group1, 10004 leaves and asks again,
        // and 10001 is logged back in to approve.
        im.login("10002", "sig", null);
        im.joinGroup("@TGS#group1", "请加我", null);
        im.login("10004", "sig", null);
        im.quitGroup("@TGS#group1", null);
        im.joinGroup("@TGS#group1", "我也申请", null);
        im.login("10001", "sig", null);
        TestApp.idle();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));

        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupApplicationActivity.class);
        intent.putExtra("groupInfo", group);
        GroupApplicationActivity list = (GroupApplicationActivity) TestApp.open(intent);
        // Two requests are expected, with the one from 10002 first.
        TestApp.waitFor(() -> list.joinAdapter.getData().size() >= 2);
        assertEquals("10002", list.joinAdapter.getData().get(0).getFromUser());

        // Tapping row 0 starts the detail screen, and its intent is taken from the shadow so it
        // can be opened now and again later.
        list.joinAdapter.getOnItemClickListener().onItemClick(list.joinAdapter, list.recycler_join, 0);
        Intent detailIntent = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        ApplyDetailsActivity detail = (ApplyDetailsActivity) TestApp.open(detailIntent);
        // The request time shown must begin with today's date in yyyy-MM-dd form.
        assertTrue(detail.tvTime.getText().toString().startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))); // made today
        detail.tvAgree.performClick();
        TestApp.waitFor(detail::isFinishing);
        // After approval, the first group in the server state lists 10002 among its members.
        JsonObject g = TestApp.server.state().getAsJsonArray("groups").get(0).getAsJsonObject();
        assertTrue(g.get("members").toString().contains("10002"));

        // Reopening the same intent and approving again is refused with a toast saying another
        // admin already handled it.
        ApplyDetailsActivity again = (ApplyDetailsActivity) TestApp.open(detailIntent);
        again.tvAgree.performClick();
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        assertEquals("已被其他管理员审批", TestApp.lastToast());
    }

    @Test
    public void theOwnerRefusesARequestMadeInIm() {
        TestApp.start();
        V2TIMManager im = V2TIMManager.getInstance();
        // The approver here is 10002, and 10004 makes the single request for group2 before IM is
        // switched back to 10002.
        im.login("10002", "sig", null);
        im.login("10004", "sig", null);
        im.joinGroup("@TGS#group2", "请加我", null);
        im.login("10002", "sig", null);
        TestApp.idle();
        // The server session uses the second phone number here.
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000002"), UserModel.class));

        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group2");
        GroupApplicationActivity list = (GroupApplicationActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), GroupApplicationActivity.class).putExtra("groupInfo", group));
        TestApp.waitFor(() -> list.joinAdapter.getData().size() == 1);
        list.joinAdapter.getOnItemClickListener().onItemClick(list.joinAdapter, list.recycler_join, 0);
        ApplyDetailsActivity detail = (ApplyDetailsActivity) TestApp.open(org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
        // Refusing finishes the screen.
        detail.tvRefuse.performClick();
        TestApp.waitFor(detail::isFinishing);  // the server knows the request from IM: no "申请已处理"
    }
}
