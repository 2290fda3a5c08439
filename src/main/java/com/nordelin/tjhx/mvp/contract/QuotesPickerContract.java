/*
 * Declares the same presenter and view methods as QuotationMgtContract, with editMainQuote's name
 * parameter called mainQuoteName: main quotes are fetched by keyword and added, renamed or
 * deleted, and sub quotes are managed under them. Positions sent with edit, delete and sub-quote
 * add requests recur in the matching callbacks, letting the view update rows in place.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;

import java.util.List;

public interface QuotesPickerContract {
    interface Presenter extends BasePresenter {
        void getMainQuotes(String keyword);

        void addMainQuote(String name);

        void editMainQuote(int index,long id,String mainQuoteName);

        /**
         * deleteMainQuoteRet takes only the index, not the id.
         */
        void deleteMainQuote(int index, long id);

        /**
         * addSubQuote and addSubQuoteRet take only a mainPosition.
         */
        void addSubQuote(int mainPosition,long mainQuoteId,String subQuoteName,double subQuotePrice,String subQuoteUnit,String subQuoteRemark);

        void deleteSubQuote(int mainPosition,int subPosition,long mainQuoteId, long subQuoteId);

        /**
         * Both positions and both ids are passed; editSubQuoteRet receives the positions with the
         * resulting SubQuoteBean.
         */
        void editSubQuote(int mainPosition, int subPosition, long mainQuoteId, long subQuoteId, String subQuoteName, double subQuotePrice, String subQuoteUnit, String subQuoteRemark);
    }

    interface View extends BaseView {
        void getMainQuotesRet(List<MainQuoteBean> data);

        void addMainQuoteRet(MainQuoteBean bean);

        void editMainQuoteRet(int index,MainQuoteBean bean);

        void deleteMainQuoteRet(int index);

        void addSubQuoteRet(int mainPosition,SubQuoteBean bean);

        void deleteSubQuoteRet(int mainPosition, int subPosition);

        void editSubQuoteRet(int mainPosition, int subPosition, SubQuoteBean data);
    }
}
