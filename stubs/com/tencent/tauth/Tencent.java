// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent). No QQ login or share is available.
package com.tencent.tauth;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
