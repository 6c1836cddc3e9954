/*
 * Stores API response bytes in a SQLite table keyed by cacheKey, along with when each entry was
 * stored and which module it belongs to. The constructor creates the table and an apiModule index
 * before any read or write. load returns the single matching row as a CacheEntry, or null when the
 * key is absent. save either overwrites the data and time of an existing key or inserts a full new
 * row.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import common.data.db.base.BaseDao;

import java.util.Date;

public class ApiCacheStore extends BaseDao {

    public ApiCacheStore(Context context) {
        super(context);
        this.createTables();
    }

    /**
     * Both statements use if not exists, so every new instance can run this against a database
     * that already holds the table and its rows.
     */
    public final void createTables() {
        tableName = "cabApiCache";
        SQLiteDatabase db = getDatabase(true);
        db.execSQL("create table if not exists cabApiCache"
                + "(cacheKey varchar(100) PRIMARY KEY, cacheTime bigint, cacheData blob, apiModule varchar(100))");
        db.execSQL("create index if not exists index_apiCache on cabApiCache(apiModule)");
    }

    public CacheEntry load(String cacheKey) {
        String sql = String
                .format("select cacheTime, cacheData from cabApiCache where cacheKey = ?");
        CacheEntry cacheModel = null;
        Cursor cursor = null;
        try {
            cursor = getDatabase(true)
                    .rawQuery(sql, new String[] {cacheKey});
            // cacheKey is the primary key, so at most one row matches and one moveToNext is
            // enough; the stored millisecond count is turned back into a Date.
            if (cursor.moveToNext()) {
                cacheModel = new CacheEntry();
                cacheModel.setCacheTime(new Date(cursor.getLong(0)));
                cacheModel.setCacheData(cursor.getBlob(1));
            }
        }
        finally {
            // Closing in finally releases the cursor even when the query or a column read throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return cacheModel;
    }

    // Updates the row when the key is already stored, else inserts a new one.
    public void save(CacheEntry cacheModel) {
        if (this.exists("cacheKey", cacheModel.getCacheKey())) {
            // The update branch leaves apiModule as it was first inserted. cacheTime must be
            // non-null, because both branches call getTime on it.
            getDatabase(true).execSQL(
                    "update cabApiCache set cacheData = ?, cacheTime = ? where cacheKey = ?",
                    new Object[] {
                            cacheModel.getCacheData(), cacheModel.getCacheTime().getTime(),
                            cacheModel.getCacheKey()
                    });
        }
        else {
            getDatabase(true).execSQL(
                    "insert into cabApiCache(cacheData, cacheTime, cacheKey, apiModule) values(?, ?, ?, ?)",
                    new Object[] {
                            cacheModel.getCacheData(), cacheModel.getCacheTime().getTime(),
                            cacheModel.getCacheKey(), cacheModel.getApiModule()
                    });
        }
    }

}
