/*
 * Shows one category of merchandise, chosen by setType, as a paged RecyclerView with
 * pull-to-refresh and load-more, fetching each page through the presenter. currPage is the shared
 * state: refresh and search reset it to 1, load-more advances it, getError steps it back, and
 * setMerchandises reads it to decide between appending and replacing the list. Row clicks open
 * detail or edit screens, switch shelf status, copy the share link, or delete after confirmation.
 * A successful shelf change reposts a sticky MerchandiseSearchEvent, which onReceive handles by
 * reloading page 1 with the current keyword. setType has to be called before initDate, because the
 * first load switches on mType.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.MerchandiseBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.MerchandiseSearchEvent;
import com.nordelin.tjhx.mvp.contract.MerchandiseMgtContract;
import com.nordelin.tjhx.mvp.presenter.MerchandiseMgtPresenter;
import com.nordelin.tjhx.ui.activity.MerchandiseDetailActivity;
import com.nordelin.tjhx.ui.activity.MerchandiseReleaseActivity;
import com.nordelin.tjhx.ui.adapter.MerchandiseMgtAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 商品管理（库中、已上架、下架）
 */

public class MerchandiseMgtFragment extends BaseFragment<MerchandiseMgtContract.Presenter> implements MerchandiseMgtContract.View, MerchandiseMgtAdapter.OnItemClickListener {

    /**
     * Values for mType. getMerchandisesByPage maps each one to a single presenter call.
     */
    public static final int TYPE_NO_OFFER = 0;       //已上架
    public static final int TYPE_IN_WAREHOUSE = 1;   //库中
    public static final int TYPE_SOLD_OUT = 2;       //下架

    /**
     * Sent as the page size with every list request.
     */
    private static final int PAGE_SIZE = 16;//每页加载的数量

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
    private MerchandiseMgtAdapter mAdapter;
    private ArrayList<MerchandiseBean> mList = new ArrayList<>();
    /**
     * Items waiting for a delete result, keyed by the position passed to the presenter. The stored
     * bean, not the position, later picks the row to remove.
     */
    private final Map<Integer, MerchandiseBean> mPendingDeletes = new HashMap<>();
    private int mType; //商品类型
    /**
     * 1-based page of the latest list request.
     */
    private int currPage = 1;
    /**
     * Null until a search event arrives. It is passed unchanged to every list request.
     */
    private String mSearchKeyword;//搜索关键字


    /**
     * Returns this so the call can be chained after construction.
     */
    public MerchandiseMgtFragment setType(int type) {
        this.mType = type;
        return this;
    }

    @Override
    public MerchandiseMgtContract.Presenter setPresenter() {
        return new MerchandiseMgtPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchandisemgt;
    }

