// Stands in for FilePicker (com.ess.filepicker): the options of one file choice and its start. The chosen
// files come back to onActivityResult as a list of EssFile under "extra_result_selection".
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ess.filepicker.activity.SelectFileByBrowserActivity;

public final class SelectCreator {
    private final Activity activity;
    private final Fragment fragment;
    private int maxCount = 10;
    private String[] fileTypes = new String[0];
    private int requestCode;

    SelectCreator(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public SelectCreator setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Extensions such as "doc" or "pdf"; a type also matches longer extensions that start with it (docx). */
    public SelectCreator setFileTypes(String[] fileTypes) {
        this.fileTypes = fileTypes;
        return this;
    }

    public SelectCreator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        if (activity == null) return;
        Intent intent = new Intent(activity, SelectFileByBrowserActivity.class);
        intent.putExtra(SelectFileByBrowserActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(SelectFileByBrowserActivity.EXTRA_FILE_TYPES, fileTypes);
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
