// Stand-in for JMessage: a user, named by user name and app key.
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;
    private final String appKey;

    /** Made by the stand-in's server (JMessageClient, Conversation). */
    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }
}
