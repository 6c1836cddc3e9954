/*
 * Signs in a user from the server's login answer and drives the customer-service pages: the
 * company list, one company's details and its contact button, plus an unknown company ID. Instead
 * of tapping a row, the test calls the list's onItemChildClick with a bare View carrying the
 * company-name id, then opens the intent recorded as started next. The effect of the contact
 * button is checked in the server's friends list.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ContactUsCompanyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Customer service: the company list, a company's page and "contact us"; an unknown company is refused. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    private static void signIn(String phone) {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs(phone), UserModel.class));
    }

    @Test
    public void opensACompanyAndContactsItsServicePerson() {
        signIn("13800000004");
        ContactUsCompanyListActivity list = (ContactUsCompanyListActivity) TestApp.open(
                new Intent(RuntimeEnvironment.getApplication(), ContactUsCompanyListActivity.class));
        // At least two companies must load, because index 1 is the one opened below.
        TestApp.waitFor(() -> list.beanList.size() >= 2);
        assertEquals("云帆物业服务有限公司", list.beanList.get(1).getName());

        // A bare View given tvCompanyName's id is passed in place of the row's name view.
        View name = new View(list);
        name.setId(R.id.tvCompanyName);
        list.onItemChildClick(list.contactUsParentCompanyAdapter, name, 1);
        ContactUsActivity page = (ContactUsActivity) TestApp.open(Shadows.shadowOf(list).getNextStartedActivity());
        TestApp.waitFor(() -> "云帆物业服务有限公司".contentEquals(page.tv_name.getText()));
        assertEquals("021-66660002", page.tv_phone.getText().toString());
        // The contact button becomes visible asynchronously.
        TestApp.waitFor(() -> page.btn_contact_us.getVisibility() == View.VISIBLE);

        page.btn_contact_us.performClick();
        // Contacting adds a friend record linking user 10004 to 10003 on the server. The check
        // matches an exact JSON fragment, so key order and spacing in the server's output matter.
        TestApp.waitFor(() -> TestApp.server.state().getAsJsonArray("friends").toString().contains("\"pid\":\"10004\",\"friendPid\":\"10003\""));
    }

    @Test
    public void anUnknownCompanyIsRefused() {
        signIn("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class);
        intent.putExtra("companyId", "999");
        TestApp.open(intent);
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        assertEquals("数据不存在", TestApp.lastToast());
    }
}
