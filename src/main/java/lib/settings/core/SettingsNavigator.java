package lib.settings.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings (to grant a refused permission) and reports back to
 * the activity through onActivityResult with the given request code.
 */
public class SettingsNavigator {

    public final Activity activity;

    private SettingsNavigator(Activity activity) {
        this.activity = activity;
    }

    public static SettingsNavigator with(Activity activity) {
        return new SettingsNavigator(activity);
    }

    public void startForResult(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
