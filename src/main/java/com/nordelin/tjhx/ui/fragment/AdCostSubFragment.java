/*
 * Shows a paged list of ad delivery fee work records for the date range set through setDate,
 * inside a pull-to-refresh layout. Refresh, load-more and the retry text each check the network,
 * then ask the presenter for a page of 16 rows. Results come back in getAdCostWorkListRet, which
 * either replaces or appends to mList, the list the adapter shares. Tapping a row opens
 * AdCostRecordsActivity with that row's worksUid, positions and a numeric date type.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AdCostWorkBean;
import com.nordelin.tjhx.mvp.contract.AdCostSubContract;
import com.nordelin.tjhx.mvp.presenter.AdCostSubPresenter;
import com.nordelin.tjhx.ui.activity.AdCostRecordsActivity;
import com.nordelin.tjhx.ui.adapter.AdCostSubAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  广告配送费查询   子页面
 */

public class AdCostSubFragment extends BaseFragment<AdCostSubContract.Presenter> implements AdCostSubContract.View, AdCostSubAdapter.OnItemClickListener {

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
     * Handed by reference to the adapter, so it is only changed in place and the adapter is then
     * notified; it is never reassigned.
     */
    private List<AdCostWorkBean> mList = new ArrayList<>();
    private AdCostSubAdapter mAdapter;
    /**
     * Page last requested: 1 means a fresh list, and anything above 1 means an append. Load-more
     * raises it before the request is sent.
     */
    private int currPage = 1;
    private static final int PAGE_SIZE = 16;

    public final static String DATE_TODAY = "today";//今天
    public final static String DATE_YESTERDAY = "yesterday";//昨天
    public final static String DATE_CURRENT_MONTH = "current_month";//本月
    public final static String DATE_LAST_MONTH = "last_month";//上月
    /**
     * Sent with every request and mapped by getDateType on click, so it is expected to be one of
     * the four DATE_ constants and set before initDate runs.
     */
    private String mDate;//添加查询时间参数

    public void setDate(String date) {
        this.mDate = date;
    }

    @Override
    public void initDate() {
        initRefreshLayout();
        initRecyclerview();
        // Without a network the offline bar is shown and nothing is requested, so the first load
        // waits for the retry text or a pull-to-refresh.
        if (ToolUtils.isOpenNetwork(getContext())){
            getRecordsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else
            llWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adcostsub;
    }

    @Override
    public AdCostSubContract.Presenter setPresenter() {
        return new AdCostSubPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表视图
        // Load-more does not fire while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                        // Pre-increment advances the page before the request; if it fails,
                        // getError decides which page to fall back to.
                        getRecordsByPage(++currPage);
                        llWifi.setVisibility(View.GONE);
                }else{
                    refreshLayout.finishLoadMore(false);
                     ToastUtils.showShort("网络连接超时");
            }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())){
                        // Clears a no-more-data state left by an earlier last page, so load-more
                        // works again after the list is refreshed.
                        refreshLayout.setNoMoreData(false);
                        currPage = 1;
                        getRecordsByPage(currPage);
                        llWifi.setVisibility(View.GONE);
                }else{
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Retries currPage as it stands, which after a failed load is whatever
                    // getError left.
                    getRecordsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getRecordsByPage(int page) {
        presenter.getAdCostWorkList(null, mDate, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // The adapter is created once and kept if the view is built again, still bound to the same
        // mList.
        if (mAdapter == null) {
            mAdapter = new AdCostSubAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getAdCostWorkListRet(List<AdCostWorkBean> data, boolean noMoreData) {
        // Only sets the flag here; a later refresh is what clears it.
        if (noMoreData) refreshLayout.setNoMoreData(true);

        // Pages above 1 append. For example, with 16 rows shown and 16 returned, startPosition is
        // 16 and rows 16 to 31 are inserted.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if ((data != null) && (data.size() != 0)) {
                int startPosition = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInserted(startPosition, data.size());
            } else {
                ToastUtils.showShort("没有数据啦");
            }
        } else {
            refreshLayout.finishRefresh();
            // Page 1 replaces everything, so the empty view shows when the first page has no rows.
            mList.clear();
            if ((data != null) && data.size() > 0) {
                mList.addAll(data);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Jumps back to the top so a refreshed list does not keep the old scroll position.
            if (mList.size() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable t) {
        // Hands refreshLayout and the current page to ToolUtils.pageAfterFailedLoad and keeps the
        // page it returns.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }

    @Override
    public void onItemClick(int position) {
        // Negative positions are ignored before indexing into mList.
        if (position < 0) {
            return;
        }
        AdCostRecordsActivity.startActivity(getContext(), mList.get(position).getWorksUid(), getDateType(mDate), mList.get(position).getPositions());
    }

    /**
     * Maps the date constant to the code passed to AdCostRecordsActivity: today gives 0, yesterday
     * 1, current month 2 and last month 3, and any other string gives 0. A null date makes the
     * String switch throw NullPointerException.
     */
    private int  getDateType(String date) {
        int I = -1;
        switch (date){
            case DATE_TODAY:
                I=1;//今天
                break;
            case DATE_YESTERDAY:
                I=2;//昨天
                break;
            case DATE_CURRENT_MONTH:
                I=3;//本月
                break;
            case DATE_LAST_MONTH:
                I=4;//上月
                break;
        }
        switch (I){
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
        }
        return 0;
    }

}
