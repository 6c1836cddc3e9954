/*
 * Converts between JSON text, Java objects, Bundles and maps using two libraries: fastjson for
 * typed binding and serialisation, and org.json for JSONObject results. The methods differ in how
 * they fail. Empty input generally gives null, bad input gives null or an empty object or string,
 * and fromJson lets parse exceptions propagate to the caller.
 */
package app.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * json 相关工具
 */
public final class JsonUtils {

    /**
     * Passes exceptionable as false, so a malformed string throws from here rather than returning
     * null.
     */
    public static <T> T fromJson(final String json, final Class<T> classOfT) {
        return parseJson(json, classOfT, false);
    }

    /**
     * Returns null for null or empty input and for any parse failure, so null does not tell the
     * caller which case happened.
     */
    public static <T> List<T> fromJsonArray(final String json, final Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSONObject.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseJson(final String json, final Class<T> classOfT, final boolean exceptionable) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        T ret = null;
        // When exceptionable is true, parse failures are caught and turned into null; when false,
        // they propagate. Empty input returns null in both cases.
        if (exceptionable) {
            try {
                ret = JSONObject.parseObject(json, classOfT);
            } catch (Exception e) {
                ret = null;
            }
        } else {
            ret = JSONObject.parseObject(json, classOfT);
        }

        return ret;
    }

    /**
     * A null object gives "", while a serialiser failure gives null, so the two cases can be told
     * apart.
     */
    public static String toJson(final Object o) {
        if (o == null) {
            return "";
        }

        String ret = null;
        try {
            ret = JSONObject.toJSONString(o);
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

    /**
     * 将 bundle 转成 json 字符串
     */
    public static String bundleToJson(final Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        JSONObject object = new JSONObject();

        final Set<String> keySet = bundle.keySet();
        for (String key : keySet) {
            Object value = bundle.get(key);
            // Keys mapped to null are left out entirely; the value is then fetched a second time
            // for the put.
            if (value == null)
                continue;

            object.put(key, bundle.get(key));
        }

        return JSONObject.toJSONString(object, SerializerFeature.WriteMapNullValue);
    }

    /**
     * 将 map 转成 JsonObject
     */
    public static org.json.JSONObject mapToJsonObject(final Map params) {
        if (params == null) {
            return null;
        }

        org.json.JSONObject retJsonObject = new org.json.JSONObject();

        Set<Map.Entry> paramEntrySet = params.entrySet();
        Iterator<Map.Entry> paramEntryIt = paramEntrySet.iterator();


        while (paramEntryIt.hasNext()) {
            Map.Entry paramEntry = paramEntryIt.next();
            // A key that is not a String throws ClassCastException, which is not caught, while
            // entries that org.json rejects in put, such as non-finite numbers, are silently
            // dropped.
            String paramKey = (String) paramEntry.getKey();
            Object paramValue = paramEntry.getValue();
            try {
                retJsonObject.put(paramKey, paramValue);
            } catch (org.json.JSONException ignore) {
            }
        }

        return retJsonObject;
    }

    /**
     * 将 json 字符串转成 JsonObject
     */
    public static org.json.JSONObject parseJsonObject(final String jsonString) {
        org.json.JSONObject ret = null;
        try {
            ret = new org.json.JSONObject(jsonString);
        } catch (org.json.JSONException ignore) {
            // Malformed text yields an empty object instead of null, so callers can read from the
            // result without a null check.
            ret = new org.json.JSONObject();
        }
        return ret;
    }

    /**
     * 将 map 转成 json 字符串
     */
    public static String mapToJsonString(final Map params) {
        // A null map gives "" rather than null.
        String retJsonString = "";

        org.json.JSONObject retJsonObject = mapToJsonObject(params);
        if (retJsonObject == null) {
            return retJsonString;
        }

        retJsonString = retJsonObject.toString();

        return retJsonString;
    }

    /**
     * 验证json字符串是否合法
     */
    public static boolean isValidJson(final String jsonParams) {
        // Any exception or error raised by fastjson parsing counts as invalid; the parsed value
        // itself is discarded.
        try {
            JSONObject.parseObject(jsonParams);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }
}
