package com.nordelin.tjhx.base;

/**
 * JSON envelope of the Nordelin API: code 0 is success, 401 means the token is not accepted.
 */
public class BaseNordelinResponse<T> {

    public int code;
    public String msg;
    public String message;
    public int totalSize;
    public T data;

    public int getCode() {
        return code;
    }

    /**
     * Some endpoints fill message instead of msg.
     */
    public String getMsg() {
        return msg != null ? msg : message;
    }
}
