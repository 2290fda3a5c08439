/*
 * Lets the user fine-tune a place on a map. The map starts centred on the PoiItem from the intent,
 * the user drags it, and confirm reads the camera centre as the new location. It returns a copy of
 * the PoiItem with only its coordinates replaced. The MapView gets each lifecycle call forwarded
 * from the matching activity callback.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 微调位置：地图以所选地点为中心，拖动地图使中心点对准实际位置，确定后以结果码 8001 返回
 * 位置更新后的 "poiItem"
 */
public class AddressSelectActivity extends BaseActivity {
    /**
     * The result code that the "poiItem" extra travels under; set only on confirm.
     */
    public static final int ADDRESS_SELECT_RESULT_CODE = 8001;

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_poi_name)
    TextView tvPoiName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Null when the intent lacks "poiItem". Both the camera move and confirm then do nothing.
     */
    private PoiItem mPoiItem;
    private AMap mAMap;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_addressselect;
    }

    @Override
    public void initFragment() {
        // Only the text is filled here. The camera is moved in onCreate once the map exists.
        mPoiItem = getIntent().getParcelableExtra("poiItem");
        if (mPoiItem != null) {
            tvPoiName.setText(mPoiItem.getTitle());
            tvAddress.setText(mPoiItem.getSnippet());
        }
    }

    /**
     * Uses mMapView and mPoiItem, so the map setup relies on super.onCreate having set both and
     * must stay after that call.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs this call, with the saved state written in onSaveInstanceState, before
        // getMap is used.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
            LatLonPoint point = mPoiItem.getLatLonPoint();
            // LatLng takes latitude first, so the point's parts are passed in that order.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 18));
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Without a starting place there is nothing to copy, so confirm does nothing and
                // the screen stays open.
                if (mPoiItem == null) return;
                // The camera target is the centre of the map, the point the user dragged the place
                // under.
                LatLng target = mAMap.getCameraPosition().target;
                // Only the coordinates change. Id, title, snippet and the region fields below are
                // copied from the original.
                PoiItem poiItem = new PoiItem(mPoiItem.getPoiId(), new LatLonPoint(target.latitude, target.longitude),
                        mPoiItem.getTitle(), mPoiItem.getSnippet());
                poiItem.setAdCode(mPoiItem.getAdCode());
                poiItem.setAdName(mPoiItem.getAdName());
                poiItem.setCityName(mPoiItem.getCityName());
                poiItem.setCityCode(mPoiItem.getCityCode());
                poiItem.setProvinceName(mPoiItem.getProvinceName());
                setResult(ADDRESS_SELECT_RESULT_CODE, new Intent().putExtra("poiItem", poiItem));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
