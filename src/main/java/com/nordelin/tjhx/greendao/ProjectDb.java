/*
 * Wraps greenDAO reads and writes of Project rows, all through one DaoSession fetched from the
 * application instance when this object is built.
 */
package com.nordelin.tjhx.greendao;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.Project;
import com.nordelin.tjhx.greendao.gen.DaoSession;
import com.nordelin.tjhx.greendao.gen.ProjectDao;

import java.util.List;

public class ProjectDb {

    /**
     * Read at construction, so the application's session must already exist before any ProjectDb
     * is created.
     */
    private DaoSession mDaoSession = SealsApplication.getInstance().getDaoSession();


    public void saveProject(Project project){
        // Updates the row with the same id key if one exists, or inserts a new row.
        mDaoSession.getProjectDao().insertOrReplace(project);
    }

    public void deleteProject(Project project){
        mDaoSession.getProjectDao().delete(project);
    }

    public List<Project> findAllProjects(){
        return mDaoSession.getProjectDao().queryBuilder().list();
    }

    public List<Project> findGnsskeyNoUploadProjects(){
        // Selects rows whose gnsskey upload flag is still false.
        return mDaoSession.getProjectDao().queryBuilder().where(ProjectDao.Properties.IsGnsskeyUploadedToOss.eq(false)).list();
    }

    public Project findProjectByUid(long uid){
        List<Project> projectList = mDaoSession.getProjectDao().queryBuilder().where(ProjectDao.Properties.Uid.eq(uid)).list();
        // If several rows share this uid, only the first in the list is returned; null means no
        // row matched.
        if(projectList.size()>0){
            return projectList.get(0);
        }
        return null;
    }

    public List<Project> findProfileNeedUpdateProjects(){
        // Unlike the other flags, this one is a nullable Boolean, so rows holding null are not
        // matched here.
        return mDaoSession.getProjectDao().queryBuilder().where(ProjectDao.Properties.IsProfileNeedUpdate.eq(true)).list();
    }

    public List<Project> findProjectInfoNeedUpdateProjects(){
        return mDaoSession.getProjectDao().queryBuilder().where(ProjectDao.Properties.IsProjectInfoNeedUpdate.eq(true)).list();
    }
}
