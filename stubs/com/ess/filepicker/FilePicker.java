// Stands in for FilePicker (com.ess.filepicker): starts choosing files from the device's storage for a result.
package com.ess.filepicker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class FilePicker {
    private final Activity activity;
    private final Fragment fragment;

    private FilePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity, null);
    }

    public static FilePicker from(Fragment fragment) {
        return new FilePicker(fragment.getActivity(), fragment);
    }

    /** Choosing by walking the folders of the storage. */
    public SelectCreator chooseForBrowser() {
        return new SelectCreator(activity, fragment);
    }

}
