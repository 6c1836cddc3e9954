package lib.common.ui.core.listener;

/**
 * A title bar listener that also takes taps on the second right button.
 */
public interface ResetStatusBarListener extends TitleBarActionListener {

    void onRight2ButtonClick();
}
