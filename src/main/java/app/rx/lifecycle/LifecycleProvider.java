package app.rx.lifecycle;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

/**
 * Base interface that represents the bare-minimum functionality to allow a source to provide a
 * shared observable, typically lifecycle events, that can be used to control when the source's
 * completion.
 *
 */
public interface LifecycleProvider<E> {

    /**
     * Binds a source to the lifecycle.
     *
     * @param <T> the source type
     * @return a {@link LifecycleTransformer} representing the bound version of the source.
     */
    @Nonnull
    @CheckReturnValue
    <T> LifecycleTransformer<T> bindToLifecycle();

}
