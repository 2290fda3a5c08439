/*
 * Gives a merchandise create-or-edit flow its server calls: picture uploads, catalog options,
 * loading an existing item, and the add or save submission. Each method gets the API object from
 * BaseClient on every call and keeps no state, so the order of calls is left to the caller.
 * picUrls is a single String, so any joining of uploaded picture URLs into it happens before
 * addMerchandise or saveMerchandise is called.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjhx.bean.callback.MerchandiseEditBean;
import com.nordelin.tjhx.bean.callback.UploadFileBean;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Thin wrapper over the Nordelin API for creating and editing merchandise. Every method forwards its
 * arguments unchanged and returns the API's Observable.
 */
public class MerchandiseReleaseModel {

    /**
     * Creates a new item; no item id is sent. The parameter order matches saveMerchandise apart
     * from that id.
     */
    public Observable<BaseNordelinResponse> addMerchandise(long catalog, String picUrls,
                                                         String title, String detail, double originPrice,
                                                         double discountedPrice, int inventory, int limitedQuantity,
                                                         String startTime, String endTime, String notes) {
        return BaseClient.getNordelinApi().addMerchandise(catalog,picUrls,title,detail,originPrice,discountedPrice,inventory,limitedQuantity,startTime,endTime,notes);
    }

    /**
     * Takes the same parameters as addMerchandise with the item id in front. Arguments go by
     * position, so swapping originPrice and discountedPrice, or inventory and limitedQuantity,
     * still compiles.
     */
    public Observable<BaseNordelinResponse> saveMerchandise(long id,long catalog, String picUrls,
                                                          String title,  String detail, double originPrice,
                                                          double discountedPrice, int inventory, int limitedQuantity,
                                                          String startTime, String endTime, String notes) {
        return BaseClient.getNordelinApi().saveMerchandise( id, catalog, picUrls, title, detail, originPrice,
                 discountedPrice, inventory, limitedQuantity, startTime, endTime, notes);
    }

    /**
     * Loads an existing item's editable data by commodityId, returned as a MerchandiseEditBean.
     */
    public Observable<BaseNordelinResponse<MerchandiseEditBean>> getMerchandiseEditInfo(long commodityId){
        return BaseClient.getNordelinApi().getMerchandiseEditInfo(commodityId);
    }

    public Observable<BaseNordelinResponse<List<MerchandiseCatalogOptionBean>>> getMerchandiseCatalogOptions(){
        // The API's single parameter is always passed as null here, so callers cannot narrow the
        // list of options.
        return BaseClient.getNordelinApi().getMerchandiseCatalogOptions(null);
    }


    /**
     * Shares its argument and result types with uploadMerchandiseDetailPic; the two differ only in
     * which API method they call.
     */
    public Observable<BaseNordelinResponse<UploadFileBean>> uploadMerchandisePic(MultipartBody.Part file) {
        return BaseClient.getNordelinApi().uploadMerchandisePic(file);
    }

    public Observable<BaseNordelinResponse<UploadFileBean>> uploadMerchandiseDetailPic(MultipartBody.Part file) {
        return BaseClient.getNordelinApi().uploadMerchandiseDetailPic(file);
    }

}
