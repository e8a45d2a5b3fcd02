package data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import crazy.flashes.though.beans.SubjectListConverter;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;

/** DAO of the locally kept exam types with their chosen subjects, in the shape greenDAO generates. */
public class SubjectBeanDao extends AbstractDao<SubjectBean, Long> {

    public static final String TABLENAME = "SUBJECT_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Subject_list = new Property(2, String.class, "subject_list", false, "SUBJECT_LIST");
        public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
    }

    private final SubjectListConverter subject_listConverter = new SubjectListConverter();

    public SubjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_BEAN\" (\"_id\" INTEGER PRIMARY KEY ,"
                + "\"NAME\" TEXT,\"SUBJECT_LIST\" TEXT,\"IS_SELECT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_BEAN\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SubjectBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        List<SubjectListBean> list = entity.getSubject_list();
        if (list != null) {
            stmt.bindString(3, subject_listConverter.convertToDatabaseValue(list));
        }
        stmt.bindLong(4, entity.getIsSelect() ? 1L : 0L);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SubjectBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected SubjectBean readEntity(Cursor cursor, int offset) {
        return new SubjectBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : subject_listConverter.convertToEntityProperty(cursor.getString(offset + 2)),
                cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected void readEntity(Cursor cursor, SubjectBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject_list(cursor.isNull(offset + 2) ? null : subject_listConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(SubjectBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubjectBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SubjectBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
