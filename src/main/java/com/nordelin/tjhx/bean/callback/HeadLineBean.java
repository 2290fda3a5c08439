package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class HeadLineBean extends BaseBean {
    private List<BulletinListBean> bulletinList;

    public List<BulletinListBean> getBulletinList() {
        return bulletinList;
    }

    public void setBulletinList(List<BulletinListBean> bulletinList) {
        this.bulletinList = bulletinList;
    }

    public static class BulletinListBean {
    }
}
