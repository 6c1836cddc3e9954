/*
 * Opens each of the two image viewers with a JSON array of image URLs and checks the page count,
 * the row of dots and paging to the second image. It also checks that an empty array closes the
 * viewer. The show helper starts the test app before every launch.
 */
package uni.UNIA9C3C07.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The image viewers as the file lists open them: show(context, images). */
@RunWith(RobolectricTestRunner.class)
public class ShowImageActivityTest {

    /**
     * Starts the test app and launches the given viewer with the string as its "images" extra.
     * TestApp.start runs again even when the caller has already started it, as
     * showsEveryImageWithItsDot does.
     */
    private static Activity show(Class<? extends Activity> viewer, String images) {
        TestApp.start();
        return TestApp.open(new Intent(RuntimeEnvironment.getApplication(), viewer).putExtra("images", images));
    }

    @Test
    public void showsEveryImageWithItsDot() {
        // Builds a two-element JSON array of file URLs, one for each cover image.
        String images = "[\"" + TestApp.start().fileUrl("cover1.png") + "\",\"" + TestApp.server.fileUrl("cover2.png") + "\"]";
        // The same checks run against the portrait viewer class and the landscape viewer class.
        for (Class<? extends Activity> viewer : new Class[]{ShowImageActivity.class, ShowImageLandActivity.class}) {
            Activity screen = show(viewer, images);
            ViewPager pager = screen.findViewById(R.id.vpContent);
            LinearLayout dots = screen.findViewById(R.id.llPoints);
            // Two URLs give two pages and two dots.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals(2, dots.getChildCount());
            // After the main looper runs, the move to the second page must still hold.
            pager.setCurrentItem(1);
            TestApp.idle();
            assertEquals(1, pager.getCurrentItem());
        }
    }

    @Test
    public void anEmptyListClosesTheViewer() {
        // An empty JSON array makes the viewer finish while it launches.
        assertTrue(show(ShowImageActivity.class, "[]").isFinishing());
    }
}
