// Stands in for the PhotoView fork in com.photoview (after uk.co.senab.photoview): an image view that zooms by
// pinch or double tap, pans while zoomed, and reports taps on the photo.
package com.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix zoom = new Matrix();
    private final Matrix base = new Matrix();
    private float scale = 1f;
    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return onPhotoTapListener != null || performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    private void zoomBy(float factor, float px, float py) {
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = next / scale;
        if (factor == 1f) return;
        if (scale == 1f) {
            base.set(getImageMatrix());
            zoom.reset();
            setScaleType(ScaleType.MATRIX);
        }
        scale = next;
        zoom.postScale(factor, factor, px, py);
        apply();
    }

    private void apply() {
        Matrix m = new Matrix(base);
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    /** Where the photo is shown in the view now, or null without one. */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        if (rect.isEmpty()) rect.set(0, 0, getWidth(), getHeight());
        else getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (scale > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return handled || super.onTouchEvent(event) || true;
    }
}
