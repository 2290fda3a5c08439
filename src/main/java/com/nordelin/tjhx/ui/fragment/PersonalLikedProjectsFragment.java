/*
 * Shows a user's liked projects in a two-column staggered grid, loaded page by page through the
 * presenter. initDate sets up load-more and the grid, then requests page 1 if the network is up;
 * otherwise it shows the no-network panel, whose button retries. setProjects receives each page:
 * page 1 replaces the list and scrolls to the top, while later pages append. getError rolls
 * currPage back after a failed load-more so the same page is asked for again. mList is the same
 * list the adapter shows, so it is changed in place and followed by a notify call.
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
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.mvp.contract.PersonalHomepageContract;
import com.nordelin.tjhx.mvp.presenter.PersonalHomepagePresenter;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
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

public class PersonalLikedProjectsFragment extends BaseFragment<PersonalHomepageContract.Presenter>
        implements PersonalHomepageContract.View, HomeProjectListAdapter.OnItemClickListener {

    /**
     * Sent with every request as the number of items per page.
     */
    public final static int PAGE_SIZE = 16;
    /**
     * Also the source of the item list passed to the detail screen on click.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    private HomeProjectListAdapter mAdapter;
    /**
     * One-based page number, advanced before each load-more request and rolled back on failure.
     */
    private int currPage = 1;
    private long mUserUid;

    public PersonalLikedProjectsFragment() {
        // Required empty public constructor
    }

    /**
     * Needs to be set before initDate, because mUserUid goes into every request and stays 0 until
     * set.
     */
    public void setUserUid(long mUserUid) {
        this.mUserUid = mUserUid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojects;
    }

    @Override
    public void initDate() {
        tvStatement.setVisibility(View.VISIBLE);
        initRefreshLayout();
        initProjectsRecyclerview();
        if (ToolUtils.isOpenNetwork(getActivity())) {
            // Re-enables load-more before the first page, in case an earlier last page turned it
            // off.
            refreshLayout.setNoMoreData(false);
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PersonalHomepageContract.Presenter setPresenter() {
        return new PersonalHomepagePresenter(this);
    }

    @Override
    public void getError(Throwable throwable) {
        // Only load-more failures are undone. Example: load-more moves currPage from 1 to 2, the
        // request fails, currPage returns to 1, and the next pull asks for page 2 again. A failed
        // first page changes nothing.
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
    public void setProjects(List<ProjectShowBean> result, boolean noMoreData) {
        // The adapter is told whether this was the last page.
        mAdapter.setIsShowStatement(noMoreData);
        // The last page turns load-more off.
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // currPage above 1 means this answers a load-more request.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (result == null || result.size() == 0) {
                // An empty page adds nothing and only shows a toast.
                ToastUtils.showShort("没有数据啦");
            } else {
                // Example: with 16 items shown and 16 arriving, items are inserted at positions 16
                // through 31.
                int startPos = mList.size(); //更新起始点
                mList.addAll(result); //更新数据源
                mAdapter.notifyItemRangeInsertedCus(
                        startPos, result.size()); //更新UI
            }
        } else {
            // Page 1 replaces the whole list; a null or empty result leaves it empty.
            mList.clear();
            if (result != null && result.size() > 0) {
                mList.addAll(result);
            }
            //刷新并移动到最顶部
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void getUserMainWorkRet(ProjectShowBean userMainWorkBean) {

    }

    @Override
    public void getUserPromotionChannelsRet(List<PromotionChannelBean> promotionChannelBeanList) {

    }

    @Override
    public void setPersonalOverview(PersonalOverviewBean personalOverviewBean) {

    }

    @Override
    public void followToRet() {

    }

    @Override
    public void unFollowToRet() {

    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so the list is only extended by load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more does not fire while the items do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // The page number is advanced before the request; getError undoes this if the
                    // request fails.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Without a network, load-more ends as failed and currPage is left unchanged.
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retries the current page without advancing it, and shows the list area
                    // again.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the number passed in is the one requested.
     */
    private void getProjectsByPage(int currPage) {
        presenter.getPersonalLikedProjects(mUserUid, currPage, PAGE_SIZE);
    }

    private void initProjectsRecyclerview() {
        // The adapter is created once and kept across repeated initDate calls, always holding the
        // same mList.
        if (mAdapter == null) {
            mAdapter = new HomeProjectListAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        // A null view opens the project detail screen, and a click on ll_location opens navigation
        // with that item's coordinates, POI name and address.
        if (view == null) {
            Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            // 把mList中position到末尾的数据通过intent传递
            intent.putParcelableArrayListExtra("projectList", new ArrayList<>(this.mList.subList(position, mList.size())));
            startActivity(intent);
        } else if (view.getId() == R.id.ll_location) {
            NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
        }
    }
}
