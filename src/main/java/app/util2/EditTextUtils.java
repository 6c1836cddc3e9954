package app.util2;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input rules of the profile forms: a field takes no emoji or other pictographs (the server
 * stores the text as plain characters). The rule is added to the field's own filters, so a length
 * limit set on it stays. setupInput, setupInputFilter and limitInput are the forms' other names
 * for init.
 */
public class EditTextUtils {

    public static final InputFilter NO_EMOJI = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                int len = Character.charCount(cp);
                if (isEmoji(cp)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.appendCodePoint(cp);
                }
                i += len;
            }
            return kept;
        }
    };

    static boolean isEmoji(int cp) {
        int type = Character.getType(cp);
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || type == Character.OTHER_SYMBOL
                || type == Character.SURROGATE
                || cp == 0x200D || cp == 0xFE0F;
    }

    public static void init(EditText editText) {
        InputFilter[] old = editText.getFilters();
        for (InputFilter f : old) {
            if (f == NO_EMOJI) {
                return;
            }
        }
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = NO_EMOJI;
        editText.setFilters(filters);
    }

    public static void setupInput(EditText editText) {
        init(editText);
    }

    public static void setupInputFilter(EditText editText) {
        init(editText);
    }

    public static void limitInput(EditText editText) {
        init(editText);
    }

    /** Puts the cursor after the last character. */
    public static void setCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
