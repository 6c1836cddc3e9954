/*
 * Checks the weekly magazine list and what its rows open, once with a valid login and once with a
 * token the server rejects. In the first test the list fills with a header and two issues, and a
 * tap on the second issue starts ShopWebViewActivity with the document-preview URL of its file and
 * its id. In the second, the bad token logs the session out, the server's message shows as a toast
 * and the list keeps only its header.
 */
package uni.UNIA9C3C07.activity.partyConstructionWeekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.ShopWebViewActivity;

/** The weekly magazine list (router type 7) and its detail, the document preview. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyMagazineListActivityTest {

    @Test
    public void listsTheIssuesAndOpensOne() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        // Storage read and write are granted up front, so no permission prompt runs during the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), WeeklyMagazineListActivity.class));
        RecyclerView issues = list.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> issues.getAdapter().getItemCount() >= 3); // the header and two issues
        List<String> texts = TestApp.visibleTexts(list);
        assertTrue(texts.contains("第1期") && texts.contains("第2期"));
        // Position 2 is the second issue, since position 0 is the header; its URL is the file URL
        // with the doc-preview query appended, and its id is 1302.
        issues.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TestApp.server.fileUrl("weekly-02.pdf") + "?ci-process=doc-preview&dstType=html", detail.getStringExtra("url"));
        assertEquals("1302", detail.getStringExtra("id"));
    }

    @Test
    public void anExpiredSessionShowsTheServersMessage() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        // Replacing the token after login makes the server reject the list request.
        UserSession.getInstance().getUser().setToken("expired");
        Activity list = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), WeeklyMagazineListActivity.class));
        // The rejected request logs the session out; the test goes on only once that has happened.
        TestApp.waitFor(() -> !UserSession.getInstance().isLoggedIn());
        assertEquals("用户信息验证失败，请重新登录", TestApp.lastToast());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // the header only
    }
}
