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
         * @param hasMore   是否有下一页
         */
        void getContractCustomersRet(List<ContractCustomerBean> customers, boolean hasMore);

        /**
         * 搜索签约客户回调
         */
        void searchContractCustomersRet(List<ContractCustomerBean> customers);
    }

    /**
     * getContractCustomers pages by pageNum and reports hasMore. searchContractCustomers takes only a
     * keyword, and its callback carries no hasMore flag.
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
