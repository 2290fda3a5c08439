/*
 * Places AuthManageFragment in the fragment_about container and pairs it with an
 * AuthManagePresenter, with gerResId returning the same activity_about layout that AboutActivity
 * returns.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.AuthManagePresenter;
import com.nordelin.tjhx.ui.fragment.AuthManageFragment;

public class AuthManageActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        AuthManageFragment authManageFragment = (AuthManageFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_about);
        // A new instance is added only when the manager has nothing in that container, so
        // recreation keeps the existing one.
        if (authManageFragment == null) {
            authManageFragment = AuthManageFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), authManageFragment, R.id.fragment_about);
        }
        new AuthManagePresenter(authManageFragment);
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
