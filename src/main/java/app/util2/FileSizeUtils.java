package app.util2;

import java.io.File;

public class FileSizeUtils {

    /** The size of the file in bytes, or -1 when there is no such file. */
    public static long getSize(File file) {
        return file != null && file.isFile() ? file.length() : -1L;
    }
}
