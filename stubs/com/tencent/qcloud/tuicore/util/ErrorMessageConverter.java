// Stand-in for Tencent TUICore: IM error text. The SDK's own description is kept as it is.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {

    public static String convertIMError(int code, String desc) {
        return desc;
    }
}
