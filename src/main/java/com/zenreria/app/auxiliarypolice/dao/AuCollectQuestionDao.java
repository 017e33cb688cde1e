/*
 * Maps AuCollectQuestion entities to the AU_COLLECT_QUESTION SQLite table for greenDAO. Properties
 * fixes each field's column position and name, and createTable and dropTable manage the table. The
 * two bindValues overloads write an entity into a statement, while the readEntity methods and
 * readKey turn a cursor row back into one. The primary key is COLLECT_ID at position 1, not the
 * text ID at position 0, and after an insert the new row id reaches updateKeyAfterInsert, which
 * writes it into the entity.
 */
package com.zenreria.app.auxiliarypolice.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;

import d.d.a.a.dao.DaoSession;

/**
 * DAO for table "AU_COLLECT_QUESTION".
*/
public class AuCollectQuestionDao extends AbstractDao<AuCollectQuestion, Long> {

    /**
     * Must match the table name that createTable and dropTable spell out again.
     */
    public static final String TABLENAME = "AU_COLLECT_QUESTION";

    /**
     * Properties of entity AuCollectQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column position used by cursors and statements, the Java type,
         * the field name, whether it is the primary key, and the column name. Positions must run 0
         * to 14 without gaps, in the CREATE TABLE order.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * The only property flagged true, so collectId is the key greenDAO loads, updates and
         * deletes by. id is an ordinary text column with no UNIQUE constraint, so it may repeat or
         * be null.
         */
        public final static Property CollectId = new Property(1, Long.class, "collectId", true, "COLLECT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Primitive int properties are the ones declared NOT NULL and always bound.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public final static Property Selection = new Property(6, String.class, "selection", false, "SELECTION");
        public final static Property Fenxi = new Property(7, String.class, "fenxi", false, "FENXI");
        public final static Property Chapter = new Property(8, String.class, "chapter", false, "CHAPTER");
        public final static Property ChapterName = new Property(9, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property Section = new Property(10, String.class, "section", false, "SECTION");
        public final static Property SectionName = new Property(11, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property CourseName = new Property(12, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Num = new Property(13, int.class, "num", false, "NUM");
        public final static Property Note = new Property(14, String.class, "note", false, "NOTE");
    }


    /**
     * Builds the DAO from a config alone, without a DaoSession.
     */
    public AuCollectQuestionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to AbstractDao along with the config.
     */
    public AuCollectQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COLLECT_ID INTEGER PRIMARY KEY makes it SQLite's row id, so an insert with no key gets a
        // fresh one. TYPE, LEVEL and NUM are NOT NULL, matching their int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"AU_COLLECT_QUESTION\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"COLLECT_ID\" INTEGER PRIMARY KEY ," + // 1: collectId
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"ANSWER\" TEXT," + // 5: answer
                "\"SELECTION\" TEXT," + // 6: selection
                "\"FENXI\" TEXT," + // 7: fenxi
                "\"CHAPTER\" TEXT," + // 8: chapter
                "\"CHAPTER_NAME\" TEXT," + // 9: chapterName
                "\"SECTION\" TEXT," + // 10: section
                "\"SECTION_NAME\" TEXT," + // 11: sectionName
                "\"COURSE_NAME\" TEXT," + // 12: courseName
                "\"NUM\" INTEGER NOT NULL ," + // 13: num
                "\"NOTE\" TEXT);"); // 14: note
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error; otherwise it is.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AU_COLLECT_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuCollectQuestion entity) {
        // The statement is reused between entities, so old values are cleared first. A null field
        // is then simply left unbound and stored as NULL.
        stmt.clearBindings();

        // Bind positions are 1-based: column position p binds at p + 1, so id at position 0 binds
        // at 1 and note at position 14 binds at 15.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        // A null collectId stays unbound, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then copies back.
        Long collectId = entity.getCollectId();
        if (collectId != null) {
            stmt.bindLong(2, collectId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // type and level are primitives and are bound unconditionally, so these NOT NULL columns
        // always get a value.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getLevel());

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }

        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(8, fenxi);
        }

        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(9, chapter);
        }

        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(10, chapterName);
        }

        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(11, section);
        }

        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(12, sectionName);
        }

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(13, courseName);
        }
        stmt.bindLong(14, entity.getNum());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(15, note);
        }
    }

    /**
     * Same bindings as the overload above, for Android's own SQLiteStatement. Change both
     * together, or the two statement paths will store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AuCollectQuestion entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        Long collectId = entity.getCollectId();
        if (collectId != null) {
            stmt.bindLong(2, collectId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getLevel());

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }

        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(8, fenxi);
        }

        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(9, chapter);
        }

        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(10, chapterName);
        }

        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(11, section);
        }

        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(12, sectionName);
        }

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(13, courseName);
        }
        stmt.bindLong(14, entity.getNum());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(15, note);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key lives at position 1, hence offset + 1; a NULL row id reads as null rather than
        // 0.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public AuCollectQuestion readEntity(Cursor cursor, int offset) {
        // Arguments are not in column order: fenxi (position 7) is passed before answer (5), and
        // section (10) before chapterName (9). If the constructor or the table changes, each
        // offset must stay paired with the field named beside it.
        AuCollectQuestion entity = new AuCollectQuestion( //
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // collectId
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fenxi
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // selection
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chapter
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // section
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chapterName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sectionName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // courseName
            cursor.getInt(offset + 13), // num
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // note
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuCollectQuestion entity, int offset) {
        // Refills an existing entity from the row; here every setter follows column order, unlike
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCollectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSelection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFenxi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChapter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChapterName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSection(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSectionName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCourseName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNum(cursor.getInt(offset + 13));
        entity.setNote(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }

    @Override
    protected final Long updateKeyAfterInsert(AuCollectQuestion entity, long rowId) {
        // Called after an insert with the new row id; storing it in collectId makes hasKey true
        // from then on.
        entity.setCollectId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuCollectQuestion entity) {
        // Tolerates null: a null entity gives a null key.
        if(entity != null) {
            return entity.getCollectId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuCollectQuestion entity) {
        // An entity without a collectId is taken as not yet stored.
        return entity.getCollectId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table in place.
        return true;
    }

}
