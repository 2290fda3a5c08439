package com.nordelin.tjhx.mvp.model.entity;

/**
 * 一招鲜使用 msg params 字段
 */
public interface ChatroomMsgParams {

    String META_SCENE_ID = "metaSceneId"; // 指定VR场景id
    /**
     * The short keys lat, lon and alt are the literal keys used in msg params.
     */
    String LATITUDE = "lat";
    String LONGITUDE = "lon";
    String ALTITUDE = "alt";
}
