/*
 * Loads guide content in two calls: the category list, and the paged guides for one category. The
 * categoryId passed to the second call picks which category's guides are paged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;
import com.nordelin.tjhx.bean.callback.SpaceInstructionCategoryBean;

import java.util.List;

import rx.Observable;

public class SpaceInstructionsModel {

    //获取指南分类
    public Observable<BaseNordelinResponse<List<SpaceInstructionCategoryBean>>> getSpaceInstructionCategories() {
        return BaseClient.getNordelinApi().getSpaceInstructionCategories();
    }

    //获取该分类id下的指南
    public Observable<BaseNordelinResponse<Pagelist<SpaceInstructionBean>>> getSpaceInstructions(long categoryId, int pageNum, int pageSize) {
        // categoryId, pageNum and pageSize are forwarded without checks.
        return BaseClient.getNordelinApi().getSpaceInstructions(categoryId, pageNum, pageSize);
    }
}
