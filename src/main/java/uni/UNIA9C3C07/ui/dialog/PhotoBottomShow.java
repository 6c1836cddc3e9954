package uni.UNIA9C3C07.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.live.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import uni.UNIA9C3C07.iface.CallBackListener;

/**
 * The bottom sheet that asks where a photo comes from: the camera (the listener gets 1) or the
 * album (2); cancel just closes it.
 */
public class PhotoBottomShow extends DialogFragment {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_ALBUM = 2;

    public TextView cameraText;
    public TextView photoText;
    public TextView cancleText;

    public CallBackListener<Integer> callBackListener;
    public Unbinder unbinder;

    public void setCallBackListener(CallBackListener<Integer> listener) {
        this.callBackListener = listener;
    }

    public int getLayoutId() {
        return R.layout.dialog_photo_bottom_show;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.camera_text) {
            choose(TYPE_CAMERA);
        } else if (id == R.id.photo_text) {
            choose(TYPE_ALBUM);
        }
    }

    /** Cancel. */
    public void onViewClicked() {
        dismiss();
    }

    private void choose(int type) {
        dismiss();
        if (callBackListener != null) {
            callBackListener.onSuccess(type);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
