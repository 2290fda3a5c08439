/*
 * Wires the withdrawal apply screen's views and clicks in the ButterKnife manner. The constructor
 * looks up each required view in source and stores it in the activity's fields. It then attaches
 * debouncing listeners to three views, all of which forward to the activity's single onClick.
 * unbind reverses this once by nulling the fields and detaching the listeners, and it throws if
 * called again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WithdrawalApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the flag that blocks a second unbind.
     */
    private WithdrawalApplyActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View btnBackView;
    private View withdrawalWayView;
    private View commitView;

    @UiThread
    public WithdrawalApplyActivity_ViewBinding(WithdrawalApplyActivity target) {
            // Uses the window's decor view as the lookup root, so it must run after the activity's
            // content view is set or the lookups fail.
            this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalApplyActivity_ViewBinding(final WithdrawalApplyActivity target, View source) {
        this.target = target;

            // findRequiredViewAsType throws when the id is missing or the view has another type,
            // with the quoted description in the message.
            target.tvTotalWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_total_withdrawal, "field 'tvTotalWithdrawal'", TextView.class);
            target.tvWithdrawalWay = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_way, "field 'tvWithdrawalWay'", TextView.class);
            target.llByWechat = Utils.findRequiredViewAsType(source, R.id.ll_by_wechat, "field 'llByWechat'", LinearLayout.class);
            target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
            target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
            target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
            target.llByBank = Utils.findRequiredViewAsType(source, R.id.ll_by_bank, "field 'llByBank'", LinearLayout.class);
            target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
            target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
            target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
            target.etCreditCardNum = Utils.findRequiredViewAsType(source, R.id.et_credit_card_num, "field 'etCreditCardNum'", EditText.class);
            target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
        View view;
            view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        // All three listeners call the same onClick, and the activity tells them apart by
        // switching on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
            view = Utils.findRequiredView(source, R.id.ll_withdrawal_way, "method 'onClick'");
        withdrawalWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
            view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        commitView = view;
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
        WithdrawalApplyActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

            target.tvTotalWithdrawal = null;
            target.tvWithdrawalWay = null;
            target.llByWechat = null;
            target.etRealName = null;
            target.ivAvatar = null;
            target.tvUsername = null;
            target.llByBank = null;
            target.etName = null;
            target.etPhone = null;
            target.etIdNum = null;
            target.etCreditCardNum = null;
            target.etOpeningBank = null;
            // Clearing each listener drops the anonymous class that holds a reference to the
            // activity.
            btnBackView.setOnClickListener(null);
        btnBackView = null;
            withdrawalWayView.setOnClickListener(null);
        withdrawalWayView = null;
            commitView.setOnClickListener(null);
        commitView = null;
    }
}
