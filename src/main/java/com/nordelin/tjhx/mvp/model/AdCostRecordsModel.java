package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdCostRecordBean;

import java.util.List;

import rx.Observable;

public class AdCostRecordsModel{
    /**
     * startTime and endTime go out as given; positionId is a boxed Long and may be null.
     */
    public Observable<BaseNordelinResponse<List<AdCostRecordBean>>> getAdCostWorkRecord(long workId, String startTime, String endTime, Long positionId) {
        return BaseClient.getNordelinApi().getAdCostWorkRecord(workId, startTime, endTime, positionId);
    }
}
