/*
 * Lists staff members in pages of 16 with keyword search, deletion and per-permission switches,
 * and reloads the list after a clerk is added or deleted. Every load goes through doSearch or the
 * refresh-layout listeners into getStaffsByPage, which asks the presenter for one page. The
 * presenter answers through getStaffsRet, deleteStaffsRet or getError. currPage is shared by all
 * these paths: it is reset to 1 for a new search or pull-to-refresh and raised by one on
 * load-more, and getStaffsRet reads it to decide whether the result replaces or extends mList.
 * initFragment builds the views and adapter before the first doSearch, because the reply writes
 * into both.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.StaffBean;
import com.nordelin.tjhx.bean.callback.StaffPermBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.ClerkMgtContract;
import com.nordelin.tjhx.mvp.presenter.ClerkMgtPresenter;
import com.nordelin.tjhx.ui.adapter.ClerkMgtAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  店员管理
 */
public class ClerkMgtActivity extends BaseEditActivity<ClerkMgtContract.Presenter> implements ClerkMgtContract.View, ClerkMgtAdapter.OnItemClickListener {
    /**
     * Request code for the add-clerk screen; onActivityResult reloads only when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD_CLERK = 2;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    /**
     * Rows handed to ClerkMgtAdapter at construction; each change this class makes to it is
     * followed by a notify call on the adapter.
     */
    private List<StaffBean> mList = new ArrayList<>();
    private ClerkMgtAdapter mAdapter;
    /**
     * Keyword sent with every page request; only doSearch sets it, and only when the network check
     * passes, so it stays null until the first such doSearch.
     */
    private String mSearchKeyword;
    private static final int PAGE_SIZE = 16;
    /**
     * One-based page last requested; getStaffsRet treats any value above 1 as a load-more reply
     * and 1 as a fresh list.
     */
    private int currPage = 1;


    @Override
    public int gerResId() {
        return R.layout.activity_clerkmgt;
    }

    @Override
    public void initFragment() {
        initRefreshLayout();
        initRecyclerView();
        initSearch();
        // Loads page 1 with an empty keyword; if the network check fails, the offline bar is shown
        // instead and nothing is requested.
        doSearch("");
    }

    @Override
    public ClerkMgtContract.Presenter setPresenter() {
        return new ClerkMgtPresenter(this);
    }

