/*
 * Opens the documents screen for a user set from the test server's login response, and checks that
 * the adapter holds the server's two folders in server order.
 */
package uni.UNIA9C3C07.activity.documents;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pojo.documents.DocumentsListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** The documents screen lists the head office's folders. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsActivityTest {

    @Test
    public void listsFolders() {
        TestApp.start();
        // The session user comes straight from the server's login JSON rather than through
        // TestApp.logIn.
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        DocumentsActivity screen = (DocumentsActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), DocumentsActivity.class));
        // The list fills only after the server's answer is handled, so the size is awaited before
        // the data is read.
        TestApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) screen.mRecyclerView.getAdapter()).getData().size() == 2);
        List<?> folders = ((BaseQuickAdapter<?, ?>) screen.mRecyclerView.getAdapter()).getData();
        assertEquals("规章制度", ((DocumentsListBean) folders.get(0)).title);
        assertEquals("安全资料", ((DocumentsListBean) folders.get(1)).title);
    }
}
