/*
 * Calls checkLaunchTime on the Seals client, with the AES code and login TOKEN read at call time,
 * and returns the CommonBean reply.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

public class ToolUtilModel {

    public Observable<CommonBean> checkLaunchTime() {
        return SealsClient.getSeals().checkLaunchTime("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }
}
