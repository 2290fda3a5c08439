/*
 * Wraps the FactoryProjectDao from the application-wide DaoSession to save, delete and query
 * FactoryProject rows. The session is fetched once in the constructor, so SealsApplication must
 * already hold it when this object is created. Each method then builds a greenDAO query or calls a
 * DAO write directly, and runs synchronously on the caller's thread. The single-row lookup returns
 * null when nothing matches, while the list queries return an empty list.
 */
package com.nordelin.tjhx.greendao;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.gen.DaoSession;
import com.nordelin.tjhx.greendao.gen.FactoryProjectDao;

import java.util.List;

/**
 * 工作产品相关的数据操作
 */
public class FactoryProjectDb {

    /**
     * 与数据库的session管理类
     */
    private DaoSession mDaoSession;

    public FactoryProjectDb() {
        this.mDaoSession = SealsApplication.getInstance().getDaoSession();
    }

    /**
     * 保存工作产品
     * 如果此工作产品之前已存在则只更新此工作产品信息
     */
    public void saveProject(FactoryProject project) {
        // insertOrReplace keys on the primary key, so a matching row is overwritten as a whole
        // rather than merged field by field.
        mDaoSession.getFactoryProjectDao().insertOrReplace(project);
    }

    /**
     * 删除工作产品
     */
    public void deleteProject(FactoryProject project) {
        mDaoSession.getFactoryProjectDao().delete(project);
    }

    /**
     * 查找所有工作产品
     */
    public List<FactoryProject> findAllProjects() {
        return mDaoSession.getFactoryProjectDao().queryBuilder().list();
    }

    public List<FactoryProject> findGnsskeyNoUploadProjects() {
        // Selects projects whose IsGnsskeyUploadedToOss flag is false; a project with the flag set
        // to true never appears here.
        return mDaoSession.getFactoryProjectDao().queryBuilder().where(FactoryProjectDao.Properties.IsGnsskeyUploadedToOss.eq(false)).list();
    }

    /**
     * 通过本地工作产品id查找工作产品
     */
    public FactoryProject findProjectByUid(long uid) {
        List<FactoryProject> projects = mDaoSession.getFactoryProjectDao().queryBuilder().where(FactoryProjectDao.Properties.Uid.eq(uid)).list();
        // When several rows share the uid, only the first one returned is used; an empty result
        // gives null.
        if (projects.size() > 0)
            return projects.get(0);
        else
            return null;
    }

    /**
     * 找出待更新profile的工程
     */
    public List<FactoryProject> findProfileNeedUpdateProjects() {
        return mDaoSession.getFactoryProjectDao().queryBuilder()
                .where(FactoryProjectDao.Properties.IsProfileNeedUpdate.eq(true))
                .list();
    }

    /**
     * 通过所有者id查找工作产品
     */
    public List<FactoryProject> findProjectsByOwnerUid(long ownerUid) {
        return mDaoSession.getFactoryProjectDao().queryBuilder()
                .where(FactoryProjectDao.Properties.OwnerUid.eq(ownerUid)).list();
    }
}
