/*
 * Shows a file in place of the view's children: loadFile clears what was shown, then tries to open
 * a PDF. For a PDF, showPdf adds a scroll view that holds one blank image per page, each already
 * sized to its page's height. As the scroll view is laid out or scrolled, renderVisible draws the
 * pages near the visible area and drops the bitmaps of pages far from it. If the file is not a PDF
 * or cannot be opened, a message with the file name is shown. release removes the views and closes
 * the renderer and its descriptor.
 */
package uni.UNIA9C3C07.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

/**
 * Shows a downloaded document inside the page. A PDF is drawn page under page at the view's
 * width; for other types (Word, Excel ...) the view says that the file cannot be shown here.
 * loadFile and displayFile show a file, release and stopDisplay close it.
 */
public class FileReaderView extends FrameLayout {

    /**
     * Both are set by showPdf and stay open until release sets them back to null; renderVisible
     * does nothing while renderer is null.
     */
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;

    public FileReaderView(Context context) {
        super(context);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadFile(String path) {
        // This closes the previous document before a new one is opened.
        release();
        File file = new File(path);
        if (path.toLowerCase().endsWith(".pdf")) {
            try {
                showPdf(file);
                return;
            } catch (Exception e) {
                // Closes whatever showPdf opened before it failed, then falls through to the
                // message.
                release();
            }
        }
        TextView message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        message.setText("无法打开文件：" + file.getName());
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void displayFile(String path) {
        loadFile(path);
    }

    private void showPdf(File file) throws Exception {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(descriptor);
        final LinearLayout pages = new LinearLayout(getContext());
        // The view has no width before its first layout, so the screen width is used instead.
        final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ScrollView scroll = new ScrollView(getContext()) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);
                renderVisible(this, pages, width);
            }

            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                renderVisible(this, pages, width);
            }
        };
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        for (int i = 0; i < renderer.getPageCount(); i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            // Scales each page to the width: a 612 x 792 page at width 1080 gets 1080 * 792 / 612
            // = 1397 px; the Math.max calls keep both the divisor and the height at least 1.
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next is opened.
            page.close();
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            pages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void renderVisible(ScrollView scroll, LinearLayout pages, int width) {
        if (renderer == null) {
            return;
        }
        // Pages overlapping one screen above to two screens below the scroll position are drawn:
        // with scrollY 1000 and height 800, that is 200 to 2600.
        int top = scroll.getScrollY() - scroll.getHeight();
        int bottom = scroll.getScrollY() + 2 * scroll.getHeight();
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView image = (ImageView) pages.getChildAt(i);
            boolean near = image.getBottom() > top && image.getTop() < bottom;
            if (near && image.getDrawable() == null) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(width, image.getLayoutParams().height, Bitmap.Config.ARGB_8888);
                // Gives the page a white background to draw over.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                image.setImageBitmap(bitmap);
            } else if (!near && image.getDrawable() != null) {
                // Dropping off-screen bitmaps keeps memory bounded; the page is drawn again once
                // it comes back near the visible area.
                image.setImageDrawable(null);
            }
        }
    }

    public void release() {
        removeAllViews();
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception ignored) {
        }
        renderer = null;
        descriptor = null;
    }

    public void stopDisplay() {
        release();
    }
}
