/*
 * Hosts AboutFragmnet in the fragment_about container of the activity_about layout and binds a new
 * AboutPresenter to it; setPresenter hands no presenter to BaseActivity.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.AboutPresenter;
import com.nordelin.tjhx.ui.fragment.AboutFragmnet;

public class AboutActivity extends BaseActivity {
    @Override
    public void initFragment() {
        AboutFragmnet aboutFragmnet = (AboutFragmnet) getSupportFragmentManager().findFragmentById(R.id.fragment_about);
        // A fragment the manager already holds, as after recreation, is reused, so a second copy
        // is never added to the container.
        if (aboutFragmnet == null) {
            aboutFragmnet = AboutFragmnet.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    aboutFragmnet, R.id.fragment_about);
        }
        new AboutPresenter(aboutFragmnet);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_about;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
