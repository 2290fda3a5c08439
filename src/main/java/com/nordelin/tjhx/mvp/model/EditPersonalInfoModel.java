/*
 * Sends personal profile edits to the shared BaseClient API in one call.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class EditPersonalInfoModel {

    /**
     * sex is a boxed Integer, so null can be passed for it; birthday is a raw string.
     */
    public Observable<BaseNordelinResponse> updatePersonalInfo(String real_name, Integer sex,
                                                             String birthday, String profile, String city){
        return BaseClient.getNordelinApi().updatePersonalInfo(real_name, sex, birthday, profile, city);
    }

}
