// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: a user profile with its custom fields.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMUserFullInfo {

    private final Map<String, byte[]> customInfo = new HashMap<>();

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
