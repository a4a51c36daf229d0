package welnorex.api.tools.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类，打开应用数据库目录下的指定数据库
 */
public class SqlHelper extends SQLiteOpenHelper {

    public SqlHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 获取可读写的数据库
     */
    public SQLiteDatabase getDB() {
        return getWritableDatabase();
    }
}
