/*
 * Reads and writes UpDataId rows through the shared DaoSession, fetched once in the constructor.
 * Rows can be saved, updated or deleted one at a time, looked up by total MD5 or by upload id, or
 * removed in bulk for one upload id.
 */
package com.nordelin.tjhx.greendao;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.UpDataId;
import com.nordelin.tjhx.greendao.gen.DaoSession;
import com.nordelin.tjhx.greendao.gen.UpDataIdDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class UpIdDb {
    private DaoSession mDaoSession;

    public UpIdDb() {
        mDaoSession = SealsApplication.getInstance().getDaoSession();
    }

    public void saveUpDataId(UpDataId upDataId){
        mDaoSession.getUpDataIdDao().insertOrReplace(upDataId);
    }
    /**
     * Unlike saveUpDataId, this goes through update, which changes the existing row with the
     * entity's key rather than inserting one.
     */
    public void uploadUpFaroId(UpDataId upDataId){
        mDaoSession.getUpDataIdDao().update(upDataId);
    }
    public void deleteUpFaroId(UpDataId upDataId){
        mDaoSession.getUpDataIdDao().delete(upDataId);
    }
    /**
     * Matches the TotalMd5 column exactly; both lookups return an empty list when nothing matches.
     */
    public List<UpDataId> findUpIdsByTotalM5(String m5) {
        QueryBuilder<UpDataId> qb = mDaoSession.getUpDataIdDao().queryBuilder();
        qb.where(UpDataIdDao.Properties.TotalMd5.eq(m5));
        List<UpDataId> list = qb.list();
        return list;
    }

    public List<UpDataId> findUpIdsById(String id) {
        QueryBuilder<UpDataId> qb = mDaoSession.getUpDataIdDao().queryBuilder();
        qb.where(UpDataIdDao.Properties.UpDataId.eq(id));
        List<UpDataId> list = qb.list();
        return list;
    }

    /**
     * Loads every row with this upload id, then removes them in one transaction with deleteInTx;
     * an empty result deletes nothing.
     */
    public void deleteUpFaroByUpId(String upId){
        UpDataIdDao upDataIdDao = mDaoSession.getUpDataIdDao();
        List<UpDataId> upDataIds = upDataIdDao.queryBuilder().where(UpDataIdDao.Properties.UpDataId.eq(upId)).list();
        upDataIdDao.deleteInTx(upDataIds);
    }
}
