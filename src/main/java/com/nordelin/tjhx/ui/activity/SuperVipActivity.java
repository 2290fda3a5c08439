/*
 * Hosts SuperVipFragment in the fragment_supervip container and uses no presenter, so setPresenter
 * returns null.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.fragment.SuperVipFragment;

/**
 * 超级会员
 */
public class SuperVipActivity extends BaseActivity {

    @Override
    public void initFragment() {
        // Looking the fragment up first avoids adding a second copy when the activity is recreated
        // and the fragment manager has already restored the first one.
        SuperVipFragment fragment = (SuperVipFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_supervip);
        if (fragment == null) {
            fragment = SuperVipFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_supervip);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_supervip;
    }
}
