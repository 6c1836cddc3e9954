/*
 * Opens the agreement list, clicks two of its rows and checks the URL that each opened
 * UserAgreementActivity loads into its WebView.
 */
package uni.UNIA9C3C07.activity.mine.agreement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** Agreements: each row of the list opens its own agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void rowsOpenTheirPages() {
        TestApp.start();
        Activity list = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class));
        // The zcxy row opens the user agreement page, with num=2 in the URL's query.
        list.findViewById(R.id.activity_agreement_rela_zcxy).performClick();
        UserAgreementActivity page = (UserAgreementActivity) TestApp.next(list);
        assertEquals("https://www.app-site.example/explain/#/pages/index/agreement?num=2", shadowOf(page.mWebView).getLastLoadedUrl());

        // The privacy row opens a page on a different host, which is checked the same way.
        list.findViewById(R.id.activity_agreement_tv_privacy).performClick();
        UserAgreementActivity privacy = (UserAgreementActivity) TestApp.next(list);
        assertEquals("https://www.company-site.example/explain/privacy.html", shadowOf(privacy.mWebView).getLastLoadedUrl());
    }
}
