package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.CatBean;
import com.nordelin.tjhx.bean.callback.PlanProductBean;

import java.util.List;

import rx.Observable;

public class CommissionPlanProductsPickerModel {
    /**
     * catIds go as a list beside the keyword; a null or empty list is passed through as given.
     */
    public Observable<BaseNordelinResponse<List<PlanProductBean>>> getCommissionPlanProducts(String keyword, List<Long> catIds) {
        return BaseClient.getNordelinApi().getCommissionPlanProducts(keyword, catIds);
    }

    /**
     * The categories call takes the keyword alone.
     */
    public Observable<BaseNordelinResponse<List<CatBean>>> getCommissionPlanProductCats(String keyword) {
        return BaseClient.getNordelinApi().getCommissionPlanProductCats(keyword);
    }
}
