/*
 * Declares an activity bound to MusicProjectsContract whose setPresenter returns null, whose
 * gerResId returns 0 and whose initFragment does nothing.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.MusicProjectsContract;

public class MusicProjectsActivity extends BaseActivity<MusicProjectsContract.Presenter>  implements MusicProjectsContract.View {
    @Override
    public MusicProjectsContract.Presenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return 0;
    }

    @Override
    public void initFragment() {

    }
}
