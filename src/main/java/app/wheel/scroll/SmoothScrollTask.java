/*
 * Timer task that carries a fling on with decaying speed. The starting velocity is clamped to
 * ±2000. Each run scrolls by a hundredth of the remaining value against its sign, lowers its
 * magnitude by 20 and posts a redraw. Once the magnitude is 20 or less it cancels the wheel's
 * scheduled task and posts code 2000 so the handler settles the wheel. For 3000 the value is
 * clamped to 2000, so the steps are 20, 19, 19, and so on, about 99 runs in all.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Smooth scrolling task which is responsible for elastic scrolling.
 *
 */
public final class SmoothScrollTask extends TimerTask {

    private final WheelView wheelView;

    private float realTotalOffset;
    private final float realOffset;

    public SmoothScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.realOffset = velocityY;
        // Integer.MAX_VALUE marks that run has not yet taken the starting velocity.
        this.realTotalOffset = Integer.MAX_VALUE;
    }

    @Override public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            if (Math.abs(realOffset) > 2000f) {
                realTotalOffset = realOffset > 0 ? 2000f : -2000f;
            } else {
                realTotalOffset = realOffset;
            }
        }

        if (Math.abs(realTotalOffset) >= 0 && Math.abs(realTotalOffset) <= 20) {
            wheelView.cancelFuture();
            // fling finished, let the handler settle the wheel
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        int offset = (int) (realTotalOffset / 100f);

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - offset);
		
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            // If the wheel is within a quarter item of an end, that limit becomes the position
            // before this step, so the clamp below restores that position.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + offset;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + offset;
            }

            if (wheelView.getTotalScrollY() <= top) {
                // Setting 40 (or -40 below) leaves 20 after the decay step, so the next run ends
                // the fling right away.
                realTotalOffset = 40f;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                realTotalOffset = -40f;
            }
        }
        
        if(realTotalOffset<0) realTotalOffset+= 20f; else realTotalOffset-= 20f;
        // redraw
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
