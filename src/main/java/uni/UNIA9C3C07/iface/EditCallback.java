package uni.UNIA9C3C07.iface;

/**
 * An edited text of a list row and the row's position.
 */
public interface EditCallback {

    void onEditAudit(String content, int position);
}
