/*
 * Holds one app version string, two download URLs and an update flag as public String fields that
 * the getters and setters read and write directly; each stays null until set.
 */
package cyretec.pojo.sys;

public class AppVersionModel {

    public String version;

    /**
     * 均是对应版本的apk包的下载路径
     * 全量
     */
    public String allUrl;
    /**
     * 增量
     */
    public String partUrl;
    /**
     * 强制更新
     */
    public String foreUpdata;




    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAllUrl() {
        return this.allUrl;
    }

    public void setAllUrl(String allUrl) {
        this.allUrl = allUrl;
    }

    public String getPartUrl() {
        return this.partUrl;
    }

    public void setPartUrl(String partUrl) {
        this.partUrl = partUrl;
    }


    public String getForeUpdata() {
        return this.foreUpdata;
    }

    public void setForeUpdata(String foreUpdata) {
        this.foreUpdata = foreUpdata;
    }
}
