/*
 * Hosts the sharing fragment in its own layout and builds a presenter around it. A new fragment is
 * created only when the container is empty, and a restored one is kept.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.ProductSharePresenter;
import com.nordelin.tjhx.ui.fragment.ProductShareFragment;

/**
 * 商品分享
 */

public class ProductShareActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_productsharel;

    }

    @Override
    public void initFragment() {

        ProductShareFragment productShareFragment = (ProductShareFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_productshare);
        // Finding an existing fragment here prevents a duplicate from being added when the
        // activity is recreated.
        if (productShareFragment == null) {
            productShareFragment = ProductShareFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    productShareFragment, R.id.fragment_productshare);
        }

        // This runs on both branches, and the presenter instance is not kept by the activity.
        new ProductSharePresenter(productShareFragment);

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


}
