/*
 * Contract for the signing plan: the presenter fetches a contract image for a quote and template
 * and sends a contract to a customer. The view receives the image as a UrlBean and gets a send
 * confirmation with no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;

/**
 * 签约计划
 */

public interface MakeContractContract {

    interface Presenter extends BasePresenter {

        void getContractImage(long quoteManagementId, long templateId);

        void sendContract(long quoteManagementId, long templateId, String imageUrl, long customerUid);
    }

    interface View extends BaseView {

        void getContractImageRet(UrlBean bean);

        void sendContractRet();
    }
}
