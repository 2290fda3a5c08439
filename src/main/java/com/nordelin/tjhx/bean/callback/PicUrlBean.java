/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.nordelin.tjhx.bean.callback;

public class PicUrlBean {
}
