/*
 * Places the product-type fragment in its container and builds a presenter for it. A new fragment
 * is made only when none is attached yet.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.ProductTypePresenter;
import com.nordelin.tjhx.ui.fragment.ProductTypeFragment;

/**
 * 品类详情页面
 */

public class ProductTypeActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_producttype;
    }

    @Override
    public void initFragment() {

        ProductTypeFragment productTypeFragment = (ProductTypeFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_producttype);
        // Reusing a fragment found in the container avoids adding a second copy after the activity
        // is recreated.
        if (productTypeFragment == null) {
            productTypeFragment = ProductTypeFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    productTypeFragment, R.id.fragment_producttype);
        }

        // This runs whether the fragment was reused or newly added, and the activity keeps no
        // reference to it.
        new ProductTypePresenter(productTypeFragment);

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


}
