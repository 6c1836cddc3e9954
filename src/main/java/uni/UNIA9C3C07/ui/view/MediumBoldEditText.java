package uni.UNIA9C3C07.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose text can be drawn "medium bold" (filled and outlined). The forms call
 * setEditTextWidth(1) once something is typed and setEditTextWidth(0) when it is empty again.
 */
public class MediumBoldEditText extends AppCompatEditText {

    public float strokeWidth = 0f;

    public MediumBoldEditText(Context context) {
        super(context);
    }

    public MediumBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEditTextWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(strokeWidth > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
