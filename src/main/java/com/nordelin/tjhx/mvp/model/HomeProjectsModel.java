/*
 * Supplies the data for the home project lists: top tags, recommended projects, keyword and nearby
 * project searches, mixed categories, ad click reports and footmarks. Each method turns its
 * arguments into one call on the shared BaseClient API, and some methods reorder arguments or fill
 * in fixed ones. The class has no fields, so no state is kept between calls.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class HomeProjectsModel {

    public Observable<BaseNordelinResponse<List<String>>> getTopTags(){
        // The argument is fixed at 15L, so callers cannot choose it.
        return BaseClient.getNordelinApi().getTopTags(15L);
    }

    public Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> getRecommendsProject(String keyword, String remoteLngLat,long randSeed, int page, int size){
        // Calls searchRecommendsProject; randSeed is passed through unchanged, and keyword and
        // remoteLngLat keep their order.
        return BaseClient.getNordelinApi().searchRecommendsProject(keyword, remoteLngLat, randSeed, page, size);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getProjects(String keyword, Integer categoryId, int page, int size, String adCode, String remoteLngLat, String tags, boolean isHot){
        // The API argument order differs from this method's: adCode, remoteLngLat and categoryId come before
        // tags. isHot sends "pv", otherwise an empty string.
        return BaseClient.getNordelinApi().searchProject(keyword, adCode, remoteLngLat, categoryId, tags, isHot ? "pv" : "", page, size);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getNearProjects(Long ownerUid, String keyword, Integer categoryId, int page, int size, Double distance, String remoteLngLat, String tags){
        // ownerUid and distance are boxed and go through as given, possibly null; null is always
        // sent for the fourth argument, which follows distance, and for the eighth, which comes
        // just before page.
        return BaseClient.getNordelinApi().searchNearProject(ownerUid, keyword, distance, null, remoteLngLat, categoryId, tags, null, page, size);
    }

    public Observable<BaseNordelinResponse<List<CategoryEntity>>> getMixedCategories(){
        return BaseClient.getNordelinApi().getMixedCategories();
    }

    public Observable<BaseNordelinResponse> reportAdClickWorks(Long positionId, long worksId){
        // positionId is a boxed Long, so it may be null; worksId is a primitive and cannot be.
        return BaseClient.getNordelinApi().reportAdClickWorks(positionId, worksId);
    }


    /**
     * subordinateUid selects between two overloads of addFootmarkByWorksUid; requestBody is passed
     * unchanged either way.
     */
    public Observable<BaseNordelinResponse> addFootmarkByWorksUid(long subordinateUid, RequestBody requestBody){
        // -1 means no subordinate uid is given
        if(subordinateUid == -1){
            return BaseClient.getNordelinApi().addFootmarkByWorksUid(requestBody);
        }else {
            // Any value other than -1, including 0 and other negatives, takes the overload that
            // sends subordinateUid.
            return BaseClient.getNordelinApi().addFootmarkByWorksUid(subordinateUid, requestBody);
        }
    }
}
