package app.push;

import app.config.AppConfig;

public class PushIdConfig {
    /**
     * Each constant takes one of two values depending only on AppConfig.useAltPushIds. They are
     * fixed once this class is initialized.
     */
    public static final long firstId = AppConfig.useAltPushIds ? 17337 : 26465;
    public static final long secondId = AppConfig.useAltPushIds ? 17358 : 17524;
    public static final long thirdId = AppConfig.useAltPushIds ? 17363 : 17527;
    public static final long fourthId = AppConfig.useAltPushIds ? 17361 : 17529;
    public static final long fifthId = AppConfig.useAltPushIds ? 17359 : 17528;
    public static final long sixthId = AppConfig.useAltPushIds ? 26658 : 26504;

}
