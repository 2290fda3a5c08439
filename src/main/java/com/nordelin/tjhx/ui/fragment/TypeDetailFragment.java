/*
 * Shows one category's product list as a paged, sortable list, with a coupon filter,
 * pull-to-refresh, load-more and a "no network" panel. initMap puts typeId, sort type, coupon
 * filter, page and page size into one shared map and sends it to the presenter request that
 * matches intentType. The presenter answers through getError or one of the set*TypeDetail
 * callbacks. Page 1 replaces the list, and any later page is appended to it. currPage, list and
 * refresh are shared by the request side and the callback side. onCreateView must run first: it
 * binds the views, reads typeId and makes the first request. After that, every change of filter or
 * sort resets currPage to 1 and requests again.
 */
package com.nordelin.tjhx.ui.fragment;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.mvp.contract.TypeDetailContract;
import com.nordelin.tjhx.mvp.presenter.TypeDetailPresenter;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityJD;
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

/**
 * Description :所有平台商品分类详情
 */
public class TypeDetailFragment extends BaseFragment<TypeDetailContract.Presenter>
        implements TypeDetailContract.View, View.OnClickListener {
    @BindView(R.id.lv_typedetail)
    RecyclerView recyclerView;
    @BindView(R.id.rl_typedetail_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.rl_typedetail_lv)
    RelativeLayout rlLv;
    @BindView(R.id.tv_typedetail_all)
    TextView tvAll;
    @BindView(R.id.tv_typedetail_price)
    TextView tvPrice;
    @BindView(R.id.tv_typedetail_value)
    TextView tvValue;
    @BindView(R.id.tv_typedetail_saled)
    TextView tvSaled;
    @BindView(R.id.ll_typedetail_havecoupon)
    LinearLayout llTypedetailHavecoupon;
    @BindView(R.id.iv_typedetail_havecoupon)
    ImageView ivTypedetailHavecoupon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_loadding)
    RelativeLayout rel_loadding;
    @BindView(R.id.iv_typedetail_totop)
    ImageView ivTotop;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_typedetail)
    LinearLayout llTypedetail;

    /**
     * Request parameters, reused across requests. initMap rewrites the same five keys each time,
     * so no value from an earlier request is left behind.
     */
    private HashMap<String, String> map = new HashMap<>();
    private SearchResultListViewAdapter adapter;
    /**
     * Rows shown by the adapter and read by the item click handler. A page-1 callback replaces it
     * with the response's own list, and later pages are appended to that list.
     */
    private List<AllProductsBean.ProductListBean> list = new ArrayList<>();
    private int currPage = 1;//当前页数
    private int pageSize = 10;//每一页数据条数
    private String typeId;
    private String showType = "0";//是否有券0不筛选
    private int type = 0;//1为降序

    private boolean isRecommed = true;

    /**
     * Last SealsApplication.level seen by refreshLoad. The value -1 makes the first call reload
     * unless the level is also -1.
     */
    private int state = -1;
    int i = 1;
    private View rootView;
    LinearLayoutManager layoutManager;
    /**
     * Set by every success callback. It stops setUserVisibleHint and onVisible from starting the
     * first load a second time.
     */
    private boolean isLoaded = false;
    /**
     * RefreshLayout passed to the last load-more or refresh listener call. It is null until one of
     * those fires, so paths that can run earlier check it first.
     */
    private RefreshLayout refresh;
    /**
     * Becomes true only after the first onCreateView. This keeps setUserVisibleHint from
     * requesting before the views are bound.
     */
    private boolean isCreateView;
    public boolean isVisible;
    Unbinder unbinder;
    Unbinder unbinder1;

    private int intentType;

    /**
     * intentType chooses both the presenter request in initMap and the detail activity opened on
     * click. Any value other than these four, including the default 0, uses getTypeDetail and the
     * Pdd detail screen.
     */
    public static final int INTENTTYPE_TB = 1;
    public static final int INTENTTYPE_JD = 2;
    public static final int INTENTTYPE_JD_CHOOSE = 3;
    public static final int INTENTTYPE_TB_99 = 4;

    public TypeDetailFragment() {

    }

    /**
     * Android recreates fragments through the no-argument constructor, so intentType is kept in
     * the saved instance state and restored in onCreate.
     */
    @SuppressLint("ValidFragment")
    public TypeDetailFragment(int intentType) {
        this.intentType = intentType;
    }

    /**
     * The fragment gets no arguments here. Callers must still supply a Bundle with "typeId",
     * because onCreateView reads it from getArguments.
     */
    public static TypeDetailFragment newInstance(int intentType) {
        return new TypeDetailFragment(intentType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is recreated, the saved value replaces the 0 left by the no-arg
        // constructor. If the key is missing, the current value is kept.
        if (savedInstanceState != null) {
            intentType = savedInstanceState.getInt("intentType", intentType);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("intentType", intentType);
    }

    @Override
    public void getError(Throwable e) {
        // The loading view is hidden. A failed later page is rolled back and its footer closed;
        // otherwise the list is shown again and the loading dialog closed.
        rel_loadding.setVisibility(View.GONE);
        // currPage above 1 means a load-more failed, and then refresh has already been set by
        // onLoadMore. Stepping back means the next pull asks for the same page again: a failure at
        // page 3 leaves currPage at 2, so the retry requests 3.
        if (currPage > 1) {
            currPage--;
            refresh.finishLoadMore(false);
        } else {
            ToolUtils.cancelDialog2();
            // A page-1 request starts with the refresh layout hidden (filter and sort taps hide
            // it). The layout has to be shown again here, or the list stays invisible after a
            // failure.
            refreshLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setTypeDetail(AllProductsBean bean) {
        isLoaded = true;
        // On a load-more, the footer is closed both here and by finishLoadMore(true) just below.
        // The page-1 branch instead shows the list again and clears the loading dialog.
        if (currPage != 1) {
            refresh.finishLoadMore();
        }
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            // An empty later page only shows a toast. currPage stays advanced, so the next pull
            // asks for the page after it.
            if (bean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(bean.getProductList());
            }
        } else {
            // The old rows are cleared and pushed to the adapter before the field points at the
            // response list. The final Updata then shows only the new page.
            list.clear();
            adapter.Updata(list);
            list = bean.getProductList();
            ToolUtils.cancelDialog2();
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            //如果数据小于10条则不显示加载更多的View
            if (bean.getCount() < 10) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        adapter.Updata(list);
        rel_loadding.setVisibility(View.GONE);
        // Here the empty panel depends on the rows actually held. The other three callbacks test
        // the server's count instead.
        if (list.size() > 0) {
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            llTypedetail.setVisibility(View.GONE);
        }
    }

    /**
     * Same replace-or-append flow as setTypeDetail, for the TB request. On page 1 it also ends the
     * pull-to-refresh animation.
     */
    @Override
    public void setTbTypeDetail(AllProductsBean bean) {
        isLoaded = true;
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            if (bean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(bean.getProductList());
            }
        } else {
            refreshLayout.finishRefresh();
            list.clear();
            adapter.Updata(list);
            list = bean.getProductList();
            ToolUtils.cancelDialog2();
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            //如果数据小于10条则不显示加载更多的View
            if (bean.getCount() < 10) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        adapter.Updata(list);
        rel_loadding.setVisibility(View.GONE);
        // Empty state follows bean.getCount() and not the list size. A nonzero count with no rows
        // still shows the list area.
        if (bean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            llTypedetail.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as setTbTypeDetail, for both JD request kinds.
     */
    @Override
    public void setJDTypeDetail(AllProductsBean bean) {
        isLoaded = true;
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            if (bean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(bean.getProductList());
            }
        } else {
            refreshLayout.finishRefresh();
            list.clear();
            adapter.Updata(list);
            list = bean.getProductList();
            ToolUtils.cancelDialog2();
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            //如果数据小于10条则不显示加载更多的View
            if (bean.getCount() < 10) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        adapter.Updata(list);
        rel_loadding.setVisibility(View.GONE);
        if (bean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.VISIBLE);
        } else {
            llTypedetail.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
        // The JD selection view never shows the sort and filter bar. This runs after the empty
        // check, which may have made the bar visible.
        if (intentType == INTENTTYPE_JD_CHOOSE) {
            llTypedetail.setVisibility(View.GONE);
        }
    }

    /**
     * Same replace-or-append flow as the TB handler, for the TB 99 request.
     */
    @Override
    public void setTb99TypeDetail(AllProductsBean bean) {
        isLoaded = true;
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            if (bean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(bean.getProductList());
            }
        } else {
            refreshLayout.finishRefresh();
            list.clear();
            adapter.Updata(list);
            list = bean.getProductList();
            ToolUtils.cancelDialog2();
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            //如果数据小于10条则不显示加载更多的View
            if (bean.getCount() < 10) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        adapter.Updata(list);
        rel_loadding.setVisibility(View.GONE);
        if (bean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        // The TB 99 view has no sort or filter bar, so it is hidden whatever the result.
        llTypedetail.setVisibility(View.GONE);
    }

    @Override
    public void initDate() {

        // The adapter starts with the field's list. Every callback then passes the current list
        // through Updata, because the field can be replaced with another list object.
        adapter = new SearchResultListViewAdapter(getActivity(), list, "");
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(1), getResources().getColor(R.color.bg_seals_search)));
        initListener();
    }

    /**
     * Every request path ends here. Callers must first set currPage (and type or showType, if they
     * changed), because the map is filled from the fields at call time.
     */
    private void initMap() {
        map.put("typeId", typeId);
        map.put("type", String.valueOf(type));
        map.put("showType", showType);
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));

        // With no presenter nothing is sent, and the loading indicators stay up until another path
        // hides them.
        if (presenter != null) {
            if (intentType == INTENTTYPE_TB) {
                presenter.getTbTypeDetail(map);
            } else if (intentType == INTENTTYPE_JD) {
                presenter.getJDTypeDetail(map);
            } else if (intentType == INTENTTYPE_JD_CHOOSE) {
                presenter.getJDSelectDetail(map);
                // The filter bar is hidden when the request is sent, and the callback hides it
                // again after it resolves the empty state.
                llTypedetail.setVisibility(View.GONE);
            } else if (intentType == INTENTTYPE_TB_99) {
                presenter.getTb99TypeDetail(map);
                llTypedetail.setVisibility(View.GONE);
            } else {
                presenter.getTypeDetail(map);
            }
        }
    }

    /**
     * 各种监听
     */
    private void initListener() {
        adapter.setOnItemClickListener(new SearchResultListViewAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, String position) {
                // The click reports the position as a String. Integer.valueOf turns it back into
                // an index into list, and a non-numeric value throws NumberFormatException.
                if (intentType == INTENTTYPE_TB || intentType == INTENTTYPE_TB_99) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    intent.putExtra("productId", "" + list.get(Integer.valueOf(position)).getProductId());
                    intent.putExtra("couponPrice", "" + list.get(Integer.valueOf(position)).getCouponPrice());
                    intent.putExtra("discountPrice", "" + list.get(Integer.valueOf(position)).getDiscountPrice());
                    intent.putExtra("originalPrice", "" + list.get(Integer.valueOf(position)).getOriginalPrice());
                    intent.putExtra("standardMoney", "" + list.get(Integer.valueOf(position)).getStandardMoney());
                    intent.putExtra("shareMoney", "" + list.get(Integer.valueOf(position)).getShareMoney());
                    intent.putExtra("couponTime", "" + list.get(Integer.valueOf(position)).getCouponTime());
                    // activityId is passed as returned, without the "" + string conversion the
                    // other extras use.
                    intent.putExtra("activityId", list.get(Integer.valueOf(position)).getActivityId());
                    startActivity(intent);
                } else if (intentType == INTENTTYPE_JD || intentType == INTENTTYPE_JD_CHOOSE) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                    intent.putExtra("productId", "" + list.get(Integer.valueOf(position)).getProductId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + list.get(Integer.valueOf(position)).getProductId());
                    intent.putExtra("platformProductId", "" + list.get(Integer.valueOf(position)).getPlatformProductId());
                    intent.putExtra("sortId", list.get(Integer.valueOf(position)).getSortId());
                    startActivity(intent);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once row 0 has scrolled past the top, meaning the
                // first visible index is 1 or more.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    ivTotop.setVisibility(View.VISIBLE);
                } else {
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
        // Load-more is allowed on a short page too. Otherwise the footer could not be reached when
        // fewer rows than the screen height are shown.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载更多时是否可以滚动内容
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // refresh is saved before the request, so setTypeDetail and getError can close
                // this footer. When offline, the footer is closed at once and currPage does not
                // change.
                refresh = refreshlayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // The page advances before the request. getError steps it back on failure.
                    currPage++;
                    initMap();
                } else {
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh = refreshlayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage = 1;
                    // The header is closed before the request is sent, so the page-1 callback sees
                    // a finished refresh.
                    refresh.finishRefresh();
                    list.clear();
                    initMap();
                } else {
                    // When offline, the no-network panel replaces the list and the filter bar.
                    // Nothing is requested and currPage is unchanged.
                    llWifi.setVisibility(View.VISIBLE);
                    rlLv.setVisibility(View.GONE);
                    llTypedetail.setVisibility(View.GONE);
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the no-network panel. It reloads page 1 and shows the list area right
                // away, before the response arrives.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    rel_loadding.setVisibility(View.VISIBLE);
                    currPage = 1;
                    currPage = 1;
                    list.clear();
                    if (refresh != null) {
                        refresh.finishRefresh();
                    }
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    rlLv.setVisibility(View.VISIBLE);
                    llTypedetail.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_typedetail_totop:
                recyclerView.scrollToPosition(0);
                break;
            case R.id.ll_typedetail_havecoupon:
                // The list stays hidden until the page-1 callback or getError shows it again. The
                // coupon filter flips between "1" (coupons only) and "0" (no filter), and its icon
                // is updated to match.
                refreshLayout.setVisibility(View.GONE);
                if ("1".equals(showType)) {
                    showType = "0";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_unclick);
                } else {
                    showType = "1";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_click);
                }
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                break;
            case R.id.tv_typedetail_all:
                // "All" restores the initial sort 0, so a following tap on value starts at 1.
                type = 0;
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                tvAll.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));
                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, drawable1, null);//只放右边
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable2, null);//只放右边
                break;
            // Price sort alternates 3 (up arrow) and 4 (down arrow). From any other type,
            // including value's 1 or 2, the first tap gives 3: starting from 0, taps give 3, 4, 3.
            case R.id.tv_typedetail_price:
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));
                refreshLayout.setVisibility(View.GONE);
                if (type == 3) {
                    type = 4;
                    Drawable drawable_jianjia = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawable_jianjia.setBounds(0, 0, drawable_jianjia.getMinimumWidth(), drawable_jianjia.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable_jianjia, null);//只放右边
                } else {
                    type = 3;
                    Drawable drawable_jiajian = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawable_jiajian.setBounds(0, 0, drawable_jiajian.getMinimumWidth(), drawable_jiajian.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable_jiajian, null);//只放右边
                }
                Drawable drawable_1 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable_1.setBounds(0, 0, drawable_1.getMinimumWidth(), drawable_1.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, drawable_1, null);//只放右边
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                break;
            // Value sort alternates 1 (down arrow) and 2 (up arrow). Coming from price (3 or 4) or
            // from "All" (0), the first tap gives 1. The price arrow goes back to neutral because
            // only one sort is active.
            case R.id.tv_typedetail_value:
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                refreshLayout.setVisibility(View.GONE);
                if (type == 1) {
                    type = 2;
                    Drawable drawable_jianjia = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawable_jianjia.setBounds(0, 0, drawable_jianjia.getMinimumWidth(), drawable_jianjia.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, drawable_jianjia, null);//只放右边
                } else {
                    type = 1;
                    Drawable drawable_jiajian = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawable_jiajian.setBounds(0, 0, drawable_jiajian.getMinimumWidth(), drawable_jiajian.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, drawable_jiajian, null);//只放右边
                }
                Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable3, null);//只放右边
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public TypeDetailContract.Presenter setPresenter() {
        // One presenter is created for this view, and initMap calls its request methods.
        return new TypeDetailPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //setUserVisibleHint()方法会在onCreate前被调用
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy first load for paging containers. It fires only after the views are bound and only
        // if no success callback has arrived yet. It does not check the network, unlike onVisible.
        if (!isLoaded && isVisibleToUser && isCreateView) {
            initMap();
        }
    }

    /**
     * 首次可见状态进入时，调用一次。
     */
    protected void onVisible() {
        // Runs from the first onCreateView. When offline, it shows the no-network panel instead of
        // requesting, and tvWifi retries from there.
        if (!isLoaded && isCreateView) {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                initMap();
            } else {
                llWifi.setVisibility(View.VISIBLE);
                rlLv.setVisibility(View.GONE);
                llTypedetail.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Reloads page 1 only when SealsApplication.level differs from the value recorded at the last
     * successful start. When offline, state is not updated, so a later call tries again.
     */
    private void refreshLoad() {
        if (state != SealsApplication.level) {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                currPage = 1;
                currPage = 1;
                list.clear();
                initMap();
                state = SealsApplication.level;

            } else {
                ToastUtils.showShort("网络连接超时");

            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built once and cached. On later calls the same rootView is returned, and
        // typeId is not read again.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, rootView);
            // getArguments must not be null here, and "typeId" must be set. Otherwise the request
            // goes out without a category.
            typeId = getArguments().getString("typeId");
            isCreateView = true;
            onVisible();
        }
        // Binding is redone every time the cached rootView is returned. This reattaches the view
        // fields after onDestroyView has unbound them through the latest binder.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the latest binder is released. onCreateView always sets unbinder1, so it is
        // non-null by the time the view is destroyed.
        unbinder1.unbind();//解绑，防止内存泄露
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_typedetail;
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}
