/*
 * Declares the music library's MVP pair: the Presenter requests background-music tags and top
 * music for a String, and the View receives either a tag list or a map whose String keys each hold
 * a list of TopBgmBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.BgmTagBean;
import com.nordelin.tjhx.bean.callback.TopBgmBean;

import java.util.List;
import java.util.Map;

public interface MusicLibraryContract {
    interface Presenter extends BasePresenter{
        void getBgmTags();
        /**
         * 获取可用的顶级音乐标签（顶级标签集合）
         * @param top
         */
        void getTopBgms(String top);
    }

    interface View extends BaseView{
        void getBgmTagsRet(List<BgmTagBean> bgmTagBeans);
        void getTopBgmsRet(Map<String, List<TopBgmBean>> map);
    }
}
