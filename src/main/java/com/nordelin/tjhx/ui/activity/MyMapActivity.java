/*
 * Shows the signed-in user's map page in a PanoramaWebView and lets them share that page's link.
 * initFragment builds the link from the user's uid, stores it in `link` and loads it; doShare
 * reuses the same `link` with the user's avatar, name and profile. mIsSharing is set when a share
 * starts and cleared by every share callback and by onResume, so the loading indicator shown
 * during sharing is always dismissed. The web view follows the activity lifecycle through
 * onResume, onPause and onDestroy.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PanoramaWebView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

public class MyMapActivity extends BaseActivity {
    /**
     * True between a share's onStart and its result, error or cancel callback, or until the next
     * onResume; used only to decide whether the loading indicator must be dismissed.
     */
    private boolean mIsSharing;
    private String link;

    @BindView(R.id.web_view)
    PanoramaWebView webView;

    @Override
    public int gerResId() {
        return R.layout.activity_mymap;
    }

    @Override
    public void initFragment() {
        // The uid is formatted with %d, so it is an integer. A fixed locale keeps its digits the
        // same on any device locale. The result is kept in `link` for doShare.
        link = String.format(Locale.CHINA, "https://www.maps-demo.example/mobile/#/map?uid=%d", NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        webView.loadUrl(link);
    }


    @Override
    public BasePresenter setPresenter() {
        // This screen has no presenter.
        return null;
    }


    @OnClick({R.id.btn_back, R.id.iv_share})
    public void onClick(View v) {
        // Clicks that ToolUtils.isInvalidClick rejects are dropped before any action runs.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_share://分享
                doShare();
                break;
        }
    }

    private void doShare() {
        ProfileBean info = NordelinLoginManager.getInstance().getPersonalInfo();
        // The share dialog gets the stored map link plus the user's avatar, name and profile. The
        // QR code gets an empty third argument, and the record button is hidden.
        ShareDialog.of(this)
                .shareInfo(link, info.getAvatarUrl(), info.getName(), info.getProfile())
                .qrCodeInfo(info.getAvatarUrl(), info.getName(), "")
                .showRecordButton(false)
                .sharelistener(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        // A loading indicator stays up until one of the callbacks below or
                        // onResume dismisses it.
                        ToolUtils.showLodaing(MyMapActivity.this);
                        MyMapActivity.this.mIsSharing = true;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        MyMapActivity.this.mIsSharing = false;
                        ToolUtils.cancelDialog2();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        MyMapActivity.this.mIsSharing = false;
                        ToolUtils.cancelDialog2();
                        if (t != null) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        MyMapActivity.this.mIsSharing = false;
                        ToolUtils.cancelDialog2();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        // If a share started but no callback has cleared the flag by the time the activity is back
        // in front, the loading indicator is dismissed here so it cannot stay on screen.
        if(mIsSharing){
            ToolUtils.cancelDialog2();
            mIsSharing = false;
        }
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down in this order: stop loading, blank the page, drop the
        // "LocalJsInterface" bridge and child views, then destroy. Nulling the field makes a
        // second pass skip this block.
        if (webView != null) {
            webView.stopLoading();
            webView.loadUrl("about:blank");
            webView.removeJavascriptInterface("LocalJsInterface");
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
