/*
 * Shows an HTML string passed in the "html" extra in a WebView, under an optional title taken from
 * the "title" extra. onCreate binds the views, wires the back icon to finish the activity, applies
 * the WebView settings and then loads the HTML. initFragment does nothing, and setPresenter
 * supplies no presenter.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

public class CustomActivity extends BaseActivity {

    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.webView)
    WebView webView;

    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        html = getIntent().getStringExtra("html");
        String title = getIntent().getStringExtra("title");
        // A missing title extra hides the title view instead of showing empty text.
        if (title==null){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setText(title);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebviewSettings();
        // With a null base URL the page gets about:blank as its base, so relative links in the
        // HTML do not resolve to any site; the text is decoded as UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);//配置编码
    }

    private void initWebviewSettings() {
        WebSettings settings = webView.getSettings();
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen, and pinch zoom with the built-in controls is allowed.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_custom;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
