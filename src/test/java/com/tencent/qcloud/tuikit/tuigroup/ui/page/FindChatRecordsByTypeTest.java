/*
 * Seeds "@TGS#group1" with texts, two files, a picture and a video from users 10001 and 10003,
 * then follows the history search page's entries by member, by file and by media. The member path
 * expects every row to come from 10003 and to cover four element types. The file path checks both
 * names and that a tap starts ACTION_VIEW. The media path expects a first section labelled "本周"
 * that holds only the image and the video. Two tests need no seeding: one checks
 * TimeUtils.isSameWeek, and the other checks the URL that a file preview loads.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfoMult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** A group's history by member, by file and by picture or video (本周 only for this week, not the same week of an earlier year), from the history search page; and the preview of a file. */
@RunWith(RobolectricTestRunner.class)
public class FindChatRecordsByTypeTest {

    /**
     * A null receiver with a group id makes each send a group message. No callback is passed, so
     * history() idles afterwards.
     */
    private static void send(V2TIMMessage message) {
        V2TIMManager.getMessageManager().sendMessage(message, null, "@TGS#group1", 0, false, null, null);
    }

    /** The history search page of a group where 张伟 and 王强 sent texts, files, a picture and a video. */
    private FindChatRecordsActivity history() throws Exception {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        V2TIMManager im = V2TIMManager.getInstance();
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        // The paths sit under the app cache dir. Only the names and element types are checked
        // later.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        im.login("10001", "sig", null);
        send(messages.createTextMessage("本周周报已交"));
        send(messages.createFileMessage(new File(dir, "周报.docx").getPath(), "周报.docx"));
        // From here on, 10003 sends one text, one file, one image and one video, which the member
        // test expects back.
        im.login("10003", "sig", null);
        send(messages.createTextMessage("周报收到"));
        send(messages.createFileMessage(new File(dir, "方案.pdf").getPath(), "方案.pdf"));
        send(messages.createImageMessage(new File(dir, "现场.png").getPath()));
        // The extra arguments are the video type "mp4", a duration of 12 and a snapshot path.
        send(messages.createVideoMessage(new File(dir, "演示.mp4").getPath(), "mp4", 12, new File(dir, "演示.png").getPath()));
        // Logs back in as 10001, so the pages are viewed by that user.
        im.login("10001", "sig", null);
        TestApp.idle();
        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group1");
        group.setGroupName("技术部交流群");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindChatRecordsActivity.class);
        intent.putExtra("groupInfo", group);
        return (FindChatRecordsActivity) TestApp.open(intent);
    }

    /**
     * Clicks the view with this id and returns the activity that the click started.
     */
    private static Activity tap(Activity from, int id) {
        from.findViewById(id).performClick();
        return TestApp.next(from);
    }

    @Test
    public void aMembersMessagesOfEveryKind() throws Exception {
        FindGroupMemberActivity members = (FindGroupMemberActivity) tap(history(), R.id.tvGroupMember);
        // Waits for at least three members before it uses the list.
        TestApp.waitFor(() -> members.mContactListView.mData.size() >= 3);
        // Submitting an empty search field must be refused with a toast before any member is
        // picked.
        members.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idle();
        assertEquals("请输入搜索内容", TestApp.lastToast());
        int wang = -1;
        // Finds the position of 10003 by id instead of assuming the order. If the id is absent,
        // wang stays -1 and the lookup below fails.
        for (int i = 0; i < members.mContactListView.mData.size(); i++) if ("10003".equals(members.mContactListView.mData.get(i).getId())) wang = i;
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        members.mContactListView.mRv.findViewHolderForAdapterPosition(wang).itemView.performClick();
        FindChatRecordsMemberActivity records = (FindChatRecordsMemberActivity) TestApp.next(members);
        // At least four rows are needed: the text, file, image and video from 10003.
        TestApp.waitFor(() -> records.adapter.getData().size() >= 4);
        Set<Integer> kinds = new HashSet<>();
        for (Object m : records.adapter.getData()) {
            assertEquals("10003", ((MessageInfo) m).getFromUser());
            kinds.add(((MessageInfo) m).getTimMessage().getElemType());
        }
        // Comparing whole sets makes the test fail on a missing type and on any extra one.
        assertEquals(Set.of(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, V2TIMMessage.V2TIM_ELEM_TYPE_FILE, V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO), kinds);
    }

    @Test
    public void filesOpenWithTheirViewer() throws Exception {
        FindChatRecordsFileActivity files = (FindChatRecordsFileActivity) tap(history(), R.id.tvFile);
        TestApp.waitFor(() -> files.adapter.getData().size() >= 2);
        List<String> names = new ArrayList<>();
        for (Object m : files.adapter.getData()) names.add(((MessageInfo) m).getTimMessage().getFileElem().getFileName());
        assertTrue(names.toString(), names.containsAll(List.of("周报.docx", "方案.pdf")));
        files.adapter.getOnItemClickListener().onItemClick(files.adapter, null, 0);
        // The viewer intent is read from the application's queue, not the activity's.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }

    @Test
    public void picturesAndVideosByWeek() throws Exception {
        FindChatRecordsImageVideoActivity media = (FindChatRecordsImageVideoActivity) tap(history(), R.id.tvImgOrVideo);
        TestApp.waitFor(() -> !media.mMessageInfos.isEmpty());
        // Section 0 is the newest period, which must be this week.
        MessageInfoMult week = media.mMessageInfos.get(0);
        assertEquals("本周", week.getType());
        Set<Integer> kinds = new HashSet<>();
        for (MessageInfo m : week.getDatas()) kinds.add(m.getTimMessage().getElemType());
        assertEquals(Set.of(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO), kinds);
    }

    @Test
    public void theSameWeekNumberOfAnEarlierYearIsNotThisWeek() {
        java.util.Calendar then = java.util.Calendar.getInstance();
        int week = then.get(java.util.Calendar.WEEK_OF_YEAR);
        // Example: in a 52-week year, starting in week 20, going back 50 weeks gives week 22 of
        // the year before. The loop then steps back two more weeks to week 20 of that year.
        then.add(java.util.Calendar.WEEK_OF_YEAR, -50);
        while (then.get(java.util.Calendar.WEEK_OF_YEAR) != week) then.add(java.util.Calendar.WEEK_OF_YEAR, -1);
        assertFalse(cyretec.utils.TimeUtils.isSameWeek(then.getTimeInMillis()));
        // The current instant must count as this week.
        assertTrue(cyretec.utils.TimeUtils.isSameWeek(System.currentTimeMillis()));
    }

    @Test
    public void aFilePreviewLoadsTheDocumentAsHtml() {
        TestApp.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRecordFileDisplayActivity.class);
        intent.putExtra("file_url", TestApp.server.fileUrl("方案.pdf"));
        intent.putExtra("file_name", "方案.pdf");
        ChatRecordFileDisplayActivity preview = (ChatRecordFileDisplayActivity) TestApp.open(intent);
        // A server URL is loaded with the preview query "?ci-process=doc-preview&dstType=html"
        // appended.
        assertEquals(TestApp.server.fileUrl("方案.pdf") + "?ci-process=doc-preview&dstType=html", shadowOf(preview.mWebView).getLastLoadedUrl());
        // Reuses the intent with file_url replaced by a local path, for which nothing may be
        // loaded.
        ChatRecordFileDisplayActivity local = (ChatRecordFileDisplayActivity) TestApp.open(intent.putExtra("file_url", "/sdcard/方案.pdf"));
        assertNull(shadowOf(local.mWebView).getLastLoadedUrl());
    }
}
