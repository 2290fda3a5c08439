/*
 * Shows one PDD product's detail page. initDate reads the product ids from the host activity's
 * intent and asks the presenter for the product and for pages of recommended products; the View
 * callbacks fill the image banner, prices, coupon block and recommendation grid. The share button
 * and the coupon/buy buttons go through one request, getPingduoduoUrl. The type field records
 * which button started that request, so the share-content callback can either open the share
 * screen or send the user to the PDD app or a web page. currPage, listbean and refresh carry
 * load-more state between onLoadMore, the recommendation callbacks and getError, while a scroll
 * listener fades the title bar in over the banner.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.PddProductShareBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.mvp.contract.ProductDetailContract;
import com.nordelin.tjhx.mvp.presenter.ProductDetailPresenter;
import com.nordelin.tjhx.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.ProductDetailH5Activity;
import com.nordelin.tjhx.ui.activity.ProductShareActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.adapter.AllProductGridViewAdapter;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.GlideImageLoader;
import com.nordelin.tjhx.view.GridViewForScrollView;
import com.nordelin.tjhx.view.SlideScrollView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailFragmentPdd extends BaseFragment<ProductDetailContract.Presenter>
        implements ProductDetailContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vp_productdetail)
    Banner vp;
    @BindView(R.id.sv_productdetail)
    SlideScrollView svProductdetail;
    @BindView(R.id.productdetail_iv_shop)
    ImageView productdetailIvShop;
    @BindView(R.id.productdetail_tv_shopname)
    TextView productdetailTvShopname;
    @BindView(R.id.tv_productdetail_soled)
    TextView tvSoled;
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle;
    @BindView(R.id.tv_discountprice_item)
    TextView tvDiscountpriceItem;
    @BindView(R.id.tv_originalprice_item)
    TextView tvOriginalprice;
    @BindView(R.id.tproductdetail_tv_moneysymbol)
    TextView tvMoneysymbol;
    @BindView(R.id.tv_productdetail_coupon)
    TextView tvProductdetailCoupon;
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn;
    @BindView(R.id.tv_productdetail_getmark)
    TextView tvGetmark;
    @BindView(R.id.tv_productdetail_descript)
    TextView tvProductdetailDescript;
    @BindView(R.id.ll_productdetail_descript)
    LinearLayout llProductdetailDescript;
    @BindView(R.id.gv_product_about)
    GridViewForScrollView gvProductAbout;
    @BindView(R.id.ll_productdetail_about)
    LinearLayout llProductdetailAbout;
    @BindView(R.id.tv_productdetail_lookdetail)
    TextView tvLookdetail;
    @BindView(R.id.ll_productdetail_content)
    RelativeLayout llContent;
    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack;
    @BindView(R.id.tv_productdetail_include)
    TextView tvProductdetailInclude;
    @BindView(R.id.ll_productdetail_hander)
    LinearLayout llProductdetailHander;
    @BindView(R.id.ll_productdetail_title)
    LinearLayout llProductdetailTitle;
    @BindView(R.id.tv_productdetail_mark)
    TextView tvMark;
    @BindView(R.id.tv_productdetail_item)
    TextView tvItem;
    @BindView(R.id.tv_producdetail_share)
    TextView tvShare;
    @BindView(R.id.tv_producdetail_getcoupon)
    TextView tvGetcoupon;
    @BindView(R.id.iv_producdetail_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_couponprice)
    TextView tvCouponprice;
    @BindView(R.id.tv_coupontime)
    TextView tvCoupontime;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_productdetail_past)
    LinearLayout llProductdetailPast;
    @BindView(R.id.rl_productdetail_button)
    RelativeLayout rlProductdetailButton;
    @BindView(R.id.rl_productdetail)
    LinearLayout rlProductdetail;
    @BindView(R.id.rl_productdetail_rel_btn)
    LinearLayout rlProductdetailRelBtn;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String productId;
    private String goodsSign;
    /**
     * Id sent with every product and share-content request; initDate copies productId into it when
     * the intent extra is empty.
     */
    private String platformProductId;
    /**
     * Set to "1" in initDate; initMap, initMapId and getPingduoduoUrl send no request while it
     * holds any other value, so nothing is requested before initDate has run.
     */
    private String isPdd;
    /**
     * Last product passed to setPddProduct or setProduct. The click listeners and share callbacks
     * read it, and the collect toggle writes isCollected into it before its request goes out.
     */
    private ProductDetailBean detailbean;
    private String sortId;
    /**
     * Image URLs for the banner, cleared and rebuilt on each product update.
     */
    private List<String> list = new ArrayList<>();
    /**
     * "1" for the share flow and "2" for the coupon/buy flow; getPingduoduoUrl sets it before the
     * share-content request and the reply handlers read it, so it reflects the most recent tap.
     */
    private String type = "1";
    private AllProductGridViewAdapter allProductGridViewAdapter;
    /**
     * 1-based page of recommendations. onLoadMore advances it before requesting, and getError
     * steps it back when a load-more fails, so the next pull asks for the same page again.
     */
    private int currPage = 1;
    private int pageSize = 20;
    /**
     * Only assigned inside onLoadMore, so it stays null until the user first pulls to load more;
     * getError checks for that.
     */
    private RefreshLayout refresh;
    /**
     * Mutable white title-bar background whose alpha follows the scroll offset from START_ALPHA to
     * END_ALPHA.
     */
    private Drawable drawable;
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    /**
     * Scroll offset, in the scroll view's pixels, at which the title bar becomes fully opaque;
     * half of it is where the header icons switch colour.
     */
    private int fadingHeight = 270;
    /**
     * All recommendation pages appended so far; the grid adapter is built over this list and item
     * clicks index into it by position.
     */
    private List<AllProductsBean.ProductListBean> listbean = new ArrayList<>();
    private SPUtil spUtil;
    private UserLoginBean loginBean;

    public static ProductDetailFragmentPdd newInstance() {
        return new ProductDetailFragmentPdd();
    }

    /**
     * Closes the loading dialog on any failure. When the refresh layout is mid load-more, it also
     * rolls currPage back by one and ends the spinner; for example, a failed request for page 3
     * leaves currPage at 2.
     */
    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
        if (refresh != null && refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            currPage -= 1;
            refresh.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productdetail;
    }

    @Override
    public void setProduct(ProductDetailBean detailbean) {
        this.detailbean = detailbean;
        if (this.detailbean.getIsPast().equals("1")) {
            llProductdetailPast.setVisibility(View.VISIBLE);
            llProductdetailHander.setVisibility(View.GONE);
            rlProductdetailButton.setVisibility(View.GONE);

            // The bottom margin that keeps the content above the button bar drops to zero, because
            // the bar is hidden in this state.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.bottomMargin = ConvertUtils.dp2px(0);
            llContent.setLayoutParams(layoutParams);

            // Dark back icon and grey title, the same look used once scrolled past the banner,
            // since no banner is shown here.
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        } else {
            llProductdetailPast.setVisibility(View.GONE);
            llProductdetailHander.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.VISIBLE);
            tvTitle.setText(detailbean.getTitle());
            productdetailIvShop.setImageResource(R.mipmap.icon_pdddetail);
            if (ToolUtils.isNotNull(detailbean.getShopName())) {
                productdetailIvShop.setVisibility(View.VISIBLE);
                productdetailTvShopname.setText(detailbean.getShopName());
            } else {
                productdetailIvShop.setVisibility(View.GONE);
            }
            tvItem.setText(String.valueOf(detailbean.getCouponPrice()));

            tvDiscountpriceItem.setText(ToolUtils.DeleteZero(detailbean.getDiscountPrice()));

            // A sold count of zero or less falls back to the server's sale-tip text.
            if (detailbean.getSoldCount() <= 0) {
                tvSoled.setText("已售出" + detailbean.getSaleTips());
            } else {
                tvSoled.setText("已售出" + detailbean.getSoldCount());
            }
            tvGetcoupon.setText("自买省 ¥" + detailbean.getCouponPrice());

            tvOriginalprice.setText("¥" + ToolUtils.DeleteZero(detailbean.getOriginalPrice()));
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Only the exact string "0" hides the coupon row and turns the main button into a
            // plain buy button; any other value, even "0.00", is treated as a coupon.
            if ("0".equals(detailbean.getCouponPrice())) {
                rlProductdetail.setVisibility(View.GONE);
                tvGetcoupon.setText("购买");
                tvGetcoupon.setText("立即抢购");
            } else {
                tvMark.setTextSize(14);
                tvItem.setTextSize(14);
                tvGetcoupon.setText("立即抢券 ¥" + detailbean.getCouponPrice());
            }
            tvShare.setText("分享");
            if ("0".equals(detailbean.getShareMoney())) {
                tvEarn.setVisibility(View.GONE);
            } else {
                tvEarn.setVisibility(View.VISIBLE);
                tvEarn.setText("额外再返¥" + detailbean.getShareMoney());
            }
            if ("0".equals(detailbean.getStandardMoney())) {
                tvGetmark.setVisibility(View.GONE);
            } else {
                tvGetmark.setVisibility(View.VISIBLE);
                tvGetmark.setText("达标可赚¥" + detailbean.getStandardMoney());
            }
            tvCouponprice.setText(detailbean.getCouponPrice());
            if (ToolUtils.isNotNull(detailbean.getCouponTime())) {
                tvCoupontime.setText("有效期 " + detailbean.getCouponTime());
            } else {
                tvCoupontime.setText("");
            }

            // Shows the coupon row under the same "0" rule as above.
            if ("0".equals(detailbean.getCouponPrice())) {
                llCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
            }

            // When isShowBalance is "1", the share and buy labels are overwritten with the share
            // bonus and the amount from ToolUtils.add of shareMoney and couponPrice. If
            // ToolUtils.isZero finds that amount to be zero, the button becomes a plain buy
            // button.
            if ("1".equals(detailbean.getIsShowBalance())) {
                if ("0".equals(detailbean.getShareMoney())) {
                    tvShare.setText("分享");
                } else {
                    tvShare.setText("分享赚¥" + detailbean.getShareMoney());
                }
                if (ToolUtils.isZero(ToolUtils.add(detailbean.getShareMoney(), detailbean.getCouponPrice()))) {
                    tvGetcoupon.setText("立即购买");
                } else {
                    tvGetcoupon.setText("自购省¥" + ToolUtils.add(detailbean.getShareMoney(), detailbean.getCouponPrice()));
                }
            }

            // Cleared first so images from an earlier response are not kept; with an empty picture
            // list, the single main picture is used.
            list.clear();
            if (detailbean.getPicUrlList().size() > 0) {
                for (int i = 0; i < detailbean.getPicUrlList().size(); i++) {
                    list.add(detailbean.getPicUrlList().get(i));
                }
            } else {
                list.add(detailbean.getPicUrl());
            }
            vp.setImageLoader(new GlideImageLoader());
            vp.setImages(list);
            vp.start();
            // Five seconds between slides, applied after the banner has started.
            vp.setDelayTime(5000);
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setProductCollected(CommonBean bean) {
        if (bean.getRetFlag().equals("1")) {
            if (detailbean.getIsCollected() == 1) {
                ivCollect.setImageResource(R.mipmap.product_collected);
            } else {
                ivCollect.setImageResource(R.mipmap.product_collect);
            }
        }
        ToastUtils.showShort(bean.getRetMsg());
    }

    @Override
    public void setShareContent(ProductShareBean bean) {
        if (type.equals("1")) {
            if (!bean.getPingduoduoUrl().equals("0")) {
                // The share screen opens only when the bean has a picture list; without one
                // nothing happens.
                if(bean.getProductPics() != null) {
                    Intent intent = new Intent(getActivity(), ProductShareActivity.class);
                    intent.putExtra("productsharebean", new Gson().toJson(bean));
                    intent.putExtra("couponPrice", detailbean.getCouponPrice() + "");
                    intent.putExtra("shareMoney", detailbean.getShareMoney() + "");
                    intent.putExtra("shareStr", bean.getEditContent() + "");
                    intent.putExtra("isPdd", true);
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShort("此商品已经下架");
            }
        } else {
            // Buy flow: an installed PDD client is opened directly through the scheme URL;
            // otherwise the PDD web URL opens in the in-app page, unless it is "0".
            if (ToolUtils.isPDDClientAvailable(getActivity())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getSchemeURL())));
            } else {
                if (!bean.getPingduoduoUrl().equals("0")) {
                    startActivity(new Intent(getActivity(), PingduoduoH5Activity.class)
                            .putExtra("url", bean.getPingduoduoUrl()).putExtra("title", "领券购买"));
                } else {
                    ToastUtils.showShort("此商品已经下架");
                }
            }
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setRecommendProducts(AllProductsBean bean) {
        ToolUtils.cancelDialog2();

        if ("没有数据".equals(bean.getRetMsg())) {
            llProductdetailAbout.setVisibility(View.GONE);
        } else {
            if (bean.getProductList().size() > 0) {
                refreshLayout.setEnableLoadMore(true);
                llProductdetailAbout.setVisibility(View.VISIBLE);
                listbean.addAll(bean.getProductList());
                allProductGridViewAdapter.Update(listbean);
                // Page 1 scrolls the page back to the top; later pages end the load-more spinner
                // instead.
                if (currPage == 1) {
                    svProductdetail.scrollTo(0, 0);
                } else {
                    refresh.finishLoadMore();
                }
            } else {
                refreshLayout.setEnableLoadMore(false);
                llProductdetailAbout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void setPddProduct(ProductDetailBean detailbean) {
        this.detailbean = detailbean;
        if (this.detailbean.getIsPast().equals("1")) {
            llProductdetailPast.setVisibility(View.VISIBLE);
            llProductdetailHander.setVisibility(View.GONE);
            rlProductdetailButton.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.bottomMargin = ConvertUtils.dp2px(0);
            llContent.setLayoutParams(layoutParams);

            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        } else {
            llProductdetailPast.setVisibility(View.GONE);
            llProductdetailHander.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.VISIBLE);
            tvTitle.setText(detailbean.getTitle());
            tvItem.setText(String.valueOf(detailbean.getCouponPrice()));

            tvDiscountpriceItem.setText(ToolUtils.DeleteZero(detailbean.getDiscountPrice()));
            if (detailbean.getSoldCount() <= 0) {
                tvSoled.setText("已售出" + detailbean.getSaleTips());
            } else {
                tvSoled.setText("已售出" + detailbean.getSoldCount());
            }
            tvMoneysymbol.setText("¥");

            tvOriginalprice.setText("¥" + ToolUtils.DeleteZero(detailbean.getOriginalPrice()));
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The button starts as a coupon button showing the amount. It is replaced when the
            // coupon price is "0" or when isShowBalance is "1".
            tvGetcoupon.setText("立即抢券 ¥" + detailbean.getCouponPrice());

            if ("0".equals(detailbean.getCouponPrice())) {
                rlProductdetail.setVisibility(View.GONE);
                tvGetcoupon.setText("立即抢购");
            } else {
                tvMark.setTextSize(14);
                tvItem.setTextSize(14);
            }

            // Filled collect icon only for a logged-in user whose product is already collected;
            // the share label is the same on both branches until the isShowBalance check below.
            if (SealsApplication.getLoginStatus()) {
                tvShare.setText("分享");
                if (detailbean.getIsCollected() == 1) {
                    ivCollect.setImageResource(R.mipmap.product_collected);
                }
            } else {
                tvShare.setText("分享");
            }
            if ("0".equals(detailbean.getShareMoney())) {
                tvEarn.setVisibility(View.GONE);
            } else {
                tvEarn.setVisibility(View.VISIBLE);
                tvEarn.setText("额外再返¥" + detailbean.getShareMoney());
            }
            if ("0".equals(detailbean.getStandardMoney())) {
                tvGetmark.setVisibility(View.GONE);
            } else {
                tvGetmark.setVisibility(View.VISIBLE);
                tvGetmark.setText("达标赚¥" + detailbean.getStandardMoney());
            }

            if ("1".equals(detailbean.getIsShowBalance())) {
                if ("0".equals(detailbean.getShareMoney())) {
                    tvShare.setText("分享");
                } else {
                    tvShare.setText("分享赚¥" + detailbean.getShareMoney());
                }
                if (ToolUtils.isZero(ToolUtils.add(detailbean.getShareMoney(), detailbean.getCouponPrice()))) {
                    tvGetcoupon.setText("立即购买");
                } else {
                    tvGetcoupon.setText("自购省¥" + ToolUtils.add(detailbean.getShareMoney(), detailbean.getCouponPrice()));
                }
            }

            list.clear();
            if (detailbean.getPicUrlList().size() > 0) {
                for (int i = 0; i < detailbean.getPicUrlList().size(); i++) {
                    list.add(detailbean.getPicUrlList().get(i));
                }
            } else {
                list.add(detailbean.getPicUrl());
            }
            vp.setImageLoader(new GlideImageLoader());
            vp.setImages(list);
            vp.start();

            ivCollect.setVisibility(View.GONE);
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setPddShareContent(PddProductShareBean bean) {

        if (bean.isNeedAuth()) {//表示需要授权
            if (bean.getAuthUrl() != null) {
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class)
                        .putExtra("url", bean.getAuthUrl().getMobileUrl()).putExtra("title", ""));
            }
        } else {
            if (type.equals("1")) {
                // A PDD URL of "0" marks a removed product; the share screen also needs a non-null
                // picture list, and without one nothing opens.
                if (!bean.getPingduoduoUrl().equals("0")) {
                    if(bean.getProductPics() != null) {
                        Intent intent = new Intent(getActivity(), ProductShareActivity.class);
                        intent.putExtra("productsharebean", new Gson().toJson(bean));
                        intent.putExtra("couponPrice", detailbean.getCouponPrice() + "");
                        intent.putExtra("shareMoney", detailbean.getShareMoney() + "");
                        intent.putExtra("shareStr", bean.getEditContent() + "");
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort("此商品已经下架");
                }
            } else {
                // The buy flow prefers the installed PDD app via the scheme URL and falls back to
                // the web URL in PingduoduoH5Activity.
                if (ToolUtils.isPDDClientAvailable(getActivity())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getSchemeURL())));
                } else {
                    if (!"0".equals(bean.getPingduoduoUrl())) {
                        startActivity(new Intent(getActivity(), PingduoduoH5Activity.class)
                                .putExtra("url", bean.getPingduoduoUrl()).putExtra("title", "领券购买"));
                    } else {
                        ToastUtils.showShort("此商品已经下架");
                    }

                }
            }
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setPddRecommendProducts(AllProductsBean bean) {
        ToolUtils.cancelDialog2();
        if ("没有数据".equals(bean.getRetMsg())) {
            llProductdetailAbout.setVisibility(View.GONE);
            if (currPage > 1 && refresh != null) {
                refresh.finishLoadMore();
            }
        } else {
            // Example: page 1 with 20 items enables load more and scrolls to the top. A pull then
            // sets currPage to 2, and a page-2 reply with 5 items is appended, giving 25, and ends
            // the spinner.
            if (bean.getProductList().size() > 0) {
                refreshLayout.setEnableLoadMore(true);
                llProductdetailAbout.setVisibility(View.VISIBLE);
                listbean.addAll(bean.getProductList());
                allProductGridViewAdapter.Update(listbean);
                if (currPage == 1) {
                    svProductdetail.scrollTo(0, 0);
                } else {
                    refresh.finishLoadMore();
                }
            } else {
                refreshLayout.setEnableLoadMore(false);
                llProductdetailAbout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String errorMessage) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initDate() {
        productId = getActivity().getIntent().getStringExtra("productId");
        goodsSign = getActivity().getIntent().getStringExtra("goodsSign");
        platformProductId = getActivity().getIntent().getStringExtra("platformProductId");
        sortId = getActivity().getIntent().getStringExtra("sortId");
        isPdd = "1";
        // Callers may pass only productId; it then doubles as the platform id for every request.
        if (StringUtils.isEmpty(platformProductId)) {
            platformProductId = productId;
        }
        allProductGridViewAdapter = new AllProductGridViewAdapter(getContext(), listbean);
        gvProductAbout.setAdapter(allProductGridViewAdapter);

        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            initMap();
            initMapId();
        } else {
            // Offline state: retry panel visible, button bar and scroll content hidden, and the
            // dark header look because there is no banner behind it.
            llWifi.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        }

        initListener();
        // mutate() gives this drawable its own state, so the alpha changes below do not affect
        // other users of the white colour resource.
        drawable = getResources().getDrawable(R.color.white).mutate();
        drawable.setAlpha(START_ALPHA);
        llProductdetailTitle.setBackground(drawable);
        gvProductAbout.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //firstVisibleItem  当前窗口第一个显示点击的那个item(第几个item)
                //visibleItemCount 可以见的item条目
                //totalItemCount  item的总条目（个数）
            }
        });
        svProductdetail.setOnScrollChanged(new SlideScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Past half the fade height (135 with the default 270), the header switches to a
                // dark back icon and grey title; at or below it, it shows a light icon and white
                // title over the banner.
                if (t > fadingHeight / 2) {
                    ivBack.setImageResource(R.mipmap.icon_return_black);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
                } else {
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                }
                // The offset is clamped to 0..fadingHeight so the alpha stays within 0..255. The
                // integer arithmetic multiplies before dividing: t = 100 gives 255 * 100 / 270 =
                // 94, and any t from 270 up gives 255.
                if (t > fadingHeight) {
                    t = fadingHeight;
                } else if (t < 0) {
                    t = 0;
                }
                drawable.setAlpha(START_ALPHA + (END_ALPHA - START_ALPHA) * t / fadingHeight);
                llProductdetailTitle.setBackground(drawable);
            }
        });

        gvProductAbout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Opens another detail page for the tapped recommendation; position i indexes
                // listbean, the list the adapter shows. With isPdd "1" the PDD ids and the isPdd
                // flag go along; otherwise productId does.
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                if ("1".equals(isPdd)) {
                    intent.putExtra("platformProductId", listbean.get(i).getPlatformProductId());
                    intent.putExtra("goodsSign", listbean.get(i).getGoodsSign());
                    intent.putExtra("sortId", listbean.get(i).getSortId());
                    intent.putExtra("isPdd", "1");
                } else {
                    intent.putExtra("productId", listbean.get(i).getProductId() + "");
                    intent.putExtra("platformProductId", listbean.get(i).getPlatformProductId());
                    intent.putExtra("sortId", listbean.get(i).getSortId());
                }
                startActivity(intent);


            }
        });
    }

    /**
     * Wires every button and the load-more behaviour; called once from initDate.
     */
    private void initListener() {
        tvLookdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs the product from the detail request. Request code 6004 lets a 6005 result
                // from the detail page continue into getCoupon in onActivityResult.
                if (ToolUtils.isNull(detailbean.getPinduoduoDetailUrl())) {
                    ToastUtils.showShort("暂无详情");
                } else {
                    startActivityForResult(new Intent(getActivity(), ProductDetailH5Activity.class)
                            .putExtra("url", "" + detailbean.getPinduoduoDetailUrl()), 6004);
                }


            }
        });
        // Pull-to-refresh is off and load more starts disabled. The recommendation callbacks
        // enable load more once a non-empty page arrives, and it does not trigger while the
        // content doesn't fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Keeps the layout handle for later callbacks and getError, advances currPage and
                // requests the next page. Offline, it stops the spinner at once and leaves
                // currPage unchanged.
                refresh = refreshlayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage += 1;
                    initMap();
                } else {
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share needs a logged-in user; otherwise login opens with request code 6002,
                // whose result reloads the page in onActivityResult.
                if (SealsApplication.isLogin) {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        getPingduoduoUrl("1");
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
                }
            }
        });

        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCoupon();
            }
        });

        tvGetcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCoupon();
            }
        });
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked here through SealsApplication.TOKEN; without it, login opens
                // with code 6001. The handler flips detailbean.isCollected before sending, and
                // operateType carries the new state: 1 to collect and 0 to remove.
                if (!"".equals(SealsApplication.TOKEN)) {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("productId", String.valueOf(productId));
                        if (detailbean.getIsCollected() == 0) {
                            detailbean.setIsCollected(1);
                            map.put("operateType", "1");
                        } else {
                            detailbean.setIsCollected(0);
                            map.put("operateType", "0");
                        }
                        presenter.getProductCollected(map);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6001);
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the offline panel. Once the network is back it requests the product
                // and the recommendations again and restores the normal layout with the light
                // header used over the banner.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    initMapId();
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    rlProductdetailButton.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6002) {
            spUtil = new SPUtil(getActivity(), "Login");
            if (!SealsApplication.isLogin) {
                // The stored login bean is read only while SealsApplication.isLogin is still
                // false.
                loginBean = (UserLoginBean) spUtil.getObject("UserLoginBean", "UserLoginBean");
            }
            if (ToolUtils.isOpenNetwork(getActivity())) {
                ToolUtils.showLodaing(getActivity());

                // Paging restarts from page 1 and old recommendations are dropped; otherwise the
                // reloaded page would be appended to them.
                currPage = 1;
                listbean.clear();

                initMap();
                initMapId();
            } else {
                llWifi.setVisibility(View.VISIBLE);
                rlProductdetailButton.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                ivBack.setImageResource(R.mipmap.icon_return_black);
                tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
            }
        }

        if (requestCode == 6004 && resultCode == 6005) {
            getCoupon();
        }
    }

    /**
     * Requests the recommendation page given by currPage for sortId, pageSize (20) items at a
     * time; callers set currPage first.
     */
    private void initMap() {
        if ("1".equals(isPdd)) {

            HashMap<String, String> map = new HashMap<>();
            map.put("sortId", sortId);
            map.put("currPage", String.valueOf(currPage));
            map.put("pageSize", String.valueOf(pageSize));
            presenter.getPddRecommendProducts(map);
        }
    }

    /**
     * Requests the product detail by platformProductId.
     */
    private void initMapId() {
        if ("1".equals(isPdd)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("platformProductId", platformProductId);
            presenter.getPddProduct(map);
        }
    }

    /**
     * Shows the loading dialog, then stores type in the field before requesting share content,
     * because setPddShareContent reads the field, not the request, to choose its action.
     */
    private void getPingduoduoUrl(String type) {
        ToolUtils.showLodaing(getActivity());
        if ("1".equals(isPdd)) {
            this.type = type;
            HashMap<String, String> map = new HashMap<>();
            map.put("platformProductId", platformProductId);
            map.put("type", this.type);
            presenter.getPddShareContent(map);
        }
    }

    /**
     * Shared entry for both coupon buttons and for the return from the detail page. A logged-in
     * user who is online starts the buy flow with type "2"; a user who is not logged in is sent to
     * login with code 6003.
     */
    private void getCoupon() {
        if (SealsApplication.isLogin) {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                getPingduoduoUrl("2");
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else {
            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
        }
    }

    @Override
    public ProductDetailContract.Presenter setPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the annotated fields to the view returned by the superclass; onDestroyView unbinds
        // them so they no longer point at the destroyed view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
