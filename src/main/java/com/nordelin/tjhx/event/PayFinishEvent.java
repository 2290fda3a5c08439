/*
 * Reports a payment result flag; the no-argument constructor leaves success at true.
 */
package com.nordelin.tjhx.event;

/**
 * @类名：PayFinishEvent
 */
public class PayFinishEvent {
    public boolean success = true;

    public PayFinishEvent(){
    }

    public PayFinishEvent(boolean success){
        this.success = success;
    }
}
