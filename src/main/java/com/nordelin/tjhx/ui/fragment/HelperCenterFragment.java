/*
 * Shows the help center page in a WebView. initDate sets the title and back button, then, when
 * online, shows a loading dialog and asks the presenter for help-center data; when offline it
 * shows the offline panel, and the retry text repeats the request. The presenter's answer arrives
 * in setHelperCenter, which configures the WebView and loads the URL from the response. The dialog
 * is closed when the page finishes or in getError. Views are bound in onCreateView, and
 * onDestroyView cleans the WebView before unbinding.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.getHelperCenterBean;
import com.nordelin.tjhx.mvp.contract.HelperCenterContract;
import com.nordelin.tjhx.mvp.presenter.HelperCenterPresenter;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

public class HelperCenterFragment extends BaseFragment<HelperCenterContract.Presenter> implements HelperCenterContract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.wv_helpcenter)
    WebView wvHelpcenter;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    Unbinder unbinder;

    public static HelperCenterFragment newInstance() {
        return new HelperCenterFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields on the view the base class returns; unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setHelperCenter(getHelperCenterBean getHelperCenterBean) {
        // Settings are applied again on each response; the later setLoadWithOverviewMode call
        // wins, so overview mode ends up on.
        WebSettings settings = wvHelpcenter.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(false);
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        // A wide viewport together with overview mode fits the page to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        wvHelpcenter.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog opened in initDate or by the retry text once the page
                // has loaded.
                ToolUtils.cancelDialog2();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links the page navigates to open in AgreeServiceActivity with the url extra;
                // returning true keeps the WebView on the help page.
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", url));
                return true;
            }
        });

        wvHelpcenter.loadUrl(getHelperCenterBean.getHelpCenterUrl());
    }

    @Override
    public void initDate() {
        tvTitle.setText("帮助中心");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        if (ToolUtils.isOpenNetwork(getActivity())){
            ToolUtils.showLodaing(getActivity());
            presenter.getHelperCenter();
            // Visibility is switched before the response arrives; getError switches it back.
            llWifi.setVisibility(View.GONE);
            wvHelpcenter.setVisibility(View.VISIBLE);
        }else{
            llWifi.setVisibility(View.VISIBLE);
            wvHelpcenter.setVisibility(View.GONE);
        }
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    presenter.getHelperCenter();
                    llWifi.setVisibility(View.GONE);
                    wvHelpcenter.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public HelperCenterContract.Presenter setPresenter() {
        return new HelperCenterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_helpercenter;
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void getError(Throwable e) {
        // On failure the dialog is closed and the offline panel is shown, so the retry text can be
        // tapped.
        ToolUtils.cancelDialog2();
        llWifi.setVisibility(View.VISIBLE);
        wvHelpcenter.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is cleaned before unbind, because unbinding sets wvHelpcenter to null.
        ToolUtils.CleanWebview(wvHelpcenter);
        unbinder.unbind();
    }
}
