// Stand-in for the Tencent Cloud one-sentence speech recognition SDK
// (com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener): only the type is used.
package com.tencent.cloud.qcloudasrsdk.onesentence;

public interface QCloudOneSentenceRecognizerListener {
}
