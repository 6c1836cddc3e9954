/*
 * Lets the user take or choose a photo, crops it, and hands the final Bitmap to a BitmapCallback.
 * The host Activity calls showPickerDialog, which sets the crop target URIs and offers camera
 * and/or gallery entries. Each launcher first requests runtime permissions through PermissionX,
 * then starts an activity whose request code depends on useBackground. The host must forward its
 * onActivityResult here, where codes 0 and 1 lead to the system crop (code 2) and codes 20 and 21
 * lead to uCrop (code 69). Crop results are decoded from a URI, then resized, compressed or merged
 * onto a drawable background before reaching the listener.
 */
package app.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.config2.AppConfig;
import app.util2.ImageFileUtils;
import app.util2.StorageUtils;
import app.util2.ToastUtils;
import app.util2.UriPathResolver;

import com.kevin.crop.UCrop;
import com.tencent.live.R;

import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import uni.app.activity.CommonActivity.UCropActivity;
import uni.UNIA9C3C07.ui.dialog.ActionSheetDialog;

/**
 * Holds per-pick state that the launch methods and onActivityResult share, so one instance must
 * live from the launch until its result arrives.
 */
public class ImagePicker {

    /**
     * Evaluated once when the class is initialized, so every ImagePicker in the process uses the
     * same timestamp-named file.
     */
    public static final String photoFileName = System.currentTimeMillis() + ".jpg";
    /**
     * Limit passed to ImageFileUtils.compressImage for non-background crops; 5 * 1024 gives 5120.
     */
    public float maxSize = 5 * 1024;

    public Activity activity;
    public BitmapCallback listener;
    /**
     * Most recent decoded crop, overwritten by the code 2 branch and by handleCropResult.
     */
    public Bitmap bitmap;
    /**
     * Assigned only in launchCamera when external storage is mounted; the code 1 and 21 branches
     * rebuild the capture URI from it.
     */
    public File cameraFile;
    /**
     * Selects the background flow: request codes 20/21 and uCrop instead of 0/1 and the system
     * crop, no outputX/outputY in cropImage, and merging instead of compression on code 2. Set it
     * before launching, because the request code is chosen at launch.
     */
    public boolean useBackground = false;

