/*
 * Keeps one shared request manager holding the ApiService built from RetrofitFactory's main
 * Retrofit instance, and wraps caller observables so they pass through ResponseTransformer,
 * optionally bound to a lifecycle first. The token transformer, meant for user-model streams,
 * swallows stream errors into a null item. After RetrofitFactory.setRetrofit changes the base URL,
 * setmCKUApiService must be called before requests use it.
 */
package cyretec.base;

import android.content.Context;

import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.sys.UserModel;

import app.rx.lifecycle.LifecycleProvider;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 接口请求类
 */

public class ApiManage {

    public static volatile ApiManage apiManage = null;

    public static final int CODE_ERROR = -11111;// 错误code

    // token过期过期时长设为29分钟
    public static final long TOKEN_LIFETIME = 1740000L;

    public ApiService mCKUApiService;

    public TokenTransformer mTokenTransformer;

    public static final int CODE_RESPONSE_OK = 200;// 服务成功响应码

    public ApiManage() {
        mCKUApiService = RetrofitFactory.getInstance().getCKURetrofit().create(ApiService.class);
        mTokenTransformer = new TokenTransformer();
    }

    /**
     * Double-checked locking on the volatile field creates one instance; the first call also
     * builds the ApiService, which brings the RetrofitFactory and OKHttpFactory singletons into
     * existence.
     */
    public static ApiManage getInstance() {
        if (apiManage == null) {
            synchronized (ApiManage.class) {
                if (apiManage == null) {
                    apiManage = new ApiManage();
                }
            }
        }
        return apiManage;
    }

    public ApiService getCKUApiService() {
        return mCKUApiService;
    }

    /**
     * Re-creates the service from whatever Retrofit RetrofitFactory now holds; without this call,
     * requests keep going to the base URL in force when the service was first built.
     */
    public void setmCKUApiService() {
        mCKUApiService = RetrofitFactory.getInstance().getCKURetrofit().create(ApiService.class);
    }

    public <T> Observable<BaseModel<T>> doHttpRequest(Observable<BaseModel<T>> observable) {
        return doHttpRequest(null, observable);
    }

    public <T> Observable<BaseModel<T>> doHttpRequest(Context context, Observable<BaseModel<T>> observable) {
        ResponseTransformer<T> transformer = new ResponseTransformer<>();
        // A null context, as from the one-argument overload, or one that is not a
        // LifecycleProvider skips lifecycle binding; otherwise the binding is composed ahead of
        // the response transformer.
        if (context != null && context instanceof LifecycleProvider) {
            LifecycleProvider rxLifeCycle = (LifecycleProvider) context;
            return observable.compose(rxLifeCycle.bindToLifecycle()).compose(transformer);
        }
        return observable.compose(transformer);
    }

    public class TokenTransformer implements Observable.Transformer<BaseModel<UserModel>, BaseModel<UserModel>> {
        private TokenTransformer() {
        }

        @Override
        public Observable<BaseModel<UserModel>> call(Observable<BaseModel<UserModel>> baseModelObservable) {
            return baseModelObservable.doOnNext(new Action1<BaseModel<UserModel>>() {
                @Override
                public void call(BaseModel<UserModel> userModelBaseModel) {
                    int code = userModelBaseModel.getCode();
                    if (-20 != code && -21 != code && -30 != code) {
                        return;
                    }
                }
            }).onErrorReturn(new Func1<Throwable, BaseModel<UserModel>>() {
                @Override
                public BaseModel<UserModel> call(Throwable throwable) {
                    // The error goes to ApiWrapper.getErrorCode and is then replaced by a null
                    // item, so subscribers see onNext(null) followed by completion instead of
                    // onError.
                    ApiWrapper.getErrorCode(throwable);
                    return null;
                }
            });
        }
    }
}
