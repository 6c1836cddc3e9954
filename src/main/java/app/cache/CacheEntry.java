/*
 * Carries one cache row between callers and ApiCacheStore: a Date stamp, the raw payload bytes,
 * the key and a module label. The fields are public and can also be reached through plain getters
 * and setters. ApiCacheStore.load fills in only the time and the data.
 */
package app.cache;

import java.util.Date;

public class CacheEntry {
    public Date cacheTime;
    public byte[] cacheData;
    public String cacheKey;
    public String apiModule;

    public Date getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(Date visitTime) {
        this.cacheTime = visitTime;
    }

    public byte[] getCacheData() {
        return cacheData;
    }

    public void setCacheData(byte[] cacheData) {
        this.cacheData = cacheData;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getApiModule() {
        return apiModule;
    }

    public void setApiModule(String apiModule) {
        this.apiModule = apiModule;
    }
}
