/*
 * Hosts TypeDetailFragment in its container, adding it only when the fragment manager has none
 * there. It passes the intent's int typeId to the fragment as a string argument. A
 * TypeDetailPresenter is then built around whichever fragment instance is present.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Bundle;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.presenter.TypeDetailPresenter;
import com.nordelin.tjhx.ui.fragment.TypeDetailFragment;

public class TypeDetailActivity extends BaseActivity {

    @Override
    public void initFragment() {
        // A fragment restored after recreation is reused, so no duplicate is added.
        TypeDetailFragment fragment = (TypeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_type_detail);
        if (fragment == null) {
            fragment = TypeDetailFragment.newInstance(0);
            // the fragment reads "typeId" from its arguments as text; the caller passes the grid's int id
            Bundle arguments = new Bundle();
            // A missing extra becomes the string "0".
            arguments.putString("typeId", String.valueOf(getIntent().getIntExtra("typeId", 0)));
            fragment.setArguments(arguments);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_type_detail);
        }
        // Runs on every call, so a restored fragment also gets a new presenter.
        new TypeDetailPresenter(fragment);
    }


    @Override
    public int gerResId() {
        return R.layout.activity_typedetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
