/*
 * Holds project search criteria: a keyword, a remote longitude/latitude string, a category id, a
 * distance and tags. The five constructors fill growing subsets of these fields, and each one sets
 * the keyword. Any field that the chosen constructor skips stays null, so null marks a criterion
 * that was not given.
 */
package com.nordelin.tjhx.event;

/**
 * @类名：ProjectSearchEvent
 */
public class ProjectSearchEvent {
    public String searchKeyword, remoteLngLat;
    public Integer categoryId;
    public Double distance;
    public String tags;

    public ProjectSearchEvent(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public ProjectSearchEvent(String searchKeyword, String remoteLngLat) {
        this.searchKeyword = searchKeyword;
        this.remoteLngLat = remoteLngLat;
    }

    /**
     * Parameter order here is keyword, tags, category id, which differs from the order the fields
     * are declared in.
     */
    public ProjectSearchEvent(String searchKeyword, String tags, Integer categoryId) {
        this.searchKeyword = searchKeyword;
        this.tags = tags;
        this.categoryId = categoryId;
    }
    public ProjectSearchEvent(String searchKeyword, String tags, Integer categoryId, String remoteLngLat) {
        this.searchKeyword = searchKeyword;
        this.tags = tags;
        this.categoryId = categoryId;
        this.remoteLngLat = remoteLngLat;
    }

    public ProjectSearchEvent(String searchKeyword, String tags, Integer categoryId, String remoteLngLat,
                              Double distance) {
        this.searchKeyword = searchKeyword;
        this.tags = tags;
        this.categoryId = categoryId;
        this.remoteLngLat = remoteLngLat;
        this.distance = distance;
    }
}
