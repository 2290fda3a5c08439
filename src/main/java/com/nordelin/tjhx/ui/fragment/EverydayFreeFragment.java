/*
 * Shows a web page inside this fragment, with pull-to-refresh and an offline panel, and sends
 * links from the page to other screens of the app. initDate reads the "url" and "title" extras
 * from the hosting activity and checks the network. If the network is up, initVew sets up the
 * WebView and loads the url with the member id added to its end. shouldOverrideUrlLoading catches
 * custom-scheme links and sends them to login, invitation, the membership dialog, or a presenter
 * request whose answer comes back in setnoSingleUrl. The refresh field lets the progress callback
 * end a pull-to-refresh, and onResume reloads the page on every resume after the first.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.nordelin.tjhx.bean.callback.SingleUrlBean;
import com.nordelin.tjhx.mvp.contract.EverydayFreeContract;
import com.nordelin.tjhx.mvp.presenter.EverydayFreePresenter;
import com.nordelin.tjhx.ui.activity.InvitationFriendActivity;
import com.nordelin.tjhx.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjhx.ui.activity.SuperVipActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class EverydayFreeFragment extends BaseFragment<EverydayFreeContract.Presenter>
        implements EverydayFreeContract.View {
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.wv_everyday_free)
    WebView wvEverydayFree;
    @BindView(R.id.rl_everyday_free)
    RelativeLayout rlEverydayFree;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pb_everyday_free)
    ProgressBar pbEverydayFree;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views exist only between
     * those two calls.
     */
    Unbinder unbinder;
    private String url;
    private String title;
    /**
     * Set only when a pull-to-refresh starts a reload, and never cleared, so every later load that
     * reaches 100% also calls finishRefresh on it.
     */
    private RefreshLayout refresh;

    /**
     * Stays false until the first onResume, which skips the reload because initVew has already
     * started the first load.
     */
    private boolean isFirst = false;

    public static EverydayFreeFragment newInstance() {
        return new EverydayFreeFragment();
    }

    /**
     * The loading dialog shown first is closed by cancelDialog2 at once when offline, or later by
     * onPageFinished or onReceivedSslError once a load ends.
     */
    @Override
    public void initDate() {
        ToolUtils.showLodaing(getActivity());
        url = getActivity().getIntent().getStringExtra("url");
        title = getActivity().getIntent().getStringExtra("title");
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvTitleInclude.setText(title);
        // The network state picks which panel is visible: the web container when online, the retry
        // panel with the WebView hidden when offline.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            initVew();
            llWifi.setVisibility(View.GONE);
            rlEverydayFree.setVisibility(View.VISIBLE);
        } else {
            ToolUtils.cancelDialog2();
            llWifi.setVisibility(View.VISIBLE);
            rlEverydayFree.setVisibility(View.GONE);
        }
        // Retry runs initVew again, which sets up both clients and starts a new load; while still
        // offline it only shows a toast and the retry panel stays.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    initVew();
                    llWifi.setVisibility(View.GONE);
                    rlEverydayFree.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");

                }
            }
        });
        // Only pull-down refresh is on; load-more stays off because the content is a single web
        // page.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // When online the layout is kept so the progress callback can end it at 100%; when
                // offline it is finished here so the refresh spinner does not stay up.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    wvEverydayFree.reload();
                    refresh = refreshlayout;
                } else {
                    refreshlayout.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Runs on first setup and on each successful retry; each call sets the settings and both
     * clients again and ends by loading url plus memberId.
     */
    private void initVew() {
        WebSettings webSettings = wvEverydayFree.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // The mixed-content mode is set only on SDK versions above 21.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        wvEverydayFree.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows the percentage until it reaches 100; at 100 it hides and ends any
                // refresh that is still open.
                if (newProgress != 100) {
                    pbEverydayFree.setVisibility(View.VISIBLE);
                    pbEverydayFree.setProgress(newProgress);
                } else {
                    pbEverydayFree.setVisibility(View.GONE);
                    if (refresh != null) {
                        refresh.finishRefresh();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        wvEverydayFree.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap loadedBitmap) {

                super.onPageStarted(view, url, loadedBitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ToolUtils.cancelDialog2();
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the page load; the loading dialog is closed here
                // too, because onPageFinished is the other place that closes it.
                handler.cancel();
                ToolUtils.cancelDialog2();
            }

            // Checks run in order: the exact share scheme, then any URL containing the free
            // scheme, then the two payment schemes, then everything else. Every branch returns
            // true, so the WebView never navigates without this method, and ordinary links are
            // loaded again by hand with a Referer header.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ("hbmmfreeshare:".equals(url)) {
                    if (SealsApplication.isLogin) {
                        startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));

                    }
                    return true;
                }
                if (url.contains("hbmmfree:")) {
                    if (!SealsApplication.isLogin) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else if (SealsApplication.level == 0) {
                        showDialog();
                    } else {
                        String[] split = url.split("hbmmfree:");
                        try {
                            String url1 = URLDecoder.decode(split[1], "UTF-8");
                            getUrl(url1);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                // Payment links are handed to an external app through ACTION_VIEW rather than
                // loaded in the WebView.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://mobile.yangkeduo.com");
                view.loadUrl(url, extraHeaders);
                return true;

            }
        });
        // The member id is added straight to the end of the url extra, so that extra must already
        // end where an id is expected.
        wvEverydayFree.loadUrl(url + SealsApplication.memberId);
    }

    /**
     * Shows the loading dialog; setnoSingleUrl closes it when the presenter answers.
     */
    private void getUrl(String singleUrl) {
        ToolUtils.showLodaing(getActivity());
        presenter.getnoSingleUrl(singleUrl);
    }

    /**
     * The value "0" in the iOS link field means no link is available, and the server message is
     * shown as a centred toast. Otherwise ToolUtils.isPDDClientAvailable decides: if it returns
     * true, the iOS link opens through ACTION_VIEW; if not, the Android link opens in an in-app H5
     * screen with a fixed title.
     */
    @Override
    public void setnoSingleUrl(SingleUrlBean bean) {
        ToolUtils.cancelDialog2();
        if (bean.getIosNoSingleUrl().equals("0")) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort(bean.getRetMsg());
        } else {
            if (ToolUtils.isPDDClientAvailable(getActivity())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getIosNoSingleUrl())));
            } else {
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class)
                        .putExtra("url", bean.getAndroidNoSingleUrl()).putExtra("title", "领券购买"));
            }
        }

    }

    /**
     * Coming back from a screen opened by a link, such as login or upgrade, reloads the page so it
     * shows the new state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            wvEverydayFree.reload();
        } else {
            isFirst = true;
        }
    }

    /**
     * The dialog can't be cancelled, so the user must choose a button: the first reloads the page
     * and the second opens the super-VIP screen. Both buttons also close the dialog.
     */
    private void showDialog() {
        RelativeLayout dialogFind = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_common3, null);
        TextView title = (TextView) dialogFind.findViewById(R.id.tv_title_comdialog);
        TextView cancle = (TextView) dialogFind.findViewById(R.id.tv_white_comdialog);
        TextView sure = (TextView) dialogFind.findViewById(R.id.tv_red_comdialog);
        title.setText("超级会员才能参与活动，赶快邀请好友升级超级会员吧！");
        cancle.setText("知道了");
        sure.setText("升级超级会员");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogFind);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // The transparent window background lets the shape of the inflated layout show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wvEverydayFree.reload();
                dialog.cancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SuperVipActivity.class));
                dialog.cancel();
            }
        });
    }


    @Override
    public EverydayFreeContract.Presenter setPresenter() {
        return new EverydayFreePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the root view, and ButterKnife then binds the annotated fields
        // to views inside it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is cleaned before unbind, because unbind sets wvEverydayFree to null.
        ToolUtils.CleanWebview(wvEverydayFree);
        unbinder.unbind();
        ToolUtils.resetToast(getActivity());
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_everydayfree;
    }
}
