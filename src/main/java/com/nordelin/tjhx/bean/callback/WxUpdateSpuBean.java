/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.nordelin.tjhx.bean.callback;

public class WxUpdateSpuBean {
}
