/*
 * Finds the four views of WxCategoriesSearchActivity in its layout and assigns them to the
 * activity's fields, then sets those fields back to null on unbind.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxCategoriesSearchActivity_ViewBinding implements Unbinder {
	private WxCategoriesSearchActivity target;

	@UiThread
	public WxCategoriesSearchActivity_ViewBinding(WxCategoriesSearchActivity target) {
		// With no root given, the activity window's decor view is searched, so the layout must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WxCategoriesSearchActivity_ViewBinding(WxCategoriesSearchActivity target, View source) {
		this.target = target;

		// A missing view or one of the wrong type fails at once; the quoted text names the field
		// in the error.
		target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WxCategoriesSearchActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnBack = null;
		target.etSearch = null;
		target.btnSearchDelete = null;
		target.mRecyclerView = null;
	}
}
