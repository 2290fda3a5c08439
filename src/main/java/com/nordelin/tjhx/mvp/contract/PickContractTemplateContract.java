package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ContractTemplateBean;

import java.util.List;

public interface PickContractTemplateContract {
    interface Presenter extends BasePresenter {
        /**
         * Templates are requested by a String keyword and come back as one unpaged list.
         */
        void getContractTemplates(String keyword);     //获取合同模板信息
    }

    interface View extends BaseView {
        void getContractTemplatesRet(List<ContractTemplateBean> contractTemplateBeans);     //获取合同模板信息结果
    }
}
