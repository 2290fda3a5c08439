/*
 * Reads and writes ImageRow records through the application's shared DaoSession, which is captured
 * in the constructor. Saving uses a plain insert, so unlike the other stores here it does not
 * replace an existing row with the same key. Updates and deletes go through the DAO by entity, and
 * each query filters on a single indexed property or a pair of them.
 */
package com.nordelin.tjhx.greendao;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.greendao.gen.DaoSession;
import com.nordelin.tjhx.greendao.gen.ImageRowDao;

import java.util.List;

/**
 * 照片相关的数据操作
 */
public class ImageDb {

    /**
     * 与数据库的session管理类
     */
    private DaoSession mDaoSession;

    public ImageDb() {
        this.mDaoSession = SealsApplication.getInstance().getDaoSession();
    }

    /**
     * 保存照片
     */
    public void saveImage(ImageRow mImageRow) {
        // A plain INSERT: a row whose key already exists is not overwritten, which is the job of
        // updateImage.
        mDaoSession.getImageRowDao().insert(mImageRow);
    }

    /**
     * 更新照片
     */
    public void updateImage(ImageRow mImageRow) {
        mDaoSession.getImageRowDao().update(mImageRow);
    }

    /**
     * 删除照片
     */
    public void deleteImage(ImageRow mImageRow) {
        mDaoSession.getImageRowDao().delete(mImageRow);
    }
    /**
     * 通过 project id得到所有照片
     * @param projectUid project uid
     * @return imagerow list
     */
    public List<ImageRow> getImagesByProjectUid(long projectUid) {
        return mDaoSession.getImageRowDao().queryBuilder()
                .where(ImageRowDao.Properties.ProjectUid.eq(projectUid))
                .list();
    }

    /**
     * 找到所有没有上传oss服务器的照片
     */
    public List<ImageRow> findOSSNoUpload() {
        // Returns every row whose IsOssUploaded flag is false, possibly none.
        return mDaoSession.getImageRowDao().queryBuilder().where(ImageRowDao.Properties.IsOssUploaded.eq(false)).list();
    }

    /**
     * 检查照片是否在工作产品中存在
     */
    public boolean isThetaExistInProject(long projectUid, String filePath) {
        // Matches only when both the project uid and the exact file path agree; the whole match
        // list is loaded just to test its size.
        return mDaoSession.getImageRowDao().queryBuilder().where(ImageRowDao.Properties.ProjectUid.eq(projectUid)
                ,ImageRowDao.Properties.FilePath.eq(filePath)).list().size() > 0;
    }
}
