/*
 * Pairs a list of CommunityDetailBean entries with an int count, on top of BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.ArrayList;

public class CommunityBean extends BaseBean{
    private ArrayList<CommunityDetailBean> communityMarketingList;

    public ArrayList<CommunityDetailBean> getCommunityMarketingList() {
        return communityMarketingList;
    }

    public void setCommunityMarketingList(ArrayList<CommunityDetailBean> communityMarketingList) {
        this.communityMarketingList = communityMarketingList;
    }

    /**
     * Held apart from the list. Nothing here keeps it equal to the list size.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
