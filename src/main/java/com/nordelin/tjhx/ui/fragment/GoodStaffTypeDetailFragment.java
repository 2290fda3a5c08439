/*
 * Shows a three-column grid of products from three sources, each kept in its own list that the
 * adapter reads directly. Every request goes through initMap, which either asks the presenter for
 * recommended products by page when no typeIds argument was given, or builds one parameter map per
 * source from the shared sort type, coupon filter, page and page size. The presenter answers
 * through setTypeDetail, which appends for pages above 1 and replaces for page 1, or through
 * getError, which undoes a load-more page step. Sort tabs, the coupon toggle, pull-to-refresh and
 * the retry text reset currPage to 1 before reloading, while load-more increments it. The first
 * load starts from onCreateView or setUserVisibleHint, once the view exists and until a result has
 * arrived.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.AllProductsZippedBean;
import com.nordelin.tjhx.mvp.contract.GoodStaffTypeDetailContract;
import com.nordelin.tjhx.mvp.presenter.GoodStaffTypeDetailPresenter;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityJD;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.adapter.GoodStaffAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodStaffTypeDetailFragment extends BaseFragment<GoodStaffTypeDetailContract.Presenter> implements GoodStaffTypeDetailContract.View, View.OnClickListener {

    @BindView(R.id.tv_typedetail_all)
    TextView tvAll;
    @BindView(R.id.tv_typedetail_price)
    TextView tvPrice;
    @BindView(R.id.tv_typedetail_value)
    TextView tvValue;
    @BindView(R.id.tv_typedetail_saled)
    TextView tvSaled;

    @BindView(R.id.lv_typedetail)
    RecyclerView recyclerView;

    @BindView(R.id.iv_typedetail_totop)
    ImageView ivTotop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_typedetail_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.rl_typedetail_lv)
    RelativeLayout rlLv;
    @BindView(R.id.ll_typedetail)
    LinearLayout llTypedetail;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rel_loadding)
    RelativeLayout rel_loadding;
    @BindView(R.id.iv_typedetail_havecoupon)
    ImageView ivTypedetailHavecoupon;
    @BindView(R.id.ll_typedetail_havecoupon)
    LinearLayout llTypedetailHavecoupon;


    /**
     * Holds the parameters shared by all sources; initMap copies them into each per-source map
     * after writing that map's own typeId.
     */
    private final HashMap<String,String> map = new HashMap<>();
    private final HashMap<String,String> tbMap = new HashMap<>();
    private final HashMap<String,String> jdMap = new HashMap<>();
    private final HashMap<String,String> pddMap = new HashMap<>();
    private RefreshLayout refresh;
    /**
     * The three lists are handed by reference to the adapter in initDate, so they are changed in
     * place and each change is followed by notifyDataSetChanged.
     */
    private final List<AllProductsBean.ProductListBean> tbList = new ArrayList<>();//商品信息列表
    private final List<AllProductsBean.ProductListBean> jdList = new ArrayList<>();
    private final List<AllProductsBean.ProductListBean> pddList = new ArrayList<>();
    /**
     * Pages are 1-based: page 1 replaces the lists and any higher page appends to them.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * Coupon filter flag, switched between "0" and "1" by the coupon toggle and sent as showType.
     */
    private String showType="0";


    /**
     * Read from the "typeIds" argument; when set it needs at least three entries, indexed 0 to 2,
     * and when null the recommended-products request is used instead.
     */
    private String[] typeIds;// 0:淘宝  1:京东 2:拼多多
    private GoodStaffAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Sort code sent as "type": 0 for the all tab, 1 and 2 alternating on the value tab, 3 and 4
     * alternating on the price tab.
     */
    private int type = 0; //排序方式
    private boolean isRecommed = true;
    /**
     * Set once the root view has been built, so visibility callbacks never load before the bound
     * views exist.
     */
    private boolean isCreateView;
    Unbinder unbinder;
    private View rootView;
    private int state = -1;
    public boolean isVisible;
    /**
     * Set by the first successful result and never cleared, so later visibility changes do not
     * fetch again.
     */
    private boolean isLoaded = false;
    Unbinder unbinder1;

    /**
     * Returns a fragment without arguments; unless the caller sets them before onCreateView,
     * typeIds stays null and loading uses the recommended-products request.
     */
    public static GoodStaffTypeDetailFragment newInstance() {
        return new GoodStaffTypeDetailFragment();
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void getError(Throwable e) {
        // On failure the loading overlay and dialog are cleared, the list is shown again, and a
        // pending load-more is stopped with its page advance undone.
        rel_loadding.setVisibility(View.GONE);
        ToolUtils.cancelDialog2();
        refreshLayout.setVisibility(View.VISIBLE);
        // A failed page-3 request sets currPage back to 2, so the next load-more asks for page 3
        // again; page 1 has nothing to undo.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setTypeDetail(AllProductsZippedBean bean) {
        // Marks data as loaded so setUserVisibleHint and onVisible stop starting the first load.
        isLoaded = true;
        // refresh is the layout captured by the refresh and load-more listeners; load-more is the
        // only path that raises currPage above 1.
        if (currPage != 1) {
            refresh.finishLoadMore();
        }
        // Load-more appends each source's new items; a null or empty source list leaves that list
        // unchanged.
        if(currPage > 1) {
            refresh.finishLoadMore(true);
            if (bean.getTbProductList() != null && bean.getTbProductList().size() > 0) {
                tbList.addAll(bean.getTbProductList());
            }
            if (bean.getJdProductList() != null && bean.getJdProductList().size() > 0){
                jdList.addAll(bean.getJdProductList());
            }
            if (bean.getPddProductList() != null && bean.getPddProductList().size() > 0){
                pddList.addAll(bean.getPddProductList());
            }

        }else{
            // Page 1 clears all three lists first, so results from an earlier sort or filter do
            // not remain when a source now returns nothing.
            tbList.clear();
            jdList.clear();
            pddList.clear();
            if (bean.getTbProductList() != null && bean.getTbProductList().size() > 0) {
                tbList.addAll(bean.getTbProductList());
            }
            if (bean.getJdProductList() != null && bean.getJdProductList().size() > 0){
                jdList.addAll(bean.getJdProductList());
            }
            if (bean.getPddProductList() != null && bean.getPddProductList().size() > 0){
                pddList.addAll(bean.getPddProductList());
            }

            ToolUtils.cancelDialog2();
            // The content has just been replaced, so the grid returns to the top.
            recyclerView.smoothScrollToPosition(0);
            // Sort and coupon actions hide refreshLayout while loading; it is shown again here.
            refreshLayout.setVisibility(View.VISIBLE);
            // The end of data is assumed when every source returns fewer than 10 items, which
            // matches pageSize. If even one source has 10 or more, load-more is enabled.
            if(bean.getTbCount()<10 && bean.getJdCount()<10 && bean.getPddCount()<10){
                refreshLayout.setEnableLoadMore(false);
            }else{
                refreshLayout.setEnableLoadMore(true);
            }
        }

        // One notify covers all three lists because the adapter reads them directly.
        adapter.notifyDataSetChanged();
        rel_loadding.setVisibility(View.GONE);
        // The empty view appears only when every source is empty; for example tb 0, jd 3 and pdd 0
        // items still show the grid.
        if (tbList.size() <= 0 && jdList.size() <= 0 && pddList.size() <= 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            llTypedetail.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is created before initListener because the click listener is attached to it.
     */
    @Override
    public void initDate() {

        adapter = new GoodStaffAdapter(tbList,jdList,pddList);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initListener();

    }

    /**
     * Each call overwrites the same keys, so the per-source maps always hold the latest sort,
     * filter and page values.
     */
    private void initMap() {
        if (typeIds == null){
            if(presenter != null){
                presenter.getRecommendedProducts(currPage,pageSize);
            }
        }else{
            // For example, type 3, showType "1" and page 2 give every source map type=3,
            // showType=1, currPage=2 and pageSize=10, plus its own typeId.
            map.put("type", String.valueOf(type));
            map.put("showType", showType);
            map.put("currPage", String.valueOf(currPage));
            map.put("pageSize", String.valueOf(pageSize));

            tbMap.put("typeId", typeIds[0]);
            tbMap.putAll(map);
            jdMap.put("typeId", typeIds[1]);
            jdMap.putAll(map);
            pddMap.put("typeId", typeIds[2]);
            pddMap.putAll(map);

            if(presenter != null){
                presenter.getTypeDetail(tbMap,jdMap,pddMap);
            }
        }


    }

    private void initListener() {
        // Source types "0" and "1" open the Tb detail screen with price extras, "2" and "3" open
        // the JD screen, and any other value, including null, opens the Pdd screen; string
        // concatenation turns a null value into "null".
        adapter.setOnItemClickListener(bean -> {
            if("0".equals(bean.getSourceType()) || "1".equals(bean.getSourceType())){
                Intent intent = new Intent(getActivity(),ProductDetailActivityTb.class);
                intent.putExtra("productId",""+bean.getProductId());
                intent.putExtra("couponPrice",""+bean.getCouponPrice());
                intent.putExtra("discountPrice",""+bean.getDiscountPrice());
                intent.putExtra("originalPrice",""+bean.getOriginalPrice());
                intent.putExtra("standardMoney",""+bean.getStandardMoney());
                intent.putExtra("shareMoney",""+bean.getShareMoney());
                intent.putExtra("couponTime",""+bean.getCouponTime());
                intent.putExtra("activityId",bean.getActivityId());
                startActivity(intent);
            }else if ("2".equals(bean.getSourceType()) || "3".equals(bean.getSourceType())){
                Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                intent.putExtra("productId",""+bean.getProductId());
                startActivity(intent);
            }else {
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                intent.putExtra("productId",""+bean.getProductId());
                intent.putExtra("platformProductId", ""+ bean.getPlatformProductId());
                intent.putExtra("sortId", bean.getSortId());
                startActivity(intent);
            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The top button appears as soon as item 0 has fully scrolled out of view and
                // hides again once it is visible.
                if(layoutManager.findFirstVisibleItemPosition() >= 1) {
                    ivTotop.setVisibility(View.VISIBLE);
                }else{
                    ivTotop.setVisibility(View.GONE);
                }
            }
        });

        ivTotop.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvValue.setOnClickListener(this);
        tvSaled.setOnClickListener(this);
        llTypedetailHavecoupon.setOnClickListener(this);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时是否可以上拉加载更多
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableRefresh(true);//开启或关闭刷新

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));


        // The captured layout lets setTypeDetail finish this load-more, and currPage is raised
        // before the request so getError can undo it; when offline the spinner stops and the page
        // stays unchanged.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh = refreshLayout;
                if(ToolUtils.isOpenNetwork(getActivity())){
                    currPage++;
                    initMap();
                }else{
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }

        });
        // finishRefresh runs before the request, so the header closes at once and the page-1
        // result arrives later; when offline the network panel replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh = refreshLayout;
                if(ToolUtils.isOpenNetwork(getActivity())){
                    currPage = 1;
                    refresh.finishRefresh();
                    initMap();
                }else{
                    refresh.finishRefresh(false);
                    llWifi.setVisibility(View.VISIBLE);
                    rlLv.setVisibility(View.GONE);
                    llTypedetail.setVisibility(View.GONE);
                }
            }
        });
        // The retry text reloads page 1 and shows the loading overlay; refresh is null until a
        // pull gesture has happened, hence the check.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ToolUtils.isOpenNetwork(getActivity())){
                    rel_loadding.setVisibility(View.VISIBLE);
                    currPage = 1;
                    if(refresh != null){
                        refresh.finishRefresh();
                    }

                    initMap();
                    llWifi.setVisibility(View.GONE);
                    rlLv.setVisibility(View.VISIBLE);
                    llTypedetail.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Flips showType between "0" and "1", updates the icon to match, and reloads from page
            // 1 with the list hidden until the result arrives.
            case R.id.ll_typedetail_havecoupon:
                refreshLayout.setVisibility(View.GONE);
                if ("1".equals(showType)){
                    showType = "0";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_unclick);
                }else{
                    showType = "1";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_click);

                }
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                break;
            case R.id.tv_typedetail_all://综合
                // Setting type to 0 here restores the initial sort, so the next value tap starts
                // at 1.
                type = 0;
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                tvAll.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));

                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvValue.setCompoundDrawables(null,null,drawable1,null);

                Drawable drawable11 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable11.setBounds(0, 0, drawable11.getMinimumWidth(), drawable11.getMinimumHeight());
                tvPrice.setCompoundDrawables(null,null,drawable11,null);

                break;
            // The price tab alternates between 3 and 4 and starts at 3 from any other sort; for
            // example 1 becomes 3, then 4, then 3, while the value icon is reset.
            case R.id.tv_typedetail_price:
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));

                refreshLayout.setVisibility(View.GONE);

                if (type == 3){
                    type = 4;
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null,null,drawable,null);

                }else{
                    type = 3;
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null,null,drawable,null);

                }
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvValue.setCompoundDrawables(null,null,drawable2,null);
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();

                break;
            // The value tab alternates between 1 and 2 and starts at 1 from any other sort; for
            // example 3 becomes 1, then 2, then 1.
            case R.id.tv_typedetail_value:
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                refreshLayout.setVisibility(View.GONE);
                if (type == 1){
                    type = 2;
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvValue.setCompoundDrawables(null,null,drawable,null);

                }else{
                    type = 1;
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvValue.setCompoundDrawables(null,null,drawable,null);
                }
                // Resets the price tab icon so only the value tab shows a direction.
                drawable1 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvPrice.setCompoundDrawables(null,null,drawable1,null);
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();

                break;
            case R.id.iv_typedetail_totop:

                recyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodstafftypedetail;
    }

    @Override
    public GoodStaffTypeDetailContract.Presenter setPresenter() {
        return new GoodStaffTypeDetailPresenter(this);
    }

    /**
     * Starts the first load when the fragment becomes visible after its view exists and before any
     * result; unlike onVisible it does not check the network first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isLoaded && isVisibleToUser && isCreateView) {
            initMap();
        }
    }

    /**
     * Called from onCreateView; when offline it shows the network panel instead of loading, and
     * the retry text can start the load later.
     */
    protected void onVisible(){
        if (!isLoaded && isCreateView) {
            if(ToolUtils.isOpenNetwork(getActivity())){
                initMap();
            }else{
                llWifi.setVisibility(View.VISIBLE);
                rlLv.setVisibility(View.GONE);
                llTypedetail.setVisibility(View.GONE);
            }

        }
    }

    private void refreshLoad(){
        if (state != SealsApplication.level){
            if(ToolUtils.isOpenNetwork(getActivity())){
                currPage = 1;
                currPage = 1;
                initMap();
                state = SealsApplication.level;
            }else{
                ToastUtils.showShort("网络连接超时");
            }


        }
    }
    /**
     * rootView is cached, so arguments are read and the first load starts only on the first call;
     * later calls return the same view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, rootView);
            Bundle arguments = getArguments();
            if (arguments != null) {
                typeIds = arguments.getStringArray("typeIds");
            }

            isCreateView = true;
            onVisible();
        }
        // Binds on every call so the view fields point into rootView again after onDestroyView has
        // cleared them.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Clears the view fields through the latest binding while the cached rootView stays in memory
     * for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }
}
