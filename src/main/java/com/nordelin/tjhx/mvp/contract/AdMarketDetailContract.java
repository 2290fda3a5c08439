package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import java.util.List;

public interface AdMarketDetailContract {
    interface Presenter extends BasePresenter {
        /**
         * Creating an order returns a unified order to pay. Its trade state is then read with
         * adUnifiedOrderQuery, which here takes an orderId.
         */
        void createAndPayForAdOrder(long id, String positionIds, String startDate, int weeks);
        void adUnifiedOrderQuery(long orderId);
        void getModelTags(long modelId);
        /**
         * tags is one String, while getModelTagsRet returns a List.
         */
        void saveTags(long modelId, String tags);
    }

    interface View extends BaseView {
        void createAndPayForAdOrderRet(UnifiedOrderBeanV2 bean);
        void adUnifiedOrderQueryRet(TradeStateBean bean);
        void getModelTagsRet(List<String> tags);
        void saveTagsRet();
    }
}
