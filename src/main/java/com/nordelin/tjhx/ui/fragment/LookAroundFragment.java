/*
 * Shows a paged, vertically scrolling list of nearby works and feeds it from the presenter. Search
 * filters arrive as sticky EventBus events, and each event restarts at page 1 through doSearch.
 * Pulling up loads the next page, and setHouseProjects either replaces the list (page 1) or
 * appends to it. mList is shared with the adapter, so every change to it is followed by a notify
 * call. Item taps open detail, mini-program, homepage or navigation screens. The detail screen can
 * page further on its own and return extra items through onActivityResult.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.event.DaihuoSearchEvent;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.LookAround2Contract;
import com.nordelin.tjhx.mvp.presenter.LookAround2Presenter;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.adapter.LookAroundAdapter;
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
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("WeakerAccess")
public class LookAroundFragment extends BaseFragment<LookAround2Contract.Presenter> implements LookAround2Contract.View, LookAroundAdapter.OnItemClickListener {
    private static final String TAG = "LookAroundFragment";

    /**
     * Page size sent with every request, both to the presenter and in getParams.
     */
    public static final int PAGE_SIZE = 16;   //LookAround分页加载时页大小

    public static final String SORT_TYPE_NORMAL = "normal";    //LookAround搜索时排序方式
    public static final String SORT_TYPE_HOTEST = "hottest";
    public static final String SORT_TYPE_NEWEST = "newest";

    /**
     * PAGE_TYPE_MONAL is the only type that reports ad clicks and the one that, with
     * PAGE_TYPE_DAIHUO, reacts to ProjectSearchEvent; the two DAIHUO types switch the adapter's
     * boolean flag on.
     */
    public static final int PAGE_TYPE_MONAL = 0;    //LookAround页面类型，装修模型，有广告等。普通类型
    public static final int PAGE_TYPE_DAIHUO = 1;     //LookAround页面类型，代货页面
    public static final int PAGE_TYPE_DAIHUO_HOME = 2;  //代货首页。设计类型

    @BindView(R.id.recyclerview) EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    @BindView(R.id.tv_wifi) TextView tvWifi;
    @BindView(R.id.ll_wifi) LinearLayout llWifi;

    /**
     * The adapter holds this list, so the list is mutated in place and never reassigned.
     */
    private final ArrayList<LookAroundBean> mList = new ArrayList<>();
    private LookAroundAdapter mAdapter;

    private String mSearchKeyword;  //按名称搜索
    private String mRemoteLngLat = "113.264385,23.129112";   // 默认用GZ进行搜索  [longitude], [latitude] 经纬度以“,”隔开, (user-defined, required)
    private Double mDistance;   //搜索范围 (user-defined)
    private Integer mCategoryId;    //搜索类目 (user-defined)
    private String mTag;    //作品风格标签 (user-defined)
    private String mSortType;     //排序 normal、hottest、newest (user-defined)

    /**
     * 1-based page last requested; it is raised before a load-more request and lowered again by
     * getError if that request fails.
     */
    private int currPage = 1;
    /**
     * Once true, getParams returns null so the detail screen gets no paging parameters.
     */
    private boolean noMoreData;     //是否已无更多数据
    /**
     * Stays 0 if no arguments bundle exists; -1 if the bundle lacks the key.
     */
    private long mSubordinateUid;   //兵uid，由参数传递过来
    private int mPageType;    //PAGE_TYPE_MONAL, PAGE_TYPE_DAIHUO, PAGE_TYPE_DAIHUO_HOME

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lookaround;
    }

    public LookAroundFragment() {
    }

    @Override
    public void initDate() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSortType = arguments.getString("sortType");
            mPageType = arguments.getInt("pageType", PAGE_TYPE_MONAL);
            mSubordinateUid = arguments.getLong("subordinateUid", -1L);
        }

        initRefreshLayout();
        initRecyclerview();
        EventBus.getDefault().register(this);
    }


    @Override
    public LookAround2Contract.Presenter setPresenter() {
        return new LookAround2Presenter(this);
    }

    @Override
    public void startProgressDialog(String content) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // Only a failed load-more is rolled back: with currPage 3 it becomes 2, so the next pull
        // asks for page 3 again. A failed page-1 search changes nothing.
        if (currPage > 1 && refreshLayout.getState() == RefreshState.Loading) {
            currPage -= 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setHouseProjects(long total, List<LookAroundBean> data, boolean noMore) {
        noMoreData = noMore;
        if (noMore) {
            refreshLayout.setNoMoreData(true);
        }
        // Page 1 replaces the whole list, even with empty data, so old results never mix with a
        // new search.
        if (currPage <= 1) {
            mList.clear();
            if (data != null && data.size() > 0) {
                mList.addAll(data);
            }
            //取消计时，处理了重新设置到的情况
            mAdapter.resetTimerData();
            mAdapter.notifyDataSetChanged();

            // Jump back to the top so a fresh result set starts at its first item.
            mRecyclerView.scrollToPositionWithOffset(0, 0);

        } else {
            refreshLayout.finishLoadMore(true);
            //返回的数据为空
            if (data == null || data.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Insert after the existing rows: with 16 items and 16 new ones, positions 16 to
                // 31 are reported.
                int count = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInserted(count, data.size());

            }
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; new searches come only from events, and the user can only load
        // more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                // The page is raised before the request so getError can undo it.
                currPage += 1;
                getProjectsByPage(currPage);
                llWifi.setVisibility(View.GONE);
            } else {
                // Offline, the page is left unchanged and the footer is closed as failed.
                refreshLayout.finishLoadMore(false);
                ToastUtils.showShort("网络连接超时");
            }
        });

        // Retry repeats the current page rather than the next one, matching the offline branch of
        // doSearch.
        tvWifi.setOnClickListener(v -> {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                getProjectsByPage(currPage);
                llWifi.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

            } else {
                ToastUtils.showShort("网络连接超时");
            }

        });

    }

    private void getProjectsByPage(int page) {
        // Null filters are passed through as they are.
        presenter.searchLookAroundItems(mSearchKeyword, mRemoteLngLat, mDistance, mCategoryId,
                mTag, mSortType, page, PAGE_SIZE);
    }

    private void doSearch(String keyword) {

        mSearchKeyword = keyword;
        // A new search restarts at page 1 and re-enables loading more, so the reply replaces
        // the list. Offline, only the network panel is shown and retry sends this search.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        if (ToolUtils.isOpenNetwork(getActivity())) {   //判断有没有网络
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);

        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            // Created only once, so a recreated view reuses the same adapter and list.
            mAdapter = new LookAroundAdapter(mList, mPageType == PAGE_TYPE_DAIHUO || mPageType == PAGE_TYPE_DAIHUO_HOME);
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the current search as string parameters for the detail screen so it can fetch further
     * pages itself, for example mDistance 5.0 becomes radius "5.0". Null filters are left out.
     */
    HashMap<String, String> getParams() {
        if (noMoreData) {
            return null;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(currPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));

        if (mSearchKeyword != null) {
            params.put("q", mSearchKeyword);
        }
        if (mRemoteLngLat != null) {
            params.put("remoteLngLat", mRemoteLngLat);
        }
        if (mDistance != null) {
            params.put("radius", String.valueOf(mDistance));
        }
        if (mCategoryId != null) {
            params.put("categoryId", String.valueOf(mCategoryId));
        }
        if (mTag != null) {
            params.put("tags", mTag);
        }
        if (mSortType != null) {
            params.put("order", mSortType);
        }
        return params;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat clicks and negative positions are ignored; the clicked child view's id
        // picks the action.
        if (ToolUtils.isInvalidClick() || position < 0)
            return;

        switch (view.getId()) {
            case R.id.item:
                ImageView imageView = view.findViewById(R.id.iv_cover);
                //进入大图模式
                ModelDetailActivity.requestForFullscreen(this, imageView, imageView.getDrawable(),
                        new ArrayList<>(mList), position, "open_lookaround", getParams(), null);
                // Ad clicks are reported only on the normal page type and only when online.
                if (mPageType == PAGE_TYPE_MONAL && ToolUtils.isOpenNetwork(requireContext())) {
                    presenter.reportAdClickWorks(mList.get(position).getUid());
                }
                break;
            case R.id.iv_mini_store:
                // Items without a store do nothing.
                if (mList.get(position).getWxStore() == null) {
                    return;
                }
                ToolUtils.gotoMiniprogram(getContext(), mList.get(position).getWxStore().getOriginId(), mList.get(position).getWxStore().getPath());
                break;
            case R.id.ll_base_info:
                PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getOwnerUid());
                break;
            case R.id.ll_bottom_bar:
                NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
            case R.id.ll_daihuo:   //加入工匠我的代货
                // The loading dialog is shown before the presenter request starts.
                ToolUtils.showLoadingCanCancel(getContext());
                presenter.addFootmarkByWorksUid(mSubordinateUid, mList.get(position).getUid());
                break;
            case R.id.tv_more:   //更多
                gotoMoreGoods(mList.get(position).getProductsPath(), mList.get(position).getOwnerUid());
                break;
            case R.id.tv_profile:  //部分绑定商品
            case R.id.ll_price:
                // Only the first bound product's path is opened; no products means no action.
                if (mList.get(position).getBindingProducts() == null || mList.get(position).getBindingProducts().size() == 0) {
                    return;
                }
                ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINI_PROGRAM_ORIGIN_ID", mList.get(position).getBindingProducts().get(0).getPath());
                break;
            default:
        }

    }

    //跳转小程序作品列表页，显示本作品所有绑定的商品
    private void gotoMoreGoods(String productsPath, long ownerUid) {
        if (TextUtils.isEmpty(productsPath)) {
            showMsg("没有更多商品了");
            return;
        }
        int index = productsPath.lastIndexOf('?');
        if (index < 0) {
            return;
        }
        String params = productsPath.substring(index);
        if (TextUtils.isEmpty(params)) {
            return;
        }
        ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINI_PROGRAM_ORIGIN_ID", String.format(Locale.CHINA, "/pagesA/commodity/userList%s&ownerUid=%d", params, ownerUid));
    }

    /**
     * The detail screen returns the position the user reached and, if it loaded more, the extra
     * items and the page it stopped at.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            final int index = data.getIntExtra("index", -1);
            if (index >= 0) {
                ArrayList<LookAroundBean> list = data.getParcelableArrayListExtra("data");
                // The new items start at the old list size.
                int startIndex = mList.size();
                //新增了数据
                if (list != null) {
                    mList.addAll(list);
                    currPage = data.getIntExtra("page", currPage);

                    // The observer is registered before notifying so the scroll runs only after
                    // the insert is applied; it unregisters itself after its first call.
                    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            super.onItemRangeInserted(positionStart, itemCount);
                            mAdapter.unregisterAdapterDataObserver(this);
                            mRecyclerView.scrollToPositionWithOffset(index, 0);
                        }
                    });
                    mAdapter.notifyItemRangeInserted(startIndex, list.size());
                    //没有新增数据,只是归位
                } else {
                    // No new items, so only scroll back to the returned position.
                    mRecyclerView.scrollToPositionWithOffset(index, 0);
                }
            }
        }
    }

    //点击了最上方的类别等搜索之后
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(ProjectSearchEvent event) {
        //只有在装修模型或者代货页面有效
        if (mPageType == PAGE_TYPE_MONAL || mPageType == PAGE_TYPE_DAIHUO) {
            // Category, tag and keyword always take the event's values. Location and radius change
            // only when the event carries a location, and they change together, so the radius may
            // become null.
            mCategoryId = event.categoryId;
            mTag = event.tags;
            if (event.remoteLngLat != null) {
                mRemoteLngLat = event.remoteLngLat;
                mDistance = event.distance;
            }
            doSearch(event.searchKeyword);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(DaihuoSearchEvent event) {
        //只在代货首页有效
        if (mPageType == PAGE_TYPE_DAIHUO_HOME) {
            // This page type ignores category, tag and keyword, so they are cleared before
            // searching.
            mCategoryId = null;
            mTag = null;
            if (event.remoteLngLat != null) {
                mRemoteLngLat = event.remoteLngLat;
                mDistance = event.distance;
            }
            doSearch(null);
        }
    }


    @Override
    public void onDestroy() {
        // Stops the adapter's timer and undoes the EventBus registration made in initDate.
        mAdapter.cancleTimer();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
