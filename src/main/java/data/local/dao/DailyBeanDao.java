/*
 * Maps DailyBean to the DAILY_BEAN SQLite table for greenDAO's AbstractDao. Three positions must
 * stay in step: each Property's ordinal, the column order in createTable, and the cursor offsets
 * used by both readEntity methods. bindValues uses ordinal + 1 because statement indexes start at
 * 1. The list field passes through DailyListConverter as text in both directions, and an insert
 * fills the entity's id from the new row id.
 */
package data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import crazy.flashes.though.beans.DailyListConverter;
import crazy.flashes.though.beans.DailyBean;

/** DAO of the locally saved, unfinished practice papers, in the shape greenDAO generates. */
public class DailyBeanDao extends AbstractDao<DailyBean, Long> {

    public static final String TABLENAME = "DAILY_BEAN";

    public static class Properties {
        /**
         * The _id column is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one
         * when the entity's id is null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Sign = new Property(2, String.class, "sign", false, "SIGN");
        public final static Property ExamType = new Property(3, String.class, "examType", false, "EXAM_TYPE");
        public final static Property Times = new Property(4, Long.class, "times", false, "TIMES");
        public final static Property List = new Property(5, String.class, "list", false, "LIST");
    }

    /**
     * Converts the list field to and from the LIST column's text; writes and both reads go through
     * this one instance.
     */
    private final DailyListConverter listConverter = new DailyListConverter();

    public DailyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Every identifier is double-quoted because INDEX is an SQL keyword and would not parse as a
     * bare column name. With ifNotExists true, an existing table is left as it is; with false,
     * creating it again fails.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_BEAN\" (\"_id\" INTEGER PRIMARY KEY ,"
                + "\"INDEX\" INTEGER NOT NULL ,\"SIGN\" TEXT,\"EXAM_TYPE\" TEXT,\"TIMES\" INTEGER,\"LIST\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_BEAN\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DailyBean entity) {
        // Clearing first matters on a reused statement: a null field is simply left unbound, and
        // an unbound parameter goes in as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // Index is a primitive int and its column is NOT NULL, so it is always bound.
        stmt.bindLong(2, entity.getIndex());
        if (entity.getSign() != null) {
            stmt.bindString(3, entity.getSign());
        }
        if (entity.getExamType() != null) {
            stmt.bindString(4, entity.getExamType());
        }
        if (entity.getTimes() != null) {
            stmt.bindLong(5, entity.getTimes());
        }
        if (entity.getList() != null) {
            stmt.bindString(6, listConverter.convertToDatabaseValue(entity.getList()));
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DailyBean entity) {
        // The raw SQLiteStatement is wrapped so both overloads share one set of binding rules.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL there means the row
        // has no id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected DailyBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order from offset to offset + 5. INDEX is read without a
        // null check because its column is NOT NULL, and the LIST text is turned back into a list
        // by the converter.
        return new DailyBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected void readEntity(Cursor cursor, DailyBean entity, int offset) {
        // Refills an existing instance in the same column order instead of creating a new one.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExamType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimes(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setList(cursor.isNull(offset + 5) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected Long updateKeyAfterInsert(DailyBean entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so a later update or delete
        // addresses that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DailyBean entity) {
        // Accepts a null entity and returns null; hasKey below needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DailyBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
