/*
 * Sets the session user from the server's login reply instead of going through TestApp.logIn, then
 * opens the status screen with id "1". The test waits until the adapter exists and three state
 * rows from the server are shown. Choosing the second row and confirming with the title's right
 * text must close the screen and store the new onlineStatusId on the first user.
 */
package uni.UNIA9C3C07.activity.mine.statusandversions;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** Online status: the states from the server, choose another one, confirm; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class MyStateActivityTest {

    @Test
    public void chooseState() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        MyStateActivity state = (MyStateActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), MyStateActivity.class).putExtra("id", "1"));
        TestApp.waitFor(() -> state.myStateAdapter != null && state.stateRecycler.getChildCount() == 3);
        // Row index 1 is the second state, which the server records as "2".
        state.stateRecycler.getChildAt(1).findViewById(R.id.tv_choose).performClick();
        state.stateTitleBar.rightText.performClick();
        TestApp.waitFor(state::isFinishing);
        assertEquals("2", TestApp.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("onlineStatusId").getAsString());
    }
}
