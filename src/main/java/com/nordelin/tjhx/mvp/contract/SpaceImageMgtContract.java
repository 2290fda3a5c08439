/*
 * Sets a workspace cover in two steps. uploadWorkspaceCover sends a file and reports its url
 * through editWorkspaceCoverRet.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

import java.io.File;

public interface SpaceImageMgtContract {
    interface View extends BaseView {
        /**
         * 编辑空间封面回调
         *
         * @param coverUrl 空间封面url
         */
        void editWorkspaceCoverRet(String coverUrl);
    }

    /**
     * selectWorkspaceCover saves a cover by id and has no callback declared in this View.
     */
    interface Presenter extends BasePresenter {
        /**
         * 编辑空间封面，返回url到editWorkspaceCoverRet()
         */
        void uploadWorkspaceCover(File file);

        /**
         * 保存空间封面
         */
        void selectWorkspaceCover(long coverId);
    }
}
