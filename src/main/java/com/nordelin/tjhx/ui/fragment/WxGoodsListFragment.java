/*
 * Shows one status tab of a product list fetched through WxGoodsListPresenter, and lets the user
 * edit, list, delist, delete, share or annotate each item. The tab's status comes from the
 * fragment arguments and the forBoss flag from the host activity's intent, and both go into every
 * presenter call. Requests go out through getGoodsByPage, and answers come back to the View
 * callbacks (getWxSpuListRet, getError and the *Ret methods). Those callbacks update mList, the
 * adapter and the SmartRefreshLayout state. Sticky EventBus search and update events trigger
 * reloads, so initDate registers the fragment and onDestroy unregisters it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.request.WxDeleteSpuReqData;
import com.nordelin.tjhx.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.GoodsShareDialog;
import com.nordelin.tjhx.event.WxGoodsListSearchEvent;
import com.nordelin.tjhx.event.WxGoodsListUpdateEvent;
import com.nordelin.tjhx.mvp.contract.WxGoodsListContract;
import com.nordelin.tjhx.mvp.presenter.WxGoodsListPresenter;
import com.nordelin.tjhx.ui.activity.PictureShareActivity;
import com.nordelin.tjhx.ui.activity.WxEditGoodsActivity;
import com.nordelin.tjhx.ui.adapter.WxGoodsListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives item-level clicks from WxGoodsListAdapter in onItemClick.
 */
public class WxGoodsListFragment extends BaseFragment<WxGoodsListContract.Presenter> implements WxGoodsListContract.View, WxGoodsListAdapter.OnItemClickListener {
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

    private WxGoodsListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter, which is built on this same instance; every change here
     * is followed by a notify call so the RecyclerView stays consistent.
     */
    private ArrayList<WxSpuGetListBean> mList = new ArrayList<>();
    /**
     * One request object reused for every fetch: status and page_size are set once in initDate,
     * and only page changes per request.
     */
    private WxSpuGetListReqData mReqData = new WxSpuGetListReqData();
    /**
     * 1-based page of the latest request. doSearch resets it to 1, load-more increments it before
     * fetching, and getError undoes a failed increment.
     */
    private int currPage = 1;
    /**
     * Used both as the requested page size and as the threshold for ending load-more: a page
     * shorter than this marks the list as complete.
     */
    public static final int PAGE_SIZE = 10000;

    /**
     * Status from the arguments, 0 if absent. It filters the request, picks the shelf action in
     * onItemClick and decides which update events reload this tab.
     */
    private int mStatus;
    private GoodsShareDialog mShareDialog;

    private String mSearchKeyword;
    /**
     * Read from the host activity intent; passed to every presenter call and to the edit screen.
     */
    private boolean mForBoss;

