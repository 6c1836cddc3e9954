package app.rx.lifecycle;

import javax.annotation.Nonnull;

/**
 * An {@link LifecycleTransformer} that will continue to emit items from the source {@link
 * rx.Observable} until the given lifecycle emits an event {@code R}.
 * <p>
 *
 * @param <T> the source value type
 * @param <R> the lifecycle event type
 */
public final class UntilEventTransformer<T, R> implements LifecycleTransformer<T> {

    @Nonnull
    public final rx.Observable<R> lifecycle;
    @Nonnull
    public final R event;

    /**
     * Stored unchecked; bindUntilEvent rejects nulls first.
     */
    public UntilEventTransformer(@Nonnull rx.Observable<R> lifecycle, @Nonnull R event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    @Override public rx.Observable<T> call(rx.Observable<T> source) {
        // The source is bound through takeUntilEvent, which matches events with equals.
        return source.takeUntil(LifecycleUtil.takeUntilEvent(lifecycle, event));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact same class compares equal.
        if (o == null || getClass() != o.getClass()) return false;

        UntilEventTransformer<?, ?> that = (UntilEventTransformer<?, ?>) o;

        return lifecycle.equals(that.lifecycle) && event.equals(that.event);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, e.g. 31 * lifecycle hash + event hash.
        int result = lifecycle.hashCode();
        result = 31 * result + event.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UntilEventObservableTransformer{" +
                "lifecycle=" + lifecycle + ", " +
                "event=" + event +
                '}';
    }
}
