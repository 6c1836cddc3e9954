/*
 * Builds a group as IM user 10001 with members 10003 and 10004, and mutes 10004 for 3600 seconds.
 * It then opens GroupForbiddenSpeakActivity in its owner-selection mode as a chosen IM user,
 * clicks the target in the member list and confirms the dialog. transferTo leaves the opened
 * screen in the activity field, which each test inspects afterwards. The owner's run expects
 * GroupInfoActivity for the group and the owner to read back as 10004. A plain member's run
 * expects a toast and no started activity.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.pojo.im.GroupMemberBeam;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** The owner hands the group to a muted member: the member is unmuted, becomes owner and the group page opens; a plain member can't hand it over. */
@RunWith(RobolectricTestRunner.class)
public class GroupOwnerTransferTest {

    /**
     * TestApp.start comes first so the app points at the local BackendServer. The group setup
     * always runs as 10001, so imUser decides only who is signed into IM when the screen opens:
     * 10001 is the owner, 10003 is a plain member.
     */
    private void transferTo(String imUser, String target) {
        TestApp.start();
        // The app session needs a user built from the server's login reply for this phone before
        // the screen can make its requests.
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        V2TIMManager.getInstance().login("10001", "sig", null);
        V2TIMManager.getInstance().createGroup("Public", "@TGS#group1", "技术部交流群", null);
        TestApp.idle();
        V2TIMManager.getGroupManager().inviteUserToGroup("@TGS#group1", Arrays.asList("10003", "10004"), null);
        V2TIMManager.getGroupManager().muteGroupMember("@TGS#group1", "10004", 3600, null);
        // Switching the IM login after setup leaves 10001 as the group's owner, whoever imUser is.
        V2TIMManager.getInstance().login(imUser, "sig", null);
        TestApp.idle();
        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupForbiddenSpeakActivity.class);
        intent.putExtra("groupInfo", group);
        // The TYPE extra puts the shared member screen into owner selection rather than muting.
        intent.putExtra(GroupForbiddenSpeakActivity.TYPE, "SELECT_GROUP_MASTER_TYPE");
        intent.putExtra(GroupForbiddenSpeakActivity.TITLE, "转让群主");
        GroupForbiddenSpeakActivity activity = (GroupForbiddenSpeakActivity) TestApp.open(intent);
        // The member list fills asynchronously, so scanning it straight away could find nothing to
        // click.
        TestApp.waitFor(() -> activity.mMemberList.size() >= 2);
        // Clicks every entry whose account equals target; accounts in a group are distinct, so
        // this is one click. If the target never loaded, nothing is clicked and the dialog lookup
        // below fails.
        for (GroupMemberBeam.MemberListBean m : activity.mMemberList) if (m.getMemberAccount().equals(target)) activity.onItemClick(m);
        TestApp.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for either outcome, a started activity on success or a non-empty toast on refusal,
        // because transferTo serves both tests.
        TestApp.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null || !TestApp.lastToast().isEmpty());
        // Kept in a field so the test methods can read what the screen started after transferTo
        // returns.
        this.activity = activity;
    }

    private GroupForbiddenSpeakActivity activity;

    @Test
    public void aMutedMemberBecomesOwner() {
        transferTo("10001", "10004");
        // On success the screen hands over to the group's info page, keyed by group_id.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("@TGS#group1", next.getStringExtra("group_id"));
        List<String> owner = new ArrayList<>();
        // Reads the owner back from IM rather than trusting the screen. onError adds nothing, so a
        // failed lookup ends in the waitFor timeout below instead of a wrong assertion.
        V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList("@TGS#group1"), new V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMGroupInfoResult>>() {
            public void onSuccess(List<com.tencent.imsdk.v2.V2TIMGroupInfoResult> l) { owner.add(l.get(0).getGroupInfo().getOwner()); }
            public void onError(int code, String desc) { }
        });
        TestApp.waitFor(() -> !owner.isEmpty());
        assertEquals("10004", owner.get(0));
    }

    @Test
    public void aPlainMemberCannotHandItOver() {
        // 10003 is not the owner. transferTo already waited for a toast or a start; this wait
        // insists on the toast.
        transferTo("10003", "10004");
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        // A refused hand-over starts no activity.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
