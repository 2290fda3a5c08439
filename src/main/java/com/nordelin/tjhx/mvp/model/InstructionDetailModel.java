/*
 * Fetches an instruction detail by numeric id through BaseClient's API. There is one request for
 * spaces and one for promotions, and both return InstructionDetailBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.InstructionDetailBean;

import rx.Observable;

public class InstructionDetailModel {

    public Observable<BaseNordelinResponse<InstructionDetailBean>> getSpaceInstruction(long id) {
        return BaseClient.getNordelinApi().getSpaceInstruction(id);
    }

    public Observable<BaseNordelinResponse<InstructionDetailBean>> getPromotionInstruction(long id) {
        return BaseClient.getNordelinApi().getPromotionInstruction(id);
    }
}
