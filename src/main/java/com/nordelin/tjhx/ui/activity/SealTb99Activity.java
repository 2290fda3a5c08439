/*
 * Hosts one SealTb99Fragment in the activity_discount layout and attaches a SealsTb99Presenter to
 * it, while giving the base class no presenter of its own.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.SealsTb99Presenter;
import com.nordelin.tjhx.ui.fragment.SealTb99Fragment;

public class SealTb99Activity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initFragment() {

        SealTb99Fragment tb99Fragment = (SealTb99Fragment) getSupportFragmentManager().
                findFragmentById(R.id.fragment_discount);
        // A new fragment is added only when the container holds none, so a fragment the fragment
        // manager restored is reused and not stacked twice.
        if (tb99Fragment == null){
            tb99Fragment = SealTb99Fragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),tb99Fragment,R.id.fragment_discount);
        }
        // Runs for both new and reused fragments, and the activity does not keep the presenter it
        // creates.
        new SealsTb99Presenter(tb99Fragment);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
