/*
 * Robolectric tests for the department staff picker, used both to create a group and to add
 * members to one. Both open() variants log in to the test server and IM as the first user, open
 * company 1 and wait for at least two departments. The tests select all staff of the first
 * department through the adapter's child-click listener and tap finish. They then check the IM's
 * joined groups or the group's member screen, and a third test taps finish with nothing picked.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Picking a department's staff makes a group chat, or adds them to a group's members; "done" with nobody picked does nothing. */
@RunWith(RobolectricTestRunner.class)
public class SelectPoepleActivityTest {

    private SelectPoepleActivity open() {
        // Default mode: the create flag.
        return open(new Intent().putExtra("flag", "create"));
    }

    /**
     * The caller's extras are merged first and the company extras are added after, so any mode
     * flag and group data travel with them.
     */
    private SelectPoepleActivity open(Intent extras) {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        V2TIMManager.getInstance().login("10001", "sig", null);
        TestApp.idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPoepleActivity.class).putExtras(extras);
        intent.putExtra("companyId", "1");
        intent.putExtra("companyName", "星海科技有限公司");
        SelectPoepleActivity activity = (SelectPoepleActivity) TestApp.open(intent);
        TestApp.waitFor(() -> activity.mList.size() >= 2);
        return activity;
    }

    @Test
    public void aWholeDepartmentBecomesAGroup() {
        SelectPoepleActivity activity = open();
        View select = new View(activity);
        select.setId(R.id.iv_select);
        // A View with the iv_select id at position 0 acts as a tap on the first department's
        // select box; its staff IDs, including the IM user 10001, go into pidList.
        activity.selectStaffAdapter.getOnItemChildClickListener().onItemChildClick(activity.selectStaffAdapter, select, 0);
        assertTrue(activity.pidList.containsAll(List.of("10001", "10003")));
        activity.tvFinish.performClick();
        // The screen finishing marks that group creation has completed.
        TestApp.waitFor(activity::isFinishing);
        List<String> groups = new ArrayList<>();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            public void onSuccess(List<V2TIMGroupInfo> l) { for (V2TIMGroupInfo g : l) groups.add(g.getGroupName() + "/" + g.getMemberCount()); }
            public void onError(int code, String desc) { }
        });
        TestApp.waitFor(() -> !groups.isEmpty());
        // Picking 10001 and 10003 yields a group named 群聊 that the IM reports with two members.
        assertTrue(groups.toString(), groups.contains("群聊/2"));
    }

    @Test
    public void addedMembersShowInTheGroupsMemberList() {
        TestApp.start();
        // IM is logged in as 10003 only for the quit below; open() later logs IM in again as
        // 10001.
        V2TIMManager.getInstance().login("10003", "sig", null);
        V2TIMManager.getInstance().quitGroup("@TGS#group1", null); // 王强 leaves the seed group, to be added again
        GroupInfo group = new GroupInfo();
        group.setGroupName("技术部交流群");
        // Add mode needs the target groupId and a GroupInfo under groupinfo, of which only the
        // name is set here.
        SelectPoepleActivity activity = open(new Intent().putExtra("flag", "add").putExtra("groupId", "@TGS#group1").putExtra("groupinfo", group));
        View select = new View(activity);
        select.setId(R.id.iv_select);
        activity.selectStaffAdapter.getOnItemChildClickListener().onItemChildClick(activity.selectStaffAdapter, select, 0);
        activity.tvFinish.performClick();
        TestApp.waitFor(activity::isFinishing);
        // The member screen loads the group from its ID, and the test waits for the re-added
        // person to appear by name.
        AllGroupPeopleActivity members = (AllGroupPeopleActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), AllGroupPeopleActivity.class).putExtra("groupId", "@TGS#group1"));
        TestApp.waitFor(() -> TestApp.visibleTexts(members).contains("王强"));  // 10003, added through the server, under the server's name
    }

    @Test
    public void doneWithNobodyPickedDoesNothing() {
        SelectPoepleActivity activity = open();
        // No one is picked, so finish leaves the screen open.
        activity.tvFinish.performClick();
        TestApp.idle();
        assertFalse(activity.isFinishing());
    }
}
