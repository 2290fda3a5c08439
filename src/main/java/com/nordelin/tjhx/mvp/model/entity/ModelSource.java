/*
 * Nine string constants in three prefixed groups (open_, personal_, mine_); each value is the
 * lower-case form of its own name, and nothing limits a String variable to these values.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface ModelSource {

    String OPEN_SEARCH = "open_search";
    String OPEN_LOOKAROUND = "open_lookaround";
    String OPEN_NEARBY = "open_nearby";
    String OPEN_RECOMMENDS = "open_recommends";

    String PERSONAL_WORKS = "personal_works";
    String PERSONAL_NEARBY = "personal_nearby";
    String PERSONAL_RECOMMENDS = "personal_recommends";
    String MINE_WORKS = "mine_works";
    String MINE_RECOMMENDS = "mine_recommends";

}
