/*
 * Shows a paged list of team members loaded through CustomerPresenter.getFirstSubordinates,
 * sixteen per page, with load-more paging and a retry panel for when there is no network. initDate
 * sets up the refresh layout and RecyclerView, requests page 1 if the network is open, then
 * registers for sticky CustomerSearchEvent so that a new keyword resets paging and reloads. The
 * presenter answers through setSubordinates, which replaces rows on page 1 and appends them on
 * later pages, or through getError, which rolls the page counter back. Row clicks open member
 * screens, and those started for a result either reload the list or update one row's note when
 * they return.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.TeamMemberBean;
import com.nordelin.tjhx.event.CustomerSearchEvent;
import com.nordelin.tjhx.mvp.contract.CustomerContract;
import com.nordelin.tjhx.mvp.presenter.CustomerPresenter;
import com.nordelin.tjhx.ui.activity.AdOrderPlaceWorksActivity;
import com.nordelin.tjhx.ui.activity.CustomerMerchandiseMgtActivity;
import com.nordelin.tjhx.ui.activity.DaihuoActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.TeamAssignCameristStep1Activity;
import com.nordelin.tjhx.ui.activity.TeamAuthAppsActivity;
import com.nordelin.tjhx.ui.activity.TeamNotesActivity;
import com.nordelin.tjhx.ui.activity.TeamSpaceRentSettingActivity;
import com.nordelin.tjhx.ui.activity.TeamVrOrderPlaceActivity;
import com.nordelin.tjhx.ui.activity.TeamWorksAuditActivity;
import com.nordelin.tjhx.ui.adapter.TeamMembersAdapter;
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
 * 所属团队成员列表（直属下级）
 */
public class TeamFragment extends BaseFragment<CustomerContract.Presenter> implements CustomerContract.View, TeamMembersAdapter.OnItemClickListener {

    /**
     * Passed as the page size on every request through getUsersByPage.
     */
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
    private TeamMembersAdapter mAdapter;
    /**
     * Rows shown by mAdapter; every change to this list is followed by a notify call, and the
     * click handlers index into it by adapter position.
     */
    private ArrayList<TeamMemberBean> mList = new ArrayList<>();
    /**
     * One-based page cursor: load-more advances it before the request and getError rolls it back,
     * and setSubordinates reads it to choose between replacing and appending rows.
     */
    private int currPage = 1;
    /**
     * Keyword from the latest CustomerSearchEvent, null until one arrives, and sent with every
     * page request so that paging stays within the same search.
     */
    private String mSearchKeyword;

