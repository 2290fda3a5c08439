/*
 * Requests balance detail through the Seals client and returns its bean directly, without a
 * BaseNordelinResponse wrapper.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.BalanceDetailBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class BalanceDetailModel {
    public Observable<BalanceDetailBean> getBalanceDetail(HashMap<String, String> params) {
        // ToolUtils.getAESCode() and SealsApplication.TOKEN are read again on every call, and the
        // caller's params map is sent unchanged.
        return SealsClient.getSeals().getBalanceDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }
}
