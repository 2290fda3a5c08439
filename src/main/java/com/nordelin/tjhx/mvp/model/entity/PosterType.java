/*
 * Three string poster-type codes, each the lower-case form of its name.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface PosterType {
    /**海报类型：型号 */
    String MODEL = "model";
    /**海报类型：空间 */
    String SPACE = "space";
    /**海报类型：商品 */
    String PRODUCT = "product";
}
