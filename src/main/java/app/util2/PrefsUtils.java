/*
 * Reads and writes simple values and Gson-serialized user and staff models in one
 * SharedPreferences file, named by prefName and opened in private mode. Every method opens that
 * file into the shared static prefs on its first call, using whichever Context it receives, and
 * reuses it afterwards. Writes go through commit, so they finish synchronously on the calling
 * thread; the success result commit returns is ignored.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pojo.mine.StaffInfoModel;

import cyretec.pojo.sys.UserModel;

/**
 * Description: 存储基本数据类型
 */
public class PrefsUtils {

    /**
     * Cached after first use; changing prefName after that has no effect.
     */
    public static SharedPreferences prefs;
    public static String prefName = "config";


    public static void saveString(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        String s = prefs.getString(key, defValue);
        return s;
    }

    public static void saveInt(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        int s = prefs.getInt(key, defValue);
        return s;
    }

    public static void saveBoolean(Context context, String key, Boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // putBoolean unboxes value, so a null value throws NullPointerException.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // getBoolean unboxes defValue, so a null default throws NullPointerException.
        Boolean s = prefs.getBoolean(key, defValue);
        return s;
    }

    public static void clearString(Context context,String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // Stores an empty string instead of removing the key, so getString afterwards returns ""
        // rather than its defValue.
        prefs.edit().putString(key, "").commit();
    }

    public static void saveUser(Context context, String key, UserModel value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        // The whole model is stored as one JSON string under key; getUser reverses this.
        String data = gson.toJson(value);
        prefs.edit().putString(key, data).commit();
    }

    public static UserModel getUser(Context context, String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        String tk = prefs.getString(key, "");
        Gson gson = new Gson();
        // With nothing stored, the default "" is parsed, and Gson returns null for it, so callers
        // get null for a missing user.
        UserModel tm = gson.fromJson(tk, UserModel.class);
        return tm;
    }

    public static void saveStaff(Context context, String key, StaffInfoModel value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        String data = gson.toJson(value);
        prefs.edit().putString(key, data).commit();
    }

    public static StaffInfoModel getStaff(Context context, String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        String tk = prefs.getString(key, "");
        Gson gson = new Gson();
        // As in getUser, a missing key yields null.
        StaffInfoModel tm = gson.fromJson(tk, StaffInfoModel.class);
        return tm;
    }
    public static void removeString(Context context, String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        // Behaves like clearString: the key stays, holding an empty value.
        prefs.edit().putString(key, "").commit();
    }



}
