/*
 * A TextView that, once after its first layout pass, reads its own text and sets it again when the
 * text is not empty. The constructors all register the one-shot layout listener, so any way of
 * inflating or creating the view gets the same behaviour.
 */
package uni.UNIA9C3C07.activity.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public class FormatTextView extends AppCompatTextView {
    public FormatTextView(@NonNull @NotNull Context context) {
        super(context);
        initAutoSplitTextView();
    }

    public FormatTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initAutoSplitTextView();
    }

    public FormatTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAutoSplitTextView();
    }



    private void initAutoSplitTextView() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        // The listener removes itself first, so the text is replaced only once,
                        // even though setText can trigger another layout.
                        getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        CharSequence result = autoSplitText(FormatTextView.this);
                        if (!TextUtils.isEmpty(result)) {
                            setText(result);
                        }
                    }
                });
    }

    /**
     * @param tv         need auto split text view
     */
    private CharSequence autoSplitText(final TextView tv) {

        // Returns the current text unchanged; an empty result makes the caller skip setText.
        CharSequence cs = tv.getText();
        return cs;
    }
}
