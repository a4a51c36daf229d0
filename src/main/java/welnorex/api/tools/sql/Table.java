package welnorex.api.tools.sql;

/**
 * 数据库表的描述：表名和字段名
 */
public class Table {
    private String tableName;
    private String[] filedArr;

    public Table(String tableName, String[] filedArr) {
        this.tableName = tableName;
        this.filedArr = filedArr;
    }

    public String getTableName() {
        return tableName;
    }

    public String[] getFiledArr() {
        return filedArr;
    }
}
