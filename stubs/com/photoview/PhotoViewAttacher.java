// Stands in for the PhotoView fork in com.photoview (after uk.co.senab.photoview): the tap callback type.
package com.photoview;

import android.view.View;

public class PhotoViewAttacher {
    private PhotoViewAttacher() {
    }

    /** x and y are the tap's place on the shown photo, each from 0 to 1. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
