/*
 * Map-based house search screen that shows listings as clustered markers on an AMap map and
 * narrows them with three drop-down filter popups. The intent's isRenting flag picks which popup
 * layouts, tag lists and presenter search call are used. The first search runs after the map has
 * loaded and the camera has settled once; later searches run only when a popup's confirm button is
 * pressed. Each confirm turns checked tags or typed values into comma-joined strings in the m*
 * fields, and doSearch sends them to the presenter. Results come back through setMapHouseProjects,
 * which refills the list the cluster overlay draws from.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.mvp.contract.MapFindHouseContract;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterClickListener;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterItem;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterOverlay;
import com.nordelin.tjhx.mvp.presenter.MapFindHousePresenter;
import com.nordelin.tjhx.ui.adapter.PopupHSPriceSelectorAdapter;
import com.nordelin.tjhx.ui.adapter.PopupHSTagsSelectorAdapter;
import com.nordelin.tjhx.ui.adapter.PopupHSTagsSingleSelectorAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.RangeSelectorView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the MVP view for the map search contract and as the map-loaded listener. The map must
 * have loaded before clustering and camera handling are set up.
 */
public class MapFindHouseActivity extends BaseActivity<MapFindHouseContract.Presenter> implements MapFindHouseContract.View, AMap.OnMapLoadedListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    //租房/二手房类型选择，false代表二手房
    private boolean mIsRenting;
    /**
     * Taken from mMapView once in onCreate, so it is non-null in every callback after onCreate.
     */
    private AMap mAMap;

    private PopupWindow mPriceSelector;//价格筛选窗口
    private PopupWindow mHouseTypeSelector;//户型筛选窗口
    private PopupWindow mMoreSelector;//更多筛选窗口

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;

    @Override
    public int gerResId() {
        return R.layout.activity_mapfindhouse;
    }

    //地图宽高
    private int mMapWidth, mMapHeight;
    private double mViewRadius;
    private float mPXInMeters;

    @Override
    public void initFragment() {
        // Defaults to renting when the extra is absent. This must be read before the three
        // init*Selector calls, because each of them branches on it to build a different popup.
        mIsRenting = getIntent().getBooleanExtra("isRenting", true);
        // Replaces the empty default list, so feature tags come from the caller rather than from a
        // constant array as the other tag lists do.
        mFeatureList = getIntent().getParcelableArrayListExtra("featureList");
        initPriceSelector();
        initHouseTypeSelector();
        initMoreSelector();
    }

    @Override
    public MapFindHouseContract.Presenter setPresenter() {
        return new MapFindHousePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap MapView needs each activity lifecycle call forwarded to it. This relies on
        // mMapView having been bound during super.onCreate.
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            // Setup that needs the map's measured size is deferred until the map reports that it
            // has loaded.
            mAMap.setOnMapLoadedListener(this);
        }
    }

    @Override
    public void onMapLoaded() {
        // Measured sizes are read here because they are valid once the map has loaded. Before
        // layout they could still be zero.
        mMapWidth = mMapView.getMeasuredWidth();
        mMapHeight = mMapView.getMeasuredHeight();
        mViewRadius = Math.pow(mMapWidth * mMapWidth + mMapHeight * mMapHeight, 0.5);
        // Order matters: initClusterOverlay divides mMapWidth, so the size must be read first.
        initMapListener();
        initLocationPoint();
        initClusterOverlay();
    }

    //是否初始化过正确的定位信息,true时，处理地图变化信息
    private boolean mIsMapPositionInited;
    /**
     * The first camera-change finish only marks the position as initialised and zooms to level 17.
     * That zoom produces a second finish, which records the camera centre and runs the first
     * search. Because mRemoteLngLat stays set after that, later pans and zooms do not start new
     * searches.
     */
    private void initMapListener() {
        mAMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (mIsMapPositionInited) {
                    if (mRemoteLngLat == null) {
                        // The centre becomes "longitude,latitude" with six decimals from %f. For
                        // example, longitude 120.5 and latitude 30.25 give "120.500000,30.250000".
                        mRemoteLngLat = String.format(Locale.CHINA, "%f,%f", cameraPosition.target.longitude, cameraPosition.target.latitude);
                        doSearch();
                    }
                } else {
                    // The flag is set before moveCamera, so the finish event caused by that move
                    // takes the search branch above.
                    mIsMapPositionInited = true;
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            }
        });
    }

    private void initLocationPoint() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(1);
        mAMap.setMyLocationStyle(style);
        mAMap.setMyLocationEnabled(true);
    }

    private ClusterOverlay mClusterOverlay;
    /**
     * Divisor of the map width: on a 1080-pixel-wide map the overlay is given 1080 / 3 = 360.
     */
    private static final int CLUSTER_SIZE = 3;

    private void initClusterOverlay() {
        // mList is passed as the same list object that setMapHouseProjects later refills. The
        // overlay is told to recompute through updateClusters.
        mClusterOverlay = new ClusterOverlay(mAMap, mList, mMapWidth / CLUSTER_SIZE, getApplicationContext());
        mClusterOverlay.setOnClusterClickListener(new ClusterClickListener() {
            @Override
            public void onClick(Marker marker, List<ClusterItem> clusterItems) {
                // Clicking a cluster builds bounds that enclose every item in it and animates the
                // camera to fit them with zero padding. This zooms in far enough to separate the
                // grouped markers.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (ClusterItem item : clusterItems) {
                    builder.include(item.getClusterPosition());
                }
                LatLngBounds build = builder.build();
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build, 0));
            }
        });
    }

    /**
     * Each filter tab toggles its popup: a showing popup is dismissed, and otherwise the tab is
     * highlighted in bold and its popup is opened. The popup's dismiss listener removes the
     * highlight again unless that filter now has a value.
     */
    @OnClick({R.id.btn_back, 2131362689, R.id.tv_house_type, R.id.tv_more, R.id.tv_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_house_type:
                if (mHouseTypeSelector.isShowing()) {
                    mHouseTypeSelector.dismiss();
                } else {
                    tvHouseType.setSelected(true);
                    tvHouseType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Every popup is anchored under boundaryFilter, so all three drop down from
                    // the same line regardless of which tab opened them.
                    ToolUtils.showAsDropDown(mHouseTypeSelector, boundaryFilter, 0, 0);
                }
                break;
            case R.id.tv_more:
                if (mMoreSelector.isShowing()) {
                    mMoreSelector.dismiss();
                } else {
                    tvMore.setSelected(true);
                    tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ToolUtils.showAsDropDown(mMoreSelector, boundaryFilter, 0, 0);
                }
                break;
            case R.id.tv_price:
                if (mPriceSelector.isShowing()) {
                    mPriceSelector.dismiss();
                } else {
                    tvPrice.setSelected(true);
                    tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ToolUtils.showAsDropDown(mPriceSelector, boundaryFilter, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Query state shared by all popups and sent as a whole on each search. A null or empty string
     * means no filter for that field. This one is set only once, from the first settled camera
     * centre.
     */
    private String mRemoteLngLat;
    private Double mDistance;
    private String mPriceRange;
    private String mModes;
    private String mHouseTypes;
    private String mFeatures;
    private String mOrientations;
    private String mRenovations;

    private String mAreas;
    private String mAges;
    private String mFloors;
    private String mOrder;

    /**
     * With no network, only a message is shown and no request is made. Otherwise a loading
     * indicator is shown and the request goes to the renting or second-hand presenter call. The
     * second-hand call also carries area, age, floor and order.
     */
    private void doSearch() {
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLodaing(this);
            if (mIsRenting) {
                presenter.mapSearchRentingHouses(mRemoteLngLat, mDistance, mPriceRange, mHouseTypes,
                        mModes, mFeatures, mOrientations, mRenovations);
            } else {
                presenter.mapSearchSecondHandHouses(mRemoteLngLat, mDistance, mPriceRange, mAreas,
                        mAges, mFloors, mHouseTypes, mFeatures, mOrientations, mRenovations, mOrder);
            }
        } else {
            showMsg("网络连接失败");
        }
    }

    /**
     * The same list object lives for the whole activity. The cluster overlay is given this list,
     * so it must be refilled in place and never reassigned.
     */
    private List<LookAroundBean> mList = new ArrayList<>();

    @Override
    public void setMapHouseProjects(List<LookAroundBean> dataList) {
        // Contents are replaced in place rather than reassigning mList, which stays the list
        // object given to ClusterOverlay. If onMapLoaded has not yet created mClusterOverlay,
        // it picks up mList when it is created.
        mList.clear();
        mList.addAll(dataList);
        if (mClusterOverlay != null) {
            mClusterOverlay.updateClusters();
        }
    }

    /**
     * Backing lists for the tag selectors. Each list is passed to its adapter, and
     * makeParamFormList later reads isChecked on these same list objects when confirm is pressed.
     */
    private List<TagEntity> mPriceList = new ArrayList<>();
    private List<TagEntity> mModeList = new ArrayList<>();
    private List<TagEntity> mHouseTypeList = new ArrayList<>();
    private List<TagEntity> mFeatureList = new ArrayList<>();
    private List<TagEntity> mOrientationList = new ArrayList<>();
    private List<TagEntity> mRenovationList = new ArrayList<>();

    private List<TagEntity> mAreaList = new ArrayList<>();//面积
    private List<TagEntity> mAgeList = new ArrayList<>();//房龄
    private List<TagEntity> mFloorList = new ArrayList<>();//楼层
    private List<TagEntity> mOrderList = new ArrayList<>();//排序

    //初始化价格筛选器
    private void initPriceSelector() {
        // Renting price uses preset rows plus a two-thumb range slider. Second-hand price uses
        // preset rows plus two free-text bounds.
        if (mIsRenting) {
            initDataFromArray(mPriceList, HSRentingActivity.PRICE_ARRAY);
            // The first preset starts checked, so the popup opens with that entry selected.
            mPriceList.get(0).isChecked = true;

            View view = LayoutInflater.from(this).inflate(R.layout.popup_hs_renting_price, null);
            PopupWindow window = new PopupWindow(view);
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A focusable, outside-touchable popup can be closed by touching outside it, and every
            // close goes through the dismiss listener.
            window.setFocusable(true);
            window.setOutsideTouchable(true);

            RecyclerView rvPrice = view.findViewById(R.id.rv_price);
            RangeSelectorView rangeSelector = view.findViewById(R.id.rangeSelectorView);
            TextView tvPriceRange = view.findViewById(R.id.tv_price_range);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            // view_mark covers the area outside the content, so tapping it closes the popup
            // without applying anything.
            view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // TextUtils.isEmpty treats null and "" alike. A cleared price filter therefore
                    // removes the tab highlight, while an applied one keeps it.
                    if (TextUtils.isEmpty(mPriceRange)) {
                        tvPrice.setSelected(false);
                        tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            });
            PopupHSPriceSelectorAdapter adapter = new PopupHSPriceSelectorAdapter(mPriceList);
            // Picking a preset row moves both slider thumbs to that row's pair in
            // PRICE_RANGE_ARRAY, matched by position.
            adapter.setOnItemClickListener(position -> {
                int[] range = HSRentingActivity.PRICE_RANGE_ARRAY[position];
                rangeSelector.setRange(range[0], range[1]);
            });
            LinearLayoutManager lm = new LinearLayoutManager(this);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            rvPrice.setLayoutManager(lm);
            rvPrice.setAdapter(adapter);

            rangeSelector.setOnValueChangedListener(new RangeSelectorView.OnValueChangedListener() {
                @Override
                public void onValueChanged(int left, int right) {
                    // A right value of 10000 or more is shown as open-ended. For example, 2000 and
                    // 10000 display "2000元-不限", while 2000 and 5000 display "2000元-5000元".
                    if (right >= 10000) {
                        tvPriceRange.setText(String.format(Locale.CHINA, "%d元-不限", left));
                    } else {
                        tvPriceRange.setText(String.format(Locale.CHINA, "%d元-%d元", left, right));
                    }
                }
            });
            tvConfirm.setOnClickListener(view1 -> {
                // With the right thumb at 10000 or more, a left value of 0 means no price filter
                // (null), and a left value of 1500 gives "1500-". Otherwise both bounds are sent,
                // for example "1500-4000".
                if (rangeSelector.getCurRightValue() >= 10000) {
                    if (rangeSelector.getCurLeftValue() == 0) {
                        mPriceRange = null;
                    } else {
                        mPriceRange = String.format(Locale.CHINA, "%d-", rangeSelector.getCurLeftValue());
                    }
                } else {
                    mPriceRange = String.format(Locale.CHINA, "%d-%d",
                            rangeSelector.getCurLeftValue(), rangeSelector.getCurRightValue());
                }
                window.dismiss();
                // The filter is stored before the popup is dismissed, so the dismiss listener sees
                // the new value when it decides whether to keep the tab highlighted.
                doSearch();
            });
            mPriceSelector = window;
        } else {
            // In second-hand mode the price can come from the checked presets or from the two edit
            // fields. Typed bounds take precedence when either field is non-empty.
            initDataFromArray(mPriceList, HSSecondHandActivity.PRICE_ARRAY);
            mPriceList.get(0).isChecked = true;
            View view = LayoutInflater.from(this).inflate(R.layout.popup_hs_second_hand_price, null);
            PopupWindow window = new PopupWindow(view);
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            RecyclerView rvPrice = view.findViewById(R.id.rv_price);
            EditText etLeft = view.findViewById(R.id.et_left);
            EditText etRight = view.findViewById(R.id.et_right);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (TextUtils.isEmpty(mPriceRange)) {
                        tvPrice.setSelected(false);
                        tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            });
            // The second constructor argument switches the adapter into the mode that reports
            // onUnlimitedNotCheck through the listener below.
            PopupHSPriceSelectorAdapter adapter = new PopupHSPriceSelectorAdapter(mPriceList, true);
            adapter.setOnCheckedChangedListener(new PopupHSPriceSelectorAdapter.OnCheckedChangedListener() {
                @Override
                public void onUnlimitedNotCheck() {
                    etLeft.setText("");
                    etLeft.clearFocus();
                    etRight.setText("");
                    etRight.clearFocus();
                    KeyboardUtils.hideSoftInput(view);
                }
            });
            // Focusing either edit field resets the preset rows, so typing a custom range and
            // checking presets exclude each other.
            etLeft.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        adapter.reset();
                    }
                }
            });
            etRight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        adapter.reset();
                    }
                }
            });
            LinearLayoutManager lm = new LinearLayoutManager(this);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            rvPrice.setLayoutManager(lm);
            rvPrice.setAdapter(adapter);
            tvConfirm.setOnClickListener(view1 -> {
                // Both fields empty: the checked presets are mapped through PRICE_VALUE_ARRAY.
                // Otherwise the raw text is joined with "-", so "100" and "" give "100-", "" and
                // "300" give "-300", and "100" and "300" give "100-300".
                String etLeftStr = etLeft.getText().toString().trim();
                String etRightStr = etRight.getText().toString().trim();
                if (etLeftStr.isEmpty() && etRightStr.isEmpty()) {
                    mPriceRange = makeParamFormList(mPriceList, HSSecondHandActivity.PRICE_VALUE_ARRAY);
                } else {
                    mPriceRange = String.format(Locale.CHINA, "%s-%s", etLeftStr, etRightStr);
                }
                KeyboardUtils.hideSoftInput(view);
                window.dismiss();
                doSearch();
            });
            mPriceSelector = window;
        }
    }

    //初始化户型筛选器
    private void initHouseTypeSelector() {
        // Renting house type has two multi-select grids, mode and layout. The tab stays
        // highlighted if either grid has a value.
        if (mIsRenting) {
            initDataFromArray(mModeList, HSRentingActivity.MODE_ARRAY);
            initDataFromArray(mHouseTypeList, HSRentingActivity.HOUSE_TYPE_ARRAY);
            View view = LayoutInflater.from(this).inflate(R.layout.popup_hs_renting_housetype, null);
            PopupWindow window = new PopupWindow(view);
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFocusable(true);
            window.setOutsideTouchable(true);

            RecyclerView rvMode = view.findViewById(R.id.rv_mode);
            RecyclerView rvHouseType = view.findViewById(R.id.rv_house_type);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (TextUtils.isEmpty(mModes)
                            && TextUtils.isEmpty(mHouseTypes)) {
                        tvHouseType.setSelected(false);
                        tvHouseType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            });
            initTagsRecyclerView(rvMode, mModeList);
            initTagsRecyclerView(rvHouseType, mHouseTypeList);
            tvConfirm.setOnClickListener(view1 -> {
                // Passing null sends the mode tag names themselves. House types are mapped by
                // index to HOUSE_TYPE_VALUE_ARRAY.
                mModes = makeParamFormList(mModeList, null);
                mHouseTypes = makeParamFormList(mHouseTypeList, HSRentingActivity.HOUSE_TYPE_VALUE_ARRAY);
                window.dismiss();
                doSearch();
            });
            mHouseTypeSelector = window;
        } else {
            initDataFromArray(mHouseTypeList, HSSecondHandActivity.HOUSE_TYPE_ARRAY);
            View view = LayoutInflater.from(this).inflate(R.layout.popup_hs_second_hand_housetype, null);
            PopupWindow window = new PopupWindow(view);
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFocusable(true);
            window.setOutsideTouchable(true);

            RecyclerView rvHouseTypeSite = view.findViewById(R.id.rv_house_type);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (TextUtils.isEmpty(mHouseTypes)) {
                        tvHouseType.setSelected(false);
                        tvHouseType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            });
            // The second-hand house type grid is built inline with four columns, the same setup
            // that initTagsRecyclerView uses.
            PopupHSTagsSelectorAdapter adapter = new PopupHSTagsSelectorAdapter(mHouseTypeList);
            rvHouseTypeSite.setLayoutManager(new GridLayoutManager(MapFindHouseActivity.this, 4));
            rvHouseTypeSite.setAdapter(adapter);
            tvConfirm.setOnClickListener(view1 -> {
                mHouseTypes = makeParamFormList(mHouseTypeList, HSSecondHandActivity.HOUSE_TYPE_VALUE_ARRAY);
                window.dismiss();
                doSearch();
            });
            mHouseTypeSelector = window;
        }
    }

    //初始化更多筛选器
    private void initMoreSelector() {
        // The "more" popup holds several multi-select grids. Reset clears only the checks in the
        // grids; the stored m* filters keep their last confirmed values until confirm is pressed
        // again.
        if (mIsRenting) {
            initDataFromArray(mOrientationList, HSRentingActivity.ORIENTATION_ARRAY);
            initDataFromArray(mRenovationList, HSRentingActivity.RENOVATION_ARRAY);
            View view = LayoutInflater.from(this).inflate(R.layout.popup_hs_renting_more, null);
            PopupWindow window = new PopupWindow(view);
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFocusable(true);
            window.setOutsideTouchable(true);

            RecyclerView rvFeature = view.findViewById(R.id.rv_feature);
            RecyclerView rvOrientation = view.findViewById(R.id.rv_orientation);
            RecyclerView rvDecoration = view.findViewById(R.id.rv_decoration);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            TextView tvReset = view.findViewById(R.id.tv_reset);

            view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (TextUtils.isEmpty(mFeatures)
                            && TextUtils.isEmpty(mOrientations)
                            && TextUtils.isEmpty(mRenovations)) {
                        tvMore.setSelected(false);
                        tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            });
            initTagsRecyclerView(rvFeature, mFeatureList);
            initTagsRecyclerView(rvOrientation, mOrientationList);
            initTagsRecyclerView(rvDecoration, mRenovationList);
            tvConfirm.setOnClickListener(view1 -> {
                // Feature, orientation and renovation are sent as the tag names, because no value
                // array is passed.
                mFeatures = makeParamFormList(mFeatureList, null);
                mOrientations = makeParamFormList(mOrientationList, null);
                mRenovations = makeParamFormList(mRenovationList, null);
                window.dismiss();
                doSearch();
            });
            tvReset.setOnClickListener(view1 -> {
                // Each grid's adapter is reset, leaving the applied query and the tab highlight
                // unchanged until confirm.
                resetTagsSelector(rvFeature);
                resetTagsSelector(rvOrientation);
                resetTagsSelector(rvDecoration);
            });
            mMoreSelector = window;
        } else {
            initDataFromArray(mOrientationList, HSSecondHandActivity.ORIENTATION_ARRAY);
            initDataFromArray(mRenovationList, HSSecondHandActivity.RENOVATION_ARRAY);
            initDataFromArray(mAreaList, HSSecondHandActivity.AREA_ARRAY);
            initDataFromArray(mAgeList, HSSecondHandActivity.AGE_ARRAY);
            initDataFromArray(mFloorList, HSSecondHandActivity.FLOOR_ARRAY);
            initDataFromArray(mOrderList, HSSecondHandActivity.ORDER_ARRAY);
            View view = LayoutInflater.from(this).inflate(R.layout.popup_hs_second_hand_more, null);
            PopupWindow window = new PopupWindow(view);
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFocusable(true);
            window.setOutsideTouchable(true);

            RecyclerView rvFeature = view.findViewById(R.id.rv_feature);
            RecyclerView rvOrientation = view.findViewById(R.id.rv_orientation);
            RecyclerView rvDecoration = view.findViewById(R.id.rv_decoration);
            RecyclerView rvArea = view.findViewById(R.id.rv_area);
            RecyclerView rvAge = view.findViewById(R.id.rv_age);
            RecyclerView rvFloor = view.findViewById(R.id.rv_floor);
            RecyclerView rvOrder = view.findViewById(R.id.rv_order);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            TextView tvReset = view.findViewById(R.id.tv_reset);

            // The tab is highlighted while any of the seven second-hand "more" filters holds a
            // value.
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (TextUtils.isEmpty(mFeatures)
                            && TextUtils.isEmpty(mOrientations)
                            && TextUtils.isEmpty(mRenovations)
                            && TextUtils.isEmpty(mAreas)
                            && TextUtils.isEmpty(mAges)
                            && TextUtils.isEmpty(mFloors)
                            && TextUtils.isEmpty(mOrder)) {
                        tvMore.setSelected(false);
                        tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            });
            initTagsRecyclerView(rvFeature, mFeatureList);
            initTagsRecyclerView(rvOrientation, mOrientationList);
            initTagsRecyclerView(rvDecoration, mRenovationList);
            initTagsRecyclerView(rvArea, mAreaList);
            initTagsRecyclerView(rvAge, mAgeList);
            initTagsRecyclerView(rvFloor, mFloorList);

            // Sort order uses a single-choice adapter in two columns, so at most one order value
            // is expected from makeParamFormList.
            PopupHSTagsSingleSelectorAdapter adapter = new PopupHSTagsSingleSelectorAdapter(mOrderList);
            rvOrder.setLayoutManager(new GridLayoutManager(this, 2));
            rvOrder.setAdapter(adapter);

            tvConfirm.setOnClickListener(view1 -> {
                mFeatures = makeParamFormList(mFeatureList, null);
                mOrientations = makeParamFormList(mOrientationList, null);
                mRenovations = makeParamFormList(mRenovationList, null);
                // Area, age, floor and order are mapped by tag index to their parallel value
                // arrays rather than sent as names.
                mAreas = makeParamFormList(mAreaList, HSSecondHandActivity.AREA_VALUE_ARRAY);
                mAges = makeParamFormList(mAgeList, HSSecondHandActivity.AGE_VALUE_ARRAY);
                mFloors = makeParamFormList(mFloorList, HSSecondHandActivity.FLOOR_VALUE_ARRAY);
                mOrder = makeParamFormList(mOrderList, HSSecondHandActivity.ORDER_VALUE_ARRAY);
                window.dismiss();
                doSearch();
            });

            tvReset.setOnClickListener(view1 -> {
                resetTagsSelector(rvFeature);
                resetTagsSelector(rvOrientation);
                resetTagsSelector(rvDecoration);
                resetTagsSelector(rvArea);
                resetTagsSelector(rvAge);
                resetTagsSelector(rvFloor);
                // resetTagsSelector casts to the multi-select adapter type, so the single-choice
                // order adapter is reset directly through its own reference.
                adapter.reset();
            });

            mMoreSelector = window;
        }
    }

    //初始化数据
    private void initDataFromArray(List<TagEntity> list, String[] contentArray) {
        // Appends one unchecked tag per string in array order without clearing the list first. Tag
        // index i therefore lines up with index i of the matching value array.
        for (String content : contentArray) {
            list.add(new TagEntity(content, false));
        }
    }

    //初始化多选RecyclerView
    private void initTagsRecyclerView(RecyclerView recyclerView, List<TagEntity> list) {
        // Every multi-select grid uses four columns, and the adapter holds the given list so the
        // checks made in the grid land on that list's tags.
        PopupHSTagsSelectorAdapter adapter = new PopupHSTagsSelectorAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(MapFindHouseActivity.this, 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 根据List构造请求参数
     *
     * @param list     数据来源
     * @param paramArr 请求参数顺序数组
     */
    private String makeParamFormList(List<TagEntity> list, String[] paramArr) {
        // Walks the list in order and joins the checked entries with commas. With no array the tag
        // name is used; otherwise the entry at the same index is used. For example, tags 1 and 3
        // checked against {"a","b","c","d"} give "b,d". An empty list, or one with nothing
        // checked, gives "", which the dismiss listeners treat as no filter.
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    if (paramArr == null) {
                        sb.append(list.get(i).name);
                    } else if (paramArr.length > i) {
                        sb.append(paramArr[i]);
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    //重置多选筛选器
    private void resetTagsSelector(RecyclerView recyclerView) {
        // getAdapter can return null if none was set, which the check below covers. The cast
        // assumes a multi-select grid.
        PopupHSTagsSelectorAdapter adapter = (PopupHSTagsSelectorAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.reset();
        }
    }

    //Drawable缓存
    private SparseArray<Drawable> mDrawableCache = new SparseArray<>();

    @Override
    protected void onResume() {
        // MapView pause and resume must mirror the activity. Here the map resumes before the
        // activity's own resume work and pauses before the activity pauses.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // MapView saves its own state into the same bundle so it can be restored through
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Showing popups are dismissed before the activity goes away so their windows are not left
        // attached. The fields are then cleared so the popups and their views are not kept
        // referenced.
        if (mHouseTypeSelector != null && mHouseTypeSelector.isShowing()) {
            mHouseTypeSelector.dismiss();
        }
        mHouseTypeSelector = null;
        if (mPriceSelector != null && mPriceSelector.isShowing()) {
            mPriceSelector.dismiss();
        }
        mPriceSelector = null;
        if (mMoreSelector != null && mMoreSelector.isShowing()) {
            mMoreSelector.dismiss();
        }
        mMoreSelector = null;
        // The MapView is destroyed before super.onDestroy, mirroring its creation right after
        // super.onCreate.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
