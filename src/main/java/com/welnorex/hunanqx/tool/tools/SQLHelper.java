/*
 * Runs queries, inserts, deletes and table creation against the SQLiteDatabase that DBHelper.getDB
 * returns, with Table supplying the name and parallel field and type arrays for CREATE TABLE.
 * Query rows come back as String arrays, so numeric columns are read as text.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.ContentValues;
import android.database.Cursor;

import com.welnorex.hunanqx.tool.database.Table;

import java.util.ArrayList;

/**
 * Static helpers over a DBHelper's database. Every call locks on the helper it is given, so calls
 * sharing one helper run one at a time.
 */
public class SQLHelper {

	/**
	 * 执行数据库的查询操作
	 * @param dbHelper
	 * @param filedArr 要取的字段，每行的值按此顺序排列
	 * @param sql
	 * @return
	 */
	public static ArrayList<String[]> queryList(DBHelper dbHelper, String[] filedArr, String sql) {
		synchronized (dbHelper) {
			ArrayList<String[]> result = new ArrayList<String[]>();
			// sql runs as given, with no bound arguments.
			Cursor cursor = dbHelper.getDB().rawQuery(sql, null);
			try {
				while (cursor.moveToNext()) {
					// Values follow the order of filedArr, not the SELECT order. Each listed field
					// must be a column of the query result.
					String[] values = new String[filedArr.length];
					int i = 0;
					while (i < filedArr.length) {
						values[i] = cursor.getString(cursor.getColumnIndex(filedArr[i]));
						i++;
					}
					result.add(values);
				}
			} finally {
				// Closed in finally, so a failing read still releases the cursor before the
				// exception leaves the lock.
				cursor.close();
			}
			return result;
		}
	}

	/**
	 * 插入一个数据
	 * @param dbHelper
	 * @param tableName
	 * @param values
	 */
	public static boolean insertOneData(DBHelper dbHelper, String tableName, ContentValues values) {
		synchronized (dbHelper) {
			long index = dbHelper.getDB().insert(tableName, null, values);
			// insert reports failure by returning -1 rather than throwing.
			return index != -1;
		}
	}

	/**
	 * 删除一个数据
	 * @param dbHelper
	 * @param tableName
	 * @param whereClause 条件，值用 ? 占位
	 * @param whereArgs 条件中的值
	 */
	public static void deleteOneData(DBHelper dbHelper, String tableName, String whereClause, String[] whereArgs) {
		synchronized (dbHelper) {
			// The count of deleted rows is discarded; a null whereClause deletes every row.
			dbHelper.getDB().delete(tableName, whereClause, whereArgs);
		}
	}

	/**
	 * 创建表（已存在则不变）
	 * @param dbHelper
	 * @param table
	 */
	public static void CreateTable(DBHelper dbHelper, Table table) {
		synchronized (dbHelper) {
			StringBuilder sql = new StringBuilder();
			// Since an existing table is left as it is, fields added to a Table later never reach
			// a table created earlier.
			sql.append("CREATE TABLE IF NOT EXISTS ").append(table.getTableName()).append(" (");
			String[] filedArr = table.getFiledArr();
			String[] typeArr = table.getTypeArr();
			// filedArr and typeArr are parallel and typeArr needs at least as many entries; fields
			// {id, name} with types {INTEGER, TEXT} on table t give CREATE TABLE IF NOT EXISTS t
			// (id INTEGER, name TEXT).
			for (int i = 0; i < filedArr.length; i++) {
				if (i > 0) {
					sql.append(", ");
				}
				sql.append(filedArr[i]).append(" ").append(typeArr[i]);
			}
			sql.append(")");
			dbHelper.getDB().execSQL(sql.toString());
		}
	}
}
