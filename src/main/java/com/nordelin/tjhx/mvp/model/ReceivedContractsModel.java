package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ReceiverContractBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import rx.Observable;

public class ReceivedContractsModel {
    /**
     * 接收合同
     * */
    public Observable<BaseNordelinResponse<Pagelist<ReceiverContractBean>>> getReceivedContracts(
            String keyword, int page, int pageSize){
        // page and pageSize go straight to the server; nothing here bounds them or checks for
        // zero.
        return BaseClient.getNordelinApi().getReceivedContracts(keyword, page, pageSize);
    }

    /**
     * 拒绝合同
     */
    public Observable<BaseNordelinResponse> rejectContract(long signingId){
        // Takes signingId as a long, while ReceivingDetailModel.rejectReceiving takes its id as a
        // String.
        return BaseClient.getNordelinApi().rejectContract(signingId);
    }

    /**
     * 合同付款
     * */
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> payContract(long id, String tradeFee, String tradeMessage){
        // tradeFee and tradeMessage are both Strings, so their order is not checked by the compiler.
        return BaseClient.getNordelinApi().payContract(id, tradeFee, tradeMessage);
    }

    /**
     * 合同付款结果查询
     * */
    public Observable<BaseNordelinResponse<TradeStateBean>> contractUnifiedOrderQuery(long id){
        return BaseClient.getNordelinApi().contractUnifiedOrderQuery(id);
    }
}
