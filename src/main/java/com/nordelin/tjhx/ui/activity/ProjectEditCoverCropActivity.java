/*
 * Supplies only the activity_projecteditcovercrop layout to BaseActivity; initFragment adds no
 * fragment, and no presenter is created or returned.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

public class ProjectEditCoverCropActivity extends BaseActivity {

    @Override
    public void initFragment() {

    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditcovercrop;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
