/*
 * Shows a paged product list for one category, with sort and coupon filters, and opens a product
 * detail screen when a row is tapped. initDate reads the category from the host activity's intent
 * and asks the presenter for page 1. Every later request goes through initMap, which writes
 * typeId, sort type, showType, currPage and pageSize into one shared map. Results come back in
 * setTypeDetail, which replaces the list on page 1 and appends to it on later pages, while
 * getError rolls the page counter back. The sort headers, the coupon toggle, load-more and retry
 * all change type, showType or currPage before they request again.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.mvp.contract.KindDetailContract;
import com.nordelin.tjhx.mvp.presenter.KindDetailPresenter;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.adapter.TypeDetailListViewAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KindDetailFragment extends BaseFragment<KindDetailContract.Presenter> implements KindDetailContract.View, View.OnClickListener {
    /**
     * Title shown in the header bar, read from the "name" intent extra.
     */
    private String name;
    /**
     * When this is "1", requests go to getTbTypeDetail and taps open ProductDetailActivityTb; any
     * other value, including null, uses getTypeDetail and ProductDetailActivityPdd.
     */
    private String intentType;
    @BindView(R.id.lv_typedetail)
    ListView lvTypedetail;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_typedetail_all)
    TextView tvAll;
    @BindView(R.id.tv_typedetail_price)
    TextView tvPrice;
    @BindView(R.id.tv_typedetail_value)
    TextView tvValue;
    @BindView(R.id.tv_typedetail_saled)
    TextView tvSaled;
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
    /**
     * Load-more layout handed to onLoadMore, kept so setTypeDetail and getError can end the
     * load-more animation with success or failure.
     */
    private RefreshLayout refresh;
    @BindView(R.id.iv_typedetail_havecoupon)
    ImageView ivTypedetailHavecoupon;
    @BindView(R.id.ll_typedetail_havecoupon)
    LinearLayout llTypedetailHavecoupon;
    /**
     * Coupon filter sent as the showType parameter; the coupon toggle flips it between "0" and
     * "1".
     */
    private String showType = "0";
    /**
     * Request parameters reused by every initMap call, which overwrites the same five keys each
     * time.
     */
    private HashMap<String,String> map = new HashMap<>();
    /**
     * Rows on screen, shared with the adapter; page 1 replaces this reference with the response's
     * list, so item clicks index into whichever list is current.
     */
    private List<AllProductsBean.ProductListBean> list = new ArrayList<>();
    private TypeDetailListViewAdapter adapter;
    private int currPage = 1;//当前页码
    private int pageSize = 20;//页面显示最大条数
    /**
     * Values: 1 and 2 come from the value header, 3 and 4 from the price header, and
     * changeBackgroundColor sets i + 1.
     */
    private int type = 1;//搜索排序方式
    Unbinder unbinder;
    /**
     * Category sent as typeId; 3 when the intent has no "typeId" extra.
     */
    private int typeId;

    public static KindDetailFragment newInstance() {
        return new KindDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kinddetail;
    }

    @Override
    public KindDetailContract.Presenter setPresenter() {
        return new KindDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding then fills every @BindView field from that
        // view, and the returned Unbinder is kept for onDestroyView.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is gone; calling unbind a second time throws.
        unbinder.unbind();
    }

    @Override
    public void setProductListByLableId(AllProductsBean typelistBean) {

    }


    /**
     * Handles a page of results: later pages are appended and load-more is ended as successful,
     * while page 1 replaces the list, closes the loading dialog and scrolls to the top.
     */
    @Override
    public void setTypeDetail(AllProductsBean bean) {
        if (currPage>1) {
            refresh.finishLoadMore(true);
            list.addAll(bean.getProductList());
        } else {
            // Pushing an empty list first makes the adapter drop the old rows before list is
            // pointed at the new page's list.
            list.clear();
            adapter.Updata(list);
            list = bean.getProductList();
            ToolUtils.cancelDialog2();
            lvTypedetail.smoothScrollToPosition(0);
        }
        // The response count picks the panel: for example, a count of 0 shows rlEmpty and hides
        // the list container.
        if (bean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            rlLv.setVisibility(View.GONE);
        }
        adapter.Updata(list);
    }

    @Override
    public void setTbTypeDetail(AllProductsBean bean) {

    }

    @Override
    public void startProgressDialog(String title) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Closes the loading dialog and, for a failed load-more, undoes the page increment so the next
     * pull asks for the same page again. For example, a failure on page 3 leaves currPage at 2,
     * and the next load-more requests 3. A failed page-1 request only closes the dialog.
     */
    @Override
    public void getError(Throwable throwable) {
        ToolUtils.cancelDialog2();
        if (currPage > 1) {
            currPage -= 1;
            refresh.finishLoadMore(false);
        }
    }

    @Override
    public void initDate() {
        // All three values come from the host activity's intent, not from fragment arguments.
        name = getActivity().getIntent().getStringExtra("name");
        intentType = getActivity().getIntent().getStringExtra("intentType");
        typeId = getActivity().getIntent().getIntExtra("typeId", 3);
        tvTitleInclude.setText(name);
        adapter = new TypeDetailListViewAdapter(getActivity(), list);
        lvTypedetail.setAdapter(adapter);
        // Without a network, no request is sent and the retry panel replaces the list and the
        // header strip; initListener still runs so tvWifi can retry later.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            initMap(typeId,type);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlLv.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.GONE);
        }
        initListener();
    }

    /**
     * Builds the request from the passed typeId and type plus the current showType, currPage and
     * pageSize, then sends it to one of two presenter calls chosen by intentType.
     */
    private void initMap(int typeId, int type) {
        map.put("typeId", String.valueOf(typeId));
        map.put("type", String.valueOf(type));
        map.put("showType", showType);
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        if ("1".equals(intentType)) {
            presenter.getTbTypeDetail(map);
        } else {
            presenter.getTypeDetail(map);
        }
    }

    private void initListener() {
        lvTypedetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The "" + prefix turns each value into text, so a null getter result is sent as
                // "null"; the Tb screen gets prices and coupon data, the Pdd screen gets ids and
                // sortId.
                if ("1".equals(intentType)) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    intent.putExtra("productId", "" + list.get(i).getProductId());
                    intent.putExtra("couponPrice", "" + list.get(i).getCouponPrice());
                    intent.putExtra("discountPrice", "" + list.get(i).getDiscountPrice());
                    intent.putExtra("originalPrice", "" + list.get(i).getOriginalPrice());
                    intent.putExtra("standardMoney", "" + list.get(i).getStandardMoney());
                    intent.putExtra("shareMoney", "" + list.get(i).getShareMoney());
                    intent.putExtra("couponTime", "" + list.get(i).getCouponTime());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + list.get(i).getProductId());
                    intent.putExtra("platformProductId", list.get(i).getPlatformProductId() + "");
                    intent.putExtra("sortId", list.get(i).getSortId());
                    startActivity(intent);
                }
            }
        });
        lvTypedetail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible position, so the to-top button appears once the first row
                // has scrolled out of view and hides again at the top.
                if (i >= 1) {
                    ivTotop.setVisibility(View.VISIBLE);
                } else {
                    ivTotop.setVisibility(View.GONE);
                }

            }
        });
        ivBack.setOnClickListener(this);
        ivTotop.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvValue.setOnClickListener(this);
        tvSaled.setOnClickListener(this);
        llTypedetailHavecoupon.setOnClickListener(this);
        // Pull-to-refresh is off, so only load-more is active, and it does not trigger while the
        // rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refresh = refreshlayout;
                // The page is incremented before the request and getError undoes it on failure;
                // without a network the animation ends at once and the page stays the same.
                if (ToolUtils.isOpenNetwork(getActivity())) {//网路请求判断
                    currPage += 1;
                    initMap(typeId, type);
                }else {
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts over from page 1 with a page size of 20, then restores the list and
                // the header strip that initDate or changeBackgroundColor hid.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage = 1;
                    pageSize = 20;
                    ToolUtils.showLodaing(getActivity());
                    initMap(typeId, type);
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
        // Every branch that changes a filter or sort resets currPage to 1 before requesting, so
        // results always restart from the first page.
        switch (view.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.iv_typedetail_totop:
                lvTypedetail.setSelection(0);
                break;
            case R.id.ll_typedetail_havecoupon:
                // Flips the coupon filter, swaps the icon to match, and reloads page 1 under a
                // cancellable loading dialog.
                if ("1".equals(showType)) {
                    showType = "0";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_unclick);
                } else {
                    showType = "1";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_click);
                }
                ToolUtils.showLodaingCanCancel(getActivity());
                currPage = 1;
                initMap(typeId,type);
                break;
            case R.id.tv_typedetail_all:
                changeBackgroundColor(0);
                break;
            case R.id.tv_typedetail_price:
                // Toggles the price sort between 3 with an up arrow and 4 with a down arrow; from
                // any other type the first tap gives 3. The value header's arrow is reset to
                // neutral afterwards.
                if (type == 3) {
                    type = 4;
                    Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    rightDrawable.setBounds( 0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    type = 3;
                    Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    rightDrawable.setBounds( 0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, rightDrawable, null);
                }
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                rightDrawable.setBounds( 0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, rightDrawable, null);
                ToolUtils.showLodaingCanCancel(getActivity());
                currPage=1;
                initMap(typeId,type);
                break;
            case R.id.tv_typedetail_saled:
                changeBackgroundColor(3);
                break;
            case R.id.tv_typedetail_value:
                // Toggles the value sort between 2 with an up arrow and 1 with a down arrow; from
                // any other type, for example 3, a tap gives 1. The price header's arrow is reset
                // to neutral afterwards.
                if (type == 1) {
                    type = 2;
                    Drawable rightDrawable2 = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    rightDrawable2.setBounds( 0, 0, rightDrawable2.getMinimumWidth(), rightDrawable2.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, rightDrawable2, null);
                } else {
                    type = 1;
                    Drawable rightDrawable2 = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    rightDrawable2.setBounds( 0, 0, rightDrawable2.getMinimumWidth(), rightDrawable2.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, rightDrawable2, null);
                }
                Drawable rightDrawable2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                rightDrawable2.setBounds( 0, 0, rightDrawable2.getMinimumWidth(), rightDrawable2.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, rightDrawable2, null);
                ToolUtils.showLodaingCanCancel(getActivity());
                currPage = 1;
                initMap(typeId,type);
                break;
        }
    }


    //改变选中的价格等筛选选项
    private void changeBackgroundColor(int i) {
        // Handles the "all" and "sold" headers by mapping the header index to a sort type and
        // recolouring the header strip.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            // For example, "all" passes 0 and gives type 1, and "sold" passes 3 and gives type 4.
            // If type already has that value, nothing is requested and only the colours change.
            if (type != (i + 1)) {
                ToolUtils.showLodaing(getActivity());
                type = i + 1;
                list.clear();
                adapter.Updata(list);
                currPage = 1;
                initMap(typeId,type);
            }
            // The array order matches the index i (0 all, 1 price, 2 value, 3 sold), so the tapped
            // header gets the selected colour and the others gray.
            TextView[] tvs = {tvAll, tvPrice, tvValue, tvSaled,};
            for (int m = 0; m < tvs.length; m++) {
                if (m == i) {
                    tvs[m].setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                } else {
                    tvs[m].setTextColor(getResources().getColor(R.color.gray6));
                }
            }
        } else {
            // Without a network, shows the retry panel and hides the list and the header strip.
            llWifi.setVisibility(View.VISIBLE);
            rlLv.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.GONE);
            ToastUtils.showShort("网络连接超时");
        }
    }

}
