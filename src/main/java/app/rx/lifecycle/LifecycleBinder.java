package app.rx.lifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

import app.rx.lifecycle.util.Preconditions;
import rx.Observable;
import rx.functions.Func1;

/**
 * Useful operators for providers to commonly provide correspondence bindings.
 *
 */
public class LifecycleBinder {

    /**
     * Binds the given source sequence to a sequence of a particular event.
     * The returned transformer will terminate the source after the given event appears.
     *
     * @param lifecycle the shared lifecycle observable.
     * @param event the event which should conditionally terminate the sequence
     * @param <T> the element type of the bound source sequence
     * @param <R> the event type of binding sequence
     * @return a transformer which keeps the source observable until the event happens.
     */
    @Nonnull
    @CheckReturnValue
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@Nonnull Observable<R> lifecycle, @Nonnull R event) {
        // Both arguments are checked here, since the transformer's equals and hashCode dereference
        // them without null checks.
        Preconditions.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions.checkNotNull(event, "event == null");
        return new UntilEventTransformer<>(lifecycle, event);
    }

    /**
     * Binds the given source sequence to a sequence of events after which the source sequence
     * should complete.
     *
     * @param lifecycle the shared lifecycle observable.
     * @param correspondingEvents taking the current event and determine when should complete.
     * @param <T> the element type of the bound source sequence
     * @param <R> the event type of binding sequence
     * @return a transformer which keeps the source observable until the event happens.
     */
    @Nonnull
    @CheckReturnValue
    public static <T, R> LifecycleTransformer<T> bindUntilCorrespondingEvents(
            @Nonnull Observable<R> lifecycle, @Nonnull Func1<R, R> correspondingEvents) {
        // Checked here for the same reason as in bindUntilEvent.
        Preconditions.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions.checkNotNull(correspondingEvents, "correspondingEvents == null");
        // The transformer stores lifecycle.share() rather than lifecycle itself, so its equals and
        // hashCode see that value.
        return new UntilCorrespondingEventTransformer<>(lifecycle.share(), correspondingEvents);
    }
}
