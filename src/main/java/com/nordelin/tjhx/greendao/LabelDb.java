/*
 * Stores and looks up Label rows through the shared DaoSession, taken from SealsApplication at
 * construction. Saves replace any row with the same key, and the lookup by id returns the first
 * match or null. The two list lookups also return null instead of an empty list, so callers must
 * check for null before iterating.
 */
package com.nordelin.tjhx.greendao;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.Label;
import com.nordelin.tjhx.greendao.gen.DaoSession;
import com.nordelin.tjhx.greendao.gen.LabelDao;

import java.util.List;

/**
 * @类名：LabelDb
 */
public class LabelDb {

    /**
     * 与数据库的session管理类
     */
    private DaoSession mDaoSession;

    public LabelDb() {
        this.mDaoSession = SealsApplication.getInstance().getDaoSession();
    }

    /**
     * 保存标签
     * 如果此标签之前已存在则只更新此标签信息
     */

    public void saveLabel(Label label) {
        mDaoSession.getLabelDao().insertOrReplace(label);
    }

    /**
     * 删除标签
     */
    public void deleteLabel(Label label) {
        mDaoSession.getLabelDao().delete(label);
    }

    /**
     * 通过标签id找到标签
     */
    public Label findLabelById(long id) {
        List<Label> lables = mDaoSession.getLabelDao().queryBuilder().where(LabelDao.Properties.Id.eq(id)).list();
        if (lables.size() > 0)
            return lables.get(0);
        else
            return null;
    }

    /**
     * 通过project id查找标签
     */
    public List<Label> findLabelsByProjectUid(long projectId) {
        // Filters by project uid alone, so every label of the project comes back, whatever image
        // it belongs to.
        List<Label> labels = mDaoSession.getLabelDao().queryBuilder()
                .where(LabelDao.Properties.ProjectUid.eq(projectId)).list();
        if (labels.size() > 0)
            return labels;
        else
            return null;
    }

    /**
     * 通过 工作id和影像名称查找标签
     */
    public List<Label> findLabelsByProjectUidAndImageName(long projectId, String imageName) {
        // Both conditions are ANDed: the project uid and the exact image name must match.
        List<Label> labels = mDaoSession.getLabelDao().queryBuilder().where(LabelDao.Properties.ProjectUid.eq(projectId),LabelDao.Properties.ImageName.eq(imageName)).list();
        if (labels.size() > 0)
            return labels;
        else
            return null;
    }
}
