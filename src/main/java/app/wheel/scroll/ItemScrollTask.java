/*
 * Timer task that moves the wheel toward a target offset in shrinking steps and then reports the
 * selection. Each run moves a tenth of the remaining distance, at least one pixel, and posts a
 * redraw. When the remaining distance is within 1 pixel, or a non-looping wheel reaches an end, it
 * cancels the wheel's scheduled task and posts code 3000 so the handler selects the item.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Scrolling task used for scrolling to a certain position.
 *
 */
public final class ItemScrollTask extends TimerTask {

    private final WheelView wheelView;
    private int realOffset;

    private int realTotalOffset;
    private int offset;

    public ItemScrollTask(WheelView wheelView, int velocityY) {
        this.wheelView = wheelView;
        this.realOffset = velocityY;
        // Integer.MAX_VALUE marks that run has not yet taken the starting distance.
        realTotalOffset = Integer.MAX_VALUE;
        offset = 0;
    }

    @Override public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = realOffset;
        }

        // For a remaining distance of 50 the steps are 5, 4, 4, 3, and so on; the truncation to
        // int is why the next lines enforce at least 1.
        offset = (int) (realTotalOffset * 0.1f);

        if (offset == 0) {
            if (realTotalOffset < 0) {
                offset = -1;
            } else {
                offset = 1;
            }
        }

        if (Math.abs(realTotalOffset) <= 1) {
            wheelView.cancelFuture();
            // scroll finished
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + offset);
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (float) (-wheelView.getInitPosition() * itemHeight);
                float bottom = (float) ((wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight);

                // Reaching either end undoes this step, so a non-looping wheel never rests past
                // its first or last item.
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - offset);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            // redraw
            wheelView.getHandler().sendEmptyMessage(1000);
            realTotalOffset -= offset;
        }
    }
}
