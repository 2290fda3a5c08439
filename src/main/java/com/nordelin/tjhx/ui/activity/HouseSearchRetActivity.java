/*
 * Shows a paged list of house search results around one point, fetched through the presenter, with
 * price, house-type, feature, distance and VR filters. initFragment reads the search point,
 * distance, category and preselected tags from the intent, runs the first search, and then builds
 * the distance dialog and the three tag popups. Each filter change writes a shared field
 * (mDistance, mTags, mIsVR or mRemoteLngLat) and calls doSearch, which restarts at page 1.
 * Load-more raises currPage. The presenter answers through setProjects,
 * getSubjectSearchOverviewRet and getError, and setProjects uses currPage to decide between
 * appending and replacing.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.SubjectSearchBean;
import com.nordelin.tjhx.bean.callback.SubjectSearchOverviewBean;
import com.nordelin.tjhx.mvp.contract.HouseSearchRetContract;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.HouseSearchRetPresenter;
import com.nordelin.tjhx.ui.adapter.HouseSearchRetAdapter;
import com.nordelin.tjhx.ui.adapter.PopupTagsSelectorAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.NordelinNumberPicker;
import com.nordelin.tjhx.view.FlowLayoutManager;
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
 * Acts as the contract's view for the presenter and as the adapter's item-click listener.
 */
