/*
 * Declares a read of bank account details and an update of them, each with a View callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.BankAccountBean;

public interface EditBankCardInfoContract {

    interface Presenter extends BasePresenter {
        void getBankAccountInfo();

        /**
         * The six fields are all plain Strings, so swapping two of the arguments still compiles.
         */
        void updateBankAccountInfo(String agentArea, String realName, String realPhone, String idCard, String icbcBank, String icbcCard);
    }

    interface View extends BaseView {
        void getBankAccountInfoRet(BankAccountBean mBankAccountBean);

        void updateBankAccountInfoRet();

    }
}
