package com.nordelin.tjhx.event;

/**
 * @类名：HomeProjectRefreshEvent
 */
public class HomeProjectRefreshEvent {
}
