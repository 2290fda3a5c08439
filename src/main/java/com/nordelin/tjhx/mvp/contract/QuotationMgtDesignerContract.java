package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.DesignQuoteBean;

public interface QuotationMgtDesignerContract {
    interface Presenter extends BasePresenter {
        void getDesignQuote();

        void addDesignQuote(DesignQuoteBean bean);

        void editDesignQuote(long id,DesignQuoteBean bean);
    }

    interface View extends BaseView {
        void getDesignQuoteRet(DesignQuoteBean bean);

        void addDesignQuoteRet();

        void editDesignQuoteRet();
    }
}
