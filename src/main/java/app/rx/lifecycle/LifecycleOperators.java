package app.rx.lifecycle;

import com.trello.rxlifecycle.OutsideLifecycleException;

import java.util.concurrent.CancellationException;

import rx.functions.Func1;

/**
 * Useful RxJava operators for Observables responsible for binding sources to lifecycles
 *
 */
public final class LifecycleOperators {

    /**
     * Returns true for {@link OutsideLifecycleException}; any other error is handed to Exceptions.propagate.
     */
    public static final Func1<Throwable, Boolean> IGNORE_OUTSIDE_LIFECYCLE = new Func1<Throwable, Boolean>() {
        @Override public Boolean call(Throwable throwable) {
            // instanceof also matches subclasses of OutsideLifecycleException.
            if (throwable instanceof OutsideLifecycleException) {
                return true;
            }
            rx.exceptions.Exceptions.propagate(throwable);
            throw null;
        }
    };

    public static final Func1<Boolean, Boolean> IDENTITY_BOOLEAN = new Func1<Boolean, Boolean>() {
        // Returns the input unchanged; a null input comes back as null.
        @Override public Boolean call(Boolean shouldComplete) {
            return shouldComplete;
        }
    };

    static {
        new Func1<Object, rx.Observable<Object>>() {
            @Override public rx.Observable<Object> call(Object ignored) {
                return rx.Observable.error(new CancellationException());
            }
        };
    }
}
