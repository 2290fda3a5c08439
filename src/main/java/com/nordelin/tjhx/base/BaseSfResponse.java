package com.nordelin.tjhx.base;

/**
 * Envelope of the SF Express open API; apiResultCode "A1000" means the call went through, and
 * apiResultData then holds a RetData as a JSON string.
 */
public class BaseSfResponse {

    public String apiResultCode;
    public String apiErrorMsg;
    public String apiResultData;

    public static class RetData<T> {
        public boolean success;
        public String errorCode;
        public String errorMsg;
        public T msgData;
    }
}
