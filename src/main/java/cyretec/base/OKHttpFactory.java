/*
 * Builds the one OkHttpClient that both Retrofit instances share. Application interceptors run in
 * registration order: session headers are added first, then the cookie-saving step wraps the call,
 * then the stored cookie is attached, so each request sends the cookie saved by an earlier
 * response; debug builds add request and response logging last. Host names resolve through
 * MSDKDnsResolver instead of the system resolver, and TLS uses the platform's default trust store.
 * The client and its 20 MB disk cache are made on the first getInstance call, using the context
 * held by AppSession.
 */
package cyretec.base;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.msdk.dns.MSDKDnsResolver;

import app.config2.AppConfig;
import app.util2.AppSession;
import app.log2.LogUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import app.session.UserSession;

/**
 * OKHttp请求配置类
 */
public class OKHttpFactory {
    /**
     * Read timeout is 120 seconds and connect timeout 30 seconds, applied to the builder in the
     * constructor.
     */
    public final static int TIMEOUT_READ = 120;
    public final static int TIMEOUT_CONNECTION = 30;

    public static volatile OKHttpFactory okHttpFactory = null;

    public OkHttpClient okHttpClient = null;

    /**
     * Only logged-in sessions get the token, app version and "os" headers; other requests pass
     * through unchanged.
     */
    public static final Interceptor TOKEN_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            if (UserSession.getInstance().isLoggedIn()) {
                String url = request.url().uri().toString();
                boolean isAddUrl = url.contains("?");
                String addStr = isAddUrl ? "&" : "?";
                try {
                    // The version is read from the package manager before build, so if that lookup
                    // throws, the original request is sent with none of the three headers.
                    Request.Builder builder = request.newBuilder()
                            .url(url + addStr)
                            .addHeader("token", UserSession.getInstance().getToken())
                            .addHeader("appVersion", AppSession.getInstance().getContext().getPackageManager().getPackageInfo(AppSession.getInstance().getContext().getPackageName(), 0).versionName)
                            .addHeader("os", "android");
                    request = builder.build();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return chain.proceed(request);
        }
    };

