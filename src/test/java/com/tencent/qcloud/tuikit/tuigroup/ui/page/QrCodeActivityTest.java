/*
 * Robolectric test that opens the group QR code screen with a group's ID, name and member count,
 * checks the title at once, then waits for the code image to be set.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** The group QR code: the server encrypts the group's card and the code is drawn from it. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    @Test
    public void drawsTheGroupCode() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class);
        intent.putExtra("groupId", "@TGS#group1");
        intent.putExtra("groupName", "技术部交流群");
        intent.putExtra("groupNumber", 3);
        QrCodeActivity activity = (QrCodeActivity) TestApp.open(intent);
        // The title shows name and count together: 技术部交流群 and 3 give 技术部交流群（3）. It is checked
        // right away, while the image needs a wait.
        assertTrue(TestApp.visibleTexts(activity).contains("技术部交流群（3）"));
        TestApp.waitFor(() -> activity.iv_qrCode.getDrawable() != null);
    }
}
