/*
 * Fetches promotion material for one works id (content, a poster and a video), each as a direct
 * pass-through to the API Observable with no boss routing.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionVideoBean;

import rx.Observable;

public class WxGoodsShareModel {

    public Observable<BaseNordelinResponse<WorksPromotionContentBean>> getWorksPromotionContent(long worksId){
        return BaseClient.getNordelinApi().getWorksPromotionContent(worksId);
    }

    /**
     * The poster result is typed as a plain String inside the response; appId and path are
     * forwarded untouched.
     */
    public Observable<BaseNordelinResponse<String>> getWorksPromotionPoster(long worksId, String appId, String path) {
        return BaseClient.getNordelinApi().getWorksPromotionPoster(worksId, appId, path);
    }

    public Observable<BaseNordelinResponse<WorksPromotionVideoBean>> getWorksPromotionVideo(long worksId, String appId) {
        return BaseClient.getNordelinApi().getWorksPromotionVideo(worksId, appId);
    }
}
