/*
 * Adds a list of PlanUserBean entries to BaseCommissionPlanBean and makes the whole object
 * parcelable. The base part is written and read first through the super calls, then the user list,
 * so both sides keep one order.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommissionPlanBean extends BaseCommissionPlanBean implements Parcelable {

    private ArrayList<PlanUserBean> userList;

    /**
     * Empty constructor for building an instance directly rather than from a Parcel.
     */
    public CommissionPlanBean() {

    }

    protected CommissionPlanBean(Parcel in) {
        super(in);
        userList = in.createTypedArrayList(PlanUserBean.CREATOR);
    }

    public static final Creator<CommissionPlanBean> CREATOR = new Creator<CommissionPlanBean>() {
        @Override
        public CommissionPlanBean createFromParcel(Parcel in) {
            return new CommissionPlanBean(in);
        }

        @Override
        public CommissionPlanBean[] newArray(int size) {
            return new CommissionPlanBean[size];
        }
    };

    public ArrayList<PlanUserBean> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<PlanUserBean> userList) {
        this.userList = userList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel,i);
        // Written after the base fields. A null list is restored as null.
        parcel.writeTypedList(userList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
