package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjhx.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjhx.bean.callback.SuperConditionBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

/**
 * Each call reads TOKEN and getAESCode() when it is made, so values set after login apply to later
 * requests. isNextCommit is forwarded unchanged.
 */
public class SuperVipModel {

    public Observable<GetSuperH5UrlBean> getSuperMemberH5Url() {
        return SealsClient.getSeals().getSuperMemberH5Url("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    public Observable<SuperConditionBean> getSuperMemberCondition(int isNextCommit) {
        return SealsClient.getSeals().getSuperMemberCondition("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, isNextCommit);
    }

    public Observable<GetAgreementH5Bean> getAgreementH5() {
        return SealsClient.getSeals().getAgreementH5("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }
}
