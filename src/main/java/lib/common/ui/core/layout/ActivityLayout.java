package lib.common.ui.core.layout;

import android.app.Activity;

/**
 * A page layout that knows the activity it is shown in.
 */
public interface ActivityLayout {

    Activity getActivity();

    void setActivity(Activity activity);
}
