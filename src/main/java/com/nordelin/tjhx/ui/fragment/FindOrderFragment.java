/*
 * Order-recovery screen: an X5 WebView shows the page from the "detailUrl" extra, and a text field
 * takes an order number. The search button sends a request with type 1; the presenter's answer
 * comes to setFindNoMemberOrder. For type 1 it asks the user to confirm and, on confirm, sends the
 * same order number again with type 2; a type 2 answer shows a success toast. The requestType
 * field links each answer to the request that caused it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.FindOrderContract;
import com.nordelin.tjhx.mvp.presenter.FindOrderPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.X5WebView;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

public class FindOrderFragment extends BaseFragment<FindOrderContract.Presenter> implements FindOrderContract.View, View.OnClickListener {
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.et_findorder)
    EditText etFindorder;
    @BindView(R.id.tv_findorder)
    TextView tvFindorder;
    @BindView(R.id.webview_findorder)
    X5WebView mWebView;
    @BindView(R.id.ll_top_include)
    LinearLayout llTopInclude;
    AlertDialog dialog;
    private String detailUrl;
    /**
     * Request step: 1 for the first lookup, 2 for the confirmed match; read in
     * setFindNoMemberOrder to choose the next step.
     */
    private int requestType = 1;

    public static FindOrderFragment newInstance() {
        return new FindOrderFragment();
    }

    @Override
    public void initDate() {
        detailUrl = getActivity().getIntent().getStringExtra("detailUrl");
        tvTitleInclude.setText("找回订单");
        ivBackInclude.setOnClickListener(this);
        tvFindorder.setOnClickListener(this);
        // Top padding the height of the status bar keeps the title bar below it.
        llTopInclude.setPadding(0, ToolUtils.getStatusBarHeight(getContext()), 0, 0);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning true for every URL stops all navigation away from the first page; only
            // detailUrl is ever loaded.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return true;

            }
        });
        mWebView.loadUrl(detailUrl);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_order;
    }

    @Override
    public FindOrderContract.Presenter setPresenter() {
        return new FindOrderPresenter(this);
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

    /**
     * The answer is judged only by requestType, not by the contents of the callback. When
     * requestType is 1, the keyboard closes and a two-button dialog appears. The confirm button
     * sets requestType to 2 before it sends the request again, so the next answer shows the
     * success toast.
     */
    @Override
    public void setFindNoMemberOrder(CommonBean callback) {
        if (requestType == 1) {
            ToolUtils.closeKeyboard2(getActivity());
            dialog = ToolUtils.ShowDialogTwoBtn(getActivity(), "查询到当前订单尚无归属， 是否确认匹配订单？", "取消", "确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    requestType = 2;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("platformType", "2");
                    map.put("platformOrderId", etFindorder.getText().toString().trim());
                    map.put("type", requestType + "");
                    presenter.getFindNoMemberOrder(map);
                }
            });
        } else {
            ToastUtils.showShort("订单找回成功");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.tv_findorder:
                // A blank field after trimming shows a prompt and no request is sent.
                if (ToolUtils.isNull(etFindorder.getText().toString().trim())) {
                    ToastUtils.showShort("请输入淘宝、天猫订单号");
                } else {
                    // Set back to 1 so a new search always starts at the confirm step, even after
                    // an earlier type 2 request.
                    requestType = 1;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("platformType", "2");
                    map.put("platformOrderId", etFindorder.getText().toString().trim());
                    map.put("type", requestType + "");
                    presenter.getFindNoMemberOrder(map);
                }

                break;
        }
    }
}
