/*
 * Opens the points detail with a total of 120 passed as an extra. It checks the income and expense
 * tabs, each an IntegralInfoFragment in fragmentList, against the records the test server returns.
 */
package uni.UNIA9C3C07.activity.mine.integral;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.fragment.mine.integral.IntegralInfoFragment;

/** Points detail: the income tab lists what was earned, the expense tab what was spent. */
@RunWith(RobolectricTestRunner.class)
public class IntegralInfoActivityTest {

    @Test
    public void incomeAndExpenseTabs() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        IntegralInfoActivity info = (IntegralInfoActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), IntegralInfoActivity.class).putExtra("integral", "120"));
        IntegralInfoFragment income = (IntegralInfoFragment) info.fragmentList.get(0);
        // Income is loaded when its fragment holds two records and a +50 amount is on screen.
        TestApp.waitFor(() -> income.mList.size() == 2 && TestApp.visibleTexts(info).contains("+50"));
        // The header shows the total passed in, and the income rows list 签到 and 实名认证.
        assertTrue(TestApp.visibleTexts(info).containsAll(java.util.Arrays.asList("120", "签到", "实名认证")));

        // Paging to index 1 brings up the expense fragment, whose single record shows as -20.
        info.mViewPager.setCurrentItem(1);
        IntegralInfoFragment expense = (IntegralInfoFragment) info.fragmentList.get(1);
        TestApp.waitFor(() -> expense.mList.size() == 1 && TestApp.visibleTexts(info).contains("-20"));
    }
}
