/*
 * Holds one data-access object for each of six entity types and ties them all to one database. The
 * constructor takes a shared map of per-DAO configs and clones each one. It gives each copy an
 * identity scope of the requested type, builds the DAO on that copy with this session as its
 * owner, and registers the DAO under its entity class. The getters hand out those DAO instances,
 * and clear() empties the identity scope held by each copy.
 */
package com.nordelin.tjhx.greendao.gen;

import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.greendao.bean.Label;
import com.nordelin.tjhx.greendao.bean.LocalFile;
import com.nordelin.tjhx.greendao.bean.TempImage;
import com.nordelin.tjhx.greendao.bean.UpDataId;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies. clear() reaches the identity scopes through these fields, so they
     * are kept after the DAOs are built.
     */
    private final DaoConfig factoryProjectDaoConfig;
    private final DaoConfig imageRowDaoConfig;
    private final DaoConfig labelDaoConfig;
    private final DaoConfig localFileDaoConfig;
    private final DaoConfig tempImageDaoConfig;
    private final DaoConfig upDataIdDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned to every caller of the
     * matching getter.
     */
    private final FactoryProjectDao factoryProjectDao;
    private final ImageRowDao imageRowDao;
    private final LabelDao labelDao;
    private final LocalFileDao localFileDao;
    private final TempImageDao tempImageDao;
    private final UpDataIdDao upDataIdDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the six DAO classes; a missing entry makes get
        // return null, and the clone call then throws NullPointerException. Cloning keeps the
        // identity scope set on the next line on this session's copy rather than on the entry in
        // the shared map.
        factoryProjectDaoConfig = daoConfigMap.get(FactoryProjectDao.class).clone();
        factoryProjectDaoConfig.initIdentityScope(type);

        imageRowDaoConfig = daoConfigMap.get(ImageRowDao.class).clone();
        imageRowDaoConfig.initIdentityScope(type);

        labelDaoConfig = daoConfigMap.get(LabelDao.class).clone();
        labelDaoConfig.initIdentityScope(type);

        localFileDaoConfig = daoConfigMap.get(LocalFileDao.class).clone();
        localFileDaoConfig.initIdentityScope(type);

        tempImageDaoConfig = daoConfigMap.get(TempImageDao.class).clone();
        tempImageDaoConfig.initIdentityScope(type);

        upDataIdDaoConfig = daoConfigMap.get(UpDataIdDao.class).clone();
        upDataIdDaoConfig.initIdentityScope(type);

        // The configs are prepared above first because each DAO is built on its config and keeps
        // this session as its owner.
        factoryProjectDao = new FactoryProjectDao(factoryProjectDaoConfig, this);
        imageRowDao = new ImageRowDao(imageRowDaoConfig, this);
        labelDao = new LabelDao(labelDaoConfig, this);
        localFileDao = new LocalFileDao(localFileDaoConfig, this);
        tempImageDao = new TempImageDao(tempImageDaoConfig, this);
        upDataIdDao = new UpDataIdDao(upDataIdDaoConfig, this);

        // Registering by entity class lets the session's generic entity methods, such as insert
        // given an entity, find the matching DAO from the object's class.
        registerDao(FactoryProject.class, factoryProjectDao);
        registerDao(ImageRow.class, imageRowDao);
        registerDao(Label.class, labelDao);
        registerDao(LocalFile.class, localFileDao);
        registerDao(TempImage.class, tempImageDao);
        registerDao(UpDataId.class, upDataIdDao);
    }

    /**
     * Empties the cached identity scopes so that later loads read rows from the database instead
     * of returning objects cached earlier; it deletes no rows.
     */
    public void clear() {
        factoryProjectDaoConfig.clearIdentityScope();
        imageRowDaoConfig.clearIdentityScope();
        labelDaoConfig.clearIdentityScope();
        localFileDaoConfig.clearIdentityScope();
        tempImageDaoConfig.clearIdentityScope();
        upDataIdDaoConfig.clearIdentityScope();
    }

    public FactoryProjectDao getFactoryProjectDao() {
        return factoryProjectDao;
    }

    public ImageRowDao getImageRowDao() {
        return imageRowDao;
    }

    public LabelDao getLabelDao() {
        return labelDao;
    }

    public LocalFileDao getLocalFileDao() {
        return localFileDao;
    }

    public TempImageDao getTempImageDao() {
        return tempImageDao;
    }

    public UpDataIdDao getUpDataIdDao() {
        return upDataIdDao;
    }

}
