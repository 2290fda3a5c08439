/*
 * Binds the views of the released-order detail layout into fields of OrderDetailReleasedActivity,
 * and sends taps on fourteen views to the activity's single onClick method. The two-argument
 * constructor does every lookup against one root view, and the one-argument form passes the
 * activity window's decor view as that root. Each view that gets a click listener is also kept in
 * a private field here, so unbind can detach the listener later. unbind clears the target's fields
 * and those listeners, and it may be called only once per binding.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.ScoreBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Lifetime runs from construction to one unbind call; after that the object holds no views and no
 * activity.
 */
public class OrderDetailReleasedActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value is how a repeated
     * unbind is detected.
     */
    private OrderDetailReleasedActivity target;

    /**
     * Each of these fields holds a view that received a click listener, including btn_back and the
     * other views the activity keeps no field for, so unbind can reach every listener it
     * installed.
     */
    private View view7f0b01bc;
    private View view7f0b04e1;
    private View view7f0b06ac;
    private View view7f0b067f;
    private View view7f0b01be;
    private View view7f0b00eb;
    private View view7f0b03a4;
    private View view7f0b043b;
    private View view7f0b0768;
    private View view7f0b05e6;
    private View view7f0b05ee;
    private View view7f0b06db;
    private View view7f0b0524;
    private View view7f0b050b;

    /**
     * Searches the whole window, so the activity's content layout must already be set when this
     * runs, or the required lookups fail.
     */
    @UiThread
    public OrderDetailReleasedActivity_ViewBinding(OrderDetailReleasedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailReleasedActivity_ViewBinding(final OrderDetailReleasedActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so the raw view can be stored in its private field after
        // the typed field is assigned.
        View view;
        // The quoted text only describes the binding and appears in the error when the id is
        // missing or the view has the wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
        target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
        target.llAssignedPhotographer = Utils.findRequiredViewAsType(source, R.id.ll_assigned_photographer, "field 'llAssignedPhotographer'", LinearLayout.class);
        target.llOrderFlow = Utils.findRequiredViewAsType(source, R.id.ll_order_flow, "field 'llOrderFlow'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tvStep2'", TextView.class);
        target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tvStep3'", TextView.class);
        target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_step_4, "field 'tvStep4'", TextView.class);
        // The connector lines are bound as plain View with no cast, so any view type in the layout
        // is accepted for them.
        target.line1Right = Utils.findRequiredView(source, R.id.line_1_right, "field 'line1Right'");
        target.line2Right = Utils.findRequiredView(source, R.id.line_2_right, "field 'line2Right'");
        target.line3Right = Utils.findRequiredView(source, R.id.line_3_right, "field 'line3Right'");
        target.line2Left = Utils.findRequiredView(source, R.id.line_2_left, "field 'line2Left'");
        target.line3Left = Utils.findRequiredView(source, R.id.line_3_left, "field 'line3Left'");
        target.line4Left = Utils.findRequiredView(source, R.id.line_4_left, "field 'line4Left'");
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
        target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvTime3'", TextView.class);
        target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
        // Clickable views that also have a target field follow a pattern: look up the view as a
        // plain View, cast it for the field, keep the raw view for unbind, then attach the
        // listener; the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_cancel_order, "field 'llCancelOrder' and method 'onClick'");
        target.llCancelOrder = Utils.castView(view, R.id.ll_cancel_order, "field 'llCancelOrder'", LinearLayout.class);
        view7f0b01bc = view;
        // Every listener here forwards to the same target.onClick, which must tell the views apart
        // by v.getId(); DebouncingOnClickListener calls doClick only when its debounce check lets
        // the tap through, so rapid repeat taps are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener holds the final target, so the view keeps a reference to
                // the activity until unbind removes the listener.
                target.onClick(v);
            }
        });
        target.mScoreBar = Utils.findRequiredViewAsType(source, R.id.score_bar, "field 'mScoreBar'", ScoreBar.class);
        target.tvEvaluationScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_score, "field 'tvEvaluationScore'", TextView.class);
        // The commit view is bound to a TextView field and also made clickable, following the same
        // pattern as the cancel-order row.
        view = Utils.findRequiredView(source, R.id.tv_evaluation_commit, "field 'tvEvaluationCommit' and method 'onClick'");
        target.tvEvaluationCommit = Utils.castView(view, R.id.tv_evaluation_commit, "field 'tvEvaluationCommit'", TextView.class);
        view7f0b04e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCostContainer = Utils.findRequiredViewAsType(source, R.id.ll_cost_container, "field 'llCostContainer'", LinearLayout.class);
        target.tvCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_cost_total, "field 'tvCostTotal'", TextView.class);
        // Rejection and pay are stored in separate private fields; pairing each view with the
        // correct field matters only for unbind, which clears all of them.
        view = Utils.findRequiredView(source, R.id.tv_cost_rejection, "field 'tvCostRejection' and method 'onClick'");
        target.tvCostRejection = Utils.castView(view, R.id.tv_cost_rejection, "field 'tvCostRejection'", TextView.class);
        view7f0b067f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cost_pay, "field 'tvCostPay' and method 'onClick'");
        target.tvCostPay = Utils.castView(view, R.id.tv_cost_pay, "field 'tvCostPay'", TextView.class);
        view7f0b06ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The invoice and verifying views get fields but no listener, so taps on them never reach
        // onClick.
        target.tvCostInvoice = Utils.findRequiredViewAsType(source, R.id.tv_cost_invoice, "field 'tvCostInvoice'", TextView.class);
        target.tvCostVerifying = Utils.findRequiredViewAsType(source, R.id.tv_cost_verifying, "field 'tvCostVerifying'", TextView.class);
        target.tvPhotographerName = Utils.findRequiredViewAsType(source, R.id.tv_photographer_name, "field 'tvPhotographerName'", TextView.class);
        target.tvPhotographerPhone = Utils.findRequiredViewAsType(source, R.id.tv_photographer_phone, "field 'tvPhotographerPhone'", TextView.class);
        target.tvOrderInfoState = Utils.findRequiredViewAsType(source, R.id.tv_order_info_state, "field 'tvOrderInfoState'", TextView.class);
        target.tvOrderInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_order_info_num, "field 'tvOrderInfoNum'", TextView.class);
        target.tvOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_info_address, "field 'tvOrderInfoAddress'", TextView.class);
        target.tvOrderInfoVersion = Utils.findRequiredViewAsType(source, R.id.tv_order_info_version, "field 'tvOrderInfoVersion'", TextView.class);
        target.tvOrderInfoContacts = Utils.findRequiredViewAsType(source, R.id.tv_order_info_contacts, "field 'tvOrderInfoContacts'", TextView.class);
        target.tvOrderInfoCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_create_time, "field 'tvOrderInfoCreateTime'", TextView.class);
        target.tvOrderInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_info_desc, "field 'tvOrderInfoDesc'", TextView.class);
        // ivNavigation is not clickable here; taps on the address row, bound below as
        // ll_order_info_address, are what reach onClick.
        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reorder, "field 'llReorder' and method 'onClick'");
        target.llReorder = Utils.castView(view, R.id.ll_reorder, "field 'llReorder'", LinearLayout.class);
        view7f0b05e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound only for the click handler have no target field; this private field is the
        // only reference the binding keeps, and the description names only the method.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0b01be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onClick'");
        view7f0b03a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complain, "method 'onClick'");
        view7f0b043b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The image and the text for viewing the project are two separate clickable views that
        // both call onClick, so the activity must handle both ids.
        view = Utils.findRequiredView(source, R.id.iv_cost_view_project, "method 'onClick'");
        view7f0b00eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cost_view_project, "method 'onClick'");
        view7f0b0768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photographer_chat, "method 'onClick'");
        view7f0b05ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photographer_contact, "method 'onClick'");
        view7f0b06db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The copy and address-row views are the last clickable views; each follows the same
        // listener-only pattern as the back button.
        view = Utils.findRequiredView(source, R.id.tv_order_info_num_copy, "method 'onClick'");
        view7f0b0524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_info_address, "method 'onClick'");
        view7f0b050b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call through, because this method is what clears the
     * target and the stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailReleasedActivity target = this.target;
        // A second unbind reaches this check and throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the views are cleared, so the binding no longer refers to the activity
        // even if a later line fails.
        this.target = null;

        // Only the target fields set in the constructor are cleared; views bound just for clicks
        // live only in this object's private fields.
        target.refreshLayout = null;
        target.llEvaluation = null;
        target.llCost = null;
        target.llAssignedPhotographer = null;
        target.llOrderFlow = null;
        target.tvTips = null;
        target.tvStep2 = null;
        target.tvStep3 = null;
        target.tvStep4 = null;
        target.line1Right = null;
        target.line2Right = null;
        target.line3Right = null;
        target.line2Left = null;
        target.line3Left = null;
        target.line4Left = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvTime3 = null;
        target.tvTime4 = null;
        target.llCancelOrder = null;
        target.mScoreBar = null;
        target.tvEvaluationScore = null;
        target.tvEvaluationCommit = null;
        target.llCostContainer = null;
        target.tvCostTotal = null;
        target.tvCostRejection = null;
        target.tvCostPay = null;
        target.tvCostInvoice = null;
        target.tvCostVerifying = null;
        target.tvPhotographerName = null;
        target.tvPhotographerPhone = null;
        target.tvOrderInfoState = null;
        target.tvOrderInfoNum = null;
        target.tvOrderInfoAddress = null;
        target.tvOrderInfoVersion = null;
        target.tvOrderInfoContacts = null;
        target.tvOrderInfoCreateTime = null;
        target.tvOrderInfoDesc = null;
        target.ivNavigation = null;
        target.llReorder = null;

        // Removing each listener drops the anonymous class's hold on the activity; without this, a
        // view that outlives the screen would keep the activity reachable.
        view7f0b01bc.setOnClickListener(null);
        view7f0b01bc = null;
        view7f0b04e1.setOnClickListener(null);
        view7f0b04e1 = null;
        view7f0b067f.setOnClickListener(null);
        view7f0b067f = null;
        view7f0b06ac.setOnClickListener(null);
        view7f0b06ac = null;
        view7f0b05e6.setOnClickListener(null);
        view7f0b05e6 = null;
        view7f0b01be.setOnClickListener(null);
        view7f0b01be = null;
        view7f0b03a4.setOnClickListener(null);
        view7f0b03a4 = null;
        view7f0b043b.setOnClickListener(null);
        view7f0b043b = null;
        view7f0b00eb.setOnClickListener(null);
        view7f0b00eb = null;
        view7f0b0768.setOnClickListener(null);
        view7f0b0768 = null;
        view7f0b05ee.setOnClickListener(null);
        view7f0b05ee = null;
        view7f0b06db.setOnClickListener(null);
        view7f0b06db = null;
        view7f0b0524.setOnClickListener(null);
        view7f0b0524 = null;
        view7f0b050b.setOnClickListener(null);
        view7f0b050b = null;
    }
}
