/*
 * Declares no members of its own, so it carries only what BaseBean gives it, under a distinct
 * type.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class UpdateHeadFaceBean extends BaseBean {
}
