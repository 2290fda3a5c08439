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
    public Observable<BaseNordelinResponse<MusicBean>> uploadMyMusic(final MultipartBody.Part audio, String name) {
        return BaseClient.getNordelinApi().uploadMyMusic(audio, name);
    }

    /**
     * 设置——配乐
     */
    public Observable<BaseNordelinResponse> correlateModelBgm(long modelId, long bgmId) {
        return BaseClient.getNordelinApi().correlateModelBgm(modelId, bgmId);
    }

    /**
     * 设置——模型信息
     */
    public Observable<BaseNordelinResponse> updateModelAttr(long modelId, String name, String code, String area,
                                                          String textureCode, Double minX,
                                                          Double maxX, String minY, String maxY, String maxZ, String des) {
        // minX and maxX are Double while minY, maxY and maxZ are String. All eleven values go by
        // position, so keep the order when editing either signature.
        return BaseClient.getNordelinApi().updateModelAttr(modelId, name, code, area, textureCode,
                minX, maxX, minY, maxY, maxZ, des);
    }

    /**
     * 设置——标签
     */
    public Observable<BaseNordelinResponse> saveTags(long modelId, String tags) {
        // Always uses the regular saveTags endpoint; ProjectEditTags2Model is the one that
        // switches to the boss variant.
        return BaseClient.getNordelinApi().saveTags(modelId, tags);
    }



    /**
     * 设置——默认设置（版权锁、10权限都需调用此接口保存数据）
     */
    public Observable<BaseNordelinResponse> setProjectDefaultSettings(long projectId, boolean isOpen,
                                                                    boolean allowFreeDownload, boolean allowFreeCU,
                                                                    boolean allowComment, boolean allowSharing) {
        // Five booleans in a row, so any reordering compiles silently; keep the order matching the
        // API declaration.
        return BaseClient.getNordelinApi().setProjectDefaultSettings(projectId, isOpen, allowFreeDownload,
                allowFreeCU, allowComment, allowSharing);
    }

    /**
     * 设置——封面（上传图片不需调用此接口，选视角带回数据）
     */
    public Observable<BaseNordelinResponse> setProjectCoverAttr(long projectId, long oId, long cacheId) {
        return BaseClient.getNordelinApi().setProjectCoverAttr(projectId, oId, cacheId);
    }

    /**
     * 动态封面设置
     */
    public Observable<BaseNordelinResponse> setProjectCoverVideo(long projectId, String vid) {
        return BaseClient.getNordelinApi().setProjectCoverVideo(projectId, vid);
    }

    /**
     * 设置——上传平面图
     */
    public Observable<BaseNordelinResponse> uploadPlan(long id, final MultipartBody.Part image) {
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
        return BaseClient.getNordelinApi().getWorkExpressInfo(id);
    }

    /**
     * 设置作品的快递状态
     */
    public Observable<BaseNordelinResponse> saveWorkExpressInfo(long id,int expressType) {
        // expressType is an int code forwarded as is; no range check happens here.
        return BaseClient.getNordelinApi().saveWorkExpressInfo(id,expressType);
    }

    /**
     * 删除作品的文件
     */
    public Observable<BaseNordelinResponse> deleteWorkOssObject(long id,String ossType) {
        return BaseClient.getNordelinApi().deleteWorkOssObject(id,ossType);
    }

    /**
     * 保存上传的文件的权限
     */
    public Observable<BaseNordelinResponse> registerWorkOssAttr(long id,Boolean isPublic,Boolean isDownloadable
            ,Boolean isCopyable,Boolean isCommentable,Boolean isShareable) {
        // These are boxed Booleans, so any of them may be null and is forwarded as null.
        // setProjectDefaultSettings, by contrast, takes primitives.
        return BaseClient.getNordelinApi().registerWorkOssAttr(id,isPublic,isDownloadable,
                isCopyable,isCommentable,isShareable);
    }

    /**
     * 保存作品的微信小程序信息
     */
    public Observable<BaseNordelinResponse> saveWorkExpressWxStoreInfo(long id,String storeName,String storeId,String storeImgUrl) {
        return BaseClient.getNordelinApi().saveWorkExpressWxStoreInfo(id,storeName,storeId,storeImgUrl);
    }

    /**
     * 获取作品标签
     */
    public Observable<BaseNordelinResponse<List<CategoryBean>>> getWorksCategories(long id) {
        // Same regular endpoint as ProjectEditTagsModel.getWorksCategories, with no boss-account
        // switch.
        return BaseClient.getNordelinApi().getWorksCategories(id);
    }
}
