/*
 * Checks how BaseSubscriber reports replies to its onSuccess and onFailure. Reply records what
 * either callback received, and call subscribes one and pumps the main looper until it is done, so
 * each assertion reads a finished reply. The tests cover SMS and login codes (200, 201, 202), the
 * token header and sign-out on 401, code 1000 with and without a user, and network failures (1004,
 * 1005, CODE_ERROR). @Before clears the session user, so each test starts signed out. use swaps
 * the base URL and is always restored in a finally block.
 */
package cyretec.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.pojo.NullModel;
import com.pojo.login.LoginRequestBody;
import com.pojo.mine.MineModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;

import app.config2.AppConfig;
import app.session.UserSession;
import app.util2.RsaUtils;
import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.sys.UserModel;
import rx.Observable;
import uni.UNIA9C3C07.TestApp;
import uni.client.activity.login.LoginActivity;

/** The reply envelope as BaseSubscriber hands it on: 200, the server's codes, the special codes and network errors. */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvelopeTest {
    /** The key that the callers embed. */
    public static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB";
    /**
     * Set in start before any test runs.
     */
    Application app;

    /** What a subscriber was told. */
    public static class Reply<T> extends BaseSubscriber<T> {
        /**
         * Volatile so the polling in call sees a write made on the thread that delivers the reply.
         * Each callback sets done after filling the other fields, so those are complete once done
         * reads true.
         */
        public volatile boolean done;
        public int code;
        public String msg;
        public T data;
        /**
         * Captures the session state at the moment onFailure runs. tokenHeaderAnd401 uses it to
         * show the user was still signed in then and was signed out only afterwards.
         */
        public boolean loggedIn;

        @Override
        public void onSuccess(BaseModel<T> value) {
            code = value.getCode();
            data = value.getData();
            done = true;
        }

        @Override
        public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<T> value) {
            code = errorCode;
            msg = errorMsg;
            loggedIn = UserSession.getInstance().isLoggedIn();
            done = true;
        }
    }

    /**
     * Blocks up to 10 s through TestApp.waitFor; if neither callback runs, it fails with "timed
     * out".
     */
    public static <T> Reply<T> call(Observable<BaseModel<T>> request) {
        Reply<T> reply = new Reply<>();
        request.subscribe(reply);
        TestApp.waitFor(() -> reply.done);
        return reply;
    }

    /** The login request as LoginActivity builds it. */
    public static LoginRequestBody login(String phone, String code) {
        LoginRequestBody body = new LoginRequestBody();
        body.setPhone(RsaUtils.crypt(phone, RsaUtils.crypt(KEY)));
        // A null code leaves the SMS code null, the shape of a send-code request. Otherwise the
        // code is encrypted the same way as the phone.
        body.setSmsCode(code == null ? null : RsaUtils.crypt(code, RsaUtils.crypt(KEY)));
        return body;
    }

    @Before
    public void start() {
        TestApp.start();
        // No user means no token, which tokenHeaderAnd401 relies on for its first 401.
        UserSession.getInstance().setUser(null);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void smsAndLoginCodes() {
        String phone = "13900000071";
        // The first send for a fresh phone gets 200. The second for the same phone comes back as
        // 201 with the server's message.
        assertEquals(200, call(ApiWrapper.getSendCode(app, login(phone, null))).code);
        Reply<NullModel> again = call(ApiWrapper.getSendCode(app, login(phone, null)));
        assertEquals(201, again.code);
        assertEquals("验证码已发送", again.msg);

        String code = TestApp.server.lastSmsCode(phone);
        // The wrong code is built to differ from the real one: "0000", unless the issued code is
        // "0000", then "1111".
        Reply<UserModel> wrong = call(ApiWrapper.getUserInfo(app, login(phone, code.equals("0000") ? "1111" : "0000")));
        assertEquals(202, wrong.code);
        assertEquals("验证码错误", wrong.msg);

        UserModel user = call(ApiWrapper.getUserInfo(app, login(phone, code))).data;
        // The server returns the phone encrypted; crypt with KEY must give back the plain number.
        assertEquals(phone, RsaUtils.crypt(user.getPhone(), KEY));
        assertTrue(user.getToken().length() > 0);
    }

    @Test
    public void tokenHeaderAnd401() {
        // With no user signed in, 401 reports the message but starts no activity, as nobody needs
        // sending to the login page.
        Reply<MineModel> refused = call(ApiWrapper.getUserInfo(app, new HashMap<>()));
        assertEquals(401, refused.code);
        assertEquals("用户信息验证失败，请重新登录", refused.msg);
        assertNull(shadowOf(app).getNextStartedActivity());

        TestApp.logIn("13800000001");
        assertEquals("张伟", call(ApiWrapper.getUserInfo(app, new HashMap<>())).data.getUserName());

        // A stale token gets a 401 while signed in. onFailure still sees the user (loggedIn true),
        // the session ends after it, and LoginActivity is started.
        UserSession.getInstance().getUser().setToken("expired");
        Reply<MineModel> expired = call(ApiWrapper.getUserInfo(app, new HashMap<>()));
        assertEquals(401, expired.code);
        assertTrue(expired.loggedIn);
        assertTrue(!UserSession.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void maintenance1000() {
        // A code-1000 envelope is built locally and fed through doHttpRequest, so no network is
        // involved.
        BaseModel<Object> reply = BaseModel.fromJson("{\"code\":1000,\"message\":\"系统维护中\"}", Object.class);
        // Signed out, the maintenance message arrives in msg.
        assertEquals("系统维护中", call(ApiManage.getInstance().doHttpRequest(Observable.just(reply))).msg);

        TestApp.logIn("13800000001");
        // Signed in, msg is empty and the message is shown as a toast instead, and the user stays
        // signed in.
        Reply<Object> loggedIn = call(ApiManage.getInstance().doHttpRequest(Observable.just(reply)));
        assertEquals(1000, loggedIn.code);
        assertEquals("", loggedIn.msg);
        assertEquals("系统维护中", TestApp.lastToast());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void networkErrors() throws Exception {
        int port;
        // Binding port 0 yields a free port. Closing the socket leaves nothing listening there, so
        // requests to it fail to connect (1004).
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Saved so the finally block can point the app back at the test server for later tests.
        String base = RetrofitFactory.getInstance().getCKURetrofit().baseUrl().toString();
        try {
            use("http://127.0.0.1:" + port + "/partner/");
            assertEquals(1004, call(ApiWrapper.getSendCode(app, new LoginRequestBody())).code);
            // With no active network, the same request reports 1005 and the offline message.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            Reply<NullModel> offline = call(ApiWrapper.getSendCode(app, new LoginRequestBody()));
            assertEquals(1005, offline.code);
            assertEquals("当前网络不可用，请检查你的网络设置", offline.msg);

            // A path other than /partner/ on the same server; its reply is not an envelope and
            // ends as CODE_ERROR.
            use(TestApp.server.baseUrl().replace("/partner/", "/elsewhere/"));
            Reply<NullModel> notEnvelope = call(ApiWrapper.getSendCode(app, new LoginRequestBody()));
            assertEquals(ApiManage.CODE_ERROR, notEnvelope.code);
            assertEquals("网络状况不良，请重试", notEnvelope.msg);
        } finally {
            use(base);
        }
    }

    /** Points the app at another server as DebugEnvDialog's switch does. */
    static void use(String url) {
        // The URL is set first, then Retrofit is rebuilt, then ApiManage's service is refreshed.
        AppConfig.baseUrl = url;
        RetrofitFactory.getInstance().setRetrofit();
        ApiManage.getInstance().setmCKUApiService();
    }
}
