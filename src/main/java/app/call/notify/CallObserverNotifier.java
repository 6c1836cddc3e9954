/*
 * Keeps a list of weakly held call observers and fans each call event out to all of them that are
 * still alive. Observers enter through addObserver, which ignores null and skips an observer
 * already present. Each notify method walks the list, skips null slots, and reads the referent
 * once. It wraps the delivery in a Runnable that calls the matching observer callback only if that
 * referent was non-null. addNetworkQualityInfo is a separate helper that turns one TRTC quality
 * sample into the engine's NetworkQualityInfo and appends it to a list the caller owns.
 */
package app.call.notify;

import app.call.MainThreadDispatcher;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;
import com.tencent.trtc.TRTCCloudDef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CallObserverNotifier {
    /**
     * Entries are weak references, so registering an observer does not keep it alive; nothing in
     * this class removes entries, so slots whose observer was collected stay in the list and are
     * simply passed over.
     */
    public List<WeakReference<TUICallObserver>> observers = new ArrayList();


    /**
     * Duplicate check uses the observer's equals against each live referent, so adding the same
     * observer twice leaves one entry, while a slot whose referent was already collected never
     * matches.
     */
    public void addObserver(TUICallObserver observer) {
        if (observer == null) return;

        // Linear scan over every slot, including stale ones, so registration cost grows with the
        // list size.
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref != null && observer.equals(ref.get())) {
                return;
            }
        }

        // Only a weak reference is stored; the caller must keep its own strong reference for the
        // observer to keep receiving events.
        WeakReference<TUICallObserver> newRef = new WeakReference<>(observer);
        observers.add(newRef);
    }


    /**
     * Each observer gets its own task, so one registered observer yields one onUserJoin call
     * carrying the same userId.
     */
    public void notifyUserJoin(String userId) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            // The referent is read once, before the task is built, so the task holds a strong
            // reference; if the observer was already collected this is null and the task does
            // nothing.
            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onUserJoin(userId);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * Same per-observer pattern as notifyUserJoin, delivering onUserLeave for the given user.
     */
    public void notifyUserLeave(String userId) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onUserLeave(userId);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * Same pattern, delivering onUserLineBusy for the called user.
     */
    public void notifyUserLineBusy(String userId) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onUserLineBusy(userId);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * Same pattern, delivering onUserNoResponse for the user who did not answer.
     */
    public void notifyUserNoResponse(String userId) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onUserNoResponse(userId);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * Same pattern, delivering onUserReject for the user who declined.
     */
    public void notifyUserReject(String userId) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onUserReject(userId);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * Same pattern; errorCode and msg reach every observer unchanged.
     */
    public void notifyError(int errorCode, String msg) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onError(errorCode, msg);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * The users list is captured by reference, so every observer's task sees the same list
     * instance, including any later changes made to it.
     */
    public void notifyCallReceived(String callId, List<String> users, String nickname, TUICallDefine.MediaType mediaType) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onCallReceived(callId, users, nickname, mediaType);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * Same pattern, delivering onCallBegin with the room, media type and local role.
     */
    public void notifyCallBegin(TUICommonDefine.RoomId roomId, TUICallDefine.MediaType mediaType, TUICallDefine.Role role) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onCallBegin(roomId, mediaType, role);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * Same pattern, delivering onCallCancelled with the given userId.
     */
    public void notifyCallCancelled(String userId) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onCallCancelled(userId);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }


    /**
     * Same pattern; duration is passed through untouched, with no unit conversion here.
     */
    public void notifyCallEnd(TUICommonDefine.RoomId roomId, TUICallDefine.MediaType mediaType, TUICallDefine.Role role, long duration) {
        for (WeakReference<TUICallObserver> ref : observers) {
            if (ref == null) continue;

            TUICallObserver observer = ref.get();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (observer != null) {
                        observer.onCallEnd(roomId, mediaType, role, duration);
                    }
                }
            };
            ((MainThreadDispatcher) null).post(task);
        }
    }

    /**
     * A null sample is skipped without touching the list; qualityList must be non-null, and each
     * call appends exactly one entry.
     */
    public final void addNetworkQualityInfo(TRTCCloudDef.TRTCQuality trtcQuality, List<TUICommonDefine.NetworkQualityInfo> qualityList) {
        if (trtcQuality == null) return;

        TUICommonDefine.NetworkQualityInfo info = new TUICommonDefine.NetworkQualityInfo();
        info.userId = trtcQuality.userId;
        // The TRTC quality integer is used directly as an index into the engine enum's declared
        // constants, so quality 0 maps to the first constant; a value outside 0 to values().length
        // − 1 throws ArrayIndexOutOfBoundsException.
        info.quality = TUICommonDefine.NetworkQuality.values()[trtcQuality.quality];
        qualityList.add(info);
    }
}
