package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;

import java.util.List;

import rx.Observable;

public class ShootingVersionModel {

    public Observable<BaseNordelinResponse<List<ShootingVersionBean>>> getShootingVersions(String keyword) {
        // All versions come back as one unpaged list; keyword is forwarded unchanged.
        return BaseClient.getNordelinApi().getShootingVersions(keyword);
    }
}
