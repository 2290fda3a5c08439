/*
 * Shows a single item in a web view. The item arrives as a parcelable intent extra; its share
 * title becomes the screen title, and its numeric id is formatted into a page address. That page
 * is loaded only when the network is available. A JavaScript bridge, registered before loading,
 * lets the page ask native code to copy text, place phone calls and check links. The share button
 * opens a share dialog built from the same address and the item's share fields. A flag tracks an
 * unfinished share so its loading dialog can be dismissed, and onDestroy tears the web view down
 * and wipes web storage.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.bean.callback.TujingxiuBean;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PanoramaX5WebView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

public class TujingxiuViewerActivity extends BaseActivity {
    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set from the intent in initFragment and read again when sharing, so the "bean" extra must be
     * present.
     */
    private TujingxiuBean mTujingxiuBean;
    /**
     * The same address is both loaded and shared, so the shared link matches the page shown.
     */
    private String mUrl;
    /**
     * True from a share's start until its result, error or cancel callback, or until the activity
     * resumes.
     */
    private boolean mSharing;

    @Override
    public void initFragment() {
        // The bridge is added before any page loads, so the first page can already call it.
        initWebView();
        mTujingxiuBean = getIntent().getParcelableExtra("bean");
        tvTitle.setText(mTujingxiuBean.getShareTitle());
        // Locale.CHINA fixes how %d is written whatever the device locale; for example, id 42 ends
        // the query as 42.
        mUrl = String.format(Locale.CHINA, "https://www.tour-app.example/space/template?id=%d", mTujingxiuBean.getId());
        // With no connection nothing is loaded and only a message is shown; nothing here retries.
        if (ToolUtils.isOpenNetwork(this)) {
            mWebView.loadUrl(mUrl);
        } else {
            showMsg("网络连接错误");
        }
    }

    private void initWebView() {
        // The bridge is registered under the name LocalJsInterface, the same name onDestroy
        // removes.
        mWebView.addJavascriptInterface(new LocalJsInterface(new LocalJsInterface.JsCallback() {
            @Override
            public void monitorPasteboard(String objectLink) {
                doCopyTextFromJs(objectLink);
            }

            @Override
            public void callPhone(String phone) {
                // A null number from the page is ignored instead of being passed to the phone
                // helper.
                if (phone != null) {
                    ToolUtils.callPhone(getApplicationContext(), phone);
                }
            }

            @Override
            public void callTaobao(String url) {
                checkUrl(url);
            }

            @Override
            public void onPanoramaLoadFinished() {

            }
        }), "LocalJsInterface");
    }

    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                // The profile supplies the avatar and name for the QR-code card, next to the
                // item's share title.
                ProfileBean personalInfo = NordelinLoginManager.getInstance().getPersonalInfo();
                ShareDialog.of(this).shareInfo(mUrl, mTujingxiuBean.getShareImg(),
                        mTujingxiuBean.getShareTitle(), mTujingxiuBean.getShareDesc())
                        .qrCodeInfo(personalInfo.getAvatarUrl(), personalInfo.getName(), mTujingxiuBean.getShareTitle())
                        .showRecordButton(false).sharelistener(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // A cancellable loading dialog covers the share; the result, error and
                        // cancel callbacks each close it and clear the flag.
                        ToolUtils.showLoadingCanCancel(TujingxiuViewerActivity.this);
                        mSharing = true;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        if (throwable != null) {
                            // A toast shows the error message only when the error is non-null.
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onPause() {
        // Pauses the web view together with the activity.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // A flag still set on resume means no share callback arrived, so the loading dialog is
        // closed here instead of being left up.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
        }
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The null check lets this run even if the view field has already been cleared.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            // The view is detached from its parent first, so destroy runs on a view no longer in
            // the hierarchy.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            // JavaScript and the bridge are turned off before the blank page and destroy, so the
            // page can no longer reach native callbacks.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeJavascriptInterface("LocalJsInterface");
            mWebView.clearHistory();
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Clears web storage for all origins, so stored page data does not carry over to the next
        // visit.
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_tujingxiuviewer;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
