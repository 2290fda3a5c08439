// Stand-in for Tencent TUIChat's chat screen (TUIChatActivity) of a single chat: lists the
// conversation's messages from the IM stand-in, text as text and each custom message (by the
// businessID of its JSON data) drawn by its holder, and sends typed text.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthPcMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuotationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomAuthMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomAuthPcMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomQuotationMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Unlike TUIChat's chat screen, rows here have no avatar, sender name or time, and the only input
 * is plain text, with no emoji, pictures, voice or files.
 */
public class TUIChatActivity extends AppCompatActivity {

    public static final String CHAT_ID = "chatId";
    public static final String CHAT_NAME = "chatName";

    /** The custom messages: businessID, bean, holder. */
    private static final List<String> BUSINESS_IDS = Arrays.asList("auth", "auth_pc", "quotation");
    private static final List<Class<? extends TUIMessageBean>> BEANS = Arrays.asList(
            CustomAuthMessageBean.class, CustomAuthPcMessageBean.class, CustomQuotationMessageBean.class);
    private static final List<Class<? extends MessageContentHolder>> HOLDERS = Arrays.asList(
            CustomAuthMessageHolder.class, CustomAuthPcMessageHolder.class, CustomQuotationMessageHolder.class);

    private final ChatPresenter presenter = new ChatPresenter();
    /** A bean for each custom message of a known businessID, null for text and unknown ones. */
    private final List<TUIMessageBean> beans = new ArrayList<>();
    private final List<V2TIMMessage> messages = new ArrayList<>();
    private RecyclerView rvMessages;
    private EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuichat_chat_activity);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(getIntent().getStringExtra(CHAT_ID));
        chatInfo.setChatName(getIntent().getStringExtra(CHAT_NAME));
        presenter.setChatInfo(chatInfo);
        ((TextView) findViewById(R.id.tv_chat_title)).setText(chatInfo.getChatName());
        etInput = findViewById(R.id.et_chat_input);
        rvMessages = findViewById(R.id.rv_chat_messages);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        rvMessages.setAdapter(new MessageAdapter());
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> sendText());

        // History is read once, as a C2C chat, with at most 100 messages and no loading of older
        // ones, and new incoming messages never appear; TUIChat pages through history and adds
        // messages as they arrive.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                Collections.reverse(newestFirst);
                for (V2TIMMessage m : newestFirst) {
                    add(m);
                }
            }

            @Override
            public void onError(int code, String desc) {
                showError(code, desc);
            }
        });
    }

    private void sendText() {
        String text = etInput.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        V2TIMManager.getInstance().sendC2CTextMessage(text, presenter.getChatInfo().getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                etInput.setText("");
                add(message);
            }

            @Override
            public void onError(int code, String desc) {
                showError(code, desc);
            }
        });
    }

    private void add(V2TIMMessage message) {
        TUIMessageBean bean = null;
        int type = message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ? businessType(message) : -1;
        if (type >= 0) {
            try {
                bean = BEANS.get(type).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            bean.setCommonAttribute(message);
            bean.onProcessMessage(message);
        }
        messages.add(message);
        beans.add(bean);
        rvMessages.getAdapter().notifyItemInserted(messages.size() - 1);
        rvMessages.scrollToPosition(messages.size() - 1);
    }

    /** The index of the custom message's businessID, or -1. */
    private static int businessType(V2TIMMessage message) {
        try {
            JsonElement id = JsonParser.parseString(new String(message.getCustomElem().getData()))
                    .getAsJsonObject().get("businessID");
            return id == null ? -1 : BUSINESS_IDS.indexOf(id.getAsString());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private void showError(int code, String desc) {
        Toast.makeText(this, ErrorMessageConverter.convertIMError(code, desc), Toast.LENGTH_SHORT).show();
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /** 0: text, else 1 + the custom message's index. */
        @Override
        public int getItemViewType(int position) {
            TUIMessageBean bean = beans.get(position);
            return bean == null ? 0 : 1 + BEANS.indexOf(bean.getClass());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(0, 8, 0, 8);
            if (viewType > 0) {
                try {
                    MessageContentHolder holder = HOLDERS.get(viewType - 1).getConstructor(View.class).newInstance(row);
                    holder.setPresenter(presenter);
                    return holder;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            TextView text = new TextView(parent.getContext());
            text.setTextSize(15);
            text.setBackgroundColor(Color.WHITE);
            text.setPadding(24, 16, 24, 16);
            row.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageContentHolder) {
                ((MessageContentHolder) holder).layoutVariableViews(beans.get(position), position);
                return;
            }
            V2TIMMessage message = messages.get(position);
            TextView text = (TextView) ((FrameLayout) holder.itemView).getChildAt(0);
            // Image, sound, video, file and other elements show only the unsupported-message text
            // here, while TUIChat draws each of them with its own view.
            text.setText(message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                    ? message.getTextElem().getText() : getString(R.string.no_support_msg));
            ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = message.isSelf() ? Gravity.END : Gravity.START;
        }
    }
}
