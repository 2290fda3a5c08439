/*
 * Looks up available takers by keyword; unlike the other models it returns an RxJava Single, which
 * emits one response or an error.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.TakerBean;

import java.util.List;

import rx.Single;

public class AssignOrderOwnerModel{
    public Single<BaseNordelinResponse<List<TakerBean>>> getAvailableTakers(String keyword) {
        return BaseClient.getNordelinApi().getAvailableTakers(keyword);
    }

}
