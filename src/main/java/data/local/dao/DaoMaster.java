/*
 * Central registry for the two greenDAO tables. It creates and drops both tables and registers
 * each DAO class, so the base class builds that DAO's DaoConfig into daoConfigMap; it then hands
 * that map to every new DaoSession. DevOpenHelper opens the named database and runs these table
 * methods on create or upgrade.
 */
package data.local.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this number makes DevOpenHelper's onUpgrade run on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        SubjectBeanDao.createTable(db, ifNotExists);
        DailyBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SubjectBeanDao.dropTable(db, ifExists);
        DailyBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Both DAOs must be registered here; DaoSession looks each one up in daoConfigMap and
        // would find nothing otherwise.
        registerDaoClass(SubjectBeanDao.class);
        registerDaoClass(DailyBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one entity object per key within the session, so loading the same
        // row twice gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; a new schema version drops and recreates them. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every upgrade discards all saved rows in both tables before recreating them; passing
            // true tolerates a table that is already missing.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
