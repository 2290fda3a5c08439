/*
 * Shows one product's detail page. On start, initDate reads prices and ids from the host
 * activity's intent and asks the presenter for the detail, first looking the product up by id when
 * needLoadDetail is "1". The presenter answers through setProduct, which fills the banner, price
 * labels, coupon strip and embedded web page. The share and coupon buttons first require login,
 * then set clickType and query the affiliate authorization state; setTaoBaoSidAndRidApi routes by
 * clickType to an authorization dialog, a share-content request or a coupon-detail request, whose
 * callbacks open the share screen or the coupon link. onActivityResult resumes these flows after
 * login or authorization returns. A scroll listener fades in the title bar and moves the top tab
 * highlight between the product section and the web page.
 */
package com.nordelin.tjhx.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTrackParam;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.mvp.contract.ProductTbDetailContract;
import com.nordelin.tjhx.mvp.presenter.ProductTbDetailPresenter;
import com.nordelin.tjhx.ui.activity.ProductShareActivity;
import com.nordelin.tjhx.ui.activity.TaobaoH5Activity;
import com.nordelin.tjhx.ui.activity.TbAuthH5Act;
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 淘宝商品详情
 */

public class ProductDetailFragmentTb extends BaseFragment<ProductTbDetailContract.Presenter> implements ProductTbDetailContract.View {

    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack; //返回
    @BindView(R.id.rl_productdetail)
    LinearLayout rlProductdetail;  //优惠卷布局
    @BindView(R.id.iv_productdetail_shoptype)
    ImageView ivProductdetailShoptype; // 店铺类型图标
    @BindView(R.id.tv_productdetail_shopname)
    TextView tvProductdetailShopname;  //店铺名字
    @BindView(R.id.tv_productdetail_item)
    TextView tvItem; //优惠卷金额
    @BindView(R.id.tv_discountprice_item)
    TextView tvDiscountpriceItem;  //商品劵后价格
    @BindView(R.id.tv_productdetail_soled)
    TextView tvSoled;  //销量
    @BindView(R.id.tv_productdetail_mark)
    TextView tvMark;  //优惠卷角标
    @BindView(R.id.tv_producdetail_getcoupon)
    TextView tvGetcoupon;  //立即抢券
    @BindView(R.id.tv_originalprice_item)
    TextView tvOriginalprice;  //原价
    @BindView(R.id.tv_receivecoupon)
    TextView tvReceivecoupon;  //领卷
    @BindView(R.id.tv_producdetail_share)
    TextView tvShare;  //分享
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn; //额外赚多少钱
    @BindView(R.id.tv_productdetail_getmark)
    TextView tvGetmark;//可赚多少钱
    @BindView(R.id.vp_productdetail)
    Banner vp;  //商品轮播图
    @BindView(R.id.loading)
    ProgressBar loading;  //加载进度
    @BindView(R.id.webview_content)
    ItemWebView mWebView;  //商品详情
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle; // 商品标题
    @BindView(R.id.line)
    View line;  //优惠卷与空隙的分割线
    @BindView(R.id.rl_productdetail_button)
    LinearLayout rlProductdetailButton; //最底部
    @BindView(R.id.sv_productdetail)
    SlideScrollView svProductdetail; //滑动视图
    @BindView(R.id.ll_productdetail_content)
    RelativeLayout llContent;  //内容布局 轮播图加商品标题
    @BindView(R.id.tv_productdetail_coupon)
    TextView tvProductdetailCoupon;  //优惠卷价格
    @BindView(R.id.line_product_top_product)
    View lineProductTopProduct;  // 商品布局下线
    @BindView(R.id.line_product_top_detail)
    View lineProductTopDetail;  //详情布局下线
    @BindView(R.id.ll_product_top_product)
    LinearLayout llProductTopProduct;  //商品布局
    @BindView(R.id.ll_product_top_detail)
    LinearLayout llProductTopDetail;  //详情布局
    @BindView(R.id.ll_product_top)
    LinearLayout llProductTop;  //上方布局
    @BindView(R.id.tv_product_top_product)
    TextView tvProductTopProduct;  //商品详情
    @BindView(R.id.tv_product_top_detail)
    TextView tvProductTopDetail; //详情按钮
    @BindView(R.id.tv_productdetail_include)
    TextView tvProductdetailInclude;  //详情
    @BindView(R.id.tv_seemore)
    TextView tv_seeMore;  //查看图文详情
    /**
     * Only touched by setRecommendProducts, and only when currPage is not 1.
     */
    private RefreshLayout refresh;  //刷新布局

