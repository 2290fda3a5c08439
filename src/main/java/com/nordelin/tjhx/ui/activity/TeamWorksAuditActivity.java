/*
 * Shows the work-audit entries of one subordinate, whose id arrives in the "uid" extra, and lets
 * the user open each entry for review. updateData checks the network, shows a loading dialog and
 * asks the presenter for the list. The presenter answers through getSubordinateWorkAuditsRet,
 * which refills the list that the adapter shares. Pull-to-refresh and the retry text in the
 * offline banner both go through updateData. Tapping an entry opens TeamWorksAuditDetailActivity
 * for a result. When that screen reports a finished audit, this screen sets its own result code
 * and reloads.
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
import com.nordelin.tjhx.bean.callback.TeamWorkAuditBean;
import com.nordelin.tjhx.mvp.contract.TeamWorksAuditContract;
import com.nordelin.tjhx.mvp.presenter.TeamWorksAuditPresenter;
import com.nordelin.tjhx.ui.adapter.TeamWorkAuditsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeamWorksAuditActivity extends BaseActivity<TeamWorksAuditContract.Presenter> implements TeamWorksAuditContract.View, TeamWorkAuditsAdapter.OnItemClickListener {
    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    private static final int TEAM_WORKS_AUDIT_REQUEST_CODE = 0x1034;
    /**
     * Result code this screen sets after any entry has been audited, so its own caller can tell
     * that data changed.
     */
    public static final int TEAM_WORKS_AUDIT_RESULT_CODE = 0x23F4;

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
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<TeamWorkAuditBean> mList = new ArrayList<>();
    private TeamWorkAuditsAdapter mAdapter;
    /**
     * Is -1 when the launching intent has no "uid" extra; it is passed unchanged to the presenter
     * and to the detail screen.
     */
    private long mSubordinateUid;

    @Override
    public int gerResId() {
        return R.layout.activity_teamauthapps;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        mSubordinateUid = getIntent().getLongExtra("uid", -1);
        // The refresh listener and the adapter are set up before updateData, so mAdapter already
        // exists when the result callback calls notifyDataSetChanged.
        initRefreshLayout();
        initRecyclerview();
        updateData();
    }

    @Override
    public TeamWorksAuditContract.Presenter setPresenter() {
        return new TeamWorksAuditPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Online, the refresh indicator stays up until getSubordinateWorkAuditsRet calls
                // finishRefresh. Offline, no request is sent and no callback will come, so the
                // refresh is ended here and marked as failed.
                if (ToolUtils.isOpenNetwork(TeamWorksAuditActivity.this)) {
                    updateData();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // Retry text inside the offline banner; there is no refresh indicator to end, so only a
        // toast is shown when still offline.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(TeamWorksAuditActivity.this)) {
                    updateData();
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getSubordinateAuthApps() {
        presenter.getSubordinateWorkAudits(mSubordinateUid);
    }

    private void initRecyclerview() {
        // The adapter is created only once and wraps mList.
        if (mAdapter == null) {
            mAdapter = new TeamWorkAuditsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Offline, no request is made; only the banner is shown, and the existing rows are left as
     * they are.
     */
    private void updateData() {
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getSubordinateAuthApps();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSubordinateWorkAuditsRet(List<TeamWorkAuditBean> beans) {
        // Ends the refresh indicator whether the load came from a pull or from updateData.
        refreshLayout.finishRefresh();
        mList.clear();
        // A null or empty response leaves mList empty and shows the empty view.
        if (beans != null && beans.size() > 0) {
            mList.addAll(beans);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        // After a reload, for example on return from the detail screen, the list jumps back to the
        // first row.
        if (mList.size() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Drops rapid repeat taps; a negative position, such as RecyclerView's NO_POSITION of -1,
        // would make mList.get throw.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (position < 0) return;
        startActivityForResult(new Intent(this, TeamWorksAuditDetailActivity.class)
                .putExtra("worksUid", mList.get(position).getWorksUid()).putExtra("uid", mSubordinateUid), TEAM_WORKS_AUDIT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the detail screen without auditing does not return the detail result
        // code, so no reload happens. An audit passes the result on to this screen's caller and
        // reloads the list.
        if (requestCode == TEAM_WORKS_AUDIT_REQUEST_CODE && resultCode == TeamWorksAuditDetailActivity.TEAM_WORKS_AUDIT_DETAIL_RESULT_CODE) {
            setResult(TEAM_WORKS_AUDIT_RESULT_CODE);
            updateData();
        }
    }
}
