/*
 * Requests member data with a string map and member info with no arguments. The View receives them
 * as MemberBean through setMember and as MemberInfoBean through setMembertInfo.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MemberBean;
import com.nordelin.tjhx.bean.callback.MemberInfoBean;

import java.util.HashMap;

public interface MemberContract {
    interface Presenter extends BasePresenter {
        void getMember(HashMap<String, String> params);
        void getMemberInfo();
    }

    interface View extends BaseView {
        void setMember(MemberBean memberBean);
        void setMembertInfo(MemberInfoBean memberInfoBean);
    }

}
