package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;

import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;

/**
 * The revenue split of one withdrawal; it has the fields of WithdrawalStatisticBean.
 */
public class WithdrawalSummary extends WithdrawalStatisticBean {
    protected WithdrawalSummary(Parcel in) {
        super(in);
    }
}
