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
     * @param type
     * @param geoRange
     * @param space
     * @param lng
     * @param lat
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchLookAroundItems(String keyword, String type, Double geoRange, Integer space,
                                                                                          String lng, String lat, int pageIndex, int pageSize) {
        return BaseClient.getNordelinApi().searchLookAroundItems(keyword, type, geoRange, space, lng, lat, pageIndex, pageSize);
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
     * @param id
     * @param reqBody
     * @return
     */
    public Observable<BaseNordelinResponse> addFootmarkByWorksUid(long id, RequestBody reqBody){
        // -1 means there is no works id, so the request goes to the API variant that takes no id.
        if (id == -1){
            return BaseClient.getNordelinApi().addFootmarkByWorksUid(reqBody);
        }
        return BaseClient.getNordelinApi().addFootmarkByWorksUid(id, reqBody);
    }

    /**
     * 上报全景广告点击量
     * @param worksId   全景作品id
     * @param adId      全景点击的广告id
     * @return
     */
    public Observable<BaseNordelinResponse> reportAdClickWorks(Long worksId, long adId) {
        // worksId is boxed and may be null; adId is always required.
        return BaseClient.getNordelinApi().reportAdClickWorks(worksId, adId);
    }
}
