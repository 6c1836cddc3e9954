/*
 * Creates group "@TGS#rename" in the IM as 10001 and opens the rename screen with a matching
 * GroupInfo. A name typed with a space must finish the page with "群名称修改成功". The joined-group list
 * read back from the IM must then show the name without the space. An empty name must leave the
 * confirm button disabled.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.TestApp;

/** Renaming a group: spaces are dropped and the IM keeps the new name; an empty name can't be sent. */
@RunWith(RobolectricTestRunner.class)
public class ModifyGroupNameActivityTest {

    private ModifyGroupNameActivity open() {
        TestApp.start();
        V2TIMManager.getInstance().login("10001", "sig", null);
        V2TIMManager.getInstance().createGroup("Public", "@TGS#rename", "旧群名", null);
        TestApp.idle();
        GroupInfo group = new GroupInfo();
        group.setId("@TGS#rename");
        group.setGroupName("旧群名");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyGroupNameActivity.class);
        intent.putExtra("groupInfo", group);
        return (ModifyGroupNameActivity) TestApp.open(intent);
    }

    @Test
    public void renamesTheGroup() {
        ModifyGroupNameActivity activity = open();
        // For example, "新 群名" is expected to be stored as "新群名".
        activity.etGroupName.setText("新 群名");
        activity.tvConfirm.performClick();
        TestApp.waitFor(activity::isFinishing);
        assertEquals("群名称修改成功", TestApp.lastToast());
        List<String> names = new ArrayList<>();
        // The callback is asynchronous and fills names with "id=name" pairs. onError adds nothing,
        // so a failure leaves the wait below unmet.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            public void onSuccess(List<V2TIMGroupInfo> l) { for (V2TIMGroupInfo g : l) names.add(g.getGroupID() + "=" + g.getGroupName()); }
            public void onError(int code, String desc) { }
        });
        TestApp.waitFor(() -> !names.isEmpty());
        assertEquals(true, names.contains("@TGS#rename=新群名"));
    }

    @Test
    public void anEmptyNameCannotBeSent() {
        ModifyGroupNameActivity activity = open();
        activity.etGroupName.setText("");
        // The button is checked directly, with no click needed.
        assertFalse(activity.tvConfirm.isEnabled());
    }
}
