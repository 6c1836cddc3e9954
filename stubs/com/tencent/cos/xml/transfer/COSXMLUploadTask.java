// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.transfer.COSXMLUploadTask): one upload; its outcome goes
// to the result listener, also when the listener is set after the upload has ended, always posted to the main looper,
// so that it arrives after the caller's current work (never inside setCosXmlResultListener), as a network upload does.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final CosXmlRequest request;
    private volatile TransferState state = TransferState.WAITING;
    private CosXmlResultListener listener;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean delivered;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    void run() {
        state = TransferState.IN_PROGRESS;
        try {
            CosXmlResult r = service.putObject(request.bucket, request.cosPath, request.srcPath);
            synchronized (this) {
                result = r;
                state = TransferState.COMPLETED;
            }
        } catch (CosXmlClientException e) {
            synchronized (this) {
                clientException = e;
                state = TransferState.FAILED;
            }
        } catch (CosXmlServiceException e) {
            synchronized (this) {
                serviceException = e;
                state = TransferState.FAILED;
            }
        }
        deliver();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        deliver();
    }

    public TransferState getTaskState() {
        return state;
    }

    private void deliver() {
        CosXmlResultListener l;
        synchronized (this) {
            if (delivered || listener == null
                    || (state != TransferState.COMPLETED && state != TransferState.FAILED)) {
                return;
            }
            delivered = true;
            l = listener;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == TransferState.COMPLETED) {
                l.onSuccess(request, result);
            } else {
                l.onFail(request, clientException, serviceException);
            }
        });
    }
}
