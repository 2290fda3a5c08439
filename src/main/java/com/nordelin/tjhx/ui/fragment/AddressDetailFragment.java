/*
 * Shows a two-column staggered list of nearby projects that a search event fills and that grows
 * one page at a time. A sticky AddressProjectSearchEvent reaches onReceive, and doSearch then
 * stores the keyword and coordinates and asks the presenter for page 1. Load-more asks for the
 * next page. The presenter answers through setProjects, which replaces the list on page 1 and
 * appends to it on later pages, or through getError, which steps currPage back. mList is shared
 * with the adapter and copied when the detail screen opens, and onActivityResult appends items
 * that screen returns. The fragment registers with EventBus in initDate and unregisters in
 * onDestroy.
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
import com.nordelin.tjhx.event.AddressProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.HomeProjectsContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.HomeProjectsPresenter;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.adapter.HomeProjectListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的模型
 */
public class AddressDetailFragment extends BaseFragment<HomeProjectsContract.Presenter> implements HomeProjectsContract.View, HomeProjectListAdapter.OnItemClickListener {
    /**
     * Number of items asked for per request; getParams sends the same value on to the detail
     * screen.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * The adapter holds this same instance, so every update changes it in place and then notifies
     * the adapter; assigning a new list would cut the adapter off.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    private HomeProjectListAdapter mAdapter;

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

    /**
     * Page of the latest request, starting at 1. Load-more raises it before the request, doSearch
     * resets it to 1, and getError lowers it after a failed later page.
     */
    private int currPage = 1;
    /**
     * Last flag passed to setProjects; while it is true, getParams returns null.
     */
    private boolean noMoreData;

    /**
     * Keyword and coordinates are stored only by doSearch when the network is up, and each later
     * page request reuses them.
     */
    private String mSearchKeyword;
    private String mRemoteLngLat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojectsv2;
    }

    @Override
    public void initDate() {
        initRefreshLayout();
        initProjectsRecyclerview();

        // Registering after the views are set up matters because EventBus hands a sticky event to
        // the subscriber as soon as it registers, so doSearch can run at once with the bound
        // views.
        EventBus.getDefault().register(this);
    }

    @Override
    public HomeProjectsContract.Presenter setPresenter() {
        return new HomeProjectsPresenter(this);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off, so a new search event is the only way to reload page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Pre-increment example: with currPage 2 this requests page 3, and if that
                    // fails getError sets currPage back to 2.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // No request was made and currPage was not raised, so only the load-more
                    // animation is ended as failed.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retry asks again for the current page with the stored keyword and
                    // coordinates, which are still null if no search has yet succeeded.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });
    }

    private void getProjectsByPage(int currPage) {
        // The same radius value 50000.0 is sent under "radius" by getParams, so both paths search
        // the same area.
        presenter.getNearProjects(mSearchKeyword, null, currPage, PAGE_SIZE, 50000.0, mRemoteLngLat, null);
    }

    private void doSearch(String searchKeyword, String remoteLngLat) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            mSearchKeyword = searchKeyword;
            mRemoteLngLat = remoteLngLat;
            // Clears the no-more-data state left by an earlier search so that load-more works
            // again for the new one.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            // Offline, the new keyword and coordinates are not stored, so the retry button repeats
            // the previous search.
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initProjectsRecyclerview() {
        // The adapter is created once and keeps its reference to mList when the view is built
        // again.
        if (mAdapter == null) {
            mAdapter = new HomeProjectListAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setShowMiniStore(true);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout manager does not move items between the two columns to
        // fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // llEmpty is handed to the list as its empty view, so an empty first page shows it.
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setProjects(List<ProjectShowBean> list, boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) refreshLayout.setNoMoreData(true);
        // currPage decides whether to append or replace. For example, 10 items are shown and page
        // 2 returns 4, so items are inserted at range (10, 4).
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // An empty later page shows a toast and leaves the list unchanged.
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("\u6ca1\u6709\u6570\u636e\u5566");
                return;
            }
            int insertPos = mList.size();
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(insertPos, list.size());
        } else {
            // First page: the list is cleared, and filled only if the result is non-null and
            // non-empty, then shown from the top.
            mList.clear();
            if (list != null && list.size() > 0) mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Builds the paging and search parameters that are handed to the detail screen. It returns
     * null once no more data is expected, and it leaves out keyword and coordinates when they are
     * null.
     */
    HashMap<String, String> getParams() {
        if (noMoreData) return null;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(currPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        if (mSearchKeyword != null) {
            params.put("keyword", mSearchKeyword);
        }
        if (mRemoteLngLat != null) {
            params.put("remoteLngLat", mRemoteLngLat);
        }
        params.put("radius", String.valueOf(50000.0));
        return params;
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> tags) {
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Ignores a click that ToolUtils.isInvalidClick reports as invalid.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.item:
            case R.id.main_item:
                // Any open ProjectDetailActivity is finished before the full-screen model detail
                // opens.
                ActivityUtils.finishActivity(ProjectDetailActivity.class);
                ImageView iv = view.findViewById(R.id.iv_cover);
                // The detail screen gets a copy of mList, the clicked position and getParams, so
                // it works on its own list.
                ModelDetailActivity.requestForFullscreen(this, iv, iv.getDrawable(), new ArrayList<>(mList), position, "open_nearby", getParams(), null);
                break;
            case R.id.iv_mini_store:
                ToolUtils.gotoMiniprogram(getContext(), mList.get(position).getWxStore().getOriginId(), mList.get(position).getWxStore().getPath());
                break;
            case R.id.iv_user_icon:
                PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getOwnerUid());
                break;
            case R.id.ll_location:
                NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // A missing "index" gives -1, and the result is then ignored.
            final int index = data.getIntExtra("index", -1);
            if (index >= 0) {
                final List<ProjectShowBean> list = data.getParcelableArrayListExtra("data");
                // pos is taken before appending so the insert notification starts at the first new
                // item.
                int pos = mList.size();
                if (list != null) {
                    mList.addAll(list);
                    // Adopting the returned "page" lets the next load-more continue after the
                    // pages that screen loaded.
                    currPage = data.getIntExtra("page", currPage);
                    // One-shot observer: it scrolls to index only once the insertion has been
                    // reported, then removes itself so later inserts do not scroll.
                    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            super.onItemRangeInserted(positionStart, itemCount);
                            mAdapter.unregisterAdapterDataObserver(this);
                            mRecyclerView.scrollToPositionWithOffset(index, 0);
                        }
                    });
                    mAdapter.notifyItemRangeInsertedCus(pos, list.size());
                } else {
                    mRecyclerView.scrollToPositionWithOffset(index, 0);
                }
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Only a failed later page rolls back; after a failed first page currPage stays 1.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(false);
            currPage--;
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void onDestroy() {
        // Unregistering stops search events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky and on the main thread, so a search posted before registration is still delivered and
     * can touch views safely.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(AddressProjectSearchEvent event) {
        doSearch(event.searchKeyword, event.remoteLngLat);
    }
}
