/*
 * Shows a paged list of shooting orders with pull-to-refresh and load-more, and opens an order's
 * detail screen when one is tapped. The currPage field drives paging: refresh resets it to 1, and
 * load-more increments it before the request. setShootingRequirements then uses currPage to decide
 * whether to replace mList or append to it. When offline, a no-network panel with a retry text
 * takes the place of requests. A failed request hands the counter to
 * ToolUtils.pageAfterFailedLoad, and its result becomes the new page. Returning from the detail
 * screen with a specific result code reloads from page 1.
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
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;
import com.nordelin.tjhx.mvp.contract.ShootingRequirementsContract;
import com.nordelin.tjhx.mvp.presenter.ShootingRequirementsPresenter;
import com.nordelin.tjhx.ui.adapter.ShootingRequirementsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 拍摄要求
 */

public class ShootingRequirementsActivity extends BaseActivity<ShootingRequirementsContract.Presenter> implements ShootingRequirementsContract.View, ShootingRequirementsAdapter.OnItemClickListener {
    /*页面大小*/
    public static final int PAGE_SIZE = 16;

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
    private ShootingRequirementsAdapter mAdapter;
    /**
     * The adapter is given this same list, so changes made here appear after a notify call.
     */
    private ArrayList<ShootingOrderBean> mList = new ArrayList<>();

    /**
     * Pages are numbered from 1, and the value 1 also marks a result as a refresh rather than a
     * load-more.
     */
    private int currPage = 1;
    /**
     * Identifies the detail-screen launch when its result comes back in onActivityResult.
     */
    private static final int SHOOTING_REQUIREMENTS_REQUEST_CODE = 587;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(ShootingRequirementsActivity.this);
        btnBack.setOnClickListener(view->onBackPressed());
        initRefreshLayout();
        initRecyclerview();
        // At startup only the first page is requested, and only when the network check passes;
        // otherwise the retry panel is shown.
        if (ToolUtils.isOpenNetwork(this)){
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ShootingRequirementsContract.Presenter setPresenter() {
        return new ShootingRequirementsPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_shootingrequirements;
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载更多完成之后滚动内容显示新的数据
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不能上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多回调
                if (ToolUtils.isOpenNetwork(ShootingRequirementsActivity.this)) {
                    // The pre-increment means currPage already names the requested page when the
                    // result arrives, which lets setShootingRequirements take the append branch.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // finishLoadMore(false) ends the footer's loading state as failed, so the user
                    // can pull up again.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新回调
                if (ToolUtils.isOpenNetwork(ShootingRequirementsActivity.this)) {
                    refreshLayout.setNoMoreData(false);//重置没有数据的状态,如果刷新东西了，必须加上这一句，因为重置控件状态
                    // Resetting to 1 makes the result go through the replace branch in
                    // setShootingRequirements.
                    currPage = 1;
                    getProjectsByPage(currPage);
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
                if (ToolUtils.isOpenNetwork(ShootingRequirementsActivity.this)) {
                    // Retry asks again for the current page rather than resetting to page 1.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 根据页码请求预约单数据
     *
     * @param currPage 请求页码
     */
    private void getProjectsByPage(int currPage) {
        // The currPage parameter shadows the field. The first argument is passed as null, and
        // every request asks for PAGE_SIZE, which is 16 items.
        presenter.getShootingRequirements(null,currPage,PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new ShootingRequirementsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        // 线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setShootingRequirements(List<ShootingOrderBean> shootingOrderBeans, boolean isLast) {
        // isLast is applied before the branch, so the no-more-data state is set after either a
        // refresh or a load-more.
        if (isLast) refreshLayout.setNoMoreData(true);//没有更多了
        // A page above 1 means a load-more result; page 1 means a refresh or the first load.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // An empty extra page has already ended the footer above; it then only shows a toast
            // and leaves the list unchanged.
            if (shootingOrderBeans == null || shootingOrderBeans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
                return;
            }
            // Insertion starts at the old size. For example, with 16 items and 16 new ones,
            // positions 16 to 31 are reported as inserted.
            int size = mList.size();
            mList.addAll(shootingOrderBeans);
            mAdapter.notifyItemRangeInserted(size, shootingOrderBeans.size());
        } else {
            refreshLayout.finishRefresh();
            // The list is cleared even when the result is empty, so an empty refresh shows the
            // empty panel instead of stale rows.
            mList.clear();
            if (shootingOrderBeans != null && shootingOrderBeans.size() > 0) {
                mList.addAll(shootingOrderBeans);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {//刷新后滚动到第一条
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // getLayoutManager can return null. The cast holds because initRecyclerview sets a
                // LinearLayoutManager.
                if (layoutManager == null) {
                    return;
                }
                // Offset 0 places the first item flush with the top of the list.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void onItemClick(int pos) {
        // pos indexes mList directly, the same list the adapter displays, and the order's id is
        // sent as the "id" extra.
        startActivityForResult(new Intent(ShootingRequirementsActivity.this, OrderDetailReleasedActivity.class)
                .putExtra("id", mList.get(pos).getId()), SHOOTING_REQUIREMENTS_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and this specific result code must match; any other result leaves
        // the list as it is.
        if (requestCode == SHOOTING_REQUIREMENTS_REQUEST_CODE && resultCode == OrderDetailReleasedActivity.ORDER_DETAIL_RELEASE_RESULT_CODE) {
            if (ToolUtils.isOpenNetwork(ShootingRequirementsActivity.this)){
                // The same reset as a pull refresh, but without the refresh animation and only
                // when the network check passes.
                refreshLayout.setNoMoreData(false);
                currPage = 1;
                getProjectsByPage(currPage);
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Load-more has already advanced currPage before its request, so on failure the counter
        // goes with the refresh layout to pageAfterFailedLoad and is replaced by that call's
        // return value.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
