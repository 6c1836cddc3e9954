package app.push;

import app.config2.AppConfig;

public class PushIdConfig {
    /**
     * Each constant takes one of two values depending only on AppConfig.isDebug. They are
     * fixed once this class is initialized.
     */
    public static final long firstId = AppConfig.isDebug ? 17337 : 26465;
    public static final long secondId = AppConfig.isDebug ? 17358 : 17524;
    public static final long thirdId = AppConfig.isDebug ? 17363 : 17527;
    public static final long fourthId = AppConfig.isDebug ? 17361 : 17529;
    public static final long fifthId = AppConfig.isDebug ? 17359 : 17528;
    public static final long sixthId = AppConfig.isDebug ? 26658 : 26504;

}
