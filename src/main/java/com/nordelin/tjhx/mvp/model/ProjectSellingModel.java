/*
 * Loads a project's detail and puts it up for sale through the Nordelin API. sellProject passes
 * projectId, phoneOrCode, price and describe by position with no validation, so a zero or negative
 * price reaches the server as is.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;

import rx.Observable;

public class ProjectSellingModel {
    public Observable<BaseNordelinResponse<ProjectDetailBean>> getProjectDetail(long projectId) {
        return BaseClient.getNordelinApi().getProjectDetail(projectId);
    }

    public Observable<BaseNordelinResponse> sellProject(long projectId,String phoneOrCode,double price,String describe) {
        return BaseClient.getNordelinApi().sellProject(projectId,phoneOrCode,price,describe);
    }
}
