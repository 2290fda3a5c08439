/*
 * Wires the add-goods form: the constructor finds its views in the given root, stores them in the
 * activity's fields, and routes clicks from eight views to the activity's single onClick, which
 * tells them apart by view id. Each clickable view is also kept in a field of this binding so
 * unbind can detach its listener, including the back, category and confirm views, for which the
 * activity has no field. unbind clears the activity's fields and all listeners; a second call
 * throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxAddGoodsActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null marks the bindings as already cleared and makes a second unbind
	 * throw.
	 */
	private WxAddGoodsActivity target;

	/**
	 * Kept only so unbind can remove this view's listener after the matching activity field has
	 * been nulled.
	 */
	private View llSkuClickView;
	private View tvFreightTemplateClickView;
	private View tvAddSkuClickView;
	private View tvAddDetailClickView;
	private View tvAddNotesClickView;
	/**
	 * The back, category and confirm views are bound for clicks only, so these three fields are
	 * the binding's only reference to them.
	 */
	private View btnBackClickView;
	private View llCategoryClickView;
	private View tvConfirmClickView;

	@UiThread
	public WxAddGoodsActivity_ViewBinding(WxAddGoodsActivity target) {
		// The decor view is used as root so every id in the activity's content layout can be
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WxAddGoodsActivity_ViewBinding(final WxAddGoodsActivity target, View source) {
		this.target = target;

		// Each lookup casts to the field's type; the quoted text names the field in the error
		// raised when the id is missing from the source.
		target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
		target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
		target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
		target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
		target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
		target.tvTitleWordCount = Utils.findRequiredViewAsType(source, R.id.tv_title_word_count, "field 'tvTitleWordCount'", TextView.class);
		target.rvGoodsPics = Utils.findRequiredViewAsType(source, R.id.rv_goods_pics, "field 'rvGoodsPics'", RecyclerView.class);
		target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
		// The lookup and the cast are split so that the same untyped view can be stored in the
		// typed field and also given a listener. The description names both the field and the
		// method for the error message.
		View llSku = Utils.findRequiredView(source, R.id.ll_sku, "field 'llSku' and method 'onClick'");
		target.llSku = Utils.castView(llSku, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
		llSkuClickView = llSku;
		// The debouncing listener ignores clicks that arrive in quick succession, so a double tap
		// reaches onClick once. Every listener here passes on the clicked view so the activity can
		// switch on its id.
		llSku.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.rvGoodsSkus = Utils.findRequiredViewAsType(source, R.id.rv_goods_skus, "field 'rvGoodsSkus'", RecyclerView.class);
		target.llSimpleSku = Utils.findRequiredViewAsType(source, R.id.ll_simple_sku, "field 'llSimpleSku'", LinearLayout.class);
		target.etSupplyPrice = Utils.findRequiredViewAsType(source, R.id.et_supply_price, "field 'etSupplyPrice'", EditText.class);
		target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
		target.etMarketPrice = Utils.findRequiredViewAsType(source, R.id.et_market_price, "field 'etMarketPrice'", EditText.class);
		target.tvMarketPriceRatio = Utils.findRequiredViewAsType(source, R.id.tv_market_price_ratio, "field 'tvMarketPriceRatio'", TextView.class);
		target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
		target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
		target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
		target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
		target.rvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.rv_goods_details, "field 'rvGoodsDetails'", RecyclerView.class);
		View tvFreightTemplate = Utils.findRequiredView(source, R.id.tv_freight_template, "field 'tvFreightTemplate' and method 'onClick'");
		target.tvFreightTemplate = Utils.castView(tvFreightTemplate, R.id.tv_freight_template, "field 'tvFreightTemplate'", TextView.class);
		tvFreightTemplateClickView = tvFreightTemplate;
		tvFreightTemplate.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		View tvAddSku = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onClick'");
		target.tvAddSku = Utils.castView(tvAddSku, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
		tvAddSkuClickView = tvAddSku;
		tvAddSku.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		View tvAddDetail = Utils.findRequiredView(source, R.id.tv_add_detail, "field 'tvAddDetail' and method 'onClick'");
		target.tvAddDetail = Utils.castView(tvAddDetail, R.id.tv_add_detail, "field 'tvAddDetail'", TextView.class);
		tvAddDetailClickView = tvAddDetail;
		tvAddDetail.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		View tvAddNotes = Utils.findRequiredView(source, R.id.tv_add_notes, "field 'tvAddNotes' and method 'onClick'");
		target.tvAddNotes = Utils.castView(tvAddNotes, R.id.tv_add_notes, "field 'tvAddNotes'", TextView.class);
		tvAddNotesClickView = tvAddNotes;
		tvAddNotes.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		// No activity field is assigned for this view; only the click listener is set.
		View btnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		btnBackClickView = btnBack;
		btnBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		View llCategory = Utils.findRequiredView(source, R.id.ll_category, "method 'onClick'");
		llCategoryClickView = llCategory;
		llCategory.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		View tvConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
		tvConfirmClickView = tvConfirm;
		tvConfirm.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WxAddGoodsActivity target = this.target;
		// Fails on a second call, so unbinding must happen exactly once per binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every activity field the constructor assigned, including the four clickable ones,
		// so the activity keeps no view references.
		target.layout = null;
		target.nestedScrollView = null;
		target.llWarning = null;
		target.tvWarning = null;
		target.etTitle = null;
		target.tvTitleWordCount = null;
		target.rvGoodsPics = null;
		target.tvCategory = null;
		target.llSku = null;
		target.rvGoodsSkus = null;
		target.llSimpleSku = null;
		target.etSupplyPrice = null;
		target.tvSalePrice = null;
		target.etMarketPrice = null;
		target.tvMarketPriceRatio = null;
		target.etInventory = null;
		target.ivMinus = null;
		target.ivPlus = null;
		target.llDetail = null;
		target.rvGoodsDetails = null;
		target.tvFreightTemplate = null;
		target.tvAddSku = null;
		target.tvAddDetail = null;
		target.tvAddNotes = null;

		// Each listener is an anonymous class that captures the activity; removing it means a view
		// that survives cannot keep the activity reachable.
		llSkuClickView.setOnClickListener(null);
		llSkuClickView = null;
		tvFreightTemplateClickView.setOnClickListener(null);
		tvFreightTemplateClickView = null;
		tvAddSkuClickView.setOnClickListener(null);
		tvAddSkuClickView = null;
		tvAddDetailClickView.setOnClickListener(null);
		tvAddDetailClickView = null;
		tvAddNotesClickView.setOnClickListener(null);
		tvAddNotesClickView = null;
		btnBackClickView.setOnClickListener(null);
		btnBackClickView = null;
		llCategoryClickView.setOnClickListener(null);
		llCategoryClickView = null;
		tvConfirmClickView.setOnClickListener(null);
		tvConfirmClickView = null;
	}
}
