// Stand-in for Alibaba Cloud real-person verification's tracking (com.alibaba.security.common.track.RPTrack).
package com.alibaba.security.common.track;

public class RPTrack {
    /** How many track logs are kept before they are uploaded. */
    public static class TrackStrategy {
        private final int trackCacheSize;

        TrackStrategy(int trackCacheSize) {
            this.trackCacheSize = trackCacheSize;
        }

        public int getTrackCacheSize() {
            return trackCacheSize;
        }

        public static class Builder {
            private int trackCacheSize;

            public Builder setTrackCacheSize(int size) {
                this.trackCacheSize = size;
                return this;
            }

            public TrackStrategy build() {
                return new TrackStrategy(trackCacheSize);
            }
        }
    }
}
