/*
 * Robolectric test of the staff search screen opened from the department staff picker. It opens
 * the picker for company 1, starts the search from it for a result, types a name and taps the
 * single hit. It then feeds the search screen's result code and intent back into the picker and
 * checks that the found person is ticked in the picker's department list.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.pojo.im.DepAndUserAllBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Finding a colleague by name in the staff picker ticks that colleague in the department list. */
@RunWith(RobolectricTestRunner.class)
public class SearchCompanyActivityTest {

    @Test
    public void aColleagueFoundByNameIsTicked() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPoepleActivity.class);
        intent.putExtra("companyId", "1");
        intent.putExtra("companyName", "星海科技有限公司");
        intent.putExtra("flag", "create");
        SelectPoepleActivity picker = (SelectPoepleActivity) TestApp.open(intent);
        TestApp.waitFor(() -> picker.mList.size() >= 2);
        picker.llSearch.performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(picker).getNextStartedActivityForResult();
        // The search screen is opened from the very intent the picker started, so it receives the
        // picker's extras.
        SearchCompanyActivity search = (SearchCompanyActivity) TestApp.open(toSearch.intent);
        search.seachEt.setText("王强");
        TestApp.waitFor(() -> search.listPeople.size() == 1);
        search.adapterStaff.getOnItemClickListener().onItemClick(search.adapterStaff, null, 0);
        ShadowActivity back = shadowOf(search);
        // The search screen's result is delivered by hand against the original request.
        shadowOf(picker).receiveResult(toSearch.intent, back.getResultCode(), back.getResultIntent());
        TestApp.idle();
        boolean ticked = false;
        for (DepAndUserAllBean.DepListBean dep : picker.mList)
            for (DepAndUserAllBean.DepListBean.ChildBean c : dep.getChild()) if ("10003".equals(c.getPid() + "")) ticked |= c.isSelectStaff();
        assertTrue(ticked);
    }
}
