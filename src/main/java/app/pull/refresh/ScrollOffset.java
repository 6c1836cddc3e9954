/*
 * Sums scroll deltas into offset, and its sign gives the direction. isBeyond is true once offset
 * drops below -headerLength; for example, -121 is beyond a header of 120.
 */
package app.pull.refresh;

public class ScrollOffset {
    public int offset;

    public void scrollBy(int dy) {
        this.offset += dy;
    }

    public boolean isScrollingDown() {
        return offset > 0;
    }

    public boolean isScrollingUp() {
        return offset < 0;
    }

    public boolean isBeyond(int headerLength) {
        return offset < -headerLength;
    }

}
