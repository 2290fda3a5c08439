/*
 * Carries a nickname, a head picture string, a count, a team returns value and a list of
 * OrderListBean rows.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class GroupReturnBean extends BaseBean {
    private String nickName;
    private String headFace;
    /**
     * count is stored as text, so arithmetic on it needs parsing first.
     */
    private String count;
    private String teamReturns;
    /**
     * OrderListBean is named here without an import, so it must sit in this same package.
     */
    private List<OrderListBean> teamReturnsList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadFace() {
        return headFace;
    }

    public void setHeadFace(String headFace) {
        this.headFace = headFace;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTeamReturns() {
        return teamReturns;
    }

    public void setTeamReturns(String teamReturns) {
        this.teamReturns = teamReturns;
    }

    public List<OrderListBean> getTeamReturnsList() {
        return teamReturnsList;
    }

    public void setTeamReturnsList(List<OrderListBean> teamReturnsList) {
        this.teamReturnsList = teamReturnsList;
    }
}
