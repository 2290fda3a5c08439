/*
 * Declares a phone lookup for one staff member and a call that adds staff by phone.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.StaffBean;

public interface ClerkAddContract {

    /**
     * addStaffs is varargs, so it accepts zero or more phones as a String array.
     */
    interface Presenter extends BasePresenter {

        //查询员工
        void searchStaff(String phone);

        //新增员工
        void addStaffs(String... phone);
    }

    interface View extends BaseView {

        //查询员工
        void searchStaffRet(StaffBean staffBean);

        //新增员工
        void addStaffsRet();
    }
}
