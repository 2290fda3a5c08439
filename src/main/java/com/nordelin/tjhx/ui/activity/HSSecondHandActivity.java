/*
 * Shows a paged list of second-hand house listings around a chosen point and lets the user narrow
 * it with distance, price, room-count and further filters. Each filter UI (a bottom-sheet picker
 * and three drop-down popups) works on check flags in TagEntity lists, and its confirm button
 * turns those flags into comma-joined parameter strings kept in fields. doSearch then restarts at
 * page 1, and getProjectsByPage sends every field to the presenter. Results come back through
 * setHouseProjects, which replaces the list for page 1 and appends for later pages. Feature tags
 * come back through getTagsByCategoryRet; until they do, the more popup does not exist, so its
 * button re-requests tags instead of opening it.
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
import android.widget.EditText;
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
import com.nordelin.tjhx.ui.adapter.PopupHSTagsSingleSelectorAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.NordelinNumberPicker;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts both as the contract view that receives search results and tags, and as the listener for
 * taps on list rows and their inner areas.
 */
public class HSSecondHandActivity extends BaseActivity<HouseSearchContract.Presenter> implements HouseSearchContract.View, HouseSearchAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.tv_house_count)
    TextView tvHouseCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_result_overview)
    LinearLayout llResultOverview;

    /**
     * Created once and bound to mList, so every list change goes through mList plus a notify call
     * on this adapter.
     */
    private HouseSearchAdapter mAdapter;
    private ArrayList<LookAroundBean> mList = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1. Load-more increments it before asking, and
     * doSearch or the retry link resets it to 1.
     */
    private int currPage = 1;
    public static final int PAGE_SIZE = 10;
    /**
     * Set by the first tag result. Later results are ignored, so feature tags are never added
     * twice. It also gates the map and more buttons.
     */
    private boolean mIsCategoryTagsGot;
    /**
     * Set only when the more button had to request tags, so the tag callback opens the more popup
     * itself once they arrive.
     */
    private boolean mIsGetCategoryTagsRetried;
    /**
     * Read from the launching intent, -1 when absent, and sent as a string whenever tags are
     * requested.
     */
    private int mCategoryId;
    private AMapLocation mLocation;
    private PoiItem mPoiItem;
    private BottomSheetDialog mDistanceSelectDialog;
    private PopupWindow mPriceSelector;
    private PopupWindow mHouseTypeSelector;
    private PopupWindow mMoreSelector;
    /**
     * Parallel to DISTANCE_ARRAY by index. The labels show these are metres, and the null first
     * entry sends no distance limit.
     */
    private final Double[] DISTANCE_VALUE_ARRAY = {null, 1000.0, 2000.0, 3000.0, 5000.0, 10000.0};
    private final String[] DISTANCE_ARRAY = {"不限", "1km", "2km", "3km", "5km", "10km"};
    private List<TagEntity> mPriceList = new ArrayList<>();
    public static final String[] PRICE_ARRAY = {"不限", "100万以下", "100-150万", "150-200万", "200-300万", "300-400万", "400-550万", "550-700万", "700-900万", "900万以上"};
    /**
     * Ranges are written as low-high with an open end left blank, so "-100" means below 100 and
     * "900-" means 900 and above. The empty first entry adds nothing but an empty piece to the
     * parameter.
     */
    public static final String[] PRICE_VALUE_ARRAY = {"", "-100", "100-150", "150-200", "200-300", "300-400", "400-550", "550-700", "700-900", "900-"};
    private List<TagEntity> mHouseTypeList = new ArrayList<>();
    public static final String[] HOUSE_TYPE_ARRAY = {"一室", "二室", "三室", "四室", "五室及以上"};
    /**
     * Sent in place of the HOUSE_TYPE_ARRAY label at the same index.
     */
    public static final String[] HOUSE_TYPE_VALUE_ARRAY = {"1室", "2室", "3室", "4室", "4室以上"};

    /**
     * Filled from the server tags rather than from a constant array. It is also handed to the map
     * screen.
     */
    private List<TagEntity> mFeatureList = new ArrayList<>();
    private List<TagEntity> mOrientationList = new ArrayList<>();
    private List<TagEntity> mRenovationList = new ArrayList<>();
    private List<TagEntity> mAreaList = new ArrayList<>();
    private List<TagEntity> mAgeList = new ArrayList<>();
    private List<TagEntity> mFloorList = new ArrayList<>();
    private List<TagEntity> mOrderList = new ArrayList<>();
    /**
     * Lets onActivityResult recognise the place picker's answer.
     */
    private static final int HOUSE_SEARCH_SECOND_HAND_REQUEST_CODE = 23;
    /**
     * Orientation and renovation have no value arrays, so the label text itself is sent.
     */
    public static final String[] ORIENTATION_ARRAY = {"东", "南", "西", "北", "南北"};
    public static final String[] RENOVATION_ARRAY = {"毛坯", "简单装修", "精装修", "豪华装修"};
    public static final String[] AREA_ARRAY = {"50以下", "50-70", "70-90", "90-110", "110-130", "130-150", "150-200", "200-300", "300以上"};
    /**
     * Same index order and open-ended format as the price values.
     */
    public static final String[] AREA_VALUE_ARRAY = {"-50", "50-70", "70-90", "90-110", "110-130", "130-150", "150-200", "200-300", "300-"};
    public static final String[] AGE_ARRAY = {"2年内", "2-5年", "5-10年", "10年以上"};
    public static final String[] AGE_VALUE_ARRAY = {"-2", "2-5", "5-10", "10-"};
    public static final String[] FLOOR_ARRAY = {"6层以下", "6-12层", "12层以上"};
    public static final String[] FLOOR_VALUE_ARRAY = {"-6", "6-12", "12-"};
    public static final String[] ORDER_ARRAY = {"总价从低到高", "总价从高到低", "面积从大到小", "最新发布"};
    /**
     * Sort keys matching ORDER_ARRAY by index. The order grid uses a single-select adapter.
     */
    public static final String[] ORDER_VALUE_ARRAY = {"total_price_asc", "total_price_desc", "area_desc", "newest"};
    /**
     * Picker position last scrolled to. It is copied into mDistance only when confirm is pressed,
     * so cancel leaves the active filter alone.
     */
    private int mTempDistancePosition = 0;
    /**
     * Null means no distance limit.
     */
    private Double mDistance;
    /**
     * Search centre as "longitude,latitude". It stays null until a location comes from the intent
     * or from the place picker.
     */
    private String mRemoteLngLat;
    /**
     * Each filter parameter stays null until its popup is confirmed, and becomes an empty string
     * when confirmed with nothing selected. TextUtils.isEmpty treats both as unset.
     */
    private String mPriceRange;
    private String mAreas;
    private String mAges;
    private String mFloors;
    private String mHouseTypes;
    private String mFeatures;
    private String mOrientations;
    private String mRenovations;
    private String mOrder;

    @Override
    public int gerResId() {
        return R.layout.activity_hssecondhand;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        // The refresh layout and list must be set up before doSearch, because the first page
        // result writes into them.
        initRefreshLayout();
        initRecyclerview();
        mCategoryId = getIntent().getIntExtra("categoryId", -1);
        mLocation = getIntent().getParcelableExtra("location");
        if (mLocation != null) {
            // Longitude comes first, the same order used for the place picker result.
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            tvAddress.setText(mLocation.getPoiName());
        }
        // The distance, price and house-type selectors are built now because their buttons use
        // them directly. The more popup waits for tags in getTagsByCategoryRet.
        initDistanceSelector();
        initPriceSelector();
        initHouseTypeSelector();

        doSearch();
        // Tags are fetched alongside the first page. The map and more buttons depend on their
        // arrival.
        presenter.getTagsByCategory(String.valueOf(mCategoryId));
    }

    @Override
    public HouseSearchContract.Presenter setPresenter() {
        return new HouseSearchPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_location_switch, R.id.tv_map, R.id.tv_more, R.id.tv_distance, R.id.tv_price, R.id.tv_house_type})
    public void onClick(View view) {
        // Every button here first passes through ToolUtils.isInvalidClick, and a rejected tap does
        // nothing.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_location_switch:
                // The chosen place comes back through onActivityResult with this request code.
                startActivityForResult(new Intent(this, PlaceChooseActivity.class), HOUSE_SEARCH_SECOND_HAND_REQUEST_CODE);
                break;
            case R.id.tv_map:
                // Without tags the map screen would get an empty feature list, so the tags are
                // requested again. Unlike the more button, no retry flag is set, so the user must
                // tap again once they arrive.
                if (!mIsCategoryTagsGot) {
                    ToolUtils.showLodaing(this);
                    presenter.getTagsByCategory(String.valueOf(mCategoryId));
                } else {
                    startActivity(new Intent(this, MapFindHouseActivity.class)
                            .putExtra("isRenting", false)
                            .putExtra("featureList", (ArrayList<TagEntity>) mFeatureList));
                }
                break;
            case R.id.tv_distance:
                tvDistance.setSelected(true);
                // The dialog's dismiss listener clears this selected state again.
                mDistanceSelectDialog.show();
                break;
            case R.id.tv_price:
                // The same button toggles the popup. Its dismiss listener decides whether the
                // button stays highlighted.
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
            case R.id.tv_more:
                if (!mIsCategoryTagsGot) {
                    // mMoreSelector is still null on this path, so the popup is opened from
                    // getTagsByCategoryRet instead.
                    mIsGetCategoryTagsRetried = true;
                    ToolUtils.showLodaing(this);
                    presenter.getTagsByCategory(String.valueOf(mCategoryId));
                } else {
                    if (mMoreSelector.isShowing()) {
                        mMoreSelector.dismiss();
                    } else {
                        tvMore.setSelected(true);
                        tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        ToolUtils.showAsDropDown(mMoreSelector, boundaryFilter, 0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initRefreshLayout() {
        //禁止下拉刷新,默认是true，开启下拉刷新
        refreshLayout.setEnableRefresh(false);
        //加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more asks for the next page. setHouseProjects finishes the load when the page
        // arrives, and getError handles failures.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(HSSecondHandActivity.this)) {
                    // Incremented before the request, so setHouseProjects sees currPage above 1
                    // and appends rather than replaces.
                    currPage += 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline, the page counter is left unchanged, so the next pull retries the
                    // same page.
                    refreshLayout.finishLoadMore(false);//上拉加载完毕
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        // The offline banner's link reruns the first page and also shows the refresh layout again.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(HSSecondHandActivity.this)) {
                    // Restarts from page 1, because doSearch resets currPage only when a
                    // network is present.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * The first launch, every filter confirm and every place change come through here. Each new
     * filter set therefore starts from page 1 with load-more re-enabled. Offline, nothing is
     * requested and the banner is shown instead.
     */
    private void doSearch() {
        //搜索网络检测
        if (ToolUtils.isOpenNetwork(HSSecondHandActivity.this)) {
            refreshLayout.setNoMoreData(false);//恢复加载更多状态
            //复位首次获取
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerview() {
        // The null check keeps a single adapter for the activity even if this runs again.
        if (mAdapter == null) {
            mAdapter = new HouseSearchAdapter(mList, 1);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends every current filter field, null or empty ones included, together with the page and
     * PAGE_SIZE. All filter state lives in fields, so the last confirmed filters apply to every
     * page of a search.
     */
    private void getProjectsByPage(int page) {
        presenter.searchSecondHandHouses(mRemoteLngLat, mDistance, mPriceRange, mAreas, mAges, mFloors, mHouseTypes, mFeatures, mOrientations, mRenovations, mOrder, page, PAGE_SIZE);
    }

    @Override
    public void setHouseProjects(long totalCount, List<LookAroundBean> beanList, boolean isReachEnd) {
        // isReachEnd stops further load-more until doSearch or the retry link calls
        // setNoMoreData(false).
        if (isReachEnd) {
            //将不会再次触发加载更多事件
            refreshLayout.setNoMoreData(true);
        }
        // currPage above 1 means this answers a load-more, so rows are appended. Otherwise it is a
        // fresh search, and the list is replaced.
        if (currPage > 1) {
            //上拉加载完毕
            refreshLayout.finishLoadMore(true);
            if (beanList == null || beanList.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                //添加新获取的项目内容到链表
                int mInsertedPos = mList.size();
                mList.addAll(beanList);
                mAdapter.notifyItemRangeInserted(mInsertedPos, beanList.size());
            }
        } else {
            // The count banner shows only when a price, area, age, floor, house-type, feature,
            // orientation or renovation filter is set. Distance and sort order alone keep it
            // hidden.
            if (TextUtils.isEmpty(mPriceRange) && TextUtils.isEmpty(mAreas)&& TextUtils.isEmpty(mAges)
                    && TextUtils.isEmpty(mFloors)&& TextUtils.isEmpty(mHouseTypes)&& TextUtils.isEmpty(mFeatures)
                    && TextUtils.isEmpty(mOrientations)&& TextUtils.isEmpty(mRenovations)) {
                llResultOverview.setVisibility(View.GONE);
            } else {
                tvHouseCount.setText(String.valueOf(totalCount));
                llResultOverview.setVisibility(View.VISIBLE);
            }
            // Cleared before the null check, so an empty or null page leaves an empty list with
            // the empty view shown.
            mList.clear();
            if (beanList != null && beanList.size() > 0) {
                mList.addAll(beanList);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // A new search jumps back to the top, because the previous scroll position belongs to
            // the old results.
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> tags) {
        if (mIsCategoryTagsGot) {
            return;
        }
        mIsCategoryTagsGot = true;
        // Each tag becomes an unchecked feature entry. makeParamFormList later sends its name
        // as-is.
        for (String tag : tags) {
            mFeatureList.add(new TagEntity(tag, false));
        }
        // The more popup is built only here, after mFeatureList has its entries, since its feature
        // grid is bound to that list.
        initMoreSelector();

        // Completes a tap on the more button made before tags arrived, opening the popup as that
        // tap would have.
        if (mIsGetCategoryTagsRetried) {
            mIsGetCategoryTagsRetried = false;
            tvMore.setSelected(true);
            tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ToolUtils.showAsDropDown(mMoreSelector, boundaryFilter, 0, 0);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        // A null view is handled as a tap on the whole row and opens the detail screen by the
        // item's uid. Otherwise the inner view's id picks navigation or the owner's homepage, and
        // any other id does nothing.
        if (view == null) {
            Intent intent = new Intent(HSSecondHandActivity.this, ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            startActivity(intent);
        } else {
            switch (view.getId()) {
                case R.id.ll_bottom_bar:
                    NavigationActivity.gotoActivity(HSSecondHandActivity.this, mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
                    break;
                case R.id.ll_base_info:
                    PersonalHomepageActivity.gotoHomepage(HSSecondHandActivity.this, mList.get(position).getOwnerUid());
                    break;
            }

        }
    }

    /**
     * Builds the bottom sheet once. The picker writes its position to mTempDistancePosition, and
     * confirm turns that position into mDistance and a new search.
     */
    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        TextView confirm = contentView.findViewById(R.id.tv_confirm);
        NordelinNumberPicker numberPicker = contentView.findViewById(R.id.np_distance);
        initNumberPicker(numberPicker);
        mDistanceSelectDialog.setContentView(contentView);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
                // For example, position 2 gives 2000.0 and a label built from "2km". Position 0
                // gives null, so no distance is sent.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch();
            }
        });
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the highlight whether the dialog closed by confirm, cancel or an outside
                // touch.
                tvDistance.setSelected(false);
            }
        });
    }

    private void initNumberPicker(NordelinNumberPicker numberPicker) {
        // 禁止循环滚动
        numberPicker.setWrapSelectorWheel(false);
        // 禁止编辑
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The displayed values replace the numbers 0 to 5, so the picker's value is an index into
        // both distance arrays.
        numberPicker.setDisplayedValues(DISTANCE_ARRAY);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(DISTANCE_ARRAY.length - 1);
        // The default stays 0 unless mDistance matches an entry. In that case the button label and
        // the start position follow that entry.
        int defaultValue = 0;
        // 设置默认值
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; ++i) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    defaultValue = i;
                    break;
                }
            }
        }
        numberPicker.setValue(defaultValue);
        // 监听滚动
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only records the position; nothing changes until confirm.
                mTempDistancePosition = newVal;
            }
        });
        numberPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        numberPicker.setDividerWidth(ToolUtils.dp2px(this, 1.0f));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the place picker's own result code is accepted. Any other result keeps the current
        // centre.
        if (requestCode == HOUSE_SEARCH_SECOND_HAND_REQUEST_CODE && resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {
            mPoiItem = data.getParcelableExtra("poiItem");
            if (mPoiItem != null) {
                // Uses the same longitude-then-latitude order as the intent location. A search
                // runs only when a place came back.
                mRemoteLngLat = mPoiItem.getLatLonPoint().getLongitude() + "," + mPoiItem.getLatLonPoint().getLatitude();
                tvAddress.setText(mPoiItem.getTitle());
                doSearch();
            }
        }
    }

    private void initPriceSelector() {
        initDataFromArray(mPriceList, PRICE_ARRAY);
        // The first entry is checked at start, matching the state where no price filter applies.
        mPriceList.get(0).isChecked = true;
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_hs_second_hand_price, null);
        PopupWindow popup = new PopupWindow(contentView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the EditTexts take input and lets an outside touch dismiss the
        // popup.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        RecyclerView rvPrice = contentView.findViewById(R.id.rv_price);
        EditText etLeft = contentView.findViewById(R.id.et_left);
        EditText etRight = contentView.findViewById(R.id.et_right);
        TextView confirm = contentView.findViewById(R.id.tv_confirm);
        View mark = contentView.findViewById(R.id.view_mark);

        mark.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The button stays highlighted after closing only while a price filter is applied.
                if (TextUtils.isEmpty(mPriceRange)) {
                    tvPrice.setSelected(false);
                    tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        PopupHSPriceSelectorAdapter adapter = new PopupHSPriceSelectorAdapter(mPriceList, true);
        // When the adapter fires this callback, the typed bounds are cleared and the keyboard is
        // hidden, so a list choice replaces a manual range.
        adapter.setOnCheckedChangedListener(new PopupHSPriceSelectorAdapter.OnCheckedChangedListener() {
            @Override
            public void onUnlimitedNotCheck() {
                etLeft.setText("");
                etLeft.clearFocus();
                etRight.setText("");
                etRight.clearFocus();
                KeyboardUtils.hideSoftInput(contentView);
            }
        });
        // Focusing either field resets the list's checks through the adapter, leaving the typed
        // bounds as the only price input.
        etLeft.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                if (hasFocus) adapter.reset();
            }
        });
        etRight.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                if (hasFocus) adapter.reset();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvPrice.setLayoutManager(linearLayoutManager);
        rvPrice.setAdapter(adapter);

        confirm.setOnClickListener(v -> {
            String left = etLeft.getText().toString().trim();
            String right = etRight.getText().toString().trim();
            // Typed bounds win over the list. With left 120 and right empty, the parameter is
            // "120-". With both empty, the checked list entries are mapped through
            // PRICE_VALUE_ARRAY.
            if (left.isEmpty() && right.isEmpty()) {
                mPriceRange = makeParamFormList(mPriceList, PRICE_VALUE_ARRAY);
            } else {
                mPriceRange = String.format(Locale.CHINA, "%s-%s", left, right);
            }
            KeyboardUtils.hideSoftInput(contentView);
            popup.dismiss();
            doSearch();
        });

        mPriceSelector = popup;
    }

    private void initHouseTypeSelector() {
        // Nothing is checked at start, so confirming without a choice sends an empty string.
        initDataFromArray(mHouseTypeList, HOUSE_TYPE_ARRAY);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_hs_second_hand_housetype, null);
        PopupWindow popup = new PopupWindow(contentView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        RecyclerView rvHouseType = contentView.findViewById(R.id.rv_house_type);
        TextView confirm = contentView.findViewById(R.id.tv_confirm);
        View mark = contentView.findViewById(R.id.view_mark);

        mark.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(mHouseTypes)) {
                    tvHouseType.setSelected(false);
                    tvHouseType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        PopupHSTagsSelectorAdapter adapter = new PopupHSTagsSelectorAdapter(mHouseTypeList);
        rvHouseType.setLayoutManager(new GridLayoutManager(this, 4));
        rvHouseType.setAdapter(adapter);

        confirm.setOnClickListener(v -> {
            mHouseTypes = makeParamFormList(mHouseTypeList, HOUSE_TYPE_VALUE_ARRAY);
            popup.dismiss();
            doSearch();
        });

        mHouseTypeSelector = popup;
    }

    /**
     * Called once, from getTagsByCategoryRet. The fixed lists are filled here, and the tags flag
     * keeps a second call, which would duplicate them, from happening.
     */
    private void initMoreSelector() {
        initDataFromArray(mOrientationList, ORIENTATION_ARRAY);
        initDataFromArray(mRenovationList, RENOVATION_ARRAY);
        initDataFromArray(mAreaList, AREA_ARRAY);
        initDataFromArray(mAgeList, AGE_ARRAY);
        initDataFromArray(mFloorList, FLOOR_ARRAY);
        initDataFromArray(mOrderList, ORDER_ARRAY);

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_hs_second_hand_more, null);
        PopupWindow popup = new PopupWindow(contentView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        RecyclerView rvFeature = contentView.findViewById(R.id.rv_feature);
        RecyclerView rvOrientation = contentView.findViewById(R.id.rv_orientation);
        RecyclerView rvDecoration = contentView.findViewById(R.id.rv_decoration);
        RecyclerView rvArea = contentView.findViewById(R.id.rv_area);
        RecyclerView rvAge = contentView.findViewById(R.id.rv_age);
        RecyclerView rvFloor = contentView.findViewById(R.id.rv_floor);
        RecyclerView rvOrder = contentView.findViewById(R.id.rv_order);
        TextView confirm = contentView.findViewById(R.id.tv_confirm);
        TextView reset = contentView.findViewById(R.id.tv_reset);

        // The more button stays highlighted while any of its seven parameters, sort order
        // included, is non-empty.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(mFeatures) && TextUtils.isEmpty(mOrientations)
                        && TextUtils.isEmpty(mRenovations) && TextUtils.isEmpty(mAreas)
                        && TextUtils.isEmpty(mAges) && TextUtils.isEmpty(mFloors)
                        && TextUtils.isEmpty(mOrder)) {
                    tvMore.setSelected(false);
                    tvMore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        // Each grid gets its own list, and confirm later reads isChecked from these same TagEntity
        // lists.
        initTagsRecyclerView(rvFeature, mFeatureList);
        initTagsRecyclerView(rvOrientation, mOrientationList);
        initTagsRecyclerView(rvDecoration, mRenovationList);
        initTagsRecyclerView(rvArea, mAreaList);
        initTagsRecyclerView(rvAge, mAgeList);
        initTagsRecyclerView(rvFloor, mFloorList);
        PopupHSTagsSingleSelectorAdapter adapter = new PopupHSTagsSingleSelectorAdapter(mOrderList);
        rvOrder.setLayoutManager(new GridLayoutManager(this, 2));
        rvOrder.setAdapter(adapter);

        // Rebuilds all seven parameters from the lists at once. Features, orientations and
        // renovations send tag names; the others map indexes through their value arrays.
        confirm.setOnClickListener(v -> {
            mFeatures = makeParamFormList(mFeatureList, null);
            mOrientations = makeParamFormList(mOrientationList, null);
            mRenovations = makeParamFormList(mRenovationList, null);
            mAreas = makeParamFormList(mAreaList, AREA_VALUE_ARRAY);
            mAges = makeParamFormList(mAgeList, AGE_VALUE_ARRAY);
            mFloors = makeParamFormList(mFloorList, FLOOR_VALUE_ARRAY);
            mOrder = makeParamFormList(mOrderList, ORDER_VALUE_ARRAY);
            popup.dismiss();
            doSearch();
        });
        // Reset only clears the checks in the grids. The applied parameters and the shown results
        // stay until confirm is pressed.
        reset.setOnClickListener(v -> {
            resetTagsSelector(rvFeature);
            resetTagsSelector(rvOrientation);
            resetTagsSelector(rvDecoration);
            resetTagsSelector(rvArea);
            resetTagsSelector(rvAge);
            resetTagsSelector(rvFloor);
            adapter.reset();
        });

        mMoreSelector = popup;
    }

    /**
     * Appends rather than replaces, so each list must be filled only once.
     */
    private void initDataFromArray(List<TagEntity> dataModelList, String[] dataStringArray) {
        for (String data : dataStringArray) dataModelList.add(new TagEntity(data, false));
    }

    private void initTagsRecyclerView(RecyclerView rv, List<TagEntity> data) {
        PopupHSTagsSelectorAdapter adapter = new PopupHSTagsSelectorAdapter(data);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adapter);
    }

    /**
     * Joins the checked entries with commas, using the entry's name when values is null and
     * values[i] otherwise. For example, house types with indexes 1 and 2 checked give "2室,3室". No
     * checks, or an empty list, give an empty string.
     */
    private String makeParamFormList(List<TagEntity> modelList, String[] values) {
        if (modelList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < modelList.size(); ++i) {
                if (modelList.get(i).isChecked) {
                    if (sb.length() > 0) sb.append(",");
                    if (values == null) {
                        sb.append(modelList.get(i).name);
                    } else if (values.length > i) {
                        sb.append(values[i]);
                    }
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * The cast fits the grids set up by initTagsRecyclerView. The order grid is reset through its
     * own adapter instead.
     */
    private void resetTagsSelector(RecyclerView rv) {
        PopupHSTagsSelectorAdapter adapter = (PopupHSTagsSelectorAdapter) rv.getAdapter();
        if (adapter != null) adapter.reset();
    }

    @Override
    public void onDestroy() {
        // Each popup and the dialog is closed if still showing before the activity goes away, and
        // then its field is cleared.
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
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }

    @Override
    public void getError(Throwable throwable) {
        // The page counter takes whatever the helper returns for this failed load, given the
        // refresh layout. Later load-more requests count on from that value.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
