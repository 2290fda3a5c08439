package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class WxAddressInfoEditModel {

    /**
     * 新增收件地址
     *
     * @param userName 收件人姓名
     * @param userPhone 收件人手机号码
     * @param provinceName 省份名称
     * @param cityName 城市名称
     * @param countyName 县/区名称
     * @param detailInfo 详细收货地址信息
     * @param nationalCode 国家码
     * @param postalCode 邮编
     * @return 新增结果
     */
    public Observable<BaseNordelinResponse> addWxAddressInfo(String userName, String userPhone, String provinceName,
            String cityName, String countyName,
            String detailInfo, String nationalCode, String postalCode, boolean boss) {
        // Both branches pass the same eight values in the same order, and boss only picks the
        // endpoint; an empty postalCode or nationalCode goes out as is.
        return boss ? BaseClient.getNordelinApi().addWxAddressInfoForBoss(userName, userPhone, provinceName, cityName, countyName,
                nationalCode, postalCode, detailInfo) : BaseClient.getNordelinApi().addWxAddressInfo(userName, userPhone, provinceName, cityName, countyName,
                nationalCode, postalCode, detailInfo);
    }
}
