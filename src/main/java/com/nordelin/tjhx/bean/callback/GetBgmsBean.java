package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.bean.MusicBean;

public class GetBgmsBean extends Pagelist<MusicBean> {
}
