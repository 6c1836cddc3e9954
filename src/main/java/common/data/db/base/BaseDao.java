package common.data.db.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the app's SQLite tables. All of them live in one database file; each subclass names
 * its table in tableName and creates it itself ("create table if not exists").
 */
public class BaseDao {

    public static final String DATABASE_NAME = "app_cache.db";
    public static final int DATABASE_VERSION = 1;

    private static Helper helper;

    public String tableName;

    public BaseDao(Context context) {
        synchronized (BaseDao.class) {
            if (helper == null) {
                helper = new Helper(context.getApplicationContext());
            }
        }
    }

    public SQLiteDatabase getDatabase(boolean writable) {
        return writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
    }

    /** Whether a row of tableName has value in column. */
    public boolean exists(String column, String value) {
        Cursor cursor = getDatabase(false).rawQuery(
                "select 1 from " + tableName + " where " + column + " = ? limit 1", new String[]{value});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads a key/value table: the valueColumn of the row whose keyColumn is name, or defValue when
     * there is none.
     */
    public String getValue(String keyColumn, String valueColumn, String name, String defValue) {
        Cursor cursor = getDatabase(false).rawQuery(
                "select " + valueColumn + " from " + tableName + " where " + keyColumn + " = ? limit 1",
                new String[]{name});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : defValue;
        } finally {
            cursor.close();
        }
    }

    /** Deletes every row of the table. */
    public void clearTable(String table) {
        getDatabase(true).delete(table, null, null);
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