    @BindView(R.id.reftesh)
    TwinklingRefreshLayout mRefreshLayout; // 刷新控件
    @BindView(R.id.ll_productdetail_hander)
    LinearLayout llProductdetailHander; //商品信息布局
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView; the bound views above are
     * valid only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_productdetail_title)
    LinearLayout llProductdetailTitle;
    @BindView(R.id.ll_productdetail_about)
    LinearLayout llProductdetailAbout; //相关布局

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;  //优惠卷布局

    @BindView(R.id.tv_couponprice)
    TextView tvCouponprice; //优惠卷金额

    @BindView(R.id.tv_coupontime)
    TextView tv_coupontime; //优惠卷的使用期限

    @BindView(R.id.tv_moneysymbol)
    TextView tv_moneysymbol; //金额符号
    @BindView(R.id.tv_pricesymbol)
    TextView tv_pricesymbol; //价格符号
    @BindView(R.id.ll_productdetail_past)
    LinearLayout llProductdetailPast; //逾期布局
    @BindView(R.id.ll_wifi)
    LinearLayout mllWifi; //没网布局
    @BindView(R.id.tv_wifi)
    TextView mtvWiFi;  //刷新

    /**
     * Mutated copy of the white color drawable used as the title bar background; mutate keeps the
     * per-scroll alpha changes from reaching other users of the same resource.
     */
    private Drawable drawable;
    /**
     * Read from the intent in initDate and sent as "productId" in the detail, retry and
     * recommendation requests.
     */
    private String productId;
    /**
     * Banner image URLs; setProduct rebuilds this list on every call.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Last detail response; getShareContent and getTbCoupon read its product id, so they need
     * setProduct to have run first.
     */
    private ProductDetailTbBean detailbean;
    private SPUtil spUtil;
    /**
     * The price strings below start as intent extras in initDate. They are replaced by the
     * response in setProduct when isBanner is "1", or by setTaoBaoProductByTaobaoId when the
     * product is in an activity, so the order of these calls decides what is shown and sent.
     */
    private String standardMoney;
    private String couponPrice;
    private String originalPrice;
    private String discountPrice;
    private String shareMoney;
    /**
     * Detail page URL taken from the response in setProduct and loaded by initWebView.
     */
    private String loadUrl;
    /**
     * Refreshed from the "Login" preference store after the share-login result returns.
     */
    private UserLoginBean loginBean;
    /**
     * Last value passed to getShareContent: "1" from the share flow, "2" from getCoupon.
     */
    private String type = "1";
    /**
     * Recommendation paging; currPage 1 makes setRecommendProducts scroll back to the top instead
     * of ending a load-more.
     */
    private int currPage = 1;
    private int pageSize = 20;
    private AlibcLogin alibcLogin;
    /**
     * Cached user info from the "Login" preference store, keyed "UserInfoBean"; it supplies the
     * two authorization page URLs shown by showAuthDialog.
     */
    private UserInfoBean infoBean;
    private String couponTime;

    /**
     * START_ALPHA and END_ALPHA bound the title bar alpha, which the scroll listener interpolates
     * between them.
     */
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    /**
     * Scroll distance in pixels over which the title bar goes from clear to opaque. setProduct
     * lowers it to 187 when the coupon price is "0", so with no coupon the bar reaches full
     * opacity at y = 187 instead of y = 300.
     */
    private int fadingHeight = 300;

    private AllProductGridViewAdapter allProductGridViewAdapter;  //相关商品适配器

    /**
     * Accumulates every loaded recommendation page; the adapter is always given the whole list,
     * not just the newest page.
     */
    private List<AllProductsBean.ProductListBean> listbean = new ArrayList<>(); //相关商品数据集合
    /**
     * Relation id sent with the share request; set to "0" when no cached user info exists.
     */
    private String rid;

    /**
     * "1" after a share click and "2" after a coupon click; setTaoBaoSidAndRidApi routes on it,
     * and any other value, null included, takes the coupon branch.
     */
    private String clickType;  //淘宝点击类型
    /**
     * When "1", the detail comes from getProductBanner and its prices override the intent values.
     */
    private String isBanner;
    /**
     * Optional; added to a request map only when ToolUtils.isNotNull accepts it.
     */
    private String activityId;

    /**
     * 获取一个新的实例
     *
     * @return
     */
    public static ProductDetailFragmentTb newInstance() {
        // Takes no arguments; every input is read later from the host activity's intent in
        // initDate.
        return new ProductDetailFragmentTb();
    }

    /**
     * Presenter callback with the product detail. It shows either the expired layout or the full
     * product header, then closes the loading dialog opened by initDate or the retry button.
     */
    @Override
    public void setProduct(ProductDetailTbBean bean) {
        detailbean = bean;
        // In banner mode the response, not the intent, supplies the prices, so these must be
        // assigned before the labels below are set.
        if("1".equals(isBanner)){
            couponPrice = bean.getCouponPrice();
            discountPrice = bean.getDiscountPrice();
            originalPrice = bean.getOriginalPrice();
            standardMoney = bean.getStandardMoney();
            couponTime = bean.getCouponTime();
            shareMoney = bean.getShareMoney();
        }

        // Only the exact string "1" counts as expired; any other value, null included, shows the
        // product.
        if ("1".equals(detailbean.getIsPast())){  //判断商品是否过期
            //已逾期
            llProductdetailPast.setVisibility(View.VISIBLE);
            tvProductdetailInclude.setText("商品详情");
            tvProductdetailInclude.setVisibility(View.VISIBLE);
            llProductdetailHander.setVisibility(View.GONE);
            rlProductdetailButton.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            // The cast needs llContent's parent to be a RelativeLayout. A zero bottom margin lets
            // the content fill the space left by the hidden bottom button bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.bottomMargin = ConvertUtils.dp2px(0);
            llContent.setLayoutParams(layoutParams);
            // A dark back icon and gray title text are used because the expired page has no photo
            // behind the title bar.
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));

        }else {
            //未逾期
            tv_moneysymbol.setVisibility(View.VISIBLE);
            tv_pricesymbol.setVisibility(View.VISIBLE);
            llProductdetailPast.setVisibility(View.GONE); //把逾期布局隐藏
            llProductdetailHander.setVisibility(View.VISIBLE);  //显示商品布局
            rlProductdetailButton.setVisibility(View.VISIBLE);
            tvTitle.setText(detailbean.getTitle());
            // Only "0" selects the first icon; every other source type, null included, gets the
            // second.
            if ("0".equals(detailbean.getSourceType()))  //判断店铺类型 0为淘宝
                ivProductdetailShoptype.setImageResource(R.mipmap.icon_tbdetail);
            else
                ivProductdetailShoptype.setImageResource(R.mipmap.icon_tmall);  // 1为天猫
            tvProductdetailShopname.setText(detailbean.getShopName());   //设置店铺名称
            tvItem.setText(couponPrice);                      //优惠卷金额
            tvDiscountpriceItem.setText(ToolUtils.DeleteZero(discountPrice));        //劵后价
            tvSoled.setText("已售出" + detailbean.getSoldCount()); //已出售多少件
            // With no coupon the coupon strip is hidden and the header is shorter, so the fade
            // distance shrinks: at y = 93 the alpha becomes 93 * 255 / 187 = 126.
            if ("0".equals(couponPrice)){
                tvGetcoupon.setText("立即抢购");
                fadingHeight = 187;
            }

            else
                tvGetcoupon.setText("立即抢券");                    //立即抢券

            tvOriginalprice.setText("¥" + ToolUtils.DeleteZero(originalPrice));
            //原价加中划线
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //原价加划线

            // The coupon amount is parsed with ToolUtils.str2int. Zero hides the coupon row; above
            // 99 (three digits, such as "120") both labels drop to 11sp, otherwise (such as "50")
            // they use 14sp.
            if (ToolUtils.str2int(couponPrice) == 0) //判断优惠卷为0
                rlProductdetail.setVisibility(View.GONE);
            else if (ToolUtils.str2int(couponPrice) > 99) { //判断优惠卷金额大于99
                tvMark.setTextSize(11);   //优惠卷角标字体大小
                tvItem.setTextSize(11);   //优惠卷字体大小
            } else {
                tvMark.setTextSize(14);   //优惠卷角标字体大小
                tvItem.setTextSize(14);   //优惠卷字体大小
            }

            tvShare.setText("分享");
            // Only the exact string "0" hides the extra-earnings label.
            if ("0".equals(shareMoney))
                tvEarn.setVisibility(View.GONE);
            else {
                tvEarn.setVisibility(View.VISIBLE); //设置分享赚取
                tvEarn.setText("额外再返¥" + shareMoney);
            }

            if ("0".equals(standardMoney))   //判断达标金额是否为0
                tvGetmark.setVisibility(View.GONE);
            else { //不为0 显示达标可赚
                tvGetmark.setVisibility(View.VISIBLE);
                tvGetmark.setText("达标可赚¥" + standardMoney);
            }

            // Cleared first so that a second setProduct call does not append the images again.
            list.clear();
            // When the response has no picture list entries, the single main picture is used so
            // the banner is never empty.
            if (detailbean.getPicUrlList().size() > 0) {  //判断轮播图片数量
                for (int i = 0; i < detailbean.getPicUrlList().size(); i++)
                    list.add(detailbean.getPicUrlList().get(i));   //多张
            } else {
                list.add(detailbean.getPicUrl());  //一张
            }
            // Images load through GlideImageLoader, and the banner rotates every 5000 ms.
            vp.setImageLoader(new GlideImageLoader());
            vp.setImages(list);
            vp.start();
            vp.setDelayTime(5000);   //设置轮播图延迟时间

            tvCouponprice.setText(couponPrice);    //优惠卷字体
            // An empty or missing validity period leaves the label blank rather than showing a
            // bare prefix.
            if (ToolUtils.isNotNull(couponTime))
                tv_coupontime.setText("有效期 " + couponTime);
            else
                tv_coupontime.setText("");

            if ("0".equals(couponPrice)) { //判断优惠卷是否为0
                ll_coupon.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                ll_coupon.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            // The web view stays GONE until the user scrolls or pulls up to load more, but the
            // page starts loading here so it is ready by then.
            loadUrl = detailbean.getDetailUrl();
            initWebView();  //加载淘宝网页
            int measuredHeight;
            // Measuring with a spec of 0 (UNSPECIFIED) gives the header's natural height before
            // layout. For example, a 1200 px header at density 3 gives productHeight = 1200 - 192
            // = 1008, the scroll offset where the detail tab takes over the highlight.
            llProductdetailHander.measure(0, 0);
            measuredHeight = llProductdetailHander.getMeasuredHeight(); //商品信息布局高度
            productHeight = measuredHeight - ConvertUtils.dp2px(64); //减去64dp

            // When isShowBalance is "1", this replaces the texts set above: the share button shows
            // the share amount, and the buy button shows the ToolUtils.add total of shareMoney and
            // couponPrice, or a plain buy label when ToolUtils.isZero reports that total as zero.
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
        // Runs on both branches, so the back icon is visible whether or not the product has
        // expired.
        ivBack.setVisibility(View.VISIBLE);
        ToolUtils.cancelDialog2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed here as well as in onDestroyView; the null check covers the
        // case where unbinding has already cleared the field.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    /**
     * Presenter callback with share material. It opens the share screen only when the picture list
     * is non-null, passing the bean as JSON. The "" + prefix turns a null price or text into the
     * string "null" rather than a null extra.
     */
    @Override
    public void setShareContent(ProductShareBean bean) {
        ToolUtils.cancelDialog2();
        if (bean.getProductPics() != null) {
            Intent intent = new Intent(getActivity(), ProductShareActivity.class);
            intent.putExtra("productsharebean", new Gson().toJson(bean));
            intent.putExtra("couponPrice", "" + couponPrice); //优惠卷
            intent.putExtra("shareMoney", "" + shareMoney);  //分享金额
            intent.putExtra("shareStr", "" + bean.getEditContent());  //分享文字
            intent.putExtra("isPdd", false);
            startActivity(intent);
        }
    }

    /**
     * Presenter callback for related products. A retMsg of "没有数据" or an empty page hides the
     * section; otherwise the page is appended to listbean and the adapter gets the full list.
     */
    @Override
    public void setRecommendProducts(AllProductsBean productsBean) { //相关商品网络请求回调
        ToolUtils.cancelDialog2();
        if (!"没有数据".equals(productsBean.getRetMsg())) {
            if (productsBean.getProductList().size() > 0) {
                llProductdetailAbout.setVisibility(View.VISIBLE);
                listbean.addAll(productsBean.getProductList());
                allProductGridViewAdapter.Update(listbean);
                if (currPage == 1)
                    svProductdetail.scrollTo(0, 0);
                else
                    refresh.finishLoadMore();
            } else {
                llProductdetailAbout.setVisibility(View.GONE);
            }
        } else
            llProductdetailAbout.setVisibility(View.GONE);
    }

    @Override
    public void setTbCouponDetail(TbCouponBean bean) {
        ToolUtils.cancelDialog2();
        if (ToolUtils.isAppInstalled(getContext(), "com.taobao.taobao")) { //判断淘宝客户端
            AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Auto);
            alibcShowParams.setBackUrl("alisdk://");
            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
            AlibcTradeTrackParam alibcTradeTrackParam = new AlibcTradeTrackParam();
            AlibcTrade.openByUrl(getActivity(), "", bean.getCouponUrl(), null, null, null, alibcShowParams, alibcTaokeParams, alibcTradeTrackParam, new AlibcTradeCallback() {

                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });


        } else { //跳转WEB页获取优惠卷
            // A link that is "0" or fails ToolUtils.isNotNull is treated as a delisted product and
            // only a toast is shown.
            if ("0".equals(bean.getCouponUrl()) || !ToolUtils.isNotNull(bean.getCouponUrl())) {  //判断当前优惠卷链接是否为空
                ToastUtils.showShort("此商品已经下架");
            } else {
                startActivity(new Intent(getActivity(), TaobaoH5Activity.class).putExtra("url", bean.getCouponUrl()).putExtra("title", "领券购买"));
            }

        }
    }

    /**
     * 淘宝联盟授权信息回调
     *
     * @param bean
     */
    @Override
    public void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean bean) {
        // Presenter callback with the affiliate authorization ids, reached after a share or coupon
        // click. Cached user info is reloaded; without it rid becomes "0" and an empty
        // UserInfoBean is used, so the authorization URL getters below can still be called.
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        if (infoBean != null)
            rid = bean.getRelation_id();
        else {
            infoBean = new UserInfoBean();
            rid = "0";
        }
        // Sharing needs a non-zero relation id and buying needs a non-zero special id; a zero id
        // shows the authorization dialog with the matching URL, and after authorization
        // onActivityResult queries again.
        if ("1".equals(clickType)) {
            if (ToolUtils.isZero(bean.getRelation_id()))
                showAuthDialog(infoBean.getTaoBaoAuthH5ByR_id());
            else
                getShareContent("1"); //调分享数据
        } else {
            if (ToolUtils.isZero(bean.getSpecial_id()))
                showAuthDialog(infoBean.getTaoBaoAuthH5ByS_id());
            else
                getTbCoupon();  //获取淘宝优惠卷详情
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the start-up sequence. Intent extras are read before any request because the request
     * maps and labels use them, and listeners are attached before the first network call.
     */
    @Override
    public void initDate() {
        initHardwareAccelerate();  //加速

        productId = getActivity().getIntent().getStringExtra("productId");

        couponPrice = getActivity().getIntent().getStringExtra("couponPrice");
        // Top padding equal to the status bar height keeps the title bar content below the status
        // bar.
        llProductdetailTitle.setPadding(0, ToolUtils.getStatusBarHeight(getContext()), 0, 0);

        isBanner = getActivity().getIntent().getStringExtra("isBanner");
        discountPrice = getActivity().getIntent().getStringExtra("discountPrice");
        originalPrice = getActivity().getIntent().getStringExtra("originalPrice");
        standardMoney = getActivity().getIntent().getStringExtra("standardMoney");
        couponTime = getActivity().getIntent().getStringExtra("couponTime");
        shareMoney = getActivity().getIntent().getStringExtra("shareMoney");
        activityId = getActivity().getIntent().getStringExtra("activityId");
        // Pull-down refresh is disabled; only pull-up load-more is used, and its only effect is to
        // reveal the web view.
        mRefreshLayout.setBottomView(new LoadingView(getActivity()));  //设置刷新风格
        mRefreshLayout.setEnableRefresh(false);
        alibcLogin = AlibcLogin.getInstance();
        spUtil = new SPUtil(getActivity(), "Login");
        // Loaded here so the authorization dialog has URLs even before setTaoBaoSidAndRidApi
        // reloads the info.
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        mWebView.setVisibility(View.GONE);
        initListener();

        // Alpha 0 makes the title bar start fully transparent over the banner.
        drawable = getResources().getDrawable(R.color.white).mutate();
        drawable.setAlpha(0);
        llProductdetailTitle.setBackground(drawable);

        // When "1", the product is first looked up by id; setTaoBaoProductByTaobaoId then requests
        // the detail. Otherwise the detail is requested directly.
        String needLoadDetail = getActivity().getIntent().getStringExtra("needLoadDetail");
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            if ("1".equals(needLoadDetail)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("productId", productId);
                presenter.getTaoBaoProductByTaobaoId(map);
            } else {
                initProductDetailMap();
            }
        } else {
            // Offline: the retry layout is shown and the bottom bar is hidden; mtvWiFi's click
            // handler later reverses these changes.
            mllWifi.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        }
    }

    /**
     * Presenter callback for the lookup by id. Only an activity product (isProductActivity "1")
     * has its prices copied and its detail requested.
     */
    @Override
    public void setTaoBaoProductByTaobaoId(TaobaoProductDetailBean bean) {
        if ("1".equals(bean.getIsProductActivity())) {
            couponPrice = bean.getCouponPrice();
            discountPrice = bean.getDiscountPrice();
            originalPrice = bean.getOriginalPrice();
            standardMoney = bean.getStandardMoney();
            couponTime = bean.getCouponTime();
            shareMoney = bean.getShareMoney();
            initProductDetailMap();
        }
    }


    /**
     * Wires every click, pull and scroll handler; initDate calls it once, before any request.
     */
    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Logged out: login opens with request code 6002, and onActivityResult then starts the
        // share flow. Logged in and online: clickType "1" and the authorization query.
        tvShare.setOnClickListener(new View.OnClickListener() {   //分享
            @Override
            public void onClick(View v) {
                if (SealsApplication.isLogin) {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        clickType = "1";
                        presenter.findTaoBaoSidAndRidApi(new HashMap<>());  //获取淘宝联盟是否授权地址
                    } else
                        ToastUtils.showShort("网络连接超时");
                } else
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
            }
        });

        // Logged out: login opens with 6003. Logged in and online: clickType "2" and the
        // authorization query. tvReceivecoupon below behaves the same way.
        tvGetcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SealsApplication.isLogin) {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        clickType = "2";
                        presenter.findTaoBaoSidAndRidApi(new HashMap<>());  //获取淘宝联盟是否授权地址
                    } else
                        ToastUtils.showShort("网络连接超时");
                } else
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
            }
        });

        tvReceivecoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SealsApplication.isLogin) {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        clickType = "2";
                        presenter.findTaoBaoSidAndRidApi(new HashMap<>());  //获取淘宝联盟是否授权地址
                    } else
                        ToastUtils.showShort("网络连接超时");
                } else
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
            }
        });

        // The retry always uses getProduct, whatever isBanner holds, and also requests the first
        // page of related products before restoring the online layout.
        mtvWiFi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("productId", productId);
                    if (ToolUtils.isNotNull(activityId))
                        map.put("activityId", activityId);
                    presenter.getProduct(map);
                    initMap();
                    mllWifi.setVisibility(View.GONE);
                    rlProductdetailButton.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));

                } else
                    ToastUtils.showShort("网络连接超时");
            }
        });

        // The first pull-up reveals the web view, hides the "see more" hint and turns load-more
        // off, so it works only once.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() { // 刷新 加载回调方法
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadmore();
                mWebView.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableLoadmore(false);
                tv_seeMore.setVisibility(View.GONE);
            }
        });

        // Past half of fadingHeight, the top tabs and dark back icon appear, and 10 px further the
        // web view is shown. With fadingHeight 300, y = 150 keeps the transparent state, y = 151
        // shows the tabs and y = 161 shows the web view.
        svProductdetail.setOnScrollChanged(new SlideScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                if (y > fadingHeight / 2) {
                    tvProductdetailInclude.setVisibility(View.GONE);
                    llProductTop.setVisibility(View.VISIBLE);
                    llProductdetailTitle.setBackgroundColor(ToolUtils.convertColor("#ffffff"));
                    if (y > fadingHeight / 2 + 10)
                        mWebView.setVisibility(View.VISIBLE);

                    ivBack.setImageResource(R.mipmap.icon_return_black);

                    // Up to productHeight the product tab is highlighted, past it the detail tab.
                    // Before setProduct runs, productHeight is 0, so any offset in this branch
                    // highlights the detail tab.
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

                // Clamping keeps the alpha within 0..255; negative y can come from overscroll.
                if (y > fadingHeight) {
                    y = fadingHeight;
                } else if (y < 0) {
                    y = 0;
                }
                // Integer arithmetic: with fadingHeight 300, y = 150 gives 150 * 255 / 300 = 127,
                // and any y from 300 up gives 255.
                drawable.setAlpha(START_ALPHA + (y) * (END_ALPHA - START_ALPHA) / fadingHeight);
                llProductdetailTitle.setBackground(drawable);
            }
        });

        llProductTopProduct.setOnClickListener(new View.OnClickListener() { //商品
            @Override
            public void onClick(View v) {
                svProductdetail.smoothScrollTo(0, 0);
            }
        });

        llProductTopDetail.setOnClickListener(new View.OnClickListener() {  //详情
            @Override
            public void onClick(View v) {
                // The subtracted 64 dp stands for the title bar height, so the page's top edge
                // lands just below the bar; setProduct uses the same 64 dp for productHeight.
                svProductdetail.smoothScrollTo(0, mWebView.getTop() - ConvertUtils.dp2px(64));
            }
        });
    }

    /**
     * Set in setProduct as the header height minus 64 dp; it stays 0 until then.
     */
    private int productHeight;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  //授权返回回调
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Alibaba auth SDK, which needs it to finish the login opened
        // by showAuthDialog.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        ToolUtils.cancelDialog2();
        // After share login the flow continues as a share: clickType "1", paging reset,
        // authorization query, and a fresh detail request.
        if (requestCode == 6002) {  //分享登录返回
            if (!SealsApplication.isLogin)
                return;
            clickType = "1";
            loginBean = (UserLoginBean) spUtil.getObject("UserLoginBean", "UserLoginBean");

            if(ToolUtils.isOpenNetwork(getActivity())) { //判断网络是否可用
                currPage = 1;
                listbean.clear();
                presenter.findTaoBaoSidAndRidApi(new HashMap<>());  //获取淘宝联盟是否授权地址
                initProductDetailMap();
            }else {
                mllWifi.setVisibility(View.VISIBLE);
                rlProductdetailButton.setVisibility(View.GONE);
                ivBack.setImageResource(R.mipmap.icon_return_black);
                tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
            }
        }

        // clickType is not set here because the coupon buttons set it only when already logged in.
        // It keeps its earlier value, and a null value still routes to the coupon branch.
        if (requestCode == 6003) {  //领券登录返回
            if (!SealsApplication.isLogin)
                return;
            presenter.findTaoBaoSidAndRidApi(new HashMap<>());  //获取淘宝联盟是否授权地址
        }

        // Result 6005 on request 6004 runs getCoupon, which makes its own login and network checks
        // before requesting share content of type "2".
        if (requestCode == 6004 && resultCode == 6005)
            getCoupon();

        // On RESULT_OK from the authorization page, the auth info is re-queried and routed by the
        // clickType left from the click that opened the dialog.
        if (requestCode == 6101 && resultCode == Activity.RESULT_OK){
            presenter.findTaoBaoSidAndRidApi(new HashMap<>());  //获取淘宝联盟是否授权地址
        }
    }

    //获取相关商品
    private void initMap() {
        // String.valueOf turns a null productId into the text "null"; currPage and pageSize select
        // the page of related products.
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", String.valueOf(productId));
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        presenter.getRecommendProducts(map);
    }

    /**
     * Picks the banner or normal detail endpoint to match isBanner; either response arrives in
     * setProduct.
     */
    private void initProductDetailMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        if (ToolUtils.isNotNull(activityId))
            map.put("activityId", activityId);
        if("1".equals(isBanner))
            presenter.getProductBanner(map);
        else
            presenter.getProduct(map);
    }

    //获取分享内容
    private void getShareContent(String type) {
        // Needs detailbean from setProduct and rid from setTaoBaoSidAndRidApi. The current price
        // strings are sent as they are, and setShareContent or getError closes the loading dialog.
        ToolUtils.showLodaing(getActivity());
        this.type = type;
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", detailbean.getProductId());
        map.put("discountPrice", discountPrice);
        map.put("originalPrice", originalPrice);
        map.put("couponPrice", couponPrice);
        map.put("relation_id", rid);
        if (ToolUtils.isNotNull(activityId))
            map.put("activityId", activityId);
        presenter.getShareContent(map);
    }

    /**
     * The "" + prefix makes the product id a string even if the getter returns another type; the
     * result arrives in setTbCouponDetail.
     */
    private void getTbCoupon() { //获取淘宝优惠卷详情
        ToolUtils.showLodaing(getActivity());
        HashMap map = new HashMap();
        map.put("productId", "" + detailbean.getProductId());
        map.put("couponPrice", couponPrice);
        if (ToolUtils.isNotNull(activityId))
            map.put("activityId", activityId);
        presenter.getTbCouponDetail(map);
    }


    /**
     * Logged out, it opens login with 6003 like the coupon buttons; logged in and online, it
     * requests share content of type "2".
     */
    private void getCoupon() { //用户是否已经登陆
        if (SealsApplication.isLogin) {
            if (ToolUtils.isOpenNetwork(getActivity())) {
                getShareContent("2"); //调分享数据
            } else
                ToastUtils.showShort("网络连接超时");
        } else
            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
    }


    /**
     * Only closes the loading dialog; no error is shown to the user.
     */
    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
    }

    @Override
    public ProductTbDetailContract.Presenter setPresenter() {
        // The inherited presenter field used throughout this class is this
        // ProductTbDetailPresenter bound to this view.
        return new ProductTbDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class inflates getLayoutId's layout; binding must follow so the fields above
        // refer to views in it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productdetail_tb;
    }

    /**
     * Left empty; loading is shown with ToolUtils.showLodaing and closed with
     * ToolUtils.cancelDialog2 instead.
     */
    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.destroy();
        }
        // Must come last, because unbinding clears the bound fields and the web view is still
        // needed just above.
        unbinder.unbind();
    }

    /**
     * 检查版本是否支持硬件加速
     */
    @TargetApi(11)
    private void initHardwareAccelerate() {
        // Build.VERSION.SDK is the API level as a string. Parsed and at least 11, hardware
        // acceleration is turned on for the whole activity window; any exception is ignored,
        // leaving the window's default.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED); //开启硬件加速
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the smtt WebView for the product detail page: JavaScript and DOM storage on, zoom
     * allowed, smallest text size. Returning true from shouldOverrideUrlLoading keeps link taps
     * from navigating inside it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(true);  //设置可以访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //设置布局自适应
        settings.setSupportZoom(true); //支持缩放，是下面那个的前提。
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件
        settings.setUseWideViewPort(false);
        settings.setSupportMultipleWindows(false);  //设置多窗口
        settings.setAppCacheEnabled(true);//应用可以有缓存
        settings.setDomStorageEnabled(true); //启用DOM存储
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setGeolocationEnabled(true); //启用地理定位
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);  // 设置缓存大小
        settings.setTextSize(WebSettings.TextSize.SMALLEST);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page may finish after onDestroyView has unbound the views, which leaves this
                // field null.
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) { //返回true表示由应用接管，不在当前WebView中跳转
                return true;

            }
        });
        // loadUrl was set from the response just before setProduct called this method.
        mWebView.loadUrl(loadUrl);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, only by the close icon or the
     * authorize button. Authorizing first runs the Alibaba login and on success opens the
     * authorization page for result 6101, which onActivityResult turns into a fresh authorization
     * query.
     */
    public void showAuthDialog(String url) {
        LinearLayout localView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_tbauth, null);
        TextView btnAuth = (TextView) localView.findViewById(R.id.tv_tbauth_auth);
        ImageView tvCenter = (ImageView) localView.findViewById(R.id.iv_close);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
        localBuilder.setView(localView);
        localBuilder.setCancelable(false);
        final AlertDialog dialog = localBuilder.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btnAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.showLodaing(getActivity());
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    //通过toast显示回调信息
                    @Override
                    public void onSuccess(int code, String msg, String extra) {
                        // The dialog and the loading indicator are closed only after the
                        // authorization page has been launched.
                        ToastUtils.showShort("登陆成功");
                        //打开授权页面
                        Intent intent = new Intent(getActivity(), TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();
                        ToolUtils.cancelDialog2();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort("授权失败");
                        dialog.dismiss();
                        ToolUtils.cancelDialog2();
                    }
                });

            }
        });
        tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
