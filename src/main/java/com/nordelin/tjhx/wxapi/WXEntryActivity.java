/*
 * Takes WeChat SDK callbacks. Each launch and each new intent goes to an IWXAPI made with the
 * app's key. If handleIntent returns false, the activity closes at once; otherwise onReq or onResp
 * closes it. Neither reads the request or the response.
 */
package com.nordelin.tjhx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordelin.tjhx.base.SealsManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat callback for sign-in, share and mini-program launches: hands the intent to the WeChat SDK
 * and closes once it has answered.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api is made once in onCreate, and onNewIntent uses it again.
        api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, not the one the activity was created
        // with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
