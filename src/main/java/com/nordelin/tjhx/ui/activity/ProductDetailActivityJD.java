/*
 * Places one detail fragment in the shared product-detail layout and builds a presenter around it.
 * The fragment is created only when the container holds none.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.ProductJDDetailPresenter;
import com.nordelin.tjhx.ui.fragment.ProductDetailFragmentJD;

/**
 * 京东产品详情页面
 */
public class ProductDetailActivityJD extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_productdetail;
    }

    @Override
    public void initFragment() {

        ProductDetailFragmentJD productDetailFragmentJD = (ProductDetailFragmentJD) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_productdetail);
        // A fragment already in the container, for example one restored after recreation, is found
        // here and reused, so no duplicate is added.
        if (productDetailFragmentJD == null) {
            productDetailFragmentJD = ProductDetailFragmentJD.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    productDetailFragmentJD, R.id.fragment_productdetail);
        }

        // This runs on both paths, and the activity keeps no reference to the presenter.
        new ProductJDDetailPresenter(productDetailFragmentJD);

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


}
