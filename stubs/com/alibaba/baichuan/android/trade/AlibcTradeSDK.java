// Stand-in for Alibaba Baichuan (com.alibaba.baichuan.android.trade.AlibcTradeSDK). The trade SDK
// is not available, so init fails.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onFailure(-1, "Alibaba trade SDK is not available");
    }
}
