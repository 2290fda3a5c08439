/*
 * Uses the same shared product-detail layout and container as the other detail screens, with its
 * own fragment and presenter types. The fragment is added only if the container is empty.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.ProductDetailPresenter;
import com.nordelin.tjhx.ui.fragment.ProductDetailFragmentPdd;

/**
 * 拼多多产品详情页面
 */
public class ProductDetailActivityPdd extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_productdetail;
    }

    @Override
    public void initFragment() {

        ProductDetailFragmentPdd productDetailFragmentPdd = (ProductDetailFragmentPdd) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_productdetail);
        // A fragment the fragment manager has already restored into the container is reused here
        // rather than added a second time.
        if (productDetailFragmentPdd == null) {
            productDetailFragmentPdd = ProductDetailFragmentPdd.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    productDetailFragmentPdd, R.id.fragment_productdetail);
        }

        // This is reached whether the fragment was found or newly added, and the presenter is not
        // stored by the activity.
        new ProductDetailPresenter(productDetailFragmentPdd);

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


}
