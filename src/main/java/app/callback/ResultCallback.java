/*
 * Receives an operation's outcome: onSuccess gets the value, onFailure a code and message.
 */
package app.callback;

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFailure(int code, String errorMsg);
}
