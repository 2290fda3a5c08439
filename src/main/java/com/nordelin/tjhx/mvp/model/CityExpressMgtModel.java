/*
 * Works with store settings through BaseClient's API. It reads and saves the Wx store info by
 * appId, originId and path, and it reads, uploads and deletes order-assistant pictures.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.OrderAssistantBean;
import com.nordelin.tjhx.bean.callback.WxStoreBean;

import okhttp3.MultipartBody;

import rx.Observable;

public class CityExpressMgtModel {
    public Observable<BaseNordelinResponse<WxStoreBean>> getWxStoreInfo() {
        return BaseClient.getNordelinApi().getWxStoreInfo();
    }

    /**
     * The three strings are sent together in one call, and the reply is an untyped status wrapper.
     */
    public Observable<BaseNordelinResponse> saveWxStoreInfo(String appId, String originId, String path) {
        return BaseClient.getNordelinApi().saveWxStoreInfo(appId, originId, path);
    }

    /**
     * Returns an OrderAssistantBean; the upload and delete calls below change the pictures it
     * describes.
     */
    public Observable<BaseNordelinResponse<OrderAssistantBean>> getOrderAssistantInfo() {
        return BaseClient.getNordelinApi().getOrderAssistantInfo();
    }

    /**
     * Uploads one picture as a single multipart part, and the reply type carries no picture id.
     */
    public Observable<BaseNordelinResponse> uploadOrderAssistantPic(MultipartBody.Part file) {
        return BaseClient.getNordelinApi().uploadOrderAssistantPic(file);
    }

    /**
     * One call deletes exactly one picture, chosen by id.
     */
    public Observable<BaseNordelinResponse> deleteOrderAssistantPic(long id) {
        return BaseClient.getNordelinApi().deleteOrderAssistantPic(id);
    }
}
