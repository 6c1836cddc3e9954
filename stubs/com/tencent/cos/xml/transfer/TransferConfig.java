// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.transfer.TransferConfig): transfer settings (none are set by the app).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
