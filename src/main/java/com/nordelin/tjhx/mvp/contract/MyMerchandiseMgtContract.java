/*
 * Declares the MVP pair for binding merchandise to a work. The Presenter fetches the commission
 * protocol, binds products to a work, reads a work's bound products and reads a model's tags, and
 * the View has one result method for each of these four requests. Two of the reads take a force
 * flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;

import java.util.ArrayList;
import java.util.List;

public interface MyMerchandiseMgtContract {
    interface Presenter extends BasePresenter {
        // 获取蜂鸟分佣协议
        void getCommissionProtocol(boolean force);

        // 作品绑定商品(模型id)
        void bindingWorksSpuList(long worksId, String productIds, String listingTime, String delistingTime, boolean forBoss);

        // 作品绑定商品(作品id)
        void getWorksBindingProducts(long worksId, boolean force);

        /**
         * 获取模型标签模型接口
         * @param modeId 模型id
         */
        void getModelTags(long modeId);
    }

    interface View extends BaseView {
        /**
         * Result of getCommissionProtocol; the force flag sent with the request is not passed
         * back, so this call does not tell the view how the data was fetched.
         */
        void getCommissionProtocolRet(GetCommissionProtocolBean commissionProtocolBean);

        // 作品绑定商品(模型id)结果
        void bindingWorksSpuListRet();

        // 作品绑定商品(作品id)结果
        void getWorksBindingProductsRet(ArrayList<BindingProductBean> bindingProductBeans);

        /**
         * 获取模型标签模型接口返回
         * @param modeTags 模型标签
         */
        void getModelTagsRet(List<String> modeTags);
    }
}
