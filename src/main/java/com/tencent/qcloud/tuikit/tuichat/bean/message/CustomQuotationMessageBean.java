/*
 * Wraps a custom message whose JSON payload is parsed into CustomQuotationMessage, a model holding
 * only businessID and version. The parse exists just to pick the display text. onProcessMessage
 * sets the extra to the custom-message label when the JSON parses and to the unsupported label
 * otherwise, and onGetDisplayString returns it. No getter exposes the model.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomQuotationMessageReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

public class CustomQuotationMessageBean extends TUIMessageBean {
    /**
     * Only whether this is null is ever read, to choose the label.
     */
    private CustomQuotationMessage quotationMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomQuotationMessageBean", "data = " + data);
        // An empty payload means no parse, so the unsupported label is used.
        if (!TextUtils.isEmpty(data)) {
            try {
                // Gson ignores unknown JSON keys, so a payload shaped for another business type
                // still parses and is shown as a custom message.
                quotationMessage = new Gson().fromJson(data, CustomQuotationMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }

        if (quotationMessage != null) {
            setExtra(TUIChatService.getAppContext().getString(R.string.custom_msg));
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public static class CustomQuotationMessage implements Serializable {
        public String businessID = "quotation";
        public int version = 0;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomQuotationMessageReplyQuoteBean.class;
    }
}
