/*
 * Opens the company edit page for a given company ID after putting the server's login answer into
 * the session. It then checks that a saved phone and address reach the server's company record,
 * and that an unknown ID produces the "数据不存在" toast.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.contactus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Editing a company's contact details for its customer service; an unknown company is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditCompanyActivityTest {

    private EditCompanyActivity open(String companyId) {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCompanyActivity.class);
        intent.putExtra("companyId", companyId);
        return (EditCompanyActivity) TestApp.open(intent);
    }

    @Test
    public void savesThePhoneAndAddress() {
        EditCompanyActivity activity = open("2");
        // Editing starts only after the stored phone has filled the field.
        TestApp.waitFor(() -> "021-66660002".contentEquals(activity.etPhone.getText()));
        activity.etPhone.setText("021-66669999");
        activity.etAddress.setText("世纪大道200号");
        activity.buttonCustomerService.performClick();
        // The page finishing marks the save as done before the server state is read.
        TestApp.waitFor(activity::isFinishing);
        String company = "";
        // Company 2's record is turned into a JSON string, which is searched for both new values;
        // it stays empty if the company is absent.
        for (JsonElement c : TestApp.server.state().getAsJsonArray("companies")) if (c.getAsJsonObject().get("id").getAsString().equals("2")) company = c.toString();
        assertEquals(true, company.contains("021-66669999") && company.contains("世纪大道200号"));
    }

    @Test
    public void anUnknownCompanyIsRefused() {
        open("999");
        // The refusal is a toast, so the test waits for any toast text before comparing it.
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        assertEquals("数据不存在", TestApp.lastToast());
    }
}
