/*
 * Requests the Taobao authorization state for the current user as an Observable of TaobaoAuthBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.TaobaoAuthBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 授权管理
 */

public class AuthManageModel {
    /**
     * 获取淘宝授权信息
     *
     * @param data 参数类
     * @return TaobaoAuthBean 淘宝授权类
     */
    public Observable<TaobaoAuthBean> getTaoBaoAuthApi(HashMap<String, String> data){
        // Arguments are positional, so the caller's map must stay last, after the getAESCode value
        // and the token.
        return SealsClient.getSeals().getTaoBaoAuthApi("",
                "",
                "",
                ToolUtils.getAESCode(),
                "",
                SealsApplication.TOKEN,
                data);
    }
}
