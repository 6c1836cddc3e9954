/*
 * Minimum and maximum frame-rate pair with value equality on both bounds, so ranges can be matched
 * exactly in candidate lists.
 */
package app.camera.config.feature;

/**
 * fps range definition.
 *
 */
public class FpsRange {
    /**
     * 最小fps
     */
    public int min;

    /**
     * 最大fps
     */
    public int max;

    public FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FpsRange fpsRange = (FpsRange) o;

        if (min != fpsRange.min) return false;
        return max == fpsRange.max;
    }

    public boolean isValid() {
        // Checks only that both bounds are non-negative, so a range such as {30, 15} still counts
        // as valid.
        return min >= 0 && max >= 0;
    }

    @Override
    public int hashCode() {
        // Combines both bounds with a multiplier of 31, which matches equals comparing min and
        // max.
        int result = min;
        result = 31 * result + max;
        return result;
    }

    @Override
    public String toString() {
        return "{" +
                "min=" + min +
                ", max=" + max +
                '}';
    }
}
