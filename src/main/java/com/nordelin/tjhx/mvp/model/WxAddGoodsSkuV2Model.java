/*
 * Gives the SKU-adding screen one image upload call, forwarding the WxImgUploadReqData to
 * BaseClient.getNordelinApi().uploadToWxImg and returning its Observable. WxAddGoodsModel and
 * WxEditGoodsModel make the same call.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;

import rx.Observable;

/**
 * 微信-新增商品SKU 模型
 */
public class WxAddGoodsSkuV2Model {

    /**
     * 图片上传到微信
     *
     * @param reqData 图片上传参数
     * @return 上传结果
     */
    public Observable<BaseNordelinResponse<WxImgUploadBean>> uploadToWxImg(WxImgUploadReqData reqData) {
        return BaseClient.getNordelinApi().uploadToWxImg(reqData);
    }
}
