// Stands in for AMap's search SDK (com.amap.api:search): its error type and the code of a successful answer.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
