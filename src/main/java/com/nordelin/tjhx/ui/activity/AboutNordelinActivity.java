/*
 * Shows the app's version name and goes back on the back button; the screen has no presenter.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 关于：应用版本号
 */
public class AboutNordelinActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_aboutnordelin;
    }

    @Override
    public void initFragment() {
        // Prefixed with "v ", so a version name of 1.2.0 shows as "v 1.2.0".
        tvVersion.setText("v " + ToolUtils.getVersionName(this));
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
