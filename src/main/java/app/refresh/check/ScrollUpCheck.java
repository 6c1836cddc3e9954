/*
 * Single-method check that reports whether the content can still scroll up.
 */
package app.refresh.check;

public interface ScrollUpCheck {
    boolean canScrollUp();
}
