/*
 * Hosts the balance detail screen. The layout comes from gerResId, and initFragment reuses the
 * BalanceDetailFragment already in the fragment_balancedetail container or adds a new one. It then
 * creates a BalanceDetailPresenter for that fragment.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.BalanceDetailPresenter;
import com.nordelin.tjhx.ui.fragment.BalanceDetailFragment;

/**
 * 余额明细Activity
 */

public class BalanceDetailActivity extends BaseActivity{

    @Override
    public void initFragment() {
        // Looking the fragment up first means a fragment the manager already holds is reused
        // instead of a second copy being added.
        BalanceDetailFragment balanceDetailFragment = (BalanceDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_balancedetail);
        if (balanceDetailFragment == null) {
            // Create the fragment
            balanceDetailFragment = BalanceDetailFragment.newInstance();
            ActivityUtil.addFragmentToActivity(this.getSupportFragmentManager(),
                    balanceDetailFragment, R.id.fragment_balancedetail);
        }
        // Create the presenter
        new BalanceDetailPresenter(balanceDetailFragment);

    }

    @Override
    public int gerResId() {
        return R.layout.activity_balancedetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
