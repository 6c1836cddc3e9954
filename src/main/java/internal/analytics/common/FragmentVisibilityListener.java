package internal.analytics.common;

import androidx.fragment.app.Fragment;

/**
 * Told when a fragment is shown or hidden without being paused (tabs, hide/show).
 */
public interface FragmentVisibilityListener {

    void onFragmentVisibilityChanged(Boolean visible, Fragment fragment);
}
