/*
 * Carries no data; receivers can act only on the arrival of this type.
 */
package com.nordelin.tjhx.event;

/**
 * 我页面刷新通知
 */
public class MineRefreshEvent {

    public MineRefreshEvent() {
    }
}
