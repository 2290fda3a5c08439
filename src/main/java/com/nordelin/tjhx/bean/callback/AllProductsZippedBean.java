/*
 * Merges three AllProductsBean results, named tb, jd and pdd, into one bean. Each source's count
 * and product list are copied into its own pair of fields. A single result status for the whole
 * set is then chosen by zipBaseBean, which scans the sources in the order tb, jd, pdd.
 */
package com.nordelin.tjhx.bean.callback;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class AllProductsZippedBean extends BaseBean {

    private int tbCount;
    private List<AllProductsBean.ProductListBean> tbProductList;
    private int jdCount;
    private List<AllProductsBean.ProductListBean> jdProductList;
    private int pddCount;
    private List<AllProductsBean.ProductListBean> pddProductList;


    public AllProductsZippedBean(AllProductsBean tbBean, AllProductsBean jdBean, AllProductsBean pddBean) {
        // A null source leaves its count at 0 and its list null instead of failing.
        if (tbBean != null) {
            this.tbCount = tbBean.getCount();
            this.tbProductList = tbBean.getProductList();
        }
        if (jdBean != null) {
            this.jdCount = jdBean.getCount();
            this.jdProductList = jdBean.getProductList();
        }
        if (pddBean != null) {
            this.pddCount = pddBean.getCount();
            this.pddProductList = pddBean.getProductList();
        }
        // Runs after the copying, so data from non-null sources is kept even when no status is
        // chosen; when zipBaseBean returns null, retFlag, retStatus and retMsg are not set here.
        BaseBean zipBean = zipBaseBean(tbBean, jdBean, pddBean);
        if (zipBean != null) {
            this.setRetFlag(zipBean.getRetFlag());
            this.setRetStatus(zipBean.getRetStatus());
            this.setRetMsg(zipBean.getRetMsg());
        }
    }

    /**
     * 返回第一个失败的结果；全部成功时返回第一个；任一为空时返回null
     */
    private BaseBean zipBaseBean(@NonNull BaseBean... beans) {
        // Stops at the first null or the first failure, so order matters: if tb failed and jd is
        // null, the failed tb is returned, while a null tb gives null whatever jd and pdd hold.
        for (BaseBean bean : beans) {
            if (bean == null) {
                return null;
            }
            // A retFlag of null never equals the success constant, so it counts as a failure.
            if (!BaseBean.RET_FLAG_SUCCESS.equals(bean.getRetFlag())) {
                return bean;
            }
        }
        return beans[0];
    }


    public int getTbCount() {
        return tbCount;
    }

    public void setTbCount(int tbCount) {
        this.tbCount = tbCount;
    }

    public List<AllProductsBean.ProductListBean> getTbProductList() {
        return tbProductList;
    }

    public void setTbProductList(List<AllProductsBean.ProductListBean> tbProductList) {
        this.tbProductList = tbProductList;
    }

    public int getJdCount() {
        return jdCount;
    }

    public void setJdCount(int jdCount) {
        this.jdCount = jdCount;
    }

    public List<AllProductsBean.ProductListBean> getJdProductList() {
        return jdProductList;
    }

    public void setJdProductList(List<AllProductsBean.ProductListBean> jdProductList) {
        this.jdProductList = jdProductList;
    }

    public int getPddCount() {
        return pddCount;
    }

    public void setPddCount(int pddCount) {
        this.pddCount = pddCount;
    }

    public List<AllProductsBean.ProductListBean> getPddProductList() {
        return pddProductList;
    }

    public void setPddProductList(List<AllProductsBean.ProductListBean> pddProductList) {
        this.pddProductList = pddProductList;
    }
}
