/*
 * Shows a searchable, paged list of commission plans with pull-to-refresh and load-more, and lets
 * the user create a plan, open one for editing, or delete one after confirming. Typing, the search
 * key, refresh and load-more all feed getProjectsByPage, which asks the presenter for one page
 * using the shared fields mSearchKeyword and currPage. getCommissionPlansRet reads currPage when
 * results arrive: page 1 replaces the list and any later page is appended. So currPage must be set
 * before each request. A RESULT_OK from the editor, or a finished delete, reloads page 1 with the
 * current keyword.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.CommissionPlanBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.CommissionPlansContract;
import com.nordelin.tjhx.mvp.presenter.CommissionPlansPresenter;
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
 * 描述:委案计划
 */
public class CommissionPlansActivity extends
        BaseEditActivity<CommissionPlansContract.Presenter> implements
        CommissionPlansContract.View, BaseAdapter.OnItemClickListener {
    /**
     * Number of rows asked for on each page request; the same value goes with every call to the
     * presenter.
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
     * Created once in initRecyclerview and kept across calls, so its items survive if that method
     * runs again.
     */
    private CommissionPlansAdapter<CommissionPlanBean> mAdapter;

    /**
     * Keyword used by every page request, including refresh and load-more; it is null after the
     * first load and the trimmed box text after any later search.
     */
    private String mSearchKeyword;

    /**
     * Page most recently requested, starting at 1. getCommissionPlansRet compares it with 1 to
     * choose between replacing and appending.
     */
    private int currPage = 1;

    private static final int REQUEST_CODE_CREATE_OR_EDIT = 1;

    @Override
    public void initFragment() {
        // The refresh layout's listeners must exist before doSearch runs, because doSearch resets
        // its no-more-data flag.
        initRefreshLayout();
        initRecyclerview();

        initSearch();

        // The first load passes a null keyword and shows the loading dialog.
        doSearch(null);
    }

    @Override
    public CommissionPlansContract.Presenter setPresenter() {
        return new CommissionPlansPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页不支持加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(CommissionPlansActivity.this)) {
                    // The counter goes up before the request, so the response sees a value above 1
                    // and appends. For example, with page 1 shown, currPage becomes 2 and page 2
                    // is requested. When offline, the counter stays the same and the spinner ends
                    // as a failure.
                    getProjectsByPage(++currPage);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(CommissionPlansActivity.this)) {
                    // Clears any earlier "no more data" state so load-more works again once page 1
                    // returns.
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
        presenter.getCommissionPlans(mSearchKeyword, pageNum, PAGE_SIZE);
    }

    /**
     * Sets up a vertical list. The cast on the next line relies on the RecyclerView's default
     * animator being a SimpleItemAnimator; turning off change animations stops rows from flashing
     * when they are rebound. llEmpty is shown in place of the list when the adapter has no items.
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
                // setText("") also fires the TextWatcher below, so clearing the box runs a search
                // with an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // lets the editor deal with them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String etSearchStr = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(CommissionPlansActivity.this);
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
                // Every edit runs a new page-1 search with no loading dialog. With the search key,
                // the same text can be searched twice: once here and once from the editor action.
                doSearch(etSearchDeleteStr, false);//实时搜索
            }
        });
    }


    /**
     * A user-started search that shows the loading dialog.
     */
    private void doSearch(String gdwnmc) {
        doSearch(gdwnmc, true);
    }

    private void doSearch(String gdwnmc, boolean showLoading) {
        // The keyword is stored before the network check. So even when the device is offline and
        // nothing is requested, a later refresh or load-more uses the new keyword.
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
    @OnClick({R.id.btn_back, R.id.tv_add})
    public void onClick(View view) {
        // Ignores the click when ToolUtils.isInvalidClick() reports it as invalid.
        if (ToolUtils.isInvalidClick())
            return;
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_add) {
            // The editor opens for a result, and onActivityResult reloads when it returns
            // RESULT_OK.
            CommissionPlanEditActivity.requestForCreate(this, REQUEST_CODE_CREATE_OR_EDIT);
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_commissionplans;
    }

    @Override
    public void getCommissionPlansRet(List<CommissionPlanBean> list, boolean lastPage) {
        // Marking the last page first means the load-more finished below leaves the footer in its
        // no-more-data state.
        if (lastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // currPage above 1 means this response answers a load-more, so rows are added. Otherwise
        // it answers a search or refresh: the list is replaced, redrawn and scrolled to the top.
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
    public void deleteCommissionPlanRet() {
        showMsg("删除成功");

        // Reloads from page 1 with the current keyword, so the deleted row goes away and paging
        // starts again.
        doSearch(mSearchKeyword);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick())
            return;
        if (view.getId() == R.id.ll_view) {
            // The row body opens the editor for the tapped plan; the delete area asks for
            // confirmation first.
            CommissionPlanEditActivity.requestForEdit(this, REQUEST_CODE_CREATE_OR_EDIT, mAdapter.getItem(position));
        } else if (view.getId() == R.id.ll_delete) {
            NordelinDialogs.showConfirmDialog5(this, "是否确认删除", null, null, () -> {
                if (ToolUtils.checkNetwork(CommissionPlansActivity.this)) {
                    ToolUtils.showLoadingCanCancel(CommissionPlansActivity.this);
                    // Only runs if the user confirms and the network check passes. The id comes
                    // from the adapter item at the tapped position, read when the confirm action
                    // runs.
                    presenter.deleteCommissionPlan(mAdapter.getItem(position).getPlanId());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results other than RESULT_OK, leave the list as it is.
        if (requestCode == REQUEST_CODE_CREATE_OR_EDIT) {
            if (resultCode == Activity.RESULT_OK) {
                doSearch(mSearchKeyword);
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // currPage is replaced by the value ToolUtils.pageAfterFailedLoad returns for the refresh
        // layout and the failed page, so the next load-more starts from that value.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
