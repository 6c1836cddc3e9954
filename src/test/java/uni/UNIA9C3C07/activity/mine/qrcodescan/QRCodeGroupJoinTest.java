package uni.UNIA9C3C07.activity.mine.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.QrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** A scanned group code (the one the group's QR screen draws) opens the join request, which goes to the group; a member asking again is told so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeGroupJoinTest {

    @Test
    public void joinGroupFromCode() {
        TestApp.start();
        V2TIMManager im = V2TIMManager.getInstance();
        im.login("10001", "sig", null);
        im.createGroup("Public", "@TGS#qrjoin", "读书会", null);
        TestApp.logIn("13800000001");
        QrCodeActivity card = (QrCodeActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class)
                .putExtra("groupId", "@TGS#qrjoin").putExtra("groupName", "读书会").putExtra("groupNumber", 1)); // the owner shows the group's code
        TestApp.waitFor(() -> card.iv_qrCode.getDrawable() != null);
        im.login("10003", "sig", null);
        TestApp.logIn("13800000003");
        QRCodeScanActivity scan = (QRCodeScanActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class));
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", ((BitmapDrawable) card.iv_qrCode.getDrawable()).getBitmap()));
        QRCodeGroupResultActivity join = (QRCodeGroupResultActivity) TestApp.next(scan);
        assertEquals("读书会（1）", ((TextView) join.findViewById(R.id.tv_groupName)).getText().toString());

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
