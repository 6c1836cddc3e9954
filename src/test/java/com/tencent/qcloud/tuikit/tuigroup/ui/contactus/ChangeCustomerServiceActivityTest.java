/*
 * Follows an admin from company 2's page to the page that changes the company's service person,
 * and from there to the staff picker, then checks the company record stored on the server. open
 * waits for the company data, clicks the visible change button and waits for the current service
 * person's name. pick opens the picker and waits for its two candidates. confirm clicks the title
 * bar's right text and then the right button of the dialog that appears.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.contactus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.tuikit.tuigroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonElement;
import com.pojo.im.ChangeCustomerServiceBean;
import uni.UNIA9C3C07.TestApp;

/** An admin changes a company's service person from its page; confirming with nobody picked is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCustomerServiceActivityTest {

    private static ChangeCustomerServiceActivity open() {
        TestApp.start();
        TestApp.logIn("13800000001");
        ContactUsActivity company = (ContactUsActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class).putExtra("companyId", "2"));
        // data is null until the company loads, so the button's visibility is checked only after
        // that.
        TestApp.waitFor(() -> company.data != null);
        // For this signed-in user, the change button must be visible.
        assertEquals(View.VISIBLE, company.buttonCustomerService_one.getVisibility());
        company.buttonCustomerService_one.performClick();
        ChangeCustomerServiceActivity change = (ChangeCustomerServiceActivity) TestApp.next(company);
        TestApp.waitFor(() -> "王强".contentEquals(change.tvName.getText()));
        return change;
    }

    private static SelectServicePeopleActivity pick(ChangeCustomerServiceActivity change) {
        change.buttonContactWe.performClick();
        SelectServicePeopleActivity select = (SelectServicePeopleActivity) TestApp.next(change);
        TestApp.waitFor(() -> select.itemPersonnelAdapter.getData().size() == 2);
        return select;
    }

    private static void confirm(SelectServicePeopleActivity select) {
        select.llTitleBar.rightText.performClick();
        // The confirmation dialog is the latest one shown, and its tv_right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TestApp.idle();
    }

    @Test
    public void picksAnotherServicePerson() {
        ChangeCustomerServiceActivity change = open();
        SelectServicePeopleActivity select = pick(change);
        int li = -1;
        // The candidate with ID 10002 is found by its data rather than by an assumed position.
        for (int i = 0; i < 2; i++) if ("10002".equals(((ChangeCustomerServiceBean) select.itemPersonnelAdapter.getData().get(i)).getPid())) li = i;
        // The RecyclerView is laid out first because findViewHolderForAdapterPosition returns null
        // for items without a bound view.
        uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest.layOut(select.recyclerView);
        select.recyclerView.findViewHolderForAdapterPosition(li).itemView.findViewById(R.id.relative_item).performClick();
        confirm(select);
        TestApp.waitFor(() -> "李娜".contentEquals(change.tvName.getText()));
        String service = null;
        // The server's state JSON is read directly, and company 2's customerService must now be
        // 10002.
        for (JsonElement c : TestApp.server.state().getAsJsonArray("companies"))
            if (c.getAsJsonObject().get("id").getAsString().equals("2")) service = c.getAsJsonObject().get("customerService").getAsString();
        assertEquals("10002", service);
    }

    @Test
    public void confirmingWithNobodyPickedIsRefused() {
        ChangeCustomerServiceActivity change = open();
        SelectServicePeopleActivity select = pick(change);
        // Clearing currentItem leaves the picker with no choice, whatever row might have been
        // selected before.
        select.currentItem = null;
        confirm(select);
        assertEquals("请选择客服人员", TestApp.lastToast());
    }
}
