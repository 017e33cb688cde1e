/*
 * greenDAO mapping between the StudyDay entity and a table holding a nullable integer primary key
 * and one nullable TEXT column. The schema methods, bindValues and both readEntity methods use the
 * order id, then day. The Property ordinal is the column index within a cursor, and ordinal plus
 * one is the statement parameter. updateKeyAfterInsert copies the row id SQLite assigns back into
 * the entity.
 */
package com.zenreria.app.auxiliarypolice.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.auxiliarypolice.bean.StudyDay;

import d.d.a.a.dao.DaoSession;

/**
 * DAO for table "STUDY_DAY".
*/
public class StudyDayDao extends AbstractDao<StudyDay, Long> {

    public static final String TABLENAME = "STUDY_DAY";

    /**
     * Properties of entity StudyDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * DAY is nullable TEXT, unlike the NOT NULL integers of the other table, so both binding
         * and reading have a null case.
         */
        public final static Property Day = new Property(1, String.class, "day", false, "DAY");
    }


    public StudyDayDao(DaoConfig config) {
        super(config);
    }

    public StudyDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DAY\" TEXT);"); // 1: day
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyDay entity) {
        // Clearing first matters because a reused statement could otherwise keep the previous
        // entity's values in any parameter left unbound below.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String day = entity.getDay();
        // A null day leaves parameter 2 unbound, so the row stores NULL; a null id likewise lets
        // SQLite assign the key.
        if (day != null) {
            stmt.bindString(2, day);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyDay entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyDay readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL day comes back as null and a stored
        // row reads back unchanged.
        StudyDay entity = new StudyDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // day
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(StudyDay entity, long rowId) {
        // The row id from the insert becomes the entity's id, after which hasKey reports true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyDay entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
