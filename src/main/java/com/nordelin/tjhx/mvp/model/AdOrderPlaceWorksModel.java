package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;

import rx.Observable;

public class AdOrderPlaceWorksModel{
    /**
     * Paged lookup of promotion works, filtered by keyword and authorName as given by the caller.
     */
    public Observable<BaseNordelinResponse<Pagelist<PromotionWorkBean>>> getPromotionWorks(String keyword, String authorName, int pageNo, int pageSize){
        return BaseClient.getNordelinApi().getPromotionWorks(keyword, authorName, pageNo, pageSize);
    }
}
