/*
 * Shows a paged list of unfinished shooting orders, with pull-to-refresh and load-more. It uses
 * the same presenter, adapter and paging rules as the unassigned list, but requests
 * getUnfinishedShootingOrders. The presenter answers through setShootingOrders or getError, which
 * read the shared currPage to choose between replacing mList and appending to it. Page 1 is
 * reloaded on a sticky AssignedOrdersUpdateEvent or UnassignedOrdersUpdateEvent, and when the
 * detail screen opened from an item returns RESULT_OK. The EventBus registration made in initDate
 * is undone in onDestroyView.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;
import com.nordelin.tjhx.event.AssignedOrdersUpdateEvent;
import com.nordelin.tjhx.event.UnassignedOrdersUpdateEvent;
import com.nordelin.tjhx.mvp.contract.AssignedOrdersContract;
import com.nordelin.tjhx.mvp.presenter.AssignedOrdersPresenter;
import com.nordelin.tjhx.ui.activity.OrderDetailAssignedActivity;
import com.nordelin.tjhx.ui.adapter.AssignedOrdersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未完成拍摄订单
 */
public class AssignedOrdersUnfinishedFragment extends BaseFragment<AssignedOrdersContract.Presenter> implements AssignedOrdersContract.View, AssignedOrdersAdapter.OnItemClickListener {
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
    private AssignedOrdersAdapter mAdapter;
    /**
     * Backing list for mAdapter. A first-page reply replaces its contents, later pages append to
     * it, and onItemClick reads ids from it by position.
     */
    private ArrayList<ShootingOrderBean> mList = new ArrayList<>();
    /**
     * 1-based number of the latest page requested. Load-more raises it before the request and
     * getError lowers it on failure, so replies can be sorted into refresh (1) and load-more
     * (above 1).
     */
    private int currPage = 1;
    public static final int PAGE_SIZE = 16;
    /**
     * Request code that ties onActivityResult to the detail screen started by onItemClick.
     */
    private static final int REQUEST_CODE_DETAIL = 17;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_assignedordersunfinished;
    }

    @Override
    public void initDate() {
        initRefreshLayout();
        initRecyclerview();
        // Offline start skips the first request and shows the retry bar instead.
        if (ToolUtils.isOpenNetwork(getContext())) {
            getOrdersByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
        // Registering with sticky subscribers delivers any pending update event at once, which can
        // start a second page-1 request.
        EventBus.getDefault().register(this);
    }

    @Override
    public AssignedOrdersContract.Presenter setPresenter() {
        return new AssignedOrdersPresenter(this);
    }


    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Keeps load-more from firing while the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(getContext())) {
                    // Advances currPage before the request; for example, 2 becomes 3 and page 3 is
                    // asked for, and getError moves it back to 2 if that fails.
                    getOrdersByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(getContext())) {
                    // Lets load-more run again after a previous last page had disabled it.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getOrdersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.checkNetwork(getContext())) {
                    // Repeats the request for the current currPage rather than resetting to page
                    // 1.
                    getOrdersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getOrdersByPage(int page) {
        // The outcome comes back through setShootingOrders or getError.
        presenter.getUnfinishedShootingOrders(null, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // Adapter and mList survive repeated setup, while the layout manager is replaced each
        // time.
        if (mAdapter == null) {
            mAdapter = new AssignedOrdersAdapter(mList,false );
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setShootingOrders(List<ShootingOrderBean> shootingOrderBeans, boolean isLast) {
        // A last page turns off load-more for both the refresh and the append path.
        if (isLast) {
            refreshLayout.setNoMoreData(true);
        }
        // Above 1 means the reply answers a load-more and is appended; otherwise it is a refresh
        // and replaces the list.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (shootingOrderBeans == null || shootingOrderBeans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // For example, with 32 items shown and 16 new ones, positions 32 to 47 are
                // reported as inserted.
                int start = mList.size();
                mList.addAll(shootingOrderBeans);
                mAdapter.notifyItemRangeInserted(start, shootingOrderBeans.size());
            }
        } else {
            refreshLayout.finishRefresh();
            mList.clear();
            // The list is emptied before this check, so an empty or null first page leaves no
            // stale rows behind the empty view.
            if (shootingOrderBeans == null || shootingOrderBeans.size() <= 0) {
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                mList.addAll(shootingOrderBeans);
                rlEmpty.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            // After a non-empty refresh the list scrolls to the first row.
            if (mList.size() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), OrderDetailAssignedActivity.class)
                .putExtra("id", mList.get(position).getId());
        // Started for a result so that a RESULT_OK return from the detail screen reloads page 1 in
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    /**
     * Main-thread, sticky subscriber: it fires on registration with the last posted event as well
     * as on each new post, and does nothing offline.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(AssignedOrdersUpdateEvent event) {
        if (ToolUtils.checkNetwork(getContext())) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getOrdersByPage(currPage);
        }
    }

    /**
     * The unfinished list also reloads when unassigned orders change, so both events lead to the
     * same page-1 request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(UnassignedOrdersUpdateEvent event) {
        if (ToolUtils.checkNetwork(getContext())) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getOrdersByPage(currPage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a cancelled or other result from this one, leave the list as it
        // is.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            //详情页返回时刷新页面
            ToolUtils.showLoadingCanCancel(requireContext());
            // Resets paging the same way pull-to-refresh does, so the reply replaces mList because
            // currPage is 1.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getOrdersByPage(currPage);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters when the view is torn down, because the subscribers update views bound to
        // it.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // A failed load-more returns currPage to the last page that loaded; a failed refresh only
        // closes the header as failed.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

}
