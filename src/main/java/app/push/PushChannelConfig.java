/*
 * Takes push channel ids, keys, secrets and badge class names for several device vendors, one
 * setter per value, but keeps none of them. The class has no fields, so calls in any order or with
 * null values change nothing, and no value can be read back.
 */
package app.push;

// 各厂商推送通道配置，当前均为空实现
public class PushChannelConfig {
    public void setHuaweiPushBusinessId(String huaweiPushBussinessId) {
    }

    public void setHuaweiBadgeClassName(String huaweiBadgeClassName) {

    }

    public void setXiaomiPushBusinessId(String xiaomiPushBussinessId) {

    }

    public void setXiaomiPushAppId(String xiaomiPushAppId) {

    }

    public void setXiaomiPushAppKey(String xiaomiPushAppKey) {

    }

    public void setMeizuPushBusinessId(String meizuPushBussinessId) {

    }

    public void setMeizuPushAppId(String meizuPushAppId) {

    }

    public void setMeizuPushAppKey(String meizuPushAppKey) {

    }

    public void setVivoPushBusinessId(String vivoPushBussinessId) {

    }

    public void setOppoPushAppKey(String oppoPushAppKey) {

    }

    public void setOppoPushAppSecret(String oppoPushAppSecret) {

    }

    public void setOppoPushBusinessId(String oppoPushBussinessId) {

    }

    public void setHonorPushBusinessId(String honorPushBussinessId) {

    }
}
