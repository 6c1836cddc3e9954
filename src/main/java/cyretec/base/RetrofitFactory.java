/*
 * Holds two Retrofit instances that share OKHttpFactory's client, the RxJava call adapter and a
 * Gson converter using the same date pattern: one aimed at AppConfig.baseUrl for the app's own
 * API, one at a fixed external base URL. Both are built on the first getInstance call, and
 * setRetrofit later rebuilds only the first from the current base URL.
 */
package cyretec.base;

import com.google.gson.GsonBuilder;

import app.config2.AppConfig;
import app.util2.AppSession;
import app.util2.PrefsUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit请求配置类
 */
public class RetrofitFactory {
    public static volatile RetrofitFactory retrofitFactory = null;
    /**
     * Read through getCKURetrofit by ApiManage when it creates its ApiService, so replacing this
     * field reaches requests only once that service is re-created.
     */
    public Retrofit ckuRetrofit = null;
    public Retrofit wxRetrofit=null;

    public RetrofitFactory() {
        // In debug builds, a URL saved under BASE_URL_CKU overrides the configured one. It is
        // written back to AppConfig.baseUrl, so setRetrofit uses it too.
        if (AppConfig.isDebug) {
            AppConfig.baseUrl = PrefsUtils.getString(AppSession.getInstance().getContext(), "BASE_URL_CKU", AppConfig.baseUrl);
        }
        // Date fields are parsed and written with the pattern yyyy-MM-dd HH:mm:ss;
        // AppConfig.baseUrl must end with '/' or Retrofit's builder rejects it.
        ckuRetrofit = new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConfig.baseUrl)
                .build();
        // This instance is not touched by setRetrofit, so its base URL stays fixed for the life of
        // the process.
        wxRetrofit=new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://api.weixin.qq.com/sns/")
                .build();
    }

    /**
     * Rebuilds only ckuRetrofit from the current AppConfig.baseUrl. Services already created
     * keep the old instance until ApiManage.setmCKUApiService runs.
     */
    public void setRetrofit(){
        ckuRetrofit = new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConfig.baseUrl)
                .build();
    }

    /**
     * Double-checked locking creates the one instance; the first call also creates the OkHttp
     * client and, in debug builds, reads saved preferences, both through the context held by
     * AppSession.
     */
    public static RetrofitFactory getInstance() {
        if (retrofitFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (retrofitFactory == null) {
                    retrofitFactory = new RetrofitFactory();
                }
            }
        }
        return retrofitFactory;
    }
    public Retrofit getCKURetrofit() {
        return ckuRetrofit;
    }
    public Retrofit getWXRetrofit(){
        return wxRetrofit;
    }

}
