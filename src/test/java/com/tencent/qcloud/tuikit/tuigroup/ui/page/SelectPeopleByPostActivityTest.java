/*
 * Robolectric tests for picking whole departments when creating a group. open() logs in to both
 * the test server and IM as the first user and waits for the department list. One test selects two
 * departments, walks the two dialogs to create the group and asks the IM for joined groups. The
 * other taps view with nothing picked.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pojo.im.SelectByPostBean;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.dialog.Dialog2Button;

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

/** Picking whole departments makes a group; "view" with nobody picked asks for members. */
@RunWith(RobolectricTestRunner.class)
public class SelectPeopleByPostActivityTest {

    /**
     * The IM login is idled through before the screen opens, so group creation later has a
     * logged-in IM user; type 2 with flag create are the extras this flow is tested with.
     */
    private SelectPeopleByPostActivity open() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        V2TIMManager.getInstance().login("10001", "sig", null);
        TestApp.idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPeopleByPostActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("flag", "create");
        SelectPeopleByPostActivity activity = (SelectPeopleByPostActivity) TestApp.open(intent);
        TestApp.waitFor(() -> activity.beanList.size() >= 2);
        return activity;
    }

    @Test
    public void wholeDepartmentsBecomeAGroup() {
        SelectPeopleByPostActivity activity = open();
        List<String> names = new ArrayList<>();
        for (SelectByPostBean b : activity.beanList) names.add(b.getName());
        // The list order is fixed: exactly these three departments, in this order.
        assertEquals(List.of("技术部", "行政部", "前端组"), names);
        View all = new View(activity);
        all.setId(R.id.tvSelectGroup);
        // The screen's own onItemChildClick is called with a view carrying tvSelectGroup for rows
        // 0 and 1, the first two departments, and the label then counts two picked people.
        activity.onItemChildClick(activity.selectByPostGroupAdapter, all, 0);
        activity.onItemChildClick(activity.selectByPostGroupAdapter, all, 1);
        assertEquals("已选2人", activity.tvSelectNumber.getText().toString());
        activity.llDown.performClick();
        TestApp.idle();
        // The view button opens a dialog whose create-group item opens a second, two-button dialog
        // whose right button confirms; each step is idled so the next dialog exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateGroup).performClick();
        TestApp.idle();
        ((Dialog2Button) ShadowDialog.getLatestDialog()).tvRight.performClick();
        TestApp.waitFor(activity::isFinishing);
        List<String> groups = new ArrayList<>();
        // The joined-group list comes back through a callback, so it is gathered as name/count
        // strings and the test waits until any arrive.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            public void onSuccess(List<V2TIMGroupInfo> l) { for (V2TIMGroupInfo g : l) groups.add(g.getGroupName() + "/" + g.getMemberCount()); }
            public void onError(int code, String desc) { }
        });
        TestApp.waitFor(() -> !groups.isEmpty());
        // The IM reports three members, one more than the label's two picked.
        assertTrue(groups.toString(), groups.contains("群聊/3"));
    }

    @Test
    public void viewWithNobodyPickedAsksForMembers() {
        SelectPeopleByPostActivity activity = open();
        // With nothing selected, the view button only shows a toast asking for members.
        activity.llDown.performClick();
        TestApp.idle();
        assertEquals("请选择群成员", TestApp.lastToast());
    }
}
