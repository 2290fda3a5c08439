/*
 * Parses the custom element of an instant message as JSON into CustomAuthPcMessage, which carries
 * a detail link and an authorization id. onProcessMessage must run before the getters and
 * onGetDisplayString give anything useful. It fills the model and sets the extra text to a
 * localized custom or unsupported label. Quoted replies come from
 * CustomAuthPcMessageReplyQuoteBean, which reuses that label.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomAuthPcMessageReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

public class CustomAuthPcMessageBean extends TUIMessageBean {

    /**
     * Null before processing and after empty data or a JSON error; in that state both getters
     * return "".
     */
    private CustomAuthPcMessage authPcMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomAuthPcMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                authPcMessage = new Gson().fromJson(data, CustomAuthPcMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }

        // Any successful parse counts as supported, whatever businessID the JSON holds.
        if (authPcMessage != null) {
            setExtra(TUIChatService.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getDetailLink() {
        return authPcMessage == null ? "" : authPcMessage.detailLink;
    }

    public String getAuthorizationId() {
        // A parsed payload without authorizationId yields null here, not "".
        return authPcMessage == null ? "" : authPcMessage.authorizationId;
    }

    public static class CustomAuthPcMessage implements Serializable {
        public String businessID = "auth_pc";
        public int version = 0;
        public String detailLink;
        public String authorizationId;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomAuthPcMessageReplyQuoteBean.class;
    }
}
