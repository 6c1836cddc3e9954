package app.rx.lifecycle;

/**
 * A specialized {@link t.b.c_2} that completes when a secondary observable
 * emits an item.
 *
 * @param <T> the source value type
 */
public interface LifecycleTransformer<T> extends t.b.c_2<T, T> {
}
