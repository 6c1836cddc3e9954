package uni.UNIA9C3C07.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line title that scrolls sideways (marquee) when it is too long, once setMarquee(true) is
 * called; it does not need the focus to scroll.
 */
public class MarqueeTextView extends AppCompatTextView {

    public boolean marquee = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isMarquee() {
        return marquee;
    }

    public void setMarquee(boolean marquee) {
        this.marquee = marquee;
        setSingleLine(true);
        setEllipsize(marquee ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setMarqueeRepeatLimit(-1);
        setSelected(marquee);
    }

    @Override
    public boolean isFocused() {
        return marquee || super.isFocused();
    }
}
