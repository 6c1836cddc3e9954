package app.util2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files shipped in the app's assets (the area list BRCity.json, the head of the document
 * pages htmlhead.txt, which htmlTail closes).
 */
public class AssetUtils {

    public static final String htmlTail = "</body></html>";

    /** The asset as UTF-8 text, or "" when it cannot be read. */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readAsset(String name, Context context) {
        return readAsset(context, name);
    }
}
