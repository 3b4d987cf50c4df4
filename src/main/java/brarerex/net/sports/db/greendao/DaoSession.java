/*
 * Per-database DAO session. From a shared map of DAO configs, it builds one private config and one
 * DAO for each of four entity types: search records, home cache, users and categories. It
 * registers each DAO under its entity class so the base session can route entity operations to it.
 * The identity scope type passed in decides how loaded entities are cached, and clear() empties
 * those caches.
 */
package brarerex.net.sports.db.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchRecordDaoConfig;
    private final DaoConfig homeDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig classifyDaoConfig;

    private final SearchRecordDao searchRecordDao;
    private final HomeDao homeDao;
    private final UserDao userDao;
    private final ClassifyDao classifyDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the four DAO classes, or this dereference fails.
        // Each config is cloned so the identity scope set up next belongs to this session alone.
        searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        searchRecordDaoConfig.initIdentityScope(type);

        homeDaoConfig = daoConfigMap.get(HomeDao.class).clone();
        homeDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        classifyDaoConfig = daoConfigMap.get(ClassifyDao.class).clone();
        classifyDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all four configs are ready. Each one receives this
        // session.
        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);
        homeDao = new HomeDao(homeDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        classifyDao = new ClassifyDao(classifyDaoConfig, this);

        registerDao(SearchRecord.class, searchRecordDao);
        registerDao(Home.class, homeDao);
        registerDao(User.class, userDao);
        registerDao(Classify.class, classifyDao);
    }
    
    /**
     * Empties only the in-memory identity caches, so later loads read fresh from the database. No
     * table rows are deleted.
     */
    public void clear() {
        searchRecordDaoConfig.getIdentityScope().clear();
        homeDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        classifyDaoConfig.getIdentityScope().clear();
    }

    public ClassifyDao getClassifyDao() {
        return classifyDao;
    }

    public HomeDao getHomeDao() {
        return homeDao;
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
