/*
 * Shows a paged vertical list of footmark entries, either the signed-in user's own (mMine) or
 * another user's chosen by mUserUid. initDate builds the refresh layout and adapter, then doSearch
 * asks the presenter for page 1. The presenter answers through setRecommendedList or getError,
 * which both work on currPage and on mList, the list the adapter draws. Item clicks branch on the
 * clicked view's id to open details, navigation, a mini program, a homepage or a delete prompt,
 * and a confirmed delete waits in mPendingDeletes until deleteFootmarkRet. In mine mode it also
 * listens on EventBus for refresh events and reloads from page 1.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.FootmaskRefreshEvent;
import com.nordelin.tjhx.event.MineRefreshEvent;
import com.nordelin.tjhx.mvp.contract.MineFootmarksContract;
import com.nordelin.tjhx.mvp.presenter.MineFootmarksPresenter;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.adapter.FootmarkListAdapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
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

/**
 * @Decoration: 我的足迹-列表
 */
public class MineFootmarksFragment extends BaseFragment<MineFootmarksContract.Presenter> implements
        MineFootmarksContract.View, FootmarkListAdapter.OnItemClickListener {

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
     * Page size sent with every page request and with getParams.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * Passed to the adapter by reference in initRecyclerview, so every change to it must be
     * followed by a matching adapter notify call.
     */
    private final ArrayList<FootmarkBean> mList = new ArrayList<>();
    private FootmarkListAdapter mAdapter;//适配器
    /**
     * 1-based number of the last requested page; it is raised before a load-more request and
     * lowered again in getError if that load fails.
     */
    private int currPage = 1;
    /**
     * Sent as the sort order. mRemoteLngLat, mDistance, mCategoryId and mTag are never assigned in
     * this class, so they stay null when passed on.
     */
    private String mSortType = "newest";
    private String mRemoteLngLat;
    private Double mDistance;
    /**
     * Taken from the last page response; when true, getModelSource, getParams and getExtras all
     * return null.
     */
    private boolean noMoreData;
    private boolean mMine;
    private long mUserUid;
    private Integer mCategoryId;
    private String mTag;
    /**
     * Beans waiting for the server to confirm deletion, keyed by their adapter position at click
     * time.
     */
    private final HashMap<Integer, FootmarkBean> mPendingDeletes = new HashMap<>();

    /**
     * Must be called before initDate, because the first request in other-user mode uses this uid.
     */
    public MineFootmarksFragment setUserUid(long userUid) {
        mUserUid = userUid;
        return this;
    }

    /**
     * Must be called before initDate: the flag picks the request in getFootmarksByPage, the
     * adapter mode and whether EventBus is registered.
     */
    public MineFootmarksFragment setMine(boolean isMine) {
        mMine = isMine;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minefootmarks;
    }

    /**
     * The refresh layout and adapter must exist before doSearch, because a response calls into
     * both. The isRegistered check stops a second registration if initDate runs again.
     */
    @Override
    public void initDate() {
        initRefreshLayout();
        initRecyclerview();
        doSearch();
        if (mMine && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public MineFootmarksContract.Presenter setPresenter() {
        return new MineFootmarksPresenter(this);
    }

    @Override
    public void startProgressDialog(String dialogTitle) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void deleteFootmarkRet(int position) {
        // The stored bean is looked up by its current index, so rows already shifted by earlier
        // removals are still matched correctly. A missing bean gives -1 and removes nothing, but
        // the success message is still shown.
        int index = mList.indexOf(mPendingDeletes.remove(position));
        if (index >= 0) {
            mList.remove(index);
            mAdapter.notifyItemRemoved(index);
        }
        showMsg("删除成功");
    }

    @Override
    public void getFootmarksRet(List<FootmarkBean> data, boolean nextIsNoMoreData) {
    }

    /**
     * A currPage above 1 means load-more, so new items are appended after the current end; for
     * example, 16 items held and 16 received gives notifyItemRangeInserted(16, 16). Page 1
     * replaces the whole list, resets the adapter's timers and scrolls to the top.
     */
    @Override
    public void setRecommendedList(List<FootmarkBean> data, boolean nextIsNoMoreData) {
        noMoreData = nextIsNoMoreData;
        // Once this is true, the layout stops triggering load-more.
        refreshLayout.setNoMoreData(noMoreData);
        if (currPage > 1) {//加载更多
            refreshLayout.finishLoadMore(true);
            if (data == null || data.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int insertStart = mList.size();
                mList.addAll(data);
                mAdapter.notifyItemRangeInserted(insertStart, data.size());
            }
        } else {//第一页
            mList.clear();
            if (data != null && data.size() > 0) {
                mList.addAll(data);
            }
            mAdapter.resetTimerData();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void getError(Throwable error) {
        // Only a failed load-more (state Loading) rolls currPage back, so the next pull asks for
        // the same page again. For example, if page 3 fails, currPage returns to 2 and the next
        // load requests 3. A failed first page leaves currPage at 1.
        if (refreshLayout.getState() == RefreshState.Loading) {
            currPage -= 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    private void initRefreshLayout() {
        // Starts with pull-to-refresh off and no-more-data on; load-more opens only when
        // setRecommendedList reports more pages.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When offline, the load is finished as failed and currPage is left unchanged.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage += 1;
                    getFootmarksByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // The offline banner's retry asks for currPage without raising it, so it repeats the page
        // that could not be loaded.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    getFootmarksByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Mine mode sends no user id; other-user mode sends mUserUid to choose whose list is loaded.
     */
    private void getFootmarksByPage(int page) {
        if (mMine) {
            presenter.getMyRecommendedList(mRemoteLngLat, mDistance, mCategoryId, mTag, mSortType,
                    page, PAGE_SIZE);
        } else {
            presenter.getRecommendedList(mUserUid, mRemoteLngLat, mDistance, mCategoryId, mTag,
                    mSortType, page, PAGE_SIZE);
        }
    }

    private void initRecyclerview() {
        // The adapter is created once and kept bound to mList if the view is rebuilt, while the
        // layout manager is created anew each time.
        if (mAdapter == null) {
            mAdapter = new FootmarkListAdapter(mList, mMine);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(getContext());
        mLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManger);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sent to the detail screen with getParams and getExtras; the detail screen can send further
     * pages back through onActivityResult.
     */
    private String getModelSource() {
        if (noMoreData) {
            return null;
        } else {
            return mMine ? "mine_recommends" : "personal_recommends";
        }
    }

    /**
     * Builds string parameters from the current paging state, for example {pageNum=2, pageSize=16,
     * order=newest}; location keys are added only when set.
     */
    HashMap<String, String> getParams() {
        if (noMoreData) {
            return null;
        } else {
            HashMap<String, String> paramsInfo = new HashMap<>();
            paramsInfo.put("pageNum", String.valueOf(currPage));
            paramsInfo.put("pageSize", String.valueOf(PAGE_SIZE));
            if (mRemoteLngLat != null) {
                paramsInfo.put("remoteLngLat", mRemoteLngLat);
            }
            if (mDistance != null) {
                paramsInfo.put("radius", String.valueOf(mDistance));
            }
            paramsInfo.put("order", mSortType);
            return paramsInfo;
        }
    }

    /**
     * Only other-user mode adds refererUid; the result is null in mine mode or when there is no
     * more data.
     */
    HashMap<String, String> getExtras() {
        if (noMoreData) {
            return null;
        } else {
            if (mMine) {
                return null;
            } else {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("refererUid", String.valueOf(mUserUid));
                return extras;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat clicks and negative positions are ignored.
        if(ToolUtils.isInvalidClick() || position < 0) {
            return;
        }

        switch (view.getId()) {
            case R.id.item:
                ImageView ivCover = view.findViewById(R.id.iv_cover);
                if (getActivity() != null) {
                    // If the host activity's checkLoop returns true for this entry's uid, the
                    // click is dropped.
                    BaseActivity baseActivity = (BaseActivity) requireActivity();
                    if (baseActivity.checkLoop(ProjectDetailActivity.class.getName(),
                            String.valueOf(mList.get(position).getUid()))) {
                        return;
                    }
                }
                //分享部分参数
                String shareUserCode = null;
                if (!mMine) {
                    // In other-user mode the host must be PersonalHomepageActivity, or this cast
                    // throws.
                    shareUserCode = ((PersonalHomepageActivity) getActivity()).getInviteCode();
                }
                // The detail screen receives a copy of mList, the clicked position and the paging
                // state.
                ModelDetailActivity.requestForFullscreen(
                        this, ivCover, ivCover.getDrawable(),
                        new ArrayList<>(mList), position, getModelSource(), getParams(), getExtras(),
                        shareUserCode);
                break;
            case R.id.ll_bottom_bar://导航
                // Navigation opens in both callbacks with the same entry's coordinates, POI name
                // and address.
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean granted) {
                        NavigationActivity.gotoActivity(requireContext(), mList.get(position).getLongitude(),
                                mList.get(position).getLatitude(), mList.get(position).getPoiName(),
                                mList.get(position).getAddress());
                    }

                    @Override
                    public void onRefused() {
                        NavigationActivity.gotoActivity(requireContext(), mList.get(position).getLongitude(),
                                mList.get(position).getLatitude(), mList.get(position).getPoiName(),
                                mList.get(position).getAddress());
                    }
                });
                break;
            case R.id.ll_price:
            case R.id.tv_profile:
                // An entry with no bound products does nothing; otherwise the first product's path
                // is opened.
                if (mList.get(position).getBindingProducts() == null || mList.get(position).getBindingProducts().size() == 0) {
                    return;
                }
                ToolUtils.gotoMiniprogram(requireContext(), "gh_a0e1c8a25c67", mList.get(position).getBindingProducts().get(0).getPath());
                break;
            case R.id.iv_mini_store:
                if (mList.get(position).getWxStore() == null) {
                    return;
                }
                ToolUtils.gotoMiniprogram(requireContext(), mList.get(position).getWxStore().getOriginId(), mList.get(position).getWxStore().getPath());
                break;
            case R.id.iv_avatar:
            case R.id.tv_username:
                // A homepage opens only for someone other than the list's owner. Other-user mode
                // compares with mUserUid and mine mode with the signed-in uid, so tapping your own
                // avatar does nothing.
                if ((!mMine && mList.get(position).getOwnerUid() != mUserUid) || (mMine && mList.get(position).getOwnerUid() != NordelinLoginManager.getInstance().getPersonalInfo().getUid())) {
                    PersonalHomepageActivity.gotoHomepage(requireContext(), mList.get(position).getOwnerUid());
                }
                break;
            case R.id.tv_more:
                gotoMoreGoods(mList.get(position).getProductsPath(), mList.get(position).getOwnerUid());
                break;
            case R.id.iv_delete:
                FootmarkBean deleteBean = mList.get(position);
                // The position and bean are captured at click time; the request goes out only
                // after the user confirms.
                NordelinDialogs.showConfirmDialogSingleton(requireContext(), "提示", "是否取消收藏", null, () -> {
                    mPendingDeletes.put(position, deleteBean);
                    presenter.deleteFootmark(position, deleteBean.getFootmarkId());
                });
                break;
        }
    }

    /**
     * 查看更多商品跳转
     */
    private void gotoMoreGoods(String goodsPath, long ownerUid) {
        if (TextUtils.isEmpty(goodsPath)) {
            showMsg("没有更多商品了");
            return;
        }
        // Only the query part from the last '?' is kept, and ownerUid is appended. For example,
        // "a/b?id=5" with owner 9 becomes "/pagesA/commodity/userList?id=5&ownerUid=9". With no
        // '?', nothing opens.
        int index = goodsPath.lastIndexOf('?');
        if (index >= 0) {
            String jumpPath = goodsPath.substring(index);
            if (!TextUtils.isEmpty(jumpPath)) {
                jumpPath += "&ownerUid=" + ownerUid;//追加ownerUid参数
                ToolUtils.gotoMiniprogram(getContext(), "gh_a0e1c8a25c67",
                        String.format(Locale.CHINA, "/pagesA/commodity/userList%s", jumpPath));
            }
        }
    }

    /**
     * When online it reloads from page 1. When offline it only shows the banner, so the banner's
     * retry loads the current page.
     */
    private void doSearch() {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            currPage = 1;
            getFootmarksByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to LocationHelperV2 before the detail result is handled.
        LocationHelperV2.getInstance().onActivityResult(requestCode, resultCode, data);
        if(requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // The detail screen returns the position to scroll to; the default of -1 skips all
            // syncing.
            int index = data.getIntExtra("index", -1);
            if(index >= 0) {
                // This local mList shadows the field. It holds the extra entries the detail screen
                // loaded, which are appended after the current ones, and currPage takes the
                // returned page so the next load-more carries on from there.
                ArrayList<FootmarkBean> mList = data.getParcelableArrayListExtra("data");
                //详情页加载了更多数据时同步到列表
                int start = this.mList.size();
                if (mList != null) {
                    this.mList.addAll(mList);
                    currPage = data.getIntExtra("page", currPage);
                    // A one-shot observer waits for the insert notice before scrolling, so the
                    // index points at a row that already exists. It unregisters itself on the
                    // first insert.
                    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            super.onItemRangeInserted(positionStart, itemCount);
                            mAdapter.unregisterAdapterDataObserver(this);
                            mRecyclerView.scrollToPositionWithOffset(index, 0);
                        }
                    });
                    mAdapter.notifyItemRangeInserted(start, mList.size());
                } else {
                    mRecyclerView.scrollToPositionWithOffset(index, 0);
                }
            }
        }
    }

    /**
     * Only delivered in mine mode, since registration in initDate depends on mMine; both events
     * reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MineRefreshEvent event) {
        doSearch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(FootmaskRefreshEvent event) {
        doSearch();
    }

    @Override
    public void onDestroy() {
        // Stops the adapter's timers. The unregister matches the conditional register in initDate.
        mAdapter.cancleTimer();
        if (mMine) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
