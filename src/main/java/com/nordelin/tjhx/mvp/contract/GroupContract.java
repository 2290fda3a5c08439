/*
 * Requests group details with a string map; the View receives them as a GroupReturnBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GroupReturnBean;

import java.util.HashMap;

public class GroupContract {
    /**
     * Because they are nested in a class, these interfaces need public to be reachable outside the
     * package.
     */
    public interface View extends BaseView{
        void setGroupDetail(GroupReturnBean groupReturnBean);
    }
    public interface Presenter extends BasePresenter{
        void getGroupDetail(HashMap<String,String> params);
    }
}
