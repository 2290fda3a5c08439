package com.nordelin.tjhx.event;

/**
 * 足迹刷新事件
 * @类名：FootmaskRefreshEvent
 */
public class FootmaskRefreshEvent {
}
