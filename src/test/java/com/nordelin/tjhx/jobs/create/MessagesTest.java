/*
 * Walks the app's messaging features end to end: the message tab's unread counts and
 * conversations, replying to a comment, the JMessage chat, the Tencent IM chat opened from a
 * user's homepage with its cards, point-cloud grants and their cancelling, a failing refresh,
 * JPush broadcasts, and the history row of the message lists. Most tests give backend(...) the
 * replies to serve, log a user in, then tap through the screens and check recorded requests,
 * intents, dialogs and toasts. The IM SDK's session outlives a test, so the tests that depend on
 * who is signed in log out first. The Tencent IM chats read their peer's profile and messages from
 * a JSON file named by the tjhx.im system property, which homepageImChat writes before logging in.
 */
package com.nordelin.tjhx.jobs.create;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.ui.activity.AuthorizeToViewActivity;
import com.nordelin.tjhx.ui.activity.CancelAuthPCActivity;
import com.nordelin.tjhx.ui.activity.ChattingActivity;
import com.nordelin.tjhx.ui.activity.CommentFastReplyActivity;
import com.nordelin.tjhx.ui.activity.CustomActivity;
import com.nordelin.tjhx.ui.activity.MsgCommentedActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.QuotationActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.adapter.CommentedMsgListAdapter;
import com.nordelin.tjhx.ui.adapter.FollowedMsgListAdapter;
import com.nordelin.tjhx.ui.adapter.LikedMsgListAdapter;
import com.nordelin.tjhx.ui.adapter.NotificationMsgListAdapter;
import com.nordelin.tjhx.ui.fragment.AuthorizeToViewPCFragment;
import com.nordelin.tjhx.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIChatActivity;
import com.tencent.qcloud.tuikit.tuichat.util.NordelinImUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric; the inherited before/after steps clear the app-wide confirm dialog and
 * location fix around each test.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends CreateTesting {

    /**
     * One conversation, a single last page, with the peer whose uid is 9. The peer's phone doubles
     * as the IM user name: the chat tests look the conversation up by it and expect it as toPhone.
     */
    private static final String CONVERSATIONS = "{\"method\":\"GET\",\"path\":\"nordelin/im/c/conversations\",\"body\":"
            + "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"targetUid\":9,\"targetName\":\"Bob Photographer\","
            + "\"targetPhone\":\"13800000009\"}]}}}";

    @Test
    public void messageTabShowsUnreadCountsAndConversations() throws Exception {
        // Counts chosen to cover each display rule: 3 is shown as is, 120 is shown capped as
        // "99+", 0 hides the badge, and 1 is shown as is.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/unread/stat\",\"body\":{\"code\":0,\"data\":"
                + "{\"likedCount\":3,\"followedCount\":0,\"commentedCount\":120,\"notificationCount\":1}}}," + CONVERSATIONS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        MainActivity main = messageTab();

        // The conversation list and the counts load separately, so the test waits for both.
        waitFor("the conversation and counts", 5000, () -> shows(main, "Bob Photographer")
                && "3".equals(text(main, R.id.tv_liked_count)));
        assertEquals("99+", text(main, R.id.tv_commented_count));
        assertEquals(View.GONE, main.findViewById(R.id.tv_followed_count).getVisibility());
        // The list is requested from page 1.
        assertEquals("1", query(last("nordelin/im/c/conversations"), "pageNum"));
    }

    @Test
    public void messageTabNeedsALogin() throws Exception {
        backend("[]");
        // No login here: opening the message tab must lead to the login screen and fetch no
        // conversations.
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
        // The reply path below holds this user's uid 7 and the work's uid 300 from the message.
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        MainActivity main = messageTab();
        tap(main.findViewById(R.id.ll_commented));
        MsgCommentedActivity commented = follow(main, MsgCommentedActivity.class);

        waitFor("the comment", 5000, () -> shows(commented, "Is the loft still free?"));
        // Opening the list marks both comment kinds as read in a single request, naming both biz
        // types.
        assertEquals("comment_works,comment_reply", query(last("nordelin/c/read/appMessage"), "bizTypes"));
        // Taps the reply button inside the row that shows the comment, not the row itself.
        tapRow(commented.getWindow().getDecorView(), "Is the loft still free?", R.id.tv_reply);
        CommentFastReplyActivity reply = follow(commented, CommentFastReplyActivity.class);
        assertEquals("Bob", text(reply, R.id.tv_username));
        type(reply, R.id.et_reply, "Yes, from May");
        // The reply takes four fields from the message: the text typed, the author as toUid (9),
        // the thread as pid (10) and the answered comment as toId (42).
        tap(reply.findViewById(R.id.tv_finish));

        BackendServer.RecordedRequest sent = last("nordelin/client/7/model/300/subComment");
        assertEquals("Yes, from May", form(sent, "content"));
        assertEquals("9", form(sent, "toUid"));
        assertEquals("10", form(sent, "pid"));   // the thread
        assertEquals("42", form(sent, "toId"));  // the comment answered
        waitForToast("回复成功");
        // The reply screen closes on the success toast.
        assertTrue(reply.isFinishing());
    }

    /** A conversation on the message tab opens the chat; a typed message shows as sent. */
    @Test
    public void chatSendsATypedMessage() throws Exception {
        // Only the conversation list is served; the chat itself runs on the IM SDK, not on these
        // routes.
        backend("[" + CONVERSATIONS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"phone\":\"13800000007\"}");
        ChattingActivity chat = bobsChat();
        type(chat, R.id.et_send, "Is it free in May?");
        ((TextView) chat.findViewById(R.id.et_send)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the message sent", 5000, () -> shows(chat, "Is it free in May?")
                && chat.findViewById(R.id.iv_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, chat.findViewById(R.id.ib_resend).getVisibility());
        assertEquals("", text(chat, R.id.et_send));
        // Opening the chat also registers the session on the server with the peer's phone.
        assertEquals("13800000009", query(last("nordelin/im/c/session"), "toPhone"));
    }

    /** Opens Bob's chat from the message tab. */
    private static ChattingActivity bobsChat() {
        MainActivity main = messageTab();
        // The conversation must be listed before its row can be tapped.
        waitFor("the conversation", 5000, () -> shows(main, "Bob Photographer"));
        tapRow(main.getWindow().getDecorView(), "Bob Photographer", 0);
        ChattingActivity chat = follow(main, ChattingActivity.class);
        // The chat is ready once its list has an adapter; until then rows and sends cannot be
        // checked.
        waitFor("the chat", 5000, () -> ((ListView) chat.findViewById(R.id.lv_chat)).getAdapter() != null);
        return chat;
    }

    /** The IM account has another password (set elsewhere): 重试 asks again, and Cancel then closes the chat. */
    @Test
    public void failedChatLoginIsRetriedThenCancelled() throws Exception {
        // Signs the phone of user 8 into the IM SDK on its own, so that the app's later sign-in
        // for that phone fails.
        JMessageClient.login("13800000008", "set elsewhere", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
        // Waits until the SDK reports a signed-in account, then logs out so the app starts signed
        // out.
        waitFor("the IM account", 1000, () -> JMessageClient.getMyInfo() != null);
        JMessageClient.logout();
        backend("[" + CONVERSATIONS + "]");
        logIn("{\"uid\":8,\"name\":\"Cy\",\"phone\":\"13800000008\"}");
        MainActivity main = messageTab();
        waitFor("the conversation", 5000, () -> shows(main, "Bob Photographer"));
        tapRow(main.getWindow().getDecorView(), "Bob Photographer", 0);

        Dialog failed = dialogShowing("连接聊天模块失败");
        // Confirming is the retry: it fails again, so the same failure dialog shows once more.
        tap(failed.findViewById(R.id.tv_confirm));
        Dialog again = dialogShowing("连接聊天模块失败");
        tap(again.findViewById(R.id.tv_cancel));
        assertFalse(again.isShowing());
        // After cancel the dialog is gone and no chat screen was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * After the Mine tab logs in to Tencent IM, a homepage's chat shows the cards the IM server holds
     * (file of setting tjhx.im), and the cards open the work and the quotation.
     */
    @Test
    public void homepageChatShowsTheImCardsThatOpenTheirScreens() throws Exception {
        TUIChatActivity chat = homepageImChat();

        // The text message and the three cards from the IM file all show, along with the peer's
        // name.
        waitFor("the cards", 5000, () -> shows(chat, "Hello Ann") && shows(chat, "Harbour loft")
                && shows(chat, "我已授权您查看我的点云房子") && shows(chat, "查看我们的报价单"));
        assertTrue(shows(chat, "Bob Photographer"));
        // The work card's click is handled by the view two levels above its name text.
        tap((View) findText(chat.getWindow().getDecorView(), "Harbour loft").getParent().getParent());
        // The chat starts screens by action, not by class, so the screen that handles the intent
        // is resolved first.
        assertEquals(ProjectDetailActivity.class.getName(), screenFor(chat, nextStarted(chat, 1000)));
        TextView quotation = findText(chat.getWindow().getDecorView(), "查看我们的报价单");
        ((Spanned) quotation.getText()).getSpans(0, quotation.length(), ClickableSpan.class)[0].onClick(quotation);
        // A longer wait than for the work card: the quotation link first looks up the peer's IM
        // profile.
        Intent quote = nextStarted(chat, 5000);
        assertEquals(QuotationActivity.class.getName(), screenFor(chat, quote));
        // The uid passed to the quotation comes from the profile's "Uid" field, 9; the name is the
        // peer's.
        assertEquals(9L, quote.getLongExtra("uid", 0));
        assertEquals("Bob Photographer", quote.getStringExtra("name"));

        type(chat, R.id.et_chat_input, "Thanks, Bob");
        tap(chat.findViewById(R.id.btn_chat_send));
        // Besides the cards, a message typed in this chat shows up as sent.
        waitFor("my message", 5000, () -> shows(chat, "Thanks, Bob"));
    }

    /** The quotation link of a peer whose IM profile has no Uid opens nothing, and the chat stays. */
    @Test
    public void quotationLinkOfAPeerWithoutUidOpensNothing() throws Exception {
        // A profile with no Uid field: the quotation link finds no uid and opens nothing.
        TUIChatActivity chat = homepageImChat("{}");
        waitFor("the card", 5000, () -> shows(chat, "查看我们的报价单"));
        TextView quotation = findText(chat.getWindow().getDecorView(), "查看我们的报价单");
        ((Spanned) quotation.getText()).getSpans(0, quotation.length(), ClickableSpan.class)[0].onClick(quotation);
        // The condition holds at once; the wait only lets pending work run before checking that
        // nothing started.
        waitFor("the profile lookup", 1000, () -> true);
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertFalse(chat.isFinishing());
    }

    /** The screen that takes an app action (NordelinImUtil's). */
    private static String screenFor(Activity from, Intent action) {
        // Resolves through the package manager, so the test fails here if no activity in the
        // manifest takes the action.
        ResolveInfo screen = from.getPackageManager().resolveActivity(action, 0);
        assertNotNull("no screen takes " + action.getAction(), screen);
        return screen.activityInfo.name;
    }

    /** Logs in (the Mine tab logs in to Tencent IM) and opens Bob's chat from his homepage, with his IM messages and cards. */
    private TUIChatActivity homepageImChat() throws Exception {
        // A profile whose Uid is "9", the default for the homepage chat tests.
        return homepageImChat("{\"Uid\":\"9\"}");
    }

    private TUIChatActivity homepageImChat(String bobsProfile) throws Exception {
        // Removed at exit; the path is handed to the app through the tjhx.im property.
        File im = File.createTempFile("tjhx-im", ".json");
        im.deleteOnExit();
        // Keyed by the peer's phone: the profile given, one text message and three custom cards: a
        // work grant for work 300, a point-cloud grant with authorization id 77 and a quotation
        // link.
        Files.write(im.toPath(), ("{\"13800000009\":{\"profile\":" + bobsProfile + ",\"messages\":[{\"text\":\"Hello Ann\"},"
                + "{\"custom\":{\"businessID\":\"auth\",\"modelUid\":\"300\",\"name\":\"Harbour loft\",\"cover\":\"\"}},"
                + "{\"custom\":{\"businessID\":\"auth_pc\",\"detailLink\":\"http://127.0.0.1:1/pc\",\"authorizationId\":\"77\"}},"
                + "{\"custom\":{\"businessID\":\"quotation\"}}]}}").getBytes(StandardCharsets.UTF_8));
        // Set before the app signs in to Tencent IM, since the chat's messages and profile come
        // from this file.
        System.setProperty("tjhx.im", im.getPath());
        String me = "{\"uid\":7,\"name\":\"Ann\",\"phone\":\"13800000007\",\"timUserSig\":\"sig7\"}";
        // Replies for the whole path walked below: my space and profile on the Mine tab, a token,
        // one recommended work owned by uid 9 on the home tab, and the overview of that user's
        // homepage. The profile carries the user signature the Mine tab uses for Tencent IM.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/my/overview\",\"body\":{\"code\":0,\"data\":{\"uid\":7,\"name\":\"My Space\"}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/profile\",\"body\":{\"code\":0,\"data\":" + me + "}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/open/token\",\"body\":{\"code\":0,\"data\":{\"token\":\"t\"}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/open/search/recommends\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":true,\"list\":[{\"uid\":11,\"modelName\":\"Lakeside tea house\",\"owner\":\"Bob\",\"ownerUid\":9}]}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/open/c/9/overview\",\"body\":{\"code\":0,\"data\":"
                + "{\"uid\":9,\"name\":\"Bob Photographer\",\"phone\":\"13800000009\"}}}]");
        logIn(me);
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", new UserLoginBean());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab is opened first, as it performs the Tencent IM sign-in the chat needs.
        tap(main.findViewById(R.id.tv_main_panorama_mine));
        waitFor("my space", 5000, () -> shows(main, "My Space"));
        tap(main.findViewById(R.id.tv_main_panorama_home));
        waitFor("the work", 5000, () -> shows(main, "Lakeside tea house"));
        // Tapping the owner's name in the work's row opens that owner's homepage.
        tapRow(main.getWindow().getDecorView(), "Lakeside tea house", R.id.tv_username);
        PersonalHomepageActivity home = follow(main, PersonalHomepageActivity.class);
        waitFor("Bob's page", 5000, () -> shows(home, "Bob Photographer"));
        tap(home.findViewById(R.id.ll_chatting));
        return follow(home, TUIChatActivity.class);
    }

    /**
     * The 取消 of Bob's point cloud card, confirmed, gives up the grant he sent; on my own card it withdraws
     * mine. The answer shows and the screen closes.
     */
    @Test
    public void pointCloudCardIsCancelledFromTheChat() throws Exception {
        TUIChatActivity chat = homepageImChat();
        waitFor("the card", 5000, () -> shows(chat, "我已授权您查看我的点云房子"));
        TextView card = findText(chat.getWindow().getDecorView(), "我已授权您查看我的点云房子");
        ((Spanned) card.getText()).getSpans(0, card.length(), ClickableSpan.class)[1].onClick(card);
        // Confirming cancels the grant received in the card: authorization 77 from the IM file,
        // sent as a POST to the received-grants path.
        CancelAuthPCActivity cancel = confirmCancel(chat);
        assertEquals("POST", last("slice/c/authorizedWorks/77/cancel").method);
        waitForToast("已取消授权");
        assertTrue(cancel.isFinishing());

        // Cancelling one's own grant (true) uses the other path, with authorizeWorks instead of
        // authorizedWorks, for id 78.
        NordelinImUtil.cancelAuthPC(chat, "78", true);
        confirmCancel(chat);
        // last fails if this request never arrives within its wait.
        last("slice/c/authorizeWorks/78/cancel");
    }

    private static CancelAuthPCActivity confirmCancel(Activity chat) {
        Intent cancel = nextStarted(chat, 3000);
        // The cancel screen is started by action and built here from that intent, after which its
        // confirm dialog shows.
        assertEquals(CancelAuthPCActivity.class.getName(), screenFor(chat, cancel));
        CancelAuthPCActivity screen = Robolectric.buildActivity(CancelAuthPCActivity.class, cancel).setup().get();
        tap(dialogShowing("确认取消该点云授权").findViewById(R.id.tv_confirm));
        return screen;
    }

    /** A work and a point cloud granted from the chat's menu each show their card in the chat, sent. */
    @Test
    public void grantsFromTheChatMenuAreSentAsCards() throws Exception {
        // Replies for both grants: one work (uid 300) and one point cloud (uid 500). The
        // point-cloud grant answers with a detail link and authorization id 77.
        backend("[" + CONVERSATIONS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/my/worksList\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":true,\"list\":[{\"uid\":300,\"modelName\":\"Harbour loft\",\"coverUrl\":\"c.jpg\"}]}}},"
                + "{\"method\":\"GET\",\"path\":\"slice/c/canAuthorizeWorksList\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":true,\"list\":[{\"uid\":500,\"modelName\":\"Loft cloud\"}]}}},"
                + "{\"method\":\"POST\",\"path\":\"slice/c/authorizeWorks\",\"body\":{\"code\":0,\"data\":"
                + "[{\"link\":\"http://127.0.0.1:1/pc\",\"authorizationId\":77}]}}]");
        JMessageClient.logout(); // an earlier test's IM session; a new IM user's chat starts empty
        logIn("{\"uid\":6,\"name\":\"Dee\",\"phone\":\"13800000006\"}");
        ChattingActivity chat = bobsChat();
        // The IM conversation with the peer, looked up by the peer's phone and used to check each
        // card's send status.
        Conversation conv = JMessageClient.getSingleConversation("13800000009");

        tap(chat.findViewById(R.id.ll_authorize));
        AuthorizeToViewActivity auth = follow(chat, AuthorizeToViewActivity.class);
        waitFor("my work", 5000, () -> shows(auth, "Harbour loft"));
        tapRow(auth.getWindow().getDecorView(), "Harbour loft", 0);
        tap(dialogShowing("确认授权该作品给Bob Photographer查看").findViewById(R.id.tv_confirm));
        // The work grant names the peer (uid 9) as authorizerUid.
        assertEquals("9", query(last("nordelin/c/authorizeWorksSpecificOne"), "authorizerUid"));
        waitFor("the screen to close", 5000, auth::isFinishing);
        // The grant screen's result, passed back, is what makes the chat send the card.
        returnTo(chat, auth);
        waitFor("the work's card, sent", 5000, () -> shows(chat, "Harbour loft")
                && conv.getLatestMessage().getStatus() == MessageStatus.send_success);
        tap(findText(chat.getWindow().getDecorView(), "Harbour loft"));
        // The sent work card opens the work with its uid, 300.
        assertEquals(300L, nextStarted(chat, 1000).getLongExtra("modelUid", 0));

        tap(chat.findViewById(R.id.ll_authorize));
        AuthorizeToViewActivity pc = follow(chat, AuthorizeToViewActivity.class);
        // Switches the grant screen to the point-cloud tab before picking.
        tap(findText(pc.findViewById(R.id.slider_tab_top), "点云"));
        waitFor("my point cloud", 5000, () -> shows(pc, "Loft cloud"));
        tapRow(pc.getWindow().getDecorView(), "Loft cloud", 0);
        tap(dialogShowing("确认授权该作品给Bob Photographer查看").findViewById(R.id.tv_confirm));
        waitFor("the screen to close", 5000, pc::isFinishing);
        returnTo(chat, pc);
        waitFor("the point cloud's card sent", 5000, () -> conv.getLatestMessage().getStatus() == MessageStatus.send_success);
        // The point-cloud card carries the link the grant request returned.
        assertEquals("http://127.0.0.1:1/pc", ((CustomContent) conv.getLatestMessage().getContent()).getStringValue("detailLink"));
        ListView list = chat.findViewById(R.id.lv_chat);
        list.setSelection(list.getCount() - 1); // scrolled down to the newest row, as a finger does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // its layout pass
        assertTrue(shows(chat, "我已授权您查看我的点云房子"));
    }

    /** A pull-to-refresh of the point clouds that fails on the server ends, as the pull of a list that answers does. */
    @Test
    public void failedRefreshOfPointCloudsEnds() throws Exception {
        // The point-cloud list always answers with HTTP 500.
        backend("[{\"method\":\"GET\",\"path\":\"slice/c/canAuthorizeWorksList\",\"status\":500,\"body\":{}}]");
        logIn("{\"uid\":6,\"name\":\"Dee\"}");
        AuthorizeToViewActivity auth = Robolectric.buildActivity(AuthorizeToViewActivity.class,
                new Intent().putExtra("name", "Bob").putExtra("phone", "13800000009")).setup().get();
        tap(findText(auth.findViewById(R.id.slider_tab_top), "点云"));
        // The pull-to-refresh layout lives inside the point-cloud fragment, so it is found through
        // that fragment's view.
        SmartRefreshLayout pull = auth.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AuthorizeToViewPCFragment).findFirst().get().getView().findViewById(R.id.refreshLayout);
        // Opening the tab loads once; the drag must then cause exactly one more request.
        waitFor("the first load", 5000, () -> requests("slice/c/canAuthorizeWorksList") == 1);
        drag(pull, 100, 700);
        // The failed reply must still end the refresh and return the layout to the None state.
        waitFor("the failed refresh to end", 5000, () -> requests("slice/c/canAuthorizeWorksList") == 2
                && pull.getState() == RefreshState.None);
    }

    @Test
    public void pushedRecommendationShowsOnTheMessageTab() throws Exception {
        backend("[" + CONVERSATIONS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        MainActivity main = messageTab();
        waitFor("the conversation", 5000, () -> shows(main, "Bob Photographer"));

        // A JPush custom message delivered as a broadcast, with its title in the TITLE extra;
        // recommendations show on the message tab under the push-message label.
        RuntimeEnvironment.getApplication().sendBroadcast(jpush("cn.jpush.android.intent.MESSAGE_RECEIVED",
                "{\"bizType\":\"recommend_works\",\"formatTime\":\"10:05\"}").putExtra("cn.jpush.android.TITLE", "New loft nearby"));

        waitFor("the pushed message", 5000, () -> shows(main, "New loft nearby"));
        assertTrue(shows(main, "推送消息"));
    }

    @Test
    public void openedNotificationOpensItsPageOnlyForKnownLinks() {
        Application app = RuntimeEnvironment.getApplication();
        // Link type 2 opens CustomActivity with the HTML from mainPara and the title; the activity
        // is started from the application, so that is where the intent is read.
        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"linkType\":\"2\",\"mainPara\":\"<p>Spring offer</p>\",\"title\":\"Offer\"}"));
        Intent[] next = new Intent[1];
        waitFor("the page to open", 3000, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent open = next[0];
        assertEquals(CustomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("<p>Spring offer</p>", open.getStringExtra("html"));
        assertEquals("Offer", open.getStringExtra("title"));

        // Link type 9 is expected to open nothing.
        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"linkType\":\"9\"}"));
        waitFor("the broadcast", 500, () -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Each message list's history row is announced to the list only when it comes or goes. */
    @Test
    public void historyRowsAreAnnouncedOnceWhenShownAndWhenHidden() {
        // Each list holds one row, so the history row, when shown, sits at position 1.
        CommentedMsgListAdapter commented = new CommentedMsgListAdapter(Collections.singletonList(null));
        FollowedMsgListAdapter followed = new FollowedMsgListAdapter(Collections.singletonList(null));
        LikedMsgListAdapter liked = new LikedMsgListAdapter(Collections.singletonList(null));
        NotificationMsgListAdapter notices = new NotificationMsgListAdapter(Collections.singletonList(null));
        List<String> toldCommented = announcements(commented);
        List<String> toldFollowed = announcements(followed);
        List<String> toldLiked = announcements(liked);
        List<String> toldNotices = announcements(notices);
        // Shown, shown again, then hidden: the repeat must announce nothing, giving one insert at
        // 1 and one removal at 1.
        for (boolean show : new boolean[]{true, true, false}) {
            commented.showMoreHistoryButton(show);
            followed.showMoreHistoryButton(show);
            liked.showMoreHistoryButton(show);
            notices.showMoreHistoryButton(show);
        }
        assertEquals(Arrays.asList("inserted 1", "removed 1"), toldCommented);
        assertEquals(Arrays.asList("inserted 1", "removed 1"), toldFollowed);
        assertEquals(Arrays.asList("inserted 1", "removed 1"), toldLiked);
        assertEquals(Arrays.asList("inserted 1", "removed 1"), toldNotices);
    }

    /** What the adapter tells its list about rows inserted and removed. */
    private static List<String> announcements(RecyclerView.Adapter<?> adapter) {
        List<String> told = new ArrayList<>();
        // Records only inserts and removals with their positions; other change notices are not
        // recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int at, int count) {
                told.add("inserted " + at);
            }

            @Override
            public void onItemRangeRemoved(int at, int count) {
                told.add("removed " + at);
            }
        });
        return told;
    }

    private static Intent jpush(String action, String extra) {
        // Addressed to the app's own package and category so that the app's JPush receiver gets
        // the broadcast, with the payload in the EXTRA field.
        return new Intent(action).addCategory("com.nordelin.tjhx").setPackage("com.nordelin.tjhx")
                .putExtra("cn.jpush.android.EXTRA", extra);
    }
}
