/*
 * Shows the page named by the "link" extra in a PanoramaX5WebView; without a link, the web view
 * loads nothing. On finish it returns result code 1053 with no data intent, so the caller learns
 * only that the user finished. Going back sets no such result.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.view.PanoramaX5WebView;

/**
 * 设置起始视角：打开作品全景（extra "link"），在全景页里调整并保存起始视角；完成时以结果码 1053 返回
 */
public class ProjectEditStartPointActivity extends BaseActivity {
    public static final int START_POINT_RESULT_CODE = 1053;

    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditstartpoint;
    }

    @Override
    public void initFragment() {
        String link = getIntent().getStringExtra("link");
        if (link != null) mWebView.loadUrl(link);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        // Clicks here are filtered only by Butter Knife's debouncing, not by
        // ToolUtils.isInvalidClick.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                setResult(START_POINT_RESULT_CODE);
                finish();
                break;
        }
    }
}
