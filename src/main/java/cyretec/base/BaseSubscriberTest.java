package cyretec.base;

import rx.Subscriber;

/**
 * A plain subscriber for local streams such as the SMS countdown: the subclass handles each item;
 * completion does nothing and an error is only printed.
 */
public abstract class BaseSubscriberTest<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
