// Stands in for the uCrop fork in com.kevin.crop: builds the intent that starts the crop screen with the
// source and output uris and the crop options, and reads the output uri or the error from its result.
// The crop screen itself is the app's activity given to withTargetActivity.
package com.kevin.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    private static final String PREFIX = "com.kevin.crop";
    public static final String EXTRA_INPUT_URI = PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_SET = PREFIX + ".AspectRatioSet";
    public static final String EXTRA_ASPECT_RATIO_X = PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_SET = PREFIX + ".MaxSizeSet";
    public static final String EXTRA_MAX_SIZE_X = PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = PREFIX + ".MaxSizeY";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();
    private Class<?> targetActivity;

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putBoolean(EXTRA_ASPECT_RATIO_SET, true);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropOptionsBundle.putBoolean(EXTRA_MAX_SIZE_SET, true);
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public UCrop withTargetActivity(Class<?> activity) {
        targetActivity = activity;
        return this;
    }

    public Intent getIntent(Context context) {
        cropIntent.setClass(context, targetActivity);
        cropIntent.putExtras(cropOptionsBundle);
        return cropIntent;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Only the compression format and quality can be set here. The library's Options holds many
     * more crop settings.
     */
    public static class Options {
        public static final String EXTRA_COMPRESSION_FORMAT_NAME = PREFIX + ".CompressionFormatName";
        public static final String EXTRA_COMPRESSION_QUALITY = PREFIX + ".CompressionQuality";
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        public void setCompressionQuality(int quality) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }
    }
}
