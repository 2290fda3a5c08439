/*
 * Shows a read-only, searchable and paged list of the commission plans the user takes part in.
 * Tapping a row opens its detail screen. Search text, the keyboard's search key, pull-to-refresh
 * and load-more all set mSearchKeyword and currPage and then request one page from the presenter.
 * getCommissionPlansInvolvedRet uses currPage to decide whether the result replaces the list (page
 * 1) or is appended (later pages). There is no create, edit or delete here, so nothing reloads
 * except through search or refresh.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.bean.callback.CommissionPlanInvolvedBean;
import com.nordelin.tjhx.mvp.contract.CommissionPlansInvolvedContract;
import com.nordelin.tjhx.mvp.presenter.CommissionPlansInvolvedPresenter;
import com.nordelin.tjhx.ui.adapter.CommissionPlansAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 描述:参与的委案计划
 */
public class CommissionPlansInvolvedActivity extends
        BaseActivity<CommissionPlansInvolvedContract.Presenter> implements
        CommissionPlansInvolvedContract.View, BaseAdapter.OnItemClickListener {
    /**
     * Rows asked for on each page request.
     */
    private static final int PAGE_SIZE = 16;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    /**
     * The same adapter class as the editable plan list, here with CommissionPlanInvolvedBean
     * items.
     */
    private CommissionPlansAdapter<CommissionPlanInvolvedBean> mAdapter;

    /**
     * null for the first load, then the trimmed search text. Refresh and load-more reuse it.
     */
    private String mSearchKeyword;

    /**
     * Last page requested, shared between the request side and the result callback.
     */
    private int currPage = 1;

    @Override
    public void initFragment() {
        initRefreshLayout();
        initRecyclerview();

        initSearch();

        // The first load has no keyword and shows the loading dialog.
        doSearch(null);
    }

    @Override
    public CommissionPlansInvolvedContract.Presenter setPresenter() {
        return new CommissionPlansInvolvedPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页不支持加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(CommissionPlansInvolvedActivity.this)) {
                    // Moves to the next page before asking for it, so the response sees currPage
                    // above 1 and appends. For example, page 3 follows page 2. When offline, the
                    // counter is unchanged.
                    getProjectsByPage(++currPage);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(CommissionPlansInvolvedActivity.this)) {
                    // Resets paging so load-more is available again after page 1 comes back.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                } else {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    private void getProjectsByPage(int pageNum) {
        presenter.getCommissionPlansInvolved(mSearchKeyword, pageNum, PAGE_SIZE);
    }

    /**
     * The adapter is only created if it is null, so an existing adapter and its rows are reused.
     * The empty view replaces the list when there are no rows.
     */
    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new CommissionPlansAdapter<>();
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(llEmpty);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the TextWatcher, which then searches with an empty
                // keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String etSearchStr = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(CommissionPlansInvolvedActivity.this);
                    // The keyboard is hidden before the search, so the results are not covered.
                    doSearch(etSearchStr);
                    return true;

                }
                return false;
            }
        });

        //监听输入框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String etSearchDeleteStr = etSearch.getText().toString().trim();
                if (etSearchDeleteStr.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // Live search on each edit, with no loading dialog so typing is not interrupted.
                doSearch(etSearchDeleteStr, false);//实时搜索
            }
        });
    }


    private void doSearch(String gdwnmc) {
        doSearch(gdwnmc, true);
    }

    private void doSearch(String gdwnmc, boolean showLoading) {
        // Stored even if the network check fails, so the next refresh or load-more uses this
        // keyword.
        this.mSearchKeyword = gdwnmc;

        if (ToolUtils.checkNetwork(this)) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            if (showLoading) {
                ToolUtils.showLoadingCanCancel(this);
            }
            getProjectsByPage(currPage);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        // Clicks that ToolUtils.isInvalidClick() rejects are dropped.
        if (ToolUtils.isInvalidClick())
            return;
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_commissionplansinvolved;
    }

    @Override
    public void getCommissionPlansInvolvedRet(List<CommissionPlanInvolvedBean> list, boolean lastPage) {
        // Setting the no-more-data state before finishing the load stops further load-more calls
        // after the last page.
        if (lastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // A value above 1 means a load-more response, so rows are added. Page 1 replaces
        // everything and scrolls back to the top.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            mAdapter.append(list);
        } else {
            refreshLayout.finishRefresh();
            mAdapter.setItems(list);
            mAdapter.notifyDataSetChanged();
            mAdapter.scrollToTop();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick())
            return;
        // Only the row body is handled. The tapped item is passed to the detail screen, and
        // nothing here waits for a result.
        if (view.getId() == R.id.ll_view) {
            CommissionPlanDetailActivity.request(this, mAdapter.getItem(position));
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // The page counter is set to whatever ToolUtils.pageAfterFailedLoad gives for the layout
        // and the failed page.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
