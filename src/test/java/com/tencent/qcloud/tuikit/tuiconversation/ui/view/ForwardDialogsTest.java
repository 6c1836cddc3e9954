/*
 * Checks the forward-select page and the two dialogs it opens. forward logs IM in as 10001 and
 * creates a public group @TGS#fwd. It then opens the page with a cache-folder path as "fileUrl",
 * clicks the group's row and returns the newest AlertDialog. files asks the IM for the local
 * messages of that group's conversation and collects the file names. The last test builds
 * DialogHelper and DialogHelperImage on a bare activity to check setContent and setTetleNameTwo.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIForwardSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.TestApp;

/** A shared file goes to the chosen group after the forward dialog's "send"; a picture is shown in its own dialog; cancel sends nothing; a view or second name set on a dialog shows in it. */
@RunWith(RobolectricTestRunner.class)
public class ForwardDialogsTest {

    private AlertDialog forward(String file) {
        TestApp.start();
        V2TIMManager.getInstance().login("10001", "sig", null);
        // Creating the group first gives the forward list a row whose title can be matched.
        V2TIMManager.getInstance().createGroup("Public", "@TGS#fwd", "转发测试群", null);
        TestApp.idle();
        // Only a path is built here; the file itself is not created.
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), file).getPath();
        TUIForwardSelectActivity page = (TUIForwardSelectActivity) TestApp.open(
                new Intent(RuntimeEnvironment.getApplication(), TUIForwardSelectActivity.class).putExtra("fileUrl", path));
        // The list is taken as the first child of the page's content frame.
        ListView list = (ListView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        int group = -1;
        // Rows are matched by their item, which is the group's name; the last match wins, and the
        // index stays -1 if nothing matches.
        for (int i = 0; i < list.getCount(); i++) if ("转发测试群".equals(list.getItemAtPosition(i))) group = i;
        // Both the position and the id passed are the row index.
        list.performItemClick(null, group, group);
        TestApp.idle();
        // The most recently shown AlertDialog is the one the click opened; the file's type decides
        // which dialog that is.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private List<String> files() {
        List<String> names = new ArrayList<>();
        V2TIMMessageSearchParam p = new V2TIMMessageSearchParam();
        // Group conversations are keyed as "group_" followed by the group ID.
        p.setConversationID("group_@TGS#fwd");
        p.setPageSize(100);
        V2TIMManager.getMessageManager().searchLocalMessages(p, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            public void onSuccess(V2TIMMessageSearchResult r) {
                for (com.tencent.imsdk.v2.V2TIMMessageSearchResultItem item : r.getMessageSearchResultItems())
                    for (V2TIMMessage m : item.getMessageList()) if (m.getFileElem() != null) names.add(m.getFileElem().getFileName());
                // An empty string is added after the names in both callbacks, so the list is
                // non-empty once any answer arrives. That is the condition waited on below, and
                // the extra entry does not affect contains checks for real names.
                names.add("");
            }
            public void onError(int code, String desc) { names.add(""); }
        });
        TestApp.waitFor(() -> !names.isEmpty());
        return names;
    }

    @Test
    public void aFileGoesToTheChosenGroup() {
        AlertDialog dialog = forward("会议纪要.docx");
        assertEquals("转发测试群", ((TextView) dialog.findViewById(R.id.tvTitleName)).getText().toString());
        // A .docx file is described as "[文件]" followed by the file name.
        assertEquals("[文件] 会议纪要.docx", ((TextView) dialog.findViewById(R.id.tv_group_content)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_hint_ok).performClick();
        TestApp.waitFor(() -> "已发送".equals(TestApp.lastToast()));
        // The file message must now be in the group's local history.
        assertTrue(files().contains("会议纪要.docx"));
    }

    @Test
    public void aPictureIsShownInItsDialogAndCancelSendsNothing() {
        // A .png path opens the picture dialog, whose tv_image view shows the group name.
        AlertDialog dialog = forward("现场照片.png");
        assertEquals("转发测试群", ((TextView) dialog.findViewById(R.id.tv_image)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_forword_cancel).performClick();
        TestApp.idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog, and no message with the picture's name is stored.
        assertFalse(files().contains("现场照片.png"));
    }

    @Test
    public void aViewAndASecondNameGoIntoTheForwardDialogs() {
        TestApp.start();
        // setup() runs the plain activity through create, start and resume so it can host the
        // dialogs.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DialogHelper file = new DialogHelper(host);
        // setImage is called before show, while setContent and setTetleNameTwo are called after it
        // and still reach the shown dialog's views.
        file.setImage("c2c_10002", null, "10002", null);
        file.show();
        TextView note = new TextView(host);
        file.setContent(note);
        file.setTetleNameTwo("李娜");
        // The content view becomes the first child of the dialog's content container.
        assertSame(note, ((android.view.ViewGroup) file.dlg.findViewById(R.id.content)).getChildAt(0));
        assertEquals("李娜", ((TextView) file.dlg.findViewById(R.id.tv_image)).getText().toString());
        DialogHelperImage picture = new DialogHelperImage(host);
        picture.setImageBig("c2c_10002", "10002", null);
        picture.show();
        TextView caption = new TextView(host);
        picture.setContent(caption);
        assertSame(caption, ((android.view.ViewGroup) picture.dlg.findViewById(R.id.content)).getChildAt(0));
    }
}
