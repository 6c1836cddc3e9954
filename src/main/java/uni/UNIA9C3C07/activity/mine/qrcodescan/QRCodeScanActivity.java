package uni.UNIA9C3C07.activity.mine.qrcodescan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import uni.UNIA9C3C07.R;
import com.za.lib.ui.kit.BaseActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import app.util2.RsaUtils;
import app.util2.ToastUtils;
import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

/**
 * Scans a QR code from a camera picture. A group code (JSON with a groupId, encrypted by the server) opens the join request;
 * any other code is a PC login code: the server is told it was scanned, and 确认登录 logs the PC in.
 */
public class QRCodeScanActivity extends BaseActivity {

    public static final int REQUEST_SCAN = 301;

    public TextView tvResult;
    public TextView tvLogin;
    public String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan);
        tvResult = findViewById(R.id.tv_scanResult);
        tvLogin = findViewById(R.id.tv_loginPc);
        tvLogin.setOnClickListener(v -> loginPc());
        if (savedInstanceState != null) {
            code = savedInstanceState.getString("code");
            tvResult.setText(savedInstanceState.getCharSequence("result"));
            tvLogin.setVisibility(savedInstanceState.getInt("loginVisibility", tvLogin.getVisibility()));
            return;
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SCAN);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("code", code);
        outState.putCharSequence("result", tvResult.getText());
        outState.putInt("loginVisibility", tvLogin.getVisibility());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN) return;
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap == null) {
            finish();
            return;
        }
        String text = decode(bitmap);
        if (text == null) {
            tvResult.setText("未识别到二维码");
            return;
        }
        String json = open(text);
        if (json != null && json.contains("groupId")) {
            startActivity(new Intent(this, QRCodeGroupResultActivity.class).putExtra("jsonData", json));
            finish();
            return;
        }
        code = text;
        ApiWrapper.scanCodeSuccess(this, params()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                tvResult.setText("电脑端登录确认");
                tvLogin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                ToastUtils.show(msg);
            }
        });
    }

    private void loginPc() {
        ApiWrapper.loginPC(this, params()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                ToastUtils.show("登录成功");
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                ToastUtils.show(msg);
            }
        });
    }

    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", UserSession.getInstance().getUser().getPid());
        map.put("code", code);
        return map;
    }

    /** A code that the server encrypted (partner/encrypt, as QrCodeActivity's group code), opened with its public key; null for another code. */
    private static String open(String text) {
        try {
            return RsaUtils.decrypt(text, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The text of the QR code in the picture, or null. A code that the finder misses (now and then
     * one whose data looks like a finder pattern) is read again as a picture of the code alone, as a
     * saved or drawn code is.
     */
    public static String decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        try {
            return new QRCodeReader().decode(image).getText();
        } catch (Exception e) {
            try {
                return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
            } catch (Exception pure) {
                return null;
            }
        }
    }
}
