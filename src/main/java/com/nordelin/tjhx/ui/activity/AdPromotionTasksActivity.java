/*
 * Shows a paged, pull-to-refresh list of ad promotion tasks and opens navigation to a task's
 * location when its region row is tapped. initFragment wires the back button, refresh layout and
 * RecyclerView, then asks for page 1 only if the network is open; otherwise it shows the wifi
 * banner. Refresh, load-more and the banner's retry each set or reuse currPage and call the
 * presenter with it and PAGE_SIZE. The presenter answers through getAdPromotionTasksRet or
 * getError, and both depend on currPage still holding the page that was requested.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.mvp.contract.AdPromotionTasksContract;
import com.nordelin.tjhx.mvp.presenter.AdPromotionTasksPresenter;
import com.nordelin.tjhx.ui.adapter.AdPromotionTasksAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告宣传任务
 */

public class AdPromotionTasksActivity extends BaseActivity<AdPromotionTasksContract.Presenter>
        implements AdPromotionTasksContract.View, AdPromotionTasksAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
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

    /**
     * Number of rows asked for per request; page numbers start at 1.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * The adapter is built around this same list, so every change here must be followed by a
     * notify call for the RecyclerView to show it.
     */
    private ArrayList<AdPromotionTaskBean> mList=new ArrayList<>();
    private AdPromotionTasksAdapter mAdapter;
    /**
     * Page most recently requested; getAdPromotionTasksRet reads it to choose between appending
     * and replacing.
     */
    private int currPage = 1;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        btnBack.setOnClickListener(v -> onBackPressed());
        initRefreshLayout();
        initRecyclerview();
        // Offline at start, nothing is fetched; the banner stays up until a tap on tvWifi or a
        // pull-to-refresh succeeds.
        if(ToolUtils.isOpenNetwork(this)){
            getTasksByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else{
            llWifi.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public AdPromotionTasksContract.Presenter setPresenter() {
        return new AdPromotionTasksPresenter(this);
    }


    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载完成时滚动列表显示新内容
        // With this off, a first page shorter than the screen does not set off load-more by
        // itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(ToolUtils.isOpenNetwork(AdPromotionTasksActivity.this)){
                    // The page is bumped before the request, so a response with currPage above 1
                    // is treated as more rows to append.
                    currPage++;
                    getTasksByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else{
                    // Ends the load-more spinner as failed without touching currPage, so the next
                    // attempt asks for the same page.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if(ToolUtils.isOpenNetwork(AdPromotionTasksActivity.this)){
                    // Clears a no-more-data state left by an earlier last page, so load-more works
                    // again after a refresh.
                    refreshlayout.setNoMoreData(false);
                    // Back to 1 so the response takes the replace branch and clears the old rows.
                    currPage = 1;
                    getTasksByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else{
                    refreshlayout.finishRefresh(false);//传入false表示刷新失败
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ToolUtils.isOpenNetwork(AdPromotionTasksActivity.this)){
                    // Retries whatever page currPage holds, which is 1 unless later pages were
                    // already requested.
                    getTasksByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else{
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * The parameter shadows the field; the four leading arguments are always null here, so only
     * page and size vary.
     */
    private void getTasksByPage(int currPage) {
        presenter.getAdPromotionTasks(null,null,null,null,
                currPage,PAGE_SIZE);
    }


    private void initRecyclerview(){
        // The adapter is created only once and always wraps mList.
        if (mAdapter == null) {
            mAdapter = new AdPromotionTasksAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }



    @Override
    public void getAdPromotionTasksRet(List<AdPromotionTaskBean> deals, boolean noMoreData) {
        // Only ever set to true here; the onRefresh listener is the one place that clears it.
        if(noMoreData) {
            refreshLayout.setNoMoreData(true);//没有更多数据
        }
        // A page above 1 comes from load-more, so rows are appended. Example: with 16 rows shown
        // and 16 new ones, size is 16 and notifyItemRangeInserted(16, 16) adds rows 16 to 31.
        if (currPage > 1 ) {
            refreshLayout.finishLoadMore(true);
            if (deals!= null && deals.size() != 0){
                int size = mList.size();
                mList.addAll(deals);
                mAdapter.notifyItemRangeInserted(size,deals.size());
            }else{
                ToastUtils.showShort("没有数据啦");
            }
        } else {
            // Page 1 replaces the whole list, and the empty view is shown when nothing came back.
            refreshLayout.finishRefresh();
            mList.clear();
            if(deals != null && deals.size() > 0) {
                mList.addAll(deals);
                rlEmpty.setVisibility(View.GONE);
            }else{
                rlEmpty.setVisibility(View.VISIBLE);

            }
            mAdapter.notifyDataSetChanged();
            // Scrolls back to the first row so a refreshed list starts at its top.
            if (mList.size() > 0 ) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0,0);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat taps are dropped via ToolUtils.isInvalidClick, and a negative position is
        // dropped before it can index mList.
        if(ToolUtils.isInvalidClick())   return;
        if(position < 0) return;
        switch (view.getId()) {
            // Only the region row does anything: it passes that task's longitude, latitude, POI
            // name and address to NavigationActivity.
            case R.id.ll_region:
                NavigationActivity.gotoActivity(this, mList.get(position).getLongitude(), mList.get(position).getLatitude(),
                        mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adpromotiontasks;
    }

    @Override
    public void getError(Throwable throwable) {
        // The refresh layout and the failed page go to ToolUtils, and its return value becomes the
        // page that the next retry or load-more uses.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
