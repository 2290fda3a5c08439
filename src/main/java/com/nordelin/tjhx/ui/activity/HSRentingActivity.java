/*
 * Drives a rental-housing search screen: a paged, filterable result list loaded through the
 * presenter and shown in a RecyclerView inside a load-more refresh layout. Each filter popup
 * (distance, price, house type, more) only writes into the string or Double fields used as query
 * parameters when its confirm button is pressed, and every confirm calls doSearch, which resets
 * paging to page 1. Results come back through setHouseProjects, which replaces the list on page 1
 * and appends on later pages. The "more" popup cannot be built until the category tags arrive in
 * getTagsByCategoryRet, so the clicks that need it first check mIsCategoryTagsGot.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.mvp.contract.HouseSearchContract;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.HouseSearchPresenter;
import com.nordelin.tjhx.ui.adapter.HouseSearchAdapter;
import com.nordelin.tjhx.ui.adapter.PopupHSPriceSelectorAdapter;
import com.nordelin.tjhx.ui.adapter.PopupHSTagsSelectorAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.NordelinNumberPicker;
import com.nordelin.tjhx.view.RangeSelectorView;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p>Title: HSRentingActivity</p>
 * <p>ClassPath: com.nordelin.tjhx.ui.activity.HSRentingActivity</p>
 * <p>Description: 租房界面</p>
 */
public class HSRentingActivity extends BaseActivity<HouseSearchContract.Presenter> implements HouseSearchContract.View, HouseSearchAdapter.OnItemClickListener {

    /**
     * Request code for the place chooser; onActivityResult acts only when this code comes back
     * with PlaceChooseActivity's result code.
     */
    private static final int HOUSE_SEARCH_RENTING_REQUEST_CODE = 23;
    /**
     * Feature tag that is pre-checked and applied as the initial feature filter when the screen is
     * opened in landlord mode.
     */
    private static final String LANDLORD_RENTING = "房东直租";

