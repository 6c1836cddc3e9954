/*
 * Copies a native shared library from this class's class-loader resources into a folder under the
 * app's files directory, then loads it with System.load. loadPluginLibrary drives the flow:
 * extractLibrary picks the resource path from Build.CPU_ABI, clears earlier copies and creates the
 * folder, copyFromAssets opens the resource, and copyStreamToFile writes it to disk. One shared
 * instance is kept in a static field by getInstance. Failures along the path are logged and
 * reported as a false result rather than thrown.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import app.log2.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class NativeLibLoader {

    public static final String TAG = NativeLibLoader.class.getSimpleName();

    public static NativeLibLoader instance = null;
    public Context appContext;
    
    public NativeLibLoader(Context ctx) {
        appContext = ctx;

    }

    /**
     * Synchronized lazy creation: only the first call's context is stored, and later calls return
     * that same instance whatever context they pass.
     */
    public static synchronized NativeLibLoader getInstance(Context context) {
        if (instance == null) {
            instance = new NativeLibLoader(context);
        }

        return instance;
    }

    /**
     * For soName "foo" the loaded file is <filesDir>/foo_bak/libfoo.so; the result is true only
     * when extraction succeeds, that file exists and System.load raises no UnsatisfiedLinkError.
     */
    public boolean loadPluginLibrary(String soName) {
        boolean loadSuccess = false;

        String soBakFolder = soName + "_bak";

        File apkDataDirectory = appContext.getFilesDir();
        if (extractLibrary(apkDataDirectory.toString(), soBakFolder, soName)) {
            String soCopyname = "lib" + soName + ".so";
            String soBakName = soBakFolder + File.separator + soCopyname;
            // This path must match libSoPath built in extractLibrary (same folder name and file
            // name) or the exists check fails after a good copy.
            File libSo = new File(apkDataDirectory.toString() + File.separator + soBakName);
            if(libSo.exists()) {
                try {
                    System.load(libSo.toString());
                    loadSuccess = true;
                } catch (UnsatisfiedLinkError linkError) {
                    LogUtil.logError(TAG, linkError.toString());
                }
                
            } else {
                String errorMsg = String.format(Locale.ENGLISH, "error can't find %1$s lib in plugins_lib", soName);
                LogUtil.logDebug(TAG, errorMsg);
            }
        } else {
            String errorMsg = String.format(Locale.ENGLISH, "error copy %1$s lib fail", soName);
            LogUtil.logError(TAG, errorMsg);
            
        }
        return loadSuccess;
       
    }

    /**
     * Only direct children whose names start with the prefix are removed. If the folder does not
     * exist yet, listFiles returns null, the loop throws, and the exception is caught and logged,
     * so the call does nothing.
     */
    public final void deleteFilesWithPrefix(File directory, final String filename) {
        try {
            File[] delfiles = directory.listFiles(new PrefixFileFilter(filename));
            for (File item: delfiles) {
                deleteRecursively(item);
            }

        } catch (Exception ex) {
            LogUtil.logError(TAG, ex.toString());
        }
    }

    /**
     * Children go first because File.delete removes a directory only when it is empty; the results
     * of delete are not checked.
     */
    public final void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
                file.delete();
            }
        } else {
            LogUtil.logDebug(TAG, "File to be delete is not found");
        }
    }

    /**
     * The ABI string picks the resource path: "x86", any name starting with "armeabi" (such as
     * "armeabi-v7a") and any starting with "arm64" all resolve to lib/armeabi/lib<soName>.so,
     * while any other ABI returns false before touching the disk.
     */
    public final boolean extractLibrary(String dataDirectory, String soFolder, String soName) {
        boolean result = false;

        String cpu_abi = Build.CPU_ABI;

        String apkLibPath;
        String soLibName = "lib" + soName + ".so";
        String soCopyname = soLibName;

        if ("x86".equals(cpu_abi)) {
            apkLibPath = "lib/armeabi/" + soLibName;
        } else if(cpu_abi.startsWith("armeabi")) {
            apkLibPath = "lib/armeabi/" + soLibName;
        } else if (cpu_abi.startsWith("arm64")) {
            apkLibPath = "lib/armeabi/" + soLibName;
        } else {
            return false;
        }

        try {
            File libSaveDirectory = new File(dataDirectory + File.separator + soFolder);
            File libSoPath = new File(libSaveDirectory.toString() + File.separator + soCopyname);

            // Earlier copies are cleared before the folder is created and refilled; any exception
            // in this block is swallowed and leaves result false.
            deleteFilesWithPrefix(libSaveDirectory, "lib" + soName);
            libSaveDirectory.mkdirs();
            result = copyFromAssets(dataDirectory, apkLibPath, soLibName, libSoPath);
    
        } catch (Exception exp) {
        }
    
        return result;
    }
    
    /**
     * The resource is looked up by its archive-relative path through this class's class loader; a
     * null stream means it was not found and gives false.
     */
    public final boolean copyFromAssets(String directory, String apklibPath, String soLibName, File libSE) {
        boolean isSaveSuccess = false;
    
        InputStream in = NativeLibLoader.class.getClassLoader().getResourceAsStream(apklibPath);
        if (in != null) {
            isSaveSuccess = copyStreamToFile(in, libSE);
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    
        return isSaveSuccess;
    }
    
    /**
     * Any existing target is deleted and recreated, then the input is copied in 1024-byte chunks
     * until read returns -1. Any IOException, including one raised while closing, makes the result
     * false and may leave a partial file.
     */
    public final boolean copyStreamToFile(InputStream input, File savePath) {
    
        boolean isCopySuccess = true;
        FileOutputStream output = null;
        BufferedOutputStream bufOut = null;
        BufferedInputStream bufIn = null;
        try {
            if (savePath.exists()) {
                savePath.delete();
            }
            savePath.createNewFile();
    
            bufIn = new BufferedInputStream(input);
            output = new FileOutputStream(savePath);
            bufOut = new BufferedOutputStream(output);
    
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bufIn.read(buffer)) != -1) {
                bufOut.write(buffer, 0, len);
            }
    
            bufOut.flush();
            output.flush();
    
        } catch (FileNotFoundException notFoundError) {
            isCopySuccess = false;
            LogUtil.logError(TAG, notFoundError.toString());
        } catch (IOException copyError) {
            isCopySuccess = false;
            LogUtil.logError(TAG, copyError.toString());
        } finally {
            // An exception from one close skips the closes after it.
            try {
                if (output != null) {
                    output.close();
                }
                if (bufIn != null) {
                    bufIn.close();
                }
                if (bufOut != null) {
                    bufOut.close();
                }
            } catch (IOException e) {
                isCopySuccess = false;
                LogUtil.logError(TAG, e.toString());
            }
        }
        return isCopySuccess;
    }

    /**
     * Accepts entries whose names start with prefix, case-sensitively; an empty prefix accepts
     * every entry.
     */
    public class PrefixFileFilter implements FileFilter {
        public String prefix = "";
        public PrefixFileFilter(String condition) {
            prefix = condition;
        }

        @Override
        public boolean accept(File pathname) {
            String filename = pathname.getName();
            return filename.startsWith(prefix);
        }
    }
}
