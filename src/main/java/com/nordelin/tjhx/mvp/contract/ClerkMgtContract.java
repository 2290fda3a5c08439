/*
 * Declares staff management: deletion by one or more phones, a paged search, and granting or
 * revoking one permission per staff member with the Switch passed in. Only deletion and search
 * have View callbacks.
 */
package com.nordelin.tjhx.mvp.contract;

import android.widget.Switch;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.StaffBean;
import com.nordelin.tjhx.bean.callback.StaffPermBean;

import java.util.List;

public interface ClerkMgtContract {

    interface Presenter extends BasePresenter {

        //删除员工
        void deleteStaffs(String... phone);

        //查询员工
        void getStaffs(String search, int pageNo, int pageSize);

        //赋权
        void authorizeStaffSpecificOne(StaffPermBean staffPermBean, Switch mSwitch, long staffId, long permId);

        /**
         * Granting and revoking both take permId; neither has a View callback, only
         * the Switch.
         */
        void unauthorizeStaffSpecificOne(StaffPermBean staffPermBean, Switch mSwitch, long staffId, long permId);
    }

    /**
     * deleteStaffsRet has no arguments; getStaffsRet carries one page of StaffBean together with a
     * last-page flag.
     */
    interface View extends BaseView {

        //删除员工
        void deleteStaffsRet();

        //查询员工
        void getStaffsRet(List<StaffBean> staffBeans, boolean isLastPage);
    }
}
