/*
 * Fetches product, coupon, share, banner and user data from the SealsClient service. Every method
 * passes the same six leading arguments: three empty strings, the code from
 * ToolUtils.getAESCode(), another empty string and SealsApplication.TOKEN, followed by the
 * request's own data. Most methods forward a HashMap of query parameters that the caller builds;
 * getUserBaseInfo and getmainBanners take none. ToolUtils.getAESCode() is called again and TOKEN
 * is read again on each request, so no value is held between calls.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjhx.bean.callback.PddProductShareBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * Calls go to SealsClient rather than BaseClient. Results are bare beans, not wrapped in
 * BaseNordelinResponse.
 */
public class H5RequestModel {

    public Observable<TaobaoProductDetailBean> getTaoBaoProductByTaobaoId(HashMap<String,String> paramsMap) {
        // paramsMap is passed as given, so the keys it must hold are set by the caller and the
        // SealsClient interface and are not checked here.
        return SealsClient.getSeals().getTaoBaoProductByTaobaoId("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,paramsMap);
    }

    public Observable<TaobaoSidAndRidBean> findTaoBaoSidAndRidApi(HashMap<String,String> paramsMap) {
        return SealsClient.getSeals().findTaoBaoSidAndRidApi("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,paramsMap);
    }

    public Observable<TbCouponBean> getTbCouponDetail(HashMap<String,String> paramsMap) {
        return SealsClient.getSeals().getTbCouponDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,paramsMap);
    }

    public Observable<ProductDetailBean> getPddProductDetail(HashMap<String,String> paramsMap) {
        return SealsClient.getSeals().getPddProductDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,paramsMap);
    }

    /**
     * Forwards to getProductJDDetail, whose result is typed ProductDetailTbBean.
     */
    public Observable<ProductDetailTbBean> getProductDetail(HashMap<String,String> paramsMap) {
        return SealsClient.getSeals().getProductJDDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,paramsMap);
    }

    public Observable<UserInfoBean> getUserBaseInfo() {
        // With no parameter map, SealsApplication.TOKEN is passed a second time as the final
        // argument.
        return SealsClient.getSeals().getUserBaseInfo("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,SealsApplication.TOKEN);
    }

    public Observable<PddProductShareBean> getPddShareContent(HashMap<String,String> paramsMap) {
        return SealsClient.getSeals().getPddShareContent("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,paramsMap);
    }

    public Observable<ProductShareBean> getJDShareContent(HashMap<String,String> paramsMap) {
        return SealsClient.getSeals().getJDShareContent("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,paramsMap);
    }

    public Observable<SealsBannerBean> getmainBanners() {
        // Calls getTbMainBanners with only the six shared leading arguments and no parameter map.
        return SealsClient.getSeals().getTbMainBanners("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    public Observable<CopyTxtDetailBean> judgeIsProductActivityByUrl(HashMap<String,String> paramsMap) {
        // The result is a CopyTxtDetailBean; nothing here inspects it before handing it to the
        // subscriber.
        return SealsClient.getSeals().judgeIsProductActivityByUrl("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,paramsMap);
    }

}
