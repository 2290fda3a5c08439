/*
 * Places one TodayProfitFragment into the activity_todayprofit layout and binds a
 * TodayProfitPresenter to it, while giving the base class no presenter.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.TodayProfitPresenter;
import com.nordelin.tjhx.ui.fragment.TodayProfitFragment;

public class TodayProfitActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_todayprofit;
    }

    @Override
    public void initFragment() {
        TodayProfitFragment todayProfitFragment = (TodayProfitFragment) getSupportFragmentManager().
                findFragmentById(R.id.fragment_todayprofit);
        // A fragment is added only when the container is empty, so one restored by the fragment
        // manager is reused and not duplicated.
        if (todayProfitFragment == null){
            todayProfitFragment = TodayProfitFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),todayProfitFragment,R.id.fragment_todayprofit);
        }
        // Runs for both new and reused fragments, and the activity does not store the presenter.
        new TodayProfitPresenter(todayProfitFragment);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