    /**
     * Attaches the cookie string that COOKIE_INTERCEPTOR saved, using the preference default when
     * nothing is stored, so a Cookie header is added to every request.
     */
    public static final Interceptor ADDCOKIE_InterCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // just(...).subscribe with no scheduler runs synchronously, so the header is on the
            // builder before build() on the next statement.
            Observable.just(AppSession.getInstance().getContext()
                    .getSharedPreferences("cookie", 0).getString("cookie", ""))
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            builder.addHeader("Cookie",s);
                        }
                    });
            return chain.proceed(builder.build());
        }
    };

    /**
     * Stores the cookies from each response that carries Set-Cookie headers; responses without
     * them leave the stored string as it was.
     */
    public static final Interceptor COOKIE_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
               final StringBuffer cookieBuffer=new StringBuffer();
                Observable.from(originalResponse.headers("Set-Cookie"))
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String s) {
                                // Keeps only the name=value part before the first ';': "a=1;
                                // Path=/" and "b=2; HttpOnly" yield the stored string "a=1;b=2;".
                                return s.split(";")[0];
                            }
                        }).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        cookieBuffer.append(s).append(";");
                    }
                });
                SharedPreferences preferences=AppSession.getInstance().getContext().getSharedPreferences("cookie",0);
                SharedPreferences.Editor editor=preferences.edit();
                // The new string replaces the stored one whole, so a cookie from an earlier
                // response that this response does not set again is no longer sent.
                editor.putString("cookie",cookieBuffer.toString());
                // commit writes synchronously, so the next request's ADDCOKIE_InterCEPTOR reads
                // the updated value.
                editor.commit();
            }
            return originalResponse;
        }
    };

    /**
     * Logs the request body, the response summary, the elapsed time and the response text; being
     * registered last, it sees the request after the other interceptors have changed it.
     */
    public static final Interceptor LoggingInterceptor = new Interceptor() {
        public static final String TAG = "www";

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody requestBody = request.body();
            String rspText = null;
            // False for a null body, so requests without a body log nothing here; otherwise the
            // whole body is copied into a buffer and decoded with the content type's charset,
            // falling back to UTF-8.
            if (requestBody instanceof RequestBody) {
                Buffer buffer = new Buffer();
                try {
                    requestBody.writeTo(buffer);
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(Charset.forName("UTF-8"));
                    }
                    String params = buffer.readString(charset);
                    LogUtil.logInfo(TAG, "请求body: " + params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            final long startTime = System.nanoTime();
            final Response response = chain.proceed(request);
            final long endTime = System.nanoTime();
            // bytes() consumes the one-shot response body, which is why a fresh body is built from
            // this text before returning; the bytes are decoded with the platform default charset.
            rspText = new String(response.body().bytes());
            if (!TextUtils.isEmpty(rspText)) {
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                String s = String.format("请求地址:  %s", response.toString()) + "\n" +
                        String.format("Access Server in %.1fms ,返回值: %s",
                                (endTime - startTime) / 1e6d,
                                rspText);
                Log.i(TAG, s);
            } else {
                // An empty body is replaced by the four characters "null", which the caller then
                // receives as the response text.
                rspText = "null";
            }
            Response.Builder builder = response.newBuilder();
            // The rebuilt body keeps the original content type so the Gson converter can still
            // read it.
            builder.body(ResponseBody.create(response.body().contentType(), rspText));
            return builder.build();
        }
    };

    public OKHttpFactory() {
        // The HTTP cache holds at most 20 × 1024 × 1024 = 20,971,520 bytes in the app's cache
        // directory.
        Cache cache = new Cache(AppSession.getInstance().getContext().getCacheDir(), 20L * 1024 * 1024);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // This registration order sets the header and cookie flow described above; swapping the
        // two cookie interceptors would not change which cookie a request sends, because saving
        // happens only after proceed returns.
        builder.addInterceptor(TOKEN_INTERCEPTOR);
        builder.addInterceptor(COOKIE_INTERCEPTOR);
        builder.addInterceptor(ADDCOKIE_InterCEPTOR);
        builder.cache(cache);
        builder.dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                // The resolver answer is split on ';', entries equal to "0" are skipped, and any
                // entry InetAddress cannot parse is dropped, so the list may come back shorter
                // than the number of entries, or empty.
                String ips = MSDKDnsResolver
                        .getInstance().getAddrByName(hostname);
                String[] array = ips.split(";");
                if (array.length == 0) {
                    return Collections.emptyList();
                }
                List<InetAddress> inetAddresses = new ArrayList<InetAddress>(
                        array.length);
                for (String ip : array) {
                    if ("0".equals(ip)) {
                        continue;
                    }
                    try {
                        inetAddresses.add(InetAddress.getByName(ip));
                    } catch (UnknownHostException e) {
                    }
                }
                return inetAddresses;
            }
        });
        // OkHttp may silently retry a request after a connection failure, so a request can reach
        // the server more than once.
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS);
        builder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);

        // The single-argument overload is given the default-trust TLS factory built below, and the
        // platform's default hostname verifier checks certificates against host names.
        builder.sslSocketFactory(getSSLSocketFactory());
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        // Debug builds add the logging interceptor; release builds use Proxy.NO_PROXY, so any
        // system proxy setting is bypassed.
        if(AppConfig.isDebug){
            builder.addInterceptor(LoggingInterceptor);
        }else{
            builder.proxy(Proxy.NO_PROXY);
        }
        builder.build();
        okHttpClient = builder.build();
    }

    /**
     * 使用系统默认证书校验的TLS SSLSocketFactory
     */
    private javax.net.ssl.SSLSocketFactory getSSLSocketFactory() {
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform's default key and
            // trust material.
            sslContext.init(null, null, new SecureRandom());

            return sslContext.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Double-checked locking on the volatile field builds the client once; every later caller
     * shares the same instance, cache and interceptors.
     */
    public static OKHttpFactory getInstance() {
        if (okHttpFactory == null) {
            synchronized (OKHttpFactory.class) {
                if (okHttpFactory == null) {
                    okHttpFactory = new OKHttpFactory();
                }
            }
        }
        return okHttpFactory;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

}
