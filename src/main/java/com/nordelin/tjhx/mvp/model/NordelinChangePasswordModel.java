package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class NordelinChangePasswordModel{
    /**
     * Argument order is new, old, confirm; swapping the strings still compiles.
     */
    public Observable<BaseNordelinResponse> changePassword(String newPassword, String oldPassword, String confirmPassword) {
        return BaseClient.getNordelinApi().changePassword(newPassword, oldPassword, confirmPassword);
    }

}
