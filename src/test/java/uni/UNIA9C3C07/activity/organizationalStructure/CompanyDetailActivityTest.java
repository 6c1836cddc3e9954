/*
 * Each test starts the app, logs in and opens the company detail screen for a companyId passed in
 * the Intent, then waits on the fields the server fills. A known id shows the company's name,
 * telephone and corporation fields. An unknown id surfaces the server's error message as a toast,
 * and the screen stays open.
 */
package uni.UNIA9C3C07.activity.organizationalStructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIA9C3C07.TestApp;

/** A company's details; an unknown company shows the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailActivityTest {

    private CompanyDetailActivity open(String companyId) {
        TestApp.start();
        TestApp.logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class);
        intent.putExtra("companyId", companyId);
        return (CompanyDetailActivity) TestApp.open(intent);
    }

    @Test
    public void showsTheCompany() {
        CompanyDetailActivity activity = open("1");
        TextView name = activity.findViewById(R.id.tvCompanyNme);
        // The other fields are filled from the same reply, so once the name appears they are read
        // without a further wait.
        TestApp.waitFor(() -> "星海科技有限公司".contentEquals(name.getText()));
        assertEquals("010-88880001", ((TextView) activity.findViewById(R.id.tvCompanyTel)).getText().toString());
        assertEquals("张伟", ((TextView) activity.findViewById(R.id.tvCorporation)).getText().toString());
    }

    @Test
    public void anUnknownCompanyIsRefused() {
        CompanyDetailActivity activity = open("999");
        // Waits for any toast and then checks its text, so a different error fails as a mismatch
        // instead of a timeout.
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        assertEquals("数据不存在", TestApp.lastToast());
        assertFalse(activity.isFinishing());
    }
}
