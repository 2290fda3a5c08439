/*
 * Gathers the Nordelin API calls that edit a project's settings. These cover basic and model info,
 * music upload and linking, tags, default flags, static and video covers, and plan, logo and
 * city-express uploads. They also cover the express type and mini-program info, deleting stored
 * files and recording which uploaded files exist. Results are typed only where data comes back:
 * edit info, uploaded music, express info and categories. The class keeps no state, and each call
 * is a separate request, so any order between an upload and a later attribute save is set by the
 * caller.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjhx.bean.callback.WorkExpressBean;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Every method forwards its arguments unchanged to the Nordelin API; none checks ids, files or
 * strings.
 */
public class ProjectSettingModel {

    /**
     * 设置——工程信息
     */
    public Observable<BaseNordelinResponse<ProjectEditInfoBean>> getProjectEditInfo(final long id) {
        return BaseClient.getNordelinApi().getProjectEditInfo(id);
    }

    /**
     * 设置——音乐上传
     */
    public Observable<BaseNordelinResponse<MusicBean>> uploadMyMusic(final MultipartBody.Part audio, String tags) {
        // audio must already be a built multipart part; tags travel alongside it as a plain
        // string.
        return BaseClient.getNordelinApi().uploadMyMusic(audio, tags);
    }

    /**
     * 设置——配乐
     */
    public Observable<BaseNordelinResponse> correlateModelBgm(long modelId, long bgmId) {
        // Links an existing bgm id to the model, and the response carries no typed data.
        return BaseClient.getNordelinApi().correlateModelBgm(modelId, bgmId);
    }

    /**
     * 设置——模型信息
     */
    public Observable<BaseNordelinResponse> updateModelAttr(long modelId, String name, String poiName, String address,
                                                          String adCode, Double longitude,
                                                          Double latitude, String desc, String contact, String note, String monitoringPassword) {
        // longitude and latitude are Double while desc, contact and note are String. All eleven values go by
        // position, so keep the order when editing either signature.
        return BaseClient.getNordelinApi().updateModelAttr(modelId, name, poiName, address, adCode,
                longitude, latitude, desc, contact, note, monitoringPassword);
    }

    /**
     * 设置——标签
     */
    public Observable<BaseNordelinResponse> saveTags(long modelId, String tags) {
        // Uses the same plain saveTags endpoint that ProjectEditTags2Model calls when
        // isBossAccount is false.
        return BaseClient.getNordelinApi().saveTags(modelId, tags);
    }



    /**
     * 设置——默认设置（版权锁、10权限都需调用此接口保存数据）
     */
    public Observable<BaseNordelinResponse> setProjectDefaultSettings(long projectId, boolean autoMoveEnabled,
                                                                    boolean autoRotateEnabled, boolean gyEnabled,
                                                                    boolean thumbEnabled, boolean moved) {
        // Six values go by position and five of them are booleans, so a swap compiles silently.
        // Keep autoMoveEnabled, autoRotateEnabled, gyEnabled, thumbEnabled and moved in the
        // client's order.
        return BaseClient.getNordelinApi().setProjectDefaultSettings(projectId, autoMoveEnabled, autoRotateEnabled,
                gyEnabled, thumbEnabled, moved);
    }

    /**
     * 设置——封面（上传图片不需调用此接口，选视角带回数据）
     */
    public Observable<BaseNordelinResponse> setProjectCoverAttr(long projectId, long w, long h) {
        // w and h are longs passed straight through, with no check for zero or negative sizes
        // here.
        return BaseClient.getNordelinApi().setProjectCoverAttr(projectId, w, h);
    }

    /**
     * 动态封面设置
     */
    public Observable<BaseNordelinResponse> setProjectCoverVideo(long projectId, String coverVideoUrl) {
        // coverVideoUrl is sent as given, with no null or format check.
        return BaseClient.getNordelinApi().setProjectCoverVideo(projectId, coverVideoUrl);
    }

    /**
     * 设置——上传平面图
     */
    public Observable<BaseNordelinResponse> uploadPlan(long id, final MultipartBody.Part image) {
        // image must already be a built multipart part. uploadLogo and uploadCityExpress follow
        // the same id-plus-part shape against their own endpoints.
        return BaseClient.getNordelinApi().uploadPlan(id, image);
    }

    /**
     * 设置——logo文件上传
     */
    public Observable<BaseNordelinResponse> uploadLogo(long id, final MultipartBody.Part file) {
        return BaseClient.getNordelinApi().uploadLogo(id, file);
    }

    /**
     * 设置——上传城市快递
     */
    public Observable<BaseNordelinResponse> uploadCityExpress(long id, final MultipartBody.Part file) {
        return BaseClient.getNordelinApi().uploadCityExpress(id, file);
    }

    /**
     * 获取城市快递的信息
     */
    public Observable<BaseNordelinResponse<WorkExpressBean>> getWorkExpressInfo(long id) {
        // Returns a WorkExpressBean inside the response. saveWorkExpressInfo and
        // saveWorkExpressWxStoreInfo write through separate endpoints.
        return BaseClient.getNordelinApi().getWorkExpressInfo(id);
    }

    /**
     * 设置作品的快递状态
     */
    public Observable<BaseNordelinResponse> saveWorkExpressInfo(long id,int expressType) {
        // expressType is a raw int with no range check.
        return BaseClient.getNordelinApi().saveWorkExpressInfo(id,expressType);
    }

    /**
     * 删除作品的文件
     */
    public Observable<BaseNordelinResponse> deleteWorkOssObject(long id,String ossObjectKey) {
        // ossObjectKey names the stored object to delete under work id and is forwarded unchanged.
        return BaseClient.getNordelinApi().deleteWorkOssObject(id,ossObjectKey);
    }

    /**
     * 保存上传的文件的权限
     */
    public Observable<BaseNordelinResponse> registerWorkOssAttr(long id,Boolean hasBgm,Boolean hasCover
            ,Boolean hasLogo,Boolean hasApartment,Boolean hasExpress) {
        // The five flags are boxed Booleans passed by position, so a null is forwarded as null
        // rather than turned into false. Swapping two of them still compiles.
        return BaseClient.getNordelinApi().registerWorkOssAttr(id,hasBgm,hasCover,
                hasLogo,hasApartment,hasExpress);
    }

    /**
     * 保存作品的微信小程序信息
     */
    public Observable<BaseNordelinResponse> saveWorkExpressWxStoreInfo(long id,String appId,String originId,String path) {
        // appId, originId and path are three Strings in a row, so keep their order matching the
        // client method.
        return BaseClient.getNordelinApi().saveWorkExpressWxStoreInfo(id,appId,originId,path);
    }

    /**
     * 获取作品标签
     */
    public Observable<BaseNordelinResponse<List<CategoryBean>>> getWorksCategories(long id) {
        // Calls the same plain getWorksCategories endpoint as ProjectEditTagsModel, with no
        // boss-account variant.
        return BaseClient.getNordelinApi().getWorksCategories(id);
    }
}
