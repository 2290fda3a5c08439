/*
 * Holds a single keyword string, passed in through the constructor, and nothing else.
 */
package com.nordelin.tjhx.event;

public class CustomerSearchEvent {
    public String keyword;

    public CustomerSearchEvent(String keyword) {
        this.keyword = keyword;
    }
}
