package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Model for the look-around search. Calls return the API observable unchanged.
 */
public class LookAroundModel {
    /**
     * 寻找空间
     * @param keyword
     * @param remoteLngLat
     * @param geoRange
     * @param categoryId
     * @param tags
     * @param order
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchLookAroundItems(String keyword, String remoteLngLat, Double geoRange, Integer categoryId,
                                                                                          String tags, String order, int pageIndex, int pageSize) {
        return BaseClient.getNordelinApi().searchLookAroundItems(keyword, remoteLngLat, geoRange, categoryId, tags, order, pageIndex, pageSize);
    }

    /**
     * 查询标签
     * @param types
     * @return
     */
    public Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(String types) {
        return BaseClient.getNordelinApi().getTagsByCategory(types);
    }

    /**
     * 添加浏览量
     * @param subordinateUid
     * @param reqBody
     * @return
     */
    public Observable<BaseNordelinResponse> addFootmarkByWorksUid(long subordinateUid, RequestBody reqBody){
        // -1 means there is no subordinate uid, so the request goes to the API variant that takes no subordinateUid.
        if (subordinateUid == -1){
            return BaseClient.getNordelinApi().addFootmarkByWorksUid(reqBody);
        }
        return BaseClient.getNordelinApi().addFootmarkByWorksUid(subordinateUid, reqBody);
    }

    /**
     * 上报全景广告点击量
     * @param positionId   全景点击的广告id
     * @param worksUid      全景作品id
     * @return
     */
    public Observable<BaseNordelinResponse> reportAdClickWorks(Long positionId, long worksUid) {
        // positionId is boxed and may be null; worksUid is always required.
        return BaseClient.getNordelinApi().reportAdClickWorks(positionId, worksUid);
    }
}