    @Override
    public void initDate() {
        //下拉控件
        initRefreshLayout();
        //mRecyclerview
        initRecyclerview();
        //加载数据
        if (ToolUtils.isOpenNetwork(getContext())) {
            // The first page loads only when a network is available. Otherwise the wifi bar is
            // shown, and its tvWifi click retries the load.
            getMerchandisesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }

        // onReceive is sticky, so EventBus delivers the last posted search event at once on
        // registration, which reloads page 1 with that keyword.
        EventBus.getDefault().register(this);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * 初始化下拉控件
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more is not offered while the items do not yet fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Pre-increments, so currPage already holds the requested page when
                    // setMerchandises reads it; getError steps it back if this load fails.
                    getMerchandisesByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline, the spinner is finished as failed and currPage stays unchanged.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Clears the no-more-data flag that an earlier last page set, so load-more
                    // works again after the refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getMerchandisesByPage(currPage);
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
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Retries whatever page currPage holds.
                    getMerchandisesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 根据类型获取list
     */
    private void getMerchandisesByPage(int page) {
        // There is no default branch: an mType other than 0, 1 or 2 sends no request.
        switch (mType) {
            case TYPE_NO_OFFER:
                presenter.getMerchandisesOnOffer(mSearchKeyword, page, PAGE_SIZE);
                break;
            case TYPE_IN_WAREHOUSE:
                presenter.getMerchandisesInWarehouse(mSearchKeyword, page, PAGE_SIZE);
                break;
            case TYPE_SOLD_OUT:
                presenter.getMerchandisesSoldOut(mSearchKeyword, page, PAGE_SIZE);
                break;
        }
    }

    /**
     * 初始化Recyclerview
     */
    private void initRecyclerview() {
        if (mAdapter == null) {
            //adapter
            mAdapter = new MerchandiseMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setMerchandises(List<MerchandiseBean> merchandiseList, boolean isLastPage) {
        //是否滑到最后一页
        if (isLastPage) {
            // Only set here. Refresh and doSearch clear it.
            refreshLayout.setNoMoreData(true);
        }
        // Any page above 1 appends; page 1 replaces the list. Example: with pages 1 and 2 full (32
        // items), page 3 inserts its items starting at index 32.
        if (currPage > 1) {
            //加载更多
            refreshLayout.finishLoadMore(true);
            if (merchandiseList == null || merchandiseList.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int oldIndex = mList.size();
                mList.addAll(merchandiseList);
                mAdapter.notifyItemRangeInserted(oldIndex, merchandiseList.size());
            }
        } else {
            //刷新
            refreshLayout.finishRefresh();
            mList.clear();
            // The empty view is only updated for page-1 results; an empty later page only shows a
            // toast.
            if (merchandiseList != null && merchandiseList.size() > 0) {
                mList.addAll(merchandiseList);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // A refreshed or searched list is scrolled back to its first item.
            if (mList.size() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Rolls back only when a load-more beyond page 1 failed. Example: a load-more for page 3
        // fails, currPage returns to 2, and the next load-more asks for page 3 again. A failed
        // refresh leaves currPage at 1.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) {
            currPage--;
        }
        // Both finish calls are made, so whichever spinner is running stops.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void deleteMerchandisesRet(int position) {
        // position comes back from the presenter and identifies the item recorded at confirm time.
        MerchandiseBean bean = mPendingDeletes.remove(position);
        // The bean's current index is looked up because rows can shift between confirming and the
        // result arriving.
        int index = mList.indexOf(bean);
        if (index >= 0) {
            mList.remove(index);
            mAdapter.notifyDataSetChanged();
        }
        showMsg("删除成功");
    }

    @Override
    public void onlineMerchandisesRet(int position) {
        ToolUtils.showLoadingCanCancel(getContext());
        // The old sticky event is removed before reposting, so only the new one is kept. Every
        // registered subscriber then reloads page 1 with the current keyword.
        EventBus.getDefault().removeStickyEvent(MerchandiseSearchEvent.class);
        EventBus.getDefault().postSticky(new MerchandiseSearchEvent(mSearchKeyword));
    }

    @Override
    public void offlineMerchandisesRet(int position) {
        ToolUtils.showLoadingCanCancel(getContext());
        EventBus.getDefault().removeStickyEvent(MerchandiseSearchEvent.class);
        EventBus.getDefault().postSticky(new MerchandiseSearchEvent(mSearchKeyword));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Drops rapid repeat clicks and negative positions before any list access.
        if (ToolUtils.isInvalidClick()) return;
        if (position < 0) return;
        switch (view.getId()) {
            case R.id.item:
                //跳转商品详情
                startActivity(new Intent(getContext(), MerchandiseDetailActivity.class).putExtra("id", mList.get(position).getCommodityId()));
                break;
            case R.id.ll_edit:
                //编辑商品，跳转商品录入
                startActivity(new Intent(getContext(), MerchandiseReleaseActivity.class).putExtra("id", mList.get(position).getCommodityId()));
                break;
            case R.id.ll_shelf:
                //上下架状态
                if (mList.get(position).isCanOffline()) {  //上架
                    ToolUtils.showLoadingCanCancel(getContext());
                    presenter.offlineMerchandises(position, String.valueOf(mList.get(position).getCommodityId()));
                } else if (mList.get(position).isCanOnline()) { //下架
                    ToolUtils.showLoadingCanCancel(getContext());
                    presenter.onlineMerchandises(position, String.valueOf(mList.get(position).getCommodityId()));
                }
                break;
            case R.id.ll_link:
                //复制链接
                ToolUtils.copy(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getShareLink());
                ToolUtils.showCenterToast("商品链接已复制");
                break;
            case R.id.ll_delete:
                //删除
                if (mList.get(position).isCanDelete()) {
                    // The confirm callback reads mList at the captured position only when the user
                    // confirms.
                    NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", "是否删除该商品", "确认", () -> {
                        ToolUtils.showLoadingCanCancel(getContext());
                        // Recorded before the request, so deleteMerchandisesRet can find the bean
                        // by the position it gets back.
                        mPendingDeletes.put(position, mList.get(position));
                        presenter.deleteMerchandises(position, String.valueOf(mList.get(position).getCommodityId()));
                    });
                }
                break;
        }
    }

    /**
     * Reloads page 1 the way pull-to-refresh does, but when offline it shows the wifi bar instead
     * of a toast.
     */
    private void doSearch() {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getMerchandisesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceive(MerchandiseSearchEvent event) {
        // Offline, the event is ignored and the old keyword is kept.
        if (ToolUtils.isOpenNetwork(getContext())) {
            mSearchKeyword = event.searchKeyword;
            doSearch();
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in initDate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
