package uni.UNIA9C3C07.iface;

/**
 * The answer of a dialog or picker: the chosen value.
 */
public interface CallBackListener<T> {

    void onSuccess(T data);
}
