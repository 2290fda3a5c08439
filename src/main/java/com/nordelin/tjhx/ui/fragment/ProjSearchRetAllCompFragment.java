/*
 * Lists projects matching a keyword, delivered as a sticky ProjectSearchEvent, in pages of 16 with
 * load-more paging, and routes taps on item parts to detail, profile, navigation or mini-program
 * screens. doSearch() resets to page 1, the presenter answers through setProjects() or getError(),
 * and currPage moves forward before each load-more and back after a failed one. mList is the
 * adapter's backing list and is also handed to the full-screen detail screen, whose result can
 * append further pages and move currPage on return.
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
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.HomeProjectsContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.HomeProjectsPresenter;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.adapter.HomeProjectListV2Adapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjSearchRetAllCompFragment extends BaseFragment<HomeProjectsContract.Presenter>
        implements HomeProjectsContract.View, HomeProjectListV2Adapter.OnItemClickListener {
    private static final String TAG = "ProjSearchRetAllComp";
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list passed to the adapter itself, so each change here is followed by a notify call
     * on the adapter.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    /**
     * Page numbers start at 1; the page being fetched is stored before its request, and getError()
     * rolls a failed load-more back.
     */
    private int currPage = 1;
    /**
     * Used both for the presenter request and in getParams(), so the two always describe the same
     * page size.
     */
    public static final int PAGE_SIZE = 16;
    private HomeProjectListV2Adapter mAdapter;
    private String mSearchKeyword;
    private String mRemoteLngLat;
    private boolean mSortByPv = true;
    private boolean mDaihuo;
    /**
     * Reads -1 when the arguments lack the key, but stays 0 when there are no arguments at all.
     */
    private long mSubordinateUid;
    /**
     * Set from each response; while true, getParams() returns null.
     */
    private boolean noMoreData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojectsv2;
    }

    @Override
    public void initDate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are read before initProjectsRecyclerview() because mDaihuo goes into the
            // adapter's constructor.
            mSortByPv = bundle.getBoolean("sortByPv", true);
            mDaihuo = bundle.getBoolean("daihuo", false);
            mSubordinateUid = bundle.getLong("subordinateUid", -1);
        }
        initRefreshLayout();
        initProjectsRecyclerview();
        // Registering last matters: a sticky event is delivered during registration, and
        // onReceive() then uses refreshLayout and the adapter.
        EventBus.getDefault().register(this);

    }

    @Override
    public HomeProjectsContract.Presenter setPresenter() {
        return new HomeProjectsPresenter(this);
    }


    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }



    @Override
    public void setProjects(List<ProjectShowBean> list, boolean noMoreFlag) {
        noMoreData = noMoreFlag;
        // The no-more state is only ever switched on here; doSearch() switches it off for a new
        // keyword.
        mAdapter.setIsShowStatement(noMoreFlag);
        if (noMoreFlag) {
            refreshLayout.setNoMoreData(true);
        }

        // Pages after the first are appended; e.g. with 16 items shown and page 2 returning 5, the
        // adapter is told of 5 items inserted at position 16.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int oldSize = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInsertedCus(oldSize, list.size());
            }
        } else {
            // Page 1 replaces the whole list, resets the adapter's timers and scrolls back to the
            // top, so a new search never shows old rows.
            mList.clear();
            if (list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.resetTimerData();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> list) {

    }

    @Override
    public void getError(Throwable e) {
        // A failed load-more undoes its increment, e.g. page 3 fails, currPage returns to 2 and
        // the next pull asks for 3 again; a failed first page shows the retry panel.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; new results arrive only through search events or load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more does not fire while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // The increment happens before the request, which is why getError() decrements
                    // on failure.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline, the page number is left unchanged and the load-more spinner is
                    // stopped as failed.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retries the current page without incrementing it; after a failed first page
                    // that is page 1.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void doSearch(String searchKeyword) {
        mSearchKeyword = searchKeyword;
        // Clears the no-more state left by an earlier search so load-more works for the new
        // keyword.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        if (ToolUtils.isOpenNetwork(getActivity())) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getProjectsByPage(int page) {
        presenter.getProjects(mSearchKeyword, page, PAGE_SIZE,
                null, mRemoteLngLat, null, mSortByPv);
    }


    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HomeProjectListV2Adapter(mList, mDaihuo);
            mAdapter.setOnItemClickListener(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerView.setEmptyView(llEmpty);

        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Describes the current query and page for ModelDetailActivity; once the last page has been
     * reached it returns null, so no parameters are passed on.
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
        // Sorting is by "pv" when mSortByPv is set, otherwise an empty sort name is sent.
        params.put("sortName", mSortByPv ? "pv" : "");
        params.put("adCode", "");
        return params;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Repeated taps caught by ToolUtils.isInvalidClick() are dropped before any screen opens.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.item://整个Item项
                ImageView imageView = view.findViewById(R.id.iv_cover);
                int index = position;
                if (index >= 0) {
                    // Nothing opens when the hosting BaseActivity's checkLoop reports true for
                    // ProjectDetailActivity and this item's uid.
                    if (getActivity() != null && ((BaseActivity) getActivity()).checkLoop(ProjectDetailActivity.class.getName(), String.valueOf(mList.get(index).getUid()))) {
                        return;
                    }
                    // The detail screen gets a copy of mList, so changes made there reach this
                    // list only through onActivityResult().
                    ModelDetailActivity.requestForFullscreen(this, imageView, imageView.getDrawable(), new ArrayList<>(mList), index, "open_search", getParams(), null);
                    /** 上报广告点击 */
                    if (ToolUtils.isOpenNetwork(requireContext())){
                        // The ad click is reported only when online, after the detail screen has
                        // been started.
                        presenter.reportAdClickWorks(mList.get(position).getUid());
                    }
                }
                break;
            case R.id.iv_avatar:
            case R.id.tv_username:
                PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getOwnerUid());
                break;
            case R.id.ll_bottom_bar:
                NavigationActivity.gotoActivity(getContext(),
                        mList.get(position).getLongitude(),
                        mList.get(position).getLatitude(),
                        mList.get(position).getPoiName(),
                        mList.get(position).getAddress());
                break;
            case R.id.ll_price:
            case R.id.tv_profile:
                // Items without bound products ignore taps on price and profile.
                if (mList.get(position).getBindingProducts() == null || mList.get(position).getBindingProducts().size() == 0)
                    return;
                ToolUtils.gotoMiniprogram(getContext(),
                        "gh_a0e1c8a25c67",
                        mList.get(position).getBindingProducts().get(0).getPath());
                break;
            case R.id.tv_more:
                gotoMoreGoods(mList.get(position).getProductsPath(),
                        mList.get(position).getOwnerUid());
                break;
            case R.id.iv_mini_store://关联小程序
                if (mList.get(position).getWxStore() == null) {
                    return;
                }
                ToolUtils.gotoMiniprogram(getContext(),
                        mList.get(position).getWxStore().getOriginId(),
                        mList.get(position).getWxStore().getPath());
                break;
            case R.id.ll_daihuo:
                // Shows a cancellable loading dialog, then asks the presenter to record this item
                // against mSubordinateUid.
                ToolUtils.showLoadingCanCancel(getContext());
                presenter.addFootmarkByWorksUid(mSubordinateUid,
                        mList.get(position).getUid());
                break;
        }
    }

    private void gotoMoreGoods(String productsPath, long ownerUid) {
        if (TextUtils.isEmpty(productsPath)) {
            showMsg("没有更多商品了");
            return;
        }
        // The query starts at the last '?', e.g. "/x/y?id=7" with owner 42 becomes
        // "/pagesA/commodity/userList?id=7&ownerUid=42"; a non-empty path without '?' does nothing
        // and shows no message.
        int searchOffPos = productsPath.lastIndexOf('?');
        if (searchOffPos >= 0) {
            String query = productsPath.substring(searchOffPos);
            if (!TextUtils.isEmpty(query)) {
                ToolUtils.gotoMiniprogram(getContext(), "gh_a0e1c8a25c67",
                        String.format(Locale.CHINA, "/pagesA/commodity/userList%s&ownerUid=%d",
                                query, ownerUid));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            final int index = data.getIntExtra("index", -1);
            if (index >= 0) {
                // Items the detail screen loaded are appended here, and currPage takes its "page"
                // extra, keeping the current value when the extra is absent.
                final ArrayList<ProjectShowBean> list = data.getParcelableArrayListExtra("data");
                int oldSize = mList.size();
                if (list != null) {
                    mList.addAll(list);
                    currPage = data.getIntExtra("page", currPage);
                    // Scrolling waits for the insert notification because the returned index may
                    // lie beyond the old size, e.g. index 20 with 16 old items; the observer
                    // removes itself so it fires once.
                    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            super.onItemRangeInserted(positionStart, itemCount);
                            mAdapter.unregisterAdapterDataObserver(this);
                            mRecyclerView.scrollToPositionWithOffset(index, 0);
                        }
                    });
                    mAdapter.notifyItemRangeInsertedCus(oldSize, list.size());

                } else {
                    // Without new items the index is already in the list, so the scroll happens at
                    // once.
                    mRecyclerView.scrollToPositionWithOffset(index, 0);
                }
            }
        }
    }

    /**
     * Being sticky, a search posted before this fragment registered is still delivered when it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(ProjectSearchEvent event) {
        // The location is stored even when the keyword is empty and no search runs.
        mRemoteLngLat = event.remoteLngLat;
        if (!TextUtils.isEmpty(event.searchKeyword)) {
            doSearch(event.searchKeyword);
        } else {
            ToastUtils.showShort("请输入搜索名称");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops further search events, and the adapter's timer is cancelled
        // before the fragment is torn down.
        EventBus.getDefault().unregister(this);
        mAdapter.cancleTimer();
        super.onDestroy();
    }
}
