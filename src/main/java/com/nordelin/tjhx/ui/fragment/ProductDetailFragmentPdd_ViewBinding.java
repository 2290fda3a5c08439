/*
 * Fills the fields of a product detail fragment with views found under its root view, and nulls
 * them again in unbind. The constructor looks up each id and casts it to the field's class,
 * including a grid, a SmartRefreshLayout and shop and description views. A layout missing any of
 * them stops binding with an exception. target ties the constructor to unbind and makes a second
 * unbind throw.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.GridViewForScrollView;
import com.nordelin.tjhx.view.SlideScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProductDetailFragmentPdd_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set by the constructor and nulled by the first unbind.
   */
  private ProductDetailFragmentPdd target;

  /**
   * Marked for the main thread; every id is searched under source only.
   */
  @UiThread
  public ProductDetailFragmentPdd_ViewBinding(ProductDetailFragmentPdd target, View source) {
    // Kept before the lookups; if a lookup throws, earlier fields on the fragment stay assigned.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view is not the requested class or a subclass.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_productdetail, "field 'vp'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_title, "field 'tvTitle'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_item, "field 'tvItem'", TextView.class);
    target.tvDiscountpriceItem = Utils.findRequiredViewAsType(source, R.id.tv_discountprice_item, "field 'tvDiscountpriceItem'", TextView.class);
    target.tvSoled = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_soled, "field 'tvSoled'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_mark, "field 'tvMark'", TextView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice_item, "field 'tvOriginalprice'", TextView.class);
    target.tvLookdetail = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_lookdetail, "field 'tvLookdetail'", TextView.class);
    target.rlProductdetail = Utils.findRequiredViewAsType(source, R.id.rl_productdetail, "field 'rlProductdetail'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_producdetail_collect, "field 'ivCollect'", ImageView.class);
    target.tvGetcoupon = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_getcoupon, "field 'tvGetcoupon'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_share, "field 'tvShare'", TextView.class);
    // The view with this id must be a GridViewForScrollView or a subclass, not a plain GridView.
    target.gvProductAbout = Utils.findRequiredViewAsType(source, R.id.gv_product_about, "field 'gvProductAbout'", GridViewForScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_include, "field 'ivBack'", ImageView.class);
    target.llProductdetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_title, "field 'llProductdetailTitle'", LinearLayout.class);
    target.tvProductdetailInclude = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_include, "field 'tvProductdetailInclude'", TextView.class);
    target.svProductdetail = Utils.findRequiredViewAsType(source, R.id.sv_productdetail, "field 'svProductdetail'", SlideScrollView.class);
    target.llProductdetailPast = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_past, "field 'llProductdetailPast'", LinearLayout.class);
    // Cast to RelativeLayout here, though the JD binding casts the same id to LinearLayout; each
    // binding checks only its own field type.
    target.rlProductdetailButton = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_button, "field 'rlProductdetailButton'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llProductdetailHander = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_hander, "field 'llProductdetailHander'", LinearLayout.class);
    target.llProductdetailAbout = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_about, "field 'llProductdetailAbout'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_content, "field 'llContent'", RelativeLayout.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_earn, "field 'tvEarn'", TextView.class);
    target.tvGetmark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_getmark, "field 'tvGetmark'", TextView.class);
    target.tvProductdetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_coupon, "field 'tvProductdetailCoupon'", TextView.class);
    // The id is tproductdetail_tv_moneysymbol, not the tv_moneysymbol that the JD binding uses for
    // its field of the same name, so a layout shared with that fragment would need both ids.
    target.tvMoneysymbol = Utils.findRequiredViewAsType(source, R.id.tproductdetail_tv_moneysymbol, "field 'tvMoneysymbol'", TextView.class);
    // Despite its rl prefix this field is cast to LinearLayout, so the layout view must be a
    // LinearLayout or a subclass.
    target.rlProductdetailRelBtn = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_rel_btn, "field 'rlProductdetailRelBtn'", LinearLayout.class);
    target.productdetailIvShop = Utils.findRequiredViewAsType(source, R.id.productdetail_iv_shop, "field 'productdetailIvShop'", ImageView.class);
    target.productdetailTvShopname = Utils.findRequiredViewAsType(source, R.id.productdetail_tv_shopname, "field 'productdetailTvShopname'", TextView.class);
    target.tvProductdetailDescript = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_descript, "field 'tvProductdetailDescript'", TextView.class);
    target.llProductdetailDescript = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_descript, "field 'llProductdetailDescript'", LinearLayout.class);
    target.tvCouponprice = Utils.findRequiredViewAsType(source, R.id.tv_couponprice, "field 'tvCouponprice'", TextView.class);
    target.tvCoupontime = Utils.findRequiredViewAsType(source, R.id.tv_coupontime, "field 'tvCoupontime'", TextView.class);
    // Last lookup; a field added above also needs a null in unbind.
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the fields can be cleared after this.target is reset.
    ProductDetailFragmentPdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first, so a repeated unbind fails the check above instead of clearing twice.
    this.target = null;

    // Each null releases a view so the fragment keeps no part of a destroyed hierarchy; code that
    // reads these fields after this point sees null.
    target.vp = null;
    target.tvTitle = null;
    target.tvItem = null;
    target.tvDiscountpriceItem = null;
    target.tvSoled = null;
    target.tvMark = null;
    target.tvOriginalprice = null;
    target.tvLookdetail = null;
    target.rlProductdetail = null;
    target.ivCollect = null;
    target.tvGetcoupon = null;
    target.tvShare = null;
    target.gvProductAbout = null;
    target.refreshLayout = null;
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
    target.rlProductdetailRelBtn = null;
    target.productdetailIvShop = null;
    target.productdetailTvShopname = null;
    target.tvProductdetailDescript = null;
    target.llProductdetailDescript = null;
    target.tvCouponprice = null;
    target.tvCoupontime = null;
    // Mirrors the constructor's last lookup, so both lists cover the same fields.
    target.llCoupon = null;
  }
}
