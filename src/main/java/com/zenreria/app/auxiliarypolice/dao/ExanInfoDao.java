/*
 * Maps ExanInfo objects to and from the EXAN_INFO table with greenDAO. The primary key column _id
 * is second, after SORT, so key reads use offset + 1. Schema creation, parameter binding and
 * cursor reading all follow this one column order. The key is assigned by SQLite on insert and
 * copied back by updateKeyAfterInsert.
 */
package com.zenreria.app.auxiliarypolice.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.auxiliarypolice.bean.ExanInfo;

import d.d.a.a.dao.DaoSession;

/**
 * DAO for table "EXAN_INFO".
*/
public class ExanInfoDao extends AbstractDao<ExanInfo, Long> {

    public static final String TABLENAME = "EXAN_INFO";

    /**
     * Properties of entity ExanInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * SORT is ordinal 0 and comes before the key; every offset and bind index in the file
         * assumes this order.
         */
        public final static Property Sort = new Property(0, int.class, "sort", false, "SORT");
        /**
         * Primary key, stored in a column named _id; a Long so that null means not yet inserted.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property TimeCost = new Property(2, int.class, "timeCost", false, "TIME_COST");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property Datetime = new Property(4, String.class, "datetime", false, "DATETIME");
    }


    public ExanInfoDao(DaoConfig config) {
        super(config);
    }

    public ExanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the rowid, so a NULL inserted there gets the next id
        // from SQLite; the other int columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAN_INFO\" (" + //
                "\"SORT\" INTEGER NOT NULL ," + // 0: sort
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: id
                "\"TIME_COST\" INTEGER NOT NULL ," + // 2: timeCost
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"DATETIME\" TEXT);"); // 4: datetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExanInfo entity) {
        // Only id and datetime may be skipped below, and clearing first makes a skipped one NULL
        // instead of a value left from an earlier entity.
        stmt.clearBindings();
        // Indexes are ordinal plus one: sort (ordinal 0) binds to 1 and datetime (ordinal 4) binds
        // to 5.
        stmt.bindLong(1, entity.getSort());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getTimeCost());
        stmt.bindLong(4, entity.getLevel());

        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(5, datetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExanInfo entity) {
        // Must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSort());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getTimeCost());
        stmt.bindLong(4, entity.getLevel());

        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(5, datetime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key column sits at position 1 of this entity's columns, so offset 0 reads cursor column
        // 1.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public ExanInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments put id before sort, unlike the column order, so the indexes 1 then
        // 0 are deliberate.
        ExanInfo entity = new ExanInfo( //
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 0), // sort
            cursor.getInt(offset + 2), // timeCost
            cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // datetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExanInfo entity, int offset) {
        // Overwrites all five fields of an existing object, in column order.
        entity.setSort(cursor.getInt(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimeCost(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setDatetime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(ExanInfo entity, long rowId) {
        // Writes the SQLite rowid into id after insert and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExanInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExanInfo entity) {
        // entity must be non-null here; a null id means the object has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
