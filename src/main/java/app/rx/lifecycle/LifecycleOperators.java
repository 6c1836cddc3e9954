package app.rx.lifecycle;

import com.trello.rxlifecycle.OutsideLifecycleException;

import java.util.concurrent.CancellationException;

import t.l.o_2;

/**
 * Useful RxJava operators for Observables responsible for binding sources to lifecycles
 *
 */
public final class LifecycleOperators {

    /**
     * Returns true for {@link OutsideLifecycleException}; any other error is handed to t.k.a.b.
     */
    public static final o_2<Throwable, Boolean> IGNORE_OUTSIDE_LIFECYCLE = new o_2<Throwable, Boolean>() {
        @Override public Boolean call(Throwable throwable) {
            // instanceof also matches subclasses of OutsideLifecycleException.
            if (throwable instanceof OutsideLifecycleException) {
                return true;
            }
            t.k.a.b(throwable);
            throw null;
        }
    };

    public static final o_2<Boolean, Boolean> IDENTITY_BOOLEAN = new o_2<Boolean, Boolean>() {
        // Returns the input unchanged; a null input comes back as null.
        @Override public Boolean call(Boolean shouldComplete) {
            return shouldComplete;
        }
    };

    static {
        new o_2<Object, t.b<Object>>() {
            @Override public t.b<Object> call(Object ignored) {
                return t.b.a(new CancellationException());
            }
        };
    }
}
