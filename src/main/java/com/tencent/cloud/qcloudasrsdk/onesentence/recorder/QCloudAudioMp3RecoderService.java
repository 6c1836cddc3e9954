/*
 * Drives a QCloudMp3Recorder that writes MP3 files into a folder, and exposes itself to bound
 * clients through a binder that returns this service instance. startRecord creates a recorder for
 * a new file named by the current time. stopRecordingAndConvertFile stops that recorder and
 * reports the file path to the status listener. It then asks the media scanner to index the file
 * and drops the recorder. The isRecording flag guards both calls, so a repeated start or stop
 * returns early, and volume and duration updates from the recorder pass straight to the listener.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence.recorder;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

public  class QCloudAudioMp3RecoderService extends Service  implements QCloudMp3Recorder.RecorderListener {
    public  static  final  String TAG = QCloudAudioMp3RecoderService.class.getSimpleName();
    public  QCloudMp3Recorder mp3Recorder;
    public boolean isRecording = false;
    public String mp3Floder = null;
    public String mp3Path = null;
    public long startTime;
    public OnAudioStatusUpdateListener audioStatusUpdateListener;
    public Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };

    /**
     * Creates the folder and any missing parents. The path is later joined directly to a file
     * name, so it must end with a separator.
     */
    public QCloudAudioMp3RecoderService(String floderPath){

            Log.e("audio path ","audio path " + floderPath);
            File fileRecorder = new File(floderPath);
            if (!fileRecorder.exists()) {
                 fileRecorder.mkdirs();
            }

        mp3Floder = floderPath;

    }

    public QCloudAudioMp3RecoderService(){
        // Uses a recordmp3 subfolder of the temp directory, or of the current directory when that
        // property is unset. The trailing slash lets startRecord append the file name.
        this(new File(System.getProperty("java.io.tmpdir", ".")).getPath() + "/recordmp3/");
    }

    @Override
    public IBinder onBind(Intent intent) {

        return new MsgBinder();
    }


    public class MsgBinder extends Binder {

        public QCloudAudioMp3RecoderService getService() {
            return QCloudAudioMp3RecoderService.this;
        }
    }


    /**
     * Returns true once started, or at once if already recording. A new file is chosen only when
     * no recorder is held; otherwise the held recorder is started again.
     */
    public boolean startRecord() throws IOException {
        //启动录音


        if(isRecording){
            return isRecording;
        }
        startTime = System.currentTimeMillis();
        if(mp3Recorder == null) {
            //文件存储区
            String currentTime =  getCurrentTime();


            // Gives the folder followed by a yyyyMMddHHmmss stamp and ".mp3", so two starts within
            // the same second produce the same path.
            mp3Path = mp3Floder + currentTime + ".mp3";
            System.out.println("path " + mp3Path);

            mp3Recorder = new QCloudMp3Recorder(mp3Path);
            mp3Recorder.setListener(this);
            mp3Recorder.startRecording();
        }else{
            mp3Recorder.startRecording();
        }
        // Set only once the recorder has started, so a start that throws leaves it off.
        isRecording = true;

        return isRecording;


    }

    /**
     * Returns false both after stopping and when nothing was recording. The listener receives the
     * path before the media scan broadcast is sent.
     */
    public boolean stopRecordingAndConvertFile() throws IOException {


        if(!isRecording){
            return isRecording;
        }
        isRecording = false;
        mp3Recorder.stopRecording();
        if(audioStatusUpdateListener != null ){
            audioStatusUpdateListener.onStop(mp3Path);
        }


        //通知媒体库扫描录音文件
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(mp3Path));
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);

        // Clearing the recorder makes the next startRecord pick a fresh timestamped file instead
        // of restarting this one.
        mp3Recorder = null;

        return isRecording;
    }



    @Override
    public void stop() {

    }

    @Override
    public void recordAudioInfo(int volume,int duration, int length) {

        Log.e(TAG,"duration "+ duration+" length "+ length);
        if (audioStatusUpdateListener != null ){
            audioStatusUpdateListener.recordAudioData(volume, duration, length);
        }

    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音过程中回调音量、时长与长度
         */
        public void recordAudioData(int volume, int duration, int length);


        /**
         * 当停止录音后，返回录音文件的路径
         */
        public void onStop(String filePath);

    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener){
        this.audioStatusUpdateListener = listener;
    }

    public static String getCurrentTime(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString=sdf.format(System.currentTimeMillis());
        return  dateString;
    }
}
