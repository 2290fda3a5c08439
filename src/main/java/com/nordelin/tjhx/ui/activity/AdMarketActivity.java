/*
 * Shows a paged, two-column grid of ad categories near the user, filtered by a search keyword and
 * an optional distance radius, with each item opening navigation or a detail screen. Every query
 * goes through getCategoriesByPage, which sends the shared keyword, distance, coordinates and page
 * to the presenter. The presenter answers in getAdCategoriesRet or getError. doSearch and
 * pull-to-refresh reset currPage to 1 so the reply replaces the list, while load-more raises
 * currPage so the reply is appended. The first query waits for the location callback, and a later
 * query runs again when the location, keyword or distance changes.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.AdMarketContract;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjhx.mvp.presenter.AdMarketPresenter;
import com.nordelin.tjhx.ui.adapter.AdMarketAdapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 代言市场
 */

public class AdMarketActivity extends BaseActivity<AdMarketContract.Presenter> implements AdMarketContract.View,
        AdMarketAdapter.OnItemClickListener {
    /**
     * Sent as the page size with every request, so a full page holds 16 items.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * Matched in onActivityResult to pick out the reply from the address picker.
     */
    private static final int AD_MARKET_REQUEST_CODE = 757;
    /**
     * Picker labels that run parallel to DISTANCE_VALUE_ARRAY by index; the first label pairs with
     * null, so choosing it sends no distance.
     */
    private final static String[] DISTANCE_ARRAY = {"不限", "1km", "2km", "3km", "5km", "10km"};
    /**
     * Radius per label index, so the "1km" label maps to 1000.0; null means no radius limit.
     */
    private final static Double[] DISTANCE_VALUE_ARRAY = {null, 1000.0, 2000.0, 3000.0, 5000.0, 10000.0};
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    /**
     * Shared with mAdapter and changed in place, so each change must be followed by a notify call.
     */
    private List<AdCategoryBean> mList = new ArrayList<>();
    private AdMarketAdapter mAdapter;
    private long mModelUid;
    /**
     * Changed only by doSearch while online, so an offline search leaves the previous keyword in
     * effect.
     */
    private String mSearchKeyword;
    /**
     * Page of the request in flight; getAdCategoriesRet reads it to choose between append and
     * replace.
     */
    private int currPage = 1;
    /**
     * Both coordinates stay null until the location callback or the address picker fills them in,
     * and are passed to the presenter as they are.
     */
    private Double mLongitude;
    private Double mLatitude;
    private AMapLocation mLocation;
    /**
     * Radius in use for queries; null until a non-first entry is confirmed in the picker.
     */
    private Double mDistance;
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Pending picker index, applied only on confirm; cancel does not reset it, so a cancelled
     * choice is applied on a later confirm.
     */
    private int mTempDistancePosition = 0;

    @Override
    public void initFragment() {
        // Defaults to 0 when the starting intent has no "modelUid"; it is passed on to the detail
        // screen.
        mModelUid = this.getIntent().getLongExtra("modelUid", 0);
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        // Must run before any tap on tv_distance, because onClick shows the dialog built here;
        // mDistance is still null here, so the picker starts at index 0.
        initDistanceSelector();
        initLocation();
        // No query is sent until this callback calls doSearch.
        getLocation();
        ToolUtils.showLoadingCanCancel(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_admarket;
    }

    @Override
    public AdMarketContract.Presenter setPresenter() {
        return new AdMarketPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_distance:
                // Cleared again by the dialog's dismiss listener.
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdMarketActivity.this)) {
                    // The incremented page is stored before the call, so the reply sees currPage >
                    // 1 and appends.
                    getCategoriesByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }


            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdMarketActivity.this)) {
                    // Clears a previous last-page flag so load-more works again after a refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getCategoriesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(AdMarketActivity.this)) {
                    // Retries whatever page was last requested, not page 1.
                    getCategoriesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }


            }
        });
    }

    private void getCategoriesByPage(int currPage) {
        presenter.getAdCategories(mSearchKeyword, mDistance, mLongitude, mLatitude, currPage, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new AdMarketAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which hides the button and runs an
                // unfiltered search.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The text watcher has already searched for this text, so the search key sends the
                // same query again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(AdMarketActivity.this);
                    doSearch(text);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = etSearch.getText().toString().trim();
                if (text.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // A new page-1 query goes out on every edit of the field.
                doSearch(text);
            }
        });
    }

    private void initLocation() {
        tvCurrentLocation.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProjectEditAddressActivity.class);
            intent.putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS);
            // The chosen place comes back in onActivityResult with AD_MARKET_REQUEST_CODE.
            startActivityForResult(intent, AD_MARKET_REQUEST_CODE);
        });
    }

    private void getLocation() {
        LocationHelperV2.getInstance().getLocation(true, true, true,
                aMapLocation -> {
                    // The first fix sets the coordinates and label, then reloads page 1 with the
                    // current keyword, which is null on the first load.
                    mLocation = aMapLocation;
                    mLongitude = mLocation.getLongitude();
                    mLatitude = mLocation.getLatitude();
                    setLocationDisp(mLocation.getPoiName());
                    doSearch(mSearchKeyword);
                });
    }

    private void setLocationDisp(String poiName) {
        // For example, a POI name "X" is shown as "当前定位：X".
        tvCurrentLocation.setText(String.format(Locale.CHINA, "当前定位：%s", poiName));
    }

    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        // Inflated without a parent; the dialog becomes its container through setContentView.
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView btnCancel = rootView.findViewById(R.id.tv_cancel);
        TextView btnConfirm = rootView.findViewById(R.id.tv_confirm);
        NordelinNumberPicker distancePicker = rootView.findViewById(R.id.np_distance);
        initNumberPicker(distancePicker);
        mDistanceSelectDialog.setContentView(rootView);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();

            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
                // The dialog is dismissed first, then the pending index selects both the radius
                // and the label, e.g. index 2 gives 2000.0 and "附近2km".
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch(mSearchKeyword);

            }
        });
        // Runs on every dismissal, whether by cancel, by confirm or by swiping the sheet away, so
        // the highlight never stays on.
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });
    }

    private void initNumberPicker(NordelinNumberPicker numberPicker) {
        // No wrapping, so the wheel stops at index 0 and at index 5.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setDisplayedValues(DISTANCE_ARRAY);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(DISTANCE_ARRAY.length - 1);
        int selectPosition = 0;
        // Preselects the wheel from the current radius by Double.equals, e.g. 2000.0 matches index
        // 2; a radius with no match leaves index 0.
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    // Unlike the confirm path, this label has no "附近" prefix.
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    selectPosition = i;
                    break;
                }
            }
        }
        numberPicker.setValue(selectPosition);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only the pending index changes here; nothing is applied until confirm.
                mTempDistancePosition = newVal;
            }
        });
        numberPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        numberPicker.setDividerWidth(ToolUtils.dp2px(this, 1));
    }

    private void doSearch(String text) {
        // Offline, only the network bar is shown; the keyword, page and no-more flag stay as they
        // were.
        if (ToolUtils.isOpenNetwork(this)) {
            mSearchKeyword = text;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getCategoriesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAdCategoriesRet(List<AdCategoryBean> discoverList, boolean isLast) {
        // The last-page flag is set before the branch, so it also applies when an appended page
        // comes back empty.
        if (isLast) {//最后一页获取成功
            refreshLayout.setNoMoreData(true);
        }

        // currPage tells the two cases apart: load-more appends, while page 1 from refresh or
        // search replaces the list.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);

            if (discoverList == null || discoverList.size() == 0) {
                ToastUtils.showShort("没有数据啦");
                return;
            }
            // Only the new range is announced, e.g. 16 items already shown plus a page of 16
            // inserts positions 16–31.
            int startPosition = mList.size();
            mList.addAll(discoverList);
            mAdapter.notifyItemRangeInserted(startPosition, discoverList.size());
        } else {
            refreshLayout.finishRefresh();
            mList.clear();

            // An empty first page shows the empty view instead of the grid content.
            if (discoverList != null && discoverList.size() > 0) {
                mList.addAll(discoverList);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }

            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = null;
                // GridLayoutManager extends LinearLayoutManager, so the grid's manager passes this
                // check and a new result scrolls back to the top.
                if (manager != null && manager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) manager;
                }
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions are dropped before they are used to index mList.
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        switch (view.getId()) {
            // These ids are of views inside a grid item, as reported by the adapter; the
            // tv_distance id is the same one the toolbar uses.
            case R.id.tv_distance:
                NavigationActivity.gotoActivity(this, mList.get(position).getLongitude(), mList.get(position).getLatitude(),
                        mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
            case R.id.item:
                AdMarketDetailActivity.startActivity(this, mModelUid, mList.get(position));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply from the address picker with its result code and data is handled.
        if (requestCode == AD_MARKET_REQUEST_CODE && resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE && data != null) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem != null) {
                // mLocation is still null if the location callback has not run yet; the query
                // coordinates below are set in either case.
                if (mLocation != null) {
                    mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    mLocation.setPoiName(poiItem.getTitle());
                }
                mLongitude = poiItem.getLatLonPoint().getLongitude();
                mLatitude = poiItem.getLatLonPoint().getLatitude();
                setLocationDisp(poiItem.getTitle());
                // Reloads page 1 around the chosen place with the current keyword.
                doSearch(mSearchKeyword);
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // The helper receives the page that failed and returns the value kept in currPage.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
