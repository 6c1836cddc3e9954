/*
 * Enters an address without a scheme into the debug server dialog and checks that it is refused
 * with a toast while the dialog stays open. It then enters an https address, which must be stored
 * under BASE_URL_CKU and followed by the start of LoginActivity.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util2.PrefsUtils;
import uni.client.activity.login.LoginActivity;

/** The server switch of the login screen: only an http:// or https:// address is taken; it is kept and login starts again. */
@RunWith(RobolectricTestRunner.class)
public class DebugEnvDialogTest {

    @Test
    public void takesOnlyAnHttpOrHttpsAddress() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DebugEnvDialog dialog = new DebugEnvDialog(activity, R.style.dialog);
        dialog.show();
        // Host and port alone, with no scheme, so the dialog has to stay showing.
        dialog.etUrl.setText("10.0.0.2:8080/");
        dialog.tvConfirm.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("请输入有效地址", toastText());
        dialog.etUrl.setText("https://10.0.0.2:8080/");
        dialog.tvConfirm.performClick();
        // The accepted address is kept exactly as typed, trailing slash included.
        assertEquals("https://10.0.0.2:8080/", PrefsUtils.getString(RuntimeEnvironment.getApplication(), "BASE_URL_CKU", ""));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the newest toast's text from the message view of its custom layout. A toast without
     * such a view would throw here.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.za.lib.R.id.message)).getText().toString();
    }
}
