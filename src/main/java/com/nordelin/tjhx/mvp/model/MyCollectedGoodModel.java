/*
 * Wraps four requests to the SealsClient API. Each sends the same leading arguments: three empty
 * strings, the value of ToolUtils.getAESCode(), another empty string and SealsApplication.TOKEN.
 * The caller's map comes last and is forwarded unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;
import com.nordelin.tjhx.bean.callback.MyCollectedGoodBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class MyCollectedGoodModel {
    public Observable<MyCollectedGoodBean> getMyCollectedGood(HashMap<String, String> map) {
        // The token and the AES code are read each time a method is called, so a request sends
        // whatever SealsApplication.TOKEN holds at that moment.
        return SealsClient.getSeals().getMyCollectedGood("", "", "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN, map);
    }

    public Observable<GoodSharePicBean> getGoodSharePic(HashMap<String, String> map) {
        return SealsClient.getSeals().getGoodSharePic("", "", "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN, map);
    }

    public Observable<CommonBean> setGoodCollected(HashMap<String, String> map) {
        return SealsClient.getSeals().setGoodCollected("", "", "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN, map);
    }

    public Observable<CommonBean> addShareRecord(HashMap<String, String> map) {
        return SealsClient.getSeals().addShareRecord("", "", "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN, map);
    }
}
