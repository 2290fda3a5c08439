/*
 * Declares looking up photographic equipment by phone number and creating a project from a
 * ProjectBean. The View receives the equipment bean and the created project.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;
import com.nordelin.tjhx.bean.callback.ProjectBean;

public interface CreatingProjectContract {
    interface Presenter extends BasePresenter {
        //获取摄影设备
        void getPhotographicEquipment(String phoneNumber);

        //新建项目
        void createProject(ProjectBean projectBean);
    }

    interface View extends BaseView {
        //设置摄影设备
        void setPhotographicEquipment(PhotographicEquipmentBean photographicEquipmentBean);

        //设置新建的项目
        void setNewProject(ProjectBean project);
    }
}
