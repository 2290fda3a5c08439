/*
 * Shows a paged, two-column list of ProjectShowBean items and lets the user open a project, its
 * owner's homepage or navigation to its location. Pages are requested through the presenter with a
 * page number and PAGE_SIZE. Results come back through setProjects or getError, which read and
 * adjust the shared currPage counter to decide whether to replace or append to mList, the list the
 * adapter displays. initDate configures the bound views and registers for MineRefreshEvent but
 * requests no data; the first page comes from that event or the retry button.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.event.MineRefreshEvent;
import com.nordelin.tjhx.mvp.contract.MineLikedProjectsContract;
import com.nordelin.tjhx.mvp.presenter.MineLikedProjectPresenter;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineLikedProjectsFragment extends BaseFragment<MineLikedProjectsContract.Presenter>
        implements MineLikedProjectsContract.View, HomeProjectListAdapter.OnItemClickListener {

    /**
     * 每页数量
     */
    public static final int PAGE_SIZE = 16;
    private static final String TAG = "LikedProjectFragment";
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    private HomeProjectListAdapter mAdapter;
    private final ArrayList<ProjectShowBean> mList = new ArrayList<>();
    /**
     * Holds the last page number requested, starting at 1. It is advanced before a load-more,
     * stepped back by getError and reset only by onReceive; setProjects reads it to tell a first
     * page from a later one.
     */
    private int currPage = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojects;
    }

    @Override
    public void initDate() {
        tvStatement.setVisibility(View.VISIBLE);
        initRefreshLayout();
        initProjectsRecyclerview();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public MineLikedProjectsContract.Presenter setPresenter() {
        return new MineLikedProjectPresenter(this);
    }

    /**
     * 初始化 layout
     */
    private void initRefreshLayout() {
        // 取消顶部下拉刷新功能
        refreshLayout.setEnableRefresh(false);
        // After a load-more completes, the list scrolls so the newly added items come into view.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // 列表数据填不满时不触发加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is pre-incremented before the request: on success setProjects appends
                // it, and on failure getError takes the step back, e.g. 2 goes to 3 and returns to
                // 2.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        //重新加载
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getProjectsByPage(int page) {
        presenter.getProjects(page, PAGE_SIZE);

    }

    /**
     * 初始化 RecyclerView
     */
    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HomeProjectListAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the manager does not move items between columns to fill gaps, so
        // items stay where they were placed when new pages are appended.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getError(Throwable e) {
        // A failed load-more gives back the page it advanced, so the next attempt asks for it again.
        if (currPage > 1) {
            currPage--;
        }
        // On a failed first page currPage is already 1 and stays there; either way the footer's
        // loading state is ended as failed.
        refreshLayout.finishLoadMore(false);
        ToastUtils.showShort("加载失败");
    }

    @Override
    public void startProgressDialog(String text) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    /**
     * isEnd is applied first so the footer stops offering more loads once the last page is
     * reported; the no-more-data flag is cleared again only by onReceive.
     */
    @Override
    public void setProjects(List<ProjectShowBean> projectDetailBeans, boolean isEnd) {
        mAdapter.setIsShowStatement(isEnd);
        if (isEnd) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (projectDetailBeans == null || projectDetailBeans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // New items go after the existing ones, e.g. with 16 items shown and 5 received,
                // the adapter is told of 5 insertions starting at position 16.
                int position = mList.size();
                mList.addAll(projectDetailBeans);
                mAdapter.notifyItemRangeInsertedCus(position, projectDetailBeans.size());
            }
        } else {
            // A first page clears the old list, leaves it empty on a null or empty result,
            // refreshes the whole adapter and scrolls back to the top.
            mList.clear();
            if (projectDetailBeans != null&&projectDetailBeans.size()>0) {
                mList.addAll(projectDetailBeans);
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (ToolUtils.isInvalidClick()) return;
        // A null view is a click on the item itself and opens its detail screen; clicks on child
        // views are told apart by their id.
        if (v == null) {//详情
            Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            // The detail screen receives the list from the clicked item to the end, e.g. position
            // 3 of 10 sends 7 items. subList is copied into a new ArrayList because this extra
            // takes an ArrayList of Parcelable items.
            intent.putParcelableArrayListExtra("projectList", new ArrayList<>(mList.subList(position, mList.size())));
            startActivity(intent);
        } else if (v.getId() == R.id.iv_user_icon) {//个人主页
            PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getOwnerUid());
        } else if (v.getId() == R.id.ll_location) {//导航
            NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(),
                    mList.get(position).getPoiName(), mList.get(position).getAddress());
        }

    }


    /**
     * 接收刷新事件，重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MineRefreshEvent event) {
        // When online, the no-more-data flag is cleared and page 1 is requested again; when
        // offline, only the retry panel is shown and currPage keeps its value, which the retry
        // button then requests.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
