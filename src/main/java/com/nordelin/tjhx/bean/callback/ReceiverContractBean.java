/*
 * Adds three action flags (reject, receive, pay) to the ContractBean state of a received contract
 * and parcels them after that state.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合同单（接收的）
 */
public class ReceiverContractBean extends ContractBean implements Parcelable {
    /**
     *  canReject : 是否可以拒绝
     *  canRecv : 是否可以接收
     *  canPay : 是否可以支付
     */

    private boolean canReject;
    private boolean canRecv;
    private boolean canPay;

    public boolean isCanReject() {
        return canReject;
    }

    public void setCanReject(boolean canReject) {
        this.canReject = canReject;
    }

    public boolean isCanRecv() {
        return canRecv;
    }

    public void setCanRecv(boolean canRecv) {
        this.canRecv = canRecv;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }


    protected ReceiverContractBean(Parcel in) {
        // The superclass data comes first because writeToParcel calls super.writeToParcel before
        // writing the flags. After it come canReject, canRecv and canPay, one byte each, in that
        // order.
        super(in);
        canReject = in.readByte() != 0;
        canRecv = in.readByte() != 0;
        canPay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (canReject ? 1 : 0));
        dest.writeByte((byte) (canRecv ? 1 : 0));
        dest.writeByte((byte) (canPay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the subclass itself, so a parceled instance comes back with its three flags instead
     * of as a plain ContractBean.
     */
    public static final Creator<ReceiverContractBean> CREATOR = new Creator<ReceiverContractBean>() {
        @Override
        public ReceiverContractBean createFromParcel(Parcel in) {
            return new ReceiverContractBean(in);
        }

        @Override
        public ReceiverContractBean[] newArray(int size) {
            return new ReceiverContractBean[size];
        }
    };
}
