/*
 * Binds Pagelist to BackgroundMusicEntity and adds no members of its own.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

public class GetBgmsBean extends Pagelist<BackgroundMusicEntity> {
}
