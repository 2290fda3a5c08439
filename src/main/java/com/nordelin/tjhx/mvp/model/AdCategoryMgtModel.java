/*
 * Forwards ad-category calls to the API that BaseClient.getNordelinApi() returns: a paged list of
 * the caller's categories, creating and editing a category, and uploading its picture. Each method
 * passes its arguments unchanged and returns the RxJava Observable as is, so subscribing and
 * threading are left to the caller. No state is kept between calls.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PicUrlBean;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;

import okhttp3.MultipartBody;

import rx.Observable;

public class AdCategoryMgtModel{
    /**
     * pageNo and pageSize go out unchanged; keyword narrows the list.
     */
    public Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getMyAdCategories(String keyword, int pageNo, int pageSize){
        return BaseClient.getNordelinApi().getMyAdCategories(keyword, pageNo, pageSize);
    }

    /**
     * longitude and latitude are boxed Doubles, so they may be passed as null, unlike a primitive.
     */
    public Observable<BaseNordelinResponse> createAdCategory(String name, String description, String adCode, String address, String poiName, Double longitude, Double latitude, String tags, String positionNames) {
        // Creation sends positionNames but neither available nor online; those two flags can only
        // be set later through editAdCategory.
        return BaseClient.getNordelinApi().createAdCategory(name, description, adCode, address, poiName, longitude, latitude, tags, positionNames);
    }

    /**
     * available and online are boxed Booleans and, like longitude and latitude, may be passed as null.
     */
    public Observable<BaseNordelinResponse> editAdCategory(long categoryId, String name, String description, String adCode, String address, String poiName, Double longitude, Double latitude, Boolean available, Boolean online, String tags) {
        // Editing is keyed by categoryId and, unlike creation, sends no positionNames.
        return BaseClient.getNordelinApi().editAdCategory(categoryId, name, description, adCode, address, poiName, longitude, latitude, available, online, tags);
    }

    /**
     * The picture is one multipart part keyed by category id, and the reply holds a PicUrlBean.
     */
    public Observable<BaseNordelinResponse<PicUrlBean>> editAdCategoryPic(long id, MultipartBody.Part part) {
        return BaseClient.getNordelinApi().editAdCategoryPic(id, part);
    }
}
