/*
 * Checks the live viewer that the router opens with skipType -1 against the test server's "lives"
 * state. watchers reads a room's watch count, so entering and leaving can be checked as +1 and
 * back again. An expired token must log the user out without joining a room. A push broadcast that
 * the room went live must hide the pause view and run the loading animation.
 */
package uni.UNIA9C3C07.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.android.tpush.XGPushBaseReceiver;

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
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;

/** The live viewer as the home tab's live card opens it (the router with skipType -1). */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    /**
     * Returns the room's watchCounts from the server state, or -1 when no room has that id.
     */
    private static int watchers(String room) {
        for (JsonElement e : TestApp.server.state().getAsJsonArray("lives")) {
            if (room.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().get("watchCounts").getAsInt();
        }
        return -1;
    }

    private static Activity openLive() {
        Activity router = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), WeeklyMagazineLoadingActivity.class).putExtra("skipType", -1));
        // Lets the router's posted work for 600 ms run, so the viewer has been started before it
        // is taken.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return TestApp.next(router);
    }

    @Test
    public void entersWatchesAndLeavesTheSameRoom() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        int before = watchers("1401");
        Activity live = openLive();
        assertTrue(live instanceof LiveActivity);
        // Entering is confirmed by the server count, not by the screen: one more watcher than
        // before.
        TestApp.waitFor(() -> watchers("1401") == before + 1);
        assertTrue(TestApp.visibleTexts(live).contains("展厅直播一号"));
        live.findViewById(R.id.ivClose).performClick();
        TestApp.waitFor(live::isFinishing);
        // Closing must undo the entry, so the count is back to its value before entering.
        assertEquals(before, watchers("1401"));
    }

    @Test
    public void anExpiredSessionEntersNoRoomAndLogsOut() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        // The server rejects this token, so the viewer's request fails as an expired session.
        UserSession.getInstance().getUser().setToken("expired");
        int before = watchers("1401");
        Activity live = openLive();
        TestApp.waitFor(() -> !UserSession.getInstance().isLoggedIn());
        // The login screen is started on the application, not on the viewer.
        assertEquals(UserSession.LOGIN_ACTIVITY, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        live.findViewById(R.id.ivClose).performClick(); // no room known: nothing to leave, the screen stays
        TestApp.idle();
        assertFalse(live.isFinishing());
        assertEquals(before, watchers("1401"));
    }

    @Test
    public void whenTheRoomGoesLiveItPlaysBehindTheLoadingAnimation() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        int before = watchers("1401");
        Activity live = openLive();
        TestApp.waitFor(() -> watchers("1401") == before + 1);
        // Sends the push broadcast the viewer listens for; custom_content carries type c1, room
        // 1401 and status 0 for the live room.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .putExtra("custom_content", "{\"type\":\"c1\",\"id\":1401,\"status\":0,\"watchCounts\":5}"));
        TestApp.idle();
        assertEquals(View.GONE, live.findViewById(R.id.ll_live_pause).getVisibility());
        ImageView loading = live.findViewById(R.id.mImageLoading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(((AnimationDrawable) loading.getDrawable()).isRunning());
    }
}
