package app.util2;

import android.app.Activity;
import android.os.Bundle;

public class ExtraUtils {

    /** The extra of the activity's intent under key (a Serializable or Parcelable), or null. */
    @SuppressWarnings("deprecation")
    public static Object getExtra(Activity activity, String key) {
        if (activity.getIntent() == null) {
            return null;
        }
        Bundle extras = activity.getIntent().getExtras();
        return extras == null ? null : extras.get(key);
    }
}
