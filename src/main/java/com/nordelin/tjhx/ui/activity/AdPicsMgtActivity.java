/*
 * Shows one page-by-page list of ad pictures for the category id passed in the launching intent,
 * filtered by a search keyword. doSearch, pull-to-refresh, load-more and the network retry button
 * all call getAdPicsByPage, which asks the presenter for a page. The presenter answers through
 * getAdPicsRet, onOffLineAdPicRet, deleteAdPicRet or getError. currPage is shared by all of these:
 * getAdPicsRet reads it to decide whether to replace the list or append to it. Creating or editing
 * a picture opens AdPicEditActivity for a result, and a matching result reloads from page one with
 * the current keyword.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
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
import com.nordelin.tjhx.bean.callback.AdPicBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.AdPicsMgtContract;
import com.nordelin.tjhx.mvp.presenter.AdPicsMgtPresenter;
import com.nordelin.tjhx.ui.adapter.AdPicsMgtAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告图库管理
 */
public class AdPicsMgtActivity extends BaseActivity<AdPicsMgtContract.Presenter> implements
        AdPicsMgtContract.View, AdPicsMgtAdapter.OnItemClickListener {

    /**
     * Number of pictures requested per page; a full page has this many items.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * One request code covers both the create and the edit launch, so onActivityResult reloads the
     * same way after either.
     */
    private static final int AD_PICS_MGT_REQUEST_CODE = 4847;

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
    @BindView(R.id.btn_back)
    ImageView btnBack;

    private AdPicsMgtAdapter mAdapter;
    /**
     * Cleared, appended to and edited in place by the presenter callbacks; each change is followed
     * by a matching adapter notification.
     */
    private List<AdPicBean> mList = new ArrayList<>();
    /**
     * Holds -1 when the intent has no categoryId extra; it is sent unchanged with every presenter
     * call.
     */
    private long mCategoryId;
    /**
     * Counts from 1. It is raised before a load-more request is sent, so getAdPicsRet can tell an
     * appended page (above 1) from a first page.
     */
    private int currPage = 1;
    /**
     * Set only by doSearch when the network is open; refresh, load-more and retry reuse the stored
     * value.
     */
    private String mSearchKeyword;

    @Override
    public int gerResId() {
        return R.layout.activity_adpicsmgt;
    }

    @Override
    public void initFragment() {
        // Must be read before doSearch, because the first request already sends mCategoryId.
        mCategoryId = getIntent().getLongExtra("categoryId", -1);
        initRefreshLayout();
        initRecyclerview();
        // An empty keyword loads the first, unfiltered page.
        doSearch("");
    }

    @NonNull
    @Override
    public AdPicsMgtContract.Presenter setPresenter() {
        return new AdPicsMgtPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_new_ad_picture})
    public void onClick(View view) {
        // Returns early when ToolUtils.isInvalidClick reports the click invalid, which keeps rapid
        // taps from opening AdPicEditActivity twice.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_new_ad_picture:
                startActivityForResult(new Intent(this, AdPicEditActivity.class)
                        .putExtra("categoryId", mCategoryId), AD_PICS_MGT_REQUEST_CODE);
                break;
        }
    }


    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // While the list does not fill the screen, load-more stays off, so a short first page
        // never sends a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdPicsMgtActivity.this)) {
                    // Pre-increment: after page 2 has loaded, this asks for page 3 and leaves
                    // currPage at 3 for getAdPicsRet to read.
                    getAdPicsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline, the load-more spinner is closed as failed and currPage is left
                    // unchanged.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdPicsMgtActivity.this)) {
                    // Clears the no-more-data state set by an earlier last page, so load-more
                    // works again after the refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getAdPicsByPage(currPage);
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
                if (ToolUtils.isOpenNetwork(AdPicsMgtActivity.this)) {
                    // Retries whatever page currPage points at, and shows the list again once the
                    // network is back.
                    getAdPicsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getAdPicsByPage(int page) {
        presenter.getAdPics(mCategoryId, mSearchKeyword, page, PAGE_SIZE);
    }


    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new AdPicsMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //修改局部刷新闪烁问题
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 根据keyword,进行搜索
     *
     * @param keyword 关键字
     */
    private void doSearch(String keyword) {
        // Offline, only the retry banner is shown; the keyword, the page and the list stay as they
        // were.
        if (ToolUtils.isOpenNetwork(AdPicsMgtActivity.this)) {
            mSearchKeyword = keyword;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getAdPicsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAdPicsRet(List<AdPicBean> data, boolean isLastPage) {
        // Set before the spinner is finished so that load-more is already blocked when the spinner
        // closes.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {//加载更多
            refreshLayout.finishLoadMore(true);

            if (data == null || data.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Example: with 32 items shown and 16 new ones, the adapter is told that 16 rows
                // were inserted from position 32.
                int curSize = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInserted(curSize, data.size());
            }
        } else {//第一页
            refreshLayout.finishRefresh();

            // A first page always replaces the list; an empty or null page shows the empty view
            // instead of rows.
            mList.clear();
            if (data != null && data.size() > 0) {
                mList.addAll(data);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            //回到最顶部
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Scrolls back to the first row, so a new search or refresh does not keep the
                    // old scroll position.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onOffLineAdPicRet(int position, boolean effective) {
        // position is the index the presenter got from onItemClick; the row is updated in place
        // rather than reloaded.
        mList.get(position).setEffective(effective);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void deleteAdPicRet(int position) {
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);
        // The empty view appears only when the last remaining row is deleted.
        if (mList.isEmpty()) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A negative position is ignored; RecyclerView reports one for a row that is no longer
        // bound.
        if (ToolUtils.isInvalidClick() || position < 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_on_off_line:
                if (ToolUtils.isOpenNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    // Sends the opposite of the row's current effective flag, so each tap toggles
                    // it.
                    presenter.onOffLineAdPic(position, mCategoryId, mList.get(position).getId(), !mList.get(position).isEffective());
                } else {
                    showMsg("网络连接超时");
                }
                break;
            case R.id.ll_edit:
                startActivityForResult(new Intent(this, AdPicEditActivity.class)
                        .putExtra("bean", mList.get(position))
                        .putExtra("categoryId", mCategoryId), AD_PICS_MGT_REQUEST_CODE);
                break;
            case R.id.ll_delete:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否删除该广告图", null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        if (ToolUtils.isOpenNetwork(AdPicsMgtActivity.this)) {
                            ToolUtils.showLoadingCanCancel(AdPicsMgtActivity.this);
                            // position is captured at the time of the tap and used when the dialog
                            // is confirmed.
                            presenter.deleteAdPic(position, mCategoryId, String.valueOf(mList.get(position).getId()));
                        } else {
                            showMsg("网络连接超时");
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AD_PICS_MGT_REQUEST_CODE) {
            // Other result codes, including a plain back press from the editor, leave the list as
            // it is.
            if (resultCode == AdPicEditActivity.AD_PIC_EDIT_RESULT_CODE) {
                doSearch(mSearchKeyword);
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Passes the refresh layout and current page to ToolUtils.pageAfterFailedLoad and keeps
        // the page number it returns, so the next load starts from that value.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
