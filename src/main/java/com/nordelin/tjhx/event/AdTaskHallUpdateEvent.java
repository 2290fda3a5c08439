package com.nordelin.tjhx.event;

/**
 * @类名：AdTaskHallUpdateEvent
 */
public class AdTaskHallUpdateEvent {
}
