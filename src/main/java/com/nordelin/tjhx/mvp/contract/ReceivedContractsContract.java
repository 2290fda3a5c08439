/*
 * Lists received contracts, filtered by project name and paged with isLastPage, and lets the user
 * pay or reject one by contractId. Paying yields a UnifiedOrderBeanV2 and
 * contractUnifiedOrderQuery yields a TradeStateBean, so a caller can place an order and then check
 * its trade state.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ReceiverContractBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import java.util.List;

public interface ReceivedContractsContract {
    interface Presenter extends BasePresenter {
        void getReceivedContracts(String projectName,int page,int pageSize);

        /**
         * tradeFee and tradeMessage are strings, so formatting the amount falls to the caller. The order
         * comes back as UnifiedOrderBeanV2.
         */
        void payContract(long contractId,String tradeFee,String tradeMessage);

        void rejectContract(long contractId);

        /**
         * Takes only the contractId, not any field from the UnifiedOrderBeanV2.
         */
        void contractUnifiedOrderQuery(long contractId);
    }

    interface View extends BaseView {
        void getReceivedContractsRet(List<ReceiverContractBean> contracts,boolean isLastPage);

        void payContractRet(UnifiedOrderBeanV2 unifiedOrderBeanV2);

        void contractUnifiedOrderQueryRet(TradeStateBean tradeStateBean);

        void rejectContractRet();
    }
}
