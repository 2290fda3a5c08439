/*
 * Shows a shopping web page in an X5 WebView and steers its navigation. hbmm-prefixed links are
 * turned into web URLs or handed to installed apps, and when isMatching is "1" product links found
 * in the application's tb, pdd and jd match lists are caught, their product id is parsed and it is
 * looked up through the presenter. Presenter callbacks then either open a native detail screen or
 * reload nextUrl with the bottom buy bar, storing in currentLoadUrlType which target the bar
 * opens. Pages on the opening host reach the requestJs bridge for login data, auth and app
 * launching, and answers go back by evaluating page functions such as appLoginSuccess. Login and
 * auth screens report back through onActivityResult with request codes 1001 and 6101.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjhx.bean.callback.JsRequestBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.mvp.contract.H5RequestContract;
import com.nordelin.tjhx.mvp.presenter.H5RequestPresenter;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.X5WebView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;

/**
 * Acts as the presenter's view and as the JavaScript bridge object, so both presenter callbacks
 * and page scripts drive the same WebView and fields.
 */
public class TaobaoH5Activity extends BaseActivity<H5RequestContract.Presenter> implements H5RequestContract.View,View.OnClickListener {

    /**
     * isRedirect is set on each page start and never cleared here, so isPageOk is false while a
     * page loads and true once it finishes.
     */
    boolean isRedirect = false;
    boolean isPageOk = false;


    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.ll_close)
    LinearLayout llClose;

    @BindView(R.id.ll_ref)
    LinearLayout llRef;

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.progress_bar_top)
    ProgressBar progressBarTop;

    @BindView(R.id.wv_pingduoduo)
    X5WebView wvPingduoduo;
    @BindView(R.id.rl_pddh5)
    RelativeLayout rlPddh5;

    @BindView(R.id.tv_webview_bottombuy)
    TextView tvWebviewBottombuy;

    @BindView(R.id.ll_webview_bottombuy)
    LinearLayout llWebviewBottombuy;
    /** 联网失败 **/
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;


    /**
     * Reloaded by the refresh button and opened by the buy bar for type 0. It becomes the
     * rewritten URL from checkUrlPrefix, each URL let through by shouldOverrideUrlLoading, or
     * nextUrl when a matched product is shown as a web page.
     */
    private String loadUrl;
    /**
     * Last intercepted product URL: reloaded into the view when the lookup chooses the web page,
     * and passed to other screens by the buy bar.
     */
    private String nextUrl;
    private String title;
    /**
     * Holds the id parsed from the most recent matched URL; the setProduct callbacks read it
     * later, so a newer match replaces it before an older lookup answers.
     */
    private String productId;
    private String isMatching;
    private SPUtil spUtil;
    private UserInfoBean infoBean;
    /**
     * Set when a blank screen is detected; the next onPageFinished or onResume steps back one
     * history entry and clears it, and every link decision clears it too.
     */
    private boolean isreturn = false;
    /**
     * Read at each page start to show or hide the buy bar; set true when a lookup reloads nextUrl
     * and recomputed on back navigation.
     */
    private boolean isShowBottom;
    /**
     * Result of the last checkUrlPrefix call, null when it launched an app or matched nothing; a
     * URL equal to it skips the prefix check.
     */
    private String lastLoadUrl = null;
    private int currentLoadUrlType = 0;// 0淘宝网页1京东Aapp2拼多多Aapp,需要判断有没有App,有App跳APP
    private AlibcLogin alibcLogin;
    /**
     * Last JSON sent to the page; appTbAuthError reuses it, so it carries whatever the latest
     * login or auth call built.
     */
    String json;
    /** Host of the page the screen was opened with, and of the page now shown: the bridge serves only the first. */
    private String openedHost;
    /**
     * volatile because bridge methods run on a WebView background thread while onPageStarted
     * writes it on the UI thread.
     */
    private volatile String pageHost;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadUrl = getIntent().getStringExtra("url");
        // With no url extra, or a URL without a host, openedHost is null and every bridge method
        // does nothing.
        openedHost = loadUrl == null ? null : Uri.parse(loadUrl).getHost();
        title = getIntent().getStringExtra("title");
        isMatching = getIntent().getStringExtra("isMatching");
        alibcLogin = AlibcLogin.getInstance();


        spUtil = new SPUtil(this, "Login");

        // A null infoBean counts as logged out: jsGetLoginInfo then opens the login screen instead
        // of answering.
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");

        ivBackInclude.setOnClickListener(this);
        llClose.setOnClickListener(this);
        llRef.setOnClickListener(this);
        tvWebviewBottombuy.setOnClickListener(this);

        tvTitleInclude.setText(title);
        // The WebView is set up and loaded only when online; otherwise the retry text below does
        // it later, once a check succeeds.
        if (ToolUtils.isOpenNetwork(this)) {
            // 有联网
            initVew();
            llWifi.setVisibility(View.GONE);
            rlPddh5.setVisibility(View.VISIBLE);
        } else {
            // 没有联网
            llWifi.setVisibility(View.VISIBLE);
            rlPddh5.setVisibility(View.GONE);
        }

        /* ============= 联网失败点击重新连接 =============== */
        tvWifi.setOnClickListener(v -> {
            if (ToolUtils.isOpenNetwork(this)) {
                initVew();
                llWifi.setVisibility(View.GONE);
                rlPddh5.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        });
    }

    @Override
    public H5RequestContract.Presenter setPresenter() {
        return new H5RequestPresenter(this);
    }

    private void initVew() {
        // 初始化WebView

        initWebView();
        // Registered before the first load so scripts on the first page already see the requestJs
        // object.
        wvPingduoduo.addJavascriptInterface(this, "requestJs");
        wvPingduoduo.loadUrl(loadUrl);
    }


    @Override
    protected void onDestroy() {
        // Null-checked and cleared so later callbacks after destroy see null instead of a
        // destroyed view.
        if (wvPingduoduo != null) {
            wvPingduoduo.destroy();
            wvPingduoduo = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Consumes a blank-screen flag raised while the screen was in the background.
        if (isreturn) {
            isreturn = false;
            wvPingduoduo.goBack();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    private void initWebView() {

        WebSettings settings = wvPingduoduo.getSettings();
        // 允许访问文件
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置放大
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);// 应用可以有缓存
        settings.setDomStorageEnabled(true);// 开启DOM存储
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size without a limit set by the app.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Mode 0 is Context.MODE_PRIVATE, so cache, database and geolocation directories are
        // private to the app.
        settings.setAppCachePath(getDir("appcache", 0).getPath());
        settings.setDatabasePath(getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", 0)
                .getPath());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        System.currentTimeMillis();

        wvPingduoduo.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updated at each start rather than finish, so the bridge check follows the page
                // now loading.
                pageHost = Uri.parse(url).getHost();
                isRedirect = true;
                isPageOk = false;
                // 根据isShowBottom显示或隐藏底部栏
                if (isShowBottom) {
                    llWebviewBottombuy.setVisibility(View.VISIBLE);
                } else {
                    llWebviewBottombuy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // True here because onPageStarted set isRedirect before this finish.
                isPageOk = isRedirect;


                // Steps back past the page that was reported blank; the flag is cleared first so
                // the next finish does not step back again.
                if (isreturn) {
                    isreturn = false;
                    wvPingduoduo.goBack();
                }
            }

            @Override
            public void onDetectedBlankScreen(String url, int errorType) {
                super.onDetectedBlankScreen(url, errorType);
                isreturn = true;
            }

            // Returning true cancels the WebView's own load; returning false lets the URL load.
            // Steps run in order: hbmm prefix rewrite, product matching, then scheme filtering.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                isreturn = false;
                // A rewritten URL is loaded in place of the link and the original is dropped;
                // lastLoadUrl keeps that result from being checked again.
                if (!url.equals(lastLoadUrl)) {
                    String checkUrlRes = checkUrlPrefix(TaobaoH5Activity.this, url);
                    if (checkUrlRes != null) {
                        loadUrl = checkUrlRes;
                        view.loadUrl(loadUrl);
                        return true;
                    }
                }
                if ("1".equals(isMatching)) {

                    // The path is used as a regular expression by replaceAll. Example with idType
                    // "id": "P?id=123&x=1" becomes "?id=123&x=1", splits into "?id=123" and "x=1",
                    // and the first piece starts with "?id"; indexOf("id") is 1, plus 2 plus 1
                    // gives 4, so productId is "123".
                    for (int i = 0; i < SealsApplication.tbH5MatchUrlList.size(); i++) {
                        if (url.contains(SealsApplication.tbH5MatchUrlList.get(i).getPath())) {

                            nextUrl = url;
                            String[] split = url.replaceAll(SealsApplication.tbH5MatchUrlList.get(i).getPath(), "").split("&");
                            for (int j = 0; j < split.length; j++) {
                                if (split[j].startsWith(SealsApplication.tbH5MatchUrlList.get(i).getIdType()) || split[j].startsWith("?" + SealsApplication.tbH5MatchUrlList.get(i).getIdType())) {
                                    try {
                                        // Any parse failure cancels the load without a lookup;
                                        // each matching piece triggers its own lookup.
                                        productId = split[j].substring(split[j].indexOf(SealsApplication.tbH5MatchUrlList.get(i).getIdType() + "") + SealsApplication.tbH5MatchUrlList.get(i).getIdType().length() + 1, split[j].length());

                                    } catch (Exception e) {
                                        return true;
                                    }
                                    initMap(productId);
                                }
                            }
                            // A tb match always cancels the load; the page appears only if
                            // setTaoBaoProductByTaobaoId reloads nextUrl.
                            return true;

                        }

                    }

                    for (int i = 0; i < SealsApplication.pddH5MatchUrlList.size(); i++) {
                        if (url.contains(SealsApplication.pddH5MatchUrlList.get(i).getPath())) {
                            nextUrl = url;
                            String substring = "";
                            // Cuts the first path-length characters off the URL, so parsing
                            // assumes the URL begins with the path. With idType "k" and remainder
                            // "k=9&a=1", the first piece yields index 0 plus 1 plus 1, giving "9".
                            substring = url.substring(SealsApplication.pddH5MatchUrlList.get(i).getPath().length(), url.length());

                            for (int j = 0; j < substring.split("&").length; j++) {
                                if (substring.split("&")[j].startsWith(SealsApplication.pddH5MatchUrlList.get(i).getIdType())) {
                                    try {
                                        productId = substring.split("&")[j].substring(substring.split("&")[j].indexOf(SealsApplication.pddH5MatchUrlList.get(i).getIdType() + "") + SealsApplication.pddH5MatchUrlList.get(i).getIdType().length() + 1, substring.split("&")[j].length());

                                    } catch (Exception e) {
                                        return true;
                                    }
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("platformProductId", String.valueOf(productId));
                                    presenter.getPddProduct(map);

                                }
                            }
                            // Unlike the tb and jd cases, a pdd match lets the page load while the
                            // lookup runs.
                            return false;


                        }
                    }

                    for (int i = 0; i < SealsApplication.jdH5MatchUrlList.size(); i++) {
                        if (url.contains(SealsApplication.jdH5MatchUrlList.get(i).getPath())) {
                            nextUrl = url;
                            try {
                                String substring = "";
                                // When ToolUtils.isNull reports no idType, the id is the text
                                // between the path and ".html", e.g. path then "100.html" gives
                                // "100"; without ".html" indexOf is -1, substring throws and the
                                // load is cancelled.
                                if (ToolUtils.isNull(SealsApplication.jdH5MatchUrlList.get(i).getIdType())) {
                                    productId = url.substring(url.indexOf(SealsApplication.jdH5MatchUrlList.get(i).getPath()) + SealsApplication.jdH5MatchUrlList.get(i).getPath().length(), url.indexOf(".html"));
                                } else {
                                    substring = url.substring(SealsApplication.jdH5MatchUrlList.get(i).getPath().length(), url.length());

                                    for (int j = 0; j < substring.split("&").length; j++) {
                                        if (substring.split("&")[j].startsWith(SealsApplication.jdH5MatchUrlList.get(i).getIdType())) {
                                            try {
                                                productId = substring.split("&")[j].substring(substring.split("&")[j].indexOf(SealsApplication.jdH5MatchUrlList.get(i).getIdType() + "") + SealsApplication.jdH5MatchUrlList.get(i).getIdType().length() + 1, substring.split("&")[j].length());
                                            } catch (Exception e) {
                                                return true;
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                return true;
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("productId", String.valueOf(productId));
                            // The answer arrives in one of the setProduct overloads, which read
                            // productId and nextUrl set above.
                            presenter.getProduct(map);

                            return true;
                        }
                    }
                }
                // Cancels every non-http URL, including hbmm links that checkUrlPrefix already
                // handed to an app and returned null for.
                if (url.startsWith("http") || url.startsWith("https")) {
                } else {
                    return true;
                }


                if (url.startsWith("openapp.jdmobile")) {
                    if (ToolUtils.isAppInstalled(TaobaoH5Activity.this, "com.jingdong.app.mall")) {
                    } else {
                        ToastUtils.showShort("尚未安装京东app");
                    }
                    return true;
                } else if (url.startsWith("https://wqs.jd.com/downloadApp")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    TaobaoH5Activity.this.startActivity(intent);
                    return true;
                }

                // Stored so the refresh button reloads the latest page allowed to load.
                loadUrl = url;

                return false;

            }
        });
        wvPingduoduo.setWebChromeClient(new WebChromeClient() {
            // 为进度条加载进度
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                // Below 100 the bar shows the value; at 100 it is hidden. Null checks cover
                // callbacks after the view is unbound.
                if (progress != 100) {
                    if (progressBarTop != null) {
                        progressBarTop.setVisibility(View.VISIBLE);
                        progressBarTop.setProgress(progress);// 设置进度值
                    }

                } else if (progressBarTop != null) {
                    progressBarTop.setVisibility(View.GONE);// 加载完网页进度条消失
                }

            }

        });

    }


    /* ============  返回监听   ============== */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only WebView history is handled here; with no history the key falls through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvPingduoduo.canGoBack()) {
            // Read before goBack, since afterwards the current index has moved.
            String url = getBackUrl();
            wvPingduoduo.goBack();
            if ("1".equals(isMatching)) {
                // Shows the bar only when the page being returned to matches a tb path; the loop
                // stops at the first match, and an empty list leaves isShowBottom as it was.
                for (int i = 0; i < SealsApplication.tbH5MatchUrlList.size(); i++) {
                    if (url.contains(SealsApplication.tbH5MatchUrlList.get(i).getPath())) {
                        isShowBottom = true;
                        break;
                    } else {
                        isShowBottom = false;
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Callers check canGoBack first, so currentIndex - 1 is at least 0.
     */
    private String getBackUrl() {
        WebBackForwardList history = wvPingduoduo.copyBackForwardList();
        return history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
    }

    @Override
    public void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean taobaoSidAndRidBean) {
        // Re-read from preferences because login may have replaced the stored user since onCreate.
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        // A zero special id means the account has no auth yet, so the dialog opens with the auth
        // page URL from the user info; otherwise both ids go to the page.
        if (ToolUtils.isZero(taobaoSidAndRidBean.getSpecial_id())) {
            showAuthDialog(infoBean.getTaoBaoAuthH5ByS_id());
        } else {
            JsRequestBean jsRequestBean = new JsRequestBean();
            jsRequestBean.setRelation_id(taobaoSidAndRidBean.getRelation_id());
            jsRequestBean.setSpecial_id(taobaoSidAndRidBean.getSpecial_id());
            Gson gson = new Gson();
            json = gson.toJson(jsRequestBean);
            wvPingduoduo.evaluateJavascript("javascript:appTbAuthSuccess(" + json + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    @Override
    public void setUserBaseInfo(UserInfoBean userInfoBean) {
        // Kept in memory even if saving to preferences throws.
        infoBean = userInfoBean;
        try {
            spUtil.saveObject("UserInfoBean", "UserInfoBean", userInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsRequestBean jsRequestBean = new JsRequestBean();
        jsRequestBean.setMemberId(userInfoBean.getMemberId() + "");
        jsRequestBean.setRelation_id("");
        jsRequestBean.setSpecial_id("");
        Gson gson = new Gson();
        json = gson.toJson(jsRequestBean);
        // Posted to the UI thread because WebView calls must be made there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvPingduoduo.evaluateJavascript("javascript:appLoginSuccess(" + json + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Same back logic as the hardware key, but finishes the screen when there is no
            // history.
            case R.id.iv_back_include: {
                if (wvPingduoduo.canGoBack()) {
                    String url = getBackUrl();
                    wvPingduoduo.goBack();
                    if ("1".equals(isMatching)) {
                        for (int i = 0; i < SealsApplication.tbH5MatchUrlList.size(); i++) {
                            if (url.contains(SealsApplication.tbH5MatchUrlList.get(i).getPath())) {
                                isShowBottom = true;
                                break;
                            } else {
                                isShowBottom = false;
                            }
                        }
                    }
                } else {
                    finish();
                }
            }
            break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_ref:
                // Reloads loadUrl, the latest allowed or rewritten URL, not necessarily the
                // current page.
                wvPingduoduo.loadUrl(loadUrl);
                break;
            case R.id.tv_webview_bottombuy:
                // 打开淘宝页面
                if (currentLoadUrlType == 0) {
                    if (ToolUtils.isAppInstalled(TaobaoH5Activity.this, "com.taobao.taobao")) {
                        Intent intent = new Intent();
                        intent.setAction("Android.intent.action.VIEW");
                        Uri content_url = Uri.parse(loadUrl);
                        intent.setData(content_url);
                        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TaobaoH5Activity.this, TaobaoH5Activity.class);
                        intent.putExtra("url", nextUrl + "");
                        intent.putExtra("title", "");
                        startActivity(intent);
                    }
                    //打开京东页面
                } else if (currentLoadUrlType == 1) {
                    if (ToolUtils.isAppInstalled(TaobaoH5Activity.this, "com.jingdong.app.mall")) {
                        ToolUtils.cancelDialog2();
                        ToolUtils.openJDHomeWeb(nextUrl);

                    } else {
                        Intent intent = new Intent(TaobaoH5Activity.this, JDH5Activity.class);
                        intent.putExtra("url", nextUrl + "");
                        intent.putExtra("title", "");
                        startActivity(intent);
                    }
                    //打开拼多多页面
                } else if (currentLoadUrlType == 2) {
                    if (ToolUtils.isPDDClientAvailable(SealsApplication.getActivity())) {
                        // Everything up to and including the first "?" is swapped for the app
                        // landing prefix, so "x/y?goods_id=9" becomes the landing prefix followed
                        // by "?goods_id=9".
                        nextUrl = nextUrl.replaceAll("^(.)*?\\?", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?");
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(nextUrl)));

                    } else {
                        Intent intent = new Intent(TaobaoH5Activity.this, PingduoduoH5Activity.class);
                        intent.putExtra("url", nextUrl + "");
                        intent.putExtra("title", "");
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from TbAuthH5Act with OK refetches the ids, which ends in
        // setTaoBaoSidAndRidApi.
        if (requestCode == 6101 && resultCode == RESULT_OK) {
            HashMap<String, String> map = new HashMap<>();
            presenter.findTaoBaoSidAndRidApi(map);

        }
        // Login screen result: logged in fetches the user and then calls appLoginSuccess; a cancel
        // extra of "1" tells the page; anything else clears the stored login.
        if (requestCode == 1001 && resultCode == 1002) {

            if (SealsApplication.isLogin) {
                //如果已登录
                presenter.getUserBaseInfo();
            } else if (data != null && "1".equals(data.getStringExtra("isCancel"))) {
                //用户点击取消回调
                appLoginCancel();
            } else {
                spUtil.clear();
            }
        }

    }

    @Override
    public void startProgressDialog(String load) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable message) {

    }

    @Override
    public int gerResId() {
        // Layout that binds all the views above.
        return R.layout.activity_pingduoduoh5;
    }

    @Override
    public void initFragment() {

    }

    /* ================ jsbridge 调取原生========================== */
    /** True when the page now shown is on the host the screen was opened with; the bridge does nothing for others. */
    private boolean fromOpenedPage() {
        // Example: opened on host A and now on host A gives true; after navigating to host B, or
        // with pageHost null, equalsIgnoreCase gives false.
        return openedHost != null && openedHost.equalsIgnoreCase(pageHost);
    }

    @Override
    @JavascriptInterface
    public void openJDHomeWeb(String productUrl) {
        // Passes to the base class only for the opening host.
        if (fromOpenedPage()) super.openJDHomeWeb(productUrl);
    }

    @JavascriptInterface
    public void jsGetLoginInfo(String jsonParam) {
        if (!fromOpenedPage()) return;

        // With no stored user, login opens for request 1001 and the answer comes later through
        // onActivityResult.
        if (infoBean == null) {
            startActivityForResult(new Intent(TaobaoH5Activity.this, UserLoginActivity.class), 1001);
        } else {
            JsRequestBean jsRequestBean = new JsRequestBean();
            jsRequestBean.setMemberId(infoBean.getMemberId() + "");
            jsRequestBean.setRelation_id("");
            jsRequestBean.setSpecial_id("");
            Gson gson = new Gson();
            json = gson.toJson(jsRequestBean);
            // Bridge calls run off the UI thread, so the script call is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wvPingduoduo.evaluateJavascript("javascript:appLoginSuccess(" + json + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            });
        }
    }

    @JavascriptInterface
    public String jsGetCheckFlag(String jsonParam) {
        // Other hosts get null; the opening host gets the value of ToolUtils.getAESCode.
        if (!fromOpenedPage()) return null;
        return ToolUtils.getAESCode();
    }

    @JavascriptInterface
    public void jsGetTbAuthInfo(String jsonParam) {
        if (!fromOpenedPage()) return;
        HashMap<String, String> map = new HashMap<>();
        // The ids come back through setTaoBaoSidAndRidApi, which answers the page or opens the
        // auth dialog.
        presenter.findTaoBaoSidAndRidApi(map);
    }

    // appLoginCancel()    用户取消登录
    public void appLoginCancel() {
        wvPingduoduo.evaluateJavascript("javascript:appLoginCancel()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    //  appTbAuthError()用户取消操作
    public void appTbAuthError() {
        wvPingduoduo.evaluateJavascript("javascript:appTbAuthError(" + json + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    @JavascriptInterface
    public void jsOpenApp(String jsonParam) {
        if (!fromOpenedPage()) return;
        // type "1" is pdd, "2" taobao, "3" jd; other values do nothing.
        String type = ToolUtils.parseNodeResult(jsonParam, "type");
        String url = ToolUtils.parseNodeResult(jsonParam, "url");
        if ("1".equals(type)) {
            // 拼多多
            if (ToolUtils.isPDDClientAvailable(this)) {
                if (url.startsWith("http")) {
                    // https is tested first because it also starts with "http"; swapping only
                    // "http" would leave "pinduoduos". replaceFirst hits the URL's start.
                    if (url.startsWith("https")) {
                        url = url.replaceFirst("https", "pinduoduo");
                    } else {
                        url = url.replaceFirst("http", "pinduoduo");
                    }
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                // A url of "0" marks the product as gone, so a toast shows instead of a page.
                if (!"0".equals(url)) {
                    startActivity(new Intent(TaobaoH5Activity.this, PingduoduoH5Activity.class)
                            .putExtra("url", url)
                            .putExtra("title", "领券购买"));
                } else {
                    ToastUtils.showShort("此商品已经下架");
                }
            }
        } else if ("2".equals(type)) {
            // 淘宝App
            if (ToolUtils.isAppInstalled(TaobaoH5Activity.this, "com.taobao.taobao")) {
                if (url.startsWith("http")) {
                    if (url.startsWith("https")) {
                        url = url.replaceFirst("https", "taobao");
                    } else {
                        url = url.replaceFirst("http", "taobao");
                    }
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                if (!"0".equals(url) && ToolUtils.isNotNull(url)) {
                    startActivity(new Intent(TaobaoH5Activity.this, TaobaoH5Activity.class)
                            .putExtra("url", url)
                            .putExtra("title", "领券购买"));
                } else {
                    ToastUtils.showShort("此商品已经下架");
                }
            }
        } else if ("3".equals(type)) {
            // 京东App
            boolean installed = false;
            // Install state is taken from whether the app's data directory exists; any exception
            // leaves it false.
            try {
                File file = new File("/data/data/com.jingdong.app.mall");
                installed = file.exists();
            } catch (Exception e) {
            }
            if (installed) {
                ToolUtils.cancelDialog2();
                ToolUtils.openJDHomeWeb(url);
            } else {
                // Without the app the jd URL opens in a new instance of this screen.
                Intent intent = new Intent(TaobaoH5Activity.this, TaobaoH5Activity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "");
                startActivity(intent);
            }
        }
    }


    @Override
    public void showAuthDialog(final String url) {
        LinearLayout dialog = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_tbauth, null);
        TextView authTxt = (TextView) dialog.findViewById(R.id.tv_tbauth_auth);
        ImageView bt_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialog);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        // Transparent window background so only the inflated layout is drawn.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        authTxt.setOnClickListener(v -> {
            alertDialog.dismiss();
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s2) {
                    ToastUtils.showShort("登陆成功");
                    alertDialog.dismiss();
                    Intent intent = new Intent(TaobaoH5Activity.this, TbAuthH5Act.class);
                    intent.putExtra("title", "应用授权");
                    intent.putExtra("url", url);
                    startActivityForResult(intent, 6101);
                }

                @Override
                public void onFailure(int i, String s) {
                    //取消登录
                    appTbAuthError();
                    alertDialog.dismiss();
                }
            });

        });

        bt_close.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }


    private void initMap(String productId) {


        HashMap<String, String> map = new HashMap<>();
        map.put("productId", "" + productId);
        // The answer arrives in setTaoBaoProductByTaobaoId, which reads nextUrl set before this
        // call.
        presenter.getTaoBaoProductByTaobaoId(map);
    }

    @Override
    public void setTbCouponDetail(TbCouponBean tbCouponBean) {

    }

    @Override
    public void setTaoBaoProductByTaobaoId(TaobaoProductDetailBean taobaoProductDetailBean) {
        // "1" opens the native detail screen with the price fields; anything else loads nextUrl
        // here as type 0 with the buy bar.
        if ("1".equals(taobaoProductDetailBean.getIsProductActivity())) {
            Intent intent = new Intent(this, ProductDetailActivityTb.class);
            intent.putExtra("productId", taobaoProductDetailBean.getProductId() + "");
            intent.putExtra("couponPrice", taobaoProductDetailBean.getCouponPrice() + "");
            intent.putExtra("discountPrice", taobaoProductDetailBean.getDiscountPrice() + "");
            intent.putExtra("originalPrice", taobaoProductDetailBean.getOriginalPrice() + "");
            intent.putExtra("standardMoney", taobaoProductDetailBean.getStandardMoney() + "");
            intent.putExtra("shareMoney", taobaoProductDetailBean.getShareMoney() + "");
            intent.putExtra("couponTime", taobaoProductDetailBean.getCouponTime() + "");

            startActivity(intent);
        } else {

            currentLoadUrlType = 0;
            isShowBottom = true;
            loadUrl = nextUrl;
            wvPingduoduo.loadUrl(loadUrl);

        }
    }

    @Override
    public void setJudgeIsProductActivityByUrlTwo(CopyTxtDetailBean copyTxtDetailBean) {

    }

    @Override
    public void setProduct(ProductDetailBean projectDetailBean) {
        // getIsPast is joined with "" so a null becomes "null", not "0", and takes the web branch.
        if ("0".equals(projectDetailBean.getIsPast() + "")) {
            //打开详情
            Intent intent = new Intent(this, ProductDetailActivityPdd.class);
            intent.putExtra("productId", productId + "");
            intent.putExtra("platformProductId", productId + "");
            intent.putExtra("isPdd", "1");
            startActivityForResult(intent, 1);
        } else {
            //直接跳转商品页面
            currentLoadUrlType = 2;
            isShowBottom = true;
            loadUrl = nextUrl;
            wvPingduoduo.loadUrl(loadUrl);

        }
    }

    @Override
    public void setProduct(ProductDetailTbBean takingBean) {
        if ("0".equals(takingBean.getIsPast() + "")) {
            //打开详情
            Intent intent = new Intent(this, ProductDetailActivityJD.class);
            intent.putExtra("productId", productId + "");
            startActivity(intent);
        } else {
            //直接跳转商品页面
            currentLoadUrlType = 1;
            isShowBottom = true;
            loadUrl = nextUrl;
            wvPingduoduo.loadUrl(loadUrl);
        }
    }


    /*======针对淘宝、拼多多、京东App做处理========*/
    private String checkUrlPrefix(Context mContext, String url) {
        String result = null;
        if (url.startsWith(prefix_taobao)) {
            if (ToolUtils.isAppInstalled(SealsApplication.getActivity(), "com.taobao.taobao")) {
                String temp = url.replaceFirst(prefix_taobao, "taobao://");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(temp);
                intent.setData(content_url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);


            } else {

                result = url.replace(prefix_taobao, "https://");
            }

        } else if (url.startsWith(prefix_jd)) {
            String finalUrl = url.substring(prefix_jd.length(), url.length());

            if (ToolUtils.isAppInstalled(this, "com.jingdong.app.mall")) {
                ToolUtils.cancelDialog2();
                ToolUtils.openJDHomeWeb(finalUrl);
            } else {
                finalUrl = "https://" + finalUrl;
                result = finalUrl;
            }
        } else if (url.startsWith(prefix_pdd)) {
            String pddRes = url.replaceFirst(prefix_pdd, "http://");
            result = pddRes;
        } else {
            System.out.println("无匹配");
        }
        lastLoadUrl = result;
        return result;
    }


    /**
     * Instance field initializers run at construction, so these are set before any WebView
     * callback uses them.
     */
    private String prefix_taobao = "hbmmtaobao://";
    private String prefix_jd = "hbmmopenapp.jdmobile://";
    private String prefix_pdd = "hbmmpinduoduo://";

}
