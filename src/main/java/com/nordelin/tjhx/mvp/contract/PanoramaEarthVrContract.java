package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface PanoramaEarthVrContract {
    /**
     * Every field, even businessType, goes as a String; uid must always be sent, as null when
     * absent.
     */
    interface Presenter extends BasePresenter{
        /**
         * 提交im聊天业务
         * @param posterId Oss地址poster的id值
         * @param businessType 业务类型，1：抖音主页、2：官网首页，3：爆品主页，4：全景地球，5：作品详情
         * @param target 目标用户的id
         * @param targetNickName 目标昵称
         * @param uid 本用户的id, 字段必传，为空传null
         */
        void commitImMessage(String posterId,String content,String businessType,String target,String targetNickName, String uid);
    }

    /**
     * The callback carries no data, only completion.
     */
    interface View extends BaseView{
        /**
         * 提交im聊天业务返回
         */
        void commitImMessageRet();
    }
}
