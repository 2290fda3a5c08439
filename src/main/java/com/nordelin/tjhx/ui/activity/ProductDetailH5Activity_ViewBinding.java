/*
 * Assigns ProductDetailH5Activity's seven view fields from views found by resource id, and sets
 * them all back to null on unbind. Each lookup throws if the view is missing or of another type,
 * and the message names the field being bound. The WebView and both panels bound here are the ones
 * the activity shows or hides by connectivity.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProductDetailH5Activity_ViewBinding implements Unbinder {
    private ProductDetailH5Activity target;

    @UiThread
    public ProductDetailH5Activity_ViewBinding(ProductDetailH5Activity target) {
        // The decor view is the search root, so the activity's layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailH5Activity_ViewBinding(ProductDetailH5Activity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.wvPingduoduo = Utils.findRequiredViewAsType(source, R.id.wv_pingduoduo, "field 'wvPingduoduo'", WebView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_pingduoduo_buy, "field 'tvBuy'", TextView.class);
        target.rlPddh5 = Utils.findRequiredViewAsType(source, R.id.rl_pddh5, "field 'rlPddh5'", RelativeLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailH5Activity target = this.target;
        // The target is set to null before the fields are cleared, so a second unbind fails here
        // instead of clearing an activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.wvPingduoduo = null;
        target.tvBuy = null;
        target.rlPddh5 = null;
        target.tvWifi = null;
        target.llWifi = null;
    }

}
