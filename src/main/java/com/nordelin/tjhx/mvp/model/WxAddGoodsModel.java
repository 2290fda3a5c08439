package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;
import com.nordelin.tjhx.bean.callback.WxAddGoodsBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.WxAddGoodsReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;

import java.util.List;

import rx.Observable;

/**
 * 微信-新增商品 模型
 */
public class WxAddGoodsModel {

    /**
     * 获取运费模板列表
     *
     * @param reqData 获取运费模板列表参数
     *                pageNumber 页码，不传默认1
     *                pageSize 每页记录数，不传默认10，最大100
     *                searchKey 模板ID或关键字，不传则获取全部
     * @return 运费模板列表
     */
    public Observable<BaseNordelinResponse<List<FreightTemplateBean>>> getFreightTemplates(FreightTemplateGetListReqData reqData) {
        // reqData is passed as given; the paging defaults and the limit of 100 listed above are
        // not enforced here.
        return BaseClient.getNordelinApi().getFreightTemplates(reqData);
    }

    /**
     * 新增商品
     *
     * @param reqData 新增商品数据
     * @param boss   在boss端创建商品
     * @return 新增商品结果
     */
    public Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWx(WxAddGoodsReqData reqData, boolean boss) {
        // boss only picks the endpoint; the same reqData goes to either one, so its fields must
        // suit both.
        return boss ? BaseClient.getNordelinApi().addGoodsToWxForBoss(reqData) : BaseClient.getNordelinApi().addGoodsToWx(reqData);
    }

    /**
     * 新增商品（代客户） Boss端
     *
     * @param customerId 客户ID
     * @param reqData 新增商品数据
     * @return 新增商品结果
     */
    public Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWxCustomer(long customerId, WxAddGoodsReqData reqData) {
        // Takes a customerId and has no boss flag, so this path has only one endpoint.
        return BaseClient.getNordelinApi().addGoodsToWxCustomer(customerId, reqData);
    }

    /**
     * 图片上传到微信
     *
     * @param reqData 图片上传参数
     * @return 上传结果
     */
    public Observable<BaseNordelinResponse<WxImgUploadBean>> uploadToWxImg(WxImgUploadReqData reqData) {
        // Image upload has no boss variant, unlike the other calls in this class.
        return BaseClient.getNordelinApi().uploadToWxImg(reqData);
    }
}
