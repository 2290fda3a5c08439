/*
 * Holds one search keyword string, assigned once by the constructor.
 */
package com.nordelin.tjhx.event;

/**
 * @类名：MerchandiseSearchEvent
 */
public class MerchandiseSearchEvent {
    public String searchKeyword;

    public MerchandiseSearchEvent(String searchKeyword){
        this.searchKeyword = searchKeyword;
    }
}
