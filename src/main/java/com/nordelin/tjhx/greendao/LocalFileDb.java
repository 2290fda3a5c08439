/*
 * Saves, deletes and looks up LocalFile rows through the application's DaoSession, held in a final
 * field set once in the constructor. Saving replaces any row with the same key. The id lookup
 * returns the first hit or null, and the remote-URL lookup returns every matching row, possibly
 * none.
 */
package com.nordelin.tjhx.greendao;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.LocalFile;
import com.nordelin.tjhx.greendao.gen.DaoSession;
import com.nordelin.tjhx.greendao.gen.LocalFileDao;

import java.util.List;

/**
 * @类名：LocalFileDb
 */
public class LocalFileDb {

    /**
     * 与数据库的session管理类
     */
    private final DaoSession mDaoSession;

    public LocalFileDb() {
        this.mDaoSession = SealsApplication.getInstance().getDaoSession();
    }

    /**
     * 保存本地文件
     * 如果此文件之前已存在则只更新此文件信息
     */

    public void saveLocalFile(LocalFile mLocalFile) {
        mDaoSession.getLocalFileDao().insertOrReplace(mLocalFile);
    }

    /**
     * 删除本地文件
     */
    public void deleteLabel(LocalFile mLocalFile) {
        mDaoSession.getLocalFileDao().delete(mLocalFile);
    }

    /**
     * 通过id找到本地文件
     */
    public LocalFile findLocalFileById(long id) {
        // Filters on the id property; if nothing matches, the method returns null rather than
        // throwing.
        List<LocalFile> localFiles = mDaoSession.getLocalFileDao().queryBuilder().where(LocalFileDao.Properties.Id.eq(id)).list();
        if (localFiles.size() > 0)
            return localFiles.get(0);
        else
            return null;
    }

    /**
     * 通过远程地址查找localfile
     */
    public List<LocalFile> findLocalFilesRemoteUrl(String remoteUrl) {
        // Exact string match on the remote URL; several local files may share one URL, which is
        // why a list is returned.
        return mDaoSession.getLocalFileDao().queryBuilder().where(LocalFileDao.Properties.RemoteUrl.eq(remoteUrl)).list();
    }
}
