/*
 * Loads the help-center content with no caller parameters, as an Observable of
 * getHelperCenterBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.getHelperCenterBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

/**
 * 帮助中心
 */

public class HelperCenterModel {
    /**
     * 获取帮助中心
     *
     * @return getHelperCenterBean 帮助中心
     */
    public Observable<getHelperCenterBean> getHelperCenter() {
        // Only the fixed slots, the getAESCode value and the current token are sent.
        return SealsClient.getSeals().getHelperCenter("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN);
    }
}