    /**
     * Clicks are dropped while ToolUtils.isInvalidClick() reports true; the add button opens
     * ClerkAddActivity for a result so the list can be reloaded on return.
     */
    @OnClick({R.id.btn_back, R.id.tv_new_ad_position})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_new_ad_position:
                startActivityForResult(new Intent(this, ClerkAddActivity.class), REQUEST_CODE_ADD_CLERK);
                break;
        }
    }


    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the rows don't fill the screen, so a short first page can't
        // trigger a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false); //列表数据过少是否仍可以加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(ClerkMgtActivity.this)) {
                    // currPage is incremented before the request, so getStaffsRet sees a value
                    // above 1 and appends; for example, after page 1 a load-more asks for page 2.
                    getStaffsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline, the page number is left unchanged and the load-more spinner is
                    // ended as failed.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(ClerkMgtActivity.this)) {
                    // Clears an earlier no-more-data state so load-more works again on the fresh
                    // list.
                    refreshLayout.setNoMoreData(false);//刷新，回到底部时，可以继续加载刷新后的列表
                    currPage = 1;
                    getStaffsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);//刷新失败
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(ClerkMgtActivity.this)) {
                    // Retries the current page rather than page 1, with the keyword held in
                    // mSearchKeyword, which is null if no doSearch has yet passed the network
                    // check.
                    getStaffsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 查分页
     *
     * @param pageNum
     */
    private void getStaffsByPage(int pageNum) {
        // Every load goes through this call, so all pages of one search share the same keyword and
        // PAGE_SIZE of 16.
        presenter.getStaffs(mSearchKeyword, pageNum, PAGE_SIZE);
    }

    private void initRecyclerView() {
        mAdapter = new ClerkMgtAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 店员搜索模块
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged below, which hides this button
                // again and runs doSearch with an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                /*判断是否是“搜索”按键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the keyboard's search action; the trimmed text is
                    // searched here as well as in afterTextChanged.
                    String text = etSearch.getText().toString().trim();//获取输入的文本
                    KeyboardUtils.hideSoftInput(ClerkMgtActivity.this);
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
                // Every text change starts a new page-1 search with surrounding spaces trimmed,
                // and the clear button shows only while text remains.
                String content = etSearch.getText().toString().trim();//获取输入的文本
                if (content.length() > 0) btnSearchDelete.setVisibility(View.VISIBLE);
                else btnSearchDelete.setVisibility(View.GONE);
                doSearch(content);
            }
        });
    }

    /**
     * 搜索动作
     *
     * @param search 搜索关键词
     */
    private void doSearch(String search) {
        // Starts a new search from page 1; offline, neither the keyword nor currPage changes, and
        // the offline bar with its retry text is shown.
        if (ToolUtils.isOpenNetwork(this)) {
            mSearchKeyword = search;
            refreshLayout.setNoMoreData(false);//刷新，回到底部时，可以继续加载刷新后的列表
            currPage = 1;
            getStaffsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Negative positions are ignored; the row is read from mList when the dialog is confirmed,
        // using the position captured at click time.
        if (ToolUtils.isInvalidClick()) return;
        if (position < 0) return;
        switch (view.getId()) {
            case R.id.iv_delete:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否确定删除店员", null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        if (ToolUtils.checkNetwork(ClerkMgtActivity.this)) {
                            ToolUtils.showLoadingCanCancel(ClerkMgtActivity.this);
                            // The phone number of that row identifies the staff member to delete;
                            // deleteStaffsRet reloads the list afterwards.
                            presenter.deleteStaffs(mList.get(position).getStaffPhone());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onSwitchClick(int itemPosition, StaffPermBean staffPermBean, Switch buttonView) {
        if (ToolUtils.isInvalidClick()) return;
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            // The permission's current checked state picks the call: a checked permission is
            // revoked and an unchecked one granted. The staff uid of row itemPosition and the
            // permission id are sent, with the bean and the Switch passed along to the presenter.
            if (staffPermBean.isChecked()) {//取消授权权限
                presenter.unauthorizeStaffSpecificOne(staffPermBean, buttonView, mList.get(itemPosition).getStaffUid(), staffPermBean.getPermId());
            } else {//授权权限
                presenter.authorizeStaffSpecificOne(staffPermBean, buttonView, mList.get(itemPosition).getStaffUid(), staffPermBean.getPermId());
            }
        }
    }


    @Override
    public void getStaffsRet(List<StaffBean> result, boolean isLastPage) {
        // No-more-data is set before the branch, so it applies to a first page as well as a later
        // one.
        if (isLastPage) refreshLayout.setNoMoreData(true);//没有更多数据了不能再上拉加载
        // Load-more branch: for example, with 16 rows shown, a page-2 result of 16 calls
        // notifyItemRangeInserted(16, 16); an empty or null result leaves the list untouched and
        // only shows a toast.
        if (currPage > 1) {//分页获取的数据
            //上拉加载需要结束
            refreshLayout.finishLoadMore(true);//true 数据加载完成成功
            if (result == null || result.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int oldSize = mList.size();//原始数据量
                mList.addAll(result);
                mAdapter.notifyItemRangeInserted(oldSize, result.size());
            }

        } else {//下拉刷新的数据填充
            // Refresh or new-search branch: the list is replaced wholesale, the empty view shows
            // when the result is null or empty, and the first row is scrolled to the top.
            refreshLayout.finishRefresh();
            mList.clear();//Adapter复用的时候，需要清除以前数据
            if (result != null && result.size() > 0) {
                mList.addAll(result);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            //下拉刷新，强制回到第一条目。增加体验
            if (mList.size() > 0) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);//第一条目顶部
                }
            }
        }
    }

    /**
     * 删除店员后刷新数据
     */
    @Override
    public void deleteStaffsRet() {
        // Reloads from page 1 with the same keyword, so the list reflects the deletion within the
        // current search.
        doSearch(mSearchKeyword);
    }

    /**
     *  刷新数据
     * @param requestCode 请求码
     * @param resultCode 响应码
     * @param data  数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_CLERK && resultCode == RESULT_OK){
            doSearch(mSearchKeyword);
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // currPage becomes whatever ToolUtils.pageAfterFailedLoad returns for this layout and the
        // current page, so the next load-more or retry counts from that value.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
