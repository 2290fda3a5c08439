/*
 * Backs the product detail screen with five SealsClient requests: detail data, share image,
 * favourite toggle, click statistics and share recording. Each forwards the caller's map together
 * with the current token and getAESCode value. No fields are held, so any order between, for
 * example, loading the detail and toggling the favourite is enforced only by the caller.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GoodSelectedBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 商品详情
 */

public class GoodsModel {
    /**
     * 获取商品的具体信息
     *
     * @param data 参数类
     * @return GoodSelectedBean 商品实体类
     */
    public Observable<GoodSelectedBean> getGoodSelected(HashMap<String, String> data) {
        // The detail arrives as GoodSelectedBean; other calls on this screen take their parameters
        // from the caller's map, not from this result.
        return SealsClient.getSeals().getGoodSelected("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取商品分享图
     *
     * @param data 参数类
     * @return GoodSharePicBean 商品分享类
     */
    public Observable<GoodSharePicBean> getGoodSharePic(HashMap<String, String> data) {
        // Returns GoodSharePicBean, a different type from the share-content beans in
        // CommunityModel.
        return SealsClient.getSeals().getGoodSharePic("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 设置和取消收藏
     *
     * @param data 参数类
     * @return CommonBean 通用返回类
     */
    public Observable<CommonBean> setGoodCollected(HashMap<String, String> data) {
        // One service method both sets and clears the favourite, so the map itself must say which
        // action is meant.
        return SealsClient.getSeals().setGoodCollected("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 点击统计
     *
     * @param data 参数类
     * @return CommonBean 通用返回类
     */
    public Observable<CommonBean> statisticsClick(HashMap<String, String> data) {
        // Reports a click and yields only a CommonBean acknowledgement.
        return SealsClient.getSeals().statisticsClick("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 添加对分享产品的记录
     *
     * @param data 参数类
     * @return CommonBean 通用返回类
     */
    public Observable<CommonBean> addShareRecord(HashMap<String, String> data) {
        // Shares the addShareRecord endpoint with EverydayFree2Model.
        return SealsClient.getSeals().addShareRecord("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }
}
