/*
 * Source-only annotation carrying six file-type codes stored as digit strings "1" to "6"; compare
 * them with equals, not as numbers.
 */
package com.nordelin.tjhx.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpaceFileType {
    /**图片*/
     String IMAGE = "1";
    /**word */
    String WORD = "2";
    /**excel*/
    String EXCEL = "3";
    /** 视频*/
    String VIDEO = "4";
    /**ppt*/
    String PPT = "5";
    /**pdf*/
    String PDF = "6";

}
