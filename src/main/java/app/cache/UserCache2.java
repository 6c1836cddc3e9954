/*
 * Loads the signed-in user's saved fields from a two-column key/value table into a UserModel when
 * constructed, and can empty that table. init creates the table if needed, then looks up each
 * field by key with a default and converts the text to the model's types. clearCache removes the
 * rows from the same table.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import common.data.db.base.BaseDao;

import cyretec.pojo.sys.UserModel;

import java.math.BigDecimal;

public class UserCache2 extends BaseDao {
    public UserModel user;

    public UserCache2(Context context) {
        super(context);
        init();
    }

    // Creates the key/value table and loads the stored user fields from it.
    public void init() {
        tableName = "xxxMap";

        user = new UserModel();
        String token = "";
        String username = "";
        String heardUrl = "";
        String url="";
        String realStatue = "";
        String authTimes = "";
        String pid = "";
        String key = "_key";
        String value = "_value";
        getDatabase(true).execSQL("create table if not exists "
                + tableName + "(_key varchar(40), " + value + " TEXT NOT NULL)");

        pid = getValue(key, value,"pid", "");
        // pid is set only when the stored text is neither empty nor the literal null; otherwise
        // the model's pid stays untouched. Non-numeric text makes new BigDecimal throw.
        if(pid!=null && !TextUtils.isEmpty(pid) && !"null".equals(pid)){
            user.setPid(new BigDecimal(pid));}
        username = getValue(key, value, "username", "");
        user.setUsername(username);

        token = getValue(key, value, "token", "");
        user.setToken(token);

        realStatue = getValue(key, value, "realStatus", "");
        // Only the exact text 1 counts as true; an empty string or any other value gives false.
        user.setRealStatus("1".equals(realStatue) ? true : false);
        heardUrl = getValue(key, value, "heardUrl", "");
        user.setHeardUrl(heardUrl);
        url = getValue(key, value, "url", "");
        user.setUrl(url);

        String faceRealStatus = getValue(key, value, "faceRealStatus", "0");
        // An empty stored value falls back to 0. Non-numeric text makes parseInt throw
        // NumberFormatException out of the constructor.
        if (TextUtils.isEmpty(faceRealStatus)) {
            user.setFaceRealStatus(Integer.parseInt("0"));
        } else {
            user.setFaceRealStatus(Integer.parseInt(faceRealStatus));
        }

        authTimes = getValue(key, value, "authTimes", "");
        user.setUserSig(getValue(key, value, "userSig", ""));
        user.setAuthTimes(TextUtils.isEmpty(authTimes) ? 0 : Integer.parseInt(authTimes));
    }

    public void clearCache(){
        clearTable(tableName);
    }

}
