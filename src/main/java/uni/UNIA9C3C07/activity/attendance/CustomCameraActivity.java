/*
 * Runs a legacy Camera API preview on a SurfaceView, with a WaterMaskView filled once at start
 * from the clock, the sticky city event and the session user. The surface callbacks open and
 * release the camera. onClick acts in two states keyed on whether picture is null: with no photo
 * it shoots or quits, with a photo it sends or retakes. Sending draws the watermark onto a copy of
 * the photo and posts it sticky before finishing, so the receiving page can pick it up when it
 * resumes.
 */
package uni.UNIA9C3C07.activity.attendance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pojo.attendanc.GetBitmapEvent;
import com.pojo.attendanc.GetCityInfoEvent;
import com.za.lib.ui.kit.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.session.UserSession;
import butterknife.ButterKnife;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.activity.attendance.view.WaterMaskView;

/**
 * The watermark camera of the clock-in page: a live preview with the time, date, place and user
 * laid over it. The first tap on the shutter (ivTakePictureConfirm) takes the photo and shows it,
 * the second hands the photo with its watermark to the clock-in page as a sticky GetBitmapEvent
 * and closes. tvCancelRemake retakes a shown photo, or closes; ivChangeCamera switches between
 * the back and front cameras, ivSwitchFlashLamp the flash.
 */
public class CustomCameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    public RelativeLayout rl_parent;
    public SurfaceView sf_camera;
    public ImageView ivWaterMark;
    public ImageView ivSwitchFlashLamp;
    public TextView tvCancelRemake;
    public FrameLayout fl_preview;
    public ImageView ivTakePictureConfirm;
    public ImageView ivChangeCamera;
    public ImageView ivShowPic;
    public WaterMaskView waterMaskView;

    private Camera camera;
    /**
     * Holds a facing constant that ivChangeCamera toggles. startPreview passes it to Camera.open
     * whenever no camera is open.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Flips on every tap, even with no open camera or no flash support, so it records the
     * requested mode rather than the camera's actual one.
     */
    private boolean flashOn = false;
    /**
     * Non-null means a shot is on screen and waiting. onClick uses this to choose between
     * shoot/quit and send/retake.
     */
    private Bitmap picture;
    /**
     * True from takePicture until its callback or a release, so a second takePicture is blocked.
     */
    private boolean capturing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);
        ButterKnife.bind(this);
        Date now = new Date();
        // Time and date are formatted from one Date, so the two texts agree even across midnight.
        waterMaskView.setTimeText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        waterMaskView.setDateText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
        GetCityInfoEvent city = EventBus.getDefault().getStickyEvent(GetCityInfoEvent.class);
        // Without a sticky GetCityInfoEvent posted earlier, the address stays empty.
        waterMaskView.setAddressText(city == null ? "" : city.getAddress());
        waterMaskView.setUserText(UserSession.getInstance().getUser() == null ? "" : UserSession.getInstance().getUser().getUsername());
        // The camera opens only once the surface exists, through surfaceCreated.
        sf_camera.getHolder().addCallback(this);
        ivTakePictureConfirm.setOnClickListener(this);
        tvCancelRemake.setOnClickListener(this);
        ivChangeCamera.setOnClickListener(this);
        ivSwitchFlashLamp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivTakePictureConfirm) {
            if (picture == null) {
                takePicture();
            } else {
                // The watermark is drawn only at send time, so the texts the view shows now are
                // what end up on the photo.
                EventBus.getDefault().postSticky(new GetBitmapEvent(withWaterMark(picture)));
                finish();
            }
        } else if (v == tvCancelRemake) {
            if (picture == null) {
                finish();
            } else {
                picture = null;
                ivShowPic.setVisibility(View.GONE);
                // Preview stops after takePicture, so a retake restarts it on the camera that is
                // still open.
                startPreview(sf_camera.getHolder());
            }
        } else if (v == ivChangeCamera) {
            cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            // The open camera must be freed before Camera.open can return the other one.
            // releaseCamera also clears capturing.
            releaseCamera();
            startPreview(sf_camera.getHolder());
        } else if (v == ivSwitchFlashLamp) {
            flashOn = !flashOn;
            if (camera != null) {
                Camera.Parameters p = camera.getParameters();
                // A camera without a flash, as most front cameras, lists no flash modes and refuses one.
                if (p.getSupportedFlashModes() != null && p.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_ON)) {
                    p.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(p);
                }
            }
        }
    }

    private void takePicture() {
        // A second tap while a photo is being taken would make the camera throw.
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        // Only the third callback, which receives the JPEG data, is given. No shutter or raw
        // callback is registered.
        camera.takePicture(null, null, (data, cam) -> {
            capturing = false;
            picture = BitmapFactory.decodeByteArray(data, 0, data.length);
            // When decoding fails, picture stays null, so the next shutter tap shoots again.
            if (picture == null) {
                return;
            }
            ivShowPic.setImageBitmap(picture);
            ivShowPic.setVisibility(View.VISIBLE);
        });
    }

    /** The photo with the watermark view drawn over its lower left corner. */
    private Bitmap withWaterMark(Bitmap photo) {
        // copy gives a mutable ARGB_8888 bitmap, because Canvas needs a mutable target. The
        // decoded photo itself is left unchanged.
        Bitmap out = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // Moves the origin so the view's bottom meets the photo's bottom. For example, a
        // 1080-pixel-high photo and a 200-pixel view draw from y 880. The view's on-screen size is
        // not scaled to the photo, and max clamps to 0 when the view is taller than the photo.
        canvas.translate(0, Math.max(0, out.getHeight() - waterMaskView.getHeight()));
        waterMaskView.draw(canvas);
        return out;
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // Reuses an already open camera, so a retake only reattaches the display and restarts
            // the preview.
            if (camera == null) {
                camera = Camera.open(cameraId);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing camera makes the next startPreview open a fresh one.
            camera = null;
            capturing = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // When the surface goes away, the camera is freed. surfaceCreated opens it again once a
        // new surface exists.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        // Releases the camera here as well. releaseCamera does nothing if surfaceDestroyed already
        // ran.
        releaseCamera();
        super.onDestroy();
    }
}
