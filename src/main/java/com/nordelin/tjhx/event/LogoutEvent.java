package com.nordelin.tjhx.event;

/**
 * @类名：LogoutEvent
 */
public class LogoutEvent {
}
