/*
 * Wraps one Android Bitmap, set by the constructor and exposed both as a public field and through
 * a getter and setter.
 */
package com.pojo.attendanc;

import android.graphics.Bitmap;

public class GetBitmapEvent {

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap bitmap;

    public GetBitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
