/*
 * Shows one paged, vertically scrolling list of project cards, either recommendations or nearby,
 * as chosen by the "pageType" argument. A sticky HomeSearchEvent or a HomeProjectRefreshEvent,
 * both handled on the main thread, updates location, radius and seed and reloads page 1; scrolling
 * to the end asks the presenter for currPage + 1. The presenter answers through setProjects, which
 * replaces the list for page 1 and appends otherwise, or through getError, which rolls back a
 * failed load-more. The adapter shares mList with the fragment, so each change to mList is
 * followed by an adapter notify. Item taps are routed by the clicked view id, and the detail
 * screen can hand back extra items that are appended here.
 */
package com.nordelin.tjhx.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.event.HomeSearchEvent;
import com.nordelin.tjhx.mvp.contract.HomeProjectsContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.HomeProjectsPresenter;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.adapter.HomeProjectListV2Adapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSubFragment extends BaseFragment<HomeProjectsContract.Presenter>
        implements HomeProjectsContract.View, HomeProjectListV2Adapter.OnItemClickListener {
    /**
     * Backing list shared by reference with the adapter; it is filled from preloaded data, page
     * results and items returned by the detail screen.
     */
    private final ArrayList<ProjectShowBean> mList = new ArrayList<>();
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
    private HomeProjectListV2Adapter mAdapter;
    /**
     * One-based page counter; load-more increments it before requesting, and getError decrements
     * it on failure, so the next load-more asks for the same page again.
     */
    private int currPage = 1;
    private boolean mDaihuo = false;
    private long mSubordinateUid;
    private boolean noMoreData;
    private int mPageType;
    private Double mDistance;
    private String mRemoteLngLat;
    /**
     * Seed sent with recommendation requests and detail params; only a search event that carries
     * both a location and a seed changes it.
     */
    private long mRandSeed;
    /**
     * Set when the recommendations tab starts from preloaded first-page data, so that the first
     * matching search event does not refetch page 1 and replace it.
     */
    private boolean ignoreNextRefreshEvent;
    private boolean isVisibleToUser;

    @PageType
    public static final int PAGE_TYPE_RECOMMENDS = 0;
    public static final int PAGE_TYPE_NEARBY = 1;
    /**
     * Items per page, used both in presenter requests and in the params passed to the detail
     * screen.
     */
    public static final int PAGE_SIZE = 16;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PAGE_TYPE_RECOMMENDS, PAGE_TYPE_NEARBY})
    public @interface PageType {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojectsv2;
    }

    @Override
    public void initDate() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to recommendations, daihuo off and a subordinate uid of -1.
            mPageType = arguments.getInt("pageType", PAGE_TYPE_RECOMMENDS);
            mDaihuo = arguments.getBoolean("daihuo", false);
            mSubordinateUid = arguments.getLong("subordinateUid", -1);
            // Only the recommendations tab uses the application-wide preloaded first page.
            if (mPageType == PAGE_TYPE_RECOMMENDS && SealsApplication.preloadedFirstPageData != null) {
                ignoreNextRefreshEvent = true;
                mList.addAll(SealsApplication.preloadedFirstPageData);
            }
        }
        initRefreshLayout();
        initProjectsRecyclerview();
        // Registration comes after the views and adapter exist, because a sticky HomeSearchEvent
        // can be delivered during register and calls doSearch.
        EventBus.getDefault().register(this);
    }

    @Override
    public HomeProjectsContract.Presenter setPresenter() {
        return new HomeProjectsPresenter(this);
    }

    @Override
    public void setProjects(List<ProjectShowBean> projectBeans, boolean noMoreData) {
        // The stored flag also makes getModelSource and getParams return null from now on.
        this.noMoreData = noMoreData;
        mAdapter.setIsShowStatement(noMoreData);
        if (noMoreData)
            refreshLayout.setNoMoreData(true);
        // A page above 1 is a load-more result, so only the new range is announced: for example,
        // 16 old items plus 16 new ones notify an insert at 16 with count 16. Page 1 instead
        // replaces the whole list, resets the adapter timers and scrolls to the top.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (projectBeans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                final int oldSize = mList.size();
                mList.addAll(projectBeans);
                mAdapter.notifyItemRangeInsertedCus(oldSize, projectBeans.size());
            }
        } else {
            mList.clear();
            if (projectBeans.size() > 0)
                mList.addAll(projectBeans);
            mAdapter.resetTimerData();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> hotTopTags) {

    }

    @Override
    public void getError(Throwable throwable) {
        // Only a failed load-more rolls back, and only while the footer is still loading; for
        // example, a failure on page 3 sets currPage back to 2. A failed page 1 leaves the list
        // and the counter unchanged.
        if (currPage > 1 && refreshLayout.getState() == RefreshState.Loading) {
            currPage = currPage - 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void startProgressDialog(String string) {

    }

    @Override
    public void hidingProgressDialog() {
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; page 1 is reloaded only through events or the retry view.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//不满一页时不启用加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When offline, the footer finishes as failed and currPage is not advanced.
                if (ToolUtils.isOpenNetwork(requireActivity())) {
                    currPage = currPage + 1;
                    getProjectsByPage(currPage);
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
                if (ToolUtils.isOpenNetwork(requireActivity())) {
                    // Retry re-requests the current page without changing the counter, then hides
                    // the offline panel and shows the list again.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else
                    ToastUtils.showShort("网络连接超时");
            }
        });
    }

    private void doSearch() {
        if (ToolUtils.isOpenNetwork(requireActivity())) {
            // Clears the no-more-data footer so load-more works again after a new search; when
            // offline, only the offline panel is shown and nothing is requested.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getProjectsByPage(int page) {
        // Recommendations send location and seed; nearby sends location and the optional radius.
        if (mPageType == PAGE_TYPE_RECOMMENDS)
            presenter.getRecommendsProject(null, mRemoteLngLat, mRandSeed, page, PAGE_SIZE);
        else
            presenter.getNearProjects(null, null, page, PAGE_SIZE, mDistance, mRemoteLngLat, null);
    }

    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HomeProjectListV2Adapter(mList, mDaihuo);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Both this tag and getParams return null once the last page has been reached.
     */
    private String getModelSource() {
        if (noMoreData) {
            return null;
        }
        return mPageType == PAGE_TYPE_RECOMMENDS ? "open_recommends" : "open_nearby";
    }

    /**
     * Builds the query map describing the list's current state. For example, recommendations on
     * page 2 with seed 7 give pageNum "2", pageSize "16" and randSeed "7", plus remoteLngLat when
     * it is known; nearby adds radius only when a distance is set.
     */
    HashMap<String, String> getParams() {
        if (noMoreData) {
            return null;
        }
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("pageNum", String.valueOf(currPage));
        requestParams.put("pageSize", String.valueOf(PAGE_SIZE));
        if (mRemoteLngLat != null)
            requestParams.put("remoteLngLat", mRemoteLngLat);
        if (mPageType == PAGE_TYPE_RECOMMENDS){
            requestParams.put("randSeed", String.valueOf(mRandSeed));
        }else{
            if (mDistance!=null){
                requestParams.put("radius",String.valueOf(mDistance));
            }
        }
        return requestParams;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Repeated clicks are filtered first; position indexes mList, and the clicked child view's
        // id picks the action.
        if(ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.tv_more:
                gotoMoreGoods(mList.get(position).getProductsPath(), mList.get(position).getOwnerUid());
                break;
            case R.id.item:
                ImageView ivBackground = v.findViewById(R.id.iv_cover);
                // The detail screen receives a copy of the list, the cover view with its drawable,
                // and the paging source and params. The click is reported only when the network is
                // open.
                ModelDetailActivity.requestForFullscreen(this, ivBackground, ivBackground.getDrawable(), new ArrayList<>(mList), position, getModelSource(), getParams(), null);
                if (ToolUtils.isOpenNetwork(requireContext()))
                    presenter.reportAdClickWorks(mList.get(position).getUid());
                break;
            case R.id.ll_price:
            case R.id.tv_profile:
                // Items without bound products ignore the tap; otherwise the first product's path
                // is opened.
                if (mList.get(position).getBindingProducts() == null || mList.get(position).getBindingProducts().size() == 0)
                    return;
                ToolUtils.gotoMiniprogram(requireContext(), "gh_a0e1c8a25c67", mList.get(position).getBindingProducts().get(0).getPath());
                break;
            case R.id.iv_avatar:
            case R.id.tv_username:
                PersonalHomepageActivity.gotoHomepage(requireContext(), mList.get(position).getOwnerUid());
                break;
            case R.id.iv_mini_store:
                if (mList.get(position).getWxStore() == null) return;
                ToolUtils.gotoMiniprogram(requireContext(), mList.get(position).getWxStore().getOriginId(), mList.get(position).getWxStore().getPath());
                break;
            case R.id.ll_daihuo:
                ToolUtils.showLoadingCanCancel(requireContext());
                // The cancelable loading dialog is shown before the request; mSubordinateUid is -1
                // unless it was passed in the arguments.
                presenter.addFootmarkByWorksUid(mSubordinateUid, mList.get(position).getUid());
                break;
            case R.id.ll_bottom_bar:
                NavigationActivity.gotoActivity(requireContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
        }
    }

    private void gotoMoreGoods(String productPath, long ownerUid) {
        if (TextUtils.isEmpty(productPath)) {
            showMsg("没有更多商品了");
            return;
        }
        // The query part from the last '?' is reused. For example, "x?id=5" with owner 42 gives
        // "/pagesA/commodity/userList?id=5&ownerUid=42"; a path without '?' does nothing.
        int index = productPath.lastIndexOf('?');
        if (index >= 0) {
            String query = productPath.substring(index);
            if (TextUtils.isEmpty(query))
                return;
            @SuppressLint("DefaultLocale")
            String path = String.format(Locale.CHINA, "/pagesA/commodity/userList%s&ownerUid=%d", query, ownerUid);
            ToolUtils.gotoMiniprogram(getContext(), "gh_a0e1c8a25c67", path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location helper sees every result first, so the flows it started get their results.
        LocationHelperV2.getInstance().onActivityResult(requestCode, resultCode, data);
        // The detail screen returns the index it ended on, any extra items it loaded and the page
        // it reached.
        if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            int index = data.getIntExtra("index", -1);
            if (index >= 0) {
                final ArrayList<ProjectShowBean> pendingItems = data.getParcelableArrayListExtra("data");
                final int oldSize = mList.size();
                if (pendingItems != null) {
                    mList.addAll(pendingItems);
                    // Adopting the returned page makes the next load-more continue after the pages
                    // loaded in the detail screen; without the extra, currPage is kept.
                    currPage = data.getIntExtra("page", currPage);
                    // scroll back to the returned position once the new items are inserted
                    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            super.onItemRangeInserted(positionStart, itemCount);
                            // This one-shot observer removes itself on the first insert it sees,
                            // so later load-more inserts do not scroll; the scroll waits because
                            // the index may point into items the view does not know yet.
                            mAdapter.unregisterAdapterDataObserver(this);
                            mRecyclerView.scrollToPositionWithOffset(index, 0);
                        }
                    });
                    mAdapter.notifyItemRangeInsertedCus(oldSize, pendingItems.size());
                } else {
                    // Without new items, the index already exists in the list, so the scroll
                    // happens at once.
                    mRecyclerView.scrollToPositionWithOffset(index, 0);
                }
            }
        }
    }


    private void requestUpdateLocation() {
        // The parent must be a HomeFragment, or the cast throws.
        HomeFragment fragment = (HomeFragment) getParentFragment();
        if (fragment != null)
            fragment.getLocation();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;
        // Becoming visible on the nearby tab requests location permission; on grant with showS2S
        // set, the parent fetches the location, and a refusal does nothing.
        if (visible && mPageType == PAGE_TYPE_NEARBY)
            LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                @Override
                public void onGranted(boolean showS2S) {
                    if (showS2S) {
                        requestUpdateLocation();
                    }
                }

                @Override
                public void onRefused() {
                }
            });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(HomeSearchEvent event) {
        // An event with a null pageType applies to both tabs; an event for the other tab is
        // ignored.
        if (event.pageType != null && event.pageType != mPageType)
            return;
        // Location and distance change together only when the event carries a location; the
        // distance may become null, and the seed is kept when the event has none.
        if (event.remoteLngLat != null) {
            mRemoteLngLat = event.remoteLngLat;
            mDistance = event.distance;
            if (event.randSeed != null) {
                mRandSeed = event.randSeed;
            }
        }
        // The skipped event has still updated the fields above, so later loads use its location.
        if (ignoreNextRefreshEvent) {
            ignoreNextRefreshEvent = false;
            return;
        }
        doSearch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(HomeProjectRefreshEvent event) {
        // Reloads page 1 using the current location, radius and seed.
        doSearch();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The adapter's timer is stopped here, alongside the event unregistration, before the
        // fragment is destroyed.
        mAdapter.cancleTimer();
        super.onDestroy();
    }
}
