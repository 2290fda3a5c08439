/*
 * Annotations marked @SceneType are dropped at compile time by SOURCE retention, while its two
 * string constants stay usable.
 */
package com.nordelin.tjhx.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
 public @interface SceneType {
    /**风景*/
    String LANDSCAPE = "Landscape";
    /**天空*/
    String SKYSCAPE = "Skyscape";
}
