package app.util2;

import android.app.Activity;
import android.widget.EditText;

/**
 * The search pages' names for SoftKeyBoardListener: a listener for the soft keyboard showing and
 * hiding, and closing or opening it for a field.
 */
public class KeyboardUtils {

    public interface KeyboardListener extends SoftKeyBoardListener.KeyBoardListener {
    }

    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        SoftKeyBoardListener.register(activity, listener);
    }

    public static void hideKeyboard(EditText editText, Activity activity) {
        SoftKeyBoardListener.hideKeyboard(editText, activity);
    }

    public static void showKeyboard(EditText editText, Activity activity) {
        SoftKeyBoardListener.requestFocusAndShow(editText, activity);
    }
}
