/*
 * Describes a table as a name with parallel arrays of field names and types. The arrays are stored
 * as given, so later changes to them show through the getters, and their lengths are not checked
 * against each other.
 */
package com.welnorex.hunanqx.tool.database;

/**
 * 数据库表的描述：表名、字段名和对应的字段类型（两个数组一一对应）
 */
public class Table {
    private String tableName;
    private String[] filedArr;
    private String[] typeArr;

    public Table(String tableName, String[] filedArr, String[] typeArr) {
        this.tableName = tableName;
        this.filedArr = filedArr;
        this.typeArr = typeArr;
    }

    public String getTableName() {
        return tableName;
    }

    public String[] getFiledArr() {
        return filedArr;
    }

    public String[] getTypeArr() {
        return typeArr;
    }
}
