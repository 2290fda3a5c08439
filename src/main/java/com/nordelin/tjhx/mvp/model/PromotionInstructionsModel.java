/*
 * Fetches the promotion instructions from the Nordelin API with no arguments. It returns the
 * client's Observable of a list of SpaceInstructionBean unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;

import java.util.List;

import rx.Observable;

public class PromotionInstructionsModel {

    /**
     * 获取推广说明
     */
    public Observable<BaseNordelinResponse<List<SpaceInstructionBean>>> getPromotionInstructions() {
        return BaseClient.getNordelinApi().getPromotionInstructions();
    }
}