    /**
     * Page size sent with every search request.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Price labels shown in the price popup; each index lines up with the same index in
     * PRICE_RANGE_ARRAY.
     */
    public static final String[] PRICE_ARRAY = {"不限", "600元以下", "600-1000元", "1000-1500元", "1500-2000元", "2000-3000元", "3000-5000元", "5000-8000元", "8000元以上"};
    /**
     * Slider bounds for each price label. The last upper bound, 10000, also marks "no upper
     * limit": the confirm handler treats any right value at or above it as open-ended.
     */
    public static final int[][] PRICE_RANGE_ARRAY = {{0, 10000}, {0, 600}, {600, 1000}, {1000, 1500}, {1500, 2000}, {2000, 3000}, {3000, 5000}, {5000, 8000}, {8000, 10000}};
    public static final String[] MODE_ARRAY = {"整租", "合租"};
    public static final String[] HOUSE_TYPE_ARRAY = {"一室", "二室", "三室", "四室", "五室及以上"};
    /**
     * Request values for house types, parallel by index to HOUSE_TYPE_ARRAY; makeParamFormList
     * maps checked display items to these strings.
     */
    public static final String[] HOUSE_TYPE_VALUE_ARRAY = {"1室", "2室", "3室", "4室", "4室以上"};
    public static final String[] ORIENTATION_ARRAY = {"东", "南", "西", "北", "南北"};
    public static final String[] RENOVATION_ARRAY = {"毛坯", "简单装修", "精装修", "豪华装修"};

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_house_count)
    TextView tvHouseCount;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_result_overview)
    LinearLayout llResultOverview;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;


    private HouseSearchAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is changed in place so the adapter's notify calls stay
     * consistent with it.
     */
    private ArrayList<LookAroundBean> mList = new ArrayList<>();
    private int mCategoryId;
    private boolean mIsLandlordRenting;
    private AMapLocation mLocation;
    /**
     * Page last requested. onLoadMore increments it before the request, and setHouseProjects uses
     * a value above 1 to choose append over replace.
     */
    private int currPage = 1;
    private PoiItem mPoiItem;
    /**
     * Radius filter taken from DISTANCE_VALUE_ARRAY; null means no limit.
     */
    private Double mDistance;
    /**
     * Search centre as "longitude,latitude", built from the launch location or a chosen POI; it
     * stays null when neither was given.
     */
    private String mRemoteLngLat;
    /**
     * Set once the first tag response is handled; later responses are ignored, and the more popup
     * and the map button depend on it.
     */
    private boolean mIsCategoryTagsGot;
    /**
     * Marks that the user tapped "more" before tags were loaded, so the popup is opened
     * automatically when they arrive.
     */
    private boolean mIsGetCategoryTagsRetried;
    /**
     * Filter strings sent with the query; null or empty means that filter is off, and any
     * non-empty one makes setHouseProjects show the result count.
     */
    private String mPriceRange;
    private String mModes;
    private String mHouseTypes;
    private String mFeatures;
    private String mOrientations;
    private String mRenovations;

    private PopupWindow mPriceSelector;
    private List<TagEntity> mPriceList = new ArrayList<>();
    private List<TagEntity> mModeList = new ArrayList<>();
    private PopupWindow mHouseTypeSelector;
    private List<TagEntity> mHouseTypeList = new ArrayList<>();
    private PopupWindow mMoreSelector;
    private List<TagEntity> mFeatureList = new ArrayList<>();
    private List<TagEntity> mOrientationList = new ArrayList<>();
    private List<TagEntity> mRenovationList = new ArrayList<>();
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Picker position last scrolled to; it is applied only when the distance dialog is confirmed
     * and keeps its value between openings of the dialog.
     */
    private int mTempDistancePosition = 0;
    private final String[] DISTANCE_ARRAY = {"不限", "1km", "2km", "3km", "5km", "10km"};
    /**
     * Radius in metres for each DISTANCE_ARRAY label, matched by index; index 0 is null so "no
     * limit" clears the filter.
     */
    private final Double[] DISTANCE_VALUE_ARRAY = {null, 1000.0, 2000.0, 3000.0, 5000.0, 10000.0};

    /**
     * Setup order matters: the list views are wired first, the launch extras fill the location and
     * mode, and the selector popups are built before doSearch issues the first page request. The
     * tag request is sent last, and its answer later builds the more popup.
     */
    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        initRefreshLayout();
        initRecyclerview();

        mCategoryId = getIntent().getIntExtra("categoryId", -1);
        mLocation = getIntent().getParcelableExtra("location");
        mIsLandlordRenting = getIntent().getBooleanExtra("landloards", false);

        if (null != mLocation) {
            // Longitude comes first in the joined string; the POI branch in onActivityResult uses
            // the same order.
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            tvAddress.setText(mLocation.getPoiName());
        }

        initDistanceSelector();
        initPriceSelector();
        initHouseTypeSelector();

        doSearch();
        presenter.getTagsByCategory(String.valueOf(mCategoryId));
    }

    @Override
    public HouseSearchContract.Presenter setPresenter() {
        return new HouseSearchPresenter(this);
    }

    /**
     * Every tap first passes ToolUtils.isInvalidClick and returns early when it reports true. The
     * price, house-type and more headers toggle their popup, and the header is marked selected and
     * bold while it is open.
     */
    @OnClick({R.id.btn_back, R.id.ll_location_switch, R.id.tv_distance, R.id.tv_price, R.id.tv_house_type, R.id.tv_more, R.id.tv_map})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;

        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_location_switch:
                startActivityForResult(new Intent(this, PlaceChooseActivity.class), HOUSE_SEARCH_RENTING_REQUEST_CODE);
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
            case R.id.tv_house_type:
                if (mHouseTypeSelector.isShowing()) {
                    mHouseTypeSelector.dismiss();
                } else {
                    tvHouseType.setSelected(true);
                    tvHouseType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ToolUtils.showAsDropDown(mHouseTypeSelector, boundaryFilter, 0, 0);
                }
                break;
            // mMoreSelector is still null until tags arrive, so without tags the click raises the
            // retry flag, shows loading and asks again; getTagsByCategoryRet then opens the popup.
            case R.id.tv_more:
                if (mIsCategoryTagsGot) {
                    if (mMoreSelector.isShowing()) {
                        mMoreSelector.dismiss();
                    } else {
                        tvMore.setSelected(true);
                        tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        ToolUtils.showAsDropDown(mMoreSelector, boundaryFilter, 0, 0);
                    }
                } else {
                    mIsGetCategoryTagsRetried = true;
                    ToolUtils.showLodaing(this);
                    presenter.getTagsByCategory(String.valueOf(mCategoryId));
                }
                break;
            // The map screen gets the feature tags as an ArrayList extra; the cast holds because
            // mFeatureList is created as an ArrayList. Without tags this only requests them and
            // the map is not opened in this tap.
            case R.id.tv_map:
                if (mIsCategoryTagsGot) {
                    startActivity(new Intent(this, MapFindHouseActivity.class)
                            .putExtra("isRenting", true)
                            .putExtra("featureList", (ArrayList) mFeatureList));
                } else {
                    ToolUtils.showLodaing(this);
                    presenter.getTagsByCategory(String.valueOf(mCategoryId));
                }
                break;
            case R.id.tv_distance:
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
        }
    }

    /**
     * Pull-to-refresh is off and only load-more is used; load-more is also blocked when the
     * content does not fill the screen, so a short first page cannot trigger page 2.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(HSRentingActivity.this)) {
                    // The page counter is pre-incremented here, so setHouseProjects sees a value
                    // above 1 and appends the results.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the load-more animation as failed without changing currPage, so the
                    // next pull asks for the same page again.
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(HSRentingActivity.this)) {
                    // The retry runs the current query again from page 1.
                    doSearch();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Every filter change and retry goes through here: clearing the no-more-data flag and
     * resetting to page 1 lets paging start over for the new query. Without a network only the
     * offline panel is shown and no request is made.
     */
    private void doSearch() {
        if (ToolUtils.isOpenNetwork(this)) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is created only once and shares mList, so later changes to mList reach the list
     * through its notify calls.
     */
    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HouseSearchAdapter(mList, 0);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The page number passed in is what is sent; PAGE_SIZE is fixed. Every stored filter field
     * goes along unchanged, nulls included.
     */
    private void getProjectsByPage(int currPage) {
        presenter.searchRentingHouses(mRemoteLngLat,
                mDistance,
                mPriceRange,
                mHouseTypes,
                mModes,
                mFeatures,
                mOrientations,
                mRenovations,
                currPage,
                PAGE_SIZE);
    }

    /**
     * On the last page load-more is disabled. Later pages are appended with a ranged insert
     * starting at the old size, for example 10 existing rows plus 10 new gives an insert at 10 of
     * 10, and an empty later page only shows a toast. Page 1 replaces the whole list, toggles the
     * empty view and scrolls back to the top.
     */
    @Override
    public void setHouseProjects(long total, List<LookAroundBean> list, boolean isLastPage) {
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);

            if (null == list || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int positionStart = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(positionStart, list.size());
            }

        } else {
            // The count row appears only when at least one string filter is set; distance and
            // location are not part of this check.
            if (!TextUtils.isEmpty(mPriceRange) || !TextUtils.isEmpty(mHouseTypes) || !TextUtils.isEmpty(mModes) || !TextUtils.isEmpty(mFeatures) || !TextUtils.isEmpty(mOrientations) || !TextUtils.isEmpty(mRenovations)) {
                tvHouseCount.setText(String.valueOf(total));
                llResultOverview.setVisibility(View.VISIBLE);
            } else {
                llResultOverview.setVisibility(View.GONE);
            }
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }

            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * Runs at most once per screen because of the guard flag. In landlord mode the landlord tag is
     * put first, pre-checked, set as mFeatures and a new search is started. The same tag is then
     * skipped in the server list so it does not appear twice.
     */
    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> tags) {
        if (mIsCategoryTagsGot) return;

        mIsCategoryTagsGot = true;
        if (mIsLandlordRenting) {
            mFeatureList.add(new TagEntity(LANDLORD_RENTING, true));
            mFeatures = LANDLORD_RENTING;
            doSearch();
        }
        for (String tag : tags) {
            if (mIsLandlordRenting && tag.equals(LANDLORD_RENTING)) {
                continue;
            }
            mFeatureList.add(new TagEntity(tag, false));
        }

        // The more popup is built only here, after mFeatureList is filled, because
        // initTagsRecyclerView binds an adapter to that list.
        initMoreSelector();
        if (mIsGetCategoryTagsRetried) {
            mIsGetCategoryTagsRetried = false;
            tvMore.setSelected(true);
            tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ToolUtils.showAsDropDown(mMoreSelector, boundaryFilter, 0, 0);
        }
    }

    /**
     * A null view means the whole row was tapped and opens the detail screen; otherwise the child
     * view's id picks the owner's homepage or navigation to the listing's coordinates.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;

        if (null == view) {
            Intent intent = new Intent(this, ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            startActivity(intent);
        } else {
            switch (view.getId()) {
                case R.id.ll_base_info:
                    PersonalHomepageActivity.gotoHomepage(this, mList.get(position).getOwnerUid());
                    break;
                case R.id.ll_bottom_bar:
                    NavigationActivity.gotoActivity(this,
                            mList.get(position).getLongitude(),
                            mList.get(position).getLatitude(),
                            mList.get(position).getPoiName(),
                            mList.get(position).getAddress());
                    break;
            }
        }
    }

    /**
     * The bottom sheet is built once and reused. Confirm takes the picker position into mDistance
     * and the header text and then searches again. Cancel keeps the last applied distance, and any
     * dismissal clears the header's selected state.
     */
    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView mCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView mConfirm = dialogView.findViewById(R.id.tv_confirm);
        NordelinNumberPicker nordelinNumberPicker = dialogView.findViewById(R.id.np_distance);
        mDistanceSelectDialog.setContentView(dialogView);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();

                // For example, position 2 gives 2000.0 metres and the header "附近2km"; position 0
                // gives null, so the search has no radius.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch();
            }
        });

        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });

        initNumberPicker(nordelinNumberPicker);
    }

    /**
     * Wrapping is off so the list stops at both ends, and blocking descendant focus prevents the
     * picker's edit box from taking input. The range 0 to length-1 makes picker values direct
     * indexes into both distance arrays.
     */
    private void initNumberPicker(NordelinNumberPicker nordelinNumberPicker) {
        nordelinNumberPicker.setWrapSelectorWheel(false);
        nordelinNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        nordelinNumberPicker.setDisplayedValues(DISTANCE_ARRAY);
        nordelinNumberPicker.setMinValue(0);
        nordelinNumberPicker.setMaxValue(DISTANCE_ARRAY.length - 1);

        // The starting position is found by matching mDistance against the value array; when it is
        // null or unmatched the picker starts at 0.
        int i = 0;
        if (null != mDistance) {
            for (int index = 0; index < DISTANCE_VALUE_ARRAY.length; index++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[index])) {
                    tvDistance.setText(DISTANCE_ARRAY[index]);
                    i = index;
                    break;
                }
            }
        }
        nordelinNumberPicker.setValue(i);

        nordelinNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                mTempDistancePosition = newVal;
            }
        });

        nordelinNumberPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        nordelinNumberPicker.setDividerWidth(ToolUtils.dp2px(this, 1.0F));
    }

    /**
     * Only a result from the place chooser with its own result code is handled. A chosen POI
     * replaces the search centre and the address text and then searches again; a missing POI
     * leaves everything unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == HOUSE_SEARCH_RENTING_REQUEST_CODE && resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {
            mPoiItem = data.getParcelableExtra("poiItem");
            if (null != mPoiItem) {
                mRemoteLngLat = mPoiItem.getLatLonPoint().getLongitude() + "," + mPoiItem.getLatLonPoint().getLatitude();
                tvAddress.setText(mPoiItem.getTitle());
                doSearch();
            }
        }
    }

    /**
     * The first price entry starts checked. Tapping an entry only moves the range slider to its
     * preset bounds; nothing is stored until confirm.
     */
    private void initPriceSelector() {
        initDataFromArray(mPriceList, PRICE_ARRAY);
        mPriceList.get(0).isChecked = true;

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_hs_renting_price, null);
        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_price);
        RangeSelectorView rangeSelectorView = contentView.findViewById(R.id.rangeSelectorView);
        TextView tvPriceRange = contentView.findViewById(R.id.tv_price_range);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        View viewMark = contentView.findViewById(R.id.view_mark);

        viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The header stays highlighted after closing while a price filter is active, and goes back
        // to normal only when mPriceRange is empty.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(mPriceRange)) {
                    tvPrice.setSelected(false);
                    tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        PopupHSPriceSelectorAdapter priceSelectorAdapter = new PopupHSPriceSelectorAdapter(mPriceList);
        priceSelectorAdapter.setOnItemClickListener(position -> {
            int[] priceRange = PRICE_RANGE_ARRAY[position];
            rangeSelectorView.setRange(priceRange[0], priceRange[1]);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(priceSelectorAdapter);

        rangeSelectorView.setOnValueChangedListener(new RangeSelectorView.OnValueChangedListener() {
            @Override
            public void onValueChanged(int left, int right) {
                // A right value at the top bound is shown as open-ended; for example 8000 to 10000
                // reads "8000元-不限".
                if (right >= PRICE_RANGE_ARRAY[PRICE_RANGE_ARRAY.length - 1][1]) {
                    tvPriceRange.setText(String.format(Locale.CHINA, "%d元-不限", left));
                } else {
                    tvPriceRange.setText(String.format(Locale.CHINA, "%d元-%d元", left, right));
                }

            }
        });

        // Builds the price parameter: 0 to 10000 gives null and no filter, 8000 to 10000 gives
        // "8000-", and 600 to 1000 gives "600-1000". The popup is closed before the search
        // restarts at page 1.
        tvConfirm.setOnClickListener(v -> {
            if (rangeSelectorView.getCurRightValue() >= PRICE_RANGE_ARRAY[PRICE_RANGE_ARRAY.length - 1][1]) {
                if (rangeSelectorView.getCurLeftValue() == 0) {
                    mPriceRange = null;
                } else {
                    mPriceRange = String.format(Locale.CHINA, "%d-", rangeSelectorView.getCurLeftValue());
                }
            } else {
                mPriceRange = String.format(Locale.CHINA, "%d-%d", rangeSelectorView.getCurLeftValue(), rangeSelectorView.getCurRightValue());
            }
            popupWindow.dismiss();
            doSearch();
        });

        mPriceSelector = popupWindow;
    }

    /**
     * Modes and house types share one popup and one confirm button, so both parameters are rebuilt
     * together each time it is pressed.
     */
    private void initHouseTypeSelector() {
        initDataFromArray(mModeList, MODE_ARRAY);
        initDataFromArray(mHouseTypeList, HOUSE_TYPE_ARRAY);

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_hs_renting_housetype, null);
        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        RecyclerView rvMode = contentView.findViewById(R.id.rv_mode);
        RecyclerView rvHouseType = contentView.findViewById(R.id.rv_house_type);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        View viewMark = contentView.findViewById(R.id.view_mark);

        viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(mModes) && TextUtils.isEmpty(mHouseTypes)) {
                    tvHouseType.setSelected(false);
                    tvHouseType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        initTagsRecyclerView(rvMode, mModeList);
        initTagsRecyclerView(rvHouseType, mHouseTypeList);

        tvConfirm.setOnClickListener(v -> {
            // Modes are sent as their labels, while house types go through the value array; for
            // example checking the first and fifth type gives "1室,4室以上".
            mModes = makeParamFormList(mModeList, null);
            mHouseTypes = makeParamFormList(mHouseTypeList, HOUSE_TYPE_VALUE_ARRAY);
            popupWindow.dismiss();

            doSearch();
        });

        mHouseTypeSelector = popupWindow;
    }

    /**
     * Called from getTagsByCategoryRet only after the features are loaded; orientation and
     * renovation come from the fixed arrays. The reset button acts only on the three adapters, so
     * the stored filter strings keep their values until confirm rebuilds them.
     */
    private void initMoreSelector() {
        initDataFromArray(mOrientationList, ORIENTATION_ARRAY);
        initDataFromArray(mRenovationList, RENOVATION_ARRAY);

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_hs_renting_more, null);
        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        RecyclerView rvFeature = contentView.findViewById(R.id.rv_feature);
        RecyclerView rvOrientation = contentView.findViewById(R.id.rv_orientation);
        RecyclerView rvDecoration = contentView.findViewById(R.id.rv_decoration);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        View viewMark = contentView.findViewById(R.id.view_mark);

        viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(mFeatures) && TextUtils.isEmpty(mOrientations) && TextUtils.isEmpty(mRenovations)) {
                    tvMore.setSelected(false);
                    tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        initTagsRecyclerView(rvFeature, mFeatureList);
        initTagsRecyclerView(rvOrientation, mOrientationList);
        initTagsRecyclerView(rvDecoration, mRenovationList);

        tvConfirm.setOnClickListener(v -> {
            mFeatures = makeParamFormList(mFeatureList, null);
            mOrientations = makeParamFormList(mOrientationList, null);
            mRenovations = makeParamFormList(mRenovationList, null);
            popupWindow.dismiss();

            doSearch();
        });
        tvReset.setOnClickListener(v -> {
            resetTagsSelector(rvFeature);
            resetTagsSelector(rvOrientation);
            resetTagsSelector(rvDecoration);
        });
        mMoreSelector = popupWindow;
    }

    /**
     * Appends one unchecked entry per array item; it does not clear the list first.
     */
    private void initDataFromArray(List<TagEntity> list, String[] array) {
        for (String string : array) {
            list.add(new TagEntity(string, false));
        }
    }

    /**
     * Four-column grid over the given list; makeParamFormList later reads isChecked from these
     * same list objects.
     */
    private void initTagsRecyclerView(RecyclerView rv, List<TagEntity> tagList) {
        PopupHSTagsSelectorAdapter priceSelectorAdapter = new PopupHSTagsSelectorAdapter(tagList);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(priceSelectorAdapter);
    }

    /**
     * Joins checked entries with commas, using the name or, when valueArray is given, the value at
     * the same index; checked indexes past the end of valueArray add nothing. Both an empty list
     * and a list with nothing checked return an empty string, which counts as no filter.
     */
    private String makeParamFormList(List<TagEntity> tagList, String[] valueArray) {
        if (tagList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).isChecked) {
                    if (builder.length() > 0) builder.append(",");

                    if (valueArray == null) {
                        builder.append(tagList.get(i).name);
                    } else {
                        if (valueArray.length > i)
                            builder.append(valueArray[i]);
                    }
                }
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * Reaches the adapter through the RecyclerView; if no adapter is attached, nothing happens.
     */
    private void resetTagsSelector(RecyclerView rv) {
        PopupHSTagsSelectorAdapter adapter = (PopupHSTagsSelectorAdapter) rv.getAdapter();
        if (null != adapter) {
            adapter.reset();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_hsrenting;
    }

    /**
     * Each popup and the distance dialog is closed if it is showing and its field is cleared
     * before the base class runs, so none of them stays attached to the activity's window after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        if (null != mHouseTypeSelector && mHouseTypeSelector.isShowing()) {
            mHouseTypeSelector.dismiss();
        }
        mHouseTypeSelector = null;

        if (null != mPriceSelector && mPriceSelector.isShowing()) {
            mPriceSelector.dismiss();
        }
        mPriceSelector = null;

        if (null != mMoreSelector && mMoreSelector.isShowing()) {
            mMoreSelector.dismiss();
        }
        mMoreSelector = null;

        if (null != mDistanceSelectDialog && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;

        super.onDestroy();
    }

    /**
     * Paging state after a failure is handed to ToolUtils, and currPage takes the value it
     * returns, so the next load-more's increment starts from that value.
     */
    @Override
    public void getError(Throwable throwable) {
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
