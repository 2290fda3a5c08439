/*
 * Turns the custom element of an instant message into an authorization-card model.
 * onProcessMessage decodes the payload bytes as JSON into the nested CustomAuthMessage. It then
 * stores a localized label as the extra text, which onGetDisplayString returns. The getters read
 * fields from the parsed model and fall back to an empty string while no model exists. Quoted
 * replies come from CustomAuthMessageReplyQuoteBean, which takes the name field as its text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomAuthMessageReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

public class CustomAuthMessageBean extends TUIMessageBean {

    /**
     * Null until onProcessMessage parses a payload; it stays null on empty data or a parse
     * failure.
     */
    private CustomAuthMessage authMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomAuthMessageBean", "data = " + data);
        // Empty data skips parsing, so the model stays null and the unsupported label is chosen
        // below.
        if (!TextUtils.isEmpty(data)) {
            try {
                authMessage = new Gson().fromJson(data, CustomAuthMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }

        // The label depends only on whether parsing produced a model, not on businessID or any
        // field value.
        if (authMessage != null) {
            setExtra(TUIChatService.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getModelUid() {
        // Returns "" only when no model exists; a parsed payload that lacks this key leaves the
        // field null, so null can come back.
        return authMessage == null ? "" : authMessage.modelUid;
    }

    public String getName() {
        return authMessage == null ? "" : authMessage.name;
    }

    public String getCover() {
        return authMessage == null ? "" : authMessage.cover;
    }

    public String getDetailLink() {
        return authMessage == null ? "" : authMessage.detailLink;
    }

    public static class CustomAuthMessage implements Serializable {
        /**
         * These defaults survive parsing when the JSON lacks the keys and are overwritten when it
         * has them.
         */
        public String businessID = "auth";
        public int version = 0;
        public String modelUid;
        public String name;
        public String cover;
        public String detailLink;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomAuthMessageReplyQuoteBean.class;
    }
}
