/*
 * Single-method check that reports whether the content can still scroll down.
 */
package app.refresh.check;

public interface ScrollDownCheck {
    boolean canScrollDown();
}
