/*
 * Opens the friend picker in "add" mode for a GroupInfo whose member list holds only 10003. It
 * waits for at least two candidates, then the shared pick helper selects 10002 and confirms in the
 * dialog. With group1, the page must finish with "添加成功", and the server state must list 10002
 * among the first group's members. With an id no group has, a toast must show and the page must
 * stay open.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Adding friends to a group: a picked friend reaches the group; members already in it can't be picked; an unknown group shows the server's error. */
@RunWith(RobolectricTestRunner.class)
public class GroupSelectPeopleActivityTest {

    private GroupSelectPeopleActivity open(String groupId) {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        GroupInfo group = new GroupInfo();
        group.setId(groupId);
        group.setGroupName("技术部交流群");
        List<GroupMemberInfo> members = new ArrayList<>();
        GroupMemberInfo wang = new GroupMemberInfo();
        wang.setAccount("10003");
        wang.setNickName("王强");
        members.add(wang);
        // The helper's assertion below expects this local member list to mark 10003 as already in
        // the group.
        group.setMemberDetails(members);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSelectPeopleActivity.class);
        intent.putExtra("flag", "add");
        intent.putExtra("groupinfo", group);
        GroupSelectPeopleActivity activity = (GroupSelectPeopleActivity) TestApp.open(intent);
        // The two candidates checked here are 10002 and 10003.
        TestApp.waitFor(() -> activity.dataList.size() >= 2);
        return activity;
    }

    private void pickLiNaAndAdd(GroupSelectPeopleActivity activity) {
        // onItemChildClick is called directly with a new View carrying the ivSelect id, so no row
        // needs to be laid out.
        View select = new View(activity);
        select.setId(R.id.ivSelect);
        for (int i = 0; i < activity.dataList.size(); i++) {
            if (activity.dataList.get(i).getPid().equals("10003")) assertTrue(activity.dataList.get(i).isGroupMember());
            if (activity.dataList.get(i).getPid().equals("10002")) activity.onItemChildClick(activity.selectPeopleByPostAdapter, select, i);
        }
        // Exactly one person must be selected.
        assertEquals("已选1人", activity.tvSelectNumber.getText().toString());
        activity.llDown.performClick();
        TestApp.idle();
        // The latest dialog is the confirmation opened by llDown. Its create button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateGroup).performClick();
    }

    @Test
    public void aPickedFriendJoinsTheGroup() {
        GroupSelectPeopleActivity activity = open("@TGS#group1");
        pickLiNaAndAdd(activity);
        TestApp.waitFor(activity::isFinishing);
        assertEquals("添加成功", TestApp.lastToast());
        // groups[0] in the server state is expected to be group1. The full state is the failure
        // message.
        assertTrue(TestApp.server.state().toString(), TestApp.server.state().getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("members").toString().contains("\"10002\""));
    }

    @Test
    public void anUnknownGroupShowsTheServerError() {
        GroupSelectPeopleActivity activity = open("@TGS#gone");
        pickLiNaAndAdd(activity);
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        // On failure the page stays open.
        assertFalse(activity.isFinishing());
    }
}
