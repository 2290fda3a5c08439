/*
 * Fills the fields of a product detail fragment with views found under its root view, and drops
 * them again in unbind. The constructor looks up each view by resource id and casts it to the
 * field's type, so the layout must hold every id with a matching widget class. unbind then nulls
 * the same fields in the same order. target links the two calls: the constructor sets it and
 * unbind checks and clears it, so unbind works once per binding.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.ItemWebView;
import com.nordelin.tjhx.view.SlideScrollView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public class ProductDetailFragmentJD_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding writes; non-null from construction until the first
   * unbind.
   */
  private ProductDetailFragmentJD target;

  /**
   * Marked for the main thread; source is the view that every id below is searched under, so an id
   * that exists only outside it fails.
   */
  @UiThread
  public ProductDetailFragmentJD_ViewBinding(ProductDetailFragmentJD target, View source) {
    // Stored before the lookups; if any lookup below throws, the fields assigned before it stay
    // set on the fragment and the binding is never returned.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // from source or the view is not of the requested class; a subclass passes. Renaming or
    // retyping one of these views in the layout fails here, at bind time, rather than later in the
    // fragment.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_productdetail, "field 'vp'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_title, "field 'tvTitle'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_item, "field 'tvItem'", TextView.class);
    target.tvDiscountpriceItem = Utils.findRequiredViewAsType(source, R.id.tv_discountprice_item, "field 'tvDiscountpriceItem'", TextView.class);
    target.tvSoled = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_soled, "field 'tvSoled'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_mark, "field 'tvMark'", TextView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice_item, "field 'tvOriginalprice'", TextView.class);
    target.rlProductdetail = Utils.findRequiredViewAsType(source, R.id.rl_productdetail, "field 'rlProductdetail'", LinearLayout.class);
    target.tvGetcoupon = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_getcoupon, "field 'tvGetcoupon'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_share, "field 'tvShare'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_include, "field 'ivBack'", ImageView.class);
    target.llProductdetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_title, "field 'llProductdetailTitle'", LinearLayout.class);
    target.tvProductdetailInclude = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_include, "field 'tvProductdetailInclude'", TextView.class);
    target.svProductdetail = Utils.findRequiredViewAsType(source, R.id.sv_productdetail, "field 'svProductdetail'", SlideScrollView.class);
    target.llProductdetailPast = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_past, "field 'llProductdetailPast'", LinearLayout.class);
    // Bound as a LinearLayout here, while the Pdd binding takes the same id as a RelativeLayout,
    // so each fragment's inflated layout must match its own binding's type.
    target.rlProductdetailButton = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_button, "field 'rlProductdetailButton'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llProductdetailHander = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_hander, "field 'llProductdetailHander'", LinearLayout.class);
    target.llProductdetailAbout = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_about, "field 'llProductdetailAbout'", LinearLayout.class);
    // Cast to RelativeLayout, unlike the other ll fields; the view with this id must be a
    // RelativeLayout or a subclass, and changing only the field or only the layout breaks binding.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_content, "field 'llContent'", RelativeLayout.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_earn, "field 'tvEarn'", TextView.class);
    target.tvGetmark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_getmark, "field 'tvGetmark'", TextView.class);
    target.tvProductdetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_coupon, "field 'tvProductdetailCoupon'", TextView.class);
    target.tvMoneysymbol = Utils.findRequiredViewAsType(source, R.id.tv_moneysymbol, "field 'tvMoneysymbol'", TextView.class);
    target.tvReceivecoupon = Utils.findRequiredViewAsType(source, R.id.tv_receivecoupon, "field 'tvReceivecoupon'", TextView.class);
    target.tvPricesymbol = Utils.findRequiredViewAsType(source, R.id.tv_pricesymbol, "field 'tvPricesymbol'", TextView.class);
    target.tvCouponprice = Utils.findRequiredViewAsType(source, R.id.tv_couponprice, "field 'tvCouponprice'", TextView.class);
    target.tvCoupontime = Utils.findRequiredViewAsType(source, R.id.tv_coupontime, "field 'tvCoupontime'", TextView.class);
    // The view with this id must be an ItemWebView or a subclass; a plain WebView fails the cast.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebView'", ItemWebView.class);
    target.tvProductTopProduct = Utils.findRequiredViewAsType(source, R.id.tv_product_top_product, "field 'tvProductTopProduct'", TextView.class);
    // findRequiredView does no cast, so this view and the two other line views may be any View
    // type; only their presence is checked.
    target.lineProductTopProduct = Utils.findRequiredView(source, R.id.line_product_top_product, "field 'lineProductTopProduct'");
    target.llProductTopProduct = Utils.findRequiredViewAsType(source, R.id.ll_product_top_product, "field 'llProductTopProduct'", LinearLayout.class);
    target.tvProductTopDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_top_detail, "field 'tvProductTopDetail'", TextView.class);
    target.lineProductTopDetail = Utils.findRequiredView(source, R.id.line_product_top_detail, "field 'lineProductTopDetail'");
    target.llProductTopDetail = Utils.findRequiredViewAsType(source, R.id.ll_product_top_detail, "field 'llProductTopDetail'", LinearLayout.class);
    target.llProductTop = Utils.findRequiredViewAsType(source, R.id.ll_product_top, "field 'llProductTop'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivProductdetailShoptype = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_shoptype, "field 'ivProductdetailShoptype'", ImageView.class);
    target.tvProductdetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_shopname, "field 'tvProductdetailShopname'", TextView.class);
    // Looked up by the id reftesh as spelled; a TwinklingRefreshLayout or subclass must carry that
    // exact id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reftesh, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    // Last lookup; a field added to this list also needs a matching null in unbind.
    target.tv_seeMore = Utils.findRequiredViewAsType(source, R.id.tv_seemore, "field 'tv_seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is nulled.
    ProductDetailFragmentJD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second call trips the check above with "Bindings
    // already cleared." rather than repeating the work.
    this.target = null;

    // Dropping each view reference lets the fragment outlive its view without holding the old
    // hierarchy; the fragment must not touch these fields again until a new binding is made.
    target.vp = null;
    target.tvTitle = null;
    target.tvItem = null;
    target.tvDiscountpriceItem = null;
    target.tvSoled = null;
    target.tvMark = null;
    target.tvOriginalprice = null;
    target.rlProductdetail = null;
    target.tvGetcoupon = null;
    target.tvShare = null;
    target.ivBack = null;
    target.llProductdetailTitle = null;
    target.tvProductdetailInclude = null;
    target.svProductdetail = null;
    target.llProductdetailPast = null;
    target.rlProductdetailButton = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.llProductdetailHander = null;
    target.llProductdetailAbout = null;
    target.llContent = null;
    target.tvEarn = null;
    target.tvGetmark = null;
    target.tvProductdetailCoupon = null;
    target.tvMoneysymbol = null;
    target.tvReceivecoupon = null;
    target.tvPricesymbol = null;
    target.tvCouponprice = null;
    target.tvCoupontime = null;
    target.mWebView = null;
    target.tvProductTopProduct = null;
    target.lineProductTopProduct = null;
    target.llProductTopProduct = null;
    target.tvProductTopDetail = null;
    target.lineProductTopDetail = null;
    target.llProductTopDetail = null;
    target.llProductTop = null;
    target.loading = null;
    target.llCoupon = null;
    target.line = null;
    target.ivProductdetailShoptype = null;
    target.tvProductdetailShopname = null;
    target.mRefreshLayout = null;
    // Ends at the same field the constructor bound last, keeping both lists in step.
    target.tv_seeMore = null;
  }
}
