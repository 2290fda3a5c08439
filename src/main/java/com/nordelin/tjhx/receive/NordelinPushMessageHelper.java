/*
 * Turns one received push into a PushBean, keeps system notifications and recommendations under
 * separate keys of a "NordelinPush" preference store, and posts every bean over EventBus. process
 * maps the bizType to an index that decides which key, "SN" or "PM", if any, receives the bean;
 * the getters read those same keys back and clear empties the store. One eagerly built instance is
 * shared by all callers.
 */
package com.nordelin.tjhx.receive;

import android.os.Bundle;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.event.NordelinPushEvent;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * <p> 消息处理辅助类
 */

public class NordelinPushMessageHelper {

    /**
     * Created when the class loads, so SealsApplication.application must already be set by then
     * for the preference store to be built.
     */
    private static final NordelinPushMessageHelper ourInstance = new NordelinPushMessageHelper();
    private SPUtil spUtil;

    public static NordelinPushMessageHelper getInstance() {
        return ourInstance;
    }

    private NordelinPushMessageHelper() {
        spUtil = new SPUtil(SealsApplication.application, "NordelinPush");
    }

    /**
     * bizType must be non-null, since switching on a null string throws; the receiver only calls
     * this with a non-empty value.
     */
    public void process(String bizType, String formatTime, Bundle bundle) {
        final PushBean pushBean = new PushBean();
        pushBean.setBizType(bizType);
        pushBean.setTitle(bundle.getString("cn.jpush.android.TITLE"));
        pushBean.setContent(bundle.getString("cn.jpush.android.MESSAGE"));
        pushBean.setUnread(true);
        pushBean.setFormatTime(formatTime);
        int i;
        switch (bizType) {
            case "flow_not_enough":
                i = 0;
                break;
            case "goods_to_recv":
                i = 1;
                break;
            /*
			 * 接收分配收片商信息
			 *
			 * 其类型为：allocate_agent_shoot_demand
			 * */
            case "allocate_agent_shoot_demand":
                i = 2;
                break;
            /*
			 * 作品状态信息推送
			 * 其类型为:works_status
			 * */
            case "works_status":
                i = 3;
                break;
            /*
			 * 接收推荐作品
			 * 其类型为:recommend_works
			 * */
            case "recommend_works":
                i = 4;
                break;
            /*
			 * 点赞评论信息
			 */
            case "like_comment":
                i = 5;
                break;
            //               点赞信息
            case "like_works":
                i = 6;
                break;
            //               粉丝信息
            case "fans_following":
                i = 7;
                break;
            case "comment_reply":
                i = 8;
                break;
            case "comment_works":
                i = 9;
                break;
            default:
                i = -1;
                break;
        }
        // Indexes 0 to 3 are stored as system notifications, with the notification content title
        // replacing TITLE; 4 is stored as a recommendation; 5 to 9 and -1 are not stored. Example:
        // "like_works" gives 6, so nothing is saved, yet the event below is still posted.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                //收片商，系统消息
                pushBean.setTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
                saveSystemNotification(pushBean);
                break;
            case 4:
                //推荐
                savePushMessage(pushBean);
                break;
            case 5:
                break;
        }

        // Posted for every bizType, stored or not.
        EventBus.getDefault().post(new NordelinPushEvent(pushBean));
    }

//        保存系统消息

    private void saveSystemNotification(PushBean bean){
                try {
                        // Stored under key "SN", which getCurrentSystemNotification reads back; a
                        // failed save is only printed, so process still posts its event.
                        spUtil.saveObject(null, "SN", bean);
                    } catch (Exception e) {
                e.printStackTrace();
            }
    }

//    最新系统消息

    public PushBean getCurrentSystemNotification() {
        // The cast expects whatever sits under "SN" to have been saved as a PushBean.
        return (PushBean) spUtil.getObject(null, "SN");
    }

    private void savePushMessage(PushBean bean){

                try {
                        // Same pattern as the system notification, under key "PM".
                        spUtil.saveObject(null, "PM", bean);
                    } catch (Exception e) {
                e.printStackTrace();
            }
    }

//      获取最新的推荐消息

    public PushBean getCurrentPushMessage() {
        return (PushBean) spUtil.getObject(null, "PM");
    }

//      清理缓存消息

    public void clear(){
        // Clears the whole "NordelinPush" store, so both the "SN" and "PM" entries go.
        spUtil.clear();
    }

}
