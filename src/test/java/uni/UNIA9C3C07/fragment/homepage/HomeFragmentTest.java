package uni.UNIA9C3C07.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.HomeEntity;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;

/** The home tab: applets, live card, notices and weekly strip, and the live card's tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static HomeFragment home(String phone) {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs(phone), UserModel.class));
        HomeActivity activity = (HomeActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeFragment fragment = activity.getHomePageFragment();
        TestApp.waitFor(() -> fragment.homeAdapter != null);
        return fragment;
    }

    private static void tapLiveCard(HomeFragment fragment) {
        int live = 0;
        while (fragment.homeAdapter.getData().get(live).getItemType() != fragment.item_live) live++;
        fragment.mRecyclerView.findViewHolderForAdapterPosition(live).itemView.findViewById(R.id.iv_live).performClick();
        TestApp.idle();
    }

    @Test
    public void showsTheHomeDataAndOpensTheLiveRoom() {
        HomeFragment fragment = home("13800000001");
        HomeEntity first = fragment.homeAdapter.getData().get(0);
        assertTrue(first.getApplets().size() > 1);
        HomeEntity last = fragment.homeAdapter.getData().get(fragment.homeAdapter.getData().size() - 1);
        assertEquals(2, last.getJournalDtoList().size());
        tapLiveCard(fragment);
        Intent router = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(WeeklyMagazineLoadingActivity.class.getName(), router.getComponent().getClassName());
        assertEquals(-1, router.getIntExtra("skipType", 0));
        assertEquals("1401", router.getStringExtra("id"));
    }

    @Test
    public void aDoubleTapOpensTheLiveRoomOnce() {
        HomeFragment fragment = home("13800000001");
        tapLiveCard(fragment);
        tapLiveCard(fragment);
        assertEquals(WeeklyMagazineLoadingActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }
}
