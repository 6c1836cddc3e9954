/*
 * Lets a view be dragged within the screen bounds by setting its touch listener. enableDrag first
 * caches the screen size in static fields from DensityUtil2, then attaches a DragTouchListener
 * with no delay. enableDragWithDelay skips that caching, so it relies on a prior loadScreenSize
 * call, because the static width and height start at 0. The listener records the press point and
 * time on ACTION_DOWN, and on each later ACTION_MOVE past the delay it shifts the view by the
 * pointer offset through layout.
 */
package app.view.drag;

import android.view.MotionEvent;
import android.view.View;

import app.util2.DensityUtil2;

/**
 * 让 view 可以在屏幕范围内拖动
 */
public class DragViewHelper {
    public static int screenWidth;
    public static int screenHeight;

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void enableDrag(View view) {
        DragViewHelper.loadScreenSize();
        enableDragWithDelay(view, 0);
    }

    public static void loadScreenSize() {
        int[] screenPixels = DensityUtil2.getScreenSize();
        // An array shorter than two entries leaves the previously cached size in place.
        if (screenPixels.length > 1) {
            screenWidth = screenPixels[0];
            screenHeight = screenPixels[1];
        }
    }

    public static void enableDragWithDelay(View view, long delayTime) {
        view.setOnTouchListener(new DragTouchListener(delayTime));
    }

    public static class DragTouchListener implements View.OnTouchListener {
        public long delayMillis;
        public long downTime;
        public float downX;
        public float downY;

        public DragTouchListener(long delayMillis) {
            this.delayMillis = delayMillis;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    downTime = System.currentTimeMillis();
                    // A clickable or long-clickable view returns false here, so its own touch
                    // handling still sees the press.
                    return !(v.isClickable() || v.isLongClickable());
                case MotionEvent.ACTION_MOVE:
                    long moveTime = System.currentTimeMillis();
                    // With delayMillis 0, every move qualifies; a positive delay ignores moves
                    // until that many milliseconds after the press.
                    if (moveTime - downTime >= delayMillis) {
                        // Offsets are measured from the press point in view-local coordinates.
                        // Because layout moves the view with the finger, each move adds only the
                        // new change. Example: press at x=20, then a move to x=35 gives xOffset
                        // 15, so left 100 becomes 115.
                        float xOffset = event.getX() - downX;
                        float yOffset = event.getY() - downY;

                        // A move with no offset on either axis is skipped.
                        if (xOffset != 0f || yOffset != 0f) {
                            int left = (int) (v.getLeft() + xOffset);
                            int right = (int) (v.getRight() + xOffset);
                            int top = (int) (v.getTop() + yOffset);
                            int bottom = (int) (v.getBottom() + yOffset);
                            // 超出屏幕范围时不移动
                            if (left < 0 || top < 0 || right > DragViewHelper.getScreenWidth() || bottom > DragViewHelper.getScreenHeight()) {
                                return false;
                            }

                            v.layout(left, top, right, bottom);
                        }
                    }
                    break;
            }
            // Only a press on a view that is not clickable is consumed.
            return false;
        }
    }
}
