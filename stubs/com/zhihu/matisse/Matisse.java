// Stands in for Matisse (com.zhihu.matisse): starts choosing images for a result and reads the chosen
// uris (and their file paths) back from the result intent. The choosing is done by the system's
// document picker (ACTION_GET_CONTENT) rather than by Matisse's own album screen.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    /** The limit of the last selection started; the system picker cannot enforce it, so results are cut to it. */
    static int lastMaxSelectable = Integer.MAX_VALUE;

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    /**
     * mediaTypeExclusive is ignored here, while in Matisse it decides whether pictures and videos
     * may be mixed in one selection.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ArrayList<Uri> own = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (own != null) {
            uris.addAll(own);
        } else {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = data.getIntExtra(EXTRA_MAX_SELECTABLE, lastMaxSelectable);
        return uris.size() > max ? new ArrayList<>(uris.subList(0, max)) : uris;
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = pathOf(uri);
            if (path != null) paths.add(path);
        }
        return paths;
    }

    /**
     * Paths come from a MediaStore DATA query for each uri, not from Matisse's own path extra in
     * the result. A uri that gives no path is dropped, so this list can be shorter than
     * obtainResult's.
     */
    private static String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        Context context = SelectionCreator.appContext;
        if (context == null) return null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
