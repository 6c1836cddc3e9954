/*
 * Detects the soft keyboard appearing or leaving by comparing the window's visible frame height on
 * each global layout pass. It also offers static helpers to focus and open the keyboard, hide it,
 * and test whether it is showing. The constructor attaches the layout listener to the decor view
 * right away, so a listener set afterwards receives only later changes; register does both steps.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Reports the soft keyboard showing and hiding by watching the visible height of the window.
 */

public class SoftKeyBoardListener {
    public View decorView;
    /**
     * 0 means nothing has been measured yet; the first layout pass only stores this baseline.
     */
    public int lastVisibleHeight;
    public KeyBoardListener listener;

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int visibleHeight = rect.height();

                if (lastVisibleHeight == 0){
                    lastVisibleHeight = visibleHeight;
                    return;
                }

                if (lastVisibleHeight == visibleHeight){
                    return;
                }
                // visible height shrank by more than 200px: keyboard shown
                if (lastVisibleHeight - visibleHeight > 200){
                    if (listener != null){
                        // Example: a visible height that drops from 1920 to 1100 reports
                        // keyBoardShow(820).
                        listener.keyBoardShow(lastVisibleHeight - visibleHeight);
                    }
                    // The baseline moves only when a change is reported. Shifts of 200 px or less
                    // leave it as is, so several small shifts are measured together against the
                    // older height.
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                // visible height grew by more than 200px: keyboard hidden
                if (visibleHeight - lastVisibleHeight > 200){
                    if (listener != null){
                        listener.keyBoardHide(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    public void setListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    /**
     * The instance is not returned; it stays reachable through the layout listener it attached,
     * which nothing here removes.
     */
    public static void register(Activity activity,KeyBoardListener listener){
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setListener(listener);
    }


    public interface KeyBoardListener {
        /**
         * @param height  height taken by the keyboard
         */
        void keyBoardShow(int height);

        /**
         * @param height  height freed by the keyboard
         */
        void keyBoardHide(int height);
    }

    /**
     * Focuses the edit text and opens the soft keyboard after a short delay.
     */
    public static void requestFocusAndShow(final EditText editText, final Activity activity){
        // The 100 ms delay lets the view take focus first. toggleSoftInput runs only when
        // isKeyboardShowing is false, because toggling an open keyboard would close it.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                if (!isKeyboardShowing(activity)){
                    imm.toggleSoftInput(0,0);
                }
            }
        },100);
    }

    public static void hideKeyboard(EditText editText,Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the edit text's window token, then drops its focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
        editText.clearFocus();
    }

    public static boolean isKeyboardShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // True when the visible area ends above the decor bottom by more than the navigation bar.
        // For example, decor 2340, visible bottom 1500 and bar 126 give 714, so true.
        return screenHeight - rect.bottom - getNavigationBarHeight(activity) > 0;
    }

    // Difference between the real and the usable display height.
    public static int getNavigationBarHeight(Activity activity){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager mgr = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        mgr.getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        // getMetrics reports the usable size and getRealMetrics the full panel, so 2340 real
        // against 2214 usable gives 126.
        mgr.getDefaultDisplay().getRealMetrics(metrics);
        int realHeightPixels = metrics.heightPixels;
        if (realHeightPixels > heightPixels) {
            return (realHeightPixels - heightPixels);
        }
        return 0;
    }
}
