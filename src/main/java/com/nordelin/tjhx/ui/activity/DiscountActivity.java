/*
 * Displays DiscountFragment in the activity_discount layout: the fragment in fragment_discount is
 * reused if present or newly added, and a DiscountPresenter is then built around it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.DiscountPresenter;
import com.nordelin.tjhx.ui.fragment.DiscountFragment;

public class DiscountActivity extends BaseActivity {
    @Override
    public void initFragment() {
        DiscountFragment discountFragment = (DiscountFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_discount);
        if (discountFragment == null) {
            discountFragment = DiscountFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), discountFragment, R.id.fragment_discount);
        }
        new DiscountPresenter(discountFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_discount;
    }

    @Override
    public BasePresenter setPresenter() {
        // Null, so BaseActivity receives no presenter from this screen; DiscountPresenter is made
        // in initFragment instead.
        return null;
    }
}
