package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface WxAddressInfoEditContract {
    interface Presenter extends BasePresenter {
        /**
         * is_default is a String while isAdd is a boolean. The completion callback returns no
         * data.
         */
        void addWxAddressInfo(String province, String city, String district, String address, String is_default, String receiver_name, String detailed_address, String tel, boolean isAdd);
    }

    interface View extends BaseView {
        void addWxAddressInfoRet();
    }
}
