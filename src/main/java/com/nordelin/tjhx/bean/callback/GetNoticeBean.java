/*
 * Holds a total count and a list of notices, each a nested bean with title, summary, picUrl,
 * createTime and announcementDetail Strings.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class GetNoticeBean extends BaseBean {
    /**
     * An int set independently of noticesList, so it need not equal the list's size, and it reads
     * 0 when unset.
     */
    private int total;
    /**
     * May be null if never set; the getter hands back the stored list itself, so changes made
     * through it alter this bean.
     */
    private List<NoticesListBean> noticesList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NoticesListBean> getNoticesList() {
        return noticesList;
    }

    public void setNoticesList(List<NoticesListBean> noticesList) {
        this.noticesList = noticesList;
    }

    public static class NoticesListBean {
        private String title;
        private String summary;
        private String picUrl;
        /**
         * createTime is text as received and is not parsed here.
         */
        private String createTime;
        private String announcementDetail;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAnnouncementDetail() {
            return announcementDetail;
        }

        public void setAnnouncementDetail(String announcementDetail) {
            this.announcementDetail = announcementDetail;
        }
    }
}
