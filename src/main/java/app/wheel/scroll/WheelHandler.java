/*
 * Maps message codes from the wheel's scroll tasks to view actions: 1000 redraws, 2000 starts the
 * settling scroll after a fling, and 3000 reports the selected item. Tasks post codes here instead
 * of calling the view, so these actions run on this handler's looper thread.
 */
package app.wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * Handles messages sent to this Handler.
 *
 */
public final class WheelHandler extends Handler {

    private final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override public final void handleMessage(Message msg) {
        // Codes other than these three are ignored.
        switch (msg.what) {
            case 1000: // redraw
                wheelView.invalidate();
                break;
            case 2000: // fling finished
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000: // item scroll finished
                wheelView.onItemSelected();
                break;
        }
    }
}
