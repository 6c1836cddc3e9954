/*
 * Base observer for API streams that turns any failure into an error code and a user-facing
 * message for the subclass's onFailure, and passes successful models to onSuccess. When built with
 * a cache key and type, each delivered model is stored as UTF-8 JSON under that key, and on a
 * failure not handled as a session error the stored model is loaded and handed to onFailure as a
 * fallback. Server codes 1000 and 401 also act on UserSession before reporting. The static loaders
 * read the same cache and return data only from entries whose stored code is 200.
 */
package cyretec.base;

import android.text.TextUtils;

import cyretec.pojo.bean.BaseModel;

import app.cache.CacheEntry;
import app.cache.UserCache;
import app.util2.AppSession;
import app.util2.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import rx.Observer;
import app.session.UserSession;

/**
 * rx订阅关系抽象
 */

public abstract class BaseSubscriber<T> implements Observer<BaseModel<T>> {

    public String cacheKey = null;
    public Type clazz = null;

    public boolean canCache = false;

    public BaseSubscriber() {
    }

    /**
     * Only this constructor turns caching on; the no-argument form leaves key and type null, and
     * saving or loading is then never attempted.
     */
    public BaseSubscriber(String key, Type clazz) {
        this.canCache = true;
        this.cacheKey = key;
        this.clazz = clazz;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // These defaults, the same value as ApiManage.CODE_ERROR and a generic retry message,
        // remain for any throwable not matched below; a server message replaces the text only when
        // it is non-empty.
        int code = -11111;
        String errorMsg = "网络状况不良，请重试";
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            code = error.getErrorCode();
            String msg = error.getErrorMessage();
            if (!TextUtils.isEmpty(msg)) {
                errorMsg = msg;
            }
            // Code 1000 returns early without the cache fallback: a logged-in user has the message
            // sent to UserSession.onError and the subclass gets an empty message, while a
            // logged-out user gets the server message directly.
            if (code == 1000) {
                if (UserSession.getInstance().isLoggedIn()) {
                    //登录过期
                    UserSession.getInstance().onError(errorMsg);
                    onFailure(e, code, "", null);
                } else {
                    onFailure(e, code, errorMsg, null);
                }
                return;
            }
        }
        // A timeout maps to 1003; a refused connection maps to 1005 when the device has no network
        // and 1004 otherwise; an unknown host changes the code only when there is no network, else
        // keeps the default.
        if (e instanceof SocketTimeoutException) {
            code = 1003;
            errorMsg = "网络连接超时！";
        } else if (e instanceof ConnectException) {
            if (!NetworkUtil.isNetworkAvailable(AppSession.getInstance().getContext())) {
                code = 1005;
                errorMsg = "当前网络不可用，请检查你的网络设置";
            } else {
                code = 1004;
                errorMsg = "不好意思，我们的服务器去度假啦！";
            }
        } else if (e instanceof UnknownHostException) {
            if (!NetworkUtil.isNetworkAvailable(AppSession.getInstance().getContext())) {
                code = 1005;
                errorMsg = "当前网络不可用，请检查你的网络设置";
            }
        }
        // 401 can only arrive here as an HttpException code, since the mapped network codes are
        // 1003 to 1005; when logged in, onFailure runs before logout, and neither branch offers
        // cached data.
        if (401 == code) {
            errorMsg = "用户信息验证失败，请重新登录";
            if (UserSession.getInstance().isLoggedIn()) {
                //登录过期
                onFailure(e, code, errorMsg, null);
                UserSession.getInstance().logout();
            } else {
                onFailure(e, code, errorMsg, null);
            }
            return;
        }
        if (canCache) {
            // The cached model is null when nothing has been saved under this key yet.
            BaseModel<T> baseModel = (BaseModel<T>) loadCacheData(cacheKey, clazz);
            onFailure(e, code, errorMsg, baseModel);
        } else {
            onFailure(e, code, errorMsg, null);
        }
    }

    @Override
    public void onNext(BaseModel<T> value) {
        // Every delivered value is saved before onSuccess runs, so the cache holds it even if the
        // subclass handler throws.
        if (canCache) {
            saveCache(value);
        }
        onSuccess(value);
    }

    public abstract void onSuccess(BaseModel<T> value);

    public abstract void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<T> value);

    /**
     * 存储数据或更新数据到缓存
     */
    private void saveCache(BaseModel<T> baseModel) {
        try {
            CacheEntry cacheModel = new CacheEntry();
            cacheModel.setCacheKey(cacheKey);
            cacheModel.setCacheTime(new Date());
            // The module field records the type's toString, so a plain class is stored as "class "
            // followed by its name.
            cacheModel.setApiModule(clazz.toString());
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            cacheModel.setCacheData(BaseModel.toJson(baseModel, clazz).getBytes("utf-8"));
            UserCache.getApiCache().save(cacheModel);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no entry exists for the key; otherwise the stored bytes are decoded as
     * UTF-8 and parsed as JSON into the given type.
     */
    public static BaseModel<Object> loadCacheData(String cacheKey, Type clazz) {
        CacheEntry cacheModel = UserCache.getApiCache().load(cacheKey);
        if (cacheModel != null) {
            String data = null;
            try {
                data = new String(cacheModel.getCacheData(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return BaseModel.fromJson(data, clazz);
        } else {
            return null;
        }
    }

    /**
     * Uses this subscriber's key and type; yields null both for a missing entry and for a stored
     * model whose code is not 200.
     */
    public T loadCache() {
        BaseModel<T> baseModel = (BaseModel<T>) loadCacheData(cacheKey, clazz);
        if (baseModel != null && baseModel.getCode() == ApiManage.CODE_RESPONSE_OK) {
            return baseModel.getData();
        }
        return null;
    }

    public static Object loadCache(String cacheKey, Type clazz) {
        BaseModel<Object> baseModel = loadCacheData(cacheKey, clazz);
        if (baseModel != null && baseModel.getCode() == ApiManage.CODE_RESPONSE_OK) {
            return baseModel.getData();
        }
        return null;
    }
}
