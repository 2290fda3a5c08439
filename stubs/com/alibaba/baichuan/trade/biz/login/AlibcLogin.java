// Stand-in for Alibaba Baichuan login (com.alibaba.baichuan.trade.biz.login.AlibcLogin). No Taobao
// login is available: login fails, and logout succeeds since no one is logged in.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "Taobao login is not available");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0, null, null);
    }
}
