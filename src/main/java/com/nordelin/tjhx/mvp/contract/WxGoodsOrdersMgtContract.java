package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxGoodsOrderBean;

import java.util.List;

public interface WxGoodsOrdersMgtContract {
    interface Presenter extends BasePresenter {
        /**
         * Status and the expected date range are passed as strings.
         */
        void getWxGoodsOrders(String status, String startCreateTime, String endCreateTime, boolean forBoss);

        /**
         * A goods line is addressed by order_id together with mp_goods_id and skuId.
         * Both actions take the same three ids.
         */
        void remarkWxGoods(long order_id, long mp_goods_id, long skuId, String remark, boolean forBoss);

        void selfDeliveryWxGoods(long order_id, long mp_goods_id, long skuId, boolean forBoss);
    }

    interface View extends BaseView {
        void getWxGoodsOrdersRet(List<WxGoodsOrderBean> items);

        void remarkWxGoodsRet();

        void selfDeliveryWxGoodsRet();
    }
}
