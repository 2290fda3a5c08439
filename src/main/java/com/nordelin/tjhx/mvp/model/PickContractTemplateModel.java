/*
 * Lists contract templates by passing a keyword to the shared API client and returning the
 * client's Observable as is.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ContractTemplateBean;

import java.util.List;

import rx.Observable;

public class PickContractTemplateModel {
    /**
     * keyword is passed unchanged and selects which templates are listed.
     */
    public Observable<BaseNordelinResponse<List<ContractTemplateBean>>> getContractTemplates(String keyword) {
        return BaseClient.getNordelinApi().getContractTemplates(keyword);
    }
}
