package app.rx.lifecycle;

import javax.annotation.Nonnull;

import rx.functions.Func1;

/**
 * An {@link LifecycleTransformer} that will continue to emit items from the source {@link
 * rx.Observable} until the {@link rx.Observable sharedLifecycle} emits an item matching its
 * 'current' event with the function.
 * <p>
 *
 * @param <T> the source value type
 * @param <R> the lifecycle event type
 */
public final class UntilCorrespondingEventTransformer<T, R> implements LifecycleTransformer<T> {

    @Nonnull
    public final rx.Observable<R> sharedLifecycle;
    @Nonnull
    public final Func1<R, R> correspondingEvents;

    /**
     * Arguments are stored without checks; LifecycleBinder checks them for null first.
     */
    public UntilCorrespondingEventTransformer(@Nonnull rx.Observable<R> sharedLifecycle, @Nonnull Func1<R, R> correspondingEvents) {
        this.sharedLifecycle = sharedLifecycle;
        this.correspondingEvents = correspondingEvents;
    }

    @Override public rx.Observable<T> call(rx.Observable<T> source) {
        // Each call builds a fresh stream from sharedLifecycle, so one transformer can be applied
        // to several sources.
        return source
                .takeUntil(LifecycleUtil.takeUntilCorrespondingEvents(sharedLifecycle, correspondingEvents));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only this exact class compares equal.
        if (o == null || getClass() != o.getClass()) return false;

        UntilCorrespondingEventTransformer<?, ?> that = (UntilCorrespondingEventTransformer<?, ?>) o;

        // Equal only when both the lifecycle and the mapping function are equal.
        return sharedLifecycle.equals(that.sharedLifecycle) && correspondingEvents.equals(that.correspondingEvents);

    }

    @Override
    public int hashCode() {
        int result = sharedLifecycle.hashCode();
        // Uses the same two fields as equals, keeping hashCode consistent with it.
        result = 31 * result + correspondingEvents.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UntilCorrespondingEventObservableTransformer{" +
                "sharedLifecycle=" + sharedLifecycle + ", " +
                "correspondingEvents=" + correspondingEvents +
                '}';
    }
}
