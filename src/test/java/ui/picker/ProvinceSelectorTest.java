/*
 * Creates a ProvinceSelector over two items, whose constructor shows a dialog. The test flattens
 * that dialog's view tree, moves every WheelView to index 1 and clicks the TextView reading 确定. It
 * then checks that the field shows the second item's title "女" and that selectedId holds that
 * item's id, 8.
 */
package ui.picker;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.contrarywind.view.WheelView;
import com.pojo.mine.SelectOneBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The one-list picker of the profile forms: the chosen item's title goes to the field and its id is kept. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceSelectorTest {

    @Test
    public void chosenItemFillsTheFieldAndKeepsItsId() {
        // A resumed host activity is needed for the selector's dialog to be shown.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView field = new TextView(activity);
        ProvinceSelector selector = new ProvinceSelector(field, activity,
                List.of(new SelectOneBean(7, "男"), new SelectOneBean(8, "女")));
        List<View> views = new ArrayList<>();
        // The selector is not asked for its views; they are found by walking the latest dialog's
        // window.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View v : views) {
            // Index 1 is the second item, (8, "女").
            if (v instanceof WheelView) ((WheelView) v).setCurrentItem(1);
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        assertEquals("女", field.getText().toString());
        assertEquals(8, selector.selectedId);
    }

    /**
     * Depth-first and pre-order; the root and leaf views are included, so both WheelViews and
     * plain TextViews end up in out.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
