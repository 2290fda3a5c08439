/*
 * Reads and writes TempImage rows through the application's DaoSession, fetched once when the
 * instance is built.
 */
package com.nordelin.tjhx.greendao;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.TempImage;
import com.nordelin.tjhx.greendao.gen.DaoSession;
import com.nordelin.tjhx.greendao.gen.TempImageDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class TempImageDb {
    private DaoSession mDaoSession;

    public TempImageDb() {
        mDaoSession = SealsApplication.getInstance().getDaoSession();
    }

    /**
     * insertOrReplace overwrites any row with the same primary key instead of failing on the
     * duplicate.
     */
    public void saveTempImage(TempImage tempImage){
        mDaoSession.getTempImageDao().insertOrReplace(tempImage);
    }

    public void deleteTempImage(TempImage tempImage){
        mDaoSession.getTempImageDao().delete(tempImage);
    }

    /**
     * Matches the Source column exactly and returns an empty list when nothing matches.
     */
    public List<TempImage> findTempImageBySource(String source) {
        QueryBuilder<TempImage> qb = mDaoSession.getTempImageDao().queryBuilder();
        qb.where(TempImageDao.Properties.Source.eq(source));
        List<TempImage> list = qb.list();
        return list;
    }

}
