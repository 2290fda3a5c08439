/*
 * Lists the apps authorized for one subordinate, given by the "uid" intent extra, and opens a
 * detail screen for a tapped app. initFragment wires the refresh layout and the list, then
 * updateData either asks the presenter for the apps or shows the no-network bar when offline. The
 * presenter answers through getSubordinateAuthAppsRet, which refills mList in place and ends any
 * pull-to-refresh. When the detail screen reports a change, this screen sets its own result for
 * its caller and reloads.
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

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.TeamAuthAppBean;
import com.nordelin.tjhx.mvp.contract.TeamAuthAppsContract;
import com.nordelin.tjhx.mvp.presenter.TeamAuthAppsPresenter;
import com.nordelin.tjhx.ui.adapter.TeamAuthAppsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 授权应用列表
 */
public class TeamAuthAppsActivity extends BaseActivity<TeamAuthAppsContract.Presenter> implements TeamAuthAppsContract.View, TeamAuthAppsAdapter.OnItemClickListener {
    public static final int TEAM_AUTH_APPS_RESULT_CODE = 9203;
    /**
     * Matched in onActivityResult to recognise returns from the detail screen.
     */
    private static final int TEAM_AUTH_APPS_REQUEST_CODE = 4147;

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
     * Shared with the adapter by reference and only cleared and refilled, never reassigned, so the
     * adapter always shows the current rows.
     */
    private List<TeamAuthAppBean> mList = new ArrayList<>();
    private TeamAuthAppsAdapter mAdapter;
    /**
     * -1 when the intent has no "uid" extra; it is passed to the presenter unchanged.
     */
    private long mSubordinateUid;


    @Override
    public int gerResId() {
        return R.layout.activity_teamauthapps;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());
        mSubordinateUid = getIntent().getLongExtra("uid", -1);
        // The adapter must exist before updateData, since the presenter's reply calls
        // notifyDataSetChanged on mAdapter, which is null until initRecyclerview runs.
        initRefreshLayout();
        initRecyclerview();
        updateData();
    }

    @Override
    public TeamAuthAppsContract.Presenter setPresenter() {
        return new TeamAuthAppsPresenter(this);
    }

    private void initRefreshLayout() {
        // Only pull-down refresh is offered; each response replaces the whole list, so there is no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(TeamAuthAppsActivity.this)) {
                    updateData();
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline, no request is sent and getSubordinateAuthAppsRet will not run, so
                    // the refresh is ended here as failed.
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // Retry link on the no-network bar; unlike pull-to-refresh it has no refresh animation to
        // end when offline.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(TeamAuthAppsActivity.this)) {
                    updateData();
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getSubordinateAuthApps() {
        presenter.getSubordinateAuthApps(mSubordinateUid);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new TeamAuthAppsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//禁止定向刷新，不要闪烁效果
        mRecyclerView.setAdapter(mAdapter);
    }

    private void updateData() {
        // The loading dialog is shown only when a request is sent; offline, the no-network bar
        // appears and the current rows stay as they are.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getSubordinateAuthApps();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSubordinateAuthAppsRet(List<TeamAuthAppBean> list) {
        // Ends the pull-to-refresh started in onRefresh before the rows are rebuilt from the
        // response.
        refreshLayout.finishRefresh();
        mList.clear();
        // A null or empty response leaves mList empty and shows the empty view; otherwise the rows
        // are copied in and the empty view is hidden.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        // Skipped when the list is empty, so scrolling is only asked for when position 0 exists.
        if (mList.size() > 0) {//RecyclerView滚动到顶部
            LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (llm != null) {
                llm.scrollToPositionWithOffset(0, 0);
            }
        }
    }


    @Override
    public void onItemClick(int position) {
        // Taps rejected by ToolUtils.isInvalidClick and negative positions are ignored; the tapped
        // bean goes to the detail screen under "bean".
        if (ToolUtils.isInvalidClick() || position < 0) return;
        startActivityForResult(new Intent(TeamAuthAppsActivity.this, TeamAuthAppDetailActivity.class).putExtra("bean", mList.get(position)), TEAM_AUTH_APPS_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and other result codes, such as a plain back press, leave the list
        // untouched.
        if (requestCode == TEAM_AUTH_APPS_REQUEST_CODE && resultCode == TeamAuthAppDetailActivity.TEAM_AUTH_APP_DETAIL_RESULT_CODE) {
            setResult(TEAM_AUTH_APPS_RESULT_CODE);//通知上一级页面更新信息
            updateData();
        }
    }
}
