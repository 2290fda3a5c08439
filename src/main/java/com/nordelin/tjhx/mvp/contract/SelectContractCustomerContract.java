package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ContractCustomerBean;

import java.util.List;

public interface SelectContractCustomerContract {
    interface View extends BaseView {
        /**
         * 获取签约客户列表回调
         *
         * @param customers 签约客户列表
         * @param isLastPage 是否最后一页
         */
        void getContractCustomersRet(List<ContractCustomerBean> customers, boolean isLastPage);

        /**
         * 搜索签约客户回调
         */
        void searchContractCustomersRet(List<ContractCustomerBean> customers);
    }

    /**
     * getContractCustomers pages by pageNum and reports isLastPage. searchContractCustomers takes only a
     * keyword, and its callback carries no isLastPage flag.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取签约客户列表
         */
        void getContractCustomers(String keyword, int pageNum, int pageSize);

        /**
         * 搜索签约客户
         */
        void searchContractCustomers(String keyword);
    }
}
