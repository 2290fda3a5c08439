/*
 * Reads and updates the bank account record, both through the shared BaseClient API, with no
 * checks on the values sent.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.BankAccountBean;

import rx.Observable;

public class EditBankCardInfoModel {

    public Observable<BaseNordelinResponse<BankAccountBean>> getBankAccountInfo(){
        return BaseClient.getNordelinApi().getBankAccountInfo();
    }

    /**
     * 修改/创建银行卡信息
     */
    public Observable<BaseNordelinResponse> updateBankAccountInfo(String agentArea, String realName, String  realPhone,
                                                          String idCard, String icbcBank, String icbcCard){
        // Arguments keep the method's own order; all six are strings, and this code lets any of
        // them be empty or null.
        return BaseClient.getNordelinApi().updateBankAccountInfo(agentArea, realName, realPhone, idCard,
                icbcBank, icbcCard);
    }
}
