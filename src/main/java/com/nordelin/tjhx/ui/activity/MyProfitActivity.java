/*
 * Hosts MyProfitFragment in the fragment_myprofit container of activity_myprofit, adding it only
 * when the manager has none, and wires a MyProfitPresenter to it.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.MyProfitPresenter;
import com.nordelin.tjhx.ui.fragment.MyProfitFragment;

public class MyProfitActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        MyProfitFragment myProfitFragment = (MyProfitFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myprofit);
        if (myProfitFragment == null) {
            myProfitFragment = MyProfitFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), myProfitFragment, R.id.fragment_myprofit);
        }
        // Built on each initFragment call for a restored or a new fragment; this activity keeps no
        // reference to it.
        new MyProfitPresenter(myProfitFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_myprofit;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
