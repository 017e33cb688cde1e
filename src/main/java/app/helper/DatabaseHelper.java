/*
 * Opens the question-bank SQLite file through greenDAO's generated OpenHelper and replaces only
 * its upgrade step.
 */
package app.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import d.d.a.a.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 打开从 assets 复制来的题库（AppAppLication.copyDataBase）。
 * The copied bank already carries user_version = SCHEMA_VERSION, so it opens as is; a fresh file
 * gets its tables from OpenHelper.onCreate.
 */
public class DatabaseHelper extends DaoMaster.OpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 升级时保留题库和用户数据：只补建缺少的表，从不删表。
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " keeping all rows");
        // The true flag makes every CREATE TABLE conditional (IF NOT EXISTS), so tables that
        // already exist and their rows are left untouched.
        DaoMaster.createAllTables(db, true);
    }
}
