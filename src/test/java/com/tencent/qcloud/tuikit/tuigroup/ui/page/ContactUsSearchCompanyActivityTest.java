/*
 * Logs in by phone, opens the customer-service company list and taps its search bar to reach
 * company search. It then types names into the search field. A keyword that matches two companies
 * gives two rows, and tapping the second must start ContactUsActivity with companyId "3" and
 * finish the search page. A name that matches nothing must show the empty-result text.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.qcloud.tuikit.tuigroup.ui.contactus.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest;

/** Customer service: searching companies by name from the company list; an unknown name shows "no results". */
@RunWith(RobolectricTestRunner.class)
public class ContactUsSearchCompanyActivityTest {

    private static ContactUsSearchCompanyActivity open() {
        TestApp.start();
        TestApp.logIn("13800000004");
        ContactUsCompanyListActivity list = (ContactUsCompanyListActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), ContactUsCompanyListActivity.class));
        list.llSearch.performClick();
        // The cast fails if the search bar started some other screen.
        return (ContactUsSearchCompanyActivity) TestApp.next(list);
    }

    @Test
    public void findsCompaniesByNameAndOpensOne() {
        ContactUsSearchCompanyActivity search = open();
        search.seachEt.setText("星海");
        // No search key is pressed, so the list is expected to fill from the text change alone.
        TestApp.waitFor(() -> search.list.size() == 2);
        // Index 1 is the second match, which the next lines expect to carry companyId "3".
        CompanyActivityTest.tapRow(search.recyclerView, 1);
        Intent company = CompanyActivityTest.started(search);
        assertEquals(ContactUsActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("3", company.getStringExtra("companyId"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void anUnknownNameShowsNoResults() {
        ContactUsSearchCompanyActivity search = open();
        search.seachEt.setText("不存在的公司");
        TestApp.waitFor(() -> TestApp.visibleTexts(search).contains("暂无搜索结果"));
    }
}
