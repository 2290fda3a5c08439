/*
 * Three independent lookups for one works id: a poster, which comes back only as a URL string, a
 * promotion video and promotion content. Each is returned to View in the Ret method of matching
 * name.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionVideoBean;

public interface WxGoodsShareContract {
    interface Presenter extends BasePresenter {
        void getWorksPromotionPoster(long worksId);
        void getWorksPromotionVideo(long worksId);
        void getWorksPromotionContent(long worksId);
    }

    interface View extends BaseView {
        void getWorksPromotionPosterRet(String posterUrl);
        void getWorksPromotionVideoRet(WorksPromotionVideoBean bean);
        void getWorksPromotionContentRet(WorksPromotionContentBean bean);
    }
}
