/*
 * Compresses a batch of local images, asks the backend for COS upload parameters and temporary
 * credentials, then uploads every compressed file and reports the resulting COS object keys
 * through a ResultCallback. Control runs uploadFile or uploadFiles, then uploadFilesWithType for
 * Luban compression, uploadCompressed, requestCosParamsAndUpload for ApiWrapper.getCOSParam, and
 * startUpload, which calls uploadOne for each file; completion is signalled from the SDK
 * listeners. The singleton keeps per-batch state in public fields (callBack, uploadFailed,
 * cosPaths, uploadCount), so a batch started before the previous one ends overwrites its callback
 * and counters. uploadFailed lets only the first failure of a batch reach onFailure.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.pojo.tencentcos.COSInfoBean;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.za.lib.R;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.callback.ResultCallback;
import app.config2.AppConfig;
import app.util2.FileNameUtils;
import app.util2.FileSizeUtils;
import app.util2.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CosUploadManager {

    /**
     * Replaced by each uploadFilesWithType call; every later step of the batch reports through
     * this field rather than through a parameter.
     */
    public ResultCallback<List<String>> callBack;
    public static CosUploadManager instance;
    /**
     * Last task started by uploadOne; cleared when a task succeeds, or fails without being paused.
     */
    public COSXMLUploadTask uploadTask;

    /**
     * COS keys of the current batch in start order; its size is the count that uploadCount must
     * reach before success is reported.
     */
    public List<String> cosPaths = new ArrayList<>();
    /**
     * Successful uploads in the current batch; startUpload and every failure reset it to 0.
     */
    public int uploadCount;


    public static CosUploadManager getInstance(){

        // The check-then-create has no locking.
        if(instance==null){
            instance = new CosUploadManager();
        }

        return instance;
    }

    /**
     * Set on the first reported failure so later failures of the same batch neither call onFailure
     * nor toast again; uploadFilesWithType resets it.
     */
    public boolean uploadFailed = false;


    /**
     * 上传单个文件
     * @param cosType
     */
    public void uploadFile(Context context, String filePath, ResultCallback callBack, int cosType){
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(R.string.no_upload_file);
            return;
        }

        List<String> listFile = new ArrayList<>();
        listFile.add(filePath);
        uploadFilesWithType(context, listFile, callBack,cosType);
    }

    /**
     * 上传多文件  统一上传文件  type = 0
     */
    public void uploadFiles(Context context, List<String> filePathList, ResultCallback<List<String>> callBack){

        // Always sends type 0 to the parameter request.
        uploadFilesWithType(context, filePathList, callBack ,0);

    }

    public void uploadFilesWithType(Context context, List<String> filePathList, ResultCallback<List<String>> callBack ,int cosType){

        // Returns before any field changes, so the previous callback stays in place and the new
        // one is never called.
        if (filePathList == null || filePathList.size() == 0){
            ToastUtils.show(R.string.no_upload_file);
            return;
        }

        uploadFailed = false;
        this.callBack = callBack;

        List<File> compressedFileList = new ArrayList<>();

        Luban.Builder builder = Luban.with(context);
        builder.load(filePathList);
        // Luban leaves files under the 100 KB threshold uncompressed and writes its output to
        // AppConfig.cacheDir.
        builder.ignoreBy(100);
        builder.setTargetDir(AppConfig.cacheDir);
        // Empty paths and paths ending in .gif, in any letter case, are excluded from compression.
        builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {

                if (null == file ){
                    return;
                }
                try {
                    long size = FileSizeUtils.getSize(file);
                    // 压缩后需小于 10MB
                    if (0 < size && size < 10485760L) {
                        compressedFileList.add(file);
                        // Upload starts only when every input has produced an accepted file, e.g.
                        // 3 paths need 3 accepted files; one rejected file keeps the count short,
                        // so nothing is uploaded.
                        if (compressedFileList.size() == filePathList.size()) {
                            uploadCompressed(context, compressedFileList,cosType);
                        }
                    } else {
                        if (!uploadFailed) {
                            uploadFailed = true;
                            if (null != CosUploadManager.this.callBack) {
                                if (size < 0) {
                                    ToastUtils.show(R.string.picture_compress_fail);
                                    CosUploadManager.this.callBack.onFailure(-1,context.getResources().getString(R.string.picture_compress_fail));
                                } else {
                                    ToastUtils.show(R.string.picture_maxsize);
                                    CosUploadManager.this.callBack.onFailure(-1,context.getString(R.string.picture_maxsize));
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    // An exception while reading the size is reported like a compression failure,
                    // once per batch.
                    if (!uploadFailed && null != CosUploadManager.this.callBack) {
                        uploadFailed = true;
                        CosUploadManager.this.callBack.onFailure(-1,context.getString(R.string.picture_compress_fail));
                        ToastUtils.show(R.string.picture_compress_fail);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!uploadFailed && null != CosUploadManager.this.callBack) {
                    uploadFailed = true;
                    CosUploadManager.this.callBack.onFailure(-1,context.getString(R.string.picture_compress_fail));
                    ToastUtils.show(R.string.picture_compress_fail);
                }
            }
        });
        // Compression runs asynchronously, so this method returns before any file is compressed or
        // uploaded.
        builder.launch();
    }

    public final void uploadCompressed(Context context, List<File> compressedFileList ,int cosType) {
        //请求COS参数并开始上传
        requestCosParamsAndUpload(context, compressedFileList, cosType);
    }

    /**
     * 请求COS参数
     * @param context
     * @param files
     */
    public final void requestCosParamsAndUpload(Context context, List<File> files, int cosType) {
        Map<String, Object> maps =new HashMap<>();
        // cosType is sent to the backend as the "type" parameter.
        maps.put("type",cosType);
        ApiWrapper.getCOSParam(context,maps).subscribe(new BaseSubscriber<COSInfoBean>() {
            @Override
            public void onSuccess(BaseModel<COSInfoBean> bean) {
                COSInfoBean cosInfoBean = bean.getData();
                // The bean supplies the bucket, endpoint, getDiction prefix and temporary
                // credentials that startUpload uses.
                startUpload(context, cosInfoBean, files);
            }

            @Override
            public void onFailure(Throwable e, int errorType,String msg,BaseModel<COSInfoBean> bean) {
                ToastUtils.show(msg);
                // A failed parameter request passes the server's error type and message on to
                // callBack.
                callBack.onFailure(errorType,msg);
            }
        });
    }

    /**
     * 上传文件
     * @param params
     */
    public final void startUpload(Context context, COSInfoBean params, List<File> pathList) {

        QCloudCredentialProvider myCredentialProvider = new CosCredentialProvider(params);
        // The endpoint value is used as the COS region, and requests go over HTTPS.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(params.getEndpoint()).isHttps(true).builder();
        CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, myCredentialProvider);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        // One TransferManager is shared by all files of the batch.
        TransferManager transferManager = new TransferManager(cosXmlService,transferConfig);
        // Clearing both before the loop makes the success check count this batch only.
        cosPaths.clear();
        uploadCount = 0;
        for (File srcPath : pathList) {

            // Every object gets a newly generated name with a .jpg suffix, whatever the source
            // file type.
            String name = FileNameUtils.generate() + ".jpg";
            String cosPath;
            if (TextUtils.isEmpty(params.getDiction())) {
                cosPath = "/" + name;
            }
            else {
                // getDiction is joined directly to the name, so "img/" gives "/img/<name>.jpg"; a
                // prefix without a trailing slash merges into the file name.
                cosPath = "/" + params.getDiction() + name;
            }
            // The same params object is overwritten on each pass; uploadOne reads cosPath and
            // srcPath at once, before the next pass changes them.
            params.setCosPath(cosPath);
            params.setSrcPath(srcPath.getAbsolutePath());
            uploadOne(transferManager, params);
        }

    }

    public final void uploadOne(TransferManager transferManager, COSInfoBean params) {

        // Recording the key before the task starts keeps cosPaths.size() equal to the number of
        // uploads started.
        cosPaths.add(params.getCosPath());
        final COSXMLUploadTask task = transferManager.upload(params.getBucketName(), params.getCosPath(), params.getSrcPath(), null);
        uploadTask = task;

        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {

                uploadCount += 1;
                uploadTask = null;
                // Fires once successes equal the recorded keys, e.g. three files succeed, 3 == 3,
                // and onSuccess receives all three paths.
                if (uploadCount == cosPaths.size()) {
                    if (null != callBack) {
                        callBack.onSuccess(cosPaths);
                    }
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {

                // Any failure resets the success count.
                uploadCount = 0;

                // A paused task is not treated as a failure: uploadTask is kept and no error is
                // reported.
                if (task.getTaskState() != TransferState.PAUSED) {
                    uploadTask = null;

                    if (!uploadFailed && null != callBack) {
                        uploadFailed = true;
                        // Upload errors use code -2, while compression and size errors use -1.
                        callBack.onFailure(-2,"图片上传失败");
                    }
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
            }
        });
    }


}
