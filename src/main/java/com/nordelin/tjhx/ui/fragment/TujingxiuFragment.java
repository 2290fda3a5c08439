/*
 * Shows a two-column staggered grid of TujingxiuBean items for one user: either the logged-in
 * user, when no uid was set, or the user passed to setUid. Only load-more is enabled. Requests go
 * through getTujingxiusByPage to the presenter, and replies come back in setTujingxiuList or
 * getError. The shared currPage decides whether a reply replaces the list or is appended to it.
 * Tapping an item opens TujingxiuViewerActivity with that bean, and without a network the wifi bar
 * is shown so its text can retry.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.TujingxiuBean;
import com.nordelin.tjhx.event.MineRefreshEvent;
import com.nordelin.tjhx.mvp.contract.TujingxiuContract;
import com.nordelin.tjhx.mvp.presenter.TujingxiuPresenter;
import com.nordelin.tjhx.ui.activity.TujingxiuViewerActivity;
import com.nordelin.tjhx.ui.adapter.TujingxiuListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 图鉴碎片（我的、他人共用）
 */
public class TujingxiuFragment extends BaseFragment<TujingxiuContract.Presenter> implements TujingxiuContract.View, TujingxiuListAdapter.OnItemClickListener {

    private static final String TAG = "TujingxiuFragment";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Backing list handed to the adapter, so each change here must be followed by an adapter
     * notify call.
     */
    private ArrayList<TujingxiuBean> mList = new ArrayList<>();
    private TujingxiuListAdapter mAdapter;
    public static final int PAGE_SIZE = 16;
    /**
     * 1-based page of the latest request; it is raised before a load-more and lowered again when
     * that request fails.
     */
    private int currPage = 1;
    /**
     * Zero means setUid was never called, which initDate treats as the own list and replaces with
     * the logged-in uid.
     */
    private long mUid;
    /**
     * True only for the own list; it pairs the EventBus register in initDate with the unregister
     * in onDestroy.
     */
    private boolean mIsMine;

    /**
     * Returns this for chaining, and must be called before initDate, since initDate reads mUid to
     * choose the list.
     */
    public TujingxiuFragment setUid(long uid) {
        mUid = uid;
        return this;
    }

    @Override
    public void initDate() {
        tvStatement.setVisibility(View.VISIBLE);
        initRefreshLayout();//初始化加载更多
        // Both setup steps run before any request, so mAdapter and the load-more listener exist
        // when a reply reaches setTujingxiuList.
        initRecyclerview();
        // Both lists load their first page here; the own list also reloads on a MineRefreshEvent.
        if (mUid == 0) {
            // 自己的界面
            mUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
            mIsMine = true;
            EventBus.getDefault().register(this);
        }
        if (ToolUtils.isOpenNetwork(getActivity())) {
            // 默认获取第一页
            getTujingxiusByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else llWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public TujingxiuContract.Presenter setPresenter() {
        return new TujingxiuPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tujingxiu;
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable throwable) {
        // Only a failed load-more is rolled back. For example, a failed page 3 sets currPage back
        // to 2, so the next load-more asks for page 3 again. A failed first page changes nothing.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setTujingxiuList(List<TujingxiuBean> list, boolean isLast) {
        // isLast both shows the adapter's statement footer and stops further load-more.
        mAdapter.setIsShowStatement(isLast);
        if (isLast) refreshLayout.setNoMoreData(true);
        if (currPage > 1) {
            //返回成功
            refreshLayout.finishLoadMore(true);
            if (null == list || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // New items go after the old ones. With 16 shown and 16 received, positions 16 to
                // 31 are reported as inserted.
                int lastPosition = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInsertedCus(lastPosition, list.size());
            }
        } else {
            //刷新第一页
            mList.clear();
            if (null != list && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            // A first-page reply replaces the whole list and shows the empty view when nothing
            // came back. The grid then scrolls to the top so a reload does not keep the old
            // offset.
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
                if (null != layoutManager) layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }

    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        //只用这个框架来做加载更多，页数从1开始，用currPage做page的参数
        refreshLayout.setEnableRefresh(false);//关闭下拉刷新
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // The pre-increment keeps the request and currPage in step, and getError
                    // undoes it on failure.
                    getTujingxiusByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retries the page held in currPage without advancing it.
                    getTujingxiusByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else ToastUtils.showShort("网络连接超时");
            }
        });
    }

    private void getTujingxiusByPage(int page) {
        presenter.getTujingxiuList(mUid, page, PAGE_SIZE);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerview() {
        // The adapter is created once and kept across calls because it wraps mList; the layout
        // manager is rebuilt every time.
        if (mAdapter == null) {
            mAdapter = new TujingxiuListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//不自动调整item位置
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position) {
        //跳转大图浏览
        if (ToolUtils.isInvalidClick()) return;
        // position indexes mList, the same list the adapter was built on.
        startActivity(new Intent(getContext(), TujingxiuViewerActivity.class).putExtra("bean", mList.get(position)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MineRefreshEvent event) {
        // Re-reads the logged-in uid, so the reload uses the current account.
        mUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
        // 重新加载第一页
        if (ToolUtils.isOpenNetwork(getActivity())) {
            // Clears the no-more-data flag left by an earlier last page and restarts at page 1,
            // whose reply replaces the list.
            refreshLayout.setNoMoreData(false);
            getTujingxiusByPage(currPage = 1);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only when initDate registered, which is the case exactly when mIsMine is
        // set.
        if (mIsMine)
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
