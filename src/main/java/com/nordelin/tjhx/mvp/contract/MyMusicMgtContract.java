package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.MusicBean;

import java.io.File;
import java.util.List;

public interface MyMusicMgtContract {
    interface Presenter extends BasePresenter {
        /**
         * The upload result carries no data, so the list must be fetched again with getMyMusics to
         * show the new file.
         */
        void uploadMyMusic(File file);      //上传我的音乐

        void getMyMusics(String keyword, int current, int size);      //获取我的音乐管理列表

        /**
         * position is echoed in deleteMyMusicRet and updateMusicInfoRet; the latter also returns
         * the new name for the view to apply.
         */
        void deleteMyMusic(int position, long musicId);     //删除音乐

        void updateMusicInfo(int position, long musicId, String name, String tags);    //修改音乐信息
    }

    interface View extends BaseView {
        void uploadMyMusicRet();        //上传音乐结果

        void getMyMusicsRet(List<MusicBean> musicBeans, boolean isLastPage);        //获取我的音乐管理列表

        void deleteMyMusicRet(int position);        //删除音乐结果

        //修改音乐信息结果
        void updateMusicInfoRet(int position, String name);
    }
}
