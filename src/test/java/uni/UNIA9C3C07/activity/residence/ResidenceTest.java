/*
 * Walks the residence census: the list shows the first hall and a house under it, then the pager's
 * second page lists two houses. Tapping the first house's tv_check_perfect opens a screen that
 * must list the building "1号楼" under the house name.
 */
package uni.UNIA9C3C07.activity.residence;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The residence census: the first hall's houses, then one house's buildings. */
@RunWith(RobolectricTestRunner.class)
public class ResidenceTest {

    @Test
    public void hallHousesAndBuildings() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        Activity list = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), ResidenceListActivity.class));
        // Both the hall and the house name must be on screen before the pager is touched.
        TestApp.waitFor(() -> TestApp.visibleTexts(list).contains("东区服务大厅") && TestApp.visibleTexts(list).contains("阳光花园"));
        ViewPager pages = list.findViewById(R.id.mViewPager);
        // Switching to the second page and idling lets that page's list be built before its
        // RecyclerView is read.
        pages.setCurrentItem(1);
        TestApp.idle();
        RecyclerView all = ((ViewGroup) pages.getChildAt(1)).findViewById(R.id.mRecyclerView);
        TestApp.waitFor(() -> all.getAdapter().getItemCount() == 2);

        // The first row's tv_check_perfect opens the house screen, which fills in later, so the
        // test waits for the building name.
        all.getChildAt(0).findViewById(R.id.tv_check_perfect).performClick();
        Activity plot = TestApp.next(list);
        TestApp.waitFor(() -> TestApp.visibleTexts(plot).contains("1号楼"));
        assertTrue(TestApp.visibleTexts(plot).contains("阳光花园"));
    }
}
