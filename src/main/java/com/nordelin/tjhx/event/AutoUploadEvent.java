/*
 * Wraps one int type code; the START and STOP constants define 6000 and 6001 as its values.
 */
package com.nordelin.tjhx.event;

/**
 * @类名：AutoUploadEvent
 */
public class AutoUploadEvent {
    public static final int START = 6000;
    public static final int STOP = 6001;
    public int type;

    public AutoUploadEvent(int type) {
        this.type = type;
    }
}
