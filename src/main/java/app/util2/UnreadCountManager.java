package app.util2;

/**
 * The unread counts behind the badges: IM messages (from the IM conversations) and pending OA
 * items (from backlog/backlogCount).
 */
public class UnreadCountManager {

    public static int imUnreadCount = 0;
    public static int oaUnreadCount = 0;

    public static void setImUnreadCount(int count) {
        imUnreadCount = count;
    }

    public static void setOaUnreadCount(int count) {
        oaUnreadCount = count;
    }
}
