/*
 * Drives LiveRoomActivity through a meeting opened from the meeting list. tapMeeting starts the
 * app, goes through the router with skipType 12 and returns the room intent for a row. member adds
 * other room participants whose delegate calls are logged into heard. The tests assert on those
 * logs, on the screen's views and on the watch records in the server's state. They cover a viewer
 * who chats, is muted and leaves; a viewer the lecturer removes; the lecturer's own room with its
 * files; and a file preview that succeeds on the second tap.
 */
package uni.UNIA9C3C07.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.tencent.live.model.TRTCLiveRoomDef;
import com.tencent.live.model.TRTCLiveRoomDelegate;
import com.tencent.live.model.TRTCLiveRoomImpl;
import com.tencent.live.msg.TCChatEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;

/** A live meeting as the meeting list opens it, with its lecturer in the room through the live stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {
    /**
     * A shared log of every delegate call reaching the members this test creates, written as the
     * method name, a colon and one argument; JUnit gives each test a fresh instance, so each test
     * gets a fresh list.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Set by tapMeeting to the meeting list activity taken from the router.
     */
    private Activity list;

    /** Another participant of the room: records what reaches it. */
    private TRTCLiveRoomImpl member(String pid, int room, boolean anchor) {
        TRTCLiveRoomImpl m = new TRTCLiveRoomImpl(RuntimeEnvironment.getApplication());
        m.setDelegate((TRTCLiveRoomDelegate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{TRTCLiveRoomDelegate.class},
                (p, method, a) -> {
                    // For onRecvRoomCustomMsg the second argument is logged, which is the JSON
                    // text the asserts match; for other methods the first argument, or nothing
                    // when there are none. For example, the anchor 10001 entering logs
                    // onAnchorEnter:10001.
                    heard.add(method.getName() + ":" + (method.getName().equals("onRecvRoomCustomMsg") ? a[1] : a == null ? "" : a[0]));
                    return null;
                }));
        m.login(0, pid, "sig-" + pid, new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, ""), null);
        // An anchor creates the room and publishes a stream named after its id; anyone else only
        // enters.
        if (anchor) {
            m.createRoom(room, new TRTCLiveRoomDef.TRTCCreateRoomParam(), null);
            m.startPublish(pid + "_stream", null);
        } else {
            m.enterRoom(room, null);
        }
        // Idles so the join's callbacks reach heard before the member is returned.
        TestApp.idle();
        return m;
    }

    /** The meeting list (router type 12), a tap on the cover of row i; the intent of the room it starts. */
    private Intent tapMeeting(int row) {
        TestApp.start();
        TestApp.logIn("13800000001");
        // skipType 12 routes to the meeting list; 600 ms of looper time pass before the next
        // activity is taken from the router.
        Activity router = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), WeeklyMagazineLoadingActivity.class).putExtra("skipType", 12));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        list = TestApp.next(router);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Waits for at least two meetings and a bound view holder at the requested row, since the
        // cover tap needs that row's item view.
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() >= 2 && rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_cover).performClick();
        TestApp.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Consumes the started intent, so a later getNextStartedActivity on the list does not
        // return it again.
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Counts exact matches in heard, so the argument must equal the whole logged string, spacing
     * included.
     */
    private long count(String what) {
        return heard.stream().filter(what::equals).count();
    }

    /**
     * Collects the type of each watch record for this meeting id, in server order; a missing
     * watchTimes yields an empty list.
     */
    private static List<String> watchTypes(String meeting) {
        List<String> types = new ArrayList<>();
        JsonElement all = TestApp.server.state().get("watchTimes");
        for (JsonElement e : all == null ? new com.google.gson.JsonArray() : all.getAsJsonArray()) {
            if (meeting.equals(e.getAsJsonObject().get("mid").getAsString())) types.add(e.getAsJsonObject().get("type").getAsString());
        }
        return types;
    }

    /**
     * Walks the latest dialog's views breadth first and joins each TextView's text with '|', so a
     * contains check finds text anywhere in the dialog.
     */
    private static String dialogTexts() {
        StringBuilder s = new StringBuilder();
        List<View> views = new ArrayList<>();
        views.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.remove(0);
            if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return s.toString();
    }

    @Test
    public void audienceJoinsChatsIsMutedAndLeavesOnce() {
        Intent intent = tapMeeting(1); // 新员工入职培训, room 3002, lecturer 10002
        // The number of watch records for meeting 1102 is taken before the visit, so only the
        // record added on leaving is checked later.
        int reports = watchTypes("1102").size();
        TRTCLiveRoomImpl lecturer = member("10002", 3002, true);
        // The lecturer joins before the screen is set up, so the room already has its anchor when
        // this user arrives.
        ActivityController<LiveRoomActivity> screen = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        LiveRoomActivity room = screen.get();
        TestApp.waitFor(() -> "1观看".contentEquals(((TextView) room.findViewById(R.id.tv_audience_num)).getText())); // login, then heartbeat
        // Three more seconds of looper time pass before waiting for the lecturer to hear the at 14
        // message from 10001 exactly once.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestApp.waitFor(() -> count("onRecvRoomCustomMsg:{\"at\": 14,\"id\": \"10001\",\"name\": \"张伟\"}") == 1);

        room.findViewById(R.id.ll_say_what).performClick();
        TestApp.idle();
        // The input dialog is found by its fragment tag; setting its text and tapping confirm
        // sends the chat.
        DialogFragment input = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("InputTextMsgDialog");
        ((EditText) input.getView().findViewById(R.id.et_input_message)).setText("收到");
        input.getView().findViewById(R.id.confirm_btn).performClick();
        TestApp.idle();
        // The lecturer must receive a text message whose JSON starts with the typed words, and the
        // chat list's first entry must show the same text locally.
        assertTrue(heard.stream().anyMatch(h -> h.startsWith("onRecvRoomTextMsg:{\"msg\":\"收到\"")));
        CommentListFragment chat = (CommentListFragment) room.getSupportFragmentManager().findFragmentByTag("CommentListFragment");
        assertEquals("收到", ((TCChatEntity) chat.mChatMsgListAdapter.getData().get(0)).getContent());

        member("10003", 3002, false); // a second viewer, then the lecturer's mute
        assertTrue(heard.contains("onStreamAvailable:10002"));
        // The lecturer sends the room a custom message with at 5 naming 10001, after which the say
        // button reads 已被禁言....
        lecturer.sendRoomCustomMsg("1", "{\"at\":5,\"id\":\"10001\"}", null);
        TestApp.idle();
        assertEquals("已被禁言...", ((TextView) room.findViewById(R.id.tv_say_what)).getText().toString());

        // A back key with a null event brings up the latest dialog, whose tv_right button is
        // tapped next.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick(); // leaves, then the screen closes
        assertTrue(room.isFinishing());
        // destroy runs after the finish; a second leave sent from here would push the count below
        // past two.
        screen.destroy();
        TestApp.idle();
        assertEquals(2, count("onRecvRoomCustomMsg:{\"at\": 15,\"id\": \"10001\",\"name\": \"张伟\"}")); // once to each of the two others
        TestApp.waitFor(() -> watchTypes("1102").size() == reports + 1);
        // The record added at index reports must have type 0, unlike the type 1 recorded when a
        // viewer is removed.
        assertEquals("0", watchTypes("1102").get(reports));
    }

    @Test
    public void aKickedViewerLeavesOnceAndTheListSaysWhy() {
        Intent intent = tapMeeting(1);
        TRTCLiveRoomImpl lecturer = member("10002", 3002, true);
        ActivityController<LiveRoomActivity> screen = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        LiveRoomActivity room = screen.get();
        // Waits until the lecturer's delegate logs onAudienceEnter, so this user is in the room
        // before the lecturer's message.
        TestApp.waitFor(() -> heard.stream().anyMatch(h -> h.startsWith("onAudienceEnter")));
        // A custom message with at 7 naming 10001 must finish the room at once.
        lecturer.sendRoomCustomMsg("1", "{\"at\":7,\"id\":\"10001\"}", null);
        TestApp.idle();
        assertTrue(room.isFinishing());
        screen.destroy();
        TestApp.idle();
        // Only one leave message reaches the lecturer, even though both the finish and the destroy
        // have run.
        assertEquals(1, count("onRecvRoomCustomMsg:{\"at\": 15,\"id\": \"10001\",\"name\": \"张伟\"}"));
        // The removal reason must appear among the latest dialog's texts.
        assertTrue(dialogTexts().contains("您已被管理员移出房间"));
        // This exit is recorded with type 1.
        TestApp.waitFor(() -> watchTypes("1102").contains("1"));
    }

    @Test
    public void theLecturerOpensHisRoomAndItsFilesFromTheMoreDialog() {
        Intent intent = tapMeeting(0); // 季度经营分析会, room 3001, lecturer 10001: this user
        // create() alone leaves the screen unstarted for the early tap below; start, resume and
        // visible follow once the dialog is dismissed.
        ActivityController<LiveRoomActivity> screen = Robolectric.buildActivity(LiveRoomActivity.class, intent).create();
        LiveRoomActivity room = screen.get();
        room.findViewById(R.id.ll_more).performClick(); // at once, before the list of files has come
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        screen.start().resume().visible();
        TestApp.waitFor(() -> ((TextView) room.findViewById(R.id.tv_audience_num)).getText().toString().endsWith("观看")); // files, status, login, heartbeat
        // This viewer joins after the lecturer is in the room, so its delegate logs his entry and
        // his stream.
        member("10003", 3001, false);
        assertTrue(heard.contains("onAnchorEnter:10001")); // he entered as the anchor, and his camera is on
        assertTrue(heard.contains("onStreamAvailable:10001"));

        fileRow(room, R.id.iv_copy).performClick(); // 经营分析.pdf: its address
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ClipboardManager clip = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming the copy dialog puts the server's URL for rules.pdf on the clipboard.
        assertEquals(TestApp.server.fileUrl("rules.pdf"), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** "more" → files: the view of the first file's row in the download dialog. */
    private View fileRow(LiveRoomActivity room, int view) {
        room.findViewById(R.id.ll_more).performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
        // The more dialog lists three items; the third, child 2, leads to the files.
        assertEquals(3, items.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 1080 by 1920 so its children have positions
        // for the touch.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        View files = items.getChildAt(2);
        // A down and an up at five pixels inside the third row's top-left corner make a tap that
        // the list handles as an item click.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            items.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, files.getLeft() + 5, files.getTop() + 5, 0));
        }
        TestApp.idle();
        Dialog download = ShadowDialog.getLatestDialog();
        RecyclerView fileRows = download.findViewById(R.id.lv_content);
        // The download dialog is now the latest dialog, and it must list two files with the first
        // row bound.
        TestApp.waitFor(() -> fileRows.getAdapter().getItemCount() == 2 && fileRows.findViewHolderForAdapterPosition(0) != null);
        return fileRows.findViewHolderForAdapterPosition(0).itemView.findViewById(view);
    }

    @Test
    public void aFilePreviewOpensOnceTheWebCoreThatTheFirstTapFetchesIsInstalled() {
        Intent intent = tapMeeting(0);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        // Waiting for the audience count ending in 观看 ensures the room has finished setting up
        // before the files are opened.
        TestApp.waitFor(() -> ((TextView) room.findViewById(R.id.tv_audience_num)).getText().toString().endsWith("观看"));
        shadowOf(room.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        fileRow(room, R.id.tv_option).performClick();
        TestApp.idle();
        // The first preview tap only shows the not-ready toast; the second, after idling, starts
        // an activity whose url extra is the server's URL for rules.pdf.
        assertEquals("文件预览初始化未完成，请稍后重试!!!", TestApp.lastToast());
        fileRow(room, R.id.tv_option).performClick();
        TestApp.idle();
        assertEquals(TestApp.server.fileUrl("rules.pdf"), shadowOf(room).getNextStartedActivity().getStringExtra("url"));
    }
}
