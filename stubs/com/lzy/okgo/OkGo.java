// Stand-in for OkGo (com.lzy.okgo.OkGo): only the GET download the code calls.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
