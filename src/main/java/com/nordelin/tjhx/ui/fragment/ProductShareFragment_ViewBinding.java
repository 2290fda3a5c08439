/*
 * Binds the product share fragment's views from an inflated root view onto that fragment's fields,
 * and clears them again on unbind. The constructor looks up each field in turn and assigns it, and
 * unbind() reverses this by dropping the stored target and nulling every field it set. The two
 * steps share only the target reference, which doubles as the "still bound" flag, so unbind() can
 * run once per binding and a second call throws.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProductShareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() tests it to detect
   * repeated calls.
   */
  private ProductShareFragment target;

  @UiThread
  public ProductShareFragment_ViewBinding(ProductShareFragment target, View source) {
    this.target = target;

    // Each ButterKnife lookup fails at bind time, naming the quoted field in its message, when the
    // id is absent from the layout or the view is not of the given class, so a layout change
    // surfaces here rather than as a later null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_productshare_money, "field 'tvMoney'", TextView.class);
    target.etProductshare = Utils.findRequiredViewAsType(source, R.id.et_productshare, "field 'etProductshare'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_productshare_number, "field 'tvNumber'", TextView.class);
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_productshare_pic, "field 'll_pic'", LinearLayout.class);
    target.rlEarnShare = Utils.findRequiredViewAsType(source, R.id.rl_earn_share, "field 'rlEarnShare'", RelativeLayout.class);
    target.rlProductshareMark = Utils.findRequiredViewAsType(source, R.id.rl_productshare_mark, "field 'rlProductshareMark'", RelativeLayout.class);
    target.hcvProductshare = Utils.findRequiredViewAsType(source, R.id.hcv_productshare_sv, "field 'hcvProductshare'", HorizontalScrollView.class);
    target.llDowmpic = Utils.findRequiredViewAsType(source, R.id.ll_dowmpic, "field 'llDowmpic'", LinearLayout.class);
    target.llCopytxt = Utils.findRequiredViewAsType(source, R.id.ll_copytxt, "field 'llCopytxt'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llFriendcircle = Utils.findRequiredViewAsType(source, R.id.ll_friendcircle, "field 'llFriendcircle'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.llQq2 = Utils.findRequiredViewAsType(source, R.id.ll_qq2, "field 'llQq2'", LinearLayout.class);
    // Looked up as a plain View with no class check, so any view type under this id is accepted.
    target.view_qq = Utils.findRequiredView(source, R.id.view_qq, "field 'view_qq'");
    target.ll_bottom_share = Utils.findRequiredViewAsType(source, R.id.ll_bottom_share, "field 'll_bottom_share'", LinearLayout.class);
    target.ll_link = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'll_link'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductShareFragment target = this.target;
    // A second unbind() lands here because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the flag is already set if a field
    // assignment fails partway.
    this.target = null;

    // Nulling each field means the fragment no longer holds references to views of the layout it
    // was bound to.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.etProductshare = null;
    target.tvNumber = null;
    target.ll_pic = null;
    target.rlEarnShare = null;
    target.rlProductshareMark = null;
    target.hcvProductshare = null;
    target.llDowmpic = null;
    target.llCopytxt = null;
    target.llWechat = null;
    target.llFriendcircle = null;
    target.llQq = null;
    target.tv_notice = null;
    target.llQq2 = null;
    target.view_qq = null;
    target.ll_bottom_share = null;
    target.ll_link = null;
  }
}
