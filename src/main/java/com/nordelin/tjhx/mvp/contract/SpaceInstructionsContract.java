package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;
import com.nordelin.tjhx.bean.callback.SpaceInstructionCategoryBean;

import java.util.List;

public interface SpaceInstructionsContract {
    interface View extends BaseView {
        /**
         * 获取空间使用说明类别列表回调
         *
         * @param categories 空间使用说明类别列表
         */
        void getSpaceInstructionCategoriesRet(List<SpaceInstructionCategoryBean> categories);

        /**
         * 获取空间使用说明列表回调
         *
         * @param instructions 空间使用说明列表
         * @param isLastPage   是否最后一页
         */
        void getSpaceInstructionsRet(List<SpaceInstructionBean> instructions, boolean isLastPage);
    }

    /**
     * getSpaceInstructions filters by categoryId, pages by pageNum and reports isLastPage; pageNum is an
     * int. The category list has no paging.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取空间使用说明类别列表
         */
        void getSpaceInstructionCategories();

        /**
         * 获取空间使用说明列表
         */
        void getSpaceInstructions(long categoryId, int pageNum, int pageSize);
    }
}
