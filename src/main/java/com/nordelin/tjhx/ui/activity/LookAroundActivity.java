/*
 * Shows a paged list of items around a location, filtered by a distance chosen in a bottom-sheet
 * picker and by feature tags chosen in a full-screen popup, and sends each search to the
 * presenter. The start intent supplies a category id and a location; these, with mDistance and
 * mFeatures, form the query built in getProjectsByPage. Any change to location, distance or tags
 * goes through doSearch, which restarts at page 1; load-more raises currPage, and setHouseProjects
 * reads currPage to decide between appending and replacing. The filter popup is built only after
 * the category tags arrive, so a filter tap before that re-requests them and opens the popup on
 * their return.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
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
import com.nordelin.tjhx.mvp.contract.LookAroundContract;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.LookAroundPresenter;
import com.nordelin.tjhx.ui.adapter.LookAroundAdapter;
import com.nordelin.tjhx.ui.adapter.PopupHSTagsSelectorAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.NordelinNumberPicker;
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
 * 房源附近找，周边看页面
 */
public class LookAroundActivity extends BaseActivity<LookAroundContract.Presenter> implements LookAroundContract.View, LookAroundAdapter.OnItemClickListener {

    /**
     * Page size sent with every page request.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Request code for the place chooser; onActivityResult also checks the chooser's result code.
     */
    private static final int HOUSE_SEARCH_RENTING_REQUEST_CODE = 23;
    /**
     * Parallel to DISTANCE_VALUE_ARRAY by picker position: position 3 pairs the label 3km with
     * 3000.0 metres, and position 0 pairs with null, so choosing it sends a null distance.
     */
    private static final String[] DISTANCE_ARRAY = {"不限", "1km", "2km", "3km", "5km", "10km"};
    private static final Double[] DISTANCE_VALUE_ARRAY = {null, 1000d, 2000d, 3000d, 5000d, 10000d};
    /**
     * The adapter is built on this same list, so every change to it is followed by a notify call.
     */
    private ArrayList<LookAroundBean> mList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    private LookAroundAdapter mAdapter;

    /**
     * 1-based page of the latest request; load-more raises it before requesting, doSearch resets
     * it, and getError replaces it after a failure.
     */
    private int currPage = 1;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private AMapLocation mLocation;
    /**
     * Read with a default of -1, so it is -1 rather than null when the extra is missing.
     */
    private Integer mCategoryId;
    private Double mDistance;
    /**
     * Query origin as "longitude,latitude", e.g. 121.5 and 31.2 give "121.5,31.2"; null when no
     * location was passed and no place has been picked.
     */
    private String mRemoteLngLat;
    /**
     * Filled once from the category tags; the popup adapter and makeParamFormList both work on
     * this same list.
     */
    private List<TagEntity> mFeatureList = new ArrayList<>();

    /**
     * Null until the category tags arrive and initFilterSelector runs.
     */
    private PopupWindow mFilterSelector;
    private BottomSheetDialog mDistanceSelectDialog;
    private PoiItem mPoiItem;

    /**
     * Set on the first tag response so later responses are ignored; the retried flag records a
     * filter tap made before the tags came, so the popup opens when they do.
     */
    private boolean mIsCategoryTagsGot;
    private boolean mIsGetCategoryTagsRetried;

    /**
     * The extras set here are read back in initFragment.
     */
    public static void startActivity(Context context, Integer categoryId, AMapLocation location) {
        context.startActivity(new Intent(context, LookAroundActivity.class)
                .putExtra("location", location)
                .putExtra("categoryId", categoryId));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_lookaround;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        initRefreshLayout();
        initRecyclerview();
        // Location and category must be read before doSearch, since both go into the query it
        // sends.
        mCategoryId = getIntent().getIntExtra("categoryId", -1);
        mLocation = getIntent().getParcelableExtra("location");
        if (mLocation != null) {
            mRemoteLngLat = mLocation.getLongitude()+","+mLocation.getLatitude();
            tvAddress.setText(mLocation.getPoiName());
        }
        // mDistance is still null at this point, so the picker starts at position 0.
        initDistanceSelector();
        doSearch();
        // Runs alongside the first search; with no category extra this asks for the tags of "-1".
        presenter.getTagsByCategory(String.valueOf(mCategoryId));
    }

