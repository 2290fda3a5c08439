/*
 * Connects WxCategoriesSelectorActivity to its layout: it assigns btnBack, rvFirst and rvOthers,
 * and routes clicks on btn_back and ll_search to the activity's onClick. It keeps its own
 * references to the two clickable views so that unbind can detach their listeners after the
 * activity's fields are cleared. A second unbind throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxCategoriesSelectorActivity_ViewBinding implements Unbinder {
	private WxCategoriesSelectorActivity target;

	/**
	 * Kept here because ll_search has no field on the activity, yet its listener still needs
	 * removing in unbind.
	 */
	private View btnBackView;
	private View llSearchView;

	@UiThread
	public WxCategoriesSelectorActivity_ViewBinding(WxCategoriesSelectorActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WxCategoriesSelectorActivity_ViewBinding(final WxCategoriesSelectorActivity target, View source) {
		this.target = target;

		View view;
		// btn_back is both a field and a click source, so it is found once and then cast, and the
		// error text names both uses.
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
		target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
		btnBackView = view;
		// ButterKnife's DebouncingOnClickListener forwards to doClick and drops rapid repeat
		// clicks before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
		target.rvOthers = Utils.findRequiredViewAsType(source, R.id.rv_others, "field 'rvOthers'", RecyclerView.class);
		// ll_search is bound for its click only; no activity field receives it.
		view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
		llSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WxCategoriesSelectorActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnBack = null;
		target.rvFirst = null;
		target.rvOthers = null;

		// Removing the listeners stops these views from calling onClick on a target whose bindings
		// have been cleared.
		btnBackView.setOnClickListener(null);
		btnBackView = null;
		llSearchView.setOnClickListener(null);
		llSearchView = null;
	}
}
