/*
 * Hosts KindDetailFragment in the fl_kind_detail container of the activity_kinddetail layout and
 * attaches a KindDetailPresenter to the found or newly added instance.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.KindDetailPresenter;
import com.nordelin.tjhx.ui.fragment.KindDetailFragment;

public class KindDetailActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        KindDetailFragment kindDetailFragment = (KindDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_kind_detail);
        // The lookup by container id finds a fragment restored after recreation, so a new one is
        // added only when that container is empty.
        if (kindDetailFragment == null) {
            kindDetailFragment = KindDetailFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), kindDetailFragment, R.id.fl_kind_detail);
        }
        new KindDetailPresenter(kindDetailFragment);

    }

    @Override
    public int gerResId() {
        return R.layout.activity_kinddetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
