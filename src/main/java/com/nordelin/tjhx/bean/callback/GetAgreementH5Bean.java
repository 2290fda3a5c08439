/*
 * Carries a single agreementUrl String on top of BaseBean, stored and returned without checking
 * its form.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class GetAgreementH5Bean extends BaseBean {
    private String agreementUrl;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }
}
