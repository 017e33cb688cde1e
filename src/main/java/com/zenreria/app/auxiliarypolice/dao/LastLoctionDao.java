/*
 * greenDAO mapping between the LastLoction entity and a table with a nullable integer primary key
 * and four NOT NULL integer columns. The static createTable and dropTable build and remove the
 * schema. bindValues writes an entity into an insert or update statement, readKey and readEntity
 * turn a cursor row back into values, and updateKeyAfterInsert stores the row id SQLite assigned.
 * All of them depend on one column order: id, type, level, chapter, lastposition. A new column
 * must go in the same place in Properties, the CREATE TABLE text, both bindValues and both
 * readEntity methods.
 */
package com.zenreria.app.auxiliarypolice.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.auxiliarypolice.bean.LastLoction;

import d.d.a.a.dao.DaoSession;

/**
 * DAO for table "LAST_LOCTION".
*/
public class LastLoctionDao extends AbstractDao<LastLoction, Long> {

    public static final String TABLENAME = "LAST_LOCTION";

    /**
     * Properties of entity LastLoction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity adds to its offset; only Id is
         * marked as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Chapter = new Property(3, int.class, "chapter", false, "CHAPTER");
        public final static Property Lastposition = new Property(4, int.class, "lastposition", false, "LASTPOSITION");
    }


    public LastLoctionDao(DaoConfig config) {
        super(config);
    }

    public LastLoctionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAST_LOCTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"CHAPTER\" INTEGER NOT NULL ," + // 3: chapter
                "\"LASTPOSITION\" INTEGER NOT NULL );"); // 4: lastposition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAST_LOCTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastLoction entity) {
        // The statement may be reused, so old values are cleared first; when id is null, parameter
        // 1 stays unbound and is written as NULL, which lets SQLite choose the row id for the
        // INTEGER PRIMARY KEY.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement parameters are 1-based, one more than the Property ordinal; the int fields are
        // primitives and are always bound, matching the NOT NULL columns.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getChapter());
        stmt.bindLong(5, entity.getLastposition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastLoction entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getChapter());
        stmt.bindLong(5, entity.getLastposition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LastLoction readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so a cursor whose entity columns start later can be
        // used: with offset 3, id comes from column 3 and lastposition from column 7.
        LastLoction entity = new LastLoction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // level
            cursor.getInt(offset + 3), // chapter
            cursor.getInt(offset + 4) // lastposition
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LastLoction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setChapter(cursor.getInt(offset + 3));
        entity.setLastposition(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(LastLoction entity, long rowId) {
        // After an insert the new row id is written back into the entity, so later updates and
        // deletes of that object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LastLoction entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LastLoction entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
