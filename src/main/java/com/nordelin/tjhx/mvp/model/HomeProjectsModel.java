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
        // Sends the fixed argument 15L, so every caller gets the same tag request.
        return BaseClient.getNordelinApi().getTopTags(15L);
    }

    public Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> getRecommendsProject(String keyword, String tag,long worksId, int page, int size){
        return BaseClient.getNordelinApi().searchRecommendsProject(keyword, tag, worksId, page, size);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getProjects(String region, Integer onSale, int page, int size, String worksType, String cat, String keyword, boolean isHot){
        // The API argument order differs from this method's: worksType, cat and onSale come before
        // keyword. isHot sends "pv", otherwise an empty string.
        return BaseClient.getNordelinApi().searchProject(region, worksType, cat, onSale, keyword, isHot ? "pv" : "", page, size);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getNearProjects(Long id, String region, Integer onSale, int page, int size, Double distance, String worksType, String cat){
        // distance goes third, and the fourth and eighth slots are sent as null. Page and size
        // stay last.
        return BaseClient.getNordelinApi().searchNearProject(id, region, distance, null, worksType, onSale, cat, null, page, size);
    }

    public Observable<BaseNordelinResponse<List<CategoryEntity>>> getMixedCategories(){
        return BaseClient.getNordelinApi().getMixedCategories();
    }

    public Observable<BaseNordelinResponse> reportAdClickWorks(Long adId, long worksId){
        return BaseClient.getNordelinApi().reportAdClickWorks(adId, worksId);
    }


    public Observable<BaseNordelinResponse> addFootmarkByWorksUid(long worksUid, RequestBody requestBody){
        // -1 means no works uid is given
        if(worksUid == -1){
            return BaseClient.getNordelinApi().addFootmarkByWorksUid(requestBody);
        }else {
            // Any value other than -1, including 0 and other negatives, takes the overload that
            // sends worksUid.
            return BaseClient.getNordelinApi().addFootmarkByWorksUid(worksUid, requestBody);
        }
    }
}