public class HouseSearchRetActivity extends BaseActivity<HouseSearchRetContract.Presenter> implements HouseSearchRetContract.View, HouseSearchRetAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_result_overview)
    LinearLayout llResultOverview;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_is_vr)
    CheckedTextView tvIsVR;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_individual)
    TextView tvIndividual;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_house_count)
    TextView tvHouseCount;
    @BindView(R.id.tv_landlord_count)
    TextView tvLandloadCount;

    /**
     * Option lists for the three tag popups, rebuilt in initTagsSelectorData; each TagEntity's
     * isChecked flag holds the popup's unconfirmed state.
     */
    private List<TagEntity> mPriceList;
    private PopupWindow mHouseTypeSelector;
    private PopupWindow mPriceSelector;
    private PopupWindow mIndividualSelector;
    private BottomSheetDialog mDistanceSelectDialog;
    private List<TagEntity> mHouseTypeList;
    private List<TagEntity> mIndividualityList;
    private HouseSearchRetAdapter mAdapter;
    /**
     * Comma-joined names of mSelectedTagList as sent to the presenter, or an empty string when
     * nothing is selected.
     */
    private String mTags;
    /**
     * Search point as "longitude,latitude", longitude first.
     */
    private String mRemoteLngLat;
    /**
     * Search radius in meters; null means no distance limit.
     */
    private Double mDistance;
    private Integer mCategoryId;
    private PoiItem mPoiItem;
    private AMapLocation mLocation;
    /**
     * Tags from the intent plus those confirmed in any popup; all three popups share this list.
     */
    private List<TagEntity> mSelectedTagList;

    private ArrayList<SubjectSearchBean> mList = new ArrayList<>();
    /**
     * 1-based page of the last request: doSearch sets it to 1, load-more increments it and
     * getError may replace it.
     */
    private int currPage = 1;
    public static final int PAGE_SIZE = 10;
    /**
     * Starts true, so the first search already filters on VR.
     */
    private boolean mIsVR = true;
    private final String[] PRICE_ARRAY = new String[]{"500以下", "500-700", "700-900", "900-1200", "1200-1500", "1500以上"};
    private final String[] HOUSE_TYPE_ARRAY = new String[]{"单间", "一房一厅", "两房一厅", "三房一厅"};
    private final String[] INDIVIDUALITY_ARRAY = new String[]{"公寓", "房东直租", "城中村", "可养宠物", "电梯房", "靠近路边", "近brt", "近地铁"};
    private final String[] DISTANCE_ARRAY = new String[]{"不限", "1km", "2km", "3km", "5km", "10km"};
    /**
     * Parallel to DISTANCE_ARRAY: index 3 is the "3km" label and 3000 meters, and index 0 is null
     * for "no limit".
     */
    private final Double[] DISTANCE_VALUE_ARRAY = new Double[]{null, 1000D, 2000D, 3000D, 5000D, 10000D};
    /**
     * Picker position not yet committed; only the confirm button copies it into mDistance, so
     * cancel leaves the radius unchanged.
     */
    private int mTempDistancePosition = 0;
    private final static int HOUSE_SEARCH_RET_REQUEST_CODE = 0x17;

    @Override
    public HouseSearchRetContract.Presenter setPresenter() {
        return new HouseSearchRetPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_housesearchret;
    }

    @Override
    public void initFragment() {
        initRefreshLayout();
        initRecyclerview();
        Intent intent = getIntent();
        mCategoryId = intent.getIntExtra("categoryId", 0);
        // -1 is the default when the extra is absent, and any negative value becomes null, so no
        // radius is sent.
        mDistance = intent.getDoubleExtra("distance", -1);
        if (mDistance < 0) mDistance = null;
        mPoiItem = intent.getParcelableExtra("poiItem");
        // A picked POI wins over the device location; the location extra is read only when no POI
        // was passed.
        if (mPoiItem != null) {
            mRemoteLngLat = mPoiItem.getLatLonPoint().getLongitude() + "," + mPoiItem.getLatLonPoint().getLatitude();
            tvAddress.setText(mPoiItem.getTitle());
        } else {
            mLocation = intent.getParcelableExtra("location");
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            tvAddress.setText(mLocation.getPoiName());
        }
        // Must be read before updateTagsParam, which builds mTags from it, and before
        // initTagsSelector, which marks checks from it.
        mSelectedTagList = intent.getParcelableArrayListExtra("tags");
        updateTagsParam();
        doSearch();
        // Runs after mDistance is read so the picker can preselect the matching row.
        initDistanceSelector();
        initTagsSelector();
    }

    @OnClick({R.id.btn_back, R.id.tv_price, R.id.tv_house_type, R.id.tv_individual, R.id.tv_distance, R.id.tv_is_vr, R.id.tv_location_switch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_price:
                // The highlighted tab is cleared again by the popup's dismiss listener.
                tvPrice.setSelected(true);
                ToolUtils.showAsDropDown(mPriceSelector, boundaryFilter, 0, 0);
                break;
            case R.id.tv_house_type:
                tvHouseType.setSelected(true);
                ToolUtils.showAsDropDown(mHouseTypeSelector, boundaryFilter, 0, 0);
                break;
            case R.id.tv_individual:
                tvIndividual.setSelected(true);
                ToolUtils.showAsDropDown(mIndividualSelector, boundaryFilter, 0, 0);
                break;
            case R.id.tv_distance:
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
            case R.id.tv_is_vr:
                // New state is the inverse of the view's current check, applied to both view and
                // field before a fresh first-page search.
                mIsVR = !tvIsVR.isChecked();
                tvIsVR.setChecked(mIsVR);
                doSearch();
                break;
            case R.id.tv_location_switch:
                // Opens the address picker in selection mode; the result returns through
                // onActivityResult with this request code.
                Intent intent = new Intent(this,ProjectEditAddressActivity.class);
                intent.putExtra("selectMode", true);
                startActivityForResult(intent,HOUSE_SEARCH_RET_REQUEST_CODE);
                break;
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so paging only moves forward through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced only when the network is up; when offline,
                // finishLoadMore(false) stops the spinner without changing currPage.
                if (ToolUtils.isOpenNetwork(HouseSearchRetActivity.this)) {
                    currPage += 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // Retry reloads currPage as it stands; after an offline doSearch that is page 1.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(HouseSearchRetActivity.this)) {
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getProjectsByPage(int page) {
        // When the VR filter is off, null is passed instead of false.
        presenter.getSubjectProjects(mRemoteLngLat, mDistance, mCategoryId, (mIsVR ? true : null), mTags, page, PAGE_SIZE);
    }

    /**
     * Joins tag names with commas and no trailing comma: size - i > 1 is false only for the last
     * item, so tags a, b, c give "a,b,c".
     */
    private void updateTagsParam() {
        if (mSelectedTagList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mSelectedTagList.size(); i++) {
                sb.append(mSelectedTagList.get(i).name);
                if (mSelectedTagList.size() - i > 1) {
                    sb.append(",");
                }
            }
            mTags = sb.toString();
        } else {
            mTags = "";
        }
    }

    /**
     * Clears the no-more-data flag so load-more works again for the new filters. When offline,
     * currPage is still set to 1 so the retry button fetches the first page.
     */
    private void doSearch() {
        if (ToolUtils.isOpenNetwork(HouseSearchRetActivity.this)) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            currPage = 1;
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HouseSearchRetAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * isLast stops further load-more. The page type is taken from currPage at callback time, not
     * from the response.
     */
    @Override
    public void setProjects(List<SubjectSearchBean> list, boolean isLast) {
        if (isLast) {
            //最后一页
            refreshLayout.setNoMoreData(true);
        }
        // For a later page the rows are appended: with 10 rows shown and 10 new ones, the insert
        // is reported at position 10 with count 10.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int orignalSize = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(orignalSize, list.size());
            }
        } else {
            // Page 1 replaces the list; an empty or null result shows the empty view. The scroll
            // back to the top runs only when rows exist.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if(mList.size() > 0){
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void getSubjectSearchOverviewRet(SubjectSearchOverviewBean subjectSearchOverviewBean) {
        // Owner total fills the landlord count and dbWorksTotal fills the house count; a null
        // overview hides the whole panel.
        if (subjectSearchOverviewBean != null ){
            tvLandloadCount.setText(String.valueOf(subjectSearchOverviewBean.getOwnerTotal()));
            tvHouseCount.setText(String.valueOf(subjectSearchOverviewBean.getDbWorksTotal()));
            llResultOverview.setVisibility(View.VISIBLE);
        } else {
            llResultOverview.setVisibility(View.GONE);
        }
    }

    private void initDistanceSelector() {
        // The dialog is built once and reused; each show keeps the picker's last position.
        mDistanceSelectDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NordelinNumberPicker numberPicker = view.findViewById(R.id.np_distance);
        initNumberPicker(numberPicker);
        mDistanceSelectDialog.setContentView(view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
                // Commits the pending row; row 2 gives mDistance 2000.0 and a tab label built from
                // "2km", while row 0 gives null and the unlimited label.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(mTempDistancePosition == 0 ? "不限距离" : String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch();
            }
        });

        // Runs on both cancel and confirm, since each of them dismisses the dialog.
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });
    }

    /**
     * No wraparound, and FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking
     * focus, so only scrolling changes the value. Rows run 0 to 5, matching both arrays.
     */
    private void initNumberPicker(NordelinNumberPicker numberPicker) {
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setDisplayedValues(DISTANCE_ARRAY);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(DISTANCE_ARRAY.length - 1);
        int defaultPosition = 0;
        // Matches with equals against the meter values. A radius from the intent that is not in
        // the list, such as 1500, leaves row 0 and the old label, while mDistance stays 1500.
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    defaultPosition = i;
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    break;
                }
            }
        }
        numberPicker.setValue(defaultPosition);
        // Keeps the pending position in step with the shown row, so confirming without scrolling
        // commits the default.
        mTempDistancePosition = defaultPosition;
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTempDistancePosition = newVal;
            }
        });
        numberPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        numberPicker.setDividerWidth(ToolUtils.dp2px(this, 1));
    }

    /**
     * Builds one full-screen popup for a tag list. It is not focusable and closes on outside
     * touches, and tapping view_mark closes it too.
     */
    private PopupWindow newTagsSelector(List<TagEntity> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_tags_selector, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The tab is chosen by comparing references with the fields, so the lists must be assigned
        // first; any other list falls back to tvIndividual.
        TextView target = list == mHouseTypeList ? tvHouseType : (list == mPriceList ? tvPrice : tvIndividual);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                target.setSelected(false);
            }
        });
        PopupTagsSelectorAdapter adapter = new PopupTagsSelectorAdapter(list);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(adapter);
        // Only unchecks this popup's list; mSelectedTagList and the results stay unchanged until
        // confirm.
        tvReset.setOnClickListener(v -> {
            for (TagEntity entity : list) {//清空标签
                if (entity.isChecked) {
                    entity.isChecked = false;
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Merges this popup's checks into the shared selection, adding checked tags not already
        // present and removing unchecked ones. Tags from the other popups are left as they are;
        // then mTags is rebuilt and the search restarts at page 1.
        tvConfirm.setOnClickListener(v -> {
            popupWindow.dismiss();
            //更新已选标签
            for (TagEntity entity : list) {
                if (entity.isChecked) {
                    if (!mSelectedTagList.contains(entity))
                        mSelectedTagList.add(entity);
                } else {
                    mSelectedTagList.remove(entity);
                }
            }
            //更新标签参数
            updateTagsParam();
            doSearch();
        });
        return popupWindow;
    }


    /**
     * Each call creates new TagEntity objects, checked when a selected tag has the same name.
     */
    private void initTagsSelectorData() {
        mPriceList = new ArrayList<>();
        for (String s : PRICE_ARRAY) {
            mPriceList.add(new TagEntity(s, isSelected(s)));
        }
        mHouseTypeList = new ArrayList<>();
        for (String s : HOUSE_TYPE_ARRAY) {
            mHouseTypeList.add(new TagEntity(s, isSelected(s)));
        }
        mIndividualityList = new ArrayList<>();
        for (String s : INDIVIDUALITY_ARRAY) {
            mIndividualityList.add(new TagEntity(s, isSelected(s)));
        }
    }

    /**
     * Linear scan by name; an empty selection gives false.
     */
    private boolean isSelected(String s) {
        boolean result = false;
        for (TagEntity entity : mSelectedTagList) {
            if (entity.name.equals(s)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Data is built first because newTagsSelector compares the list argument with these fields to
     * pick its tab.
     */
    private void initTagsSelector() {
        initTagsSelectorData();
        mHouseTypeSelector = newTagsSelector(mHouseTypeList);
        mPriceSelector = newTagsSelector(mPriceList);
        mIndividualSelector = newTagsSelector(mIndividualityList);
    }

    /**
     * A null view means the whole row was tapped; otherwise the view id picks navigation or the
     * owner's homepage. The position indexes mList.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (v == null) {
            //整项点击
            Intent intent = new Intent(this, ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            startActivity(intent);
        } else {
            switch (v.getId()) {
                case R.id.ll_bottom_bar:
                    NavigationActivity.gotoActivity(this, mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
                    break;
                case R.id.ll_base_info:
                    PersonalHomepageActivity.gotoHomepage(this, mList.get(position).getOwnerUid());
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when both the request code and the picker's result code match; a missing POI
        // keeps the previous point and skips the search.
        if( requestCode == HOUSE_SEARCH_RET_REQUEST_CODE && resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE){
            mPoiItem = data.getParcelableExtra("poiItem");
            if(mPoiItem!= null){
                mRemoteLngLat = mPoiItem.getLatLonPoint().getLongitude() + "," + mPoiItem.getLatLonPoint().getLatitude();
                tvAddress.setText(mPoiItem.getTitle());
                doSearch();
            }
        }
    }

    /**
     * Dismisses any showing popup or dialog before super.onDestroy and drops the references.
     */
    @Override
    public void onDestroy() {
        if (mHouseTypeSelector != null && mHouseTypeSelector.isShowing()) {
            mHouseTypeSelector.dismiss();
        }
        mHouseTypeSelector = null;
        if (mPriceSelector != null && mPriceSelector.isShowing()) {
            mPriceSelector.dismiss();
        }
        mPriceSelector = null;
        if (mIndividualSelector != null && mIndividualSelector.isShowing()) {
            mIndividualSelector.dismiss();
        }
        mIndividualSelector = null;
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }

    @Override
    public void getError(Throwable throwable) {
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
