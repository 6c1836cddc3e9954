/*
 * Drives the group member screen under Robolectric, using a group built through the IM manager.
 * The open helper logs in as 10001, creates "@TGS#grid", invites two more users and starts the
 * screen with the given groupId extra. One test expects a member count of three. The other passes
 * an id that no group has and expects a toast.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import uni.UNIA9C3C07.TestApp;

/** The all-members grid of a group; an unknown group shows the IM's error. */
@RunWith(RobolectricTestRunner.class)
public class AllGroupPeopleActivityTest {

    private AllGroupPeopleActivity open(String groupId) {
        TestApp.start();
        V2TIMManager.getInstance().login("10001", "sig", null);
        V2TIMManager.getInstance().createGroup("Public", "@TGS#grid", "网格群", null);
        // Idles so that the group exists before the invite names it.
        TestApp.idle();
        V2TIMManager.getGroupManager().inviteUserToGroup("@TGS#grid", Arrays.asList("10002", "10003"), null);
        TestApp.idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllGroupPeopleActivity.class);
        intent.putExtra("groupId", groupId);
        // The grid group is set up in both tests, so the error test differs only in this extra.
        return (AllGroupPeopleActivity) TestApp.open(intent);
    }

    @Test
    public void showsEveryMember() {
        AllGroupPeopleActivity activity = open("@TGS#grid");
        TestApp.waitFor(() -> TestApp.visibleTexts(activity).contains("群聊（3）"));
        // The three are the creator 10001 and the two invitees. The title above checks the exact
        // count, while this check only sets a floor.
        assertTrue(activity.mMemberAdapter.getCount() >= 3);
    }

    @Test
    public void anUnknownGroupShowsTheError() {
        open("@TGS#none");
        // Only the presence of a toast is checked, because its text comes from the IM.
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        assertNotNull(TestApp.lastToast());
    }
}
