/*
 * Fills the shared product-detail container with this screen's fragment type and builds a
 * presenter over it. A new fragment is created only when none is attached yet.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.ProductTbDetailPresenter;
import com.nordelin.tjhx.ui.fragment.ProductDetailFragmentTb;

/**
 * 淘宝产品详情页面
 */
public class ProductDetailActivityTb extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_productdetail;
    }

    @Override
    public void initFragment() {

        ProductDetailFragmentTb productDetailFragmentTb = (ProductDetailFragmentTb) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_productdetail);
        // The null check keeps a restored fragment in place after recreation, which avoids
        // stacking a second copy in the container.
        if (productDetailFragmentTb == null) {
            productDetailFragmentTb = ProductDetailFragmentTb.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    productDetailFragmentTb, R.id.fragment_productdetail);
        }

        // Both branches reach this line, so a reused fragment also gets a new presenter; no
        // reference to it is kept.
        new ProductTbDetailPresenter(productDetailFragmentTb);

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


}