    /**
     * Request code for the edit screen; onActivityResult reloads only for this code.
     */
    public static final int WX_GOODS_LIST_REQUEST_CODE = 99;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_goods_list;
    }

    /**
     * Order matters here. mStatus is read before initRecyclerview because the adapter is built
     * with it, and page_size is set before the first fetch. Registering last means any sticky
     * search or update event already posted is delivered right away and may start another reload
     * through doSearch.
     */
    @Override
    public void initDate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStatus = bundle.getInt("status", 0);
            mReqData.setStatus(mStatus);
        }
        // getActivity() must be non-null here; a missing extra gives false.
        mForBoss = getActivity().getIntent().getBooleanExtra("forBoss", false);

        initRefreshLayout();
        initRecyclerview();
        mReqData.setPage_size(PAGE_SIZE);

        // Starting offline shows the network panel without fetching; tvWifi's click handler
        // retries later.
        if (!ToolUtils.isOpenNetwork(getContext())) {
            llWifi.setVisibility(View.VISIBLE);
        }else {
            getGoodsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public WxGoodsListContract.Presenter setPresenter() {
        return new WxGoodsListPresenter(this);
    }

    @Override
    public void startProgressDialog(String message) {}

    @Override
    public void hidingProgressDialog() {}

    /**
     * A failed load-more (state Loading with currPage above 1) rolls currPage back, e.g. 3 to 2,
     * so the next load-more asks for page 3 again. A pending refresh is also ended as failed, and
     * the empty view is left as it was.
     */
    @Override
    public void getError(Throwable e) {
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishRefresh(false);
    }


    /**
     * Configures pull-to-refresh, load-more and the network retry; load-more is not offered while
     * the content does not fill the screen.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 through doSearch; with no network the
                // refresh is closed at once as failed.
                if (ToolUtils.checkNetwork(getContext())) {
                    doSearch();
                } else {
                    refreshLayout.finishRefresh(false);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // The page is advanced before the request is sent; getError restores it if the
                    // request fails.
                    currPage++;
                    getGoodsByPage(currPage);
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
                // Retries the page held in currPage rather than restarting, and shows the refresh
                // layout again.
                if (ToolUtils.isOpenNetwork(getContext())) {
                    getGoodsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }
    
    /**
     * Sets the page on the shared mReqData and hands it to the presenter; the answer arrives in
     * getWxSpuListRet or getError.
     */
    private void getGoodsByPage(int page) {
        mReqData.setPage(page);
        presenter.getWxSpuList(mReqData, mForBoss);
    }

    /**
     * Full reload that clears the no-more-data flag, so load-more works again after an earlier
     * short page, and restarts at page 1. When offline it only shows the network panel and leaves
     * the list as it is.
     */
    private void doSearch() {
        if (ToolUtils.isOpenNetwork(getContext())) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getGoodsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }

    }

    private void initRecyclerview() {
        // The adapter is created once and reused if the view is rebuilt, so it keeps pointing at
        // mList and at the status it was first given.
        if (mAdapter == null) {
            mAdapter = new WxGoodsListAdapter(mList, mStatus);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Branches on currPage, not on the request that was sent: page 1 replaces the list and later
     * pages are appended. Example: with 10000 items shown and 3 returned for page 2, positions
     * 10000 to 10002 are inserted, and since 3 is below PAGE_SIZE, load-more is turned off. An
     * empty or null later page also turns it off.
     */
    @Override
    public void getWxSpuListRet(List<WxSpuGetListBean> retList) {
        refreshLayout.finishRefresh(true);
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (retList != null && retList.size() != 0) {
                int count = mList.size();
                mList.addAll(retList);
                mAdapter.notifyItemRangeInserted(count, retList.size());
                if (retList.size() < PAGE_SIZE) {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // Page 1 replaces the whole list; an empty or null answer shows the empty view instead
            // of items.
            mList.clear();
            if (retList != null && retList.size() > 0) {
                mList.addAll(retList);
                rlEmpty.setVisibility(View.GONE);
                if (retList.size() < PAGE_SIZE) {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();

            // After a page-1 load with items, the view jumps back to the first item.
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    /**
     * After listing, this tab reloads and any earlier sticky update event is replaced by one with
     * status 5. Because it is sticky, it also reaches tabs that register later, and any tab whose
     * mStatus is 5 reloads.
     */
    @Override
    public void listingSpuRet(int pos) {
        doSearch();
        EventBus.getDefault().removeStickyEvent(WxGoodsListUpdateEvent.class);
        EventBus.getDefault().postSticky(new WxGoodsListUpdateEvent(5));
    }

    /**
     * After delisting, this tab reloads, any sticky update event is dropped, and status 11 is
     * posted as a plain event. Only tabs already registered with mStatus 11 reload.
     */
    @Override
    public void delistingSpuRet(int pos) {
        doSearch();
        EventBus.getDefault().removeStickyEvent(WxGoodsListUpdateEvent.class);
        EventBus.getDefault().post(new WxGoodsListUpdateEvent(11));
    }

    /**
     * Deletion reloads only this tab; no event is sent to others.
     */
    @Override
    public void deleteSpuRet(int pos) {
        doSearch();
    }

    /**
     * The mini-program code arrives as Base64 text, and its decoded bytes go to
     * PictureShareActivity as the "bytes" extra; nothing happens when the bean is null.
     */
    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean wxMiniProgramCodeBean) {
        if (null != wxMiniProgramCodeBean) {
            byte[] code = Base64.decode(wxMiniProgramCodeBean.getBufferInBase64(), Base64.DEFAULT);
            if (null != code) {
                Intent intent = new Intent(getContext(), PictureShareActivity.class);
                intent.putExtra("bytes", code);
                startActivity(intent);
            }
        }
    }

    /**
     * Updates only the local item instead of reloading, so pos must still index the same item in
     * mList.
     */
    @Override
    public void updateSpuNotesRet(int pos, String notes) {
        showMsg("保存成功");
        mList.get(pos).setProduct_remark(notes);
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores clicks rejected by ToolUtils.isInvalidClick and negative positions; each case
        // below reads mList at position.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        switch (view.getId()) {
            case R.id.ll_goods_info:
                // Opens a mini-program page with the item's product id substituted for %d.
                ToolUtils.gotoMiniprogram(getContext(), "MINI_PROGRAM_ID_PLACEHOLDER", String.format(Locale.CHINA, "plugin-private://PLUGIN_APP_ID_PLACEHOLDER/pages/productDetail/productDetail?productId=%d", mList.get(position).getProduct_id()));
                break;
            case R.id.tv_edit:
                // When edit_status is 2, the edit screen opens only after the user confirms the
                // dialog; otherwise it opens at once.
                if (mList.get(position).getEdit_status() == 2) {
                    NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", "当前商品正在审核中，重新编辑会覆盖此前提交的商品信息", null, new NordelinDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirmClick() {
                            editGoods(mList.get(position));
                        }
                    });
                } else {
                    editGoods(mList.get(position));
                }
                break;
            case R.id.tv_on_off_shelves:
                WxListOrDelistSpuReqData wxListOrDelistSpordReqData = new WxListOrDelistSpuReqData();
                // The shelf action depends on the tab: mStatus 5 delists, 0 or 11 lists, and any
                // other status does nothing. Both actions show a cancelable loading indicator
                // before the call.
                switch (mStatus) {
                    case 5:
                        ToolUtils.showLoadingCanCancel(getContext());
                        wxListOrDelistSpordReqData.setProduct_id(mList.get(position).getProduct_id());
                        presenter.delistingSpu(position, wxListOrDelistSpordReqData, mForBoss);
                        break;
                    case 0:
                    case 11:
                        ToolUtils.showLoadingCanCancel(getContext());
                        wxListOrDelistSpordReqData.setProduct_id(mList.get(position).getProduct_id());
                        presenter.listingSpu(position, wxListOrDelistSpordReqData, mForBoss);
                        break;
                }
                break;
            case R.id.tv_delete:
                // Sends the delete request for the item's product id; deleteSpuRet then reloads
                // the tab.
                ToolUtils.showLoadingCanCancel(getContext());
                WxDeleteSpuReqData deleteSpuReqData = new WxDeleteSpuReqData();
                deleteSpuReqData.setProduct_id(mList.get(position).getProduct_id());
                presenter.deleteSpu(position, deleteSpuReqData, mForBoss);
                break;
            case R.id.tv_share:
                shareGoods(mList.get(position));
                break;
            case R.id.tv_notes:
                // The dialog starts with the item's current remark. The entered text is sent only
                // when the network check passes, and updateSpuNotesRet writes it back to the item.
                NordelinDialogs.showTextInputV2Dialog(requireContext(), mList.get(position).getProduct_remark(), "请输入商品备注", txt -> {
                    if(ToolUtils.checkNetwork(requireContext())) {
                        ToolUtils.showLodaing(requireContext());
                        presenter.updateSpuNotes(position, mList.get(position).getProduct_id(), txt, mForBoss);
                    }
                }, true);
                break;
        }
    }

    /**
     * Passes the item, the commission rate from the logged-in user's personal info and forBoss;
     * getPersonalInfo must be non-null here. The edit screen's result comes back to
     * onActivityResult.
     */
    private void editGoods(WxSpuGetListBean spu) {
        Intent intent = new Intent(getContext(), WxEditGoodsActivity.class)
                .putExtra("spu", spu)
                .putExtra("spuCommissionRate", NordelinLoginManager.getInstance().getPersonalInfo().getSpuCommissionRate())
                .putExtra("forBoss", mForBoss);
        startActivityForResult(intent, WX_GOODS_LIST_REQUEST_CODE);
    }

    /**
     * The share dialog gets the first head image, or null when the item's image list is null or
     * empty.
     */
    private void shareGoods(WxSpuGetListBean spu) {
        // Built per item so the dialog always shows the goods that was tapped
        mShareDialog = GoodsShareDialog.newInstance(spu.getProduct_id(), spu.getTitle(), (spu.getHead_img() != null && spu.getHead_img().size() > 0) ? spu.getHead_img().get(0) : null);
        // The dialog is tagged with its class's simple name in the activity's fragment manager.
        mShareDialog.show(requireActivity().getSupportFragmentManager(), mShareDialog.getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen finishes with its own result code; any other result
        // leaves the list as it is.
        if (requestCode == WX_GOODS_LIST_REQUEST_CODE && resultCode == WxEditGoodsActivity.WX_EDIT_GOODS_RESULT_CODE) {
            doSearch();
        }
    }

    /**
     * Sticky, so the latest search event is also delivered when initDate registers; the keyword is
     * stored and a full reload runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(WxGoodsListSearchEvent wxGoodsSearchEvent) {
        mSearchKeyword = wxGoodsSearchEvent.keyword;
        doSearch();
    }

    /**
     * Reloads only when the event's status equals this tab's mStatus; the null check comes first
     * because the comparison unboxes status.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(WxGoodsListUpdateEvent WxGoodsListUpdateEvent) {
        if (WxGoodsListUpdateEvent.status != null) {
            if (WxGoodsListUpdateEvent.status == mStatus)
                doSearch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters before super.onDestroy, pairing with the register call at the end of initDate.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
