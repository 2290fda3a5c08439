/*
 * Empty interface that declares no methods or constants.
 */
package com.nordelin.tjhx.api;

public interface PddApi {
}
