/*
 * Shows the merchandise of one status, chosen by the int "type" extra. The title is picked from
 * TITLES by that index, and a MerchandiseMgtFragment set to the same type fills the container.
 * startActivity is the entry point that puts the extra.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.fragment.MerchandiseMgtFragment;

/**
 * 商品管理：某一状态（已上架、库中、已下架）的商品列表，列表由 MerchandiseMgtFragment 承载
 */
public class MerchandiseMgtActivity extends BaseActivity {
    /**
     * Indexed directly by the type value, so type 1 shows the second title. The order must follow
     * the type numbers that MerchandiseMgtFragment uses.
     */
    private static final String[] TITLES = {"已上架", "库中", "已下架"};

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, MerchandiseMgtActivity.class).putExtra("type", type));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_merchandisemgt;
    }

    @Override
    public void initFragment() {
        // With no extra, the type defaults to MerchandiseMgtFragment.TYPE_NO_OFFER.
        int type = getIntent().getIntExtra("type", MerchandiseMgtFragment.TYPE_NO_OFFER);
        // An out-of-range type leaves the title as laid out, but it is still passed to the
        // fragment.
        if (type >= 0 && type < TITLES.length) tvTitle.setText(TITLES[type]);
        // After a recreation, the fragment manager may already hold the fragment, so a new one is
        // added only when none is found. This avoids stacking duplicates.
        MerchandiseMgtFragment fragment = (MerchandiseMgtFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_merchandisemgt);
        if (fragment == null) {
            fragment = new MerchandiseMgtFragment().setType(type);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_merchandisemgt);
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
