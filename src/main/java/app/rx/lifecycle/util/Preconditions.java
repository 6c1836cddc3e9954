package app.rx.lifecycle.util;

public final class Preconditions {

    private Preconditions() {
    }

    /** Throws a NullPointerException with the message when value is null; returns value otherwise. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
