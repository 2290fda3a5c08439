package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.ProfileBean;

import rx.Observable;

/**
 * Exposes only getProfile, which is the same call MineNordelinModel.getProfile makes.
 */
public class MineNordelin2Model {

    public Observable<BaseNordelinResponse<ProfileBean>> getProfile(){
        return BaseClient.getNordelinApi().getProfile();
    }

}
