/*
 * Keeps one open SQLiteDatabase per helper and hands it out from getDB. It opens the database on
 * first use and again whenever it has been closed elsewhere. The version stored in the file
 * decides whether a later open calls onUpgradeDB.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 数据库帮助类：打开应用数据库目录下的数据库文件。
 * 文件不存在时先调用 onCreateDb（子类可在此写入数据库文件），
 * 版本低于 DB_VERSION 时调用 onUpgradeDB，之后记下当前版本。
 */
public abstract class DBHelper {
    //默认数据库名
    public static final String DB_NAME = "my_city_and_other_db";
    //数据库版本，升级时加一
    public static final int DB_VERSION = 1;

    protected Context mContext;
    private String mName;
    /**
     * Shared by every caller of getDB; getDB is synchronized, which keeps two threads from opening
     * the file twice.
     */
    private SQLiteDatabase mDB;

    public DBHelper(Context context) {
        this(context, DB_NAME);
    }

    public DBHelper(Context context, String name) {
        this.mContext = context;
        this.mName = name;
    }

    /**
     * 数据库文件不存在时调用
     */
    public abstract void onCreateDb();

    /**
     * 数据库版本低于 DB_VERSION 时调用
     */
    public abstract void onUpgradeDB();

    /**
     * 打开数据库（需要时先创建或升级），返回版本号
     */
    public int getVersion() {
        return getDB().getVersion();
    }

    /**
     * 获取打开的数据库，第一次调用时打开
     */
    public synchronized SQLiteDatabase getDB() {
        if (mDB == null || !mDB.isOpen()) {
            File file = mContext.getDatabasePath(mName);
            boolean isNew = !file.exists();
            if (isNew) {
                // The databases folder may not exist yet on a fresh install, and onCreateDb needs
                // it to write the file.
                file.getParentFile().mkdirs();
                onCreateDb();
            }
            mDB = SQLiteDatabase.openOrCreateDatabase(file, null);
            // A file written just now counts as current; an older one is handed to onUpgradeDB,
            // which may replace the file, so it is closed first and opened again afterwards.
            if (!isNew && mDB.getVersion() < DB_VERSION) {
                mDB.close();
                onUpgradeDB();
                mDB = SQLiteDatabase.openOrCreateDatabase(file, null);
            }
            // After a create or upgrade, the version is stamped so the next open skips both hooks.
            // A file with a higher version is set back down to DB_VERSION.
            if (mDB.getVersion() != DB_VERSION) {
                mDB.setVersion(DB_VERSION);
            }
        }
        return mDB;
    }
}
