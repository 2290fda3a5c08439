/*
 * Binds a merchant-management screen's layout views to fields on its activity and routes taps on
 * its menu entries and back button to the activity. The constructors run the whole binding at
 * once: they look up each view by resource id, store the containers on the activity, and attach
 * click listeners. unbind reverses this by clearing those fields and detaching every listener it
 * attached. The binding is single use, so unbind must be called exactly once, after construction.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

/**
 * Holds the bound activity plus one reference per clickable view, so that unbind can detach
 * exactly the listeners this object attached, without looking the views up again.
 */
public class WxMerchantMgtActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here as its marker that the
   * bindings have already been cleared.
   */
  private WxMerchantMgtActivity target;

  /**
   * Kept apart from the activity's field because the activity's copy is nulled first in unbind,
   * while this reference is still needed afterwards to remove the listener.
   */
  private View addGoodsClickView;

  private View goodsListClickView;

  private View orderMgtClickView;

  private View salesIncomeClickView;

  private View noticeClickView;

  private View clerksMgtClickView;

  private View goodsPromotionMgtClickView;

  private View storeShowMgtClickView;

  private View daihuoClickView;

  private View shareGoodsListClickView;

  private View addGoodsStaffClickView;

  private View goodsListStaffClickView;

  private View orderMgtStaffClickView;

  private View goodsPromotionMgtStaffClickView;

  private View afterSaleProcessingStaffClickView;

  private View noticeStaffClickView;

  private View depponClickView;

  private View wanshifuClickView;

  /**
   * The back button has no field on the activity, so this is the only reference through which
   * unbind can reach its listener.
   */
  private View backButtonClickView;

  /**
   * Searches the whole window by starting at the decor view, so the activity must already have set
   * its content view, or every required lookup below fails.
   */
  @UiThread
  public WxMerchantMgtActivity_ViewBinding(WxMerchantMgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxMerchantMgtActivity_ViewBinding(final WxMerchantMgtActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is cast, stored and given a listener
    // without a second lookup.
    View view;
    // Section and row containers are only stored on the activity; findRequiredViewAsType throws if
    // the id is absent or the view is not a LinearLayout, and puts the quoted description in the
    // error message.
    target.llMenuBase = Utils.findRequiredViewAsType(source, R.id.ll_menu_base, "field 'llMenuBase'", LinearLayout.class);
    target.llMenuMarketing = Utils.findRequiredViewAsType(source, R.id.ll_menu_marketing, "field 'llMenuMarketing'", LinearLayout.class);
    target.llMenuStaff = Utils.findRequiredViewAsType(source, R.id.ll_menu_staff, "field 'llMenuStaff'", LinearLayout.class);
    target.llThirdPartyServices = Utils.findRequiredViewAsType(source, R.id.ll_third_party_services, "field 'llThirdPartyServices'", LinearLayout.class);
    target.llMenuBaseRow1 = Utils.findRequiredViewAsType(source, R.id.ll_menu_base_row_1, "field 'llMenuBaseRow1'", LinearLayout.class);
    // For clickable entries the description names both the field and the onClick method, so a
    // failed lookup says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onClick'");
    target.llAddGoods = Utils.castView(view, R.id.ll_add_goods, "field 'llAddGoods'", LinearLayout.class);
    // Saved here before the listener is set so that unbind can later reach the same view even
    // after the activity's field has been cleared.
    addGoodsClickView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled.
    // Every entry forwards to the same target.onClick, so that method must tell the entries apart
    // by the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_list, "field 'llGoodsList' and method 'onClick'");
    target.llGoodsList = Utils.castView(view, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    goodsListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_mgt, "field 'llOrderMgt' and method 'onClick'");
    target.llOrderMgt = Utils.castView(view, R.id.ll_order_mgt, "field 'llOrderMgt'", LinearLayout.class);
    orderMgtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The second base row is a plain container placed between the clickable entries, so it gets a
    // field but no listener.
    target.llMenuBaseRow2 = Utils.findRequiredViewAsType(source, R.id.ll_menu_base_row_2, "field 'llMenuBaseRow2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_income, "field 'llSalesIncome' and method 'onClick'");
    target.llSalesIncome = Utils.castView(view, R.id.ll_sales_income, "field 'llSalesIncome'", LinearLayout.class);
    salesIncomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onClick'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    noticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clerks_mgt, "field 'llClerksMgt' and method 'onClick'");
    target.llClerksMgt = Utils.castView(view, R.id.ll_clerks_mgt, "field 'llClerksMgt'", LinearLayout.class);
    clerksMgtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The marketing rows follow the same split as the base rows: the row containers are plain
    // fields, and the entries inside them are clickable.
    target.llMenuMarketingRow1 = Utils.findRequiredViewAsType(source, R.id.ll_menu_marketing_row_1, "field 'llMenuMarketingRow1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_promotion_mgt, "field 'llGoodsPromotionMgt' and method 'onClick'");
    target.llGoodsPromotionMgt = Utils.castView(view, R.id.ll_goods_promotion_mgt, "field 'llGoodsPromotionMgt'", LinearLayout.class);
    goodsPromotionMgtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_show_mgt, "field 'llStoreShowMgt' and method 'onClick'");
    target.llStoreShowMgt = Utils.castView(view, R.id.ll_store_show_mgt, "field 'llStoreShowMgt'", LinearLayout.class);
    storeShowMgtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daihuo, "field 'llDaihuo' and method 'onClick'");
    target.llDaihuo = Utils.castView(view, R.id.ll_daihuo, "field 'llDaihuo'", LinearLayout.class);
    daihuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llMenuMarketingRow2 = Utils.findRequiredViewAsType(source, R.id.ll_menu_marketing_row_2, "field 'llMenuMarketingRow2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share_goods_list, "field 'llShareGoodsList' and method 'onClick'");
    target.llShareGoodsList = Utils.castView(view, R.id.ll_share_goods_list, "field 'llShareGoodsList'", LinearLayout.class);
    shareGoodsListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The staff section repeats the owner menu with its own ids and fields, so a change to an
    // owner entry does not affect its staff counterpart.
    target.llMenuStaffRow1 = Utils.findRequiredViewAsType(source, R.id.ll_menu_staff_row_1, "field 'llMenuStaffRow1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_goods_staff, "field 'llAddGoodsStaff' and method 'onClick'");
    target.llAddGoodsStaff = Utils.castView(view, R.id.ll_add_goods_staff, "field 'llAddGoodsStaff'", LinearLayout.class);
    addGoodsStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_list_staff, "field 'llGoodsListStaff' and method 'onClick'");
    target.llGoodsListStaff = Utils.castView(view, R.id.ll_goods_list_staff, "field 'llGoodsListStaff'", LinearLayout.class);
    goodsListStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_mgt_staff, "field 'llOrderMgtStaff' and method 'onClick'");
    target.llOrderMgtStaff = Utils.castView(view, R.id.ll_order_mgt_staff, "field 'llOrderMgtStaff'", LinearLayout.class);
    orderMgtStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llMenuStaffRow2 = Utils.findRequiredViewAsType(source, R.id.ll_menu_staff_row_2, "field 'llMenuStaffRow2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_promotion_mgt_staff, "field 'llGoodsPromotionMgtStaff' and method 'onClick'");
    target.llGoodsPromotionMgtStaff = Utils.castView(view, R.id.ll_goods_promotion_mgt_staff, "field 'llGoodsPromotionMgtStaff'", LinearLayout.class);
    goodsPromotionMgtStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_sale_processing_staff, "field 'llAfterSaleProcessingStaff' and method 'onClick'");
    target.llAfterSaleProcessingStaff = Utils.castView(view, R.id.ll_after_sale_processing_staff, "field 'llAfterSaleProcessingStaff'", LinearLayout.class);
    afterSaleProcessingStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice_staff, "field 'llNoticeStaff' and method 'onClick'");
    target.llNoticeStaff = Utils.castView(view, R.id.ll_notice_staff, "field 'llNoticeStaff'", LinearLayout.class);
    noticeStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two third-party entries are bound like the menu entries and report to the same onClick
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_deppon, "field 'llDeppon' and method 'onClick'");
    target.llDeppon = Utils.castView(view, R.id.ll_deppon, "field 'llDeppon'", LinearLayout.class);
    depponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wanshifu, "field 'llWanshifu' and method 'onClick'");
    target.llWanshifu = Utils.castView(view, R.id.ll_wanshifu, "field 'llWanshifu'", LinearLayout.class);
    wanshifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the listener is bound here because the activity declares no field for the back button;
    // the description therefore mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Works in three steps: it takes the target and clears this binding's hold on it, nulls each
   * view field on the activity, then detaches and forgets every listener. Subclasses that override
   * it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    WxMerchantMgtActivity target = this.target;
    // A second call, or a call on a binding whose target was already cleared, fails fast here
    // instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so that a repeated call is caught by the check above even if a
    // later step throws.
    this.target = null;

    // Nulling the fields means the activity no longer holds views from a layout it has finished
    // with; any code that reads these fields after unbind will see null.
    target.llMenuBase = null;
    target.llMenuMarketing = null;
    target.llMenuStaff = null;
    target.llThirdPartyServices = null;
    target.llMenuBaseRow1 = null;
    target.llAddGoods = null;
    target.llGoodsList = null;
    target.llOrderMgt = null;
    target.llMenuBaseRow2 = null;
    target.llSalesIncome = null;
    target.llNotice = null;
    target.llClerksMgt = null;
    target.llMenuMarketingRow1 = null;
    target.llGoodsPromotionMgt = null;
    target.llStoreShowMgt = null;
    target.llDaihuo = null;
    target.llMenuMarketingRow2 = null;
    target.llShareGoodsList = null;
    target.llMenuStaffRow1 = null;
    target.llAddGoodsStaff = null;
    target.llGoodsListStaff = null;
    target.llOrderMgtStaff = null;
    target.llMenuStaffRow2 = null;
    target.llGoodsPromotionMgtStaff = null;
    target.llAfterSaleProcessingStaff = null;
    target.llNoticeStaff = null;
    target.llDeppon = null;
    target.llWanshifu = null;

    // Each anonymous listener captures the activity, so leaving it on the view would keep a
    // reference from the view back to the activity; every click view is detached and then
    // forgotten.
    addGoodsClickView.setOnClickListener(null);
    addGoodsClickView = null;
    goodsListClickView.setOnClickListener(null);
    goodsListClickView = null;
    orderMgtClickView.setOnClickListener(null);
    orderMgtClickView = null;
    salesIncomeClickView.setOnClickListener(null);
    salesIncomeClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
    clerksMgtClickView.setOnClickListener(null);
    clerksMgtClickView = null;
    goodsPromotionMgtClickView.setOnClickListener(null);
    goodsPromotionMgtClickView = null;
    storeShowMgtClickView.setOnClickListener(null);
    storeShowMgtClickView = null;
    daihuoClickView.setOnClickListener(null);
    daihuoClickView = null;
    shareGoodsListClickView.setOnClickListener(null);
    shareGoodsListClickView = null;
    addGoodsStaffClickView.setOnClickListener(null);
    addGoodsStaffClickView = null;
    goodsListStaffClickView.setOnClickListener(null);
    goodsListStaffClickView = null;
    orderMgtStaffClickView.setOnClickListener(null);
    orderMgtStaffClickView = null;
    goodsPromotionMgtStaffClickView.setOnClickListener(null);
    goodsPromotionMgtStaffClickView = null;
    afterSaleProcessingStaffClickView.setOnClickListener(null);
    afterSaleProcessingStaffClickView = null;
    noticeStaffClickView.setOnClickListener(null);
    noticeStaffClickView = null;
    depponClickView.setOnClickListener(null);
    depponClickView = null;
    wanshifuClickView.setOnClickListener(null);
    wanshifuClickView = null;
    // The back button is handled last and in the same way, though it never had an activity field
    // to clear.
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
