package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Identifiers of this device sent with logins and clock-ins.
 */
public class DeviceUtils {

    /** The Android id of this device and user; it stays the same until a factory reset. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The phone's MEID where the app may read it (READ_PHONE_STATE on a CDMA phone), otherwise the
     * device id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMeid(Context context) {
        String meid = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                meid = tm.getMeid();
            }
        } catch (SecurityException e) {
            meid = null;
        }
        return TextUtils.isEmpty(meid) ? getDeviceId(context) : meid;
    }
}
