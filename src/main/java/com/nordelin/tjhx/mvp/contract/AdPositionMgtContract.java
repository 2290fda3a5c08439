/*
 * Manages the ad positions of one category: listing, creating, deleting, editing, and fetching a
 * WeChat mini-program code for a position. Create and edit return the resulting AdPositionBean.
 * Delete and edit take a list index, and their callbacks carry an index.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;

import java.util.List;

public interface AdPositionMgtContract {
    interface Presenter extends BasePresenter {
        void getMyAdPositions(long categoryId);
        void createAdPosition(long categoryId, String name, String intro, double clickPrice);
        /**
         * positionIds is one String, while edit and the code request take a single long
         * positionId.
         */
        void deleteAdPosition(int index, long categoryId, String positionIds);
        void getWxMiniProgramCode(long categoryId, long positionId);
        void editAdPosition(int index, long categoryId, long positionId, String positionName, double clickPrice, boolean enable);
    }

    interface View extends BaseView {
        void getMyAdPositionsRet(List<AdPositionBean> beans);
        void deleteAdPositionRet(int index);
        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean);
        void editAdPositionRet(int index, AdPositionBean bean);
        void createAdPositionRet(AdPositionBean bean);
    }
}
