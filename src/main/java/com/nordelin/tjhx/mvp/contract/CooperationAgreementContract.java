/*
 * Declares uploading a commission agreement picture URL with a rate, either for oneself or for a
 * subordinate uid. Only the first has a View callback, which receives a URL string.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface CooperationAgreementContract {

    interface Presenter extends BasePresenter {

        //上传协议
        void uploadCommissionProtocol(String picUrl, double rate);

        //上传客户协议
        void uploadCommissionProtocolCustomer(long subordinateUid, String picUrl, double rate);
    }

    interface View extends BaseView {

        //上传协议
        void uploadCommissionProtocolRet(String url);

    }
}
