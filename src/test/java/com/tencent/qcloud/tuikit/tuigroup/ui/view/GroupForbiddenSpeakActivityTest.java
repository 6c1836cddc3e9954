/*
 * Robolectric tests for the group member management screen in its mute and admin-picking modes.
 * The @Before step makes group1 in IM as owner 10001 and invites 10003 and 10004, so each test
 * starts with an owner and two members. open() passes the group and mode through the screen's own
 * extra keys. imMembers() reads the members back from IM to check mute time and role.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;
import com.pojo.im.GroupMemberBeam;

/** The owner mutes a member and makes one an admin; with nobody picked, "done" does nothing. */
@RunWith(RobolectricTestRunner.class)
public class GroupForbiddenSpeakActivityTest {

    /**
     * Each IM step is idled before the next so the invite runs on a group that already exists.
     */
    @Before
    public void ownerWithGroup() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        V2TIMManager.getInstance().login("10001", "sig", null);
        V2TIMManager.getInstance().createGroup("Public", "@TGS#group1", "技术部交流群", null);
        TestApp.idle();
        V2TIMManager.getGroupManager().inviteUserToGroup("@TGS#group1", Arrays.asList("10003", "10004"), null);
        TestApp.idle();
    }

    /**
     * The mode string goes under the TYPE key and the title and right-button text under TITLE and
     * TITLE_RIGHT_TEXT; the method waits until at least two members are listed.
     */
    private GroupForbiddenSpeakActivity open(String type) {
        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupForbiddenSpeakActivity.class);
        intent.putExtra("groupInfo", group);
        intent.putExtra(GroupForbiddenSpeakActivity.TYPE, type);
        intent.putExtra(GroupForbiddenSpeakActivity.TITLE, "群管理");
        intent.putExtra(GroupForbiddenSpeakActivity.TITLE_RIGHT_TEXT, "完成");
        GroupForbiddenSpeakActivity activity = (GroupForbiddenSpeakActivity) TestApp.open(intent);
        TestApp.waitFor(() -> activity.mMemberList.size() >= 2);
        return activity;
    }

    private Map<String, V2TIMGroupMemberFullInfo> imMembers() {
        Map<String, V2TIMGroupMemberFullInfo> members = new HashMap<>();
        // Asks IM for group1's members with 0 for both the filter and the next sequence, keyed by
        // user ID; the map fills in a callback, so the method waits until it is not empty.
        V2TIMManager.getGroupManager().getGroupMemberList("@TGS#group1", 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            public void onSuccess(V2TIMGroupMemberInfoResult r) { for (V2TIMGroupMemberFullInfo m : r.getMemberInfoList()) members.put(m.getUserID(), m); }
            public void onError(int code, String desc) { }
        });
        TestApp.waitFor(() -> !members.isEmpty());
        return members;
    }

    @Test
    public void mutesAMemberAndMakesOneAdmin() {
        GroupForbiddenSpeakActivity mute = open("FORBIDDEN_SPEAK_TYPE");
        GroupMemberBeam.MemberListBean wang = null;
        for (GroupMemberBeam.MemberListBean m : mute.mMemberList) if (m.getMemberAccount().equals("10003")) wang = m;
        // Turning the switch on for 10003 mutes that member, and the toast naming the member marks
        // completion.
        mute.onSwitchChange(true, wang);
        TestApp.waitFor(() -> "禁言 王强".equals(TestApp.lastToast()));
        // getMuteUntil() is in seconds, so it is compared with the current time in milliseconds
        // divided by 1000; any later value means the member is still muted.
        assertTrue(imMembers().get("10003").getMuteUntil() > System.currentTimeMillis() / 1000);

        // A second screen is opened in admin mode on the same group.
        GroupForbiddenSpeakActivity admins = open("SELECT_GROUP_MANAGEMENT_TYPE");
        GroupMemberBeam.MemberListBean picked = null;
        for (GroupMemberBeam.MemberListBean m : admins.mMemberList) if (m.getMemberAccount().equals("10004")) picked = m;
        // Ticking 10004 and tapping the title bar's right group submits the pick, after which the
        // screen finishes.
        admins.onCheckBoxChange(true, picked);
        admins.titleBar.getRightGroup().performClick();
        TestApp.waitFor(admins::isFinishing);
        // The IM then reports role 300 for 10004.
        assertEquals(300, imMembers().get("10004").getRole());
    }

    @Test
    public void doneWithNobodyPickedDoesNothing() {
        GroupForbiddenSpeakActivity admins = open("SELECT_GROUP_MANAGEMENT_TYPE");
        // With no ticked member, the right button leaves the screen open.
        admins.titleBar.getRightGroup().performClick();
        TestApp.idle();
        assertFalse(admins.isFinishing());
    }
}
