package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.Observable;

public class ProjectMarketModel {

    /**
     * 模型交易市场列表
     *
     * @param keyword  搜索词
     * @param category 类型

     */
    public Observable<BaseNordelinResponse<Pagelist<ProjectMarketBean>>> searchMarketProject(String keyword, String category, String tags, String sortName, String order, int pageNumber, int pageSize) {
        // keyword, category, tags, sortName and order are all Strings forwarded by position,
        // so swapping two still compiles; keep the order matching the API.
        return BaseClient.getNordelinApi().searchMarketProject(keyword, category, tags, sortName,order, pageNumber, pageSize);
    }

    /**
     * 分类标签集合所有混排
     *
     */
    public Observable<BaseNordelinResponse<List<CategoryEntity>>> getMixedCategories() {
        return BaseClient.getNordelinApi().getMixedCategories();
    }
}
