package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;

/**
 * The revenue of one period split by source; it has the fields of WithdrawalStatisticBean.
 */
public class IncomeStatisticBean extends WithdrawalStatisticBean {
    protected IncomeStatisticBean(Parcel in) {
        super(in);
    }
}
