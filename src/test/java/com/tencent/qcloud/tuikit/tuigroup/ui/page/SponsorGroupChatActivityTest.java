/*
 * Robolectric tests for starting a group chat from the tree of the user's companies. open() logs
 * the first user in to the server and IM and waits for at least two companies. One test expands
 * the first company, selects every department that has staff, confirms through two dialogs and
 * checks the new group in IM. The other taps the confirm button with nothing picked and expects no
 * dialog.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.DepartmentAdapterone;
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

/** A group across companies: whole departments picked in the company tree become one group; "view" with nobody picked opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class SponsorGroupChatActivityTest {

    private SponsorGroupChatActivity open() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        V2TIMManager.getInstance().login("10001", "sig", null);
        TestApp.idle();
        SponsorGroupChatActivity activity = (SponsorGroupChatActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), SponsorGroupChatActivity.class));
        // Companies load asynchronously into the adapter, so the list is awaited before any tap.
        TestApp.waitFor(() -> activity.groupChatAdapter.getData().size() >= 2);
        return activity;
    }

    @Test
    public void departmentsPickedInTheTreeBecomeAGroup() {
        SponsorGroupChatActivity activity = open();
        MyCompanyListBean.DtoListBean company = activity.groupChatAdapter.getData().get(0);
        // Tapping the first company loads its departments into that same bean's depListBeanList,
        // which is null until then, hence both checks in the wait.
        activity.groupChatAdapter.getOnItemClickListener().onItemClick(activity.groupChatAdapter, null, 0);
        TestApp.waitFor(() -> company.depListBeanList != null && company.depListBeanList.size() >= 2);
        // A separate DepartmentAdapterone holds the company's departments. The loop passes it as
        // the adapter argument of the outer adapter's child-click listener, with a view bearing
        // tv_select_all, to select department i.
        DepartmentAdapterone deps = new DepartmentAdapterone(R.layout.adapter_department);
        deps.setNewData(company.depListBeanList);
        View selectAll = new View(activity);
        selectAll.setId(R.id.tv_select_all);
        for (int i = 0; i < company.depListBeanList.size(); i++) {
            // Departments without child entries are skipped, so select-all is only sent where
            // there is staff to pick.
            if (company.depListBeanList.get(i).getChild().size() > 0) {
                activity.groupChatAdapter.onItemChildClickListener.onItemChildClick(deps, selectAll, i);
            }
        }
        // Three people are picked across the selected departments, while the IM group later
        // reports four members.
        assertEquals("已选3人", activity.tv_chose_presenter.getText().toString());
        activity.text_sure.performClick();
        TestApp.idle();
        // The same two-dialog path as the other pickers: create group, then the right button of
        // the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateGroup).performClick();
        TestApp.idle();
        ((Dialog2Button) ShadowDialog.getLatestDialog()).tvRight.performClick();
        TestApp.waitFor(activity::isFinishing);
        List<String> groups = new ArrayList<>();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            public void onSuccess(List<V2TIMGroupInfo> l) { for (V2TIMGroupInfo g : l) groups.add(g.getGroupName() + "/" + g.getMemberCount()); }
            public void onError(int code, String desc) { }
        });
        TestApp.waitFor(() -> !groups.isEmpty());
        assertTrue(groups.toString(), groups.contains("群聊/4"));
    }

    @Test
    public void viewWithNobodyPickedOpensNothing() {
        SponsorGroupChatActivity activity = open();
        // Clearing the recorded dialogs makes getLatestDialog return null unless the tap opens a
        // new one.
        ShadowDialog.reset();
        activity.text_sure.performClick();
        TestApp.idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
