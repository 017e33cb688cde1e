/*
 * Defines the greenDAO schema for seven entity tables at version SCHEMA_VERSION and the ways to
 * open it. The open helpers create every table on a fresh database, and DevOpenHelper handles a
 * version change by dropping and recreating them all. A DaoMaster built over an open database
 * registers a config for each DAO class, and newSession passes those configs to a DaoSession,
 * where table operations start. newDevSession runs these steps in order: helper, writable
 * database, master, session.
 */
package d.d.a.a.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenreria.app.auxiliarypolice.dao.AuCollectQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuErrorQuestionDao;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;
import com.zenreria.app.auxiliarypolice.dao.ExanInfoDao;
import com.zenreria.app.auxiliarypolice.dao.HistorySearchDao;
import com.zenreria.app.auxiliarypolice.dao.LastLoctionDao;
import com.zenreria.app.auxiliarypolice.dao.StudyDayDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 描述 ：辅警数据库
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * The helper stores this number in the database file, and AbstractDaoMaster also receives it;
     * raising it sends an existing, older database through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 28;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is false, as onCreate passes it, a table that already exists makes its
        // CREATE statement fail instead of being skipped.
        AuCollectQuestionDao.createTable(db, ifNotExists);
        AuErrorQuestionDao.createTable(db, ifNotExists);
        AuxiliaryPoliceExamDao.createTable(db, ifNotExists);
        ExanInfoDao.createTable(db, ifNotExists);
        HistorySearchDao.createTable(db, ifNotExists);
        LastLoctionDao.createTable(db, ifNotExists);
        StudyDayDao.createTable(db, ifNotExists);

    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // When ifExists is true, a table missing from an older schema is skipped instead of
        // raising an error.
        AuCollectQuestionDao.dropTable(db, ifExists);
        AuErrorQuestionDao.dropTable(db, ifExists);
        AuxiliaryPoliceExamDao.dropTable(db, ifExists);
        ExanInfoDao.dropTable(db, ifExists);
        HistorySearchDao.dropTable(db, ifExists);
        LastLoctionDao.dropTable(db, ifExists);
        StudyDayDao.dropTable(db, ifExists);

    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        //1.新建测试用SQLiteOpenHelper，帮助创建数据库
        DevOpenHelper devOpenHelper = new DevOpenHelper(context,name);
        //2.获取测试用数据库对象（等同于读写对象）
        Database db = devOpenHelper.getWritableDb();
        //3.获取DaoMaster对象
        DaoMaster daoMaster = new DaoMaster(db);
        //4.获取DaoSession对象,session是数据库表操作的入口
        DaoSession daoSession = daoMaster.newSession();
        // Each call opens a new helper and master and returns a new session with its own
        // Session-type identity scope.
        return daoSession;
    }

    //数据库版本更新回调
    public static class DevOpenHelper extends OpenHelper {


        //context：上下文对象 name：数据库名称
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        //db：数据库对象 oldVersion：老版本号 newVersion:新版本号
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Rows are not migrated: every table is emptied and rebuilt at the current version,
            // whatever the old version was.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION here makes the helper call onCreate for a new file and
            // onUpgrade when the stored version is lower.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This runs only for a database with no stored version, so false is safe here: no
            // tables exist yet.
            createAllTables(db, false);
        }
    }

    /**
    * @param db 数据库
    */
    public DaoMaster(SQLiteDatabase db) {
        // Wrapping the raw SQLiteDatabase lets both constructors share the Database-based path
        // below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call below adds a DaoConfig to daoConfigMap. DaoSession looks up
        // exactly these seven classes, so a DAO added to the schema must be registered here too.
        super(db, SCHEMA_VERSION);
        //注册数据库表dao类
        registerDaoClass(AuCollectQuestionDao.class);
        registerDaoClass(AuErrorQuestionDao.class);
        registerDaoClass(AuxiliaryPoliceExamDao.class);
        registerDaoClass(ExanInfoDao.class);
        registerDaoClass(HistorySearchDao.class);
        registerDaoClass(LastLoctionDao.class);
        registerDaoClass(StudyDayDao.class);

    }
  /* 获取数据库操作的Session对象 */
    @Override
    public DaoSession newSession() {
        // With the Session scope, an entity loaded twice by the same key inside this session comes
        // back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the cache policy; for example, IdentityScopeType.None turns per-key
        // entity caching off for the new session.
        return new DaoSession(db, type, daoConfigMap);
    }

}
