// Stand-in for the Tencent Cloud one-sentence speech SDK's recorder
// (com.tencent.cloud.qcloudasrsdk.onesentence.recorder.QCloudMp3Recorder). There is no microphone or MP3 encoder
// here: the recording file is created empty, and on stop the listener hears the duration and the file's length.
package com.tencent.cloud.qcloudasrsdk.onesentence.recorder;

import java.io.File;
import java.io.IOException;

public class QCloudMp3Recorder {
    public interface RecorderListener {
        void stop();

        void recordAudioInfo(int volume, int duration, int length);
    }

    private final File file;
    private RecorderListener listener;
    private long startTime;
    private boolean recording;

    public QCloudMp3Recorder(String path) {
        this.file = new File(path);
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public void startRecording() throws IOException {
        if (recording) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        file.createNewFile();
        startTime = System.currentTimeMillis();
        recording = true;
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        if (listener != null) {
            listener.recordAudioInfo(0, (int) (System.currentTimeMillis() - startTime), (int) file.length());
            listener.stop();
        }
    }
}
