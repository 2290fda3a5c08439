/*
 * Shows the user's collected products in a paged, pull-to-refresh list and lets the user remove
 * items from it. Each load path (resume, pull-down refresh, load-more and the retry tap) sets
 * currPage and calls initMap, which sends the page request through the presenter.
 * setMyCollectedProduct then appends the page to the shared list and switches between the list and
 * an empty-state layout. A removal tap from the adapter queues the item in pendingRemove before
 * the presenter is asked, so setProductCollected can drop that item when the reply comes. getError
 * empties the queue and rolls back a failed load-more page.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.MyCollectedProductContract;
import com.nordelin.tjhx.mvp.presenter.MyCollectedProductPresenter;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.adapter.MyCollectedProductListViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.SilderListView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我收藏的产品列表
 */
public class MyCollectedProductFragment extends BaseFragment<MyCollectedProductContract.Presenter> implements MyCollectedProductContract.View, MyCollectedProductListViewAdapter.DialogCallBack {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.slv_fra_mycollect)
    SilderListView slvFraMycollect;
    @BindView(R.id.ll_fra_mycollect)
    LinearLayout llFraMycollect;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and the bound view fields
     * are null after that.
     */
    Unbinder unbinder;
    private MyCollectedProductListViewAdapter adapter;
    /**
     * Page request parameters, reused across loads; initMap overwrites all three keys each time,
     * so no old value carries over.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Page number of the most recent request, counted from 1. It is reset to 1 on every full
     * reload, raised by load-more, and lowered again by getError when a load-more fails.
     */
    private int currPage = 1;
    private int pageSize = 20;
    /**
     * Set only inside the refresh and load-more listeners, so it stays null until the user first
     * pulls the list; loads started from onResume or retry find it null.
     */
    private RefreshLayout refresh;
    /**
     * Backing rows, shared with the adapter and the click handlers, so an index in this list
     * matches a list-view row.
     */
    private List<AllProductsBean.ProductListBean> list = new ArrayList<>();
    /**
     * Row index of the last removal tap, read from the tapped view's tag.
     */
    private int position;
    /**
     * Items whose removal requests are still pending, oldest first; each success reply takes the
     * oldest one out of list.
     */
    private List<AllProductsBean.ProductListBean> pendingRemove = new ArrayList<>();


    public static MyCollectedProductFragment newInstance() {
        return new MyCollectedProductFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycollected_product;
    }

    @Override
    public void setMyCollectedProduct(AllProductsBean bean) {
        // For a later page, only the load-more animation is ended. For page 1, rows are cleared
        // (once a refresh listener has run) before appending, and the loading dialog opened by
        // onResume or retry is closed.
        if (currPage != 1) {
            refresh.finishLoadMore(true);
        } else {
            if (refresh != null) {
                list.clear();
                refresh.finishRefresh();
            }
            ToolUtils.cancelDialog2();
        }
        // A null product list keeps the current rows; for example, a null page 3 leaves pages 1
        // and 2 shown.
        if (bean.getProductList() != null) {
            list.addAll(bean.getProductList());
        }
        // With no rows, refresh and load-more are turned off and the empty layout replaces the
        // list view.
        if (list.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            slvFraMycollect.setVisibility(View.VISIBLE);
            llFraMycollect.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            slvFraMycollect.setVisibility(View.GONE);
            llFraMycollect.setVisibility(View.VISIBLE);
        }
        // Stops load-more from firing when the rows don't fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The adapter is handed the same list object on every update.
        adapter.Updata(list);
    }

    /**
     * Success reply for a removal: the oldest pending item is taken and removed from list by
     * equality. For example, with removals of A and then B in flight, the first reply removes A.
     * If getError has emptied the queue, nothing is removed, but the list still redraws.
     */
    @Override
    public void setProductCollected(CommonBean bean) {
        ToastUtils.showShort("删除成功");
        if (!pendingRemove.isEmpty()) {
            list.remove(pendingRemove.remove(0));
        }
        adapter.Updata(list);
        // Same visibility rule as setMyCollectedProduct, so removing the last row shows the empty
        // layout.
        if (list.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            slvFraMycollect.setVisibility(View.VISIBLE);
            llFraMycollect.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            slvFraMycollect.setVisibility(View.GONE);
            llFraMycollect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initDate() {
        // The fragment passes itself as the adapter's dialog callback, which routes removal taps
        // to DialogClick.
        adapter = new MyCollectedProductListViewAdapter(getActivity(), list, this);
        slvFraMycollect.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // With a network, pull-down restarts at page 1 and clears rows before the request. Without
        // one, it stops the animation and swaps the refresh layout for the no-network layout.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh = MyCollectedProductFragment.this.refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage = 1;
                    list.clear();
                    initMap();
                } else {
                    refresh.finishRefresh();
                    llWifi.setVisibility(View.VISIBLE);
                    MyCollectedProductFragment.this.refreshLayout.setVisibility(View.GONE);
                }
            }
        });
        // Load-more raises currPage before the request, for example from 2 to 3; getError sets it
        // back to 2 if that request fails while the layout is still loading.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh = MyCollectedProductFragment.this.refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage += 1;
                    initMap();
                } else {
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        //点击事件
        slvFraMycollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Opens product detail for the tapped row, passing its product id as a string along
            // with its platform id and sort id; this relies on list and the rows being in the same
            // order.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                intent.putExtra("productId", list.get(position).getProductId() + "");
                intent.putExtra("platformProductId", list.get(position).getPlatformProductId());
                intent.putExtra("sortId", list.get(position).getSortId());
                startActivity(intent);
            }
        });
        // Retry tap on the no-network layout reloads from page 1 behind a loading dialog and
        // brings back the refresh layout; without a network it only shows a toast.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    list.clear();
                    currPage = 1;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    MyCollectedProductFragment.this.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    @Override
    public void onResume() {
        // Every resume empties the rows and requests page 1; without a network, the no-network
        // layout is shown instead.
        super.onResume();
        list.clear();
        // the list is reloaded from the first page
        currPage = 1;
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            initMap();
            llWifi.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    private void initMap() {
        // The type key is always "0", and the presenter receives the same map instance on every
        // call.
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", "0");
        presenter.getMyCollectedProduct(map);
    }

    @Override
    public void getError(Throwable e) {
        // Emptying pendingRemove stops a later removal reply from removing an item whose own
        // request failed.
        ToolUtils.cancelDialog2();
        pendingRemove.clear();
        // Only a failed load-more (loading state, page above 1) is rolled back; for example,
        // currPage 3 becomes 2, so the next pull asks for page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) {
            currPage -= 1;
        }
        // Both calls pass false, ending whichever of the two animations is running as failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Left empty; loading dialogs here are shown and closed through ToolUtils.
     */
    @Override
    public void startProgressDialog(String message) {
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public MyCollectedProductContract.Presenter setPresenter() {
        // Supplies the presenter bound to this view; initMap and DialogClick send their requests
        // through it.
        return new MyCollectedProductPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view inflated by the base class and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Removal request from the adapter: the row index comes from the view's tag, the item is
     * queued in pendingRemove, and its product id is sent with operateType "0". Without a network,
     * nothing is queued.
     */
    @Override
    public void DialogClick(View view) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            position = (int) view.getTag();
            // A local map, so removal parameters never mix with the page parameters kept in the
            // field.
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", String.valueOf(list.get(position).getProductId()));
            pendingRemove.add(list.get(position));
            map.put("operateType", "0");
            presenter.getProductCollected(map);
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

}
