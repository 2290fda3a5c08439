/*
 * Lets the user pick an address from AMap POI search results, either places near the current
 * location or places matching a typed keyword, and hands the choice back to the caller. Startup
 * wires the cancel button, the load-more pager, the list and the search box, then asks the
 * location helper for a location whose callback runs the first search with an empty keyword. Every
 * new search goes through doSearch, which resets paging and bumps mSearchSeq. getPoisByPage and
 * getPoisByPageWithCity start async queries whose callbacks feed setPois, and load-more requests
 * the next page of the same keyword. Tapping a row either returns its PoiItem at once or opens a
 * follow-up screen, depending on the mode extra, and a confirmed result from that screen is
 * forwarded unchanged.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.adapter.ProjectEditAddressAdapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 地址选择页面
 */
public class ProjectEditAddressActivity extends BaseActivity implements ProjectEditAddressAdapter.OnItemClickListener {
    /**
     * Request code for the follow-up screens started from onItemClick; onActivityResult acts only
     * on results carrying it.
     */
    public final static int ADDRESS_EDIT_REQUEST_CODE = 1061;
    /**
     * Result code this screen returns to its caller, both for a direct pick and for a forwarded
     * follow-up result.
     */
    public final static int ADDRESS_EDIT_RESULT_CODE = 106;
    /**
     * Values of the "mode" intent extra: onItemClick returns the row itself for MODE_NONE, opens
     * AddressSelectActivity for MODE_CHANGE_POS and opens ProjectEditAddressCusActivity for any
     * other value.
     */
    public final static int MODE_NONE = 0;//只有选择地址功能
    public final static int MODE_CHANGE_POS = 1;//带跳转调整地址
    public final static int MODE_EDIT_TEXT = 2;//带跳转调整名称和描述
    /**
     * Rows requested per page, by both the plain query and the city-scoped query.
     */
    private static final int PAGE_SIZE = 16;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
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
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * 1-based page of the current search. onLoadMore increments it before querying, and both
     * search callbacks step it back when a later page fails; callbacks drop results for any page
     * other than this one.
     */
    private int currPage = 1;
    private int mMode;
    private ProjectEditAddressAdapter mAdapter;
    /**
     * Rows shown in the list; the adapter is built on this same list, so setPois edits it in place
     * and then notifies the adapter.
     */
    private List<PoiItem> mList = new ArrayList<>();
    /**
     * Last location from the helper, null until it arrives; without it, searches get no distance
     * bound and the city query falls back to a fixed city.
     */
    private AMapLocation mLocation;
    /**
     * Keyword of the current search, set by doSearch; an empty keyword with a known location means
     * a search around that location.
     */
    private String mSearchKeyword;
    //标识后续分页是否需要带城市信息查询
    private boolean needCityInfo;
    //标识当前搜索，旧搜索的回调会被丢弃
    private int mSearchSeq;

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditaddress;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // A missing extra means MODE_EDIT_TEXT. The location request comes last because its
        // callback searches and fills the list that the steps before it set up.
        mMode = getIntent().getIntExtra("mode", MODE_EDIT_TEXT);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the soft keyboard before going back.
                KeyboardUtils.hideSoftInput(ProjectEditAddressActivity.this);
                onBackPressed();
            }
        });

        initRefreshLayout();//上拉加载
        initRecyclerview();//初始化列表
        initSearch();//初始化搜索框设置
        getLocation();//开始定位，获取当前位置信息，首次加载数据
    }

    /**
     * 初始化，SmartRefreshLayout
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is off: the list grows only by load-more, and new searches come from the
        // search box or the location callback.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不启用上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if (ToolUtils.isOpenNetwork(ProjectEditAddressActivity.this)) {
                    // The page is incremented before the query so that the callback's stale check
                    // matches this request; a failed query decrements it again. Offline, the page
                    // is left as it is and the spinner ends as failed.
                    ProjectEditAddressActivity.this.getPoisByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // The network banner's retry reruns a first-page search with the field's current text,
        // because doSearch stores no keyword while offline.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(ProjectEditAddressActivity.this)) {
                    // Retries the search with the text currently in the search field.
                    doSearch(etSearch.getText().toString().trim());
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Fetches one page of the current search, capturing mSearchSeq so that its callback can tell
     * when a newer search has started. Page 1 clears needCityInfo, so each new search first tries
     * a query with no city; once a search has switched to the city query, its later pages go
     * straight there.
     */
    private void getPoisByPage(int currPage) {
        final int seq = mSearchSeq;
        if (currPage == 1) {
            needCityInfo = false;
        }
        if (needCityInfo) {
            getPoisByPageWithCity(currPage);
            return;
        }

        // No type and no city are given, so the keyword is not limited to a city; for an empty
        // keyword only the bound below narrows the results.
        PoiSearch.Query query = new PoiSearch.Query(mSearchKeyword, "", "");
        //设置每页最多的条目数
        query.setPageSize(PAGE_SIZE);
        //获取指定页数的数据
        query.setPageNum(currPage);
        PoiSearch poiSearch = null;
        try {
            // If creating the search throws, this page is dropped and no callback follows.
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // With an empty keyword and a known location, results are limited to a circle of radius
        // 1000 around that point, which is what turns the startup search into a nearby list.
        if (TextUtils.isEmpty(mSearchKeyword))
            if (mLocation != null)
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude()), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Callbacks from an older search or page are dropped. A failed load-more ends the
                // spinner as failed and steps the page back.
                if (seq != mSearchSeq || currPage != ProjectEditAddressActivity.this.currPage) return;
                // On success, rows go to setPois. Zero rows with suggested cities switch this
                // search to the city query for the same page, for example page 1 with no POIs but
                // one suggested city sets needCityInfo, and page 2 then also uses the city query.
                // Zero rows and no suggestion mark the end of the data.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        setPois(poiResult.getPois(), false);
                    } else {
                        //再次搜索获取，带城市信息查询
                        if (poiResult.getSearchSuggestionCitys() != null && poiResult.getSearchSuggestionCitys().size() > 0) {
                            needCityInfo = true;
                            getPoisByPageWithCity(currPage);
                        } else {
                            setPois(null, true);
                        }
                    }
                } else if (currPage > 1) {
                    ProjectEditAddressActivity.this.currPage--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same paging as getPoisByPage, but scoped to a city: the located city, or 广州 when no location
     * is known. It sets no distance bound, and an empty page ends the data instead of trying
     * again.
     */
    private void getPoisByPageWithCity(int currPage) {
        final int seq = mSearchSeq;
        String keyCity = mLocation != null ? mLocation.getCity() : "广州";
        PoiSearch.Query query = new PoiSearch.Query(mSearchKeyword, "", keyCity);
        //设置每页最多的条目数
        query.setPageSize(PAGE_SIZE);
        //获取指定页数的数据
        query.setPageNum(currPage);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Same stale check as the unscoped query: a newer search or a different page makes
                // this result obsolete.
                if (seq != mSearchSeq || currPage != ProjectEditAddressActivity.this.currPage) return;
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        setPois(poiResult.getPois(), false);
                    } else {
                        setPois(null, true);
                    }
                } else if (currPage > 1) {
                    ProjectEditAddressActivity.this.currPage--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 初始化个滚动列表
     */
    private void initRecyclerview() {
        // The adapter is created once, over mList, with this activity as its row-click listener.
        if (mAdapter == null) {
            mAdapter = new ProjectEditAddressAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        //设置关键字删除按钮监听器
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the watcher below, which runs an empty-keyword
                // search and so brings the nearby list back.
                ProjectEditAddressActivity.this.etSearch.setText("");
                ProjectEditAddressActivity.this.btnSearchDelete.setVisibility(View.GONE);
            }
        });

        //设置搜索事件监听器
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key; an empty field is
                // refused with a toast, and the key event is still consumed.
                if (actionId == 3) {
                    String text = etSearch.getText().toString().trim();
                    if (text.isEmpty()) {
                        ToastUtils.showShort("请输入地址名称");
                    } else {
                        KeyboardUtils.hideSoftInput(ProjectEditAddressActivity.this);//隐藏键盘
                        doSearch(text);
                    }
                    return true;
                }
                return false;
            }
        });

        //关键字输入监听器
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = etSearch.getText().toString().trim();
                if (s1.length() > 0)
                    btnSearchDelete.setVisibility(View.VISIBLE);
                else
                    btnSearchDelete.setVisibility(View.GONE);
                // Every edit, clearing included, starts a new first-page search, so results follow
                // the text as it is typed; the keyboard search key repeats the same search with
                // the keyboard hidden.
                doSearch(s1);
            }
        });
    }

    /**
     * 先做网络连接检测，如果成功则更新搜索关键字，变更列表到第一页，获取数据刷新列表
     * 搜索关键字为空则搜索当前位置附近的地址
     * 无结果但有建议城市时再带城市信息搜索
     * 每页最多16条数据
     */
    private void doSearch(String keyword) {
        // The keyword is stored only while online; the retry button searches the text in the
        // field.
        if (ToolUtils.isOpenNetwork(this)) {
            // The keyword is set before paging restarts, and the seq increment makes callbacks of
            // any search still in flight return early. finishLoadMore ends a spinner that such a
            // dropped callback would leave running, and setNoMoreData(false) re-enables load-more
            // after an earlier search reached its end.
            mSearchKeyword = keyword;
            mSearchSeq++;
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);//复位上拉加载
            currPage = 1;
            getPoisByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新poi列表
     */
    public void setPois(List<PoiItem> poiItems, boolean finish) {
        // finish marks the end of the data even on page 1, so an empty first page also keeps
        // load-more off until the next doSearch.
        if (finish) refreshLayout.setNoMoreData(true);
        // Later pages append, and the spinner ends as successful even for an empty page. Example:
        // with 16 rows shown, a second page of 16 calls notifyItemRangeInserted(16, 16) for rows
        // 16 to 31.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (poiItems == null || poiItems.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int lastPos = mList.size();
                mList.addAll(poiItems);
                mAdapter.notifyItemRangeInserted(lastPos, poiItems.size());
            }
        } else {
            //有搜索结果时替换列表内容
            if (poiItems != null && poiItems.size() > 0) {
                // A first page replaces the list, scrolls to the top and hides the empty notice
                // that an earlier empty search may have shown.
                mList.clear();
                mRecyclerView.scrollToPosition(0);
                mList.addAll(poiItems);
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the list and swaps the list area for the empty
                // notice.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                rlEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // MODE_NONE returns the tapped PoiItem directly under the "poiItem" extra; the other
        // branches pass it to a follow-up screen whose confirmed result onActivityResult forwards.
        if (mMode == MODE_NONE) {
            KeyboardUtils.hideSoftInput(this);
            setResult(ADDRESS_EDIT_RESULT_CODE, new Intent().putExtra("poiItem", mList.get(position)));
            finish();
        } else if (mMode == MODE_CHANGE_POS) {
            startActivityForResult(new Intent(this, AddressSelectActivity.class).putExtra("poiItem", mList.get(position)), ADDRESS_EDIT_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(this, ProjectEditAddressCusActivity.class).putExtra("poiItem", mList.get(position)), ADDRESS_EDIT_REQUEST_CODE);
        }
    }

    private void getLocation() {
        // The callback stores the location and runs an empty-keyword search, which getPoisByPage
        // then bounds around it.
        LocationHelperV2.getInstance().getLocation(true, true, true, aMapLocation -> {
            mLocation = aMapLocation;
            doSearch("");
        });
    }

    @Override
    public void onDestroy() {
        // Stops the shared location helper before the activity is torn down.
        LocationHelperV2.getInstance().stopLocation();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirm result from either follow-up screen becomes this screen's result with its data
        // intent unchanged, and this screen closes too; any other result leaves the user on the
        // list.
        if (requestCode == ADDRESS_EDIT_REQUEST_CODE && (resultCode == ProjectEditAddressCusActivity.ADDRESS_CUSTOM_EDIT_RESULT_CODE || resultCode == AddressSelectActivity.ADDRESS_SELECT_RESULT_CODE)) {
            setResult(ADDRESS_EDIT_RESULT_CODE, data);
            finish();
        }
    }

}
