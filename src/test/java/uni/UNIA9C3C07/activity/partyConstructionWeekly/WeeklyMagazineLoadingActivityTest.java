/*
 * Checks the skipType router. route starts the app, opens the router with a skipType extra and
 * lets 600 ms of main-looper time pass. One test runs every handled type in turn and expects its
 * matching screen to start and the router to finish. The other expects an unknown type to start
 * nothing, with the router still finishing.
 */
package uni.UNIA9C3C07.activity.partyConstructionWeekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.attendance.CheckWorkActivity;
import uni.UNIA9C3C07.activity.documents.DocumentsActivity;
import uni.UNIA9C3C07.activity.home.LiveActivity;
import uni.UNIA9C3C07.activity.home.VideoListActivity;
import uni.UNIA9C3C07.activity.metting.MeetingListActivity;
import uni.UNIA9C3C07.activity.organizationalStructure.OrganizationListActivity;
import uni.UNIA9C3C07.activity.residence.ResidenceListActivity;

/** The router that the home tab's applets, the live card and the "⋯" dialog open with a skipType. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyMagazineLoadingActivityTest {

    /**
     * The app is started again for each call, so each pass of the loop begins from a fresh start.
     */
    private static Activity route(int skipType) {
        TestApp.start();
        Activity router = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), WeeklyMagazineLoadingActivity.class).putExtra("skipType", skipType));
        // Idles the main looper by 600 ms of virtual time, so work the router posts with a delay
        // up to that long runs before the test reads the started intent.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return router;
    }

    @Test
    public void eachHandledTypeOpensItsScreen() {
        // types and screens are parallel arrays: index i of one pairs with index i of the other,
        // so 7 goes with WeeklyMagazineListActivity and -1 with LiveActivity, and both must keep
        // the same length.
        int[] types = {7, 8, 10, 12, -1, 16, 21, 22};
        Class<?>[] screens = {WeeklyMagazineListActivity.class, OrganizationListActivity.class, VideoListActivity.class,
                MeetingListActivity.class, LiveActivity.class, ResidenceListActivity.class, DocumentsActivity.class, CheckWorkActivity.class};
        for (int i = 0; i < types.length; i++) {
            Activity router = route(types[i]);
            assertEquals(screens[i].getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
            assertTrue(router.isFinishing());
        }
    }

    @Test
    public void anUnknownTypeOpensNothing() {
        // 99 matches none of the handled types: nothing is started, yet the router still finishes.
        Activity router = route(99);
        assertNull(shadowOf(router).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }
}
