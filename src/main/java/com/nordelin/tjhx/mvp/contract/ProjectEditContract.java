/*
 * Looks up photographic equipment by phone number and activates the solver for a project; the
 * equipment arrives as a PhotographicEquipmentBean, while activateSolverRet carries no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;

public interface ProjectEditContract {
    interface Presenter extends BasePresenter {
        void getPhotographicEquipment(String phoneNumber);

        void activateSolver(long projectId);
    }

    interface View extends BaseView {
        void setPhotographicEquipment(PhotographicEquipmentBean bean);

        void activateSolverRet();
    }
}