    /**
     * Destination for uCrop, assigned by showPickerDialog; startUCrop needs it set first.
     */
    public Uri cropOutputUri;
    /**
     * File the system crop writes into through tempUri and that the code 2 branch reads back.
     */
    public File tempFile = new File(Environment.getExternalStorageDirectory(), photoFileName);
    /**
     * Null until showPickerDialog runs; cropImage sends it as the crop output, and the code 2
     * branch replaces it with a FileProvider URI on N and later for reading.
     */
    public Uri tempUri = null;

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public ImagePicker(Activity activity, BitmapCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * showType 0 adds both entries, 1 only the gallery entry, 2 only the camera entry; any other
     * value shows a sheet with no items. The URIs are set here so the crop targets exist before
     * any result arrives.
     */
    public void showPickerDialog(final int showType) {
        tempUri = Uri.fromFile(tempFile);
        cropOutputUri = Uri.fromFile(new File(activity.getCacheDir(), "SampleCropImage.jpeg"));
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity).build();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        if (showType == 0 || showType == 2)
            actionSheetDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.BLACK,
                new ActionSheetDialog.SheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        launchCamera();
                    }
                });
        if (showType == 0 || showType == 1)
            actionSheetDialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.BLACK,
                new ActionSheetDialog.SheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        launchGallery();
                    }
                });
        actionSheetDialog.show();
    }

    /**
     * 启动相册
     */
    public final void launchGallery() {
        // The cast requires the host to be a FragmentActivity, otherwise a ClassCastException is
        // thrown. The chooser opens only when every listed permission is granted; any denial shows
        // a toast instead.
        com.permissionx.guolindev.PermissionX.init((FragmentActivity) activity)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request(new RequestCallback() {
                @Override
                public void onResult(boolean allPermission, List<String> grantedList, List<String> deniedList) {
                    if (allPermission) {
                        Intent intent = new Intent();
                        intent.setType("image/*");//过滤数据
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);//表示是可以内容提供者所访问到的数据
                        // Request code 20 routes the result to the uCrop path, code 0 to the
                        // system crop path.
                        if (useBackground)
                            activity.startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    activity.getString(R.string.personal_select_image_source_title)
                                ), 20);
                        else
                            activity.startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    activity.getString(R.string.personal_select_image_source_title)
                                ), 0);
                    } else {
                        ToastUtils.showToast("照片需要存储权限，请在设置-应用-数字众智中开启!");
                    }
                }
            });

    }

    /**
     * 启动相机
     */
    public final void launchCamera() {
        com.permissionx.guolindev.PermissionX.init((FragmentActivity) activity)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request(new RequestCallback() {
                @Override
                public void onResult(boolean allPermission, List<String> grantedList, List<String> deniedList) {
                    if (allPermission) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Without mounted external storage no EXTRA_OUTPUT is set and cameraFile
                        // keeps its previous value.
                        if (StorageUtils.isExternalStorageMounted()) {
                            cameraFile = new File(AppConfig.dcimDir, AppConfig.tempImageName);
                            Uri cameraUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cameraUri = FileProvider.getUriForFile(activity, "com.cyretec.app.partner.fileprovider", cameraFile);
                            } else {
                                cameraUri = Uri.fromFile(cameraFile);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        }
                        // Code 21 leads to uCrop, code 1 to the system crop.
                        if (useBackground) {
                            activity.startActivityForResult(intent, 21);
                        } else {
                            activity.startActivityForResult(intent, 1);
                        }
                    } else {
                        ToastUtils.showToast("拍照功能需要相机权限，请在设置-应用-数字众智中开启!");
                    }
                }
            });

    }

    /**
     * Starts the system crop action on uri with aspect w:h, and the result returns as code 2. The
     * cropped JPEG is written to tempUri, so showPickerDialog must have run first.
     */
    public final void cropImage(Uri uri, int w, int h) {
        // 图片剪裁意图
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        // On devices reporting HUAWEI the vertical aspect is one less: w=300, h=300 gives aspectX
        // 300 and aspectY 299.
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            cropIntent.putExtra("aspectX", w);
            cropIntent.putExtra("aspectY", h - 1);
        } else {
            cropIntent.putExtra("aspectX", w);
            cropIntent.putExtra("aspectY", h);
        }
        // In background mode the output size is left to the crop app; otherwise it is fixed to w
        // by h pixels.
        if (!useBackground) {
            cropIntent.putExtra("outputX", w);
            cropIntent.putExtra("outputY", h);
        }
        // Write permission lets the crop app write into tempUri; the read flag added earlier lets
        // it open the source uri.
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        cropIntent.putExtra("outputFormat", "JPEG");// 图片格式
        cropIntent.putExtra("noFaceDetection", true);// 取消人脸识别
        // With return-data false the image comes back through the EXTRA_OUTPUT file, not the
        // result Intent, which is why code 2 reads tempFile.
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("scale",true);
        cropIntent.putExtra("scaleUpIfNeeded",true);
        activity.startActivityForResult(cropIntent, 2);
    }

    /**
     * Must be called from the host Activity's onActivityResult with its arguments; outputX and
     * outputY are used only by codes 0 and 1 as the system crop size. Any other request code is
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, int outputX, int outputY) {
        switch (requestCode) {
            case 21://拍照
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = null;
                    // The URI is rebuilt from cameraFile the same way launchCamera built it, so
                    // uCrop opens the file the camera just wrote.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity, "com.cyretec.app.partner.fileprovider", cameraFile);
                    } else {
                        uri = Uri.fromFile(cameraFile);
                    }
                    if (uri != null) {
                        startUCrop(uri);
                    } else {
                        Toast.makeText(activity, "拍照失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 20://背景
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = null;
                    // The picked content URI is turned into a filesystem path and then into a URI
                    // uCrop can open.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // If getPath returns null, uri stays null and the failure toast is shown.
                        String path = UriPathResolver.getPath(activity, data.getData());
                        if (path != null)
                            uri = FileProvider.getUriForFile(activity, "com.cyretec.app.partner.fileprovider", new File(path));
                    } else {
                        uri = Uri.parse("file:///" + UriPathResolver.getPath(activity, data.getData()));
                    }
                    if (uri != null) {
                        startUCrop(uri);
                    } else {
                        Toast.makeText(activity, "选择图片失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // 96: uCrop error result
                if (resultCode == 96) {
                    showCropError(data);
                }
                break;
            case 69:// uCrop result
                if (resultCode == 96) {
                    showCropError(data);
                }
                // handleCropResult runs for every code 69 result, including after an error toast,
                // and does nothing when data or its output URI is null.
                handleCropResult(data);
                break;
            case 0:// 从相册选一张照片
                // This branch tests data rather than resultCode, so a pick that returns null data
                // is skipped.
                if (data != null) {
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        String path = UriPathResolver.getPath(activity, data.getData());
                        if (path != null)
                            uri = FileProvider.getUriForFile(activity, "com.cyretec.app.partner.fileprovider", new File(path));
                    } else {
                        uri = Uri.parse("file:///" + UriPathResolver.getPath(activity, data.getData()));
                    }
                    if (uri != null) {
                        cropImage(uri, outputX, outputY);
                    } else {
                        Toast.makeText(activity, "选择图片失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:// 拍一张照片
                if (resultCode == Activity.RESULT_OK) {
                    // Storage is checked again because cameraFile was assigned only if it was
                    // mounted at launch.
                    if (StorageUtils.isExternalStorageMounted()) {
                        Uri uri = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(activity, "com.cyretec.app.partner.fileprovider", cameraFile);
                        } else {
                            uri = Uri.fromFile(cameraFile);
                        }
                        cropImage(uri, outputX, outputY);
                    } else {
                        ToastUtils.showToast(activity.getString(R.string.personal_sdcard_error));
                    }
                }
                break;
            case 2: // 接收剪裁之后的图片数据
                // This returns early without calling listener when the crop is not completed.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tempUri = FileProvider.getUriForFile(activity, "com.cyretec.app.partner.fileprovider", tempFile);
                    } else {
                        tempUri = Uri.fromFile(tempFile);
                    }
                    //通过  以流的形式传递的图片在此处接收
                    try (InputStream in = activity.getContentResolver().openInputStream(tempUri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }

                    Bitmap bmp = bitmap;
                    // In background mode, a crop at least 1500 wide and 1418 high makes
                    // mergeWithBackground return null, so the unmerged bitmap is used.
                    if (useBackground) {
                        bmp = mergeWithBackground(bmp);
                        if (bmp == null) bmp = bitmap;
                    } else {
                        bmp = ImageFileUtils.compressImage(bitmap, maxSize);
                    }
                    listener.onBitmap(bmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Decodes the uCrop output and, when both sides are below 1500x1418, scales it with
     * ImageFileUtils.zoomImage to those bounds. Example: 750x709 is zoomed; 1600x900 passes
     * unchanged because its width is not below 1500. Only IOException is caught and logged.
     */
    public final void handleCropResult(Intent data) {
        if (data != null) {
            final Uri resultUri = UCrop.getOutput(data);

            if (resultUri != null) {
                try {
                    try (InputStream in = activity.getContentResolver().openInputStream(resultUri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    Bitmap zoomBitmap;
                    if (bitmap.getWidth() < 1500 && bitmap.getHeight() < 1418)
                        zoomBitmap = ImageFileUtils.zoomImage(bitmap, 1500.0, 1418.0);
                    else
                        zoomBitmap = bitmap;
                    listener.onBitmap(zoomBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws top centred over the background drawable when top is under 1500 wide or under 1418
     * high, returning a new bitmap the size of the background; otherwise it returns null.
     */
    public final Bitmap mergeWithBackground(Bitmap top) {
        Bitmap bitmap = null;
        Bitmap bottom = BitmapFactory.decodeResource(activity.getResources(), R.drawable.background);
        System.out.println("背景图的宽" + bottom.getWidth());
        System.out.println("背景图的高" + bottom.getHeight());

        if (top.getHeight() < 1418 || top.getWidth() < 1500) {
            // The copy takes the background's own config so its pixel format matches.
            bitmap = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), bottom.getConfig());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bottom, new Matrix(), null);
            // A 2000x1800 background and a 1000x800 top give 1000-500=500 and 900-400=500, so top
            // is drawn at (500, 500). A top larger than the background gives negative offsets and
            // is clipped.
            int moveLength = bottom.getWidth() / 2 - top.getWidth() / 2;
            int moveLength1 = bottom.getHeight() / 2 - top.getHeight() / 2;
            canvas.drawBitmap(top, moveLength, moveLength1, null);
        }
        return bitmap;
    }

    public void setUseBackground(boolean has) {
        this.useBackground = has;
    }


    /**
     * Opens UCropActivity to crop uri into cropOutputUri; its result returns to onActivityResult
     * as code 69, with result code 96 on error.
     */
    public final void startUCrop(@NonNull Uri uri) {
        UCrop uCrop = UCrop.of(uri, cropOutputUri);
        uCrop = configureCrop(uCrop);
        uCrop = applyCompressOptions(uCrop);
        uCrop.withTargetActivity(UCropActivity.class);
        uCrop.start(activity);
    }

    /**
     * Fixes the crop frame to 1500:1418 and caps the output at 1500x1418 pixels, the bounds that
     * handleCropResult and mergeWithBackground test against.
     */
    public final UCrop configureCrop(@NonNull UCrop uCrop) {
        uCrop = uCrop.withAspectRatio(1500.0F, 1418.0F);
        uCrop = uCrop.withMaxResultSize(1500, 1418);
        return uCrop;
    }

    /**
     * Output is JPEG at quality 100, the top of the 0 to 100 scale.
     */
    public final UCrop applyCompressOptions(@NonNull UCrop uCrop) {
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        uCrop.withOptions(options);

        return uCrop;
    }

    /**
     * Shows uCrop's error message from the result Intent, or a generic toast when no Throwable is
     * attached.
     */
    public final void showCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(activity, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "发生异常", Toast.LENGTH_SHORT).show();
        }
    }
}