    /**
     * One request code is shared by every screen opened for a result, so onActivityResult tells
     * them apart by result code alone.
     */
    private static final int TEAM_REQUEST_CODE = 4343;
    /**
     * Row index saved when the notes screen opens, so the note it returns is written back to that
     * row.
     */
    private int editingPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    public void initDate() {
        // The refresh layout and the list must be set up before the first request, because
        // setSubordinates writes into both.
        initRefreshLayout();
        initRecyclerview();
        // With no network the retry panel is shown and nothing is requested; tapping tvWifi later
        // loads currPage.
        if (ToolUtils.isOpenNetwork(getContext())) {
            getUsersByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
        // Registering comes last, so a sticky CustomerSearchEvent that was already posted is
        // delivered now and runs doSearch with its keyword after the unfiltered page-1 request
        // above.
        EventBus.getDefault().register(this);
    }

    @Override
    public CustomerContract.Presenter setPresenter() {
        return new CustomerPresenter(this);
    }

    /**
     * Both progress callbacks are empty, so requests show no dialog; during load-more the refresh
     * footer is the only loading indicator.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable throwable) {
        // Only a load-more failure rolls the page back. For example, a failed request for page 3
        // sets currPage to 2 and closes the footer as failed, so the next pull asks for page 3
        // again. A page-1 failure leaves the rows as they were and only shows the toast.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
        ToastUtils.showShort("加载失败");
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so new data comes only from load-more, search events, the retry
        // button and returning screens. Load-more also stays disabled until the rows fill the
        // screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // The pre-increment makes setSubordinates see currPage > 1 and append the
                    // rows. When offline, currPage is left as it is and the footer is closed as
                    // failed.
                    getUsersByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        // Retry asks for currPage rather than resetting it, so after a failed first load it
        // fetches page 1. It also makes the refresh layout visible again.
        tvWifi.setOnClickListener(v -> {
            if (ToolUtils.isOpenNetwork(getContext())) {
                getUsersByPage(currPage);
                llWifi.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        });
    }

    private void getUsersByPage(int page) {
        // Every request goes through here, so keyword, page and PAGE_SIZE always travel together;
        // the answer comes back through setSubordinates or getError.
        presenter.getFirstSubordinates(mSearchKeyword, page, PAGE_SIZE);
    }

    private void doSearch() {
        if (ToolUtils.isOpenNetwork(getContext())) {
            // Both branches clear the no-more-data flag and go back to page 1 so that a new search
            // can page from the start. When offline, only the retry panel is shown and the old
            // rows stay until retry.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getUsersByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerview() {
        // The adapter is created once and reused if the view is rebuilt, so its click listener is
        // set only once. A new layout manager is made each time for the current RecyclerView.
        if (mAdapter == null) {
            mAdapter = new TeamMembersAdapter(mList, false);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setSubordinates(List<TeamMemberBean> team, boolean isLastPage) {
        // Marking the last page stops further load-more triggers until doSearch clears the flag.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // currPage > 1 means this answers a load-more, so rows are appended; otherwise the list is
        // rebuilt from scratch.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (null == team || team.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Example: with 32 rows shown and 16 returned for page 3, begin is 32, so rows 32
                // to 47 are announced as inserted.
                int begin = mList.size();
                mList.addAll(team);
                mAdapter.notifyItemRangeInserted(begin, team.size());
            }
        } else {
            // Page 1 replaces everything, and the empty view appears when the server returns null
            // or no rows.
            mList.clear();
            if (null != team && team.size() > 0) {
                mList.addAll(team);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // After a reload the list jumps back to the first row instead of keeping the old
            // scroll offset.
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks that ToolUtils.isInvalidClick rejects are dropped, and so are negative positions,
        // which would make mList.get throw.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        Intent intent;
        // The id of the clicked child view picks the action, and each branch passes fields of the
        // member at that position as extras.
        switch (view.getId()) {

            case R.id.iv_avatar:
            case R.id.tv_username:
                PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getUid());
                break;
            case R.id.ll_goods_mgt: // 商品管理
                intent = new Intent(getContext(), CustomerMerchandiseMgtActivity.class);
                intent.putExtra("uid", mList.get(position).getUid());
                intent.putExtra("name", mList.get(position).getName());
                intent.putExtra("avatar", mList.get(position).getAvatarUrl());
                intent.putExtra("spuCommissionRate", mList.get(position).getSpuCommissionRate());
                // Started without a result, like the homepage, daihuo and rental-settings screens,
                // so coming back from it never reloads the list.
                startActivity(intent);
                break;
            case R.id.ll_daihuo:
                intent = new Intent(requireContext(), DaihuoActivity.class);
                intent.putExtra("subordinateUid", mList.get(position).getUid());
                startActivity(intent);
                break;
            case R.id.ll_vr_order_place: // 预约开单
                intent = new Intent(getContext(), TeamVrOrderPlaceActivity.class);
                intent.putExtra("uid", mList.get(position).getUid());
                intent.putExtra("name", mList.get(position).getName());
                intent.putExtra("phone", mList.get(position).getPhone());
                // Started with the request code so that its result code can trigger a full reload
                // in onActivityResult.
                startActivityForResult(intent, TEAM_REQUEST_CODE);
                break;
            case R.id.ll_assign_camerist: // 分配摄影师
                intent = new Intent(getContext(), TeamAssignCameristStep1Activity.class);
                intent.putExtra("uid", mList.get(position).getUid());
                startActivityForResult(intent, TEAM_REQUEST_CODE);
                break;
            case R.id.ll_rental_setting: // 租赁设置
                intent = new Intent(getContext(), TeamSpaceRentSettingActivity.class);
                intent.putExtra("uid", mList.get(position).getUid());
                startActivity(intent);
                break;
            case R.id.ll_auth_apply: // 授权申请
                intent = new Intent(getContext(), TeamAuthAppsActivity.class);
                intent.putExtra("uid", mList.get(position).getUid());
                startActivityForResult(intent, TEAM_REQUEST_CODE);
                break;
            case R.id.ll_works_audit: // 成片审核
                intent = new Intent(getContext(), TeamWorksAuditActivity.class);
                intent.putExtra("uid", mList.get(position).getUid());
                startActivityForResult(intent, TEAM_REQUEST_CODE);
                break;
            case R.id.ll_ad_order_place: // 广告开单，需有手机号
                // TextUtils.isEmpty is true for both a null and an empty phone, and in that case
                // the click is ignored without feedback.
                if (TextUtils.isEmpty(mList.get(position).getPhone())) {
                    return;
                }
                intent = new Intent(getContext(), AdOrderPlaceWorksActivity.class);
                intent.putExtra("phone", mList.get(position).getPhone());
                // The result code of AdOrderPlaceWorksActivity is not among those checked in
                // onActivityResult, so returning from it does not reload.
                startActivityForResult(intent, TEAM_REQUEST_CODE);
                break;
            case R.id.ll_note: // 备注
                // Saved before launching, so that onActivityResult knows which row receives the
                // edited note.
                editingPosition = position;
                intent = new Intent(getContext(), TeamNotesActivity.class);
                intent.putExtra("uid", mList.get(position).getUid());
                intent.putExtra("note", mList.get(position).getNote());
                startActivityForResult(intent, TEAM_REQUEST_CODE);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TEAM_REQUEST_CODE) {// 这些结果码返回后刷新列表
            // Each of these four result codes reloads from page 1 with the current keyword through
            // doSearch; any other result code for this request changes nothing.
            if (resultCode == TeamVrOrderPlaceActivity.TEAM_VR_ORDER_PLACE_RESULT_CODE
                    || resultCode == TeamAssignCameristStep1Activity.TEAM_ASSIGN_CAMERIST_RESULT_CODE
                    || resultCode == TeamAuthAppsActivity.TEAM_AUTH_APPS_RESULT_CODE
                    || resultCode == TeamWorksAuditActivity.TEAM_WORKS_AUDIT_RESULT_CODE) {
                doSearch();
            } else if (resultCode == TeamNotesActivity.TEAM_NOTES_RESULT_CODE) { // 备注编辑成功后更新对应条目
                // Only the edited row is updated, from the returned extra and without a network
                // request; a null Intent leaves the row unchanged.
                if (null != data) {
                    String note = data.getStringExtra("note");
                    mList.get(editingPosition).setNote(note);
                    mAdapter.notifyItemChanged(editingPosition);
                }
            }
        }
    }

    /**
     * 按搜索关键词重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceive(CustomerSearchEvent event) {
        // The keyword is stored first because doSearch reads it through getUsersByPage.
        mSearchKeyword = event.keyword;
        doSearch();
    }

    @Override
    public void onDestroy() {
        // Unregistering balances the register call in initDate, so search events stop reaching
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
