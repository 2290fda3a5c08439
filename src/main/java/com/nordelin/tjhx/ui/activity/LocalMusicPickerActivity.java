/*
 * Sets up no fragment and no presenter; its only work is releasing the shared AudioPlayer instance
 * when the screen is destroyed.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;

public class LocalMusicPickerActivity extends BaseActivity {

    @Override
    public void onDestroy() {
        // Released before the base teardown runs.
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_localmusicpicker;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
