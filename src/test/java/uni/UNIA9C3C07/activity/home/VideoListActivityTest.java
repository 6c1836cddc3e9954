/*
 * Checks the training-video screen against the test server. It waits for two category tabs and the
 * first page of videos. Tapping the first video opens its detail, and closing the detail must
 * leave one more watch-time report for that video on the server. With an expired token, the screen
 * shows its no-data view and no tabs.
 */
package uni.UNIA9C3C07.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** Training videos (router type 10): categories, the first list page, playback and the watched time reported. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /**
     * Taps through the list's own touch dispatch, a down and an up 50 ms apart one pixel inside
     * the row's top-left corner, so click handling driven by the list's touch events fires.
     */
    private static void tap(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.idle();
    }

    /**
     * Counts watchTimes entries for this video with type "2". The key is absent before any report,
     * so that counts as 0.
     */
    private static int reports(String video) {
        int n = 0;
        JsonObject state = TestApp.server.state();
        if (!state.has("watchTimes")) return 0;
        for (JsonElement e : state.getAsJsonArray("watchTimes")) {
            JsonObject w = e.getAsJsonObject();
            if (video.equals(w.get("mid").getAsString()) && "2".equals(w.get("type").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void playsAVideoAndReportsTheWatchedTime() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        int before = reports("1201");
        Activity screen = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class));
        TabLayout tabs = screen.findViewById(R.id.tabContent);
        TestApp.waitFor(() -> tabs.getTabCount() == 2);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // One frame, so the rows are laid out and their texts are visible.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame, so the rows are laid out
        assertTrue(TestApp.visibleTexts(screen).containsAll(java.util.Arrays.asList("企业文化介绍", "办公系统使用", "05:12")));
        tap(list, list.getChildAt(0));
        Activity detail = TestApp.next(screen);
        assertTrue(detail instanceof VideoDetailActivity);
        TestApp.waitFor(() -> TestApp.visibleTexts(detail).contains("企业文化介绍"));
        detail.findViewById(R.id.ivFinish).performClick();
        TestApp.waitFor(detail::isFinishing);
        // Closing the detail sends exactly one report for the video.
        assertEquals(before + 1, reports("1201"));
    }

    @Test
    public void anExpiredSessionShowsNoCategories() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        UserSession.getInstance().getUser().setToken("expired");
        Activity screen = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class));
        // The no-data view appears once the failed category request is handled, with the tab area
        // hidden and no tabs made.
        TestApp.waitFor(() -> screen.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rlTabContent).getVisibility());
        assertEquals(0, ((TabLayout) screen.findViewById(R.id.tabContent)).getTabCount());
    }
}
