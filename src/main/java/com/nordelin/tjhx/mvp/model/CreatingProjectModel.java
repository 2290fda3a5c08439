/*
 * Creates projects and looks up photographic equipment, forwarding each call to the shared
 * BaseClient API with no local checks.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;
import com.nordelin.tjhx.bean.callback.ProjectBean;

import rx.Observable;

public class CreatingProjectModel {
    /**
     * The whole ProjectBean is sent as given and the result comes back as a ProjectBean; nothing
     * here fills in or checks its fields.
     */
    public Observable<BaseNordelinResponse<ProjectBean>> createProject(ProjectBean projectBean){
        return BaseClient.getNordelinApi().createProject(projectBean);
    }

    /**
     * Equipment is looked up by phoneNumber alone.
     */
    public Observable<BaseNordelinResponse<PhotographicEquipmentBean>> getPhotographicEquipment(String phoneNumber){
        return BaseClient.getNordelinApi().getPhotographicEquipment(phoneNumber);
    }

}
