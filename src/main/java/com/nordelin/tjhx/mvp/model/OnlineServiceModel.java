/*
 * Requests online service data from the SealsClient API. It sends three empty strings,
 * ToolUtils.getAESCode(), another empty string and SealsApplication.TOKEN, with no map.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.OnlineServiceBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

public class OnlineServiceModel {
    public Observable<OnlineServiceBean> getOnlineService() {
        return SealsClient.getSeals().getOnlineService("", "", "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN);
    }
}
