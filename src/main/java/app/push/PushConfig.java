/*
 * Keeps two integer push settings, the registration mode and the notification click mode, both 0
 * until set. They live in a shared instance that getInstance creates on its first call. The
 * instance field is public, so other code can replace or clear it.
 */
package app.push;

public class PushConfig {
    public int registerPushMode = 0;
    public int notificationClickMode = 0;

    public static PushConfig getInstance() {
        if (instance == null) {
            instance = new PushConfig();
        }
        return instance;
    }

    public static PushConfig instance = null;

    public int getRegisterPushMode() {
        return this.registerPushMode;
    }

    public void setRegisterPushMode(int registerPushMode) {
        this.registerPushMode = registerPushMode;
    }

    public int getNotificationClickMode() {
        return this.notificationClickMode;
    }

    public void setNotificationClickMode(int notificationClickMode) {
        this.notificationClickMode = notificationClickMode;
    }
}
