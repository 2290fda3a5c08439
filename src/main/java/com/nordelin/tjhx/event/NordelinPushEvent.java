/*
 * Wraps a single PushBean so it travels as one object.
 */
package com.nordelin.tjhx.event;

import com.nordelin.tjhx.mvp.model.entity.PushBean;

public class NordelinPushEvent {
    public PushBean bean;
    public NordelinPushEvent(PushBean bean) {
        this.bean = bean;
    }
}
