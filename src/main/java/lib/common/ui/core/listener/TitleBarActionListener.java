package lib.common.ui.core.listener;

/**
 * Taps on a title bar's left (back) and right buttons.
 */
public interface TitleBarActionListener {

    void onLeftButtonClick();

    void onRightButtonClick();
}
