/*
 * Shows the user's quotations as a paged list with pull-to-refresh and load-more, and sends each
 * item action (delete, edit, make contract) and the add flow on to other screens. Paging hangs on
 * currPage: refresh resets it to 1, load-more raises it before the request, and the presenter's
 * callbacks read it to choose between replacing and appending. mList is the list the adapter
 * shows, so each change to it is followed by a matching notify call. Adding takes two screens in a
 * row: the picker's result opens the edit screen, and that screen's OK result triggers a refresh.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.QuotationBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.QuotationListContract;
import com.nordelin.tjhx.mvp.presenter.QuotationListPresenter;
import com.nordelin.tjhx.ui.adapter.QuotationListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QuotationListActivity extends BaseActivity<QuotationListContract.Presenter> implements QuotationListContract.View, QuotationListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private QuotationListAdapter mAdapter;
    private List<QuotationBean> mList = new ArrayList<>();
    private int currPage = 1; //当前页码
    /**
     * Rows asked for in every page request, on first load, refresh and load-more alike.
     */
    private static final int PAGE_SIZE = 16;

    /**
     * Each request code tells onActivityResult which started screen is replying, so the four
     * values must stay distinct.
     */
    private static final int REQUEST_CODE_PICK_QUOTES = 16;
    private static final int REQUEST_CODE_ADD_QUOTATION = 17;
    private static final int REQUEST_CODE_EDIT_QUOTATION = 18;
    private static final int REQUEST_CODE_PICK_CONTRACT = 19;

    @Override
    public int gerResId() {
        return R.layout.activity_quotationlist;
    }

    @Override
    public QuotationListContract.Presenter setPresenter() {
        return new QuotationListPresenter(this);
    }

    @Override
    public void initFragment() {
        initRecyclerView();
        initRefreshLayout();
        if(ToolUtils.checkNetwork(this)){
            ToolUtils.showLoadingCanCancel(this);
            // With no network no request is sent, and the list stays empty until the user pulls to
            // refresh.
            presenter.getMyQuotations(null, currPage, PAGE_SIZE);}
    }

    private void initRecyclerView() {
        // The adapter gets the same mList instance, so later changes must go through mList
        // followed by a notify call, not through a new list.
        mAdapter = new QuotationListAdapter(mList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);//启用"上拉加载"功能
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//当内容不足时是否启用"上拉加载"功能
        refreshLayout.setDisableContentWhenLoading(true);//是否禁止在加载数据的时候内容区域执行刷新, 默认为 false. 如果设置为 true 则会在执行加载的时候禁止内容视图跟手滚动, 直到加载完成后才能恢复
        refreshLayout.setDisableContentWhenRefresh(true);//是否禁止在刷新数据的时候内容区域执行加载. 默认为 false. 如果设置为 true 则会在执行刷新的时候禁止内容视图跟手滚动, 直到加载完成后才能恢复
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(QuotationListActivity.this)) {
                    refresh();
                } else {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(QuotationListActivity.this)) {
                    // The page is raised before the request, so getMyQuotationsRet sees currPage >
                    // 1 and appends: after the first page, this asks for page 2.
                    getQuotationsByPage(++currPage);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void getQuotationsByPage(int currPage) {
        presenter.getMyQuotations(null, currPage, PAGE_SIZE);
    }

    private void refresh() {
        // Clears the no-more-data state left by an earlier last page, so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        getQuotationsByPage(currPage);
    }

    @OnClick({R.id.btn_back, R.id.tv_add})
    public void onClick(View view) {
        // Ignores taps that ToolUtils.isInvalidClick rejects, so a quick double tap does not open
        // the picker twice.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                startActivityForResult(new Intent(this, QuotesPickerActivity.class), REQUEST_CODE_PICK_QUOTES);
                break;
        }
    }

    @Override
    public void onItemClick(View v, final int position) {
        switch (v.getId()) {
            case R.id.ll_delete:
                NordelinDialogs.showConfirmDialog5(this, "是否确认删除？", null, null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        if (ToolUtils.checkNetwork(QuotationListActivity.this)){
                            ToolUtils.showLoadingCanCancel(QuotationListActivity.this);
                            // The position and id are taken when the user confirms;
                            // deleteMyQuotationRet gets the same position back to remove that row.
                            presenter.deleteMyQuotation(position, mList.get(position).getId());
                        }
                    }
                });
                break;
            case R.id.ll_edit:
                QuotationEditActivity.startForEdit(this, mList.get(position), REQUEST_CODE_ADD_QUOTATION);
                break;
            case R.id.ll_make_contract:
                startActivityForResult(new Intent(this, PickContractTemplateActivity.class)
                        .putExtra("quotationId", mList.get(position).getId()), REQUEST_CODE_PICK_CONTRACT);
                break;
        }
    }

    @Override
    public void getMyQuotationsRet(List<QuotationBean> quotationBeans, boolean noMoreData) {
        // The flag is only set here; refresh() is what clears it again.
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // A page above 1 means this reply answers a load-more. For example, with 32 rows shown, a
        // page-3 reply of 16 items is inserted at positions 32 to 47.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (quotationBeans == null || quotationBeans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int positionStart = mList.size();
                mList.addAll(quotationBeans);
                mAdapter.notifyItemRangeInserted(positionStart, quotationBeans.size());
            }
        } else {
            // Page 1 replaces the whole list, and an empty or null reply leaves it empty.
            refreshLayout.finishRefresh();
            mList.clear();
            if (quotationBeans != null && quotationBeans.size() > 0) {
                mList.addAll(quotationBeans);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                // After a refresh the list jumps back to the first row.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void deleteMyQuotationRet(int position) {
        // Rows after the removed one move up by one position.
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);
        showMsg("删除成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_QUOTES && resultCode == RESULT_OK && data != null) {
            // The picked quotes under "result" open the add screen with
            // REQUEST_CODE_ADD_QUOTATION, and its OK reply reloads the list below.
            QuotationEditActivity.startForAdd(this, data.getParcelableArrayListExtra("result"), REQUEST_CODE_ADD_QUOTATION);
        } else if (requestCode == REQUEST_CODE_ADD_QUOTATION && resultCode == RESULT_OK) {
            if (ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                refresh();
            }
        } else if (requestCode == REQUEST_CODE_EDIT_QUOTATION && resultCode == RESULT_OK) {
            if (ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                refresh();
            }
        } else if (requestCode == REQUEST_CODE_PICK_CONTRACT && resultCode == RESULT_OK && data != null) {
            Bundle resultBundle = data.getExtras();
            if (resultBundle != null) {
                // All result extras from the template picker are passed on unchanged to
                // MakeContractActivity.
                startActivity(new Intent(this, MakeContractActivity.class).putExtras(resultBundle));
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // onLoadMore has already raised the page before the failed request, so the counter and the
        // refresh layout go to ToolUtils.pageAfterFailedLoad, and its return value becomes the new
        // page.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
