/*
 * Receives the yes-or-no outcome from PushNavigator.handleOfflineMessage.
 */
package app.push;

public interface ResultCallback {
    void onResult(boolean result);
}
