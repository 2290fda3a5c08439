package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WithdrawalRecordBean;

import java.util.List;

public interface WithdrawalRecordsContract {
    interface Presenter extends BasePresenter {
        /**
         * pageNum and limit select a page. The callback's isLastPage flag tells the view whether
         * this is the last page.
         */
        void getWithdrawalRecords(String[] status_list,String keyword, int pageNum, int limit);
    }

    interface View extends BaseView {
        void getWithdrawalRecordsRet(List<WithdrawalRecordBean> items, boolean isLastPage);
    }
}
