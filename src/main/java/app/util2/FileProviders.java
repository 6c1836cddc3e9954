package app.util2;

import androidx.core.content.FileProvider;

/**
 * The FileProviders of the authorities that the code names beside com.cyretec.app.partner.fileprovider
 * (the manifest's androidx FileProvider): one provider class a declaration, each with one authority.
 */
public class FileProviders {

    /** com.example.partner.fileprovider: the update's APK and the downloaded documents. */
    public static class UpdateFileProvider extends FileProvider {
    }

    /** com.example.app.fileprovider: the real-name face photo. */
    public static class PhotoFileProvider extends FileProvider {
    }

    /** com.example.app.partner.fileprovider: the profile form's and the complaint's photos. */
    public static class PartnerFileProvider extends FileProvider {
    }
}
