/*
 * Dialog that shows a share card with a QR code and two titles. When share or save is pressed, it
 * renders the card layout into a bitmap and hands that bitmap to ShareListener. BaseDialog's
 * onCreate calls setupDialog, which sets the layout and finds the views, so loadQrCode and
 * setTitles need the dialog created first, for example after showDialog. The listener receives the
 * dialog and decides whether to close it; without a listener either button only closes it.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.live.R;

import app.qrcode.QrCodeEncoder;
import app.util2.DensityUtil2;

public class ShareImageDialog extends BaseDialog {

    // Widgets
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView qrCodeView;

    public TextView titleView;
    public TextView subtitleView;

    public LinearLayout contentLayout;
    public Activity activity;

    public ShareListener listener;

    public ShareImageDialog(Activity context, int themeResId) {
        super(context, themeResId);

        // Kept as an Activity so loadQrCode can decode the logo from its resources.
        this.activity = context;
    }

    public ShareImageDialog setShareListener(ShareListener mOnClickListener) {
        this.listener = mOnClickListener;
        return this;
    }

    @Override
    public void setupDialog() {
        setContentView(R.layout.layout_share_image_dialog);
        setDialogCancelable(true);

        bindViews();
        bindClicks();
    }

    @Override
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share:
                if (listener != null) {

                    Drawable drawable = contentLayout.getBackground();

                    // The snapshot has the layout's current on-screen size, and draw renders the
                    // layout, background included, onto it.
                    Bitmap snapshot = Bitmap.createBitmap(
                            contentLayout.getWidth(),
                            contentLayout.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(snapshot);
                    contentLayout.draw(canvas);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.getBitmap();

                    // The dialog itself is passed so the listener can dismiss it after sharing;
                    // nothing here closes it.
                    listener.onShareClick(ShareImageDialog.this, snapshot);
                } else {
                    dismiss();
                }
                break;

            case R.id.ll_save:
                if (listener != null) {
                    Drawable drawable = contentLayout.getBackground();

                    Bitmap snapshot = Bitmap.createBitmap(
                            contentLayout.getWidth(),
                            contentLayout.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(snapshot);
                    contentLayout.draw(canvas);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.getBitmap();

                    listener.onSaveClick(ShareImageDialog.this, snapshot);
                } else {
                    dismiss();
                }
                break;
        }
    }

    public final void bindClicks() {

        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    public final void bindViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_sub_title);
        saveButton = (ImageView) findViewById(R.id.ll_save);
        shareButton = (ImageView) findViewById(R.id.ll_share);
        qrCodeView = (ImageView) findViewById(R.id.image_qrcode);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
    }

    public void showDialog() {
        show();
    }

    public void loadQrCode(String qrString) {

        // The QR image is 147 dp square, converted to pixels, drawn in black, with the share logo
        // drawable passed in as well.
        Bitmap qrCode = QrCodeEncoder.createQrCode(qrString, DensityUtil2.dp2px(147.0F), Color.parseColor("#000000"), BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_qrcode_logo, null));
        qrCodeView.setImageBitmap(qrCode);
    }

    public void setTitles(String titles) {
        // The text is split on single spaces, and the titles change only when there are more than
        // two parts; for example, "a b c" sets the subtitle to "a" and the title to "b".
        String[] titles1 = titles.split(" ");
        if(titles1.length > 2) {
            subtitleView.setText(titles1[0]);
            titleView.setText(titles1[1]);
        }
    }

    public interface ShareListener {

        //点击分享的回调
        void onShareClick(Dialog dialogInterface, Bitmap bitmap);

        //点击保存的回调
        void onSaveClick(Dialog dialogInterface, Bitmap bitmap);
    }
}
