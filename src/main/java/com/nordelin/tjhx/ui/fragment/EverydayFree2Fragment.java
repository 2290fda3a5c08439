/*
 * Shows a web page in a WebView and turns custom URL schemes clicked in that page into native
 * actions. The page address is the hosting activity's "url" extra with the member id appended. A
 * product click goes to presenter.getFreeActivityUrl, and its answer comes back in
 * setFreeActivityUrl. A share click goes to presenter.getShareBoostParam, and setShareBoostParam
 * builds a WeChat mini-program message from the answer. The handler's message 1 then sends that
 * message on the handler's thread, using the msg and thumbBmp fields set just before it. A network
 * check gates the first load, pull-to-refresh reloads the page, and every resume after the first
 * reloads it too.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ShareBoostParamBean;
import com.nordelin.tjhx.bean.callback.SingleUrlBean;
import com.nordelin.tjhx.mvp.contract.EverydayFree2Contract;
import com.nordelin.tjhx.mvp.presenter.EverydayFree2Presenter;
import com.nordelin.tjhx.ui.activity.InvitationFriendActivity;
import com.nordelin.tjhx.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjhx.ui.activity.SuperVipActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class EverydayFree2Fragment extends BaseFragment<EverydayFree2Contract.Presenter> implements EverydayFree2Contract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.wv_everyday_free2)
    WebView wvEverydayFree;
    @BindView(R.id.rl_everyday_free2)
    RelativeLayout rlEverydayFree;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pb_everyday_free2)
    ProgressBar pbEverydayFree;
    Unbinder unbinder;

    /**
     * Stays false until the first onResume, so the initial load is not followed at once by a
     * reload.
     */
    private boolean isFirst = false;
    private String url;
    /**
     * Parameters for presenter.addShareRecord; initDate fills clientType and shareType with "2"
     * before any share can happen.
     */
    private HashMap<String, String> map = new HashMap<>();
    private IWXAPI api;
    /**
     * Both this and thumbBmp are written by setShareBoostParam and only read afterwards by handler
     * message 1, so they describe the most recent share request.
     */
    private WXMediaMessage msg;
    private Bitmap thumbBmp;
    private ShareBoostParamBean shareBoostParamBean;
    private WXMiniProgramObject miniProgramObj;
    private String title;
    /**
     * The refresh layout from the latest pull gesture; it stays null until the first pull, and
     * onProgressChanged finishes it when loading reaches 100.
     */
    private RefreshLayout refresh;

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, so messages
     * sent from the download thread are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Runs only after msg and thumbBmp are ready: records the share, closes the
                // loading dialog, then sends the request.
                case 1://生成小程序后调用
                    presenter.addShareRecord(map);
                    ToolUtils.cancelDialog2();

                    // The qualified name is needed because the handleMessage parameter msg shadows
                    // the field.
                    EverydayFree2Fragment.this.msg.thumbData = ToolUtils.bmpToByteArray(thumbBmp, true);//缩略图
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = ToolUtils.buildTransaction("webpage");//必须填写
                    req.message = EverydayFree2Fragment.this.msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;//发送到聊天界面
                    api.sendReq(req);
                    break;
            }
        }
    };

    public EverydayFree2Fragment() {
    }

    public static EverydayFree2Fragment newInstance() {
        EverydayFree2Fragment fragment = new EverydayFree2Fragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_everydayfree2;
    }

    @Override
    public EverydayFree2Contract.Presenter setPresenter() {
        return new EverydayFree2Presenter(this);
    }

    @Override
    public void initDate() {
        // The dialog opened here is closed by onPageFinished or onReceivedSslError.
        ToolUtils.showLodaing(getActivity());
        // Read from the hosting activity's intent, not from fragment arguments; initVew appends
        // the member id to it.
        url = getActivity().getIntent().getStringExtra("url");
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tvTitleInclude.setText("限时免单");
        // Without a network the page is not loaded and the retry row is shown instead; tapping
        // tvWifi repeats the same check.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            initVew();
            llWifi.setVisibility(View.GONE);
            rlEverydayFree.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlEverydayFree.setVisibility(View.GONE);
        }
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    initVew();
                    llWifi.setVisibility(View.GONE);
                    rlEverydayFree.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used; load-more is switched off because the content is a
        // single web page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The layout is kept so onProgressChanged can end the animation when the reload
                // completes; when offline, the animation ends at once.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    wvEverydayFree.reload();
                    refresh = refreshLayout;
                } else {
                    refreshLayout.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        //设置分享类型
        map.put("clientType", "2");
        map.put("shareType", "2");
    }

    /**
     * Sets up settings and both clients, then starts the load; it runs again each time the retry
     * tap finds a network.
     */
    private void initVew() {
        WebSettings ws = wvEverydayFree.getSettings();
        // 设置与Js交互的权限
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(false);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不启用缓存
        ws.setDomStorageEnabled(true);
        // setMixedContentMode exists from API 21; this check applies it on API 22 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // 设置混合获取
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 不阻止网络图像
        ws.setBlockNetworkImage(false);
        wvEverydayFree.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress){
                // Below 100 the bar shows the progress; at 100 it is hidden and any pending
                // pull-to-refresh is finished.
                if (progress != 100) {
                    pbEverydayFree.setVisibility(View.VISIBLE);
                    pbEverydayFree.setProgress(progress);
                } else {
                    pbEverydayFree.setVisibility(View.GONE);
                    if (refresh != null)
                        refresh.finishRefresh();
                }
                super.onProgressChanged(webView, progress);
            }
        });
        wvEverydayFree.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ToolUtils.cancelDialog2();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is cancelled on any certificate error, and the loading dialog is closed
                // so it does not stay open.
                handler.cancel();
                ToolUtils.cancelDialog2();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Needs an exact match; the login flag decides whether the invitation screen or
                // the login screen opens.
                if ("hbmmfreeshare:".equals(url)) {//分享
                    if (SealsApplication.isLogin)
                        startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                    else
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return true;
                } else if (url.contains("getshareboostparam:"))//小程序分享
                {
                    getWechatSmall();
                    return true;
                } else if (url.contains("hbmmfree:")) {
                        // Level 0 sends the user to login; otherwise the part after the marker is
                        // URL-decoded, e.g. "…hbmmfree:abc%2F1" gives split[1] "abc%2F1", decoded
                        // to "abc/1" and passed to getUrl.
                        if(SealsApplication.level==0)
                            startActivity(new Intent(getActivity(),UserLoginActivity.class));
                        else {
                            String[] split = url.split("hbmmfree:");//点每一个商品
                            try {
                                String decode = URLDecoder.decode(split[1], "utf-8");
                                getUrl(decode);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays://") || url.startsWith("alipay://")){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    // Any other URL is loaded in place with a fixed Referer header added.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://mobile.yangkeduo.com");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            }
        });
        // The member id is concatenated directly, so an extra ending in "id=" with member id 42
        // loads "…id=42".
        wvEverydayFree.loadUrl(url + SealsApplication.memberId);//加载网页
    }

    /**
     * The loading dialog is closed later by setFreeActivityUrl or getError.
     */
    private void getUrl(String url) {
        ToolUtils.showLodaing(getActivity());
        presenter.getFreeActivityUrl(url);
    }

    /**
     * The dialog stays open until handler message 1 sends the share, the thumbnail download fails,
     * or getError runs.
     */
    private void getWechatSmall() {
        ToolUtils.showLodaing(getActivity());
        presenter.getShareBoostParam();
    }

    @Override
    public void onResume() {
        // Reloads on every return to the screen after the first resume, e.g. after coming back
        // from login or the invitation screen.
        super.onResume();
        if (isFirst)
            wvEverydayFree.reload();
        else
            isFirst = true;
    }

    /**
     * A dialog that cannot be cancelled: "知道了" reloads the page and closes it, and the other
     * button opens SuperVipActivity.
     */
    private void showDialog() {
        RelativeLayout inflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_common3, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title_comdialog);
        TextView tv_white = inflate.findViewById(R.id.tv_white_comdialog);
        TextView tv_red = inflate.findViewById(R.id.tv_red_comdialog);
        tv_title.setText("超级会员才能参与活动，赶快邀请好友升级超级会员吧！");
        tv_white.setText("知道了");
        tv_red.setText("升级超级会员");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(inflate);
        builder.setCancelable(false);
        AlertDialog dialog1 = builder.create();
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.show();
        tv_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wvEverydayFree.reload();
                dialog1.cancel();
            }
        });
        tv_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SuperVipActivity.class));
                dialog1.cancel();
            }
        });
    }

    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
        ToastUtils.showShort("请求失败");
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String text) {
    }

    @Override
    public void setFreeActivityUrl(SingleUrlBean bean) {
        ToolUtils.cancelDialog2();
        // "0" means no link is available, so the server message is shown in a centred toast.
        if (bean.getAndroidNoSingleUrl().equals("0")) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort(bean.getRetMsg());
        } else {
            // If ToolUtils.isPDDClientAvailable reports true, the link goes to the system via
            // ACTION_VIEW; otherwise it opens in PingduoduoH5Activity with the title "领券购买".
            if (ToolUtils.isPDDClientAvailable(getActivity()))
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAndroidNoSingleUrl())));
            else
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class)
                        .putExtra("url", bean.getAndroidNoSingleUrl())
                        .putExtra("title", "领券购买"));
        }
    }

    @Override
    public void setShareBoostParam(ShareBoostParamBean bean) {
        shareBoostParamBean = bean;
        // A new API instance is created for each share request.
        this.api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = bean.getWebpageUrl();//兼容
        // The type comes back as a string; Integer.valueOf throws NumberFormatException if it is
        // not numeric.
        miniProgramObj.miniprogramType = Integer.valueOf(bean.getMiniprogramType());
        miniProgramObj.userName = bean.getUserName();     // 小程序原始id
        miniProgramObj.path = bean.getPath();            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        msg = new WXMediaMessage(miniProgramObj);
        msg.title = bean.getTitle();
        msg.description = bean.getDescription();
        String imgUrl = bean.getImg();
        // With an empty image URL, the launcher icon is scaled to 150x150 on the current thread
        // and sent at once; otherwise the image is downloaded first.
        if ("".equals(imgUrl)) {
            Bitmap b2 = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.launcher);
            thumbBmp = Bitmap.createScaledBitmap(b2, 150, 150, true);
            b2.recycle();
            handler.sendEmptyMessage(1);
        } else
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (InputStream in = new URL(imgUrl).openStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // decodeStream returns null for data it cannot decode; throwing here
                        // routes that case into the same failure path as a network error.
                        if (bitmap == null)
                            throw new IOException("decode failed");
                        // The thumbnail is scaled to 278x223 before handler message 1 converts it
                        // to bytes.
                        thumbBmp = Bitmap.createScaledBitmap(bitmap, 278, 223, true);
                        bitmap.recycle();
                        handler.sendEmptyMessage(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Posted to the handler so the dialog and toast are handled on its thread;
                        // no share record is added on failure.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToolUtils.cancelDialog2();
                                ToastUtils.showShort("分享失败");
                            }
                        });
                    }
                }
            }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is cleaned before unbind, because unbind sets wvEverydayFree to null.
        ToolUtils.CleanWebview(wvEverydayFree);
        unbinder.unbind();
        ToolUtils.resetToast(getActivity());
    }
}
