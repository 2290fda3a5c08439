/*
 * Hosts BindBankCardFragment in the fragment_bindbankcard container of activity_bindbankcard and
 * wires a BindBankCardPresenter to whichever instance is found or created.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.BindBankCardPresenter;
import com.nordelin.tjhx.ui.fragment.BindBankCardFragment;

public class BindBankCardActivity  extends BaseActivity{
    @Override
    public void initFragment() {
        BindBankCardFragment bindBankCardFragment = (BindBankCardFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_bindbankcard);
        // A null lookup means no fragment sits in the container yet, as on first launch; otherwise
        // the restored instance is kept and no duplicate is added.
        if (bindBankCardFragment == null) {
            bindBankCardFragment = BindBankCardFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), bindBankCardFragment, R.id.fragment_bindbankcard);
        }
        new BindBankCardPresenter(bindBankCardFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_bindbankcard;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
