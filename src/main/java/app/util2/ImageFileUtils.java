package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photos taken or picked for upload: reading the camera's rotation from the EXIF data, turning
 * the picture upright, scaling and compressing it, and writing it as a JPEG file. The rotation is
 * asked for under several names (getImageDegree, getRotationAngle, getBitmapDegree,
 * readPictureDegree, getOrientationDegree), the turning also as getRotatingBitmap, the JPEG writing
 * as saveBitmap, saveBitmapToFile, saveBitmapFile and compressToFile.
 */
public class ImageFileUtils {

    /** The clockwise rotation (0, 90, 180 or 270) the EXIF data of the JPEG at path asks for. */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getImageDegree(String path) {
        return readPictureDegree(path);
    }

    public static int getRotationAngle(String path) {
        return readPictureDegree(path);
    }

    public static int getBitmapDegree(String path) {
        return readPictureDegree(path);
    }

    public static int getOrientationDegree(String path) {
        return readPictureDegree(path);
    }

    /** The bitmap turned clockwise by angle degrees (the same bitmap for 0). */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap getRotatingBitmap(int angle, Bitmap bitmap) {
        return rotateBitmap(angle, bitmap);
    }

    /** The bitmap scaled to width x height pixels. */
    public static Bitmap zoomImage(Bitmap bitmap, double width, double height) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) (width / bitmap.getWidth()), (float) (height / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap as a JPEG of at most maxSizeKb kilobytes where lowering the quality allows. */
    public static Bitmap compressImage(Bitmap bitmap, float maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024f > maxSizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    /** Decodes the picture at path at about reqWidth x reqHeight (a power-of-two reduction). */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the bitmap as a JPEG of the given quality to dir/fileName; null when that fails. */
    public static File saveBitmap(Bitmap bitmap, String dir, String fileName, int quality) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File saveBitmap(Bitmap bitmap, String dir, String fileName) {
        return saveBitmap(bitmap, dir, fileName, 100);
    }

    public static File saveBitmapToFile(Bitmap bitmap, String dir, String fileName, int quality) {
        return saveBitmap(bitmap, dir, fileName, quality);
    }

    public static File compressToFile(Bitmap bitmap, String dir, String fileName, int quality) {
        return saveBitmap(bitmap, dir, fileName, quality);
    }

    public static File saveBitmapFile(Bitmap bitmap, String dir, String fileName, int quality) {
        return saveBitmap(bitmap, dir, fileName, quality);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
