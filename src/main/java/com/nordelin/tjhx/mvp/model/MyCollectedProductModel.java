/*
 * Wraps two requests to the SealsClient API. Each sends the same fixed leading arguments (empty
 * strings, ToolUtils.getAESCode() and SealsApplication.TOKEN) and puts the caller's map last.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class MyCollectedProductModel {
    public Observable<AllProductsBean> getMyCollectedProduct(HashMap<String, String> map) {
        return SealsClient.getSeals().getMyCollectedProduct("", "", "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN, map);
    }

    /**
     * The map alone carries what changes in the collect request; this method adds nothing to it.
     */
    public Observable<CommonBean> setProductCollected(HashMap<String, String> map) {
        return SealsClient.getSeals().setProductCollected("", "", "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN, map);
    }
}
