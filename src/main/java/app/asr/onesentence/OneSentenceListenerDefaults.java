/*
 * Provides an empty static default for didUpdateVolume, so calling it does nothing.
 */
package app.asr.onesentence;

import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener;

public final class OneSentenceListenerDefaults {
    public static void didUpdateVolume(QCloudOneSentenceRecognizerListener listener, int volumn){}
}
