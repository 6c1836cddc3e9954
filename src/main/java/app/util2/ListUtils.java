package app.util2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * List helpers of the expandable company trees, whose rows are kept as one flat list.
 */
public class ListUtils {

    /** A new list of the items of list that are not in remove (by equals); list is unchanged. */
    public static <T> List<T> removeAll(List<T> list, List<T> remove) {
        List<T> result = new ArrayList<>(list);
        if (remove != null) {
            result.removeAll(remove);
        }
        return result;
    }

    public static <T> List<T> subtract(List<T> list, List<T> remove) {
        return removeAll(list, remove);
    }

    /** Keeps the first of equal items, in place, in their order. */
    public static <T> void removeDuplicates(List<T> list) {
        List<T> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
    }

    /**
     * Sorts the list in place when its items have a natural order; items without one keep the
     * order they were inserted in (a stable sort that sees them all as equal).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void sortList(List<T> list) {
        for (T item : list) {
            if (!(item instanceof Comparable)) {
                return;
            }
        }
        Collections.sort((List) list);
    }
}
