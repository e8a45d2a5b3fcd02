/*
 * Holds one DAO per table for a single session. Each DAO gets a clone of the config DaoMaster
 * prepared, so its identity scope of the chosen type belongs to this session alone. Each entity
 * class is also registered, so the generic methods of AbstractDaoSession can route a bean to its
 * DAO.
 */
package data.local.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final SubjectBeanDao subjectBeanDao;
    private final DailyBeanDao dailyBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning before initIdentityScope keeps the shared config in DaoMaster's map free of any
        // one session's cache.
        DaoConfig subjectConfig = daoConfigMap.get(SubjectBeanDao.class).clone();
        subjectConfig.initIdentityScope(type);
        DaoConfig dailyConfig = daoConfigMap.get(DailyBeanDao.class).clone();
        dailyConfig.initIdentityScope(type);
        subjectBeanDao = new SubjectBeanDao(subjectConfig, this);
        dailyBeanDao = new DailyBeanDao(dailyConfig, this);
        // The entity class keys must match the types the registered DAOs handle.
        registerDao(crazy.flashes.though.beans.SubjectBean.class, subjectBeanDao);
        registerDao(crazy.flashes.though.beans.DailyBean.class, dailyBeanDao);
    }

    public SubjectBeanDao getSubjectBeanDao() {
        return subjectBeanDao;
    }

    public DailyBeanDao getDailyBeanDao() {
        return dailyBeanDao;
    }
}
