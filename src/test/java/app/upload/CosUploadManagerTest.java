/*
 * Uploads two files one after another through CosUploadManager.uploadOne. It waits for each task
 * to complete before queuing the next, then checks that the callback fires exactly once with both
 * paths in order. The same COSInfoBean from getCOSParam is reused, with its path fields changed
 * for each file.
 */
package app.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pojo.tencentcos.COSInfoBean;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ResultCallback;
import cyretec.base.ApiEnvelopeTest;
import cyretec.base.ApiWrapper;
import uni.UNIA9C3C07.TestApp;

/** A batch of uploads is reported once, with every file's path, even when the server answers the first before the next is queued. */
@RunWith(RobolectricTestRunner.class)
public class CosUploadManagerTest {

    @Test
    public void aBatchOfTwoIsReportedWithTwoPathsHoweverFastTheServerAnswers() throws Exception {
        TestApp.start();
        TestApp.logIn("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        Map<String, Object> type = new HashMap<>();
        type.put("type", 0);
        COSInfoBean params = ApiEnvelopeTest.call(ApiWrapper.getCOSParam(app, type)).data;
        // startUpload's service and loop, with the first upload ended before the second is queued: the fastest server
        CosXmlService service = new CosXmlService(app, new CosXmlServiceConfig.Builder().setRegion(params.getEndpoint()).isHttps(true).builder(), new CosCredentialProvider(params));
        TransferManager transfers = new TransferManager(service, new TransferConfig.Builder().build());
        CosUploadManager manager = CosUploadManager.getInstance();
        List<List<String>> reported = new ArrayList<>();
        // Copies the list, so what was reported stays as it was even if the manager later changes
        // its own list.
        manager.callBack = new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> paths) {
                reported.add(new ArrayList<>(paths));
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        };
        for (String name : new String[]{"one", "two"}) {
            File photo = new File(app.getCacheDir(), name + ".jpg");
            Files.write(photo.toPath(), name.getBytes());
            // The shared params are changed before each upload. The expected paths show that each
            // upload kept the path it was given.
            params.setCosPath("/" + name + ".jpg");
            params.setSrcPath(photo.getAbsolutePath());
            manager.uploadOne(transfers, params);
            // uploadTask holds the task that uploadOne just created; it is read before the next
            // call replaces it.
            COSXMLUploadTask task = manager.uploadTask;
            while (task.getTaskState() != TransferState.COMPLETED) Thread.sleep(10);
            Thread.sleep(100); // and all the time to hand on its outcome before the loop goes on
        }
        TestApp.waitFor(() -> !reported.isEmpty());
        // Exactly one report, neither one per file nor one with a single path.
        assertEquals(1, reported.size());
        assertEquals(List.of("/one.jpg", "/two.jpg"), reported.get(0));
    }
}
