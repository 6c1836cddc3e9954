package uni.UNIA9C3C07.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the rows of a list (orientation 1 = vertical list), drawn with the
 * drawable given to setDrawable, or the theme's list divider.
 */
public class GridItemDecoration extends DividerItemDecoration {

    public GridItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
