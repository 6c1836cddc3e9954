/*
 * Binds the custom camera screen's views to a CustomCameraActivity. The constructor looks up ten
 * views by resource id inside the given source view and assigns each one, cast to its expected
 * type, to the matching field of the target. Butter Knife's Utils.findRequiredViewAsType throws
 * when an id is absent or has another view type, so the layout must contain every one of these
 * views.
 */
package uni.UNIA9C3C07.activity.attendance;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.activity.attendance.view.WaterMaskView;

public class CustomCameraActivity_ViewBinding implements Unbinder {


    /**
     * Must run on the UI thread, because it reads the view hierarchy directly.
     */
    @UiThread
    public CustomCameraActivity_ViewBinding(CustomCameraActivity target, View source) {
        //按id查找控件并赋值给activity中对应的字段
        target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
        target.sf_camera = Utils.findRequiredViewAsType(source, R.id.sf_camera, "field 'sf_camera'", SurfaceView.class);
        target.ivWaterMark = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'ivWaterMark'", ImageView.class);
        target.ivSwitchFlashLamp = Utils.findRequiredViewAsType(source, R.id.iv_switch_flash_lamp, "field 'ivSwitchFlashLamp'", ImageView.class);
        target.tvCancelRemake = Utils.findRequiredViewAsType(source, R.id.tv_cancel_remake, "field 'tvCancelRemake'", TextView.class);
        target.fl_preview = Utils.findRequiredViewAsType(source, R.id.fl_preview, "field 'fl_preview'", FrameLayout.class);
        target.ivTakePictureConfirm = Utils.findRequiredViewAsType(source, R.id.iv_take_picture_confirm, "field 'ivTakePictureConfirm'", ImageView.class);
        target.ivChangeCamera = Utils.findRequiredViewAsType(source, R.id.iv_change_camera, "field 'ivChangeCamera'", ImageView.class);
        target.ivShowPic = Utils.findRequiredViewAsType(source, R.id.iv_show_pic, "field 'ivShowPic'", ImageView.class);
        target.waterMaskView = Utils.findRequiredViewAsType(source, R.id.waterMaskView, "field 'waterMaskView'", WaterMaskView.class);
    }

    /**
     * Nothing is released here, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }

}
