package lib.common.ui.core.listener;

/**
 * Soft keyboard changes seen by a layout: state 1 shown with its height, state 0 hidden with the
 * negative of the height it had.
 */
public interface KeyboardChangeListener {

    void onKeyboardChange(int state, int height);
}
