package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;

import rx.Observable;

public class ProjectEditModel {

    /**
     * 唤醒求解器
     */
    public Observable<BaseNordelinResponse> activateSolver(long workId) {
        // Same request as ProjectEditSkyModel.activateSolver; the response carries no typed
        // payload.
        return BaseClient.getNordelinApi().activateSolver(workId);
    }

    /**
     * 获取拍照设备列表
     */
    public Observable<BaseNordelinResponse<PhotographicEquipmentBean>> getPhotographicEquipment(String phoneNumber) {
        // phoneNumber is forwarded as given; no null or empty check happens here.
        return BaseClient.getNordelinApi().getPhotographicEquipment(phoneNumber);
    }
}
