/*
 * Tests the group notices page of the system messages screen for user 13800000002. The first test
 * waits for one join result and a visible count of 2. It taps the row and waits for request 701 to
 * be read on the server and the count to show 1, then taps the title bar's right text to read all.
 * The second test rebinds the list's only row several times and compares its heights. readType
 * looks up a join request's flag in the server's state.
 */
package uni.UNIA9C3C07.activity.homeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.live.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.fragment.homepage.GroupNoticeFragment;

/** Group notices: the user's join results with the unread badge; reading one lowers it, read all marks the rest. */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticesTest {

    @Test
    public void readOneThenAll() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000002"), UserModel.class));
        SystemMessageActivity screen = (SystemMessageActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class));
        GroupNoticeFragment notices = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupNoticeFragment) notices = (GroupNoticeFragment) f;
        }
        // This final copy is what the lambdas capture; if several GroupNoticeFragment instances
        // were attached, the loop would keep the last one.
        GroupNoticeFragment page = notices;
        TestApp.waitFor(() -> page.getList().size() == 1 && TestApp.visibleTexts(screen).contains("2"));
        assertEquals("技术部交流群", page.getList().get(0).groupName);

        // A second of main-looper time lets the rows lay out before the child at index 0 is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) page.getView().findViewById(R.id.mRecyclerView)).getChildAt(0).performClick();
        TestApp.waitFor(() -> readType("701") && TestApp.visibleTexts(screen).contains("1"));

        ((TitleBar2ButtonsView) screen.findViewById(R.id.llTitleBar)).rightText.performClick();
        // After read-all, request 701 must still be read on the server, and the first listed
        // item's readType must now be true locally.
        TestApp.waitFor(() -> readType("701") && page.getList().get(0).readType);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowKeepsItsSizeWhenBoundAgain() throws InterruptedException {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000002"), UserModel.class));
        SystemMessageActivity screen = (SystemMessageActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class));
        GroupNoticeFragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupNoticeFragment) page = (GroupNoticeFragment) f;
        }
        RecyclerView list = page.getView().findViewById(R.id.mRecyclerView);
        TestApp.waitFor(() -> list.getChildCount() == 1);
        // Four passes are made: each lets the row settle, records its height, then rebinds the row
        // with notifyDataSetChanged. Only the first and last heights are compared.
        int[] heights = new int[4];
        for (int i = 0; i < heights.length; i++) {
            for (int j = 0; j < 20; j++) { // the icon is loaded on Glide's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Twenty rounds give other threads 400 ms of real time and the main looper 2 s of
                // idle time on each pass.
                Thread.sleep(20);
            }
            heights[i] = list.getChildAt(0).getHeight();
            list.getAdapter().notifyDataSetChanged();
        }
        assertEquals(heights[0], heights[3]);
        // The failure message shows both the row's height and the list's, in case the row reaches
        // half the list or more.
        assertTrue(heights[3] + " of " + list.getHeight(), heights[3] < list.getHeight() / 2);
    }

    /**
     * Returns the readType flag of the join request with this id in the server's joinRequests; an
     * id that is not present yields false, the same as unread.
     */
    private static boolean readType(String id) {
        for (JsonElement j : TestApp.server.state().getAsJsonArray("joinRequests")) {
            if (id.equals(j.getAsJsonObject().get("id").getAsString())) return j.getAsJsonObject().get("readType").getAsBoolean();
        }
        return false;
    }
}
