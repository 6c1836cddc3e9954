/*
 * Process-wide holder that opens the API cache store and the stored-user table together. init must
 * run first: until then getInstance returns null, and getUserCache and getApiCache fail when they
 * dereference it.
 */
package app.cache;

import android.content.Context;
import android.database.SQLException;

public class UserCache {
    public UserCache2 userCache;

    public static UserCache instance = null;

    public ApiCacheStore apiCache;

    public static void init(Context context) {
        instance = new UserCache();
        instance.open(context);
    }

    public static UserCache getInstance() {

        return instance;
    }

    public static UserCache2 getUserCache() {
        return getInstance().userCache;
    }

    public static ApiCacheStore getApiCache() {
        return instance.apiCache;
    }

    public void open(Context context) throws SQLException {
        apiCache = new ApiCacheStore(context);
        userCache = new UserCache2(context);
    }

}
