/*
 * Saves a remark for one subordinate through the shared API. The remark text is forwarded as
 * given.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class TeamNotesModel {

    public Observable<BaseNordelinResponse> saveSubordinateNotes(long subordinateId, String remark) {
        return BaseClient.getNordelinApi().saveSubordinateNotes(subordinateId, remark);
    }

}
