package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;

import rx.Observable;

/**
 * @Description 拍摄订单
 */
public class ShootingRequirementsModel {
    public Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getShootingRequirements(
            String keyword, int pageNum, int pageSize) {
        // keyword is a plain string. pageNum and pageSize go straight to the API with no
        // checks here.
        return BaseClient.getNordelinApi().getShootingRequirements(keyword, pageNum, pageSize);
    }
}
