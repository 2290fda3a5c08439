/*
 * Wires a product-detail fragment to the views of its inflated layout through Butter Knife's
 * Unbinder contract. The constructor looks up each required view by resource id in the given root
 * view, checks its type and stores it straight into the fragment's fields. unbind later sets the
 * same fields back to null and marks the binding as spent. Calls must come in that order:
 * construct once with a layout that holds every listed id, then call unbind once when the
 * fragment's views go away.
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

public class ProductDetailFragmentTb_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, and null afterwards
   * marks the binding as already cleared.
   */
  private ProductDetailFragmentTb target;

  /**
   * Precondition: source must contain every id below. Butter Knife's Utils throws
   * IllegalStateException, naming the quoted field in its message, if a view is missing or is not
   * of the requested class.
   */
  @UiThread
  public ProductDetailFragmentTb_ViewBinding(ProductDetailFragmentTb target, View source) {
    this.target = target;

    // Each lookup is independent, so a failure partway through leaves the fields assigned so far
    // set on the target with no rollback.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_productdetail, "field 'vp'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_title, "field 'tvTitle'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_item, "field 'tvItem'", TextView.class);
    target.tvDiscountpriceItem = Utils.findRequiredViewAsType(source, R.id.tv_discountprice_item, "field 'tvDiscountpriceItem'", TextView.class);
    target.tvSoled = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_soled, "field 'tvSoled'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_mark, "field 'tvMark'", TextView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice_item, "field 'tvOriginalprice'", TextView.class);
    // The view with this id must be a LinearLayout or a subclass, or the cast check fails at bind
    // time.
    target.rlProductdetail = Utils.findRequiredViewAsType(source, R.id.rl_productdetail, "field 'rlProductdetail'", LinearLayout.class);
    target.tvGetcoupon = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_getcoupon, "field 'tvGetcoupon'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_share, "field 'tvShare'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_include, "field 'ivBack'", ImageView.class);
    target.llProductdetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_title, "field 'llProductdetailTitle'", LinearLayout.class);
    target.tvProductdetailInclude = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_include, "field 'tvProductdetailInclude'", TextView.class);
    // SlideScrollView and the other custom classes are checked the same way as platform widgets,
    // so the layout must declare exactly these classes or subclasses of them.
    target.svProductdetail = Utils.findRequiredViewAsType(source, R.id.sv_productdetail, "field 'svProductdetail'", SlideScrollView.class);
    target.llProductdetailPast = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_past, "field 'llProductdetailPast'", LinearLayout.class);
    target.rlProductdetailButton = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_button, "field 'rlProductdetailButton'", LinearLayout.class);
    target.mtvWiFi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mtvWiFi'", TextView.class);
    target.mllWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'mllWifi'", LinearLayout.class);
    target.llProductdetailHander = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_hander, "field 'llProductdetailHander'", LinearLayout.class);
    target.llProductdetailAbout = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_about, "field 'llProductdetailAbout'", LinearLayout.class);
    // Unlike its neighbours, this field is bound as a RelativeLayout, so the layout element for
    // this id has to be one.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_content, "field 'llContent'", RelativeLayout.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_earn, "field 'tvEarn'", TextView.class);
    target.tvGetmark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_getmark, "field 'tvGetmark'", TextView.class);
    target.tvProductdetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_coupon, "field 'tvProductdetailCoupon'", TextView.class);
    target.tv_moneysymbol = Utils.findRequiredViewAsType(source, R.id.tv_moneysymbol, "field 'tv_moneysymbol'", TextView.class);
    target.tvReceivecoupon = Utils.findRequiredViewAsType(source, R.id.tv_receivecoupon, "field 'tvReceivecoupon'", TextView.class);
    target.tv_pricesymbol = Utils.findRequiredViewAsType(source, R.id.tv_pricesymbol, "field 'tv_pricesymbol'", TextView.class);
    target.tvCouponprice = Utils.findRequiredViewAsType(source, R.id.tv_couponprice, "field 'tvCouponprice'", TextView.class);
    target.tv_coupontime = Utils.findRequiredViewAsType(source, R.id.tv_coupontime, "field 'tv_coupontime'", TextView.class);
    // Only the reference to the ItemWebView is stored; no method is called on it here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebView'", ItemWebView.class);
    target.tvProductTopProduct = Utils.findRequiredViewAsType(source, R.id.tv_product_top_product, "field 'tvProductTopProduct'", TextView.class);
    // findRequiredView returns a plain View with no cast, so any view type under this id is
    // accepted.
    target.lineProductTopProduct = Utils.findRequiredView(source, R.id.line_product_top_product, "field 'lineProductTopProduct'");
    target.llProductTopProduct = Utils.findRequiredViewAsType(source, R.id.ll_product_top_product, "field 'llProductTopProduct'", LinearLayout.class);
    target.tvProductTopDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_top_detail, "field 'tvProductTopDetail'", TextView.class);
    target.lineProductTopDetail = Utils.findRequiredView(source, R.id.line_product_top_detail, "field 'lineProductTopDetail'");
    target.llProductTopDetail = Utils.findRequiredViewAsType(source, R.id.ll_product_top_detail, "field 'llProductTopDetail'", LinearLayout.class);
    target.llProductTop = Utils.findRequiredViewAsType(source, R.id.ll_product_top, "field 'llProductTop'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivProductdetailShoptype = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_shoptype, "field 'ivProductdetailShoptype'", ImageView.class);
    target.tvProductdetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_shopname, "field 'tvProductdetailShopname'", TextView.class);
    // The resource id name reftesh is used as it stands and must match the layout's id exactly.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reftesh, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    // When adding a binding here, also null the same field in unbind so the two lists stay
    // mirrored.
    target.tv_seeMore = Utils.findRequiredViewAsType(source, R.id.tv_seemore, "field 'tv_seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the views are released. A second call then
    // finds null and throws instead of silently running again.
    ProductDetailFragmentTb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds views after unbind. Any
    // fragment code that touches these fields afterwards sees null and will throw
    // NullPointerException unless it checks first.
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
    target.mtvWiFi = null;
    target.mllWifi = null;
    target.llProductdetailHander = null;
    target.llProductdetailAbout = null;
    target.llContent = null;
    target.tvEarn = null;
    target.tvGetmark = null;
    target.tvProductdetailCoupon = null;
    target.tv_moneysymbol = null;
    target.tvReceivecoupon = null;
    target.tv_pricesymbol = null;
    target.tvCouponprice = null;
    target.tv_coupontime = null;
    // Nulling mWebView only drops the reference; it does not stop or destroy the web view itself.
    target.mWebView = null;
    target.tvProductTopProduct = null;
    target.lineProductTopProduct = null;
    target.llProductTopProduct = null;
    target.tvProductTopDetail = null;
    target.lineProductTopDetail = null;
    target.llProductTopDetail = null;
    target.llProductTop = null;
    target.loading = null;
    target.ll_coupon = null;
    target.line = null;
    target.ivProductdetailShoptype = null;
    target.tvProductdetailShopname = null;
    target.mRefreshLayout = null;
    // Last field cleared. The target was already nulled at the start, so this binding cannot be
    // reused; a fresh instance is needed to bind again.
    target.tv_seeMore = null;
  }
}
