/*
 * Holds a list of product picture strings behind one getter and setter, on top of BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class GoodSharePicBean extends BaseBean {
    private List<String> productPics;

    public List<String> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }
}
