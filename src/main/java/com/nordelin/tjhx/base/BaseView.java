package com.nordelin.tjhx.base;

/**
 * What every presenter may call on its view.
 */
public interface BaseView {

    void startProgressDialog(String msg);

    void hidingProgressDialog();

    void getError(Throwable throwable);

    void showMsg(String msg);
}
