/*
 * Opens the points centre for a logged-in test user and waits for the total and the seven-day
 * sign-in grid. It then signs in and checks the new total, the disabled button and the sign-day
 * count the server holds.
 */
package uni.UNIA9C3C07.activity.mine.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Points centre: total, the week's sign-in grid and the open tasks; signing in adds the day's points. */
@RunWith(RobolectricTestRunner.class)
public class IntegralCenterActivityTest {

    @Test
    public void signIn() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        IntegralCenterActivity center = (IntegralCenterActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), IntegralCenterActivity.class));
        // The screen is ready when the total reads 120 and the grid has seven children.
        TestApp.waitFor(() -> "120".contentEquals(center.tvIntegralNumber.getText()) && center.mRecyclerView.getChildCount() == 7);
        assertEquals(1, center.mRecyclerViewTask.getAdapter().getItemCount());

        center.actvityIntegralBtnSign.performClick();
        // Signing in adds 5 points here, so 120 becomes 125.
        TestApp.waitFor(() -> "125".contentEquals(center.tvIntegralNumber.getText()));
        // After signing in, the button is disabled.
        assertFalse(center.actvityIntegralBtnSign.isEnabled());
        JsonObject user = TestApp.server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // The first entry of the server's users array has signDays 7 after this sign-in.
        assertEquals(7, user.get("signDays").getAsInt());
    }
}
