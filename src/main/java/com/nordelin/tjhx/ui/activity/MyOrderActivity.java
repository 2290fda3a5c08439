/*
 * Shows MyOrderFragment in the fragment_myorder container of the activity_myorder layout and binds
 * a MyOrderPresenter to the fragment found or added there.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.MyOrderPresenter;
import com.nordelin.tjhx.ui.fragment.MyOrderFragment;

public class MyOrderActivity extends BaseActivity {
    @Override
    public void initFragment() {
        MyOrderFragment myOrderFragment = (MyOrderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myorder);
        // Only an empty container gets a new instance, so after recreation the restored
        // MyOrderFragment is reused.
        if (myOrderFragment == null) {
            myOrderFragment = MyOrderFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), myOrderFragment, R.id.fragment_myorder);
        }
        new MyOrderPresenter(myOrderFragment);
    }
    @Override
    public int gerResId() {
        return R.layout.activity_myorder;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
