package com.nordelin.tjhx.base;

/**
 * App keys of the third-party SDKs. The real keys are not part of the repository; the SDKs here
 * are stand-ins, so the keys stay empty.
 */
public class SealsManager {
    public static final String WX_KEY = "";
    public static final String WX_SECRET = "";
    public static final String QQ_KEY = "";
    public static final String QQ_SECRET = "";
    public static final String WEIBO_KEY = "";
    public static final String WEIBO_SECRET = "";
    public static final String JD_KEY = "";
    public static final String JD_SECRET = "";
    public static final String JPUSH_APPKEY = "";
    public static final String UMEN_KEY = "";
}
