package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PicUrlBean;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Each method returns the shared API client's Observable as is and adds no threading, caching or
 * error handling.
 */
public class AdCategoryMgtModel{
    public Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getMyAdCategories(String keyword, int pageNo, int pageSize){
        return BaseClient.getNordelinApi().getMyAdCategories(keyword, pageNo, pageSize);
    }

    /**
     * price and radius are boxed Doubles, so they may be passed as null, unlike a primitive.
     */
    public Observable<BaseNordelinResponse> createAdCategory(String picUrls, String description, String latitude, String longitude, String name, Double price, Double radius, String tags, String url) {
        return BaseClient.getNordelinApi().createAdCategory(picUrls, description, latitude, longitude, name, price, radius, tags, url);
    }

    /**
     * available and online are boxed Booleans and, like price and radius, may be passed as null.
     */
    public Observable<BaseNordelinResponse> editAdCategory(long categoryId, String name, String description, String latitude, String longitude, String importances, Double price, Double radius, Boolean available, Boolean online, String tags) {
        return BaseClient.getNordelinApi().editAdCategory(categoryId, name, description, latitude, longitude, importances, price, radius, available, online, tags);
    }

    public Observable<BaseNordelinResponse<PicUrlBean>> editAdCategoryPic(long id, MultipartBody.Part part) {
        return BaseClient.getNordelinApi().editAdCategoryPic(id, part);
    }
}
