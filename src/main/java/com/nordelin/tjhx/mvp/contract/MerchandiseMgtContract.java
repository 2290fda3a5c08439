package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MerchandiseBean;

import java.util.List;

/**
 * 我的模块 - 商品管理
 */

public interface MerchandiseMgtContract {

    interface Presenter extends BasePresenter {

        /**
         * The three list queries share keyword and paging, and all of them report through
         * setMerchandises.
         */
        void getMerchandisesOnOffer(String keyword, int page, int pageSize);

        void getMerchandisesInWarehouse(String keyword, int page, int pageSize);

        void getMerchandisesSoldOut(String keyword, int page, int pageSize);

        /**
         * merchandiseIds is a single String, so several ids travel in one value. position is handed
         * back in the matching Ret call.
         */
        void onlineMerchandises(int position, String merchandiseIds);

        void offlineMerchandises(int position, String merchandiseIds);

        void deleteMerchandises(int position, String merchandiseIds);
    }

    interface View extends BaseView {

        /**
         * isLastPage tells the view whether this is the last page.
         */
        void setMerchandises(List<MerchandiseBean> merchandises, boolean isLastPage);

        void onlineMerchandisesRet(int position);

        void offlineMerchandisesRet(int position);

        void deleteMerchandisesRet(int position);
    }
}
