/*
 * Shows a destination's name and address and hands navigation to whichever installed app handles
 * geo: URIs. gotoActivity packs longitude, latitude, name and address into the intent;
 * initFragment reads them back into fields and text views; the navigation button builds the URI
 * from the stored fields.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.Locale;

/**
 * 位置导航：显示目的地名称和地址，“导航”交给手机上的地图应用
 */
public class NavigationActivity extends BaseActivity {
    @BindView(R.id.tv_poi_name)
    TextView tvPoiName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private double mLongitude;
    private double mLatitude;
    private String mPoiName;

    /**
     * Extras take longitude first, but the geo URI later puts latitude first.
     */
    public static void gotoActivity(Context context, double longitude, double latitude, String poiName, String address) {
        context.startActivity(new Intent(context, NavigationActivity.class)
                .putExtra("longitude", longitude)
                .putExtra("latitude", latitude)
                .putExtra("poiName", poiName)
                .putExtra("address", address));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void initFragment() {
        // Missing coordinates default to 0, giving the point 0,0 rather than an error.
        mLongitude = getIntent().getDoubleExtra("longitude", 0);
        mLatitude = getIntent().getDoubleExtra("latitude", 0);
        mPoiName = getIntent().getStringExtra("poiName");
        tvPoiName.setText(mPoiName);
        tvAddress.setText(getIntent().getStringExtra("address"));
    }

    @OnClick({R.id.btn_back, R.id.tv_navigation})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_navigation:
                // Locale.US keeps '.' in %f, which prints six decimals: latitude 31.23, longitude
                // 121.47 and name "Bund Park" give
                // geo:31.230000,121.470000?q=31.230000,121.470000(Bund%20Park); a null name yields
                // empty parentheses.
                Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f(%s)",
                        mLatitude, mLongitude, mLatitude, mLongitude, mPoiName == null ? "" : Uri.encode(mPoiName)));
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    showMsg("未找到可用的地图应用");
                }
                break;
        }
    }
}
