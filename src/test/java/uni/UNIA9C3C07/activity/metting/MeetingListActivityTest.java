/*
 * Reaches the meeting list through the loading router and checks both of its tabs, opening a
 * playback, and the refusal shown to a user the room removed. meetings logs the given phone in and
 * returns the screen the router starts. rows forces layout until the list holds the expected count
 * and its last row is bound. name reads a row's title from the adapter data, not from its views.
 */
package uni.UNIA9C3C07.activity.metting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.meeting.MeetingListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.home.VideoDetailActivity;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;

/** The meeting screen (router type 12): live and playback tabs, a playback, and a viewer the room removed. */
@RunWith(RobolectricTestRunner.class)
public class MeetingListActivityTest {

    /**
     * The phone picks which test user is logged in; the two tests use different phones.
     */
    private static Activity meetings(String phone) {
        TestApp.start();
        TestApp.logIn(phone);
        // The router activity with skipType 12 is the entry point, and the screen it starts is
        // returned.
        Activity router = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), WeeklyMagazineLoadingActivity.class).putExtra("skipType", 12));
        // Advances the main looper by 600 ms, so anything the router posts with a delay up to that
        // long has run before next is asked for the activity it started.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return TestApp.next(router);
    }

    /**
     * Each poll measures and lays the list out at 1080 by 5000 px, because view holders exist only
     * after a layout pass. It returns once the adapter holds exactly count items and the holder at
     * count - 1 exists, so callers can click any row below count.
     */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.mRecyclerView);
        TestApp.waitFor(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 5000);
            return rows.getAdapter().getItemCount() == count && rows.findViewHolderForAdapterPosition(count - 1) != null;
        });
        return rows;
    }

    /**
     * The casts assume a BaseQuickAdapter whose items are MeetingListBean; the name field of item
     * i is returned.
     */
    private static String name(RecyclerView rows, int i) {
        return ((MeetingListBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(i)).name;
    }

    @Test
    public void tabsListMeetingsAndPlaybacksAndAPlaybackPlays() {
        Activity screen = meetings("13800000001");
        RecyclerView live = rows(screen, 2);
        assertEquals("季度经营分析会", name(live, 0));
        assertEquals("新员工入职培训", name(live, 1));

        // The playback tab reloads the same RecyclerView, so rows is called again and waits for
        // the new data.
        screen.findViewById(R.id.rl_playback).performClick();
        TestApp.idle();
        RecyclerView played = rows(screen, 2);
        assertEquals("安全生产专题讲座", name(played, 0));
        assertEquals("产品发布回顾", name(played, 1));
        // Tapping the cover of the second playback opens its detail screen, and the title wait
        // below ties that screen to this meeting.
        played.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cover).performClick();
        VideoDetailActivity playback = (VideoDetailActivity) TestApp.next(screen);
        TestApp.waitFor(() -> "产品发布回顾".contentEquals(playback.tvVideoTitle.getText()));
        assertEquals(View.GONE, playback.ivDownload.getVisibility()); // no files with this meeting
    }

    @Test
    public void aViewerTheRoomRemovedIsToldSoAndStaysOut() {
        // This phone belongs to the user the room has removed.
        Activity screen = meetings("13800000004");
        RecyclerView live = rows(screen, 2);
        live.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover).performClick();
        // The dialog appears asynchronously, so the wait lasts until one exists and its tv_content
        // view is inflated.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains("您已被管理员移出房间"));
        // No activity may start, so the viewer stays on the list.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
