/*
 * Shows nearby projects matching a keyword, category id and tag in a two-column staggered grid,
 * paging through the presenter's nearby query PAGE_SIZE items at a time. A sticky
 * ProjectSearchEvent sets the filters, the location and the distance, then doSearch restarts from
 * page 1. setProjects replaces the list on page 1 and appends on later pages, toggling the empty
 * panel itself. getError steps currPage back after a failed later page. A tap on a row opens the
 * project detail with the rows from that one onward.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.HomeProjectsContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.HomeProjectsPresenter;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.adapter.HomeNearbyProjectListAdapter;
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

public class TagDetailNearbyFragment extends BaseFragment<HomeProjectsContract.Presenter> implements HomeProjectsContract.View, HomeNearbyProjectListAdapter.OnItemClickListener {
    public static final String TAG = "TagDetailNearbyFragment";
    /**
     * Items per nearby page; it sets how many rows each load-more adds at most.
     */
    public static final int PAGE_SIZE = 10;
    @BindView(R.id.projects_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private HomeNearbyProjectListAdapter mAdapter;
    private Integer mCategoryId;
    private String mSearchKeyword; //catch search keyword if project async for next page
    private String mTag;    //项目标签

    /**
     * Location sent with each request until an event carries a non-null remoteLngLat.
     */
    private String mRemoteLngLat= "113.264385,23.129112";
    /**
     * Null until an event with a location arrives, and only replaced together with mRemoteLngLat.
     */
    private Double mDistance;
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    private int currPage = 1;

    @Override
    public void initDate() {
        initRefreshLayout();
        initProjectsRecyclerview();
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simplenearprojects;
    }

    @Override
    public HomeProjectsContract.Presenter setPresenter() {
        return new HomeProjectsPresenter(this);
    }

    /**
     * 刷新项目列表
     *
     * @param nearbyProjects 项目列表
     * @param noMoreData     是否没有更多数据
     */
    @Override
    public void setProjects(List<ProjectShowBean> nearbyProjects, boolean noMoreData) {
        // The no-more state is set here and is cleared only by doSearch.
        if (noMoreData)
            refreshLayout.setNoMoreData(true);
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (nearbyProjects == null || nearbyProjects.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Example: 10 rows shown and 10 arrive, so rows 10 to 19 are announced as
                // inserted.
                int size = mList.size();
                mList.addAll(nearbyProjects);
                mAdapter.notifyItemRangeInserted(size, nearbyProjects.size());
            }
        } else {
            mList.clear();
            if (nearbyProjects != null && nearbyProjects.size() > 0) {
                mList.addAll(nearbyProjects);
                // The empty panel is toggled by hand, since this plain RecyclerView has no empty
                // view attached.
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Scrolls to the top only when rows exist; the cast holds because
            // initProjectsRecyclerview installs a StaggeredGridLayoutManager.
            if (mList.size() > 0) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null)
                    layoutManager.scrollToPositionWithOffset(0,0);
            }

        }
    }

    @Override
    public void startProgressDialog(String s) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // Rolls back whenever the page is above 1, whatever the footer state. Example: page 3
        // fails, currPage becomes 2, and the next pull asks for 3 again.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(false);
            currPage--;
        }
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> hotTopTags) {
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; load-more does not fire while the content is shorter than the
        // screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Incremented only when the network is up, so an offline pull leaves currPage
                    // unchanged.
                    getProjectsByPage(++currPage);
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
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retry reloads currPage without incrementing it, which is page 1 after an
                    // offline doSearch.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    //具体页面数据获取
    private void getProjectsByPage(int page) {
        // Distance may still be null here if no event has supplied a location.
        presenter.getNearProjects(mSearchKeyword, mCategoryId, page, PAGE_SIZE, mDistance, mRemoteLngLat, mTag);
    }

    /**
     * Restarts from page 1 with the fields set in onReceive and clears the no-more state. When
     * offline, the page is reset and the wifi panel is shown.
     */
    private void doSearch() {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HomeNearbyProjectListAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setIsTagPage(true);
            mAdapter.setShowMiniStore(true);
        }

        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved between spans to
        // close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;//防止快速点击
        if (position < 0) return;
        switch (view.getId()) {
            case R.id.item:
                //查看详情
                Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
                // The detail screen gets the tapped uid and a copy of the rows from the tapped one
                // to the end. Example: 10 rows and position 3 gives rows 3 to 9, seven items.
                intent.putExtra("modelUid", mList.get(position).getUid());
                //传入从当前项开始的列表
                intent.putParcelableArrayListExtra("projectList", new ArrayList<>(mList.subList(position, mList.size())));
                startActivity(intent);
                break;

            case R.id.ll_location://地图导航
                // Opens map navigation with the row's longitude, latitude, POI name and address.
                NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(),mList.get(position).getPoiName(),mList.get(position).getAddress());
                break;
            case R.id.iv_user_icon:
                PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getOwnerUid());
                break;
            case R.id.iv_mini_store:
                ToolUtils.gotoMiniprogram(getContext(), mList.get(position).getWxStore().getOriginId(), mList.get(position).getWxStore().getPath());
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(ProjectSearchEvent event) {
        mCategoryId = event.categoryId;
        // Keyword, category and tag are overwritten even with null values.
        mSearchKeyword = event.searchKeyword;
        mTag = event.tags;
        // A null location keeps both the previous location and the previous distance, even when
        // the event carries a distance.
        if (event.remoteLngLat != null) {
            mRemoteLngLat = event.remoteLngLat;
            mDistance = event.distance;
        }
        doSearch();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no event reaches the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
