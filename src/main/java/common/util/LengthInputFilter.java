package common.util;

import android.text.InputFilter;

/**
 * Limits a field to the given number of characters.
 */
public class LengthInputFilter extends InputFilter.LengthFilter {

    public LengthInputFilter(int max) {
        super(max);
    }
}
