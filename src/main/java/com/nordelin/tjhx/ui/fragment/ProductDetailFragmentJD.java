/*
 * Shows one product's detail screen as a fragment. initDate reads the product id from the host
 * activity's intent and asks the presenter for the product, and the presenter answers through
 * setProduct, which fills the prices, banner and labels and loads the detail URL into the embedded
 * web view. The share and buy controls check login and network, set clickType, and send the
 * product id with type "1" or "2" to the presenter. setShareContent reads clickType back to open
 * either the share screen or the purchase page. A scroll listener fades in the title bar and
 * switches the top tabs, using productHeight measured in setProduct.
 */
package com.nordelin.tjhx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.mvp.contract.ProductJDDetailContract;
import com.nordelin.tjhx.mvp.presenter.ProductJDDetailPresenter;
import com.nordelin.tjhx.ui.activity.ProductShareActivity;
import com.nordelin.tjhx.ui.activity.TaobaoH5Activity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.adapter.AllProductGridViewAdapter;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.GlideImageLoader;
import com.nordelin.tjhx.view.ItemWebView;
import com.nordelin.tjhx.view.SlideScrollView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailFragmentJD extends BaseFragment<ProductJDDetailContract.Presenter> implements ProductJDDetailContract.View {


    @BindView(R.id.webview_content)
    ItemWebView mWebView;
    @BindView(R.id.vp_productdetail)
    Banner vp;
    @BindView(R.id.tv_originalprice_item)
    TextView tvOriginalprice;
    @BindView(R.id.tv_couponprice)
    TextView tvCouponprice;
    @BindView(R.id.rl_productdetail)
    LinearLayout rlProductdetail;
    @BindView(R.id.tv_coupontime)
    TextView tvCoupontime;
    @BindView(R.id.tv_discountprice_item)
    TextView tvDiscountpriceItem;
    @BindView(R.id.tv_receivecoupon)
    TextView tvReceivecoupon;
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle;
    @BindView(R.id.tv_productdetail_shopname)
    TextView tvProductdetailShopname;
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn;
    @BindView(R.id.iv_productdetail_shoptype)
    ImageView ivProductdetailShoptype;
    @BindView(R.id.tv_productdetail_mark)
    TextView tvMark;
    @BindView(R.id.tv_productdetail_item)
    TextView tvItem;
    @BindView(R.id.tv_productdetail_soled)
    TextView tvSoled;
    @BindView(R.id.rl_productdetail_button)
    LinearLayout rlProductdetailButton;
    @BindView(R.id.ll_productdetail_content)
    RelativeLayout llContent;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.reftesh)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_productdetail_getmark)
    TextView tvGetmark;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_product_top)
    LinearLayout llProductTop;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_producdetail_share)
    TextView tvShare;
    @BindView(R.id.tv_producdetail_getcoupon)
    TextView tvGetcoupon;
    @BindView(R.id.ll_productdetail_title)
    LinearLayout llProductdetailTitle;
    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack;
    @BindView(R.id.tv_productdetail_include)
    TextView tvProductdetailInclude;
    @BindView(R.id.sv_productdetail)
    SlideScrollView svProductdetail;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.tv_seemore)
    TextView tv_seeMore;
    @BindView(R.id.line_product_top_product)
    View lineProductTopProduct;
    @BindView(R.id.line_product_top_detail)
    View lineProductTopDetail;
    @BindView(R.id.tv_product_top_product)
    TextView tvProductTopProduct;
    @BindView(R.id.tv_product_top_detail)
    TextView tvProductTopDetail;
    @BindView(R.id.ll_product_top_detail)
    LinearLayout llProductTopDetail;
    @BindView(R.id.ll_product_top_product)
    LinearLayout llProductTopProduct;
    @BindView(R.id.tv_productdetail_coupon)
    TextView tvProductdetailCoupon;
    @BindView(R.id.ll_productdetail_about)
    LinearLayout llProductdetailAbout;
    @BindView(R.id.ll_productdetail_hander)
    LinearLayout llProductdetailHander;
    @BindView(R.id.ll_productdetail_past)
    LinearLayout llProductdetailPast;
    @BindView(R.id.tv_moneysymbol)
    TextView tvMoneysymbol;
    @BindView(R.id.tv_pricesymbol)
    TextView tvPricesymbol;
    Unbinder unbinder;
    /**
     * Banner image URLs, cleared and rebuilt on each setProduct call.
     */
    private List<String> list = new ArrayList<>();

    private AlibcLogin alibcLogin;
    /**
     * clickType is "1" for share and "2" for buy; a click handler sets it before each
     * share-content request, and setShareContent reads it back to decide where the response goes.
     * loadUrl holds the detail page address passed to the web view.
     */
    private String type = "1", productId, rid, clickType, loadUrl;
    private SPUtil spUtil;
    private UserInfoBean infoBean; //用户信息bean
    private UserLoginBean loginBean; //用户信息bean
    /**
     * Paging state; currPage goes back to 1 after a successful login reload.
     */
    private int currPage = 1, pageSize = 20; // 分页
    private ProductDetailTbBean detailbean;
    /**
     * Money and coupon strings copied from the product in setProduct, kept so setShareContent can
     * forward couponPrice and shareMoney to the share screen.
     */
    private String couponPrice, discountPrice, originalPrice, standardMoney, couponTime, shareMoney;
    /**
     * White title-bar background whose alpha follows the scroll position; created in initDate.
     */
    private Drawable drawable;
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque; half of
     * it is also the offset where the top tabs appear.
     */
    private int fadingHeight = 300;  //渐变的距离
    /**
     * Scroll offset up to which the product tab counts as active, set in setProduct to the header
     * height minus 64dp.
     */
    private int productHeight;  //商品高度
    private RefreshLayout refresh;
    private AllProductGridViewAdapter allProductGridViewAdapter;
    private List<AllProductsBean.ProductListBean> listbean = new ArrayList<>();
    /**
     * Set in setShareContent from whether a given app data directory exists; it picks between the
     * SDK page and the in-app H5 page.
     */
    private boolean isHavaJD;

    public static ProductDetailFragmentJD newInstance() {
        return new ProductDetailFragmentJD();
    }

    /**
     * Fills the screen from the presenter's product. A past product (isPast "1") shows only the
     * expired panel and hides the header and the button bar. Any other product gets its price,
     * coupon and earning labels, banner and web view filled in. Both cases end by measuring the
     * header and dismissing the loading dialog opened in initDate or by the retry handler.
     */
    @Override
    public void setProduct(ProductDetailTbBean detailbean) {
        this.detailbean = detailbean;

        couponPrice = detailbean.getCouponPrice();
        discountPrice = detailbean.getDiscountPrice();
        originalPrice = detailbean.getOriginalPrice();
        standardMoney = detailbean.getStandardMoney();
        couponTime = detailbean.getCouponTime();
        shareMoney = detailbean.getShareMoney();

        if ("1".equals(this.detailbean.getIsPast())) {
            llProductdetailPast.setVisibility(View.VISIBLE);
            tvProductdetailInclude.setText("商品详情");
            tvProductdetailInclude.setVisibility(View.VISIBLE);
            llProductdetailHander.setVisibility(View.GONE);
            rlProductdetailButton.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            // An expired product has no bottom button bar, so the content's bottom margin is set
            // to zero to use that space.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.bottomMargin = ConvertUtils.dp2px(0);
            llContent.setLayoutParams(layoutParams);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        } else {
            tvMoneysymbol.setVisibility(View.VISIBLE);
            tvPricesymbol.setVisibility(View.VISIBLE);
            llProductdetailPast.setVisibility(View.GONE);
            llProductdetailHander.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.VISIBLE);
            tvTitle.setText(detailbean.getTitle());
            if ("2".equals(detailbean.getSourceType()))
                ivProductdetailShoptype.setImageResource(R.mipmap.icon_jdself);
            else
                ivProductdetailShoptype.setImageResource(R.mipmap.icon_jd_small);
            tvProductdetailShopname.setText(detailbean.getShopName());

            tvItem.setText(couponPrice);
            tvDiscountpriceItem.setText(ToolUtils.DeleteZero(discountPrice));
            tvSoled.setText("已售出" + detailbean.getSoldCount());
            tvOriginalprice.setText("¥" + ToolUtils.DeleteZero(originalPrice));
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvShare.setText("分享");

            // Chooses the label size from the coupon amount. For example, if str2int gives 120,
            // the >99 branch shrinks both labels to 11; a value of 50 gives 14. The button text
            // set here for a zero coupon is always replaced further down.
            if (ToolUtils.str2int(couponPrice) == 0) {//无优惠券：隐藏获得标记：标题
                rlProductdetail.setVisibility(View.GONE);
                tvGetcoupon.setText("购买");
            } else if (ToolUtils.str2int(couponPrice) > 99) {
                tvMark.setTextSize(11);
                tvItem.setTextSize(11);
            } else {
                tvMark.setTextSize(14);
                tvItem.setTextSize(14);
            }

            // Each earnings label is hidden when its string is exactly "0" and shown with the
            // amount otherwise.
            if ("0".equals(shareMoney)) {
                tvEarn.setVisibility(View.GONE);
            } else {
                tvEarn.setVisibility(View.VISIBLE);
                tvEarn.setText("额外再返¥" + shareMoney);
            }
            if ("0".equals(standardMoney)) {
                tvGetmark.setVisibility(View.GONE);
            } else {
                tvGetmark.setVisibility(View.VISIBLE);
                tvGetmark.setText("达标可赚¥" + standardMoney);
            }

            // Uses every entry of picUrlList when it has any, and otherwise falls back to the
            // single picUrl, so the banner always gets at least one image.
            list.clear();
            if (detailbean.getPicUrlList().size() > 0) {
                for (int i = 0; i < detailbean.getPicUrlList().size(); i++) {
                    list.add(detailbean.getPicUrlList().get(i));
                }
            } else {
                list.add(detailbean.getPicUrl());
            }
            vp.setImageLoader(new GlideImageLoader());
            vp.setImages(list); //图片集合
            vp.start();
            // Autoplay interval in milliseconds, set after the banner has started.
            vp.setDelayTime(5000);

            tvCouponprice.setText(couponPrice);
            if (ToolUtils.isNotNull(couponTime)) {
                tvCoupontime.setText("有效期 " + couponTime);
            } else {
                tvCoupontime.setText("");
            }

            // loadUrl must be set before initWebView, because that method loads it straight away.
            loadUrl = detailbean.getDetailUrl();
            initWebView();

            if (ToolUtils.isZero(couponPrice)) { //如果优惠券为0隐藏标签
                llCoupon.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            // Sets the buy button text in every non-expired case, overriding the text chosen in
            // the coupon-size branch above.
            if (ToolUtils.isZero(couponPrice)) {
                tvGetcoupon.setText("立即抢购");
            } else {
                tvGetcoupon.setText("立即抢券");
            }
            // With balance display on, both buttons show earnings. For example, with shareMoney
            // "3" the share button reads 分享赚¥3, and the buy button shows 自购省¥ followed by
            // ToolUtils.add of shareMoney and couponPrice, unless that sum is zero.
            if ("1".equals(detailbean.getIsShowBalance())) {
                if ("0".equals(shareMoney))
                    tvShare.setText("分享");
                else
                    tvShare.setText("分享赚¥" + shareMoney);

                if (ToolUtils.isZero(ToolUtils.add(shareMoney, couponPrice)))
                    tvGetcoupon.setText("立即购买");
                else
                    tvGetcoupon.setText("自购省¥" + ToolUtils.add(shareMoney, couponPrice));
            }

        }

        // measure(0, 0) passes UNSPECIFIED specs, which gives the header's natural height even
        // before layout; subtracting 64dp gives the scroll offset where the detail tab takes over.
        llProductdetailHander.measure(0, 0);
        productHeight = llProductdetailHander.getMeasuredHeight() - ConvertUtils.dp2px(64);
        ivBack.setVisibility(View.VISIBLE);
        ToolUtils.cancelDialog2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    /**
     * Handles the presenter's share-content response for both buttons. With clickType "1" it opens
     * ProductShareActivity with the bean as JSON plus the coupon and earnings strings, but only
     * when the bean has pictures. Any other clickType takes the purchase path.
     */
    @Override
    public void setShareContent(ProductShareBean bean) {
        if ("1".equals(clickType)) {//分享赚
            if (bean.getProductPics() != null) {
                Intent intent = new Intent(getActivity(), ProductShareActivity.class);
                intent.putExtra("productsharebean", new Gson().toJson(bean));
                intent.putExtra("couponPrice", "" + couponPrice);
                intent.putExtra("shareMoney", "" + shareMoney);
                intent.putExtra("shareStr", "" + bean.getEditContent());
                intent.putExtra("isPdd", true);
                startActivity(intent);
            }
        } else {
            //购买
            try {
                // Purchase opens through the SDK page only when this directory exists. Any
                // exception during the check counts as absent, and then the link opens in
                // TaobaoH5Activity instead.
                if (new File("/data/data/com.jingdong.app.mall").exists()) {
                    isHavaJD = true;
                } else {
                    isHavaJD = false;
                }
            } catch (Exception e) {
                isHavaJD = false;
            }
            if (isHavaJD) {
                ToolUtils.cancelDialog2();
                openJDHomeWeb(bean.getJingdongUrl());
            } else {
                Intent intent = new Intent(getActivity(), TaobaoH5Activity.class);
                intent.putExtra("url", bean.getJingdongUrl());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        }
        // Dismisses the loading dialog opened by getShareContent on every path, including a share
        // response that has no pictures.
        ToolUtils.cancelDialog2();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initDate() {
        initHardwareAccelerate();
        productId = getActivity().getIntent().getStringExtra("productId");

        // Pull-down refresh is turned off; only the pull-up gesture is used, to reveal the web
        // view.
        mRefreshLayout.setBottomView(new LoadingView(getActivity()));
        mRefreshLayout.setEnableRefresh(false);

        alibcLogin = AlibcLogin.getInstance();
        spUtil = new SPUtil(getActivity(), "Login");
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        llProductdetailTitle.setPadding(0, ToolUtils.getStatusBarHeight(getContext()), 0, 0);
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            initMap();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        }
        // The web view stays hidden until the user scrolls far enough or pulls up.
        mWebView.setVisibility(View.GONE);
        initListener();
        llCoupon.setVisibility(View.GONE);
        // mutate() gives this drawable its own state, so changing its alpha does not affect other
        // users of the same white resource.
        drawable = getResources().getDrawable(R.color.white).mutate();
        drawable.setAlpha(START_ALPHA);
        llProductdetailTitle.setBackground(drawable);
    }

    /**
     * Wires every click, pull and scroll handler; initDate calls it once.
     */
    private void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // When logged in and online, share requests type "1". When logged out, it opens login with
        // request code 6002, which onActivityResult uses to reload the product.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SealsApplication.isLogin) {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        clickType = "1";
                        getShareContent("1");
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
                }
            }
        });
        // When logged in and online, buy requests type "2". When logged out, it opens login with
        // code 6003, which onActivityResult passes on only to CallbackContext.
        tvGetcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SealsApplication.isLogin) {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        clickType = "2";
                        getShareContent("2");
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
                }
            }
        });
        // The coupon strip behaves exactly like the buy button.
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SealsApplication.isLogin) {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        clickType = "2";
                        getShareContent("2");
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
                }
            }
        });

        // The retry control re-requests the product when the network is back and restores the
        // header style used over the banner.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    rlProductdetailButton.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }

            // Pulling up past the end reveals the web view once, then turns off further load-more
            // and hides the see-more hint.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadmore();
                mWebView.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableLoadmore(false);
                tv_seeMore.setVisibility(View.GONE);
            }
        });

        // Drives the header from the vertical scroll offset y: the tab bar, the solid background
        // and the back icon style switch at a threshold, and the background alpha fades over
        // fadingHeight.
        svProductdetail.setOnScrollChanged(new SlideScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int x, int y, int oldX, int oldY) {
                // With fadingHeight 300, the tabs and the solid background appear once y is past
                // 150, and the web view becomes visible past 160.
                if (y > fadingHeight / 2) {
                    tvProductdetailInclude.setVisibility(View.GONE);
                    llProductTop.setVisibility(View.VISIBLE);
                    llProductdetailTitle.setBackgroundColor(ToolUtils.convertColor("#ffffff"));

                    if (y > fadingHeight / 2 + 10)
                        mWebView.setVisibility(View.VISIBLE);

                    ivBack.setImageResource(R.mipmap.icon_return_black);

                    // The product tab is highlighted while y stays within productHeight, and the
                    // detail tab beyond it.
                    if (y <= productHeight) {
                        tvProductTopProduct.setTextColor(ToolUtils.convertColor("#FF3323"));
                        lineProductTopProduct.setVisibility(View.VISIBLE);
                        tvProductTopDetail.setTextColor(ToolUtils.convertColor("#333333"));
                        lineProductTopDetail.setVisibility(View.INVISIBLE);
                    } else {
                        tvProductTopProduct.setTextColor(ToolUtils.convertColor("#333333"));
                        lineProductTopProduct.setVisibility(View.INVISIBLE);
                        tvProductTopDetail.setTextColor(ToolUtils.convertColor("#FF3323"));
                        lineProductTopDetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    llProductdetailTitle.setBackgroundColor(ToolUtils.convertColor("#00000000"));
                    llProductTop.setVisibility(View.GONE);
                    tvProductdetailInclude.setVisibility(View.GONE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                }
                // Clamps y to 0..fadingHeight before computing alpha. For example, y = 150 gives
                // 150 * 255 / 300 = 127, and y = 450 clamps to 300, giving 255.
                if (y > fadingHeight) {
                    y = fadingHeight;
                } else if (y < 0) {
                    y = 0;
                }
                drawable.setAlpha(START_ALPHA + y * (END_ALPHA - START_ALPHA) / fadingHeight);
                llProductdetailTitle.setBackground(drawable);
            }
        });

        llProductTopProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                svProductdetail.smoothScrollTo(0, 0);
            }
        });

        llProductTopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls so the web view sits just under the title bar, using the same 64dp
                // offset as productHeight.
                svProductdetail.smoothScrollTo(0, mWebView.getTop() - ConvertUtils.dp2px(64));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6002:
                if (SealsApplication.isLogin) {
                    loginBean = (UserLoginBean) spUtil.getObject("UserLoginBean", "UserLoginBean");
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        ToolUtils.showLodaing(getActivity());
                        currPage = 1;
                        listbean.clear();
                        initMap();
                    } else {
                        llWifi.setVisibility(View.VISIBLE);
                        rlProductdetailButton.setVisibility(View.GONE);
                        ivBack.setImageResource(R.mipmap.icon_return_black);
                        tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
                    }
                }

        }
    }

    /**
     * Requests the product by id; the presenter replies through setProduct or getError.
     * String.valueOf turns a missing id into the text "null".
     */
    private void initMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", String.valueOf(productId));
        presenter.getProduct(map);
    }

    /**
     * Shows the loading dialog and asks the presenter for share content of the given type; the
     * reply arrives in setShareContent. It reads detailbean, so setProduct must have run first.
     */
    private void getShareContent(String type) {
        ToolUtils.showLodaing(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", detailbean.getProductId());
        map.put("type", type);
        presenter.getShareContent(map);
    }

    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
    }

    @Override
    public void startProgressDialog(String loadingText) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public ProductJDDetailContract.Presenter setPresenter() {
        return new ProductJDDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productdetail_tb;
    }

    /**
     * Turns on window hardware acceleration when the SDK level parsed from Build.VERSION.SDK is 11
     * or higher; any exception is swallowed and leaves the window unchanged.
     */
    private void initHardwareAccelerate() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(false);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setTextSize(WebSettings.TextSize.SMALLEST);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                try {
                    String url = URLDecoder.decode(s, "UTF-8");
                    if (url.startsWith("hbmmjdproductdetailurl:")) {
                        ToastUtils.showShort(url.substring(url.indexOf("hbmmjdproductdetailurl:") + 23, url.length()));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Returning true tells the web view not to load the URL itself, so taps inside the
                // page never navigate away from the loaded detail page.
                return true;
            }

            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Hides the progress bar once the page finishes; the null check covers a bar that
                // is no longer bound.
                if (loading != null)
                    loading.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(loadUrl);
    }

    /**
     * Task slot that the status callback sets back to null when the SDK reports loading is over.
     */
    KelperTask mKelperTask;
    Handler mHandler = new Handler();
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * The SDK reports status 1 to start loading and another value to stop. Each report is posted
     * through mHandler, which is bound to the looper of the thread that built the fragment, so the
     * dialog calls run there and not inside the SDK callback.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status) {//1 开始loading,0 消失loading
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == 1) {
                        ToolUtils.showLoadingCanCancel(getActivity());
                    } else {
                        mKelperTask = null;
                        ToolUtils.cancelDialog2();
                    }
                }
            });
        }
    };

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void openJDHomeWeb(String url) {
        try {
            Log.e("lck", "openJDHomeWeb: url--------->" + url);
            KeplerApiManager.getWebViewService().openJDUrlPage(url, mKeplerAttachParameter, getActivity(), mOpenAppAction, 15);
        } catch (Exception e) {
            Log.e("lck", "哈哈哈哈哈报错了吧:" + e.getMessage());
        }

    }

    /**
     * Same value as the literal 15 passed to openJDUrlPage.
     */
    public final static int timeOut = 15;
}
