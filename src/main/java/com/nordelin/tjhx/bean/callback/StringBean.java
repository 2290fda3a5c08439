/*
 * Serializable holder for a single message string, read and written through getMsg and setMsg.
 */
package com.nordelin.tjhx.bean.callback;

import java.io.Serializable;

public class StringBean implements Serializable {
    private String Msg;
    private long id;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
