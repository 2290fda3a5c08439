package com.nordelin.tjhx.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 佣金方案 对应的业务编码
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CommissionPlanBizType {
    /**
     * 全部业务类型
     */
    String ALL = "all";

    /**
     * 指定业务类型
     */
    String SPECIFIC = "designated";
}
