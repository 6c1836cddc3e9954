/*
 * Shows the signed-in user's avatar, name and a personal QR code. onCreate binds the views and
 * then calls initData, which reads everything from the UserSession singleton. initData builds a
 * JSON payload from the user's pid, a fixed type and source, and the current time. It sends that
 * payload to ApiWrapper.encryptData and draws the string the server returns as a QR bitmap with a
 * logo in the middle. The QR image appears only after that asynchronous call succeeds; on failure
 * the screen shows a toast with the server's message instead.
 */
package uni.UNIA9C3C07.activity.mine.qrcodescan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.qrcode.QrCodeEncoder;

import lib.common.ui.core.listener.TitleBarActionListener;

import app.session.UserSession;

import app.util2.DensityUtil2;
import app.util2.ImageLoader2;
import app.util2.RsaUtils;
import app.util2.ToastUtils;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQRCodeActivity extends BaseActivity {
    public String encryptJson;
    public ImageView iconView;
    public TextView tv_name;

    public ImageView iv_qrCode;
    public TitleBar2ButtonsView llTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqrode);
        // initView has to run first because initData writes into the views that initView looks up.
        initView();
        initData();
    }

    private void initView() {
        iconView = findViewById(R.id.iconView);
        tv_name = findViewById(R.id.tv_name);
        iv_qrCode = findViewById(R.id.iv_qrCode);
        llTitleBar = findViewById(R.id.llTitleBar);
        llTitleBar.setCenterText("我的二维码");
        // Only the left button has behaviour, and it closes the screen; the right button does
        // nothing.
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void initData() {
        // The same drawable serves as both placeholder and error image, and the corner radius is
        // 12dp converted to pixels.
        ImageLoader2.loadRoundedImageWithPlaceholder(this, UserSession.getInstance().getUser().getHeardUrl(), iconView, com.tencent.qcloud.tuikit.tuigroup.R.drawable.icon_head, com.tencent.qcloud.tuikit.tuigroup.R.drawable.icon_head, DensityUtil2.dpToPx(12.0F));
        tv_name.setText(UserSession.getInstance().getUser().getUsername());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", UserSession.getInstance().getUser().getPid().toString());
            jsonObject.put("type", 2);
            jsonObject.put("source", "szzz");
            // createTime is in milliseconds since the epoch, so each opening of the screen
            // produces a different payload and a different code.
            jsonObject.put("createTime", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, no request is made and the QR view stays empty.
            return;
        }
        String str = jsonObject.toString();

        try {
            // RSA public key used to encrypt the QR payload
            PublicKey publicKey = RsaUtils.parsePublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
            // If encryption throws, the error is only logged and encryptJson keeps its previous
            // value, which is null on first use. The request below still runs, because it sends
            // str rather than this result.
            encryptJson = RsaUtils.encrypt(str, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> params = new HashMap<>();
        // The request carries the plain JSON text under the key "value". The data string in the
        // reply is what the code turns into the QR code.
        params.put("value", str);
        ApiWrapper.encryptData(this, params).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The bitmap side is 216dp in pixels with black modules, and the logo bitmap is
                // decoded from resources and handed to the encoder.
                Bitmap bitmap = QrCodeEncoder.encode(model.getData(), DensityUtil2.dpToPx(216.0F), Color.parseColor("#000000"), BitmapFactory.decodeResource(getResources(), R.drawable.main_page_myqrcode_logo, null));
                iv_qrCode.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> cache) {
                // On failure only msg is shown and iv_qrCode keeps whatever image it had.
                ToastUtils.show(msg);
            }
        });
    }
}
