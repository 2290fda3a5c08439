package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TujingxiuBean;

import rx.Observable;

/**
 * @Description 图境秀Model
 */
public class TujingxiuModel {

    public Observable<BaseNordelinResponse<Pagelist<TujingxiuBean>>> getTujingxiuList(long uid, int pageNum, int pageSize) {
        // Results are paged by pageNum and pageSize within one uid. Values are forwarded
        // without checks.
        return BaseClient.getNordelinApi().getTujingxiuList(uid, pageNum, pageSize);
    }

}
