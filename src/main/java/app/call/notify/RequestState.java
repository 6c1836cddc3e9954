package app.call.notify;

/**
 * The shared state of the last call request: its error code and message (0 and null when it
 * succeeded). ResetCallbackForwarder clears it on success.
 */
public class RequestState {
    public int code;
    public String message;
}
