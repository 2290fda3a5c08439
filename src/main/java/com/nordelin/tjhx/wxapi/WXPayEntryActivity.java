/*
 * Handles WeChat Pay results the same way as the WeChat entry activity, but posts a PayFinishEvent
 * on the default EventBus. An intent the SDK cannot handle posts unpaid. A pay response posts paid
 * when its code is ERR_OK and unpaid otherwise. Requests and other response types only close the
 * activity.
 */
package com.nordelin.tjhx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay result callback. Posts PayFinishEvent: paid only when the SDK's pay response says
 * ERR_OK; any other response, or an intent that carries none, counts as unpaid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * Shared by onCreate and onNewIntent, so a first launch and a later intent are treated the
     * same.
     */
    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            // An intent the SDK cannot handle counts as an unpaid result, so a subscriber waiting
            // for the payment still gets an answer.
            EventBus.getDefault().post(new PayFinishEvent(false));
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancel or error code posts false; a response that is not a pay command posts nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayFinishEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
