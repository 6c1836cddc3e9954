/*
 * Holds environment base URLs, file locations and a numeric code as static fields, chosen by the
 * isDebug and isUat flags.
 */
package app.config2;

import android.os.Environment;

public class AppConfig {
    public static boolean isDebug = false;
    public static boolean isUat = false;
    public static String devBaseUrl = "https://partner-new.dev.acme.example/";
    public static String testBaseUrl = "https://partner-new.test.acme.example/";
    public static String testPartnerUrl = "https://partner-new.test.acme.example/";
    public static String uatBaseUrl = "https://facade-gateway.uat.acme.example/partner/";
    public static String stagingBaseUrl = isUat ? testPartnerUrl : uatBaseUrl;
    public static String prodBaseUrl = "https://facade.prod.acme.example/partner/";
    /**
     * Static initializers run once, in textual order, so stagingBaseUrl and baseUrl are fixed from
     * the flag values at class load. With both flags false, baseUrl is prodBaseUrl, and
     * reassigning a flag later changes neither field.
     */
    public static String baseUrl = isDebug ? stagingBaseUrl : prodBaseUrl;

    /**
     * Evaluated once at class load, so this name keeps that millisecond value for the whole
     * process.
     */
    public static final String tempImageName = "temp_image"+System.currentTimeMillis()+".jpg";
    public static final String cacheDir  = Environment.getExternalStorageDirectory()+"/acme/cache";

    public static final String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final String tempImageDir  = Environment.getExternalStorageDirectory()+"/acme/";

    public static final String dcimAppPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+  "/acme/";



    public static final String cacheSharePath = cacheDir+"/sharecache/";
    public static int configCode = isDebug ? 1400519838 : 1400528041;



}
