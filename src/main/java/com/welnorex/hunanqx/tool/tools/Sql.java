/*
 * Runs raw SQL queries and single-table insert, delete and update calls on a SqlHelper's database.
 * Each call holds a lock on the helper object, so calls that share one helper run one at a time.
 * The query methods copy each cursor row into a String[] whose order follows a column-name list,
 * taken from a Table, from the caller, or from a fixed list. The rows are collected in an
 * ArrayList, which is empty when nothing matches.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import welnorex.api.tools.sql.SqlHelper;
import welnorex.api.tools.sql.Table;

public class Sql {

	/**
	 * 执行数据库的查询操作
	 * @param sqlHelper
	 * @param table
	 * @param sql
	 * @return
	 */
	public static ArrayList<String[]> queryList(SqlHelper sqlHelper, Table table, String sql) {
		synchronized (sqlHelper) {
			ArrayList<String[]> result = new ArrayList<String[]>();
			// A null table skips the query entirely and returns the empty list.
			if (table != null) {
				Cursor cursor = sqlHelper.getDB().rawQuery(sql, null);
				while (cursor.moveToNext()) {
					String[] values = new String[table.getFiledArr().length];
					int i = 0;
					while (i < table.getFiledArr().length) {
						// Each column is looked up by name, so the array order follows
						// getFiledArr, not the order of the SELECT.
						values[i] = cursor.getString(cursor.getColumnIndex(table.getFiledArr()[i]));
						i++;
					}
					result.add(values);
				}
				cursor.close();
			}
			return result;
		}
	}

	/**
	 * 执行数据库的查询操作
	 * @param sqlHelper
	 * @param sql
	 * @param filedArr
	 * @return
	 */
	public static ArrayList<String[]> queryListNew(SqlHelper sqlHelper, String sql, String[] filedArr) {
		synchronized (sqlHelper) {
			ArrayList<String[]> result = new ArrayList<String[]>();
			Cursor cursor = sqlHelper.getDB().rawQuery(sql, null);
			// A null column list falls back to the two columns id and cityName.
			filedArr = (filedArr == null)? new String[]{"id","cityName"} : filedArr;
			while (cursor.moveToNext()) {
				String[] values = new String[filedArr.length] ;
				int i = 0;
				while (i < values.length ) {
					values[i] = cursor.getString(cursor.getColumnIndex(filedArr[i]));
					i++;
				}
				result.add(values);
			}
			cursor.close();
			return result;
		}
	}

	/**
	 * 执行数据库的查询操作
	 * @param mSqlHelper
	 * @return
	 */
	public static ArrayList<String[]> queryListNewNew(SqlHelper mSqlHelper, String sql) {
		synchronized (mSqlHelper) {
			ArrayList<String[]> result = new ArrayList<String[]>();
			Cursor cursor = mSqlHelper.getDB().rawQuery(sql, null);
			// Fixed order: id, cityName, isLocCity, drawableId, highest, lowest. Callers read the
			// results by these positions.
			String[] filedArr = new String[]{"id","cityName","isLocCity","drawableId","highest","lowest"};
			while (cursor.moveToNext()) {
				int i  = 0;
				// The empty strings are placeholders, and the loop overwrites every slot with the
				// cursor value, which may be null.
				String[] values = new String[]{"","","","","",""};
				while (i < values.length) {
					values[i] = cursor.getString(cursor.getColumnIndex(filedArr[i]));
					i++;
				}
				result.add(values);
			}
			cursor.close();
			return result;
		}
	}

	/**
	 * 执行数据库的查询操作
	 * @param mSqlHelper
	 * @param sql
	 * @return
	 */
	public static ArrayList<String[]> queryListNewJSON(SqlHelper mSqlHelper, String sql) {
		synchronized (mSqlHelper) {
			ArrayList<String[]> result = new ArrayList<String[]>();
			Cursor cursor = mSqlHelper.getDB().rawQuery(sql, null);
			// The four positions are id, cityName, isLocCity and json.
			String[] filedArr = new String[]{"id","cityName","isLocCity","json"};
			while (cursor.moveToNext()) {
				int i  = 0;
				String[] values = new String[]{"","","",""};
				while (i < values.length) {
					values[i] = cursor.getString(cursor.getColumnIndex(filedArr[i]));
					i++;
				}
				result.add(values);
			}
			cursor.close();
			return result;
		}
	}

	/**
	 * 执行数据库的查询操作
	 * @param mSqlHelper
	 * @param sql
	 * @return
	 */
	public static ArrayList<String[]> queryListNewTemp(SqlHelper mSqlHelper, String sql) {
		synchronized (mSqlHelper) {
			ArrayList<String[]> result = new ArrayList<String[]>();
			Cursor cursor = mSqlHelper.getDB().rawQuery(sql, null);
			// The four positions are id, drawableId, highest and lowest.
			String[] filedArr = new String[]{"id","drawableId","highest","lowest"};
			while (cursor.moveToNext()) {
				int i  = 0;
				String[] values = new String[]{"","","",""};
				while (i < values.length) {
					values[i] = cursor.getString(cursor.getColumnIndex(filedArr[i]));
					i++;
				}
				result.add(values);
			}
			cursor.close();
			return result;
		}
	}

	/**
	 * 插入一个数据
	 * @param sqlHelper
	 * @param tableName
	 * @param values
	 */
	public static boolean insertOneData(SqlHelper sqlHelper, String tableName, ContentValues values) {
		synchronized (sqlHelper) {
			// SQLiteDatabase.insert returns -1 when the row could not be inserted, which this
			// method maps to false.
			long index = sqlHelper.getDB().insert(tableName, null, values);
			if (index == -1) {
				return false;
			}
			return true;
		}
	}

	/**
	 * 删除一个数据
	 * @param sqlHelper
	 * @param tableName
	 * @param whereClause
	 * @param whereArgs
	 */
	public static void deleteOneData(SqlHelper sqlHelper, String tableName, String whereClause, String[] whereArgs) {
		synchronized (sqlHelper) {
			// The count of deleted rows is discarded, so callers cannot tell whether anything
			// matched.
			sqlHelper.getDB().delete(tableName, whereClause, whereArgs);
		}
	}

	/**
	 * 更新数据
	 * @param sqlHelper
	 * @param tableName
	 * @param values
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	public static boolean updataOneData(SqlHelper sqlHelper, String tableName, ContentValues values, String whereClause, String[] whereArgs) {
		synchronized (sqlHelper) {
			// update returns the number of rows changed, so false means no row matched the where
			// clause.
			return sqlHelper.getDB().update(tableName, values, whereClause, whereArgs) > 0;
		}
	}

	/**
	 * 查询该条数据是否存在
	 * @param sqlHelper
	 * @param sql
	 * @return
	 */
	public static boolean queryIsExitData(SqlHelper sqlHelper, String sql) {
		synchronized (sqlHelper) {
			Cursor cursor = sqlHelper.getDB().rawQuery(sql, null);
			try {
				// Only the row count is used, and the finally block closes the cursor on both
				// return paths.
				if (cursor.getCount() > 0) {
					return true;
				}
				return false;
			} finally {
				cursor.close();
			}
		}
	}
}
