package uni.UNIA9C3C07.activity.mine.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.QrCodeActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupApplicationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/**
 * A scanned code of a seed group (the one its QR screen draws) opens the join request, which reaches the group's owner,
 * listed with each applicant's company (陈晨 has none: 外部); a member asking again is told so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeGroupJoinTest {

    @Test
    public void joinGroupFromCode() {
        TestApp.start();
        V2TIMManager im = V2TIMManager.getInstance();
        im.login("10002", "sig", null);
        TestApp.logIn("13800000002");
        QrCodeActivity card = (QrCodeActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class)
                .putExtra("groupId", "@TGS#group2").putExtra("groupName", "全员通知群").putExtra("groupNumber", 3)); // the owner 李娜 shows the seed group's code
        TestApp.waitFor(() -> card.iv_qrCode.getDrawable() != null);
        im.login("10005", "sig", null);
        TestApp.logIn("13800000005");
        QRCodeScanActivity scan = (QRCodeScanActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class));
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", ((BitmapDrawable) card.iv_qrCode.getDrawable()).getBitmap()));
        QRCodeGroupResultActivity join = (QRCodeGroupResultActivity) TestApp.next(scan);
        assertEquals("全员通知群（3）", ((TextView) join.findViewById(R.id.tv_groupName)).getText().toString());

        join.et_content.setText(" 我是陈晨 ");
        join.tv_import.performClick();
        TestApp.idle();
        assertEquals("已提交申请,等待审核", TestApp.lastToast());
        im.login("10004", "sig", null);
        im.joinGroup("@TGS#group2", "我是赵敏", null); // 赵敏, staff of a company, asks after him
        im.login("10002", "sig", null);
        TestApp.logIn("13800000002");
        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group2");
        GroupApplicationActivity requests = (GroupApplicationActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), GroupApplicationActivity.class).putExtra("groupInfo", group));
        TestApp.waitFor(() -> requests.joinAdapter.getData().size() == 2);
        assertEquals("10005", requests.joinAdapter.getData().get(0).getFromUser());
        assertEquals("我是陈晨", requests.joinAdapter.getData().get(0).getRequestMsg());
        // the rows come through the company lookup's success, which fills in 赵敏's company (its failure leaves every row 外部)
        List<String> texts = TestApp.visibleTexts(requests);
        assertTrue(texts.toString(), texts.contains("外部"));
        assertTrue(texts.toString(), texts.contains("前端组-前端工程师"));
        assertTrue(texts.toString(), texts.contains("星海科技有限公司"));

        join.tv_import.performClick(); // the owner, already in the group, asks
        TestApp.idle();
        assertEquals("您已成为群成员", TestApp.lastToast());
    }
}
