/*
 * Adds no members; it is a BaseBean under its own type name.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class CommonBean extends BaseBean {

}
