// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.CosXmlServiceConfig): region and scheme of the service.
// A region that is itself an http(s) URL names the host that takes the uploads (the app's server stand-in);
// any other region gives the COS host <bucket>.cos.<region>.myqcloud.com.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    /** The URL of an object: base + "/" + bucket + cosPath for a URL region, else the COS host + cosPath. */
    public String getObjectUrl(String bucket, String cosPath) {
        String path = cosPath.startsWith("/") ? cosPath : "/" + cosPath;
        if (region != null && (region.startsWith("http://") || region.startsWith("https://"))) {
            String base = region.endsWith("/") ? region.substring(0, region.length() - 1) : region;
            return base + "/" + bucket + path;
        }
        return (https ? "https://" : "http://") + bucket + ".cos." + region + ".myqcloud.com" + path;
    }

    public static class Builder {
        private String region;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
