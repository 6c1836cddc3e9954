package internal.analytics.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * Rounds value to the given number of decimals, half up, or always up when roundUp is true
     * (2.34 to one decimal gives 2.3, or 2.4 when rounding up).
     */
    public static double round(double value, int scale, boolean roundUp) {
        return new BigDecimal(Double.toString(value))
                .setScale(scale, roundUp ? RoundingMode.UP : RoundingMode.HALF_UP)
                .doubleValue();
    }
}
