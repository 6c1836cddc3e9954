package app.wheel.listener;

import com.za.lib.view.wheel.view.WheelView;

/**
 * Told when the user starts turning a wheel and when it has come to rest on an item.
 */
public interface WheelScrollCallback {

    void onScrollStarted(WheelView wheel);

    void onScrollFinished(WheelView wheel);
}
