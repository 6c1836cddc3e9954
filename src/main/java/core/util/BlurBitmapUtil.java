/*
 * Blurs by shrinking the source by scale, running three rounds of a horizontal then a vertical box
 * blur over its ARGB pixels, and scaling the result to outWidth by outHeight.
 */
package core.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture (the background of the live room): it is scaled down by scale, blurred with a
 * box blur of the radius in pixels (three passes come close to a Gaussian blur) and scaled to the
 * output size.
 */
public class BlurBitmapUtil {

    private static final BlurBitmapUtil INSTANCE = new BlurBitmapUtil();

    public static BlurBitmapUtil instance() {
        return INSTANCE;
    }

    public Bitmap blur(Context context, Bitmap source, float radius, int scale, int outWidth, int outHeight) {
        int s = Math.max(1, scale);
        int w = Math.max(1, source.getWidth() / s);
        // A 1000 by 600 source at scale 4 becomes 250 by 150; no side drops below 1, and a scale
        // below 1 counts as 1.
        int h = Math.max(1, source.getHeight() / s);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius shrinks with the picture: 10 at scale 4 is 2.5, which rounds to 3, and it
        // never goes below 1.
        int r = Math.max(1, Math.round(radius / s));
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, r, true);
            pixels = boxBlur(pixels, w, h, r, false);
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(blurred, Math.max(1, outWidth), Math.max(1, outHeight), true);
    }

    private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            // Slides a window along each row or column: starting at -r loads pixels 0..r before
            // the first output, then each step adds the pixel r ahead and drops the one r+1
            // behind.
            for (int i = -r; i < length; i++) {
                int add = i + r;
                if (add < length) {
                    int p = in[horizontal ? line * w + add : add * w + line];
                    a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                    count++;
                }
                int remove = i - r - 1;
                if (remove >= 0) {
                    int p = in[horizontal ? line * w + remove : remove * w + line];
                    a -= p >>> 24; red -= (p >> 16) & 0xFF; g -= (p >> 8) & 0xFF; b -= p & 0xFF;
                    count--;
                }
                if (i >= 0) {
                    // Near the edges the window is cut short, so count covers only the pixels
                    // inside and is never 0, since the window holds pixel i; each channel is
                    // averaged with integer division.
                    out[horizontal ? line * w + i : i * w + line] = (int) ((a / count) << 24
                            | (red / count) << 16 | (g / count) << 8 | (b / count));
                }
            }
        }
        return out;
    }
}
