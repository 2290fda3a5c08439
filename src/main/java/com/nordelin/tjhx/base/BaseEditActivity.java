package com.nordelin.tjhx.base;

/**
 * A BaseActivity under another name: its fragments and dialogs treat the host as a BaseActivity
 * (checkLoop, openJDHomeWeb). Subclasses supply the layout, presenter and screen setup; the
 * BaseView callbacks are BaseActivity's empty defaults they override as needed.
 */
public abstract class BaseEditActivity<T extends BasePresenter> extends BaseActivity<T> {
}
