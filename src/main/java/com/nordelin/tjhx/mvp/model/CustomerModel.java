/*
 * Lists subordinates page by page: first level without an id and second level under a given id.
 * Both are filtered by keyword through the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TeamMemberBean;

import rx.Observable;

public class CustomerModel {
    /**
     * No id is sent here, unlike getSecondSubordinates, whose id is a String rather than a long.
     */
    public Observable<BaseNordelinResponse<Pagelist<TeamMemberBean>>> getFirstSubordinates(String keyword, int page, int size){
        return BaseClient.getNordelinApi().getFirstSubordinates(keyword, page, size);
    }

    /**
     * @param id id为客户id
     */
    public Observable<BaseNordelinResponse<Pagelist<TeamMemberBean>>> getSecondSubordinates(String keyword, String id, int page, int size){
        return BaseClient.getNordelinApi().getSecondSubordinates(keyword, id, page, size);
    }


}
