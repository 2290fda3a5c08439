package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;

import rx.Observable;

public class AdOrderPlaceWorksModel{
    /**
     * Paged lookup of promotion works, filtered by phone and keyword as given by the caller.
     */
    public Observable<BaseNordelinResponse<Pagelist<PromotionWorkBean>>> getPromotionWorks(String phone, String keyword, int pageNo, int pageSize){
        return BaseClient.getNordelinApi().getPromotionWorks(phone, keyword, pageNo, pageSize);
    }
}
