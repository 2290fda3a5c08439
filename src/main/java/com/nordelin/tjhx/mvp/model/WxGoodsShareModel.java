package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionVideoBean;

import rx.Observable;

/**
 * Promotion content for one works item; none of these calls has a boss variant.
 */
public class WxGoodsShareModel {

    public Observable<BaseNordelinResponse<WorksPromotionContentBean>> getWorksPromotionContent(long worksId){
        return BaseClient.getNordelinApi().getWorksPromotionContent(worksId);
    }

    /**
     * The poster result is typed as a plain String rather than a bean.
     */
    public Observable<BaseNordelinResponse<String>> getWorksPromotionPoster(long worksId, String bizType, String bizId) {
        return BaseClient.getNordelinApi().getWorksPromotionPoster(worksId, bizType, bizId);
    }

    public Observable<BaseNordelinResponse<WorksPromotionVideoBean>> getWorksPromotionVideo(long worksId, String template) {
        return BaseClient.getNordelinApi().getWorksPromotionVideo(worksId, template);
    }
}
