package cyretec.utils;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a list inside a bottom sheet scrollable: while the list can still scroll, its drags are
 * not taken over by the sheet around it. attach starts this for one list, detach ends it.
 */
public class RecyclerViewUtil {

    public RecyclerView recyclerView;

    private final RecyclerView.OnItemTouchListener listener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int action = e.getActionMasked();
            boolean scrollable = rv.canScrollVertically(1) || rv.canScrollVertically(-1);
            if (rv.getParent() != null) {
                rv.getParent().requestDisallowInterceptTouchEvent(scrollable
                        && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            }
            return false;
        }
    };

    public void attach(RecyclerView recyclerView) {
        detach();
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(listener);
    }

    public void detach() {
        if (recyclerView != null) {
            recyclerView.removeOnItemTouchListener(listener);
            recyclerView = null;
        }
    }
}
