/*
 * Extends BaseBean with a maximum count, a share-authorisation flag and a list of nested entries,
 * each holding one nickname. The count and the flag are strings, so callers must compare or parse
 * them, and no method checks the list size against the count.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class TaobaoAuthBean extends BaseBean {

    /**
     * maxCount : 3
     * purchaseAuthList : [{"taobaoNickName":"xxx"}]
     */

    private String maxCount;
    private String isOpenShareAuth;
    /**
     * Null until set and stored by reference, so the getter returns the caller's own list.
     */
    private List<PurchaseAuthListBean> purchaseAuthList;

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public String getIsOpenShareAuth() {
        return isOpenShareAuth;
    }

    public void setIsOpenShareAuth(String isOpenShareAuth) {
        this.isOpenShareAuth = isOpenShareAuth;
    }

    public List<PurchaseAuthListBean> getPurchaseAuthList() {
        return purchaseAuthList;
    }

    public void setPurchaseAuthList(List<PurchaseAuthListBean> purchaseAuthList) {
        this.purchaseAuthList = purchaseAuthList;
    }

    /**
     * Static nested, so it can be created without an outer instance; it holds a single nickname.
     */
    public static class PurchaseAuthListBean {
        /**
         * taobaoNickName : xxx
         */

        private String taobaoNickName;

        public String getTaobaoNickName() {
            return taobaoNickName;
        }

        public void setTaobaoNickName(String taobaoNickName) {
            this.taobaoNickName = taobaoNickName;
        }
    }
}
