package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class AdCostRecordBean {
    private List<AdCostWorkBean> list;

    public List<AdCostWorkBean> getList() {
        return list;
    }

    public void setList(List<AdCostWorkBean> list) {
        this.list = list;
    }
}
