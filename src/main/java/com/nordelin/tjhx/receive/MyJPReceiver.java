/*
 * Routes JPush broadcast intents by action: registration, connection and rich-push callbacks are
 * only logged, while custom messages and notifications have their EXTRA JSON parsed for a bizType
 * that decides whether NordelinPushMessageHelper stores the push and posts an event. The two
 * receive paths split the bizTypes between them: custom messages pass on every type except four
 * system types, and notifications pass on only those four. When the user opens a notification, the
 * EXTRA JSON's linkType picks the screen to start, its fields become intent extras, and all
 * original push extras are copied on top.
 */
package com.nordelin.tjhx.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.ui.activity.CustomActivity;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.activity.TaobaoH5Activity;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPReceiver extends BroadcastReceiver {
    /**
     * Tag used by the log calls in onReceive and printBundle.
     */
    private static final String TAG = "JPush";
    /**
     * Shared singleton helper, so every receiver instance saves into the same "NordelinPush"
     * preference store.
     */
    private NordelinPushMessageHelper messageHandler;

    public MyJPReceiver(){
        messageHandler = NordelinPushMessageHelper.getInstance();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before Log.d is called, so the full dump of every extra is built even
        // when debug output is filtered out.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // The registration id is only logged here; nothing in this receiver stores it.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            //获取自定义数据
            String strMsg = bundle.getString("cn.jpush.android.EXTRA");
            System.out.println(">>>>extras>>>>"+strMsg);

            if (!ToolUtils.isEmpty(strMsg)) {
                //如果获取到了自定义数据
                JSONObject json = null;
                try {
                    //解析json格式数据
                    json = new JSONObject(strMsg);

                    // optString yields an empty string when bizType is absent, so such messages
                    // are neither saved nor posted.
                    String bizType = json.optString("bizType");
                    //根据bizType判断消息对应跳转
                    if(!TextUtils.isEmpty(bizType)){
                        //判断消息类型是否需要保存
                        if(!bizType.equals("flow_not_enough") && !"goods_to_recv".equals(bizType) &&
                                !"allocate_agent_shoot_demand".equals(bizType) && !"works_status".equals(bizType)){
                            // The four excluded system types are handed on only from the
                            // notification path below; every other non-empty bizType, such as
                            // recommend_works, goes to the helper here, which decides whether to
                            // store it.
                            messageHandler.process(bizType,json.optString("formatTime"),bundle);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA only prints its stack trace; the message is dropped
                    // without saving or posting.
                    e.printStackTrace();
                }
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            //获取自定义数据
            String strMsg = bundle.getString("cn.jpush.android.EXTRA");
            System.out.println(">>>>extras>>>>"+strMsg);

            if (!ToolUtils.isEmpty(strMsg)) {
                //如果获取到了自定义数据
                JSONObject json = null;
                try {
                    //解析json格式数据
                    json = new JSONObject(strMsg);

                    //从字段bizType中获取消息类型
                    String bizType = json.optString("bizType");
                    //根据bizType判断消息对应跳转
                    if(!TextUtils.isEmpty(bizType)){
                        //判断消息类型是否需要保存
                        switch (bizType){
                            // The first three cases have no body and fall through to works_status,
                            // so all four types reach the same process call; any other bizType is
                            // ignored on this path.
                            case "flow_not_enough":
                            case "goods_to_recv":
                            case "allocate_agent_shoot_demand":
                                /*
                                接收分配收片商信息

                                其类型为：allocate_agent_shoot_demand
                             */
                            case "works_status":
                                /*
                                    作品状态信息类型
                                 */
                                messageHandler.process(bizType,json.optString("formatTime"),bundle);
                                break;
                        }
                    }
                    // A linkType of "-2" sets SealsApplication.level to 1, whatever the bizType,
                    // and also when bizType is empty.
                    String linkType = json.optString("linkType");
                    if ("-2".equals(linkType)){
                        SealsApplication.level = 1;
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA ends handling here, so the linkType check is skipped as
                    // well.
                    return;
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            // Starts as an empty intent because the linkType 2 branch only sets its class on it;
            // the other branches replace it with a new intent.
            Intent i = new Intent();

            String extraStr = bundle.getString("cn.jpush.android.EXTRA");
            try {
                JSONObject extraJson = new JSONObject(extraStr);

                Log.e("lck", ">>>>>>>>>>>>onReceive----------------: extraJson--------->"+extraJson);
                // getString throws JSONException when linkType is missing and Integer.valueOf
                // throws NumberFormatException for non-numeric text; both land in the catch below,
                // so no screen opens. Example: linkType "4" selects the product branch, while "3"
                // reaches the final else and returns.
                if (Integer.valueOf(extraJson.getString("linkType")) == 1) {
                    i = new Intent(context, TaobaoH5Activity.class);
                    i.putExtra("url", extraJson.getString("url"));
                    i.putExtra("isMatching", "1");
                } else if (Integer.valueOf(extraJson.getString("linkType")) == 2) {
                    if (extraJson.getString("mainPara") != null) {
                        i.setClass(context, CustomActivity.class);
                        i.putExtra("html", extraJson.getString("mainPara"));
                        i.putExtra("title", extraJson.getString("title"));
                    } else {
                        Log.d(TAG, "onReceive: html is null ");
                    }
                } else if (Integer.valueOf(extraJson.getString("linkType")) == 4) {

                    // Only productType "1" opens ProductDetailActivityTb; any other value,
                    // including "0", opens ProductDetailActivityPdd.
                    if ("1".equals(extraJson.getString("productType"))) {
                        //淘宝

                        i = new Intent(context, ProductDetailActivityTb.class);
                        // Each field is read with getString, so a push missing any of these keys
                        // throws and the catch below cancels the launch.
                        i.putExtra("productId", "" + extraJson.getString("productId"));
                        i.putExtra("couponPrice", "" + extraJson.getString("couponPrice"));//外显价，兜底价
                        i.putExtra("discountPrice", "" + extraJson.getString("discountPrice"));//活动价
                        i.putExtra("originalPrice", "" + extraJson.getString("originalPrice"));//非优惠券价
                        i.putExtra("standardMoney", "" + extraJson.getString("standardMoney"));

                        i.putExtra("shareMoney", "" + extraJson.getString("shareMoney"));//返利金额
                        i.putExtra("couponTime", "" + extraJson.getString("couponTime"));//到期
                    } else {
                        //拼多多
                        i = new Intent(context, ProductDetailActivityPdd.class);
                        i.putExtra("productId", "" + extraJson.getString("productId"));
                        // platformProductId is filled from the same productId field.
                        i.putExtra("platformProductId", "" + extraJson.getString("productId"));
                        i.putExtra("isPdd", "1");//拼多多跳转商品详情时需传该参数 值为字符串的 1
                        i.putExtra("sortId", "" + extraJson.getString("sortId"));
                    }

                } else {
                    // Unknown linkType values leave without starting any activity.
                    return;
                }
            } catch (Exception e) {
                // Missing keys or bad JSON only print a trace; returning here keeps a half-filled
                // intent from being started.
                e.printStackTrace();
                return;
            }

            //打开自定义的Activity
            i.putExtras(bundle);
            // NEW_TASK is required because a receiver's context is not an activity; SINGLE_TOP
            // reuses the target if it is already on top of its task.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            System.out.println(">>>>>>99999>>>");

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, read by key type, only for the log message in onReceive.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // NOTIFICATION_ID and CONNECTION_CHANGE hold an int and a boolean, so they are read
            // with the matching getter rather than getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Expands EXTRA into one line per JSON field, each tagged with the outer key;
                    // for example {"linkType":"1","url":"u"} gives two lines.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON adds nothing for EXTRA; the remaining keys are still printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Other extras are read as strings; Bundle.getString returns null for a value of
                // another type, which prints as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    /**
     * Mirrors the EXTRA fields the notification-opened path reads for linkType 1 (url) and 2
     * (mainPara, title), plus linkType itself; as a non-static inner class, each instance needs an
     * enclosing MyJPReceiver.
     */
    public class JPush {
        private String linkType;
        private String mainPara;
        private String title;
        private String url;

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getMainPara() {
            return mainPara;
        }

        public void setMainPara(String mainPara) {
            this.mainPara = mainPara;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
