package app.rx.lifecycle;

/**
 * A specialized {@link rx.Observable.Transformer} that completes when a secondary observable
 * emits an item.
 *
 * @param <T> the source value type
 */
public interface LifecycleTransformer<T> extends rx.Observable.Transformer<T, T> {
}
