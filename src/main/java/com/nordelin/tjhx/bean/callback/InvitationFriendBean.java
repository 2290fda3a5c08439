/*
 * Carries a command string, an upload URL and a list of background picture entries, on top of
 * BaseBean. Each entry wraps a single backgroundPicture string, so callers read a picture by going
 * through the list and calling each entry's getter.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class InvitationFriendBean extends BaseBean {
    private String command;
    private String uploadUrl;
    /**
     * Null until set, and stored as given without a copy.
     */
    private List<MemberBackgroundPictureListBean> memberBackgroundPictureList;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public List<MemberBackgroundPictureListBean> getMemberBackgroundPictureList() {
        return memberBackgroundPictureList;
    }

    public void setMemberBackgroundPictureList(List<MemberBackgroundPictureListBean> memberBackgroundPictureList) {
        this.memberBackgroundPictureList = memberBackgroundPictureList;
    }

    /**
     * A one-field wrapper holding a picture string for a single list entry.
     */
    public static class MemberBackgroundPictureListBean {
        private String backgroundPicture;

        public String getBackgroundPicture() {
            return backgroundPicture;
        }

        public void setBackgroundPicture(String backgroundPicture) {
            this.backgroundPicture = backgroundPicture;
        }
    }
}
