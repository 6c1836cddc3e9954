package app.rx.lifecycle;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public final class LifecycleUtil {

    /**
     * Binds the given source sequence to a sequence of a particular event.
     * The returned observable will terminate after the given event appears.
     *
     * @param lifecycle the lifecycle observable.
     * @param event the event which should conditionally terminate the sequence
     * @param <T> the event type of binding sequence
     * @return an observable which contains the source observable until the event happens.
     */
    @Nonnull
    public static <T> Observable<T> takeUntilEvent(@Nonnull final Observable<T> lifecycle, @Nonnull final T event) {
        // Events are matched with equals, so an equal but distinct event object also counts.
        return lifecycle.takeFirst(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T lifecycleEvent) {
                // A null lifecycle event would throw NullPointerException here.
                return lifecycleEvent.equals(event);
            }
        });
    }

    /**
     * Binds the given source sequence to a sequence of events after which the source sequence
     * should complete.
     *
     * @param lifecycle   the lifecycle observable.
     * @param correspondingEvents taking the current event and determine when should complete.
     * @param <T>         the event type of binding sequence
     * @return an observable which contains the source observable until the event happens.
     */
    @Nonnull
    public static <T> Observable<Boolean> takeUntilCorrespondingEvents(@Nonnull Observable<T> lifecycle,
                                                                @Nonnull Func1<T, T> correspondingEvents) {
        // The combined values pass first through IGNORE_OUTSIDE_LIFECYCLE, then IDENTITY_BOOLEAN,
        // in that order.
        return Observable.combineLatest(
                lifecycle.take(1).map(correspondingEvents), lifecycle.skip(1),
                // Map both sequence into a boolean to indicate whether an event should be emitted.
                new Func2<T, T, Boolean>() {
                    @Override public Boolean call(T bindUntilEvent, T lifecycleEvent) {
                        // True only when the event from lifecycle.skip(1) equals the one produced
                        // through correspondingEvents.
                        return lifecycleEvent.equals(bindUntilEvent);
                    }
                })
                .onErrorReturn(LifecycleOperators.IGNORE_OUTSIDE_LIFECYCLE)
                .takeFirst(LifecycleOperators.IDENTITY_BOOLEAN);
    }
}
