/*
 * Searches users by keyword and shows them in a paged list where each row can be followed or
 * unfollowed. A sticky ProjectSearchEvent received on the main thread starts a search, which
 * resets paging and asks the presenter for page 1; pull-up loads the following pages. setUsers,
 * getError and the follow callbacks all work on the shared mList and currPage. mFollowEachOtherMap
 * remembers rows that were mutual before an unfollow, so following them again brings back the
 * mutual status.
 */
package com.nordelin.tjhx.ui.fragment;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.UserSearchContract;
import com.nordelin.tjhx.mvp.presenter.UserSearchPresenter;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.adapter.UserListAdapter;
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

public class ProjectSearchResultUserFragment extends BaseFragment<UserSearchContract.Presenter> implements UserSearchContract.View, UserListAdapter.OnItemClickListener {

    private static final String TAG = "ProjSearchRetAllComp";
    public static final int PAGE_SIZE = 16;
    private int currPage = 1;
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
    private UserListAdapter mAdapter;
    private List<FollowBean> mList = new ArrayList<>();
    private String mSearchKeyword;
    // 记录取消关注前为互相关注的位置
    private SparseBooleanArray mFollowEachOtherMap = new SparseBooleanArray();

    @Override
    public void initDate() {
        initRefreshLayout();
        initRecyclerview();
        // The subscription is sticky, so a search event posted before this fragment existed is
        // delivered as soon as it registers, which starts the first search.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new UserListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        // 这里选择关闭下拉刷新功能
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // currPage is raised before the request so setUsers appends rather than
                    // replaces; getError lowers it again on failure.
                    getUsersByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry asks for the current page again, which is 1 after a new search.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    getUsersByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void doSearch(String keyword) {
        mSearchKeyword = keyword;
        // A new keyword clears any earlier no-more state and restarts at page 1, so setUsers
        // treats the result as a full replace.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        if (ToolUtils.isOpenNetwork(getActivity())) {
            getUsersByPage(currPage = 1);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getUsersByPage(int page) {
        // Every page request uses the keyword stored by the latest doSearch.
        presenter.getUsers(mSearchKeyword, page, PAGE_SIZE);
    }

    @Override
    public UserSearchPresenter setPresenter() {
        return new UserSearchPresenter(this);
    }

    @Override
    public void getError(Throwable throwable) {
        // Only a failed load-more is rolled back and its footer closed; a failed first page leaves
        // the list as it was.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_projectsearchresultuser;
    }

    @Override
    public void setUsers(List<FollowBean> list, boolean noMore) {
        if (noMore) {
            refreshLayout.setNoMoreData(true);
        }
        // For a load-more, the new rows are appended after the existing ones; for example 16 rows
        // plus 5 new ones fills positions 16 to 20.
        if (currPage > 1) { //上拉加载
            refreshLayout.finishLoadMore(true);
            if (list != null && list.size() != 0) {
                int insertIndex = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(insertIndex, list.size());
            } else {
                ToastUtils.showShort("没有数据啦");
            }

        } else { //列表刷新
            mList.clear();
            // The mutual-follow memory is keyed by list position, so it is cleared whenever the
            // list is replaced.
            mFollowEachOtherMap.clear();
            mList.addAll(list);
            mRecyclerView.scrollToPosition(0);
            if (list.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
        // The whole list is redrawn in both the load-more and the replace case.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followToRet(int position) {
        // A row that was mutual before its unfollow goes back to status 2; any other row becomes
        // 1. For example, row 3 at 2 is unfollowed and recorded, and following it again restores
        // 2.
        mList.get(position).setFollowStatus(mFollowEachOtherMap.get(position) ? 2 : 1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void unFollowToRet(int position) {
        // The mutual state is saved before the status drops to 0, because it can no longer be read
        // afterwards.
        if (mList.get(position).getFollowStatus() == 2) {
            mFollowEachOtherMap.put(position, true);
        }
        mList.get(position).setFollowStatus(0);
        mAdapter.notifyItemChanged(position);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(ProjectSearchEvent event) {
        if (!TextUtils.isEmpty(event.searchKeyword)) {
            doSearch(event.searchKeyword);
        } else {
            ToastUtils.showShort("请输入搜索名称");
        }
    }

    @Override
    public void onDestroy() {
        // The unregister call matches the register in initDate, so events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null view opens the user's homepage; a non-null view follows the user when the status
        // is 0 and unfollows otherwise, with the presenter reporting back through followToRet or
        // unFollowToRet with the same position.
        if (view == null) {
            PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getUid());
        } else if (mList.get(position).getFollowStatus() == 0) {
            presenter.followTo(position, mList.get(position).getUid());
        } else {
            presenter.unFollowTo(position, mList.get(position).getUid());
        }
    }
}
