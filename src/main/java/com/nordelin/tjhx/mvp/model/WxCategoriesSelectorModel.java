package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjhx.bean.request.WxCategoryGetListReqData;

import java.util.List;

import rx.Observable;

/**
 * 微信-选择类目 模型
 */
public class WxCategoriesSelectorModel {

    /**
     * 获取类目列表
     *
     * @param reqData 获取类目列表参数
     *                firstCatId 一级目录id, 不传则获取一级类目
     *                secondCatId 二级目录id, 不传则获取二级类目
     * @return 类目列表
     */
    public Observable<BaseNordelinResponse<List<WxCategoryGetListBean>>> getWxCategories(WxCategoryGetListReqData reqData) {
        // Calls the V2 endpoint; the category level returned depends on which ids are set in
        // reqData, as listed above.
        return BaseClient.getNordelinApi().getWxCategoriesV2(reqData);
    }
}
