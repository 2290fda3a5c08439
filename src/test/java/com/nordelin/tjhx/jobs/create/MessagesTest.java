package com.nordelin.tjhx.jobs.create;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.AuthorizeToViewActivity;
import com.nordelin.tjhx.ui.activity.CommentFastReplyActivity;
import com.nordelin.tjhx.ui.activity.CustomActivity;
import com.nordelin.tjhx.ui.activity.MsgCommentedActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomAuthMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.util.NordelinImUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends CreateTesting {

    private static final String CONVERSATIONS = "{\"method\":\"GET\",\"path\":\"nordelin/im/c/conversations\",\"body\":"
            + "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"targetUid\":9,\"targetName\":\"Bob Photographer\","
            + "\"targetPhone\":\"13800000009\"}]}}}";

    @Test
    public void messageTabShowsUnreadCountsAndConversations() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/unread/stat\",\"body\":{\"code\":0,\"data\":"
                + "{\"likedCount\":3,\"followedCount\":0,\"commentedCount\":120,\"notificationCount\":1}}}," + CONVERSATIONS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        MainActivity main = messageTab();

        waitFor("the conversation and counts", 5000, () -> shows(main, "Bob Photographer")
                && "3".equals(text(main, R.id.tv_liked_count)));
        assertEquals("99+", text(main, R.id.tv_commented_count));
        assertEquals(View.GONE, main.findViewById(R.id.tv_followed_count).getVisibility());
        assertEquals("1", query(last("nordelin/im/c/conversations"), "pageNum"));
    }

    @Test
    public void messageTabNeedsALogin() throws Exception {
        backend("[]");
        MainActivity main = messageTab();
        assertEquals(UserLoginActivity.class.getName(), nextStarted(main, 3000).getComponent().getClassName());
        assertEquals(0, requests("nordelin/im/c/conversations"));
    }

    @Test
    public void commentedMessageIsAnsweredInItsThread() throws Exception {
        // A reply (id 42) under comment 10 of work 300, by user 9.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/beCommented/messages\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":true,\"list\":[{\"formatTime\":\"09:30\",\"extras\":{\"id\":\"42\",\"pid\":\"10\","
                + "\"bizType\":\"comment_reply\",\"fromUid\":\"9\",\"fromName\":\"Bob\",\"modelUid\":\"300\","
                + "\"modelName\":\"Harbour loft\",\"content\":\"Is the loft still free?\"}}]}}},"
                + "{\"method\":\"POST\",\"path\":\"nordelin/client/7/model/300/subComment\",\"body\":{\"code\":0,\"data\":{\"id\":43}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        MainActivity main = messageTab();
        tap(main.findViewById(R.id.ll_commented));
        MsgCommentedActivity commented = follow(main, MsgCommentedActivity.class);

        waitFor("the comment", 5000, () -> shows(commented, "Is the loft still free?"));
        assertEquals("comment_works,comment_reply", query(last("nordelin/c/read/appMessage"), "bizTypes"));
        tapRow(commented.getWindow().getDecorView(), "Is the loft still free?", R.id.tv_reply);
        CommentFastReplyActivity reply = follow(commented, CommentFastReplyActivity.class);
        assertEquals("Bob", text(reply, R.id.tv_username));
        type(reply, R.id.et_reply, "Yes, from May");
        tap(reply.findViewById(R.id.tv_finish));

        BackendServer.RecordedRequest sent = last("nordelin/client/7/model/300/subComment");
        assertEquals("Yes, from May", form(sent, "content"));
        assertEquals("9", form(sent, "toUid"));
        assertEquals("10", form(sent, "pid"));   // the thread
        assertEquals("42", form(sent, "toId"));  // the comment answered
        waitForToast("回复成功");
        assertTrue(reply.isFinishing());
    }

    @Test
    public void chatWithoutImConnectionOffersRetryAndOpensNothing() throws Exception {
        backend("[" + CONVERSATIONS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"phone\":\"13800000007\"}");
        MainActivity main = messageTab();
        waitFor("the conversation", 5000, () -> shows(main, "Bob Photographer"));
        tapRow(main.getWindow().getDecorView(), "Bob Photographer", 0);

        Dialog failed = dialogShowing("连接聊天模块失败");
        tap(failed.findViewById(R.id.tv_cancel));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, requests("nordelin/im/c/session"));
    }

    @Test
    public void imAuthCardShowsTheWorkAndOpensIt() {
        // The card a contact gets after AuthorizeToView: the payload it returns, as the IM message carries it.
        String payload = "{\"businessID\":\"auth\",\"modelUid\":\"300\",\"name\":\"Harbour loft\",\"cover\":\"\"}";
        V2TIMMessage im = new Gson().fromJson("{\"customElem\":{\"data\":"
                + new Gson().toJson(payload.getBytes(StandardCharsets.UTF_8)) + "}}", V2TIMMessage.class);
        CustomAuthMessageBean card = new CustomAuthMessageBean();
        card.onProcessMessage(im);
        assertEquals("300", card.getModelUid());

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout row = new FrameLayout(chat);
        CustomAuthMessageHolder holder = new CustomAuthMessageHolder(row);
        holder.layoutVariableViews(card, 0);
        chat.setContentView(row);
        assertTrue(shows(chat, "Harbour loft"));

        row.performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(NordelinImUtil.ACTION_MODEL_DETAIL, open.getAction());
        assertEquals(300L, open.getLongExtra("modelUid", 0));
        ResolveInfo screen = chat.getPackageManager().resolveActivity(open, 0);
        assertNotNull("no screen takes " + open.getAction(), screen);
        assertEquals(ProjectDetailActivity.class.getName(), screen.activityInfo.name);
    }

    @Test
    public void authorizingAWorkReturnsItsCardForTheChat() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/my/worksList\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":true,\"list\":[{\"uid\":300,\"modelName\":\"Harbour loft\",\"coverUrl\":\"c.jpg\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        // The extras ChattingActivity's ll_authorize passes.
        AuthorizeToViewActivity auth = Robolectric.buildActivity(AuthorizeToViewActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), AuthorizeToViewActivity.class)
                .putExtra("uid", 9L).putExtra("name", "Bob").putExtra("phone", "13800000009")).setup().get();

        waitFor("my work", 5000, () -> shows(auth, "Harbour loft"));
        tapRow(auth.getWindow().getDecorView(), "Harbour loft", 0);
        tap(dialogShowing("确认授权该作品给Bob查看").findViewById(R.id.tv_confirm));

        BackendServer.RecordedRequest sent = last("nordelin/c/authorizeWorksSpecificOne");
        assertEquals("POST", sent.method);
        assertEquals("300", query(sent, "worksUid"));
        assertEquals("9", query(sent, "authorizerUid"));
        waitFor("the screen to close", 5000, auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        CustomAuthMessageBean.CustomAuthMessage card = new Gson().fromJson(
                shadowOf(auth).getResultIntent().getStringExtra("data"), CustomAuthMessageBean.CustomAuthMessage.class);
        assertEquals("300", card.modelUid);
        assertEquals("Harbour loft", card.name);
    }

    @Test
    public void pushedRecommendationShowsOnTheMessageTab() throws Exception {
        backend("[" + CONVERSATIONS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        MainActivity main = messageTab();
        waitFor("the conversation", 5000, () -> shows(main, "Bob Photographer"));

        RuntimeEnvironment.getApplication().sendBroadcast(jpush("cn.jpush.android.intent.MESSAGE_RECEIVED",
                "{\"bizType\":\"recommend_works\",\"formatTime\":\"10:05\"}").putExtra("cn.jpush.android.TITLE", "New loft nearby"));

        waitFor("the pushed message", 5000, () -> shows(main, "New loft nearby"));
        assertTrue(shows(main, "推送消息"));
    }

    @Test
    public void openedNotificationOpensItsPageOnlyForKnownLinks() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"linkType\":\"2\",\"mainPara\":\"<p>Spring offer</p>\",\"title\":\"Offer\"}"));
        Intent[] next = new Intent[1];
        waitFor("the page to open", 3000, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent open = next[0];
        assertEquals(CustomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("<p>Spring offer</p>", open.getStringExtra("html"));
        assertEquals("Offer", open.getStringExtra("title"));

        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"linkType\":\"9\"}"));
        waitFor("the broadcast", 500, () -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Intent jpush(String action, String extra) {
        return new Intent(action).addCategory("com.nordelin.tjhx").setPackage("com.nordelin.tjhx")
                .putExtra("cn.jpush.android.EXTRA", extra);
    }
}
