package com.nordelin.tjhx.event;

/**
 * 登录刷新事件
 * @类名：LoginRefreshEvent
 */
public class LoginRefreshEvent {
}
