package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.callback.WxSkuGetListBean;
import com.nordelin.tjhx.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.WxDeleteSkuReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.bean.request.WxSkuGetListReqData;
import com.nordelin.tjhx.bean.request.WxUpdateSpuReqData;
import com.nordelin.tjhx.mvp.model.entity.wxstore.SKU;

import java.util.List;

import rx.Observable;

/**
 * 微信-编辑商品 Model
 */
public class WxEditGoodsModel {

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
        // Same freight template call as WxAddGoodsModel.getFreightTemplates; the paging limits are
        // not enforced here.
        return BaseClient.getNordelinApi().getFreightTemplates(reqData);
    }

    /**
     * 修改商品部分或单部分
     *
     * @param reqData SpuId 商品id
     *                SkuId 商品SKUId
     *                Name 商品/SKU/库存标题
     *                ListPrice 销售/原价（分）
     *                MarketPrice 市场价（分），用于显示折扣
     *                Qty 库存（没有SKU的时候）
     *                Status 商品/SKU状态（0:上架, 2:删除）
     * @param boss 是否是在 Boss 端编辑商品
     * @return 修改商品结果
     */
    public Observable<BaseNordelinResponse<WxUpdateSpuBean>> updateSpu(WxUpdateSpuReqData reqData, boolean boss) {
        // boss picks the endpoint. Prices are in fen, so a ListPrice of 1999 means 19.99.
        return boss ? BaseClient.getNordelinApi().updateSpuForBoss(reqData) : BaseClient.getNordelinApi().updateSpu(reqData);
    }

    /**
     * 获取微信SKU列表
     *
     * @param reqData 获取SKU列表参数
     *                SpuId 抖店SPU id （开放平台维护的id）
     * @param forBoss 是否在 Boss 端获取微信SKU列表
     * @return SKU列表
     */
    public Observable<BaseNordelinResponse<List<WxSkuGetListBean>>> getWxSkuList(WxSkuGetListReqData reqData, boolean forBoss) {
        // The flag here is named forBoss while updateSpu and addSku call it boss; all three only
        // pick the endpoint.
        return forBoss ? BaseClient.getNordelinApi().getWxSkuListForBoss(reqData) : BaseClient.getNordelinApi().getWxSkuList(reqData);
    }

    /**
     * 新增SKU
     *
     * @param reqData 新增SKU参数
     *                SpuId 商品SPUId
     *                Name SKU名称
     *                ListPrice 销售/原价（分）
     *                MarketPrice 市场价（分），用于显示折扣
     *                Qty 库存
     * @param boss 是否是在 Boss 端操作
     * @return 新增SKU结果
     */
    public Observable<BaseNordelinResponse> addSku(SKU reqData, boolean boss) {
        // addSku sends an SKU entity rather than a request bean, and updateSku sends the same
        // type.
        return boss ? BaseClient.getNordelinApi().addSkuForBoss(reqData) : BaseClient.getNordelinApi().addSku(reqData);
    }

    /**
     * 修改SKU
     *
     * @param reqData 修改SKU参数
     *                SpuId 商品SPUId
     *                SkuId 商品SKUId
     *                Name SKU名称（新增的时候可传多sku, 英文逗号分隔）
     *                ListPrice 销售/原价（分）
     *                MarketPrice 市场价（分），用于显示折扣
     *                Qty 库存
     *                Status 商品/SKU状态（0:上架, 2:删除）
     * @param forBoss 是否是运营端修改SKU
     * @return 修改SKU结果
     */
    public Observable<BaseNordelinResponse> updateSku(SKU reqData, boolean forBoss) {
        // reqData carries a SkuId here, which the addSku list above leaves out; prices are again
        // in fen.
        return forBoss ? BaseClient.getNordelinApi().updateSkuForBoss(reqData) : BaseClient.getNordelinApi().updateSku(reqData);
    }

    /**
     * 删除SKU
     *
     * @param reqData 删除SKU请求数据
     *                SpuId 商品SPUId
     *                SkuId 商品SKUId
     * @param forBoss 是否是运营端删除SKU
     * @return 删除SKU结果
     */
    public Observable<BaseNordelinResponse> deleteSku(WxDeleteSkuReqData reqData, boolean forBoss) {
        // deleteSku uses its own request type holding only SpuId and SkuId, not the SKU entity.
        return forBoss ? BaseClient.getNordelinApi().deleteSkuForBoss(reqData) : BaseClient.getNordelinApi().deleteSku(reqData);
    }

    /**
     * 图片上传到微信
     *
     * @param reqData 图片上传参数
     * @return 上传结果
     */
    public Observable<BaseNordelinResponse<WxImgUploadBean>> uploadToWxImg(WxImgUploadReqData reqData) {
        // Image upload has no boss variant, so the boss and customer sides share one endpoint.
        return BaseClient.getNordelinApi().uploadToWxImg(reqData);
    }

    /**
     * 更新SPU备注
     *
     * @param spuId spuId
     * @param notes 备注
     * @param forBoss 是否是运营端更新备注
     * @return 更新备注结果
     */
    public Observable<BaseNordelinResponse> updateSpuNotes(long spuId, String notes, boolean forBoss) {
        // spuId is passed as a bare long here, while the other methods carry it inside reqData.
        return forBoss ? BaseClient.getNordelinApi().updateSpuNotesForBoss(spuId, notes) : BaseClient.getNordelinApi().updateSpuNotes(spuId, notes);
    }
}
