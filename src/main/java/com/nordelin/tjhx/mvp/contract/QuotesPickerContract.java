package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;

import java.util.List;

/**
 * Same methods and argument order as QuotationMgtContract. A change to one is not carried over to
 * the other.
 */
public interface QuotesPickerContract {
    interface Presenter extends BasePresenter {
        void getMainQuotes(String keyword);

        void addMainQuote(String name);

        void editMainQuote(int index,long id,String mainQuoteName);

        void deleteMainQuote(int index, long id);

        /**
         * addSubQuote takes a single index, and addSubQuoteRet reports only a parentIndex.
         */
        void addSubQuote(int index,long mainQuoteId,String subQuoteName,double subQuotePrice,String subQuoteUnit,String subQuoteRemark);

        /**
         * Presenter methods take (index, parentIndex) but the View callbacks take (parentIndex,
         * index), so keep the order straight when passing them on.
         */
        void deleteSubQuote(int index,int parentIndex,long mainQuoteId, long subQuoteId);

        void editSubQuote(int index, int parentIndex, long mainQuoteId, long subQuoteId, String subQuoteName, double subQuotePrice, String subQuoteUnit, String subQuoteRemark);
    }

    interface View extends BaseView {
        void getMainQuotesRet(List<MainQuoteBean> data);

        void addMainQuoteRet(MainQuoteBean bean);

        void editMainQuoteRet(int index,MainQuoteBean bean);

        void deleteMainQuoteRet(int index);

        void addSubQuoteRet(int parentIndex,SubQuoteBean bean);

        void deleteSubQuoteRet(int parentIndex, int index);

        void editSubQuoteRet(int parentIndex, int index, SubQuoteBean data);
    }
}
