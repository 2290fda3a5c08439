/*
 * Hosts a LookAroundFragment in its home listing mode and feeds it the device location.
 * initFragment adds the fragment only when the container is empty, then asks LocationHelperV2 for
 * a location and posts it as a sticky DaihuoSearchEvent. onDestroy stops location updates and
 * removes that sticky event.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.event.DaihuoSearchEvent;
import com.nordelin.tjhx.ui.fragment.LookAroundFragment;
import com.nordelin.tjhx.utils.LocationHelperV2;

import org.greenrobot.eventbus.EventBus;

/**
 * 代货首页：附近可代货的作品（LookAroundFragment 的代货首页模式）。
 * extra "subordinateUid" 为代哪位客户带货，没有时为自己
 */
public class DaihuoActivity extends BaseActivity {

    @Override
    public BasePresenter setPresenter() {
        // No presenter: this screen only hosts the fragment and relays the location.
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_daihuo;
    }

    @Override
    public void initFragment() {
        LookAroundFragment fragment = (LookAroundFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_daihuo);
        // After recreation the fragment manager already holds the fragment, so this null check
        // avoids adding a second copy.
        if (fragment == null) {
            fragment = new LookAroundFragment();
            Bundle args = new Bundle();
            args.putString("sortType", LookAroundFragment.SORT_TYPE_NORMAL);
            args.putInt("pageType", LookAroundFragment.PAGE_TYPE_DAIHUO_HOME);
            // When the caller sets no subordinateUid extra, the fragment receives -1.
            args.putLong("subordinateUid", getIntent().getLongExtra("subordinateUid", -1));
            fragment.setArguments(args);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_daihuo);
        }
        LocationHelperV2.getInstance().getLocation(true, true, true, location -> {
            // Longitude comes first, so 121.47 and 31.23 give "121.47,31.23"; a null location
            // posts a null coordinate string.
            String lngLat = location == null ? null : location.getLongitude() + "," + location.getLatitude();
            EventBus.getDefault().removeStickyEvent(DaihuoSearchEvent.class);
            // Posting sticky lets a subscriber that registers after this callback still receive
            // the latest location; clearing first leaves only this event held.
            EventBus.getDefault().postSticky(new DaihuoSearchEvent(lngLat, null));
        });
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared location helper so it stops reporting after this screen closes, and
        // drops the sticky event so a later subscriber does not receive this screen's coordinates.
        LocationHelperV2.getInstance().stopLocation();
        EventBus.getDefault().removeStickyEvent(DaihuoSearchEvent.class);
        super.onDestroy();
    }
}
