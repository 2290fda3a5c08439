/*
 * Lists one subordinate's shooting demands (the "uid" extra) page by page, PAGE_SIZE at a time,
 * through TeamAssignCameristPresenter, which answers via setShootingDemands or getError.
 * Pull-to-refresh, load-more and the offline retry button all go through getOrdersByPage, and
 * currPage decides whether a result replaces the list or is appended. An item's assign button
 * opens TeamAssignCameristStep2Activity for that demand. When step 2 reports RESULT_ASSIGNED, this
 * screen sets TEAM_ASSIGN_CAMERIST_RESULT_CODE for its own caller and then either closes or
 * reloads page one.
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

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.bean.callback.TeamVrOrderBean;
import com.nordelin.tjhx.mvp.contract.TeamAssignCameristContract;
import com.nordelin.tjhx.mvp.presenter.TeamAssignCameristPresenter;
import com.nordelin.tjhx.ui.adapter.TeamVrOrdersAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeamAssignCameristStep1Activity extends BaseActivity<TeamAssignCameristContract.Presenter> implements TeamAssignCameristContract.View, TeamVrOrdersAdapter.OnItemClickListener {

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
     * Backing list shared with TeamVrOrdersAdapter; it is changed here and the adapter is notified
     * after each change.
     */
    private ArrayList<TeamVrOrderBean> mList = new ArrayList<>();
    private TeamVrOrdersAdapter mAdapter;

    /**
     * 1-based page of the latest request; it is advanced before a load-more request and reset to 1
     * on refresh.
     */
    private int currPage = 1;
    public static final int PAGE_SIZE = 16;
    private static final int TEAM_ASSIGN_CAMERIST_STEP1_REQUEST_CODE = 587;
    /**
     * Public so the activity that starts this screen can recognise a completed assignment.
     */
    public static final int TEAM_ASSIGN_CAMERIST_RESULT_CODE = 636;

    private long mSubordinateUid;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    public int gerResId() {
        return R.layout.activity_teamassigncamerist;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        // Defaults to 0 when the extra is missing, and requests are still sent with that value.
        mSubordinateUid = getIntent().getLongExtra("uid", 0);
        btnBack.setOnClickListener((view)->{onBackPressed();});
        initRefreshLayout();
        initRecyclerview();
        if(ToolUtils.isOpenNetwork(this)){
            getOrdersByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else{
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TeamAssignCameristContract.Presenter setPresenter() {
        return new TeamAssignCameristPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the list does not fill the screen, so a short first page
        // cannot trigger a page-2 request on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(ToolUtils.isOpenNetwork(TeamAssignCameristStep1Activity.this)){
                    // The page is advanced before the request, so setShootingDemands sees currPage
                    // > 1 and appends.
                    getOrdersByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                }else {
                    // Passing false ends the spinner as a failed load; currPage is untouched
                    // because no request was sent.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(ToolUtils.isOpenNetwork(TeamAssignCameristStep1Activity.this)){
                    // Clears the no-more-data state left by an earlier last page, so load-more
                    // works again after a refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getOrdersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(TeamAssignCameristStep1Activity.this)){
                    // Retries currPage rather than page one, so after a failed load-more it asks
                    // for whatever page currPage then holds.
                    getOrdersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }
    private void getOrdersByPage(int page) {
        // Only uid, page and size vary; the other two arguments are fixed for this screen.
        presenter.getSubordinateShootingDemands(mSubordinateUid, false, null, page, PAGE_SIZE);
    }
    private void initRecyclerview() {
        // The adapter is created once and keeps referring to mList, so later changes need only
        // notify calls.
        if (mAdapter == null) {
            mAdapter = new TeamVrOrdersAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setShootingDemands(List<TeamVrOrderBean> data, boolean lastPage) {
        // Once set, no-more-data stays on until a refresh or a completed assignment clears it.
        if (lastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // currPage > 1 marks an append. With 16 items shown and a page-2 result of 5, startIndex
        // is 16 and positions 16 to 20 are reported as inserted. An empty page only shows a toast.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (data == null || data.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int startIndex = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInserted(startIndex, data.size());
            }
        } else {
            // Page one replaces the list; a null or empty result shows rlEmpty instead of rows.
            refreshLayout.finishRefresh();
            mList.clear();
            if (data==null||data.size() <= 0) {
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                mList.addAll(data);
                rlEmpty.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            // 刷新时回页面顶部
            if (mList.size() > 0) {
                // The cast holds because initRecyclerview installs a LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) manager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * Required by the view contract; this screen takes no action on it.
     */
    @Override
    public void assignTeamVrOrderRet() {

    }

    @Override
    public void setTakers(List<TakerBean> list, boolean lastPage) {

    }

    @Override
    public void onItemClick(View view, int postion) {
        // Taps that ToolUtils.isInvalidClick rejects are dropped before any position check.
        if(ToolUtils.isInvalidClick()){
            return;
        }
        // A negative position, such as RecyclerView.NO_POSITION (-1), would make mList.get throw.
        if(postion < 0){
            return;
        }
        switch (view.getId()){
            case R.id.tv_assign:
                // Only the tv_assign view opens step 2, passing the tapped demand's id as "id";
                // other views in the row do nothing.
                startActivityForResult(new Intent(this, TeamAssignCameristStep2Activity.class).putExtra("id", mList.get(postion).getDemandId()),
                        TEAM_ASSIGN_CAMERIST_STEP1_REQUEST_CODE);
                break;
        }
    }

    // 第二步分配完成后：列表只剩一条则关闭，否则重新加载第一页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == TEAM_ASSIGN_CAMERIST_STEP1_REQUEST_CODE &&
                resultCode == TeamAssignCameristStep2Activity.RESULT_ASSIGNED){
            // The result code is set before choosing to close or reload, so the caller learns of
            // the assignment either way.
            setResult(TEAM_ASSIGN_CAMERIST_RESULT_CODE);
            if(mList.size() <= 1) {
                finish();
            }else{
                refreshLayout.setNoMoreData(false);
                currPage = 1;
                if (ToolUtils.isOpenNetwork(this)){
                    // A cancellable loading indicator is shown because this reload is not started
                    // by the refresh layout.
                    ToolUtils.showLoadingCanCancel(this);
                    getOrdersByPage(currPage);
                }else{
                    // currPage is already 1 here, so the tvWifi retry reloads the first page.
                    llWifi.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // currPage becomes the value ToolUtils.pageAfterFailedLoad returns for the failed page,
        // and the next load-more or retry builds on that value.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
