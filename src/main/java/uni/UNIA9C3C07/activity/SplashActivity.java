package uni.UNIA9C3C07.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.session.UserSession;
import uni.client.activity.login.LoginActivity;

/**
 * The launcher: the guide on the first run, else the home screen when logged in, else the login.
 * Extras it was started with (a push payload under "ext") go on to the next screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession session = UserSession.getInstance();
        Class<?> next = session.isFirstRun() ? GuideActivity.class
                : session.isLoggedIn() ? HomeActivity.class : LoginActivity.class;
        Intent intent = new Intent(this, next);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
