// Stand-in for Alibaba Cloud real-person verification (com.alibaba.security.realidentity.RPConfig): options of a verification.
package com.alibaba.security.realidentity;

public class RPConfig {
    boolean needSound;

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private final RPConfig config;

        Builder(RPConfig config) {
            this.config = config;
        }

        public Builder setNeedSound(boolean needSound) {
            config.needSound = needSound;
            return this;
        }

        public RPConfig build() {
            return config;
        }
    }
}
