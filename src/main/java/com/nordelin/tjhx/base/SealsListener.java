package com.nordelin.tjhx.base;

/**
 * The Seals API's name for NordelinNetListener; SealsSubscriber hands every bean to onNext.
 */
public interface SealsListener<T> extends NordelinNetListener<T> {
}