    @Override
    public LookAroundContract.Presenter setPresenter() {
        return new LookAroundPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_filter, R.id.ll_location_switch, R.id.tv_distance})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_filter:
                // Tags not loaded yet: request them again and open the popup from
                // getTagsByCategoryRet once they arrive.
                if (!mIsCategoryTagsGot) {
                    mIsGetCategoryTagsRetried = true;
                    ToolUtils.showLodaing(this);
                    presenter.getTagsByCategory(String.valueOf(mCategoryId));
                    break;
                }
                // A second tap on the filter closes an open popup.
                if (mFilterSelector.isShowing())
                    mFilterSelector.dismiss();
                else {
                    tvFilter.setSelected(true);
                    tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ToolUtils.showAsDropDown(mFilterSelector, boundaryFilter, 0, 0);
                }
                break;
            case R.id.ll_location_switch:
                startActivityForResult(new Intent(this, PlaceChooseActivity.class)
                        .putExtra("title", "想逛哪"), HOUSE_SEARCH_RENTING_REQUEST_CODE);
                break;
            case R.id.tv_distance:
                // The selected state is cleared by the dialog's dismiss listener.
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
        }
    }

    private void initRefreshLayout() {
        // Only load-more is used, and it stays off while the list does not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(LookAroundActivity.this)) {
                    // currPage is raised before the request so setHouseProjects sees a page above
                    // 1 and appends.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the footer as failed while currPage stays unchanged.
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(LookAroundActivity.this)) {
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
     * Without network the retry bar is shown and the current list and currPage are left as they
     * were.
     */
    private void doSearch() {
        if (ToolUtils.isOpenNetwork(this)) {
            // The request ends a load-more still in flight, so its footer is closed here.
            refreshLayout.finishLoadMore(false);
            // Clears any no-more-data state from the previous query, so loading more works again
            // for the new one.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerview() {
        if (null == mAdapter) {
            mAdapter = new LookAroundAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void getProjectsByPage(int page) {
        presenter.searchLookAroundItems(null, mRemoteLngLat, mDistance, mCategoryId, mFeatures,
                null, page, PAGE_SIZE);
    }

    /**
     * A page above 1 appends to the list, and page 1 replaces it. For example, 10 shown items plus
     * 10 new ones give notifyItemRangeInserted(10, 10). An empty later page only shows a toast. An
     * empty first page shows the empty view.
     */
    @Override
    public void setHouseProjects(long total, List<LookAroundBean> data, boolean noMoreData) {

        if (noMoreData)
            refreshLayout.setNoMoreData(true);

        if (currPage > 1) {
            // The load-more footer is ended as successful only on pages after the first, since
            // page 1 comes from doSearch.
            refreshLayout.finishLoadMore(true);
            if (data == null || data.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int insertPos = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInserted(insertPos, data.size());
            }
        } else {
            mList.clear();
            if (data != null && data.size() > 0) {
                mList.addAll(data);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // A new first page scrolls back to the top so a previous query's scroll position is
            // not kept.
            if (mList.size() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null)
                    manager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> tags) {
        if (mIsCategoryTagsGot) {
            return;
        }
        mIsCategoryTagsGot = true;
        for (String item : tags) {
            mFeatureList.add(new TagEntity(item, false));
        }
        initFilterSelector();
        if (mIsGetCategoryTagsRetried) {
            mIsGetCategoryTagsRetried = false;

            tvFilter.setSelected(true);
            tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ToolUtils.showAsDropDown(mFilterSelector, boundaryFilter, 0, 0);

        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (v == null) {
            Intent intent = new Intent(this, ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            startActivity(intent);
        } else {
            switch (v.getId()) {
                case R.id.ll_bottom_bar:
                    NavigationActivity.gotoActivity(this, mList.get(position).getLongitude(),
                            mList.get(position).getLatitude(), mList.get(position).getPoiName(),
                            mList.get(position).getAddress());
                    break;
                case R.id.ll_base_info:
                    PersonalHomepageActivity.gotoHomepage(this, mList.get(position).getOwnerUid());
                    break;
            }
        }
    }

    /**
     * Picker position from the last wheel change; it becomes mDistance only on confirm, so
     * cancelling leaves the query unchanged while the reused dialog keeps its wheel position.
     */
    private int mTempDistancePosition = 0;

    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NordelinNumberPicker npDistance = view.findViewById(R.id.np_distance);
        initNumberPicker(npDistance);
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
                // Position 0, for example, sets mDistance to null and the label to the prefix
                // followed by the first entry.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch();
            }
        });
        // Fires for cancel, confirm and outside taps alike, undoing the selection set in onClick.
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });
    }

    /**
     * Positions run 0 to 5 without wrapping; the start position is the index whose value equals
     * mDistance, e.g. 2000.0 gives 2, and stays 0 when mDistance is null or matches nothing.
     */
    private void initNumberPicker(NordelinNumberPicker numberPicker) {

        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setDisplayedValues(DISTANCE_ARRAY);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(DISTANCE_ARRAY.length - 1);
        int valueIndex = 0;
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    valueIndex = i;
                    break;
                }
            }
        }
        numberPicker.setValue(valueIndex);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTempDistancePosition = newVal;
            }
        });
        numberPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        numberPicker.setDividerWidth(ToolUtils.dp2px(this, 1.0F));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; a null poiItem leaves the location and results as they were.
        if (requestCode == HOUSE_SEARCH_RENTING_REQUEST_CODE && resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {
            mPoiItem = data.getParcelableExtra("poiItem");
            if (mPoiItem != null) {
                // The picked place's coordinates replace the starting location as the query
                // origin.
                mRemoteLngLat = mPoiItem.getLatLonPoint().getLongitude()+","+mPoiItem.getLatLonPoint().getLatitude();
                tvAddress.setText(mPoiItem.getTitle());
                doSearch();
            }
        }
    }

    /**
     * Comma-joined names of checked tags, set only on confirm; empty when nothing is checked.
     */
    private String mFeatures;


    //筛选框
    private void initFilterSelector() {
        // Full-screen, focusable and touchable outside, so back, outside taps and the mark view
        // all dismiss it; after dismissal the filter label stays highlighted only while mFeatures
        // is non-empty.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_look_around_filter, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        RecyclerView rvFeature = view.findViewById(R.id.rv_feature);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        View markView = view.findViewById(R.id.view_mark);
        markView.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(mFeatures)) {
                    tvFilter.setSelected(false);
                    tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        initTagsRecyclerView(rvFeature, mFeatureList);
        // Confirm turns the checked tags into mFeatures and searches from page 1.
        tvConfirm.setOnClickListener(v -> {
            mFeatures = makeParamFormList(mFeatureList, null);
            popupWindow.dismiss();
            doSearch();
        });
        tvReset.setOnClickListener(v -> {
            // Reset clears only the adapter's selection; mFeatures keeps its value until the next
            // confirm.
            resetTagsSelector(rvFeature);
        });
        mFilterSelector = popupWindow;
    }

    private void initTagsRecyclerView(RecyclerView recyclerView, List<TagEntity> data) {
        PopupHSTagsSelectorAdapter adapter = new PopupHSTagsSelectorAdapter(data);
        // Tags are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Joins checked items in list order, e.g. A checked, B unchecked and C checked with a null
     * nameMap give "A,C"; with a nameMap the entry at the same index is used instead of the name.
     * An empty list or no checked item gives "".
     */
    private String makeParamFormList(List<TagEntity> items, String[] nameMap) {
        if (items.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChecked) {
                    if (sb.length() > 0) sb.append(",");
                    if (nameMap == null) {
                        sb.append(items.get(i).name);
                    } else if (nameMap.length > i) {
                        sb.append(nameMap[i]);
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    private void resetTagsSelector(RecyclerView tagsRv) {
        PopupHSTagsSelectorAdapter adapter;
        // The cast adapter may be null, in which case nothing is reset.
        adapter = ((PopupHSTagsSelectorAdapter) tagsRv.getAdapter());
        if (adapter != null)
            adapter.reset();
    }

    @Override
    public void onDestroy() {
        // The popup and dialog are dismissed before super.onDestroy so their windows are not left
        // attached to the finished activity.
        if (mFilterSelector != null && mFilterSelector.isShowing()) {
            mFilterSelector.dismiss();
        }
        mFilterSelector = null;
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }

    @Override
    public void getError(Throwable throwable) {
        // ToolUtils.pageAfterFailedLoad receives the layout and the current page and returns the
        // page to keep after the failed request.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
