/*
 * Lets the user pick users for a commission plan from a paged, searchable list and returns the
 * checked users to the caller. Users from the "data" extra start out checked in the adapter. Every
 * edit of the search box, and the keyboard's search action, starts again at page 1 with the new
 * keyword, while load-more fetches the next page. currPage is shared by the listeners and the
 * result callback, which uses it to decide whether a page is appended or replaces the list. On
 * errors, currPage is reset through ToolUtils.pageAfterFailedLoad.
 */
package com.nordelin.tjhx.ui.activity;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.PlanUserBean;
import com.nordelin.tjhx.mvp.contract.CommissionPlanUsersPickerContract;
import com.nordelin.tjhx.mvp.presenter.CommissionPlanUsersPickerPresenter;
import com.nordelin.tjhx.ui.adapter.CommissionPlanUsersPickerAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择用户
 */

public class CommissionPlanUsersPickerActivity extends BaseEditActivity<CommissionPlanUsersPickerContract.Presenter> implements CommissionPlanUsersPickerContract.View, CommissionPlanUsersPickerAdapter.ItemSelectListener {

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
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private CommissionPlanUsersPickerAdapter mAdapter;
    /**
     * Pages count from 1, and a value of 1 means the next result replaces the list instead of
     * being appended.
     */
    private int currPage = 1;
    private static final int PAGE_SIZE = 16;
    /**
     * Stays null after the first load from initFragment until the user searches. It holds the
     * keyword that every later page request reuses.
     */
    private String mSearchKeyword;
    private List<PlanUserBean> preCheckedUsers;

    @Override
    public int gerResId() {
        return R.layout.activity_commissionplanuserspicker;
    }

    @Override
    public void initFragment() {
        preCheckedUsers = getIntent().getParcelableArrayListExtra("data");
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        // The first load goes through the same path as a search, so it asks for page 1 with a null
        // keyword.
        doSearch(null);
    }

    @Override
    public CommissionPlanUsersPickerContract.Presenter setPresenter() {
        return new CommissionPlanUsersPickerPresenter(this);
    }

    /**
     * 刷新参数设置
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);  //是否启用刷新
        //  页面OK，内容不足一页的设置
        refreshLayout.setEnableScrollContentWhenLoaded(true); //是否在加载完成时滚动列表显示新的内容
        // If the first page does not fill the screen, scrolling to the end does not start a
        // load-more.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(CommissionPlanUsersPickerActivity.this)) {
                    // currPage moves forward before the request is sent, so if the request fails
                    // getError must move it back.
                    currPage++;
                    getProjectsByPage(currPage);
                } else {
                    // Offline, the footer is closed as failed and currPage is left as it is, so
                    // the next try asks for the same page.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(CommissionPlanUsersPickerActivity.this)) {
                    // Clears a no-more-data state left by an earlier last page, so load-more works
                    // again after a refresh.
                    refreshLayout.setNoMoreData(false); //刷新
                    currPage = 1;
                    getProjectsByPage(currPage);
                } else {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    private void getProjectsByPage(int page) {
        // Every page request uses the keyword from the last doSearch call, so load-more stays
        // inside the current search.
        presenter.getCommissionPlanUsers(mSearchKeyword, page, PAGE_SIZE);
    }

    /**
     * 配置recyclerview
     */
    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new CommissionPlanUsersPickerAdapter();
            mAdapter.setItemSelectListener(this);
            // Preselection is applied before the adapter is attached, so the incoming users show
            // as checked on the first bind.
            mAdapter.addCheckedUsers(preCheckedUsers);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(llEmpty);
    }

    /**
     * 初始化搜索功能
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text fires afterTextChanged, which also reloads page 1 with an empty
                // keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }

        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Any other action returns false and is left to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String mKeyWord = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(CommissionPlanUsersPickerActivity.this);
                    doSearch(mKeyWord);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input made only of spaces counts as empty and hides the
                // delete button.
                String mkeyWord = etSearch.getText().toString().trim();
                if (mkeyWord.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // A search is sent for each edit. Typing "ab" sends one request for "a" and one
                // for "ab", and each starts at page 1.
                doSearch(mkeyWord);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
    }

    private void doSearch(String keyword) {
        // The keyword is stored even when offline, so a later refresh or load-more uses it.
        mSearchKeyword = keyword;
        if (ToolUtils.checkNetwork(this)) {
            // The request ends a load-more still in flight, so its footer is closed here.
            refreshLayout.finishLoadMore(false);
            // A new search may return more pages than the last one, so the no-more-data state is
            // cleared before asking.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_confirm) {
            setResult(RESULT_OK, new Intent().putExtra("data", new ArrayList<>(mAdapter.getCheckedUsers())));
            finish();
        }
    }

    @Override
    public void getCommissionPlanUsersRet(List<PlanUserBean> data, boolean isEnd) {
        if (isEnd) {
            // Once the last page is reached, the footer shows no more data and further load-more
            // is stopped until a refresh or a new search clears it.
            refreshLayout.setNoMoreData(true);
        }

        // Whether to append or replace is decided by currPage: the presenter ends a request when
        // the next one starts, so the data comes from the latest request.
        if (currPage > 1) {
            //加载更多
            refreshLayout.finishLoadMore(true);
            // A load-more page is added after the existing users, and the list is not scrolled.
            mAdapter.append(data);
        } else {
            //刷新
            refreshLayout.finishRefresh();
            mAdapter.setItems(data);
            mAdapter.notifyDataSetChanged();
            // A page-1 result is a new list, so the view jumps back to its start.
            mAdapter.scrollToTop();
        }
    }

    @Override
    public void onItemSelectChanged(int checkedNum) {
        // For example, 2 checked users give "已选择2个用户，确定".
        tvConfirm.setText(String.format(Locale.CHINA, "已选择%d个用户，确定", checkedNum));
    }

    @Override
    public void getError(Throwable throwable) {
        // ToolUtils.pageAfterFailedLoad receives the layout and the page that failed, and its
        // return value becomes the page that the next load builds on.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
