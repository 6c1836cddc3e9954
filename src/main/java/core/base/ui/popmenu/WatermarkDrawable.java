/*
 * Draws the labels as a grid of stacked text blocks over the bounds, rotated about their centre by
 * degrees. A block is as wide as the widest label, and each grid step adds three line heights of
 * gap across and down.
 */
package core.base.ui.popmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A watermark over a previewed document: the labels (company, user name), one under the other,
 * repeated over the whole area in faint grey, turned by the given degrees; text size in sp.
 */
public class WatermarkDrawable extends Drawable {

    public final List<String> labels;
    public final int degrees;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WatermarkDrawable(Context context, List<String> labels, int degrees, int textSizeSp) {
        this.labels = labels;
        this.degrees = degrees;
        paint.setColor(Color.parseColor("#1A000000"));
        // Turns sp into pixels: 14 sp at a scaledDensity of 2 gives 28 px.
        paint.setTextSize(textSizeSp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // With no labels nothing is drawn.
        if (labels == null || labels.isEmpty()) {
            return;
        }
        float lineHeight = paint.getFontSpacing();
        float blockWidth = 0;
        for (String label : labels) {
            blockWidth = Math.max(blockWidth, paint.measureText(label));
        }
        float stepX = blockWidth + lineHeight * 3;
        // One step holds every label line plus three lines of gap, e.g. two labels at 30 px
        // spacing give 150 px.
        float stepY = lineHeight * (labels.size() + 3);
        // Looping from minus to plus the diagonal around the centre covers a square big enough
        // that the rotated grid still reaches every corner at any angle.
        float diagonal = (float) Math.hypot(bounds.width(), bounds.height());
        canvas.save();
        canvas.rotate(degrees, bounds.centerX(), bounds.centerY());
        for (float y = bounds.centerY() - diagonal; y < bounds.centerY() + diagonal; y += stepY) {
            for (float x = bounds.centerX() - diagonal; x < bounds.centerX() + diagonal; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    // Each label is drawn one line below the one before, starting at the block's
                    // baseline y.
                    canvas.drawText(labels.get(i), x, y + i * lineHeight, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
