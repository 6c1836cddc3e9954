/*
 * Checks the software-feedback list against the test server and opens a row's detail. It then
 * shows that a new feedback with a phone but no text is refused with a toast while the add screen
 * stays open.
 */
package uni.UNIA9C3C07.activity.mine.feedBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** Software feedback: the list of one's feedback, a feedback's detail; a new one without text is refused. */
@RunWith(RobolectricTestRunner.class)
public class FunctionFeedbackTest {

    @Test
    public void listDetailAndEmptyNew() {
        TestApp.start();
        // Logs in by parsing the server's loginAs JSON into a UserModel and setting it on the
        // session directly.
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        FunctionFeedbackListActivity list = (FunctionFeedbackListActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), FunctionFeedbackListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Both seeded rows must be bound before a row is clicked.
        TestApp.waitFor(() -> rows.getChildCount() == 2);

        // The detail of the second row must show 希望增加夜间模式.
        rows.getChildAt(1).findViewById(R.id.tv_result).performClick();
        Activity detail = TestApp.next(list);
        TestApp.waitFor(() -> TestApp.visibleTexts(detail).contains("希望增加夜间模式"));

        list.findViewById(R.id.btnAddComplain).performClick();
        Activity add = TestApp.next(list);
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000001");
        add.findViewById(R.id.btnSubmit).performClick();
        TestApp.idle();
        // The toast uses a custom view, and its message TextView carries the text.
        assertEquals("反馈信息不能为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        assertTrue(add instanceof FunctionFeedbackAddActivity);
    }
}
