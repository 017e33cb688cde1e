/*
 * Holds one DAO for each of the seven tables, all bound to a single database and a single
 * identity-scope policy. The constructor copies each DaoConfig from the master's shared map,
 * starts a cache on the copy, builds the DAO over it, and registers that DAO under its entity
 * class. The generic session methods then use that registration to route an entity object to its
 * table. Because every session works on its own config copies, entity caches are never shared
 * between sessions, and clearAllIdentityScopes empties only this session's caches.
 */
package d.d.a.a.dao;

import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuxiliaryPoliceExam;
import com.zenreria.app.auxiliarypolice.bean.ExanInfo;
import com.zenreria.app.auxiliarypolice.bean.HistorySearch;
import com.zenreria.app.auxiliarypolice.bean.LastLoction;
import com.zenreria.app.auxiliarypolice.bean.StudyDay;
import com.zenreria.app.auxiliarypolice.dao.AuCollectQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuErrorQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;
import com.zenreria.app.auxiliarypolice.dao.ExanInfoDao;
import com.zenreria.app.auxiliarypolice.dao.HistorySearchDao;
import com.zenreria.app.auxiliarypolice.dao.LastLoctionDao;
import com.zenreria.app.auxiliarypolice.dao.StudyDayDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 描述 ：数据库操作的Session对象
 */

public class DaoSession extends AbstractDaoSession {

    //注入数据库表操作对象全局变量
    public final DaoConfig auCollectQuestionDaoConfig;
    /**
     * These config fields are this session's own copies; each holds the identity scope that its
     * DAO of the same table uses.
     */
    public final DaoConfig auErrorQuestionDaoConfig;
    public final DaoConfig auxiliaryPoliceExamDaoConfig;
    public final DaoConfig exanInfoDaoConfig;
    public final DaoConfig historySearchDaoConfig;
    public final DaoConfig lastLoctionDaoConfig;
    public final DaoConfig studyDayDaoConfig;

    /**
     * These DAO fields are created once in the constructor and returned unchanged by the getters
     * below.
     */
    public final AuCollectQuestionDao auCollectQuestionDao;
    public final AuErrorQuestionDao auErrorQuestionDao;
    public final AuxiliaryPoliceExamDao auxiliaryPoliceExamDao;
    public final ExanInfoDao exanInfoDao;
    public final HistorySearchDao historySearchDao;
    public final LastLoctionDao lastLoctionDao;
    public final StudyDayDao studyDayDao;

    /**
     * daoConfigMap must contain every one of the seven DAO classes; a class missing from the map
     * makes get return null, and the clone call then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);
        //获取数据库表配置类实例
        auCollectQuestionDaoConfig = daoConfigMap.get(AuCollectQuestionDao.class).clone();
        // Cloning before initIdentityScope matters: the map belongs to the DaoMaster and is shared
        // by every session it creates, so starting the scope on the shared config would let
        // sessions share one cache.
        auCollectQuestionDaoConfig.initIdentityScope(type);

        auErrorQuestionDaoConfig = daoConfigMap.get(AuErrorQuestionDao.class).clone();
        auErrorQuestionDaoConfig.initIdentityScope(type);

        auxiliaryPoliceExamDaoConfig = daoConfigMap.get(AuxiliaryPoliceExamDao.class).clone();
        auxiliaryPoliceExamDaoConfig.initIdentityScope(type);

        exanInfoDaoConfig = daoConfigMap.get(ExanInfoDao.class).clone();
        exanInfoDaoConfig.initIdentityScope(type);

        historySearchDaoConfig = daoConfigMap.get(HistorySearchDao.class).clone();
        historySearchDaoConfig.initIdentityScope(type);

        lastLoctionDaoConfig = daoConfigMap.get(LastLoctionDao.class).clone();
        lastLoctionDaoConfig.initIdentityScope(type);

        studyDayDaoConfig = daoConfigMap.get(StudyDayDao.class).clone();
        studyDayDaoConfig.initIdentityScope(type);

        //创建数据库操作对象
        auCollectQuestionDao = new AuCollectQuestionDao(auCollectQuestionDaoConfig, this);
        // Each DAO is built over its session-private config and a reference back to this session.
        auErrorQuestionDao = new AuErrorQuestionDao(auErrorQuestionDaoConfig, this);
        auxiliaryPoliceExamDao = new AuxiliaryPoliceExamDao(auxiliaryPoliceExamDaoConfig, this);
        exanInfoDao = new ExanInfoDao(exanInfoDaoConfig, this);
        historySearchDao = new HistorySearchDao(historySearchDaoConfig, this);
        lastLoctionDao = new LastLoctionDao(lastLoctionDaoConfig, this);
        studyDayDao = new StudyDayDao(studyDayDaoConfig, this);

        //注册操作表
        registerDao(AuCollectQuestion.class, auCollectQuestionDao);
        // Each registerDao call maps an entity class to its DAO, so inherited calls such as
        // insert(entity) or load(Class, key) can find the right table from the object's class.
        registerDao(AuErrorQuestion.class, auErrorQuestionDao);
        registerDao(AuxiliaryPoliceExam.class, auxiliaryPoliceExamDao);
        registerDao(ExanInfo.class, exanInfoDao);
        registerDao(HistorySearch.class, historySearchDao);
        registerDao(LastLoction.class, lastLoctionDao);
        registerDao(StudyDay.class, studyDayDao);

    }

    /**
     * After this runs, later loads read rows from the database again instead of returning entity
     * objects cached earlier in this session.
     */
    public void clearAllIdentityScopes() {
        auCollectQuestionDaoConfig.clearIdentityScope();
        auErrorQuestionDaoConfig.clearIdentityScope();
        auxiliaryPoliceExamDaoConfig.clearIdentityScope();
        exanInfoDaoConfig.clearIdentityScope();
        historySearchDaoConfig.clearIdentityScope();
        lastLoctionDaoConfig.clearIdentityScope();
        studyDayDaoConfig.clearIdentityScope();
    }

    /**
     * Every getter returns the single DAO built in the constructor, so repeated calls yield the
     * same instance and the same cache.
     */
    public AuCollectQuestionDao getAuCollectQuestionDao() {
        return auCollectQuestionDao;
    }

    public AuErrorQuestionDao getAuErrorQuestionDao() {
        return auErrorQuestionDao;
    }

    public AuxiliaryPoliceExamDao getAuxiliaryPoliceExamDao() {
        return auxiliaryPoliceExamDao;
    }

    public ExanInfoDao getExanInfoDao() {
        return exanInfoDao;
    }

    public HistorySearchDao getHistorySearchDao() {
        return historySearchDao;
    }

    public LastLoctionDao getLastLoctionDao() {
        return lastLoctionDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }
}
