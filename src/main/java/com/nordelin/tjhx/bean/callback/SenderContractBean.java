/*
 * Subclasses ContractBean and supplies its own CREATOR, so unparceling through it yields a
 * SenderContractBean. Reading the fields is left to the superclass's Parcel constructor.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;

/**
 * 合同单（发出的）
 */
public class SenderContractBean extends ContractBean {

    protected SenderContractBean(Parcel in) {
        super(in);
    }

    public static final Creator<SenderContractBean> CREATOR = new Creator<SenderContractBean>() {
        @Override
        public SenderContractBean createFromParcel(Parcel in) {
            return new SenderContractBean(in);
        }

        @Override
        public SenderContractBean[] newArray(int size) {
            return new SenderContractBean[size];
        }
    };
}
