/*
 * Runnable that carries one media-type change to a single observer. It holds the previous and new
 * types captured at construction and delivers them in that order through onCallMediaTypeChanged. A
 * null observer makes it a no-op.
 */
package app.call.notify;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

public class MediaTypeChangedTask implements Runnable {
    public final TUICallObserver observer;
    public final TUICallDefine.MediaType oldType;
    public final TUICallDefine.MediaType newType;

    public MediaTypeChangedTask(CallObserverNotifier notifier, TUICallObserver observer, TUICallDefine.MediaType oldType, TUICallDefine.MediaType newType) {
        this.observer = observer;
        this.oldType = oldType;
        this.newType = newType;
    }


    @Override
    public void run() {
        if (this.observer != null) {
            this.observer.onCallMediaTypeChanged(this.oldType, this.newType);
        }

    }
}
