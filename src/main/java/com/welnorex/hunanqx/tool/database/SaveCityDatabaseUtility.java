/*
 * Takes the database a DBHelper opens and can close it. Afterwards the field is null, but the
 * helper's getDB reopens the file on its next call, since it checks isOpen.
 */
package com.welnorex.hunanqx.tool.database;

import android.database.sqlite.SQLiteDatabase;

import com.welnorex.hunanqx.tool.tools.DBHelper;

/**
 * 已关注城市所在的数据库
 */
public class SaveCityDatabaseUtility {
    private SQLiteDatabase mSaveCityDB;

    public SaveCityDatabaseUtility(DBHelper dbHelper) {
        mSaveCityDB = dbHelper.getDB();
    }

    /**
     * 关闭数据库
     */
    public void closeSaveCityDB() {
        if (mSaveCityDB != null && mSaveCityDB.isOpen()) {
            mSaveCityDB.close();
        }
        mSaveCityDB = null;
    }
}
