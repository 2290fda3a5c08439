/*
 * Shows a two-column, paged grid of ad placement points fetched through the AdMarketContract
 * presenter, filtered by keyword, an optional radius and the current coordinates. The location
 * callback, keyword edits, distance confirmation and a picked address all go through doSearch,
 * which stores the keyword, resets to page 1 and queries. Pull-to-refresh and load-more call
 * getCategoriesByPage directly. Answers arrive in getAdCategoriesRet, which replaces the list for
 * page 1 and appends for later pages, or in getError. The fields mSearchKeyword, mDistance,
 * mLongitude, mLatitude and currPage are the request state shared by every page request.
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
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;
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
 * 广告点位市场：按关键字、距离和当前定位分页展示点位
 */
public class AdOrderPlaceMarketActivity extends BaseActivity<AdMarketContract.Presenter> implements AdMarketContract.View,
        AdMarketAdapter.OnItemClickListener {

    /**
     * Request code for the address picker; onActivityResult acts only on results carrying it.
     */
    private static final int AD_ORDER_PLACE_MARKET_REQUEST_CODE = 0x02f5;

    /**
     * Labels and values are matched by index: position 0 is unlimited and maps to a null radius,
     * while position 3 shows 3km and sends 3000.0. Both arrays must keep the same length because
     * the picker's range comes from DISTANCE_ARRAY.
     */
    private static final String[] DISTANCE_ARRAY = { "不限", "1km", "2km", "3km", "5km", "10km" };
    private static final Double[] DISTANCE_VALUE_ARRAY = { null, 1000d, 2000d, 3000d, 5000d, 10000d };

    /**
     * Items requested per page; paging is by page number, not by offset.
     */
    private static final int PAGE_SIZE = 16;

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

    private AdMarketAdapter mAdapter;
    /**
     * The adapter is constructed with this instance, so the list is mutated in place and never
     * reassigned.
     */
    private List<AdCategoryBean> mList = new ArrayList<>(); // 点位信息
    // 启动方传入的推广作品信息
    private PromotionWorkBean mPromotionWorkBean;
    // 当前定位信息、经纬度、搜索关键字等
    private AMapLocation mLocation;
    /**
     * Both are null until a location fix or a picked address arrives, and they are forwarded as
     * they are to the presenter.
     */
    private Double mLatitude;
    private Double mLongitude;
    /**
     * Null means no radius limit, the 不限 entry.
     */
    private Double mDistance;
    private String mSearchKeyword;
    // 当前列表中的页数
    private int currPage = 1;
    // 距离选择对话框及用来暂存选中的距离
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Holds the picker position while the sheet is open. It is copied into mDistance only on
     * confirm, so cancelling leaves the active filter unchanged.
     */
    private int mTempDistancePosition = 0;

    @Override
    public void initFragment() {
        // Read once and passed unchanged to the detail screen for every tapped item.
        mPromotionWorkBean = getIntent().getParcelableExtra("workBean");

        initRefreshLayout();
        initRecyclerview();
        initSearch();
        initDistanceSelector();
        initLocation();

        // The first list load comes from the location callback through doSearch, using the keyword
        // and radius stored at that moment.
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
                // Marks the distance label selected while the sheet is open; the dismiss listener
                // clears it for cancel, confirm or an outside tap.
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the grid does not fill the screen, so a short first page
        // cannot trigger page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdOrderPlaceMarketActivity.this)) {
                    // Pre-increments currPage so the request asks for the next page and
                    // getAdCategoriesRet sees currPage > 1 and appends; for example, after page 1
                    // this asks for page 2.
                    getCategoriesByPage(++ currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Without a network the load-more spinner ends as failed and currPage is left
                    // unchanged.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdOrderPlaceMarketActivity.this)) {
                    // Clears a previous no-more-data state so load-more works again, then reloads
                    // page 1, which getAdCategoriesRet treats as a replacement.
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
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(AdOrderPlaceMarketActivity.this)) {
                    // Retries the current page with the stored filters rather than resetting to
                    // page 1.
                    getCategoriesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    // 通过分页获取列表
    private void getCategoriesByPage(int page) {
        // Every filter comes from fields, so each page uses the keyword, radius and coordinates
        // last stored, null values included.
        presenter.getAdCategories(mSearchKeyword, mDistance, mLongitude, mLatitude, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            // Built only once; the null check lets this run again without replacing the list or
            // listener.
            mAdapter = new AdMarketAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        // 设置布局控制
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // recyclerview 适配器
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText fires the TextWatcher below, which hides the button again and runs a
                // search with an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(AdOrderPlaceMarketActivity.this);
                    // The TextWatcher has already searched on each edit, so this mainly closes the
                    // keyboard and repeats the same query.
                    doSearch(keyword);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = etSearch.getText().toString().trim();
                if (keyword.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // Searches on every edit, so each keystroke resets to page 1 and sends a request.
                // The keyword is trimmed, so ' a ' and 'a' produce the same query.
                doSearch(keyword);
            }
        });
    }

    private void initLocation() {
        tvCurrentLocation.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProjectEditAddressActivity.class);
            intent.putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS);
            // The result comes back in onActivityResult with this request code.
            startActivityForResult(intent, AD_ORDER_PLACE_MARKET_REQUEST_CODE);
        });
    }

    private void getLocation() {
        // On each fix, the coordinates and label are refreshed and the list is reloaded with the
        // current keyword.
        LocationHelperV2.getInstance().getLocation(true, true, true, aMapLocation -> {
            mLocation = aMapLocation;
            mLongitude = mLocation.getLongitude();
            mLatitude = mLocation.getLatitude();
            setLocationDisp(mLocation.getPoiName());
            doSearch(mSearchKeyword);
        });
    }

    private void setLocationDisp(String location) {
        tvCurrentLocation.setText(String.format(Locale.CHINA, "当前定位：%s", location));
    }

    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NordelinNumberPicker npDistance = view.findViewById(R.id.np_distance);
        // Runs during initFragment while mDistance is still null, so the picker starts at position
        // 0 (不限).
        initNumberPicker(npDistance);

        mDistanceSelectDialog.setContentView(view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDistanceSelectDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDistanceSelectDialog.dismiss();
                // Applies the pending position; for example, position 4 sets mDistance to 5000.0
                // and the label to 附近5km, then reloads from page 1.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch(mSearchKeyword);
            }
        });
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                tvDistance.setSelected(false);
            }
        });
    }

    private void initNumberPicker(NordelinNumberPicker npDistance) {
        npDistance.setWrapSelectorWheel(false);
        // 禁止子控件获得焦点
        npDistance.setDescendantFocusability(NordelinNumberPicker.FOCUS_BLOCK_DESCENDANTS);

        npDistance.setDisplayedValues(DISTANCE_ARRAY);
        npDistance.setMinValue(0);
        // The range 0..5 matches the indices of both distance arrays.
        npDistance.setMaxValue(DISTANCE_ARRAY.length - 1);
        int initPos = 0;
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i ++) {
                // Double.equals matches exact values, so only a radius taken from
                // DISTANCE_VALUE_ARRAY finds its position.
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    initPos = i;
                    break;
                }
            }
        }
        npDistance.setValue(initPos);
        npDistance.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // Keeps only the new index; nothing is applied until confirm.
                mTempDistancePosition = i1;
            }
        });

        npDistance.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        npDistance.setDividerWidth(ToolUtils.dp2px(this, 1f));
    }

    /*** 根据关键字进行搜索 ***/
    private void doSearch(String keyword) {
        // Without a network nothing is stored: the keyword is dropped and the offline panel is
        // shown.
        if (ToolUtils.isOpenNetwork(this)) {
            mSearchKeyword = keyword;
            // 恢复上拉加载功能
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getCategoriesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAdCategoriesRet(List<AdCategoryBean> list, boolean isLastPage) {
        // isLastPage blocks further load-more until a refresh or new search calls
        // setNoMoreData(false).
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // The current page number, not the answer itself, decides between append and replace, so
        // the answer must belong to the request that set currPage.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() != 0) {
                // Appends after the existing rows; for example, 16 rows held and 16 returned gives
                // notifyItemRangeInserted(16, 16).
                int origin = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(origin, list.size());
            } else {
                // An empty later page keeps the current rows and only shows a toast.
                ToastUtils.showShort("没有数据啦");
            }
        } else {
            refreshLayout.finishRefresh();
            // Page 1 always replaces the whole list and toggles the empty placeholder.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if(mList.size() > 0){
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView
                        .getLayoutManager();
                if(layoutManager!=null){
                    // Scrolls back to the first item so a new result set does not keep the old
                    // scroll offset.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    /**
     * recyclerview item 点击事件
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Drops the tap when ToolUtils.isInvalidClick() returns true or the adapter reports a
        // negative position.
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.item:
                // Tapping the whole item opens the detail screen with the promotion work from the
                // intent and the tapped point.
                AdOrderPlaceMarketDetailActivity.startActivity(this, mPromotionWorkBean, mList.get(position));
                break;
            case R.id.tv_distance:
                // The distance label inside an item starts navigation to that point's coordinates,
                // name and address.
                NavigationActivity.gotoActivity(this, mList.get(position).getLongitude(), mList.get(position).getLatitude(),
                        mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on the address picker's result code with an intent present; any other result
        // is ignored.
        if (requestCode == AD_ORDER_PLACE_MARKET_REQUEST_CODE && resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE && intent != null) {
            PoiItem poi = intent.getParcelableExtra("poiItem");
            // 更新并存储新的地址对象
            if (poi != null) {
                // mLocation is still null if no fix has arrived. The coordinate fields are updated
                // either way, so the next search uses the picked point.
                if (mLocation != null) {
                    mLocation.setLatitude(poi.getLatLonPoint().getLatitude());
                    mLocation.setLongitude(poi.getLatLonPoint().getLongitude());
                    mLocation.setPoiName(poi.getTitle());
                }
                mLongitude = poi.getLatLonPoint().getLongitude();
                mLatitude = poi.getLatLonPoint().getLatitude();
                setLocationDisp(poi.getTitle());
                doSearch(mSearchKeyword);
            }


        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Hands the refresh layout and current page to ToolUtils.pageAfterFailedLoad and keeps the
        // page number it returns.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
