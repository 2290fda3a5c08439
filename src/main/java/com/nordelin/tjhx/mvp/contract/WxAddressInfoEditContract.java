/*
 * Saves one address given as separate fields, passed along with a forBoss flag. The View callback
 * carries no data and only marks that the save finished.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface WxAddressInfoEditContract {
    interface Presenter extends BasePresenter {
        /**
         * The completion callback returns no data.
         */
        void addWxAddressInfo(String userName, String telNumber, String provinceName, String cityName, String countyName, String detailInfo, String nationalCode, String postalCode, boolean forBoss);
    }

    interface View extends BaseView {
        void addWxAddressInfoRet();
    }
}
