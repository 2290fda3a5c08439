/*
 * Shows a place's name and address, plus a distance when the intent carries one, and offers
 * navigation to it. It hosts AddressDetailFragment for nearby works. initFragment reads the
 * coordinates and posts them as a sticky AddressProjectSearchEvent. onDestroy removes that event
 * again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.event.AddressProjectSearchEvent;
import com.nordelin.tjhx.ui.fragment.AddressDetailFragment;
import com.nordelin.tjhx.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 作品位置：地点名称、地址、距离和导航入口，下方列出附近作品（AddressDetailFragment）
 */
public class AddressDetailActivity extends BaseActivity {
    @BindView(R.id.tv_poi_name)
    TextView tvPoiName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    private double mLongitude;
    private double mLatitude;
    private String mPoiName;
    private String mAddress;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_addressdetail;
    }

    @Override
    public void initFragment() {
        // Missing coordinates default to 0 and still reach both the search event and navigation.
        mLongitude = getIntent().getDoubleExtra("longitude", 0);
        mLatitude = getIntent().getDoubleExtra("latitude", 0);
        mPoiName = getIntent().getStringExtra("poiName");
        mAddress = getIntent().getStringExtra("address");
        tvPoiName.setText(mPoiName);
        tvAddress.setText(mAddress);
        // linearDis is read as an Object, so any stored type works and is shown through
        // String.valueOf. getExtras() is null when the intent has no extras at all.
        Object linearDis = getIntent().getExtras() == null ? null : getIntent().getExtras().get("linearDis");
        // No distance hides the view instead of leaving an empty line.
        tvDistance.setVisibility(linearDis == null ? View.GONE : View.VISIBLE);
        tvDistance.setText(linearDis == null ? null : String.valueOf(linearDis));

        AddressDetailFragment fragment = (AddressDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_projects);
        // A fragment already in the container, for example after recreation, is reused instead of
        // adding a second one.
        if (fragment == null) {
            fragment = new AddressDetailFragment();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_projects);
        }
        // the fragment searches works near this point when it registers
        EventBus.getDefault().postSticky(new AddressProjectSearchEvent(null, mLongitude + "," + mLatitude));
    }

    @OnClick({R.id.btn_back, R.id.tv_navigation})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_navigation:
                NavigationActivity.gotoActivity(this, mLongitude, mLatitude, mPoiName, mAddress);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the sticky event so a later subscriber does not receive this activity's stale
        // coordinates.
        EventBus.getDefault().removeStickyEvent(AddressProjectSearchEvent.class);
        super.onDestroy();
    }
}
