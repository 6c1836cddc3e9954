package uni.UNIA9C3C07.activity.mine.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.qrcode.QrCodeEncoder;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** A scanned group code opens the join request, which goes to the group; a member asking again is told so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeGroupJoinTest {

    @Test
    public void joinGroupFromCode() {
        TestApp.start();
        V2TIMManager im = V2TIMManager.getInstance();
        im.login("10001", "sig", null);
        im.createGroup("Public", "@TGS#qrjoin", "读书会", null);
        im.login("10003", "sig", null);
        TestApp.logIn("13800000003");
        QRCodeScanActivity scan = (QRCodeScanActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class));
        String code = "{\"groupId\":\"@TGS#qrjoin\",\"groupName\":\"读书会\",\"groupNumber\":\"qrjoin\"}";
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", QrCodeEncoder.encode(code, 300, Color.BLACK, null)));
        QRCodeGroupResultActivity join = (QRCodeGroupResultActivity) TestApp.next(scan);
        assertEquals("读书会（qrjoin）", ((TextView) join.findViewById(R.id.tv_groupName)).getText().toString());

        join.et_content.setText(" 我是王五 ");
        join.tv_import.performClick();
        TestApp.idle();
        assertEquals("已提交申请,等待审核", TestApp.lastToast());
        String[] asked = new String[1];
        im.login("10001", "sig", null);
        V2TIMManager.getGroupManager().getGroupApplicationList(new com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMGroupApplicationResult>() {
            @Override public void onSuccess(com.tencent.imsdk.v2.V2TIMGroupApplicationResult r) { asked[0] = r.getGroupApplicationList().get(r.getGroupApplicationList().size() - 1).getRequestMsg(); }
            @Override public void onError(int code, String desc) { }
        });
        TestApp.idle();
        assertEquals("我是王五", asked[0]);

        join.tv_import.performClick(); // the owner, already in the group, asks
        TestApp.idle();
        assertEquals("您已成为群成员", TestApp.lastToast());
    }
}
