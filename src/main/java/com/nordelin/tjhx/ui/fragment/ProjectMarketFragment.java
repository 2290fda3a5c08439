/*
 * Shows a searchable, paged two-column grid of market projects with a horizontal row of hot tags
 * as its header, and opens a detail screen for a tapped project. The query (keyword, category or
 * tag, sort name and order) is kept in fields. Every reload path ends in getProjectsByPage, which
 * passes those fields and a page number to the presenter: the search key, a tag tap, a sort
 * choice, pull-to-refresh, load-more and the offline retry. The presenter answers through
 * setProjects or getError, and both use currPage to tell a first-page load, which replaces the
 * list, from a load-more, which appends to it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.mvp.contract.ProjectMarketContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.ProjectMarketPresenter;
import com.nordelin.tjhx.ui.activity.MarketProjectDetailActivity;
import com.nordelin.tjhx.ui.adapter.HomeTagListAdapter;
import com.nordelin.tjhx.ui.adapter.MarketProjectListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectMarketFragment extends BaseFragment<ProjectMarketContract.Presenter> implements ProjectMarketContract.View, HomeTagListAdapter.OnItemClickListener, MarketProjectListAdapter.OnItemClickListener {
    private static final String TAG = "ProjectMarketFragment";
    /**
     * Sent with every request; only the page number changes between successive loads of one result
     * set.
     */
    public static final int PAGE_SIZE = 16;//每页加载的数据量
    @BindView(R.id.et_search)EditText etSearch;
    @BindView(R.id.iv_search_delete) ImageView btnSearchDelete;//删除btn
    @BindView(R.id.projects_recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi) TextView tvWifi;
    @BindView(R.id.ll_wifi) LinearLayout llWifi;
    @BindView(R.id.classicheader) ClassicsHeader classicheader;
    @BindView(R.id.tv_filter_type) TextView tvFilterType;//过滤类型btn
    @BindView(R.id.iv_filter_type) ImageView ivFilterType;//箭头图标
    @BindView(R.id.view_boundary) View vBoundary;

    /**
     * Built in code rather than bound, because it lives in the separately inflated header layout
     * and not in the fragment layout.
     */
    RecyclerView mTagsRecyclerview;
    View mHeaderView;

    /**
     * Backing list shared with mHomeTagListAdapter; setHotTopTags refills it in place so the
     * adapter keeps the same reference.
     */
    private List<CategoryEntity> mCompTagList = new ArrayList<>();
    private HomeTagListAdapter mHomeTagListAdapter;
    /**
     * Backing list shared with mAdapter; onProjectsItemClick reads the tapped bean from it by
     * position.
     */
    private ArrayList<ProjectMarketBean> mList = new ArrayList<>();
    private MarketProjectListAdapter mAdapter;
    /**
     * Page of the last request, starting at 1; a value above 1 tells setProjects and getError that
     * the pending answer belongs to a load-more.
     */
    private int currPage = 1;
    private PopupWindow mSortTypeSelector;

    /** 查询条件 */
    private String mSearchKeyword, mCategory, mTags, mSortName, mOrder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_projectmarket;
    }

    @Override
    public void initDate() {
        // Must run before initProjectsRecyclerview, which hands mHeaderView to the project adapter
        // when it is created.
        initTagsRecyclerview();
        initSearch();

        // Tags are requested whatever the network state; the answer arrives in setHotTopTags.
        presenter.getHotTopTags();
        initRefreshLayout();
        initProjectsRecyclerview();

        initTypeSelector();

        // Offline, no page is requested and the offline bar is shown; tapping tvWifi later
        // retries.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ProjectMarketContract.Presenter setPresenter() {
        return new ProjectMarketPresenter(this);
    }

    @Override
    public void startProgressDialog(String message) {}

    @Override
    public void hidingProgressDialog() {}

    /**
     * A failed load-more steps the page back, so a failing request for page 3 leaves currPage at 2
     * and the next pull asks for page 3 again. A failed first page only stops the refresh
     * animation.
     */
    @Override
    public void getError(Throwable msg) {
        msg.printStackTrace();
        ToastUtils.showShort(msg.getMessage());
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 热门标签点击事件
     */
    @Override
    public void onTagsItemClick(int position) {
        Log.e(TAG, "tag onItemClick:" + position);
        mCategory = null;
        mTags = null;
        // If the adapter reports no selected holder after the tap, both fields stay null and the
        // search runs with neither a category nor a tag.
        if (mHomeTagListAdapter.hasSelectedHolder()) {
            CategoryEntity entity = mCompTagList.get(position);
            if (entity.isCategory()) {
                mCategory = entity.getName();
            } else {
                mTags = entity.getName();
            }
        }
        // Reuses the stored keyword, not the text now in the search box, and restarts from page 1.
        doSearch(mSearchKeyword);
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> list) {
        mCompTagList.clear();
        mCompTagList.addAll(list);
        mHomeTagListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化热门标签列表
     */
    private void initTagsRecyclerview() {
        //标签列表为projects列表的头布局
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_home_projects_tags, null);
        mTagsRecyclerview = mHeaderView.findViewById(R.id.tags_recyclerview);

        // The adapter is created once and reused; the header view and its layout manager are
        // rebuilt on each call.
        if (mHomeTagListAdapter==null) {
            mHomeTagListAdapter = new HomeTagListAdapter(mCompTagList, true);
            mHomeTagListAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTagsRecyclerview.setLayoutManager(layoutManager);
        mTagsRecyclerview.setAdapter(mHomeTagListAdapter);
    }

    /**
     * 初始化搜索栏，设置监听
     */
    private void initSearch(){
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box starts no search; mSearchKeyword keeps the old keyword until
                // the next search or refresh.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(getActivity());
                    doSearch(keyword);
                    etSearch.clearFocus();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed first, so whitespace alone hides the delete button.
                if (etSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 根据查询条件搜索项目，在搜索框的键盘确认键、切换热门标签和切换排序方式时调用
     */
    private void doSearch(String keyword){
        // Offline, neither the keyword nor currPage changes and only the offline bar appears.
        // Category, tag and sort fields set by the caller stay changed.
        if (ToolUtils.isOpenNetwork(getContext())) {
            mSearchKeyword = keyword;
            // Clears the no-more-data flag left by the previous result set's last page, so
            // load-more works again for the new query.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置刷新加载监听
     */
    private void initRefreshLayout() {
        classicheader.setAccentColor(ToolUtils.convertColor("000000"));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more is not triggered while the items do not fill the list.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // The page is advanced before the request; getError steps it back if the
                    // request fails.
                    currPage++;
                    getProjectsByPage(currPage);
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
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                    refreshLayout.setNoMoreData(false);
                    // Unlike a tag or sort change, a refresh takes the keyword from the search
                    // box, so typed but unsubmitted text is applied here.
                    mSearchKeyword = etSearch.getText().toString().trim();
                    currPage = 1;
                    getProjectsByPage(currPage);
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
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retries currPage as it stands, which is 1 when the fragment started offline.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getProjectsByPage(int page){
        presenter.getProjects(mSearchKeyword, mCategory, mTags, mSortName, mOrder, page, PAGE_SIZE);
    }

    /**
     * 初始化产品列表
     */
    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new MarketProjectListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setHeaderView(mHeaderView);
        }
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onProjectsItemClick(int position) {
        Log.e(TAG, "project onItemClick:" + position);
        Intent intent = new Intent(getContext(), MarketProjectDetailActivity.class);
        // The tapped bean travels to the detail screen as an extra under this key.
        intent.putExtra("ProjectMarketBean",mList.get(position));
        startActivity(intent);
    }

    @Override
    public void setProjects(List<ProjectMarketBean> list, boolean isEnd) {
        // Sets the no-more-data flag only; doSearch and pull-to-refresh clear it again.
        if (isEnd) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // The new rows start where the old list ended: with 16 items shown and 16 more
                // arriving, the range inserted starts at 16 with count 16.
                int currentItemCount = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInsertedCus(currentItemCount, list.size());
            }
        } else {
            // A first page replaces the whole list, and rlEmpty shows when it came back null or
            // empty.
            refreshLayout.finishRefresh();
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Jumps back to the first row so a new result set is not shown from the old scroll
            // position.
            if (mList.size() > 0) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @OnClick({R.id.tv_filter_type, R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close://关闭页面
                getActivity().finish();
                break;
            case R.id.tv_filter_type:
                // The arrow's selected state tracks the popup: it is set here when the popup is
                // shown and cleared by the dismiss listener.
                if (ivFilterType.isSelected()) {
                    mSortTypeSelector.dismiss();
                } else {
                    ToolUtils.showAsDropDown(mSortTypeSelector, vBoundary, 0, 0);//下拉框显示
                    ivFilterType.setSelected(true);
                }
                break;
        }
    }

    /**
     * 过滤条件选择框
     */
    private void initTypeSelector(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_sort_type_selector, null);
        // The popup fills the screen and is neither focusable nor touchable outside. It closes on
        // a tap on view_mark, a sort choice or a second tap on tv_filter_type.
        mSortTypeSelector = new PopupWindow(view);
        mSortTypeSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSortTypeSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mSortTypeSelector.setFocusable(false);
        mSortTypeSelector.setOutsideTouchable(false);
        RadioGroup radioGroup = view.findViewById(R.id.rg_type);
        View viewMark = view.findViewById(R.id.view_mark);
        viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortTypeSelector.dismiss();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice sets the label and the sort fields, then searches again from page 1;
                // an id not listed here only dismisses.
                switch (checkedId){
                    case R.id.rb_comp:
                        tvFilterType.setText("综合");
                        mSortName = null;
                        mOrder = null;
                        doSearch(mSearchKeyword);
                        break;
                    case R.id.rb_price_asc:
                        tvFilterType.setText("价格升序");
                        mSortName = "price";
                        mOrder = "asc";
                        doSearch(mSearchKeyword);
                        break;
                    case R.id.rb_price_desc:
                        tvFilterType.setText("价格降序");
                        mSortName = "price";
                        mOrder = "desc";
                        doSearch(mSearchKeyword);
                        break;
                }
                // Dismissing after any change also resets the arrow through the dismiss listener.
                mSortTypeSelector.dismiss();
            }
        });
        mSortTypeSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivFilterType.setSelected(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismissed before the reference is dropped, so a showing popup is not left attached after
        // the fragment is destroyed.
        if (mSortTypeSelector != null) {
            if (mSortTypeSelector.isShowing()) {
                mSortTypeSelector.dismiss();
            }
            mSortTypeSelector = null;
        }
        super.onDestroy();
    }
}
