/*
 * Shows a paged list of products fetched through DiscountContract.Presenter, with pull-to-refresh
 * and load-more. initDate reads a title, a type and an intentType from the host activity's intent.
 * intentType "1" sends requests to the Tb presenter methods, and any other value sends them to
 * getProductListByLableId. currPage is shared by the listeners that start a request and by the
 * callbacks that receive one. Page 1 replaces the list and later pages are appended. getError
 * moves currPage back one page after a failed load-more. Tapping an item opens one of two detail
 * activities, chosen by intentType, with values taken from the tapped row.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.mvp.contract.DiscountContract;
import com.nordelin.tjhx.mvp.presenter.DiscountPresenter;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.adapter.SearchResultListViewAdapter;
import com.nordelin.tjhx.utils.RecycleViewDivider;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscountFragment extends BaseFragment<DiscountContract.Presenter> implements DiscountContract.View, View.OnClickListener {
    /**
     * Backing list for the adapter and the source of the rows read on item click. A page-1 result
     * replaces it with the response's list, and later pages are appended to it.
     */
    private List<AllProductsBean.ProductListBean> list = new ArrayList<>();
    /**
     * 1-based page number sent as "currPage". Load-more raises it before the request. A refresh
     * resets it to 1.
     */
    private int currPage = 1;
    private int pageSize = 20;
    @BindView(R.id.lv_discount)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.rl_discount_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_discount_rv)
    RelativeLayout llDiscountRv;
    @BindView(R.id.iv_discount_totop)
    ImageView ivTotop;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    /**
     * Category value from the intent. For the Tb path, "-1" and "-2" are sent to the server as "1"
     * and "2". Any other value is sent unchanged.
     */
    private String type = "";
    private String intentType;
    /**
     * The layout passed to the most recent refresh or load-more callback. It stays null until the
     * user first pulls, so the page-1 paths check it before finishing a refresh.
     */
    private RefreshLayout refresh;
    private SearchResultListViewAdapter adapter;
    Unbinder unbinder;


    public static DiscountFragment newInstance() {
        return new DiscountFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discount;
    }

    @Override
    public void initDate() {
        tvTitle.setText(getActivity().getIntent().getStringExtra("name"));
        type = getActivity().getIntent().getStringExtra("type");
        intentType = getActivity().getIntent().getStringExtra("intentType");
        // The adapter is created before initListener runs, because initListener registers the item
        // click listener on it. On the Tb path it is rebuilt with "0" in place of type.
        adapter = new SearchResultListViewAdapter(getActivity(), list, type);
        if ("1".equals(intentType)) {
            adapter = new SearchResultListViewAdapter(getActivity(), list, "0");
        }
        // Adds a 1dp divider in the search-background colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(1), getResources().getColor(R.color.bg_seals_search)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // With no network, no request is made. The retry panel is shown in place of the list.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            initMap();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            llDiscountRv.setVisibility(View.GONE);
        }
        // Listeners are attached whether or not a network is available, so the retry button in the
        // offline panel still works.
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        // Load-more cannot start while the rows do not yet fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh = refreshLayout;
                //判断网络连接
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // The page is raised before the request. If the request fails, getError lowers
                    // it again so the same page is asked for next time.
                    currPage = currPage + 1;
                    initMap();
                } else {
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh = refreshLayout;
                //判断网络连接
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Going back to page 1 makes the result callback replace the list rather than
                    // append to it.
                    currPage = 1;
                    initMap();
                } else {
                    refresh.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        // data holds the tapped row's position as a string and is parsed to index list. The Tb
        // branch turns each value into a string by concatenating it with "". The other branch
        // passes platformProductId and sortId as they are.
        adapter.setOnItemClickListener(new SearchResultListViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                //判断是否为淘宝，如果是淘宝这起宝的界面

                if ("1".equals(intentType)) {//是淘宝
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    intent.putExtra("productId", "" + list.get(Integer.valueOf(data)).getProductId());
                    intent.putExtra("couponPrice", "" + list.get(Integer.valueOf(data)).getCouponPrice());
                    intent.putExtra("discountPrice", "" + list.get(Integer.valueOf(data)).getDiscountPrice());
                    intent.putExtra("originalPrice", "" + list.get(Integer.valueOf(data)).getOriginalPrice());
                    intent.putExtra("standardMoney", "" + list.get(Integer.valueOf(data)).getStandardMoney());
                    intent.putExtra("shareMoney", "" + list.get(Integer.valueOf(data)).getShareMoney());
                    intent.putExtra("couponTime", "" + list.get(Integer.valueOf(data)).getCouponTime());
                    startActivity(intent);
                } else {//拼多多
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + list.get(Integer.valueOf(data)).getProductId());
                    intent.putExtra("platformProductId", list.get(Integer.valueOf(data)).getPlatformProductId());
                    intent.putExtra("sortId", list.get(Integer.valueOf(data)).getSortId());
                    startActivity(intent);
                }
            }
        });
        // Retry reloads currPage, shows the loading dialog and swaps the offline panel for the
        // list. It does this only when a network is now available.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络连接
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    llDiscountRv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        ivTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row, without a smooth scroll.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Builds the request parameters and picks the presenter call. Example: intentType "1", type
     * "-1", page 1 gives {currPage:"1", pageSize:"20", type:"1"}, sent to getTbProductList with
     * load-more turned off. Any other Tb type goes to getTbSelectProductList with load-more turned
     * on. The other path leaves the load-more setting as it is.
     */
    private void initMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        if ("1".equals(intentType)) {//是淘宝
            if ("-1".equals(type)) {
                refreshLayout.setEnableLoadMore(false);
                map.put("type", "1");
                presenter.getTbProductList(map);
            } else if("-2".equals(type)){
                refreshLayout.setEnableLoadMore(false);
                map.put("type", "2");
                presenter.getTbProductList(map);
            }else {
                refreshLayout.setEnableLoadMore(true);
                map.put("type", type);
                presenter.getTbSelectProductList(map);
            }
        } else {//拼多多
            map.put("type", type);
            presenter.getProductListByLableId(map);
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // Closes the loading dialog. After a failed load-more it lowers the page and marks the
        // load as failed. On page 1 it marks the refresh as failed, but only if the user has
        // pulled at least once.
        ToolUtils.cancelDialog2();
        if (currPage > 1) {
            currPage = currPage - 1;
            refresh.finishLoadMore(false);
        } else if (refresh != null) {
            refresh.finishRefresh(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow uses this listener. It closes the host activity.
        switch (v.getId()) {
            //返回箭头
            case R.id.iv_back_include:
                getActivity().finish();
                break;

            default:
                break;

        }
    }

    @Override
    public DiscountContract.Presenter setPresenter() {
        return new DiscountPresenter(this);
    }

    /**
     * For page 2 or later, it finishes the load-more and appends the rows. An empty page only
     * shows a "no more data" toast. For page 1, it empties the old list and passes it to the
     * adapter, then points list at the response's list and closes the loading dialog. Whether the
     * empty panel or the list is shown depends on getCount() in the response, not on the row
     * count. Example: page 3 with 0 rows leaves list unchanged and shows the toast.
     */
    @Override
    public void setProductListByLableId(AllProductsBean productListBean) {
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            if (productListBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(productListBean.getProductList());//(刷新加载时候的处理)
            }
        } else {//第一页刷新
            if (refresh != null) {
                refresh.finishRefresh(true);
            }
            // The adapter is given the cleared list before list is pointed at the new object.
            list.clear();//先清空原有集合，在添加新集合（刷新加载时候的处理）
            adapter.Updata(list);
            list = productListBean.getProductList();
            ToolUtils.cancelDialog2();
        }
        adapter.Updata(list);
        if (productListBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            llDiscountRv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            llDiscountRv.setVisibility(View.GONE);
        }
    }

    /**
     * Handles results the same way as setProductListByLableId, here for getTbProductList requests.
     */
    @Override
    public void setTbProductList(AllProductsBean productListBean) {
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            if (productListBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(productListBean.getProductList());//(刷新加载时候的处理)
            }
        } else {//第一页刷新
            if (refresh != null) {
                refresh.finishRefresh(true);
            }
            list.clear();//先清空原有集合，在添加新集合（刷新加载时候的处理）
            adapter.Updata(list);
            list = productListBean.getProductList();
            ToolUtils.cancelDialog2();
        }
        adapter.Updata(list);
        if (productListBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            llDiscountRv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            llDiscountRv.setVisibility(View.GONE);
        }
    }

    /**
     * Handles results the same way as setProductListByLableId, here for getTbSelectProductList
     * requests.
     */
    @Override
    public void setTbSelectProductList(AllProductsBean productListBean) {
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            if (productListBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(productListBean.getProductList());//(刷新加载时候的处理)
            }
        } else {//第一页刷新
            if (refresh != null) {
                refresh.finishRefresh(true);
            }
            list.clear();//先清空原有集合，在添加新集合（刷新加载时候的处理）
            adapter.Updata(list);
            list = productListBean.getProductList();
            ToolUtils.cancelDialog2();
        }
        adapter.Updata(list);
        if (productListBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            llDiscountRv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            llDiscountRv.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view. The Unbinder is kept so onDestroyView
        // can clear those fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view has been torn down.
        unbinder.unbind();
    }
}
