/*
 * Declares the contract between a screen and its presenter for products bound to a customer's
 * works. The Presenter takes ids and request parameters and returns void. The View declares
 * callbacks ending in Ret that receive the results.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;

import java.util.ArrayList;
import java.util.List;

public interface CustomerMerchandiseMgtContract {

    interface Presenter extends BasePresenter {
        /**
         * productIds is a single String, not an array or list.
         */
        void bindingWorksSpuListCustomer(long subordinateUid, long projectId, String productIds, String listingTime, String delistingTime);
        void getWorksBindingProductsCustomer(long subordinateUid, long worksUid);
        void getCommissionProtocolCustomer(long subordinateUid);
        void getModelTags(long projectId);
    }

    interface View extends BaseView {
        /**
         * Takes no arguments, so it carries no data back from the binding request.
         */
        void bindingWorksSpuListCustomerRet();
        /**
         * The bound products arrive as a concrete ArrayList rather than a List, so an
         * implementation must supply that exact type.
         */
        void getWorksBindingProductsCustomerRet(ArrayList<BindingProductBean> bindingProductBeans);
        void getCommissionProtocolCustomerRet(GetCommissionProtocolBean getCommissionProtocolBean);
        void getModelTagsRet(List<String> tags);
    }
}
