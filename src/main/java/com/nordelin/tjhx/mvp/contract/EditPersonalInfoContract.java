/*
 * Declares one personal info update request and a View callback that carries no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface EditPersonalInfoContract {

    interface Presenter extends BasePresenter {

        /**
         * gender is a boxed Integer, so it may be null.
         */
        void updatePersonalInfo(String nickName, Integer gender, String birthday, String profile, String city);
    }

    interface View extends BaseView {

        void setUpdatePersonalInfoRet();

    }
}
