// Stand-in for Alibaba Baichuan (com.alibaba.baichuan.android.trade.AlibcTrade). The trade SDK is not
// available: every trade fails and nothing is opened or paid.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTrackParam;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcTrade {

    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 AlibcTradeTrackParam trackParam, AlibcTradeCallback callback) {
        callback.onFailure(-1, "Alibaba trade SDK is not available");
    }
}
