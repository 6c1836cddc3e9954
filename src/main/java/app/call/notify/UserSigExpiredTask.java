/*
 * Runnable that tells one observer its user signature has expired, calling onUserSigExpired when
 * run; a null observer makes it a no-op.
 */
package app.call.notify;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

public class UserSigExpiredTask implements Runnable {
    public final TUICallObserver observer;

    public UserSigExpiredTask(CallObserverNotifier notifier, TUICallObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        if (this.observer != null) {
            this.observer.onUserSigExpired();
        }

    }
}
