/*
 * Wraps a list of messages on top of BaseBean. Each MessageListBean holds a title, content,
 * creation time, a numeric link type, and mainPara and url text.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class MessageCenterBean extends BaseBean {
    /**
     * Null until set, and the getter returns the same list object the setter received.
     */
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    public static class MessageListBean {
        private String title;
        private String content;
        private String createTime;
        /**
         * An int code with no constants defined here. Its meaning, and how it combines with
         * mainPara and url, is decided by the code that reads it.
         */
        private int linkType;
        private String mainPara;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getMainPara() {
            return mainPara;
        }

        public void setMainPara(String mainPara) {
            this.mainPara = mainPara;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
