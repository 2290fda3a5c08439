/*
 * Loads one project's default settings by id through the Nordelin API. It hands back the client's
 * Observable unchanged, with no caching or checks.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ProjectDefaultSettingBean;

import rx.Observable;

public class ProjectEditDefaultSettingModel {

    /**
     * 从服务器获取作品默认设置
     */
    public Observable<BaseNordelinResponse<ProjectDefaultSettingBean>> getProjectDefaultSettings(long projectId) {
        return BaseClient.getNordelinApi().getProjectDefaultSettings(projectId);
    }
}
