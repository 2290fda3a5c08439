/*
 * Uses BaseClient2's slice API, not BaseClient. It lists the models that can be authorized and
 * sends authorizations for several works at once, returning each Observable unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient2;
import com.nordelin.tjhx.bean.callback.PCAuthResultBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SliceModelBean;

import java.util.List;

import rx.Observable;

public class AuthorizeToViewPCModel {
    public Observable<BaseNordelinResponse<Pagelist<SliceModelBean>>> getCanAuthorizeModels(String key) {
        // Page 1 and size 1000 are fixed here, so one call asks for at most 1000 matching models
        // and never requests a later page.
        return BaseClient2.getSliceApi().getCanAuthorizeModels(key, 1, 1000);
    }

    //对作品授权
    public Observable<BaseNordelinResponse<List<PCAuthResultBean>>> authorizeWorks(long[] worksIds, String[] authorizers) {
        // worksIds and authorizers are separate arrays sent as given, and the reply is a list of
        // PCAuthResultBean.
        return BaseClient2.getSliceApi().authorizeWorks(worksIds, authorizers);
    }

}
