/*
 * Plain data holder for one user who can be granted access to works, with display fields, two
 * boolean switches and a list of permission items. It is not Parcelable, and every accessor just
 * reads or replaces one field.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

/**
 * Works授权对象数据结构体
 */
public class WorksAuthorizerBean {
    /**
     * 可授权对象uid
     */
    private long authorizerUid;

    /**
     * 昵称
     */
    private String authorizerName;

    /**
     * 手机号码
     */
    private String authorizerPhone;
    /**
     * 可否取消授权
     */
    private boolean canDisable;
    /**
     * 头像URL
     */
    private String avatarUrl;


    /**
     * Stored separately from canAuthorize. This class does not tie the text to the value of that
     * flag.
     */
    private String canAuthorizeDesc;
    /**
     * 是否可授权
     */
    private boolean canAuthorize;
    /**
     * 权限项目列表
     */
    private List<AuthorizeItemBean> authorizeItems;

    /**
     * authorizerUid is a primitive long and both flags are primitive booleans, so an unset bean
     * reports 0 and false rather than null.
     */
    public long getAuthorizerUid() {
        return authorizerUid;
    }

    public void setAuthorizerUid(long authorizerUid) {
        this.authorizerUid = authorizerUid;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    public String getAuthorizerPhone() {
        return authorizerPhone;
    }

    public void setAuthorizerPhone(String authorizerPhone) {
        this.authorizerPhone = authorizerPhone;
    }

    public boolean isCanDisable() {
        return canDisable;
    }

    public void setCanDisable(boolean canDisable) {
        this.canDisable = canDisable;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCanAuthorizeDesc() {
        return canAuthorizeDesc;
    }

    public void setCanAuthorizeDesc(String canAuthorizeDesc) {
        this.canAuthorizeDesc = canAuthorizeDesc;
    }

    public boolean isCanAuthorize() {
        return canAuthorize;
    }

    public void setCanAuthorize(boolean canAuthorize) {
        this.canAuthorize = canAuthorize;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean. The list is null unless one has been set.
     */
    public List<AuthorizeItemBean> getAuthorizeItems() {
        return authorizeItems;
    }

    public void setAuthorizeItems(List<AuthorizeItemBean> authorizeItems) {
        this.authorizeItems = authorizeItems;
    }
}
