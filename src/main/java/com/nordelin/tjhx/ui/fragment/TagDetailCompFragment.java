/*
 * Shows projects matching a keyword, category id and tag in a two-column staggered grid, and loads
 * further pages of PAGE_SIZE items when the user pulls up. A sticky ProjectSearchEvent sets the
 * filters and starts over from page 1. The presenter answers through setProjects, which replaces
 * the list on page 1 and appends on later pages, or through getError, which rolls back a failed
 * load-more. currPage, noMoreData and mList are shared by these callbacks, the load-more listener
 * and the detail-screen round trip; onActivityResult appends the items returned from the detail
 * screen and adopts the page it reports. initDate registers the event subscription and onDestroy
 * removes it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.adapter.HomeNearbyProjectListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagDetailCompFragment extends BaseFragment<HomeProjectsContract.Presenter> implements HomeProjectsContract.View, HomeNearbyProjectListAdapter.OnItemClickListener {
    private static final String TAG = "TagDetailCompFragment";
    /**
     * Items requested per page, both in presenter calls and in the map built by getParams.
     */
    public static final int PAGE_SIZE = 16;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    private HomeNearbyProjectListAdapter mAdapter;
    /**
     * The adapter is built over this same list instance, so every change here must be followed by
     * a matching notify call on mAdapter.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    private Integer mCategoryId;
    private String mSearchKeyword; //catch search keyword if project async for next page
    private String mTag;    //项目标签

    /**
     * Location sent with every request until an event carries a non-null remoteLngLat.
     */
    private String mRemoteLngLat = "113.264385,23.129112";
    /**
     * 1-based page of the latest request: load-more increments it before asking, and getError
     * steps it back when a load-more fails.
     */
    private int currPage = 1;
    /**
     * Copied from the latest setProjects call; while true, getParams returns null.
     */
    private boolean noMoreData;
    private boolean mSortByPv = true;

    //默认排序按pv 设false：按默认排序
    public void setSortord(boolean sortByPv) {
        // Takes effect on the next request only; rows already loaded are not re-sorted.
        mSortByPv = sortByPv;
    }

    @Override
    public void initDate() {
        // Views and adapter are prepared before registering, because EventBus delivers a pending
        // sticky event during register, and that runs doSearch and later setProjects.
        initRefreshLayout();
        initProjectsRecyclerview();
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojects;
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
        this.noMoreData = noMoreData;
        // Only sets the no-more state; clearing it is left to doSearch, so a later page reporting
        // false does not re-enable loading.
        if (noMoreData) refreshLayout.setNoMoreData(true);
        // A page above 1 means this answers a load-more, so the footer is finished first. Example:
        // 16 rows shown and 16 arrive, so rows 16 to 31 are announced as inserted.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (nearbyProjects == null || nearbyProjects.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int size = mList.size();
                mList.addAll(nearbyProjects);
                mAdapter.notifyItemRangeInserted(size, nearbyProjects.size());
            }
        } else {
            // A first page replaces everything; an empty answer leaves mList empty, and
            // EmptyRecyclerView then shows llEmpty. The grid scrolls back to the top for the new
            // result.
            mList.clear();
            if (nearbyProjects != null && nearbyProjects.size() > 0) {
                mList.addAll(nearbyProjects);
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0,0);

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
        // Rolls back only while a load-more is running, so a failed first page keeps currPage at
        // 1. Example: page 3 fails, currPage returns to 2, and the next pull asks for 3 again.
        if (currPage > 1 && refreshLayout.getState() == RefreshState.Loading) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> hotTopTags) {
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off and load-more does not fire while the content is shorter than the
        // screen; new searches come only from events.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented only once the network is up; offline, the footer ends as
                // failed and currPage is unchanged.
                if (ToolUtils.isOpenNetwork(getActivity())) {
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
                    // Retry asks for currPage without incrementing it, so after an offline
                    // doSearch it loads page 1 of the new search.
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
        presenter.getProjects(mSearchKeyword, mCategoryId, page, PAGE_SIZE, null, mRemoteLngLat, mTag, mSortByPv);
    }

    /**
     * A new search resets paging by clearing the no-more state and going back to page 1. The
     * keyword is always stored; offline, the wifi panel shows and retry loads the new search.
     */
    private void doSearch(String keyword) {
        mSearchKeyword = keyword;
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        if (ToolUtils.isOpenNetwork(getActivity())) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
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

        // Two vertical columns; GAP_HANDLING_NONE keeps the layout from moving items between spans
        // to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns null once the last page has arrived; otherwise it describes the current query. Null
     * fields are left out. Example: page 2, keyword "a", pv sort gives pageNum "2", pageSize "16",
     * keyword "a", remoteLngLat, sortName "pv" and adCode "".
     */
    HashMap<String, String> getParams() {
        if (noMoreData) return null;

        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(currPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        if (mSearchKeyword != null) params.put("keyword", mSearchKeyword);
        if (mRemoteLngLat != null) params.put("remoteLngLat", mRemoteLngLat);
        if (mCategoryId != null) params.put("categoryId", String.valueOf(mCategoryId));
        if (mTag != null) params.put("tags", mTag);
        params.put("sortName", mSortByPv ? "pv" : "");
        params.put("adCode", "");
        return params;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat taps and negative positions are ignored before any mList lookup.
        if (ToolUtils.isInvalidClick()) return;//防止快速点击
        if (position < 0) return;
        switch (view.getId()) {
            case R.id.item:
                // The detail screen gets the tapped cover view and its drawable, a copy of mList,
                // the index, and getParams(), which is null when no pages remain. The click report
                // is sent only when the network is up.
                ImageView imageView = view.findViewById(R.id.iv_cover);
                //查看详情
                ModelDetailActivity.requestForFullscreen(this, imageView, imageView.getDrawable(), new ArrayList(mList), position,
                        "open_search", this.getParams(), null);
                //上报点击广告
                if (ToolUtils.isOpenNetwork(requireContext()))
                    presenter.reportAdClickWorks(mList.get(position).getUid());
                break;

            case R.id.ll_location://地图导航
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data is handled, and an index that is missing (default -1)
        // ends it.
        if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            int index = data.getIntExtra("index", -1);
            if (index < 0)
                return;
            // Items loaded on the detail screen are appended, and currPage takes the page it
            // reached, or keeps its value when "page" is absent.
            ArrayList dataList = data.getParcelableArrayListExtra("data");
            int size = mList.size();
            if (dataList != null) {
                mList.addAll(dataList);
                currPage = data.getIntExtra("page", currPage);
                // The scroll waits for the insert notification so the target row exists. The
                // observer unregisters itself after one call. Example: 16 rows, 16 returned, index
                // 20: rows 16 to 31 are inserted, then row 20 scrolls to the top.
                mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        super.onItemRangeInserted(positionStart, itemCount);
                        mAdapter.unregisterAdapterDataObserver(this);
                        mRecyclerView.scrollToPositionWithOffset(index, 0);
                    }
                });
                mAdapter.notifyItemRangeInserted(size, dataList.size());
            } else {
                // Nothing was appended, so the grid can scroll straight to the returned index.
                mRecyclerView.scrollToPositionWithOffset(index, 0);
            }
        }
    }

    /**
     * Sticky, so the latest event posted before registration is delivered on register; handled on
     * the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(ProjectSearchEvent event) {
        mCategoryId = event.categoryId;
        mTag = event.tags;
        // Category and tag are overwritten even with null, while a null location keeps the
        // previous one.
        if (event.remoteLngLat != null) mRemoteLngLat = event.remoteLngLat;
        doSearch(event.searchKeyword);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
