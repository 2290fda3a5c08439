/*
 * Registers a chat conversation for one user identifier via BaseClient's API and returns the
 * untyped status response.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class ChattingModel {

    public Observable<BaseNordelinResponse> registerConversation(String userIdentifier) {
        return BaseClient.getNordelinApi().registerConversation(userIdentifier);
    }
}
