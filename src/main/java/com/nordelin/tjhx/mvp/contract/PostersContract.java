package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PosterBean;
import com.nordelin.tjhx.bean.callback.PosterCategoryBean;

import java.util.List;

public interface PostersContract {
    interface Presenter extends BasePresenter {
        /**
         * The current poster comes back as raw image bytes; the H5 and mini poster calls return a
         * URL string.
         */
        void getCurH5Poster(String path, long posterId);    //获取当前作品的 h5 分享海报图片


        void getH5Poster(long userId, String type, String path, long posterId);   //获取作品 H5 精美海报二维码

        void getMiniPoster(long userId, String type, String appId, String path, long posterId);      //获取作品微信小程序海报二维码

        void getPosterCategories();     //获取海报分类

        /**
         * Category queries are paged with current and size; isLastPage in the result marks the
         * last page.
         */
        void getPostersByCategory(long classifyId, String keyword, int current, int size);   //根据分类查询海报数据
    }

    interface View extends BaseView {
        void getCurH5PosterRet(byte[] bytes);       //获取当前作品的 h5 分享海报图片结果

        void getH5PosterRet(String url);        //获取作品 H5 精美海报二维码结果

        void getMiniPosterRet(String url);      //获取作品微信小程序海报二维码结果

        void getPosterCategoriesRet(List<PosterCategoryBean> posterCategoryBeans);      //获取海报分类结果

        void getPostersByCategoryRet(List<PosterBean> posterBeans, boolean isLastPage);     //根据分类查询海报数据结果
    }
}
