package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class NordelinChangePasswordModel{
    /**
     * Argument order is old, new, confirm; swapping the strings still compiles.
     */
    public Observable<BaseNordelinResponse> changePassword(String oldPassword, String newPassword, String confirmPassword) {
        return BaseClient.getNordelinApi().changePassword(oldPassword, newPassword, confirmPassword);
    }

}
