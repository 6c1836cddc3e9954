package app.util2;

import java.util.UUID;

public class FileNameUtils {

    /** A new unique file name (32 hex digits, no extension). */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
