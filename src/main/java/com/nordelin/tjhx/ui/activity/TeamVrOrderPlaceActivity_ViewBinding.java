/*
 * Connects TeamVrOrderPlaceActivity to its layout. The constructor finds each bound view under a
 * root, assigns it to the activity's field, and attaches click listeners that forward to the
 * activity's onClick for five views. It keeps those five views so that unbind can detach their
 * listeners and null every field, after which the binding cannot be used again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TeamVrOrderPlaceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private TeamVrOrderPlaceActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners; tvAddress is both an
     * activity field and one of these.
     */
    private View view7f0a081c;
    private View view7f0a00ed;
    private View view7f0a0864;
    private View view7f0a0539;
    private View view7f0a06f4;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    @UiThread
    public TeamVrOrderPlaceActivity_ViewBinding(TeamVrOrderPlaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamVrOrderPlaceActivity_ViewBinding(final TeamVrOrderPlaceActivity target, View source) {
        this.target = target;

        View view;
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        // tv_address is looked up once and used both for the tvAddress field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view7f0a081c = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvShootingVersion = Utils.findRequiredViewAsType(source, R.id.tv_shooting_version, "field 'tvShootingVersion'", TextView.class);
        target.rgCalculationMode = Utils.findRequiredViewAsType(source, R.id.rg_calculation_mode, "field 'rgCalculationMode'", RadioGroup.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.rlSiteNum = Utils.findRequiredViewAsType(source, R.id.rl_site_num, "field 'rlSiteNum'", RelativeLayout.class);
        target.etSiteNum = Utils.findRequiredViewAsType(source, R.id.et_site_num, "field 'etSiteNum'", EditText.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvTipsCalculation = Utils.findRequiredViewAsType(source, R.id.tv_tips_calculation, "field 'tvTipsCalculation'", TextView.class);
        target.tvTipsArea = Utils.findRequiredViewAsType(source, R.id.tv_tips_area, "field 'tvTipsArea'", TextView.class);
        // The remaining four views have no field in the activity and are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0a00ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view7f0a0864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shooting_type, "method 'onClick'");
        view7f0a0539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onClick'");
        view7f0a06f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called at most once; a second call throws IllegalStateException. The target is
     * cleared first, then the activity's fields, then the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeamVrOrderPlaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNum = null;
        target.tvAddress = null;
        target.etDescription = null;
        target.etName = null;
        target.tvShootingVersion = null;
        target.rgCalculationMode = null;
        target.rlArea = null;
        target.etArea = null;
        target.rlSiteNum = null;
        target.etSiteNum = null;
        target.tvDiscount = null;
        target.tvTipsCalculation = null;
        target.tvTipsArea = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // the captured target.
        view7f0a081c.setOnClickListener(null);
        view7f0a081c = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a0864.setOnClickListener(null);
        view7f0a0864 = null;
        view7f0a0539.setOnClickListener(null);
        view7f0a0539 = null;
        view7f0a06f4.setOnClickListener(null);
        view7f0a06f4 = null;
    }
}
