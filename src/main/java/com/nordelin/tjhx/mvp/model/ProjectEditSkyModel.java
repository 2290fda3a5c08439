/*
 * Only wakes the solver for a work id through the Nordelin API. ProjectEditModel.activateSolver
 * makes the same call.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class ProjectEditSkyModel{

    /**
     * 唤醒求解器
     */
    public Observable<BaseNordelinResponse> activateSolver(long workId) {
        return BaseClient.getNordelinApi().activateSolver(workId);
    }
}
