/*
 * Shows one agreement page in a WebView. The "flag" extra chosen by AgreementActivity picks the
 * page's title and URL. onCreate binds the views, then initView configures the WebView settings
 * and the title bar. initData then picks the title and URL, installs the link and progress
 * handlers, and starts loading. Links tapped in the page open in the same WebView. The progress
 * bar follows the load and hides at 100 percent.
 */
package uni.UNIA9C3C07.activity.mine.agreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import lib.common.ui.core.listener.TitleBarActionListener;

/**
 * des  协议详情 界面
 */
public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Set only in initData by the flag switch. It stays null when the flag matches none of the
     * cases.
     */
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
        // initView runs before initData, so the settings are in place before loadUrl is called.
        initView();
        initData();
    }

    private void initData() {
        // The "flag" extra is required: a Java switch on a null String throws
        // NullPointerException. An unmatched value leaves both the title and the url unset.
        String flag = getIntent().getStringExtra("flag");
        switch (flag){
            //用户协议
            case "1":
                url = "https://www.app-site.example/explain/#/pages/index/agreement?num=1";
                llTitleBar.setCenterText(getString(com.tencent.live.R.string.home_activity_agreement_tv_yhxy));
                break;
            //政策协议
            case "2":
                llTitleBar.setCenterText(getString(com.tencent.live.R.string.home_activity_agreement_tv_zcxy));
                url = "https://www.app-site.example/explain/#/pages/index/agreement?num=2";
                break;
            //隐私政策
            case "3":
                llTitleBar.setCenterText(getString(com.tencent.live.R.string.home_activity_agreement_tv_privacy));
                url = "https://www.company-site.example/explain/privacy.html";
                break;
        }
        // Returning true after loading the URL here keeps navigation inside this WebView. This
        // anonymous class's url parameter hides the url field.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //滚动条效果
                if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        //加载网页
        mWebView.loadUrl(url);
    }



    //设置webView属性
    private void initView() {
        // Settings must be applied before the first load to affect it.
        WebSettings webSettings = mWebView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //设置webview推荐使用的窗口，使html界面自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setUseWideViewPort(true);
        //设置webview加载的页面的模式，缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置默认字体大小
        webSettings.setDefaultFixedFontSize(18);
        //支持通过JS打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Shows the title bar's separator, which AgreementActivity does not turn on.
        llTitleBar.setSeparatorVisible(true);

        // The left button closes the screen, and the right button does nothing.
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {}
        });
    }

    /**
     * Copies the caller's bundle into the intent extras, so the caller must put "flag" in it.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, UserAgreementActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }
}
