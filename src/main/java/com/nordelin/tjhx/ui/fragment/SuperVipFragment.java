/*
 * Shows the super-member page in a web view and drives the membership application from it. When
 * the network is up, initListener shows a loading dialog and asks the presenter for the page URL.
 * setSuperMemberH5Url then sets up the web view and loads the page, and the dialog closes when the
 * page finishes. The submit button asks the page through JavaScript whether the agreement is
 * accepted, then requests the membership condition, whose status picks the dialog.
 * SealsApplication.level 1 or 2 hides the agreement in the page and, on resume, the button bar.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjhx.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjhx.bean.callback.SuperConditionBean;
import com.nordelin.tjhx.mvp.contract.SuperVipContract;
import com.nordelin.tjhx.mvp.presenter.SuperVipPresenter;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.BottomWebView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

public class SuperVipFragment extends BaseFragment<SuperVipContract.Presenter> implements SuperVipContract.View{
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_supervip_commit)
    TextView tvCommit;
    @BindView(R.id.wv_svip)
    BottomWebView wvSvip;
    @BindView(R.id.rl_supervip_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi_search)
    LinearLayout llWifiSearch;
    private String url=null;

    public static SuperVipFragment newInstance() {
        return new SuperVipFragment();
    }

    /**
     * The settings and the client are applied before loadUrl, so the first page load already runs
     * with JavaScript enabled and with the link handling and the finish hook below.
     */
    @Override
    public void setSuperMemberH5Url(GetSuperH5UrlBean getSuperH5UrlBean) {
        //初始化webview配置
        WebSettings webSettings = wvSvip.getSettings();
        //设置是否支持js调用
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //在webview中显示缩放工具
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置布局算法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING exists only from API 19 (KITKAT), so older devices fall back to
            // NORMAL.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(false);
        //设置默认字体大小
        webSettings.setTextZoom(100);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //支持viewport属性
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        wvSvip.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every page load, levels 1 and 2 call the page's hideAgreement function;
                // the loading dialog is cancelled on every finish, whatever the level.
                if (SealsApplication.level == 1) {
                    wvSvip.loadUrl("javascript:hideAgreement()");
                }
                if (SealsApplication.level == 2) {
                    wvSvip.loadUrl("javascript:hideAgreement()");
                }
                ToolUtils.cancelDialog2();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page navigates to opens in AgreeServiceActivity instead;
                // returning true stops this web view from loading it, so the member page stays
                // shown.
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", url));
                return true;
            }
        });
        // Loading starts only after the client is set, so the finish of this first page reaches
        // onPageFinished above.
        wvSvip.loadUrl(getSuperH5UrlBean.getMemberH5Url());
    }

    @Override
    public void setSuperMemberCondition(SuperConditionBean superConditionBean) {
        // The status string must hold an integer, and only 1 to 5 show anything: for example "3"
        // opens the notice with 25dp side margins, while "1", "2" and "4" use 58dp.
        int currentStatus = Integer.valueOf(superConditionBean.getCurrentStatus());
        ToolUtils.cancelDialog2();
        switch (currentStatus) {
            case 1:
                ShowDialg(superConditionBean.getRetMsg(), 2);
                break;
            case 2:
                ShowDialg(superConditionBean.getRetMsg(), 2);
                break;
            case 3:
                ShowDialg(superConditionBean.getRetMsg(), 3);
                break;
            case 4:
                ShowDialg(superConditionBean.getRetMsg(), 4);
                break;
            case 5:
                // Status 5 builds a two-button dialog whose title says the application was
                // rejected and adds the server message. "Got it" only closes the dialog; "reapply"
                // closes it and asks the presenter again with 1, where the submit button sends 0.
                RelativeLayout rlDialog = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_common2, null);
                TextView title = (TextView) rlDialog.findViewById(R.id.tv_title_comdialog);
                TextView clearly = (TextView) rlDialog.findViewById(R.id.tv_white_comdialog);
                TextView makesure = (TextView) rlDialog.findViewById(R.id.tv_red_comdialog);
                title.setText("您提交的申请已被驳回，\n"+superConditionBean.getRetMsg());
                clearly.setText("知道了");
                makesure.setText("重新申请");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(rlDialog);
                // The dialog can't be cancelled from outside, so only its buttons close it.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                clearly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                makesure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        //提交注册申请
                        presenter.getSuperMemberCondition(1);
                    }
                });
                break;
        }
    }

    @Override
    public void setAgreementH5(GetAgreementH5Bean getAgreementH5Bean) {
        url = getAgreementH5Bean.getAgreementUrl();
        // Opens the agreement page in the same activity that handles links inside the member page.
        startActivity(new Intent(getActivity(),AgreeServiceActivity.class).putExtra("url",url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supervip;
    }

    @Override
    public void initDate() {
        tvTitle.setText("超级会员");
        initListener();
    }

    private void initListener() {
        // Online, the page is requested and the button bar and web view are shown. Offline, only
        // the no-network panel is shown, and its retry text below repeats the online branch.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            presenter.getSuperMemberH5Url();
            llWifiSearch.setVisibility(View.GONE);
            rlBtn.setVisibility(View.VISIBLE);
            wvSvip.setVisibility(View.VISIBLE);
        } else {
            llWifiSearch.setVisibility(View.VISIBLE);
            rlBtn.setVisibility(View.GONE);
            wvSvip.setVisibility(View.GONE);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交协议
                if (SealsApplication.TOKEN == "") {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                } else {
                    // The page decides here: evaluateJavascript passes the function's result back
                    // JSON-encoded, so a JS boolean true arrives as the string "true". Any other
                    // value, such as a quoted string or null, takes the reminder branch.
                    wvSvip.evaluateJavascript("getIsSureAgreement()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (value.equals("true")) {
                                // The loading dialog shown here is cancelled in
                                // setSuperMemberCondition or in getError.
                                ToolUtils.showLodaing(getActivity());
                                presenter.getSuperMemberCondition(0);
                            } else {
                                ToastUtils.showShort("请先同意服务协议");
                                wvSvip.scrollToBottom();
                            }
                        }
                    });
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击重连
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    presenter.getSuperMemberH5Url();
                    llWifiSearch.setVisibility(View.GONE);
                    rlBtn.setVisibility(View.VISIBLE);
                    wvSvip.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Builds a one-button notice that can't be cancelled from outside; its button only closes it.
     * Type 3 gives the message 25dp side margins and any other type 58dp, both with a 34dp top
     * margin. The new params go on the title and replace the ones it had in the layout.
     */
    private void ShowDialg(String content,int type) {
        RelativeLayout rlDialog = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_svip, null);
        TextView title = (TextView) rlDialog.findViewById(R.id.tv_title_dialog);
        TextView makesure = (TextView) rlDialog.findViewById(R.id.tv_btn_dialog);
        RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        title.setText(content);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(rlDialog);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        if(type == 3){
            btnLp.setMargins(ConvertUtils.dp2px(25), ConvertUtils.dp2px(34),ConvertUtils.dp2px(25),0);
            makesure.setText("知道了");
            makesure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        } else {
            btnLp.setMargins(ConvertUtils.dp2px(58), ConvertUtils.dp2px(34),ConvertUtils.dp2px(58),0);
            makesure.setText("知道了");
            makesure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
        title.setLayoutParams(btnLp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, levels 1 and 2 hide the agreement and the button bar and give the web
        // view new wrap-content params with a 64dp top margin; other levels keep the layout as it
        // is. The page may not have loaded yet at this point, which is why onPageFinished calls
        // hideAgreement again.
        if (SealsApplication.level == 1) {
            wvSvip.loadUrl("javascript:hideAgreement()");
            rlBtn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            btnLp.setMargins(0, ConvertUtils.dp2px(64),0,0);
            wvSvip.setLayoutParams(btnLp);
        } else if (SealsApplication.level == 2) {
            wvSvip.loadUrl("javascript:hideAgreement()");
            rlBtn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            btnLp.setMargins(0, ConvertUtils.dp2px(64),0,0);
            wvSvip.setLayoutParams(btnLp);
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Any failed request cancels the loading dialog so it does not stay up, then asks the user
        // to retry.
        ToolUtils.cancelDialog2();
        ToastUtils.showShort("请求失败，请重试");
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public SuperVipContract.Presenter setPresenter() {
        return new SuperVipPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ToolUtils.CleanWebview(wvSvip);
    }
}
