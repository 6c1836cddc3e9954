/*
 * Opens colleague search for a group with flag "create", logged in by phone, and types names into
 * the search field. Narrowing to one match and tapping it must return result code 107 with the
 * picked ContactsBean under "searchResult", then finish the page. A name that nobody has must show
 * "暂无搜索结果".
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.pojo.organizationalStructure.ContactsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Searching colleagues by name for a group hands the picked one back (result 107); a name nobody has shows "no results". */
@RunWith(RobolectricTestRunner.class)
public class GroupSearchPeopleActivityTest {

    private GroupSearchPeopleActivity open() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSearchPeopleActivity.class);
        intent.putExtra("flag", "create");
        return (GroupSearchPeopleActivity) TestApp.open(intent);
    }

    @Test
    public void handsBackThePickedPerson() {
        GroupSearchPeopleActivity activity = open();
        // A first keyword fills the list before the second keyword replaces it.
        activity.searchEt.setText("李");
        TestApp.waitFor(() -> activity.list.size() >= 1);
        activity.searchEt.setText("强");
        // The check asks for exactly one row with pid 10003, so a list still holding the first
        // keyword's rows cannot pass.
        TestApp.waitFor(() -> activity.list.size() == 1 && "10003".equals(activity.list.get(0).getPid()));
        activity.adapter.getOnItemClickListener().onItemClick(activity.adapter, null, 0);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(107, shadow.getResultCode());
        // The picked person comes back as a serialized ContactsBean.
        assertEquals("10003", ((ContactsBean) shadow.getResultIntent().getSerializableExtra("searchResult")).getPid());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNameNobodyHasShowsNoResults() {
        GroupSearchPeopleActivity activity = open();
        activity.searchEt.setText("查无此人");
        TestApp.waitFor(() -> TestApp.visibleTexts(activity).contains("暂无搜索结果"));
    }
}
