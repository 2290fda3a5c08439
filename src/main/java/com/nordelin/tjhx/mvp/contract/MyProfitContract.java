/*
 * Fetches profit figures in two ways and checks cash application status. getProfit and
 * getProfitNew both yield GetProfitBean and are kept apart by separate View setters.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GetProfitBean;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;

public interface MyProfitContract {
    interface Presenter extends BasePresenter {
        void getProfit();
        /**
         * getProfitNew takes an int type argument, which getProfit does not.
         */
        void getProfitNew(int type);
        void getIsAppyCash();
    }

    interface View extends BaseView {
        void setProfit(GetProfitBean getProfitBean);
        void setProfitNew(GetProfitBean getProfitBean);
        void setIsAppyCash(IsAppyCashBean isAppyCashBean);
    }

}
