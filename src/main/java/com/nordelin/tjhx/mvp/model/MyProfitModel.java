package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.GetProfitBean;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

/**
 * 我的收益
 */

public class MyProfitModel {
    /**
     * 获取我的收益
     *
     * @return GetProfitBean 我的收益实体类
     */
    public Observable<GetProfitBean> getProfit() {
        // Takes no parameters. getProfitNew below returns the same GetProfitBean.
        return SealsClient.getSeals().getProfit("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN);
    }

    /**
     * 判断是否在可申请提现日期
     *
     * @return IsAppyCashBean 是否在可提现日期
     */
    public Observable<IsAppyCashBean> getIsAppyCash() {
        // Asks whether withdrawal is currently allowed. No date is sent from here.
        return SealsClient.getSeals().getIsAppyCash("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN);
    }

    /**
     * 获取会员收益总概览
     *
     * @param type 参数
     * @return GetProfitBean 我的收益实体类
     */
    public Observable<GetProfitBean> getProfitNew(int type) {
        // type is an int passed as is, with no range check here.
        return SealsClient.getSeals().getProfitNew("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN, type);
    }
}
